/*
 * Runs network requests and background jobs for an activity and routes their results back to it on
 * the main thread. Each request builds a key from the helper's class name, URL, parameter string
 * and an extra string, and is dropped while the same key is still in mSet. HttpClient callbacks
 * wrap each result in a Message tagged 1 (success), 0 (loading), -1 (failure) or 555 (logged out).
 * mCallback unpacks these on the main looper into onSucceed, onLoading or onFailed, which hand
 * them to the activity's flush with the same code. startThread runs run on a pool thread and hands
 * its result to uiThread.
 */
package com.bririzo.ecloundmome_te.view.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.http.HttpClient;
import com.bririzo.ecloundmome_te.control.http.OnLoadState;
import com.bririzo.ecloundmome_te.control.http.RequestParams;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.view.ui.login.LoginActivity;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Activity和Fragment把网络请求和相应逻辑交给该类处理
 * <br/>presenter层，control层
 */

public class BaseHelper {

    /**
     * Bound to the main looper, so results posted from any HttpClient thread are handled on the UI
     * thread by mCallback.
     */
    private Handler mHandler;
    /**
     * Shown only for requests given a non-empty message, and dismissed only on success or failure.
     */
    private ProgressDialog mProgressDialog;//进度dialog对象

    /**
     * Held weakly so a pending request does not keep the activity alive; get() returns null once
     * the activity has been collected.
     */
    protected WeakReference<Activity> mActivity;
    /**
     * Keys of requests still in flight; checking and adding are done while synchronized on the
     * set.
     */
    protected Set<String> mSet = new HashSet<>();
    /**
     * Prefix of every request key, so two helper subclasses calling the same URL with the same
     * parameters do not block each other.
     */
    protected String mName = getClass().getName();

    public BaseHelper(Activity activity) {
        mActivity = new WeakReference<>(activity);
        mHandler = new Handler(Looper.getMainLooper(), mCallback);
        mProgressDialog = new ProgressDialog(activity);
    }

    /**
     * These overloads fill in defaults and all end in the eight-argument request: the extra string
     * defaults to empty, the GsonBuilder and progress message to null, and caching to true unless
     * it is passed.
     */
    protected void request(String url, RequestParams params, final int type, final Class clazz) {//重宠load方法
        request(url, params, type, clazz, null);
    }

    protected void request(String url, RequestParams params, final int type, final Class clazz, boolean isCache, String msg) {//重宠load方法
        request(url, params, "", type, clazz, null, isCache, msg);
    }

    protected void request(String url, RequestParams params, final int type, final Class clazz, GsonBuilder builder) {//重宠load方法
        request(url, params, "", type, clazz, builder);
    }

    protected void request(String url, RequestParams params, final int type, final Class clazz, GsonBuilder builder, String msg) {//重宠load方法
        request(url, params, "", type, clazz, builder, msg);
    }

    protected void request(final String url, RequestParams params, String str, final int type, final Class clazz, GsonBuilder builder) {//重宠load方法
        request(url, params, str, type, clazz, builder, true);
    }

    protected void request(final String url, RequestParams params, String str, final int type, final Class clazz, GsonBuilder builder, String msg) {//重宠load方法
        request(url, params, str, type, clazz, builder, true, msg);
    }

    protected void request(final String url, RequestParams params, String str, final int type, final Class clazz, GsonBuilder builder, boolean isCache) {//重宠load方法
        request(url, params, str, type, clazz, builder, isCache, null);
    }


    /**
     * Example: helper X calling "/list" with params "p=1" and str "a" gets the dedupe key
     * "X/listp=1a", but its results arrive under the key "/lista", so the activity matches on URL
     * plus str only.
     */
    protected void request(final String url, RequestParams params, String str, final int type, final Class clazz, GsonBuilder builder, boolean isCache, String msg) {
        final String p = params.toString();
        final String key = mName + url + p + str;    //key//key值  防止重复加载网络
        // The check and the add share one synchronized block so two threads cannot both pass the
        // check for the same key.
        synchronized (mSet) {
            if (isExistsService(key)) return;//记录已经调用接口地址   判断是否已经调用http请求
            mSet.add(key);//记录已经调用接口地址
        }
        // A null or empty message means the request runs without the progress dialog.
        if (!StringUtils.isEmpty(msg)) {
            mProgressDialog.setMessage(msg);
            if (!mProgressDialog.isShowing())
                mProgressDialog.show();
        }


        //请求网络
        HttpClient.getInstance().post(url, p, type, type(type, clazz), builder, isCache, new OnLoadState() {

            @Override
            public void onSucceed(Object object) {
                // Freeing the key before posting lets the same request be sent again as soon as
                // this one finishes.
                mSet.remove(key);//移除服务
                mHandler.sendMessage(createMessage(1, url + str, object));
            }

            @Override
            public void onFailed(String msg) {
                mSet.remove(key);
                mHandler.sendMessage(createMessage(-1, url + str, msg));
            }

            @Override
            public void onLoading(Object object) {
                // Progress is forwarded only while the key is still pending, so a loading callback
                // that arrives after success or failure is dropped.
                if (mSet.contains(key))
                    mHandler.sendMessage(createMessage(0, url + str, object));
            }

            @Override
            public void onLoginOut() {
                // mCallback handles 555 by opening LoginActivity with the extra type set to 2.
                mHandler.sendEmptyMessage(555);  //这个常量可自定义
            }
        });

    }

