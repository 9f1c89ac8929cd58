/*
 * Builds a car-use request from start and end date-times chosen in two expandable picker panels, a
 * receiver picked in the contacts ListActivity, and a description. send submits them through
 * ElectronFlowHelper. Both panels share one Calendar, mCalendar. Opening a panel loads the
 * calendar from that panel's field and hides the other panel. The date and time listeners write
 * the calendar back into the start or end string, and these strings are parsed back to
 * milliseconds whenever needed.
 */
package com.bririzo.ecloundmome_te.view.ui.electron.car;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.ScreenUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.control.utils.ViewUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityUseCarBinding;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.communicate.contacts.ListActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.ElectronFlowHelper;

import java.util.Calendar;

public class UseCarActivity extends BaseActivity {
    ActivityUseCarBinding mBinding;
    Calendar mCalendar;
    ElectronFlowHelper mHelper;
    Contact mAccept;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_use_car);
        initViews();
    }

    private void initViews() {
        mHelper = new ElectronFlowHelper(this);
        mBinding.setTitle("用车申请");
        mBinding.setName(MyApplication.getTeacher().getNickname()+" 用车申请 "+ StringUtils.format(System.currentTimeMillis(),"yyyy-MM-dd"));
        mBinding.timePicker1.setIs24HourView(true);
        mBinding.timePicker2.setIs24HourView(true);
        mCalendar = Calendar.getInstance();
        // Start and end both begin at the current time. send therefore rejects the form until the
        // end is moved past the start.
        mBinding.setStart(getTime());
        mBinding.setEnd(getTime());
        mBinding.timePicker1.setOnTimeChangedListener(mOnTimeChangedListener);
        mBinding.timePicker2.setOnTimeChangedListener(mOnTimeChangedListener);
        // Date pickers are sized to 54% of the screen width and time pickers to 36%.
        ViewUtils.changeDatePickerSize(mBinding.datePicker1,(int)(1f* ScreenUtils.getScreenWidth(this)*0.54));
        ViewUtils.changeTimePickerSize(mBinding.timePicker1,(int)(1f*ScreenUtils.getScreenWidth(this)*0.36));
        ViewUtils.changeDatePickerSize(mBinding.datePicker2,(int)(1f*ScreenUtils.getScreenWidth(this)*0.54));
        ViewUtils.changeTimePickerSize(mBinding.timePicker2,(int)(1f*ScreenUtils.getScreenWidth(this)*0.36));
    }

    public void startDate(View v){
        if (mBinding.date1.getVisibility()==View.VISIBLE){
            mBinding.date1.setVisibility(View.GONE);
        }else {
            // The other panel is hidden because both panels share mCalendar. If it stayed open,
            // its listeners would write this panel's date into the other field.
            mBinding.date2.setVisibility(View.GONE);
            // The calendar is loaded from the current start string, so the picker opens on it and
            // a date change keeps the hour and minute shown.
            mCalendar.setTimeInMillis(getTime(mBinding.getStart()));
            mBinding.datePicker1.init(mCalendar.get(Calendar.YEAR),mCalendar.get(Calendar.MONTH),mCalendar.get(Calendar.DAY_OF_MONTH),mOnDateChangedListener);
            mBinding.timePicker1.setCurrentHour(mCalendar.get(Calendar.HOUR_OF_DAY));
            mBinding.timePicker1.setCurrentMinute(mCalendar.get(Calendar.MINUTE));
            mBinding.date1.setVisibility(View.VISIBLE);
        }
    }

    public void endDate(View v){
        if (mBinding.date2.getVisibility()==View.VISIBLE){
            mBinding.date2.setVisibility(View.GONE);
        }else {
            mBinding.date1.setVisibility(View.GONE);
            mCalendar.setTimeInMillis(getTime(mBinding.getEnd()));
            mBinding.datePicker2.init(mCalendar.get(Calendar.YEAR),mCalendar.get(Calendar.MONTH),mCalendar.get(Calendar.DAY_OF_MONTH),mOnDateChangedListener);
            mBinding.timePicker2.setCurrentHour(mCalendar.get(Calendar.HOUR_OF_DAY));
            mBinding.timePicker2.setCurrentMinute(mCalendar.get(Calendar.MINUTE));
            mBinding.date2.setVisibility(View.VISIBLE);
        }
    }

    public void cancel(View v){
        // Cancel resets the field to the current time, not to the value it had before the panel
        // opened.
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        if (v.getId()==R.id.cancel_1){
            mBinding.date1.setVisibility(View.GONE);
            mBinding.setStart(getTime());
        }else {
            mBinding.date2.setVisibility(View.GONE);
            mBinding.setEnd(getTime());
        }
    }

    private String getTime(){
        return getTime(mCalendar.getTimeInMillis());
    }

    private String getTime(long l){
        // The two spaces between date and time must match the pattern in getTime(String).
        // Otherwise the strings read back in startDate, endDate and send would not match the
        // pattern.
        return StringUtils.format(l,"yyyy-MM-dd  HH:mm");
    }

    private long getTime(String date){
        return StringUtils.getTime(date,"yyyy-MM-dd  HH:mm");
    }

    public void chooseTo(View v){
        startActivityForResult(new Intent(this,ListActivity.class),1);
    }

    public void conform(View v){
        // Confirm only closes the panel, because the listeners have already written the chosen
        // value.
        if (v.getId()==R.id.conform_1){
            mBinding.date1.setVisibility(View.GONE);
        }else {
            mBinding.date2.setVisibility(View.GONE);
        }
    }

    public void power(View v){
        // Toggles day mode, in which changing the start time also moves the end time.
        mBinding.setIsDay(!mBinding.getIsDay());
    }

    public void send(View v){
        if (mAccept==null){
            showToast("请选择接收人");
        }else if (getTime(mBinding.getStart())>=getTime(mBinding.getEnd())){
            showToast("你的用车开始时间比结束时间更晚，请重新填写时间");
        }else {
            mHelper.addUserCarEvent(mBinding.desc.getText().toString(),getTime(mBinding.getStart()),getTime(mBinding.getEnd()),mAccept.getId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode==RESULT_OK&&requestCode==1){
            // Request code 1 is the contact chooser started in chooseTo. Its "contact" extra
            // becomes the receiver whose id send submits.
            mAccept = (Contact) data.getSerializableExtra("contact");
            mBinding.setAccept(mAccept.getName());
        }
    }

    private DatePicker.OnDateChangedListener mOnDateChangedListener = new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // set(year, month, day) leaves the hour and minute as they were when the panel
                    // opened, so only the date part of the field changes.
                    mCalendar.set(year,monthOfYear,dayOfMonth);
                    if (view.getId()==R.id.datePicker1){
                        mBinding.setStart(getTime());
                    }else {
                        mBinding.setEnd(getTime());
                    }
                }
            };

    private TimePicker.OnTimeChangedListener mOnTimeChangedListener = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            // Only the hour and minute change; the date stays the one mCalendar holds for the open
            // panel.
            mCalendar.set(Calendar.HOUR_OF_DAY,hourOfDay);
            mCalendar.set(Calendar.MINUTE,minute);
            if (view.getId()==R.id.timePicker1){
                mBinding.setStart(getTime());
                // In day mode the end time follows the start time by eight hours
                if (mBinding.getIsDay()){
                    // For example, a start of 20:00 gives an end of 04:00 on the next day. This
                    // runs only on time changes, so changing only the start date leaves the end as
                    // it was.
                    mBinding.setEnd(getTime(mCalendar.getTimeInMillis()+DateUtils.HOUR_IN_MILLIS*8));
                }
            }else {
                mBinding.setEnd(getTime());
            }
        }
    };

    @Override
    public void flush(String service, int status, Object... params) {
        if (status==1){
            showToast("提交成功");
            finish();
        }else if (status==-1){
            showToast("提交失败");
        }
    }
}
