/*
 * Collects the four fields of a lecture application: a date and time from a popup of pickers, a
 * room from RoomSelectActivity, and a lecturing teacher and a scorer, both picked through
 * ListActivity. Each choice is stored on the data binding. submit reads the choices back from the
 * binding, checks each one and passes them to LectureHelper.addLecture. Both pickers write into
 * one shared Calendar, which conform formats into the shown time. When the server reports success
 * the screen finishes with RESULT_OK, and LectureActivity then reloads its lists.
 */
package com.bririzo.ecloundmome_te.view.ui.section.lecture;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TimePicker;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.ScreenUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.control.utils.ViewUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityAddLectureBinding;
import com.bririzo.ecloundmome_te.model.inspection.Room;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.communicate.contacts.ListActivity;
import com.bririzo.ecloundmome_te.view.ui.inspection.safe.RoomSelectActivity;

import java.util.Calendar;

public class AddLectureActivity extends BaseActivity {
    ActivityAddLectureBinding mBinding;
    /**
     * Both picker listeners modify this Calendar and conform reads it, so it keeps earlier picks
     * across openings of the popup.
     */
    Calendar mCalendar;
    LectureHelper mHelper;
    PopupWindow mPopupWindow;
    private final int REQUEST_CODE_ROOM = 0;
    /**
     * Teacher and scorer both open ListActivity and both come back with a "contact" extra, so
     * these codes are the only thing that tells the two results apart.
     */
    private final int REQUEST_CODE_TEACHER = 1;
    private final int REQUEST_CODE_RECEIVER = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_lecture);
        mCalendar = Calendar.getInstance();
        mHelper = new LectureHelper(this);
        mBinding.setTitle("新增一个听课申请");
    }

    public void selectTime(View mView) {
        // The popup is built once and reused, so its pickers stay bound to the same mCalendar.
        if (mPopupWindow == null) {
            mPopupWindow = ViewUtils.getDataAndTimePopupWindow(this, mOnDateChangedListener, mOnTimeChangedListener, mDismissListener);
        }
        // The dimming overlay is hidden again only by mDismissListener, which runs on every
        // dismiss, including cancel.
        mBinding.alpha.setVisibility(View.VISIBLE);
        mPopupWindow.showAtLocation(mBinding.getRoot(), Gravity.NO_GRAVITY, 0, ScreenUtils.getScreenHeight(this));
    }

    public void selectAddress(View mView) {
        Intent mIntent = new Intent(this, RoomSelectActivity.class);
        mIntent.putExtra("type", 1);
        startActivityForResult(mIntent, REQUEST_CODE_ROOM);
    }

    public void selectTeacher(View mView) {
        Intent mIntent = new Intent(this, ListActivity.class);
        startActivityForResult(mIntent, REQUEST_CODE_TEACHER);
    }

    public void selectReceiver(View mView) {
        Intent mIntent = new Intent(this, ListActivity.class);
        startActivityForResult(mIntent, REQUEST_CODE_RECEIVER);
    }

    public void submit(View mView) {
        // Fields are checked in form order, and only the first missing one is reported. The shown
        // time is parsed back with the same pattern conform used to write it, which gives the
        // millisecond value that addLecture sends.
        if (StringUtils.isEmpty(mBinding.getTime())) {
            showToast("请选择听课时间！");
            return;
        }
        if (mBinding.getAddress() == null) {
            showToast("请选择听课地点！");
            return;
        }
        if (mBinding.getTeacher() == null) {
            showToast("请选择上课教师");
            return;
        }
        if (mBinding.getReceiver() == null) {
            showToast("请选择打分人");
            return;
        }
        mHelper.addLecture(StringUtils.getTime(mBinding.getTime(), "yyyy-MM-dd HH:mm"), mBinding.getAddress().getId(), mBinding.getTeacher().getId(), mBinding.getReceiver().getId());
    }

    public void cancel(View mView) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * The calendar is copied into the shown time only on confirm. Picker changes made before a
     * cancel stay in mCalendar and appear at the next confirm.
     */
    public void conform(View mView) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mBinding.setTime(StringUtils.format(mCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ROOM://选择房间
                    // A null extra leaves any earlier choice in place, and a result other than
                    // RESULT_OK changes nothing.
                    Room mRoom = (Room) data.getSerializableExtra("room");
                    if (mRoom != null) {
                        mBinding.setAddress(mRoom);
                    }
                    break;
                case REQUEST_CODE_TEACHER:
                    Contact mTeacher = (Contact) data.getSerializableExtra("contact");
                    if (mTeacher != null) {
                        mBinding.setTeacher(mTeacher);
                    }
                    break;
                case REQUEST_CODE_RECEIVER:
                    Contact mReceiver = (Contact) data.getSerializableExtra("contact");
                    if (mReceiver != null) {
                        mBinding.setReceiver(mReceiver);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // The service name isn't checked; addLecture is the only request this screen makes. Any
        // status other than 1 or -1 goes to the base class with no toast.
        if (status == 1) {
            showToast("提交成功");
            setResult(RESULT_OK);
            finish();
        } else if (status == -1) {
            showToast("提交失败");
        }
        super.flush(service, status, mObjects);
    }

    //监听
    DatePicker.OnDateChangedListener mOnDateChangedListener = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            // monthOfYear is zero-based, as Calendar expects, so it is passed unchanged. The hour
            // and minute already set are kept.
            mCalendar.set(year, monthOfYear, dayOfMonth);
        }
    };
    TimePicker.OnTimeChangedListener mOnTimeChangedListener = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mCalendar.set(Calendar.MINUTE, minute);
            // Seconds and milliseconds are cleared so the stored time matches the minute shown by
            // the "yyyy-MM-dd HH:mm" pattern.
            mCalendar.set(Calendar.SECOND, 0);
            mCalendar.set(Calendar.MILLISECOND, 0);
        }
    };
    PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            mBinding.alpha.setVisibility(View.GONE);
        }
    };
}
