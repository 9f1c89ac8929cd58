/*
 * Builds and submits a new classroom-use request. The user picks a start and an end through two
 * inline date/time panels and a recipient from the contacts ListActivity. send then passes the
 * description, both times as milliseconds and the recipient id to ElectronFlowHelper.addRoomEvent.
 * Start and end live as formatted text in the binding, while a single Calendar is shared by both
 * panels, so opening a panel first reloads that Calendar from its text before any picker edits it.
 */
package com.bririzo.ecloundmome_te.view.ui.electron.room;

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
import com.bririzo.ecloundmome_te.databinding.ActivityUseRoomBinding;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.communicate.contacts.ListActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.ElectronFlowHelper;

import java.util.Calendar;

public class UseRoomActivity extends BaseActivity {

    ActivityUseRoomBinding mBinding;
    ElectronFlowHelper mHelper;
    /**
     * Set from the contacts result; send refuses to submit while it is null.
     */
    Contact mAccept;
    /**
     * Scratch calendar shared by both panels and all picker listeners; its value only reflects the
     * panel opened or changed last.
     */
    Calendar mCalendar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_use_room);
        initViews();
    }

    private void initViews() {
        mHelper = new ElectronFlowHelper(this);
        mBinding.setTitle("教室使用申请");
        mBinding.setName(MyApplication.getTeacher().getNickname() + "的教室使用申请 " + StringUtils
                .format(System.currentTimeMillis(), "yyyy-MM-dd"));

        mBinding.timePicker1.setIs24HourView(true);
        mBinding.timePicker2.setIs24HourView(true);

        // Both fields start at the current minute, so start equals end and send rejects the
        // request until one of them changes.
        mCalendar = Calendar.getInstance();
        mBinding.setStart(getTime());
        mBinding.setEnd(getTime());

        // The time listeners are attached once here, while the date listener is attached by
        // datePicker init each time a panel opens.
        mBinding.timePicker1.setOnTimeChangedListener(mOnTimeChangedListener);
        mBinding.timePicker2.setOnTimeChangedListener(mOnTimeChangedListener);

        // The date picker gets 54% and the time picker 36% of the screen width, truncated by the
        // cast; on a 1080-pixel screen that is 583 and 388 pixels.
        ViewUtils.changeDatePickerSize(mBinding.datePicker1, (int) (ScreenUtils.getScreenWidth(this) * 0.54));
        ViewUtils.changeTimePickerSize(mBinding.timePicker1, (int) (ScreenUtils.getScreenWidth(this) * 0.36));

        ViewUtils.changeDatePickerSize(mBinding.datePicker2, (int) (ScreenUtils.getScreenWidth(this) * 0.54));
        ViewUtils.changeTimePickerSize(mBinding.timePicker2, (int) (ScreenUtils.getScreenWidth(this) * 0.36));
    }

    public void startDate(View v) {
        // A second tap closes the open panel; otherwise the other panel is hidden so that only one
        // panel edits mCalendar at a time.
        if (mBinding.date1.getVisibility() == View.VISIBLE)
            mBinding.date1.setVisibility(View.GONE);
        else {
            mBinding.date2.setVisibility(View.GONE);
            // Loads the calendar from the start text so that picker changes build on the shown
            // value rather than on what the other panel left behind.
            mCalendar.setTimeInMillis(getTime(mBinding.getStart()));
            mBinding.datePicker1.init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar
                    .MONTH), mCalendar.get(Calendar.DATE), mOnDateChangedListener);
            mBinding.timePicker1.setCurrentHour(mCalendar.get(Calendar.HOUR_OF_DAY));
            mBinding.timePicker1.setCurrentMinute(mCalendar.get(Calendar.MINUTE));
            mBinding.date1.setVisibility(View.VISIBLE);
        }
    }

    public void endDate(View v) {
        if (mBinding.date2.getVisibility() == View.VISIBLE)
            mBinding.date2.setVisibility(View.GONE);
        else {
            mBinding.date1.setVisibility(View.GONE);
            // Same reload as for the start, but from the end text.
            mCalendar.setTimeInMillis(getTime(mBinding.getEnd()));
            mBinding.datePicker2.init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar
                    .MONTH), mCalendar.get(Calendar.DATE), mOnDateChangedListener);
            mBinding.timePicker2.setCurrentHour(mCalendar.get(Calendar.HOUR_OF_DAY));
            mBinding.timePicker2.setCurrentMinute(mCalendar.get(Calendar.MINUTE));
            mBinding.date2.setVisibility(View.VISIBLE);
        }
    }

    public void cancel(View v) {
        // Cancel does not restore the value from before the panel opened; it resets that field to
        // the current time.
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
     * The pattern has two spaces between date and time, and it must stay identical to the parse
     * pattern below, or the bound text will not round-trip.
     */
    private String getTime(long time) {
        return StringUtils.format(time, "yyyy-MM-dd  HH:mm");
    }

    private long getTime(String mTime) {
        return StringUtils.getTime(mTime, "yyyy-MM-dd  HH:mm");
    }

    public void chooseTo(View v) {
        startActivityForResult(new Intent(this, ListActivity.class), 1);
    }

    public void conform(View v) {
        // Confirm only hides the panel, because every picker change has already written its field.
        if (v.getId() == R.id.conform_1)
            mBinding.date1.setVisibility(View.GONE);
        else
            mBinding.date2.setVisibility(View.GONE);
    }

    public void power(View v) {
        // Whole-day mode only affects changes to the start time; date changes and end-time changes
        // ignore it.
        mBinding.setIsDay(!mBinding.getIsDay());
    }

    public void send(View v) {
        // The recipient is checked before the times, so a missing recipient is reported first even
        // when the times are also wrong.
        if (mAccept == null)
            showToast("请选择接收人");
        else if (getTime(mBinding.getStart()) >= getTime(mBinding.getEnd()))
            showToast("您教室使用的开始时间比结束时间更晚，请重新填写时间");
        else
            mHelper.addRoomEvent(mBinding.desc.getText().toString(), getTime(mBinding.getStart()), getTime(mBinding.getEnd()), mAccept.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from chooseTo; the chosen contact arrives in the "contact" extra.
        if (resultCode == -1 && requestCode == 1) {
            mAccept = (Contact) data.getSerializableExtra("contact");
            mBinding.setAccept(mAccept.getName());
        }
    }

    private DatePicker.OnDateChangedListener mOnDateChangedListener = new DatePicker
            .OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Only year, month and day change, and hour and minute keep what the open panel
            // loaded; month is zero-based here, as in Calendar.
            mCalendar.set(year, monthOfYear, dayOfMonth);
            if (view.getId() == R.id.datePicker1)
                mBinding.setStart(getTime());
            else
                mBinding.setEnd(getTime());
        }
    };

    private TimePicker.OnTimeChangedListener mOnTimeChangedListener = new TimePicker
            .OnTimeChangedListener() {

        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            // The date already in the calendar is kept, and only hour and minute are replaced.
            mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mCalendar.set(Calendar.MINUTE, minute);
            if (view.getId() == R.id.timePicker1) {
                mBinding.setStart(getTime());
                // Whole-day mode: the end follows the start by eight hours
                if (mBinding.getIsDay())
                    mBinding.setEnd(getTime(mCalendar.getTimeInMillis() + 8 * 60 * 60 * 1000));
            } else
                mBinding.setEnd(getTime());
        }
    };

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // Status 1 closes the screen after a success toast, -1 shows a failure toast, and any
        // other status is ignored.
        if (status == 1) {
            showToast("提交成功");
            finish();
        } else if (status == -1)
            showToast("提交失败");
    }
}
