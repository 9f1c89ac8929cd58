/*
 * Runs the network requests and background image compression for the inspection screens and
 * reports results to the owning activity's flush. sendInspection chooses the safety or fire
 * service from its key and sends files when paths are given, otherwise a plain request.
 * requestRoomList asks for rooms of one type. startEncodeBitmap hands the paths to BaseHelper,
 * whose run override here compresses them and whose uiThread override passes the result to flush
 * as status 1 under the same key. onFailed and onLoading treat the room-list service differently
 * from submissions, and every callback dispatches on whether the activity is a BaseActivity or a
 * BaseFragmentActivity.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection.safe;

import android.app.Activity;

import com.bririzo.ecloundmome_te.control.http.RequestParams;
import com.bririzo.ecloundmome_te.control.utils.BitmapUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.inspection.Room;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragmentActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHelper;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class SafeHelper extends BaseHelper {
    Activity mActivity;
    public SafeHelper(Activity context) {
        super(context);
        this.mActivity=context;
    }

    public void sendInspection(int key,String userId,String hiddenTrouble,String remarks){
        // This is the no-photo path; it passes null urls, which selects the plain request.
        sendInspection(key,userId,hiddenTrouble,remarks,null);
    }
    public void sendInspection(int key,String userId,String hiddenTrouble,String remarks,List<String> urls){
        RequestParams mParams = new RequestParams();
        mParams.put("userId",userId);
        mParams.put("hiddenTrouble",hiddenTrouble);
        mParams.put("remarks",remarks);
        String service;
        // Key 0 picks the safety service; any other key, not only 1, picks the fire service.
        if(key==0){
            service="SafetyInspectionService";
        }else{
            service="FireInspectionCheckService";
        }
        // Null or empty urls fall through to the plain request without files.
        if (urls != null&&urls.size()>0) {
            int size=urls.size();
            // skip a trailing empty entry
            if(StringUtils.isEmpty(urls.get(size-1))){
                size--;
            }
            // For example, ["a","b",""] gives size 2 and files for "a" and "b". An empty path in
            // the middle leaves a null slot in the array.
            File[] mFiles = new File[size];
            for (int i=0;i<size;i++){
                String path=urls.get(i);
                if(!StringUtils.isEmpty(path)) {
                    mFiles[i] = new File(path);
                }
            }
            request(service, mParams, mFiles);
        } else {
            // Without files, the overload that takes a result class and a wait message is used.
            request(service, mParams,0,JSONObject.class,false,"正在提交巡检报告，请稍候……");
        }
    }

    public void requestRoomList(int type){
        RequestParams mParams = new RequestParams();
        // Only page 1 with a limit of 1000 is requested, so at most that many rooms appear.
        mParams.put("type",type);
        mParams.put("page",1);
        mParams.put("limit",1000);
        request("RoomListService",mParams,1,Room.class);
    }

    public void startEncodeBitmap(List<String> list){
        startThread("encodeBitmap",list);
    }

    @Override
    protected Object[] run(String key, Object... values) {
        if("encodeBitmap".equals(key)){
            // The returned array is what SafeActivity receives, and it reads the first element as
            // the list of compressed paths.
            return BitmapUtils.encode((List<String>) values[0]);
        }
        return null;
    }

    @Override
    protected void uiThread(String key, Object... values) {
        // Every background result is reported as status 1, which is why SafeActivity checks the
        // service key before the status.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).flush(key,1,values);
        } else if (mActivity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) mActivity).flush(key,1,values);
        }
    }

    @Override
    public void onFailed(String key, String msg) {
        // A room-list failure reaches flush as status -1 with a message. Every other failure
        // shows "提交失败", and a BaseFragmentActivity also gets it as status -1.
        if("RoomListService".equals(key)){
            if (mActivity instanceof BaseActivity) {
                ((BaseActivity) mActivity).flush(key,-1,"地点列表获取失败");
            } else if (mActivity instanceof BaseFragmentActivity) {
                ((BaseFragmentActivity) mActivity).flush(key,-1,"地点列表获取失败");
            }
        }else {
            if (mActivity instanceof BaseActivity) {
                ((BaseActivity) mActivity).showToast("提交失败");
            } else if (mActivity instanceof BaseFragmentActivity) {
                ((BaseFragmentActivity) mActivity).showToast("提交失败");
                ((BaseFragmentActivity) mActivity).flush(key,-1,"提交失败");
            }
        }
    }

    @Override
    public void onLoading(String key, Object tag) {
        // Only the room-list request gets the base loading display; submissions skip it, and
        // SafeActivity uses its own progress dialog for photo uploads.
        if("RoomListService".equals(key)){
            super.onLoading(key, tag);
        }
    }
}
