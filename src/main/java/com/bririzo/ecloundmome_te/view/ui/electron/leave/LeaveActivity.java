/*
 * Builds a leave request with a start time, an end time, a reason and a recipient, then submits it
 * through ElectronFlowHelper. Start and end live in the binding as strings in the "yyyy-MM-dd
 * HH:mm" pattern, with two spaces, and each is edited in a panel (date1 or date2) that holds a
 * date picker and a time picker. Opening a panel closes the other and loads one shared Calendar
 * from that panel's string. The picker listeners then change that calendar and write it back to
 * the start or end string. In day mode, start changes also push the end eight hours later. send
 * parses both strings back to milliseconds, checks the order, and gets its answer in flush.
 */
package com.bririzo.ecloundmome_te.view.ui.electron.leave;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.ScreenUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.control.utils.ViewUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityLeaveBinding;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.communicate.contacts.ListActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.ElectronFlowHelper;

import java.util.Calendar;

public class LeaveActivity extends BaseActivity {

    ActivityLeaveBinding mBinding;
    /**
     * Scratch calendar shared by both panels. It holds whichever value was loaded last, so a panel
     * must load it before its pickers fire.
     */
    Calendar mCalendar;
    ElectronFlowHelper mHelper;
    Contact mAccept;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_leave);

        initViews();
    }

    private void initViews() {
        mHelper = new ElectronFlowHelper(this);
        mBinding.setTitle("请假");
        mBinding.setName(MyApplication.getTeacher().getNickname() + " 请假申请 " + StringUtils.format(System.currentTimeMillis(), "yyyy-MM-dd"));
        // 24-hour pickers match the HH field of the display pattern.
        mBinding.timePicker1.setIs24HourView(true);
        mBinding.timePicker2.setIs24HourView(true);
        mCalendar = Calendar.getInstance();
        // Start and end both begin at the current minute, so send rejects the form until the end
        // is moved later.
        mBinding.setStart(getTime());
        mBinding.setEnd(getTime());
        mBinding.timePicker1.setOnTimeChangedListener(mOnTimeChangedListener);
        mBinding.timePicker2.setOnTimeChangedListener(mOnTimeChangedListener);
        // Picker widths are fractions of the screen width, truncated by the int cast. A 1080-pixel
        // screen gives 583 for the date pickers and 388 for the time pickers.
        ViewUtils.changeDatePickerSize(mBinding.datePicker1, (int) (ScreenUtils.getScreenWidth(this) * 0.54));
        ViewUtils.changeTimePickerSize(mBinding.timePicker1, (int) (ScreenUtils.getScreenWidth(this) * 0.36));
        ViewUtils.changeDatePickerSize(mBinding.datePicker2, (int) (ScreenUtils.getScreenWidth(this) * 0.54));
        ViewUtils.changeTimePickerSize(mBinding.timePicker2, (int) (ScreenUtils.getScreenWidth(this) * 0.36));
    }

    /**
     * Tapping again while the panel is open just closes it. Otherwise the other panel closes
     * first, so only one panel ever edits the shared calendar.
     */
    public void startDate(View v) {
        if (mBinding.date1.getVisibility() == View.VISIBLE) mBinding.date1.setVisibility(View.GONE);
        else {
            mBinding.date2.setVisibility(View.GONE);
            mCalendar.setTimeInMillis(getTime(mBinding.getStart()));
            // init both sets the date and attaches the date listener. Calendar.MONTH is
            // zero-based, which is what DatePicker expects.
            mBinding.datePicker1.init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH), mOnDateChangedListener);
            mBinding.timePicker1.setCurrentHour(mCalendar.get(Calendar.HOUR_OF_DAY));
            mBinding.timePicker1.setCurrentMinute(mCalendar.get(Calendar.MINUTE));
            mBinding.date1.setVisibility(View.VISIBLE);
        }
    }

    public void endDate(View v) {
        if (mBinding.date2.getVisibility() == View.VISIBLE) mBinding.date2.setVisibility(View.GONE);
        else {
            mBinding.date1.setVisibility(View.GONE);
            mCalendar.setTimeInMillis(getTime(mBinding.getEnd()));
            mBinding.datePicker2.init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH), mOnDateChangedListener);
            mBinding.timePicker2.setCurrentHour(mCalendar.get(Calendar.HOUR_OF_DAY));
            mBinding.timePicker2.setCurrentMinute(mCalendar.get(Calendar.MINUTE));
            mBinding.date2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancel resets the value to the current time, not to what it was before the panel opened.
     * Closing the start panel this way does not move the end, even in day mode.
     */
    public void cancel(View v) {
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        if (v.getId() == R.id.cancel_1) {
            mBinding.date1.setVisibility(View.GONE);
            mBinding.setStart(getTime());
        } else {
            mBinding.date2.setVisibility(View.GONE);
            mBinding.setEnd(getTime());
        }
    }

    private String getTime() {
        return getTime(mCalendar.getTimeInMillis());
    }

    /**
     * Minutes are the finest unit, because seconds are dropped when formatting.
     */
    private String getTime(long time) {
        return StringUtils.format(time, "yyyy-MM-dd  HH:mm");
    }

    /**
     * Parsing must use the same two-space pattern as formatting, or the shown strings would not
     * read back.
     */
    private long getTime(String mTime) {
        return StringUtils.getTime(mTime, "yyyy-MM-dd  HH:mm");
    }

    public void chooseTo(View v) {
        startActivityForResult(new Intent(this, ListActivity.class), 1);
    }

    /**
     * Confirm only hides the panel, because the listeners have already written each change to the
     * binding.
     */
    public void conform(View v) {
        if (v.getId() == R.id.conform_1) {
            mBinding.date1.setVisibility(View.GONE);
        } else {
            mBinding.date2.setVisibility(View.GONE);
        }
    }

    /**
     * Only the flag flips here. The end is recalculated at the next start change, not at this
     * moment.
     */
    public void power(View v) {
        // In day mode, changing the start date or time also moves the end.
        mBinding.setIsDay(!mBinding.getIsDay());
    }

    public void send(View v) {
        if (mAccept == null){
            showToast("请选择接收人");
            return;
        }
        // Equal times are rejected too. For example, 09:00 to 09:00 gives start >= end.
        if (getTime(mBinding.getStart()) >= getTime(mBinding.getEnd())) {
            showToast("你的请假开始时间比结束时间更晚，请重新填写时间");
            return;
        }
        // The times are sent as milliseconds parsed back from the displayed strings, so they are
        // exact to the minute.
        mHelper.addLeaveEvent(mBinding.desc.getText().toString(),getTime(mBinding.getStart()),getTime(mBinding.getEnd()),mAccept.getId());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Same contract as the expense screen: request code 1 and the "contact" extra.
        if(resultCode == RESULT_OK && requestCode == 1) {
            mAccept = (Contact) data.getSerializableExtra("contact");
            mBinding.setAccept(mAccept.getName());
        }
    }

    @Override
    public void flush(String service, int status, Object... args) {
        if(status == 1){
            showToast("提交成功");
            finish();
        }else if(status == -1){
            showToast("提交失败");
        }
    }

    private DatePicker.OnDateChangedListener mOnDateChangedListener = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Only year, month and day change. Hour and minute stay as loaded from the open
            // panel's string.
            mCalendar.set(year, monthOfYear, dayOfMonth);
            // 28800000 ms is 8 × 3600 × 1000. A start of 09:00 gives an end of 17:00, and a start
            // of 20:00 gives 04:00 on the next day.
            if (view.getId() == R.id.datePicker1) {
                mBinding.setStart(getTime());
                // in day mode the end follows the start by eight hours
                if (mBinding.getIsDay())
                    mBinding.setEnd(getTime(mCalendar.getTimeInMillis() + 28800000L));
            } else mBinding.setEnd(getTime());
        }
    };

    private TimePicker.OnTimeChangedListener mOnTimeChangedListener = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            // Only hour and minute change on the shared calendar, keeping the date last loaded or
            // picked.
            mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mCalendar.set(Calendar.MINUTE, minute);
            if (view.getId() == R.id.timePicker1) {
                mBinding.setStart(getTime());
                // in day mode the end follows the start by eight hours
                if (mBinding.getIsDay())
                    mBinding.setEnd(getTime(mCalendar.getTimeInMillis() + 28800000L));
            } else {
                // The end picker writes only the end, so day mode never pulls the start back.
                mBinding.setEnd(getTime());
            }
        }
    };

}
