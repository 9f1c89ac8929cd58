/*
 * Registers a teacher account by phone number in three steps: request an SMS code, check the form,
 * then post the user to the server. onGetVerificationCode records the phone in mUser, asks the SMS
 * SDK for a code and starts a 30-second countdown that keeps the button disabled. onNextStep
 * checks the form and submits the code. When the SDK reports that the code was accepted, the event
 * handler resets the timer and calls onRegister. onRegister posts mUser as JSON, and the returned
 * state decides whether the teacher is stored and the home screen opened or a toast is shown. A
 * code must be requested before Next can succeed, because onNextStep compares the typed phone with
 * mUser's.
 */
package com.bririzo.ecloundmome_te.view.ui.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.http.HttpClient;
import com.bririzo.ecloundmome_te.control.http.OnLoadState;
import com.bririzo.ecloundmome_te.control.utils.SharedPreferencesUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityRegisterBinding;
import com.bririzo.ecloundmome_te.model.user.Teacher;
import com.bririzo.ecloundmome_te.model.user.User;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;
import com.google.gson.Gson;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity {

    private ActivityRegisterBinding mBinding;
    private RegisterInfo mInfo;
    /**
     * Holds the phone, user name and password that onRegister serialises. The phone is fixed when
     * the code is requested.
     */
    private User mUser;
    private Timer mTimer;
    //1: 返回时回到登录页面
    private int mType = 0;
    /**
     * Seconds left in the countdown. It is reset to 30 when the countdown ends or resetTimer runs.
     */
    private int time = 30;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        initViews();
    }

    private void initViews(){
        mBinding.setTitle(getString(R.string.user_register));
        mBinding.setRight("登录");
        mBinding.setTip(getString(R.string.get_verification_code));
        mUser = new User();
        mType = getIntent().getIntExtra("type",0);
        mInfo = new RegisterInfo();
        mBinding.setInfo(mInfo);
        initSMSSDK();
    }
    //启动定时器
    private void timerStart(){
        cancelTimer();
        mTimer = new Timer();
        // Starts with no delay and runs every second. The first tick shows 29 at once; after 30
        // ticks time is 0, and the next tick restores 30, re-enables the button and stops the
        // timer.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Each tick's work is posted to the UI thread, which is also where the binding and
                // time are changed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(time > 0){
                            time--;
                            mBinding.setTip(time + "秒重新获取");
                        }else{
                            time = 30;
                            mBinding.getVerificationCode.setClickable(true);
                            mBinding.setTip(getString(R.string.get_verification_code));
                            mTimer.cancel();
                        }
                    }
                });
            }
        },0,1000);
    }
    //关闭定时器
    private void cancelTimer(){
        if(mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
    }
    // Stops the countdown and offers a new code from the full 30 seconds.
    private void resetTimer(){
        cancelTimer();
        time = 30;
        mBinding.setTip(getString(R.string.get_verification_code));
        mBinding.getVerificationCode.setClickable(true);
    }
    //初始化 SMSSDK
    private void initSMSSDK(){
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        EventHandler mEvenHandler = new EventHandler(){
            @Override
            public void afterEvent(int event, int result, Object data) {
                // Only the two events below are handled. On failure, data is treated as the
                // Throwable whose stack trace is printed.
                if(result == SMSSDK.RESULT_COMPLETE) {
                    switch (event){
                        case SMSSDK.EVENT_GET_VERIFICATION_CODE://获取验证码回调
                            postToast(R.string.verification_code_send);
                            break;
                        case SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE://提交验证码回调
                            // Resetting the timer and registering run on the UI thread because
                            // they touch the binding.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    resetTimer();
                                    onRegister();
                                }
                            });
                            break;
                    }
                }else{//回调失败
                    if(event == SMSSDK.EVENT_GET_VERIFICATION_CODE){
                        postToast(R.string.verification_code_send_failed);
                    }else if(event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A rejected code resets the countdown so a new code can be
                                // requested at once.
                                resetTimer();
                            }
                        });
                        postToast(R.string.verification_code_submit_failed);
                    }
                    ((Throwable) data).printStackTrace();
                }
            }
        };
        // This handler stays registered until onDestroy removes all handlers.
        SMSSDK.registerEventHandler(mEvenHandler);
    }

    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_right:
                // Both the right header item and the back button follow the mType rule in
                // onBackPressed.
                onBackPressed();
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.get_verification_code:
                onGetVerificationCode();
                break;
            case R.id.next_step:
                onNextStep();
                break;
            case R.id.protocol:
                onUserProtocol();
                break;
        }
    }
    //验证信息
    private void onNextStep(){
        String phone = mInfo.getPhone().get();
        if(!StringUtils.isMobile(phone)){
            showToast("请输入正确的电话号码");
            return;
        }
        // This catches a phone edited after the code was sent, and also a code that was never
        // requested, since mUser's phone then differs.
        if(!phone.equals(mUser.getPhone())){
            showToast("电话号码已改变,请重新获取验证码");
            return;
        }
        mUser.setPassword(mInfo.getPassword().get());
        // Passwords shorter than 6 characters are rejected.
        if(StringUtils.isEmpty(mUser.getPassword()) || mUser.getPassword().length() < 6){
            showToast("请输入正确的密码");
            return;
        }
        String verificationCode = mInfo.getVerificationCode().get();
        if(StringUtils.isEmpty(verificationCode)){
            showToast("请输入正确的验证码");
            return;
        }
        // The code is checked against the phone stored in mUser, with country code 86. The result
        // arrives in the event handler, not here.
        SMSSDK.submitVerificationCode("86",mUser.getPhone(),verificationCode);
    }
    //注册
    private void onRegister(){
        // The body is the whole User object: the phone as both phone and user name, plus the
        // password.
        String params = new Gson().toJson(mUser);
        HttpClient.getInstance().post("register", params, Teacher.class, new OnLoadState() {
            @Override
            public void onSucceed(Object object) {
                if(object != null){
                    Teacher mTeacher = (Teacher) object;
                    if(mTeacher != null){
                        // State 0 is the only success case. -1 and 1 to 5 map to specific toasts,
                        // and any other value does nothing.
                        switch (mTeacher.getState()){
                            case -1:
                                postToast("输入指令错误");
                                break;
                            case 0:
                                // The local user with its password is attached to the returned
                                // teacher before it is stored in MyApplication.
                                mTeacher.setUser(mUser);
                                MyApplication.setTeacher(mTeacher);
                                toMain();
                                break;
                            case 1:
                                postToast(R.string.not_exist);
                                break;
                            case 2:
                                postToast(R.string.has_register);
                                break;
                            case 3:
                                postToast(R.string.has_register_not_use);
                                break;
                            case 4:
                                postToast(R.string.name_exist);
                                break;
                            case 5:
                                postToast(R.string.undesirable);
                                break;
                        }
                    }
                }
            }
            @Override
            public void onLoading(Object object) {

            }
            @Override
            public void onFailed(String text) {
                showToast(text);
            }
            @Override
            public void onLoginOut() {
                showToast("会话超时,请重新登录");
                Intent mIntent = new Intent(RegisterActivity.this,LoginActivity.class);
                // Type 1 is passed to LoginActivity.
                mIntent.putExtra("type",1);
                startActivity(mIntent);
            }
        });
    }
    //跳转到主页
    private void toMain(){
        // Navigation happens only if the stored teacher has a name. Otherwise the screen stays
        // with no message.
        if(!StringUtils.isEmpty(MyApplication.getTeacher().getName())){
            // mUser is saved as JSON under user_info before the home screen opens.
            SharedPreferencesUtils.putString(this,"app_config","user_info",new Gson().toJson(mUser));
            startActivity(new Intent(RegisterActivity.this,HomeActivity.class));
            finish();
        }
    }
    //获取验证码
    private void onGetVerificationCode(){
        String  phone = mInfo.getPhone().get();
        // Only emptiness is checked here. The mobile-format check happens in onNextStep.
        if(StringUtils.isEmpty(phone)){
            showToast("请输入正确的电话号码");
            return;
        }
        mUser.setPhone(phone);
        mUser.setUserName(phone);
        // The button is disabled before the request, and the countdown re-enables it.
        mBinding.getVerificationCode.setClickable(false);
        SMSSDK.getVerificationCode("86",phone);
        timerStart();
    }
    //用户协议
    private void onUserProtocol(){

    }

    public void right(View v){
        // This always opens LoginActivity, whatever mType is.
        startActivity(new Intent(this,LoginActivity.class));
        finish();
    }
    @Override
    public void onBackPressed() {
        if(mType == 1){
            startActivity(new Intent(this,LoginActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer and unregistering the SMS handlers keeps ticks and SDK callbacks from
        // reaching this activity after it is destroyed.
        cancelTimer();
        SMSSDK.unregisterAllEventHandler();
        super.onDestroy();
    }
}
