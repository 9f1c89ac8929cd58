/*
 * Resets a forgotten password by SMS. The user enters a phone number, asks SMSSDK for a code, then
 * submits the code with the new password twice. While a code is pending, a Timer counts down once
 * a second, keeping the code button unclickable and updating its label until it resets. SMSSDK
 * results arrive in an EventHandler registered at creation; onDestroy unregisters it and cancels
 * the timer. conform checks the inputs locally and hands them to LoginHelper, whose result comes
 * back through flush with status 1 or -1.
 */
package com.bririzo.ecloundmome_te.view.ui.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.obletra.bind.BindString;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityFindPasswordPhoneBinding;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @ClassName FindBackPasswordActivity
 * @Decription 找回密码
 */
public class FindBackPasswordActivity extends BaseActivity {

    /**
     * Two-way bound with the layout, so get() returns what is currently typed in each field.
     */
    BindString mPhone, mCode, mPassword, mPasswordAgain;
    ActivityFindPasswordPhoneBinding mBinding;
    LoginHelper mHelper;
    /**
     * Seconds left in the resend countdown. It is set back to 30 only when it reaches zero.
     */
    private int time = 30;
    private Timer mTimer;
    private EventHandler mEvenHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_find_password_phone);
        initViews();
    }

    private void initViews() {
        mBinding.setTitle("手机验证");

        mPhone = new BindString();
        mCode = new BindString();
        mPassword = new BindString();
        mPasswordAgain = new BindString();

        mBinding.setPhone(mPhone);
        mBinding.setCode(mCode);
        mBinding.setTip(getString(R.string.get_verification_code));
        mBinding.setPassword(mPassword);
        mBinding.setPasswordAgain(mPasswordAgain);
        mHelper = new LoginHelper(this);

        initSMSSDK();
    }

    /**
     * 启动计时器
     */
    private void timerStart() {
        // Any earlier timer is cancelled first, so two tasks never decrement the same counter.
        cancelTimer();
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on a background thread, and view updates must happen on the main
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The first tick fires at once, with a delay of 0. Ticks 1 to 30 count 30
                        // down to 0 and show "29" through "0". Tick 31 resets the counter,
                        // re-enables the button and stops the timer, about 30 seconds in all.
                        if (time > 0) {
                            time--;
                            mBinding.setTip(time + "秒重新获取");
                        } else {
                            time = 30;
                            mBinding.getVerificationCode.setClickable(true);
                            mBinding.setTip(getString(R.string.get_verification_code));
                            mTimer.cancel();
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    private void initSMSSDK() {
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET"); //初始化SDK
        mEvenHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // Only the get-code event produces a toast; other events that complete are
                // ignored.
                if (result == SMSSDK.RESULT_COMPLETE) {//回调完成
                    switch (event) {
                        case SMSSDK.EVENT_GET_VERIFICATION_CODE: //获取验证码成功
                            postToast(R.string.verification_code_send);
                            break;
                    }
                } else {
                    // On any failed event, data is treated as a Throwable and its stack trace is
                    // printed.
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {//获取验证码失败
                        postToast(R.string.verification_code_send_failed);
                    }
                    ((Throwable) data).printStackTrace();
                }
            }
        };
        SMSSDK.registerEventHandler(mEvenHandler); //注册短信回调
    }

    public void onGetVerificationCode(View mView) {
        String phone = mPhone.get();
        // The button is disabled only after the number passes isMobile, so bad input leaves it
        // clickable.
        if (!StringUtils.isMobile(phone)) {
            showToast("请输入正确的电话号码");
        } else {
            mBinding.getVerificationCode.setClickable(false);
            // The first argument is the country code that SMSSDK takes alongside the number.
            SMSSDK.getVerificationCode("86", phone);//获取验证码
            timerStart();
        }
    }

    public void conform(View mView) {
        // The checks run in order and return at the first failure, so only one toast appears.
        if (!StringUtils.isMobile(mPhone.get())) {
            showToast("请输入正确的电话号码");
            return;
        }

        if (StringUtils.isEmpty(mCode.get())) {
            showToast("请输入正确的验证码");
            return;
        }

        if (StringUtils.isEmpty(mPassword.get()) || StringUtils.isEmpty(mPasswordAgain.get())) {
            showToast("请输入正确的密码");
            return;
        }

        // Exact, case-sensitive comparison, reached only after both passwords are known to be
        // non-empty.
        if (!mPassword.get().equals(mPasswordAgain.get())) {
            showToast("两次密码不一致");
            return;
        }
        // Only one password is passed, since both are now known to be equal. The code is the one
        // the user typed from the SMS.
        mHelper.requestChangePassword(mPhone.get(), mCode.get(), mPassword.get());
    }

    public void clearNew(View mView) {
        mPassword.set("");
    }

    public void clearAgain(View mView) {
        mPasswordAgain.set("");
    }

    @Override
    protected void onDestroy() {
        cancelTimer();
        // Unregistering stops SMSSDK callbacks from reaching a destroyed activity.
        SMSSDK.unregisterEventHandler(mEvenHandler);
        super.onDestroy();
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        if (status == 1) {
            showToast("密码修改成功");
            finish();
        } else if (status == -1) {
            String code = String.valueOf(mObjects[0]);
            // Text that is not all digits becomes 0 and falls to default, keeping the generic
            // message. For example, "468" maps to the wrong-code message, while "error" maps to 0
            // and the generic text.
            int resultCode = code.matches("\\d+") ? Integer.valueOf(code) : 0;
            String modifyFailed = "密码修改失败,请重新修改";
            switch (resultCode) {
                case 404:
                case 457:
                    modifyFailed = "手机号码不正确";
                    break;
                // Codes 406 and 466 only print a console line; the user still sees the generic
                // failure message.
                case 406:
                    System.out.println("AppKey无效");
                    break;
                case 466:
                    System.out.println("验证码空");
                    break;
                case 467:
                    modifyFailed = "操作过于频繁,请稍后再试";
                    break;
                case 468:
                    modifyFailed = "验证码错误";
                    break;
                default:
                    break;
            }
            showToast(modifyFailed);
        }
    }
}
