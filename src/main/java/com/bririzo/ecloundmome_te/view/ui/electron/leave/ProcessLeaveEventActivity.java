/*
 * Lets a reviewer approve or reject a leave request that arrives in the intent extra "event",
 * showing its start and end as "yyyy-MM-dd HH:mm" strings that the reviewer can adjust. The date
 * and time listeners both write into one shared Calendar and then push the formatted value into
 * the binding's start or end, chosen by which picker fired. Approve and reject both go through
 * send to ElectronFlowHelper.addEventResult. flush then reacts to the reported status, closing the
 * screen on 1.
 */
package com.bririzo.ecloundmome_te.view.ui.electron.leave;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.obletra.bind.BindString;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityProcessLeaveEventBinding;
import com.bririzo.ecloundmome_te.model.electron.LeaveEvent;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.ElectronFlowHelper;

import java.util.Calendar;

public class ProcessLeaveEventActivity extends BaseActivity {
    ActivityProcessLeaveEventBinding mBinding;
    /**
     * A single Calendar shared by both listeners and cancel, so each edit overwrites whatever the
     * previous one left in it.
     */
    Calendar mCalendar;
    LeaveEvent mEvent;
    ElectronFlowHelper mHelper;
    BindString mRemark;

    private DatePicker.OnDateChangedListener mOnDateChangedListener = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Only year, month and day change, so the calendar keeps whatever hour and minute it
            // last held. monthOfYear is zero-based, as both DatePicker and Calendar use it, so 0
            // means January.
            mCalendar.set(year, monthOfYear, dayOfMonth);
            // datePicker1 updates the start; any other picker id updates the end.
            if(view.getId() == R.id.datePicker1) {
                mBinding.setStart(getTime());
            } else {
                mBinding.setEnd(getTime());
            }
        }
    };

    private TimePicker.OnTimeChangedListener mOnTimeChangedListener = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            // Only hour and minute change here. The date part is taken from the value currently
            // shown for the matching start or end.
            mCalendar.setTimeInMillis(getTime(view.getId() == R.id.timePicker1 ? mBinding.getStart() : mBinding.getEnd()));
            // For example, if the start shows "… 08:00" and the user picks 14:30, the calendar is
            // loaded from that string, its hour and minute become 14 and 30, and the start then
            // shows "… 14:30". Seconds stay 0 because the parsed pattern has none.
            mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mCalendar.set(Calendar.MINUTE, minute);
            if(view.getId() == R.id.timePicker1) {
                mBinding.setStart(getTime());
            } else {
                mBinding.setEnd(getTime());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_process_leave_event);
        initViews(getIntent());
    }

    /**
     * Runs from onCreate and again from onNewIntent, replacing the helper, the remark and the
     * event each time, so text typed into an earlier remark is dropped. The calendar is created
     * and the time pickers are wired only when an event is present.
     */
    private void initViews(Intent mIntent) {
        mHelper = new ElectronFlowHelper(this);
        mBinding.setTitle("请假事项处理");
        mRemark = new BindString();
        mBinding.setRemark(mRemark);
        mEvent = (LeaveEvent) mIntent.getSerializableExtra("event");
        if (mEvent != null) {
            mCalendar = Calendar.getInstance();
            mBinding.setEvent(mEvent);
            // Each date string is parsed and then formatted again with the same pattern, so the
            // screen always shows minute precision.
            mBinding.setStart(getTime(mEvent.getStartDate()));
            mBinding.setEnd(getTime(mEvent.getEndDate()));
            mBinding.timePicker1.setOnTimeChangedListener(mOnTimeChangedListener);
            mBinding.timePicker1.setIs24HourView(true);
            mBinding.timePicker2.setOnTimeChangedListener(mOnTimeChangedListener);
            mBinding.timePicker2.setIs24HourView(true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            initViews(intent);
        }
    }

    public void startDate(View v) {
    }

    public void endDate(View v) {
    }

    /**
     * Resets the shared calendar to now, hides the matching date panel, and restores the event's
     * own start for cancel_1 or its own end otherwise.
     */
    public void cancel(View v) {
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        if (v.getId() == R.id.cancel_1) {
            mBinding.date1.setVisibility(View.GONE);
            mBinding.setStart(getTime(mEvent.getStartDate()));
        } else {
            mBinding.date2.setVisibility(View.GONE);
            mBinding.setEnd(getTime(mEvent.getEndDate()));
        }
    }

    /**
     * The three getTime overloads share one pattern: this one formats the shared calendar, the
     * long version formats a timestamp, and the String version parses back to milliseconds.
     */
    private String getTime() {
        return getTime(mCalendar.getTimeInMillis());
    }

    private String getTime(long time) {
        return StringUtils.format(time, "yyyy-MM-dd HH:mm");
    }

    private long getTime(String mTime) {
        return StringUtils.getTime(mTime, "yyyy-MM-dd HH:mm");
    }

    public void next(View v) {
        System.out.println("desc:" + mBinding.getBackReason.getText().toString());
    }

    public void noAgree(View v) {
        send("不通过");
    }

    public void agree(View v) {
        send("通过");
    }

    /**
     * Any status other than 1 keeps the screen open, so the reviewer can tap again.
     */
    @Override
    public void flush(String service, int status, Object... mObjects) {
        if (status == 1) {
            showToast("审批成功");
            finish();
        } else {
            showToast("提交审核结果失败");
        }
    }

    /**
     * The result is the fixed label passed in by agree or noAgree. The remark is read at tap time
     * from the BindString bound to the layout. Only the type, id, result and remark are passed.
     */
    private void send(String result) {
        mHelper.addEventResult(mEvent.getType(), mEvent.getId(), result, mRemark.get());
    }
}
