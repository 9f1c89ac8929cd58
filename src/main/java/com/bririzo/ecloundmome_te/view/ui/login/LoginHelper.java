/*
 * Runs the login screen's network requests and the background jobs that follow them. Each public
 * method builds RequestParams and sends a request under a service tag, and onSucceed and onFailed
 * match on that same tag to push results to the activity through flush (1 for success, -1 for
 * failure) or to start a job by name with startThread. run carries out each job's database or
 * model work. uiThread handles the crash-log job using the list run returns for it. Crash logs
 * make a round trip: they are read, posted one by one, and each is deleted once its post succeeds.
 */
package com.bririzo.ecloundmome_te.view.ui.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.WindowManager;

import com.obletra.jpush.JPushHelper;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.http.RequestParams;
import com.bririzo.ecloundmome_te.control.service.DownLoadAPKService;
import com.bririzo.ecloundmome_te.control.utils.SharedPreferencesUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.app.AppCrashLog;
import com.bririzo.ecloundmome_te.model.app.Version;
import com.bririzo.ecloundmome_te.model.classes.Classes;
import com.bririzo.ecloundmome_te.model.user.StudentAll;
import com.bririzo.ecloundmome_te.model.user.Teacher;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHelper;

import java.util.List;

import org.json.JSONObject;

public class LoginHelper extends BaseHelper {

    /**
     * Kept as BaseActivity so results can be handed back through flush.
     */
    private BaseActivity mActivity;
    public LoginHelper(BaseActivity activity) {
        super(activity);
        this.mActivity = activity;
    }

    @Override
    public void onSucceed(String tag, Object object) {
        // The student data goes to the activity first and is then saved by the insertStudent job.
        if("StudentListService".equals(tag)){
            StudentAll mAll = (StudentAll)object;
            mActivity.flush(tag,1,object);
            startThread("insertStudent",mAll);
        }else if("LoginService".equals(tag) || "GetUserInfoService".equals(tag)){
            Teacher mTeacher = (Teacher)object;
            // A null teacher is routed to onFailed with a message, so the activity always gets the
            // -1 result for this tag.
            if(mTeacher != null){
                // The teacher is stored in MyApplication before flush and before the setHeadMaster
                // job, which reads it from there.
                MyApplication.setTeacher(mTeacher);
                // The teacher's phone number becomes the push alias.
                JPushHelper.getInstance().setAlias(mTeacher.getPhone(),null);
                mActivity.flush(tag,1,object);
                startThread("setHeadMaster");
            }else{
                onFailed(tag,"未找到相关教师");
            }
        }else if("SmsFindPassWordService".equals(tag)){
            mActivity.flush("SmsFindPassWordService",1);
        }else if(tag != null && tag.startsWith("CrashLogService")){
            startThread("deleteLog",tag.substring("CrashLogService".length()));
        }else if("AppVersionUpdateService".equals(tag)){
            compareVersion((Version) object);
        }
    }

    @Override
    public void onFailed(String tag, String text) {
        // Every failure, including the missing-teacher case above, reaches the activity as result
        // -1 with the message text.
        mActivity.flush(tag,-1,text);
    }

