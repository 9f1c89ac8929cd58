/*
 * Shows one leave request, taken from the "event" extra, with its start, end and remark. The
 * activity closes when the event is missing. Times use the "yyyy-MM-dd HH:mm" pattern with a
 * single space, so these strings do not parse with the leave request screen's two-space pattern.
 * Both time pickers share one listener, which rebuilds the calendar from the event's own start or
 * end before applying the picked hour and minute. Cancel puts back the event's value for that
 * side, and confirm only hides the panel.
 */
package com.bririzo.ecloundmome_te.view.ui.electron.leave;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityLeaveEventDetailBinding;
import com.bririzo.ecloundmome_te.model.electron.LeaveEvent;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;

import java.util.Calendar;

public class LeaveEventDetailActivity extends BaseActivity {

    ActivityLeaveEventDetailBinding mBinding;
    Calendar mCalendar;
    LeaveEvent mEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_leave_event_detail);
        initViews();
    }

    private void initViews(){
        mBinding.setTitle("事项详情");
        // A missing event leads to finish(), and mCalendar then stays null, so handlers that use
        // it must not run for such a screen.
        mEvent = (LeaveEvent) getIntent().getSerializableExtra("event");
        if(mEvent != null) {
            mCalendar = Calendar.getInstance();
            mBinding.setEvent(mEvent);
            mBinding.setStart(getTime(mEvent.getStartDate()));
            mBinding.setEnd(getTime(mEvent.getEndDate()));
            mBinding.timePicker1.setOnTimeChangedListener(mOnTimeChangedListener);
            mBinding.timePicker1.setIs24HourView(true);
            mBinding.timePicker2.setOnTimeChangedListener(mOnTimeChangedListener);
            mBinding.timePicker2.setIs24HourView(true);
            // Empty marks show the "no remark" placeholder, and other marks get a label prefix.
            mBinding.setRemark(StringUtils.isEmpty(mEvent.getDealWithMarks())?"无备注":"备注："+mEvent.getDealWithMarks());
        }else {
            finish();
        }
    }

    public void startDate(View v){

    }

    public void endDate(View v){

    }

    public void cancel(View v){
        // Cancel restores the event's own start or end.
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        // cancel_1 restores the start, and any other view restores the end.
        if(v.getId() == R.id.cancel_1) {
            mBinding.date1.setVisibility(View.GONE);
            mBinding.setStart(getTime(mEvent.getStartDate()));
        }else{
            mBinding.date2.setVisibility(View.GONE);
            mBinding.setEnd(getTime(mEvent.getEndDate()));
        }
    }

    /**
     * Formats whatever the shared calendar holds at that moment, which the listeners have just
     * set.
     */
    private String getTime(){
        return StringUtils.format(mCalendar.getTimeInMillis(),"yyyy-MM-dd HH:mm");
    }

    private String getTime(long time){
        return StringUtils.format(time,"yyyy-MM-dd HH:mm");
    }

    private long getTime(String mTime){
        return StringUtils.getTime(mTime,"yyyy-MM-dd HH:mm");
    }

    /**
     * Only hides a panel, because the listeners have already written the values to the binding.
     */
    public void conform(View v){
        if(v.getId() == R.id.conform_1){
            mBinding.date1.setVisibility(View.GONE);
        }else{
            mBinding.date2.setVisibility(View.GONE);
        }

    }

    private DatePicker.OnDateChangedListener mOnDateChangedListener = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Keeps the calendar's hour and minute and replaces only the date.
            mCalendar.set(year,monthOfYear,dayOfMonth);
            if(view.getId() == R.id.datePicker1) mBinding.setStart(getTime());
            else mBinding.setEnd(getTime());
        }
    };

    private TimePicker.OnTimeChangedListener mOnTimeChangedListener = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            // mCalendar is reloaded from the event's own start or end, so the time combines with
            // that date.
            mCalendar.setTimeInMillis(view.getId() == R.id.timePicker1 ? mEvent.getStartDate() : mEvent.getEndDate());
            // For example, picking 18:30 on the second picker makes the end show the event's end
            // date at 18:30, whatever time was picked before.
            mCalendar.set(Calendar.HOUR_OF_DAY,hourOfDay);
            mCalendar.set(Calendar.MINUTE,minute);
            // The first picker updates the start, and the other picker updates the end.
            if(view.getId() == R.id.timePicker1) {
                mBinding.setStart(getTime());
            }else{
                mBinding.setEnd(getTime());
            }
        }
    };
}