    /**
     * Upload variant: the key has no extra string, no progress dialog is shown, loading progress
     * is ignored, and results arrive keyed by the bare URL.
     */
    protected void request(final String url, RequestParams params, File[] files) {
        final String p = params.toString();//参数转成字符串
        final String key = mName + url + p;//key


        synchronized (mSet) {
            if (isExistsService(key)) return;//判断是否已经调用http请求
            mSet.add(key);//记录已经调用接口地址,，上面的语句判断，是否有这个链接地址，有，就终止此事件
        }


        //请求网络
        HttpClient.getInstance().post(url, params.toString(), files, new OnLoadState() {

            @Override
            public void onSucceed(Object object) {
                mSet.remove(key);
                mHandler.sendMessage(createMessage(1, url, object));
            }

            @Override
            public void onFailed(String msg) {
                mSet.remove(key);
                mHandler.sendMessage(createMessage(-1, url, msg));

            }

            @Override
            public void onLoading(Object object) {
            }

            @Override
            public void onLoginOut() {
                mHandler.sendEmptyMessage(555);
            }
        });

    }

    /**
     * 是否存在
     */
    private boolean isExistsService(String key) {
        return mSet.contains(key);
    }


    /**
     * Object convert
     */
    protected ParameterizedType type(final Class raw, final Type... args) {
        // Builds a ParameterizedType by hand so Gson can be given a generic target such as a List
        // of clazz; with no args it stands for the raw class alone.
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

    protected Type typeList(Class clazz) {
        return type(List.class, clazz);
    }

    /**
     * Example: type 1 with clazz Foo gives List<Foo>; any other type gives Foo with no type
     * arguments.
     */
    protected Type type(int type, Class clazz) {
        return type == 1 ? typeList(clazz) : type(clazz);
    }

    /**
     * handler处理
     */
    Handler.Callback mCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Every message except 555 comes from createMessage, so it carries the key and data
            // entries.
            Bundle bundle = msg.getData();
            String key = bundle.getString("key");
            Serializable serializable;
            String str;
            switch (msg.what) {
                case 555:
                    Intent intent = new Intent(mActivity.get(), LoginActivity.class);
                    intent.putExtra("type", 2);
                    mActivity.get().startActivity(intent);
                    break;
                case 1:
                    // The dialog is closed on success and failure but left alone on loading
                    // updates.
                    if (mProgressDialog.isShowing()) mProgressDialog.dismiss();
                    serializable = bundle.getSerializable("data");
                    onSucceed(key, serializable);
                    break;
                case 0:
                    serializable = bundle.getSerializable("data");
                    onLoading(key, serializable);
                    break;
                case -1:
                    if (mProgressDialog.isShowing()) mProgressDialog.dismiss();
                    // Failure messages are Strings, which are Serializable, so the entry stored
                    // with putSerializable reads back with getString.
                    str = bundle.getString("data");
                    onFailed(key, str);
                    break;
            }

            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    };

    /**
     * 成功回调
     */
    public void onSucceed(String key, Object object) {
        // Forwards the result as flush(key, 1, data) only to the two base activity types; any
        // other activity receives nothing.
        if (mActivity.get() instanceof BaseActivity)
            ((BaseActivity) mActivity.get()).flush(key, 1, object);
        else if (mActivity.get() instanceof BaseFragmentActivity)
            ((BaseFragmentActivity) mActivity.get()).flush(key, 1, object);
    }

    /**
     * 失败回调
     */
    public void onFailed(String key, String msg) {
        // Unlike success and loading, failures are reported only when this activity is the top
        // activity, so errors from screens in the background are not shown.
        if (mActivity.get().equals(MyApplication.getInstance().getTopActivity()))
            if (mActivity.get() instanceof BaseActivity)
                ((BaseActivity) mActivity.get()).flush(key, -1, msg);
            else if (mActivity.get() instanceof BaseFragmentActivity)
                ((BaseFragmentActivity) mActivity.get()).flush(key, -1, msg);
    }

    /**
     * 下载中回调
     */
    public void onLoading(String key, Object object) {
        if (mActivity.get() instanceof BaseActivity)
            ((BaseActivity) mActivity.get()).flush(key, 0, object);
        else if (mActivity.get() instanceof BaseFragmentActivity)
            ((BaseFragmentActivity) mActivity.get()).flush(key, 0, object);
    }

    /**
     * 创建子线程
     */
    protected void startThread(final String service, final Object... params) {

        // The job runs on the shared pool at minimum priority; if the activity is gone when it
        // finishes, uiThread is skipped.
        MyApplication.mPools.submit(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
                final Object[] objects = BaseHelper.this.run(service, params);
                if (mActivity.get() != null)
                    mActivity.get().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uiThread(service, objects);//跟新界面数据
                        }
                    });
            }
        });
    }

    /**
     * 子线程业务处理
     */
    protected Object[] run(String service, Object... params) {
        // Does nothing by default; subclasses override it to compute the array that uiThread
        // passes to flush.
        return null;
    }

    /**
     * UI线程返回数据
     */
    protected void uiThread(String service, Object... params) {
        // Background results always use code 1, with the service name as the key.
        if (mActivity.get() instanceof BaseActivity)
            ((BaseActivity) mActivity.get()).flush(service, 1, params);
        else if (mActivity.get() instanceof BaseFragmentActivity)
            ((BaseFragmentActivity) mActivity.get()).flush(service, 1, params);
    }

    /**
     * message
     */
    protected Message createMessage(int type, String key, Object object) {
        Message message = new Message();
        message.what = type;
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        // Results that are not Serializable are stored as their String.valueOf text, so a null
        // object arrives as the string "null".
        bundle.putSerializable("data", object instanceof Serializable ? (Serializable) object : String.valueOf(object));
        message.setData(bundle);
        return message;
    }

}