    @Override
    public void onLoading(String tag, Object object) {

    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(){
        RequestParams mParams = new RequestParams();
        mParams.put("os","android");
        mParams.put("guid", MyApplication.mDeviceId);
        // This sends only the OS and the device id, with no phone or password.
        request("GetUserInfoService",mParams,"",0,Teacher.class,null,false);
    }
    /**
     * 用户登陆
     */
    public void login(String phone,String password){
        RequestParams mParams = new RequestParams();
        mParams.put("phone",phone);
        mParams.put("password",password);
        mParams.put("os","android");
        mParams.put("guid", MyApplication.mDeviceId);
        mParams.put("brand", Build.MODEL);
        mParams.put("systemVersion",Build.VERSION.RELEASE);
        mParams.put("softwareVersion","2.1.1");
        request("LoginService",mParams,"",0,Teacher.class,null,false);
    }
    /**
     * 获取服务器全部学生
     * */
    public void requestStudentAll(){
        RequestParams mParams = new RequestParams();
        mParams.put("banjiid","0");
        // The last updateAt saved by insertStudent is sent back, or 0 on the first sync, so the
        // request is relative to the previous successful load.
        mParams.put("updateAt", SharedPreferencesUtils.getLong(mActivity, "app_config","student_update",0L));
        request("StudentListService",mParams,"",0,StudentAll.class,null,false);
    }
    /**
     * 修改密码
     * */
    public void requestChangePassword(String phone,String code,String password){
        RequestParams mParams = new RequestParams();
        mParams.put("phone",phone);
        mParams.put("newPassWord",password);
        mParams.put("appKey","YOUR_SMSSDK_APP_KEY");
        mParams.put("code",code);
        // This uses the request overload that takes a progress message shown while the password
        // change runs.
        request("SmsFindPassWordService",mParams,0,JSONObject.class,false,"正在修改密码，请稍候……");
    }

    /**
     * 上传报错日志
     * */
    public void sendCrashLog(){
        startThread("sendCrashLog");
    }
    /**
     * 软件更新升级
     */
    public void update(){
        RequestParams mParams = new RequestParams();
        mParams.put("os","android");
        request("AppVersionUpdateService",mParams,"",0,Version.class,null,false);
    }

    @Override
    protected Object[] run(String tag, Object... object) {
        if("insertStudent".equals(tag)){
            StudentAll mAll = (StudentAll)object[0];
            if(mAll != null){
                // The timestamp is saved even when the list is empty, so the next
                // requestStudentAll still moves forward.
                SharedPreferencesUtils.putLong(mActivity,"app_config","student_update",mAll.getUpdateAt());
                if(!StringUtils.isEmpty(mAll.getStudentList()))MyApplication.mDataBaseDao.insertStudentList(mAll.getStudentList());
            }
        }else if("sendCrashLog".equals(tag)){
            List<AppCrashLog> mList = MyApplication.mDataBaseDao.selectCrashLog();
            if(!StringUtils.isEmpty(mList)){
                // Only a non-empty list is returned, so uiThread gets a list or nothing.
                return new Object[]{mList};
            }
        }else if("deleteLog".equals(tag)){
            // The argument is the time string taken from the CrashLogService tag.
            if(object != null)MyApplication.mDataBaseDao.deleteLog(String.valueOf(object[0]));
        }else if("setHeadMaster".equals(tag)){
            // The calendar update runs once, and the flag is then cleared.
            if(MyApplication.updateCalendar){
                MyApplication.mDataBaseDao.updateCalendar3();
                MyApplication.updateCalendar = false;
            }
            if(MyApplication.getTeacher() != null){
                List<Classes> mList = MyApplication.getTeacher().getClasses();
                if(!StringUtils.isEmpty(mList)){
                    // The first class whose head master id equals the teacher's id becomes the
                    // head-master class. If none matches, the existing value is left as it is.
                    for(Classes c:mList){
                        if(c.getHeadMaster() != null && MyApplication.getTeacher().getId().equals(c.getHeadMaster().getId())){
                            MyApplication.getTeacher().setHeadMasterClass(c);
                            break;
                        }
                    }
                }
            }
        }
        // Every job except sendCrashLog with logs returns null.
        return null;
    }

    @Override
    protected void uiThread(String tag, Object... object) {
        if("sendCrashLog".equals(tag) && object != null){
            List<AppCrashLog> mList = (List<AppCrashLog>)object[0];
            // One request is sent per stored log. The log's time is passed so it comes back in the
            // success tag and identifies which row to delete.
            for(AppCrashLog log:mList){
                RequestParams mParams = new RequestParams();
                mParams.put("sysVersionNum",log.getAndroidVersion());
                mParams.put("deviceName",log.getDeviceName());
                mParams.put("log",log.getLog());
                mParams.put("appVersion","2.1.1");
                request("CrashLogService",mParams,log.getTime() + "",0, JSONObject.class,null,false);
            }
        }

    }
    /**
     * 对比版本
     * */
    private void compareVersion(Version mVersion){
        if(mVersion != null){
            PackageManager pm = MyApplication.getInstance().getPackageManager();
            try {
                PackageInfo pi = pm.getPackageInfo(MyApplication.getInstance().getPackageName(),0);
                int version = pi.versionCode;
                // An update starts only when the installed versionCode is known (not 0) and lower
                // than the server's. Installed 20 against server 21 starts the download; 21
                // against 21 does nothing.
                if(version != 0 && version < mVersion.getVersionNum()){
                    Intent mIntent = new Intent(mActivity, DownLoadAPKService.class);
                    mIntent.putExtra("version",mVersion);
                    // The Version is passed as an extra to DownLoadAPKService, which receives it
                    // through the intent.
                    MyApplication.getInstance().startService(mIntent);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 版本更新提示框
     * */
    public void showDialog(final Version mVersion){
        // The dialog is built on the application context rather than the activity, so its window
        // is given a system alert type below.
        AlertDialog mDialog = new AlertDialog.Builder(MyApplication.getInstance())
                .setTitle("更新提示")
                .setMessage("有更新版本可供更新，是否现在更新？")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent mIntent = new Intent(mActivity, DownLoadAPKService.class);
                        mIntent.putExtra("version",mVersion);
                        MyApplication.getInstance().startService(mIntent);
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        // On MIUI, or without the overlay permission, the dialog is not shown. The version is kept
        // in MyApplication.mVersion instead.
        if(MyApplication.isMIUI() || !MyApplication.getInstance().checkPermission("android.permission.SYSTEM_ALERT_WINDOW")){
            MyApplication.mVersion = mVersion;
        }else{
            mDialog.show();
        }
    }
}
