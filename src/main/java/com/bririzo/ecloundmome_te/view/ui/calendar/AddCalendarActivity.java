/*
 * Lets the user compose one schedule entry: the date and time pickers write into a shared
 * Calendar, and each change reformats the shown time through setTime. Title and content come from
 * bound strings. Repeat and reminder are picked from string-array lists in one reused popup, where
 * mType tells the shared item click which field to update. Tapping right checks the title, fills a
 * BasicCalendar with defaults for untouched choices and passes it to CalendarHelper; flush closes
 * the screen when it gets status 1.
 */
package com.bririzo.ecloundmome_te.view.ui.calendar;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TimePicker;

import com.obletra.bind.BindString;
import com.obletra.recyclercalendar.BasicCalendar;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.ScreenUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.control.utils.ViewUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityAddCalendarBinding;
import com.bririzo.ecloundmome_te.databinding.DefaultWheelItemBinding;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AddCalendarActivity extends BaseActivity {

    ActivityAddCalendarBinding mBinding;
    /**
     * Holds the chosen moment; both picker listeners write into it, and setTime and right read
     * from it.
     */
    Calendar mCalendar;
    CalendarHelper mHelper;
    BindString mTitle;
    BindString mContent;
    /**
     * Collects the repeat and reminder codes as popup items are picked; right adds the rest of the
     * entry.
     */
    BasicCalendar mBasicCalendar;

    List<String> mList;
    PopupWindow mPopupWindow;
    BaseAdapter mAdapter;
    /**
     * 0 while the popup lists repeat options and 1 while it lists reminder options; the item click
     * reads it to route the choice.
     */
    private int mType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_calendar);
        mCalendar = Calendar.getInstance();
        initViews();

    }

    private void initViews() {
        mHelper = new CalendarHelper(this);


        // Seeds the date picker with today. The time picker below is seeded from the same
        // Calendar, so the seconds and milliseconds of the moment of creation stay until the time
        // is changed.
        mBinding.datePicker.init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH), mOnDateChangedListener);

        //绑定TimePicker
        mBinding.timePicker.setIs24HourView(true);
        mBinding.timePicker.setCurrentHour(mCalendar.get(Calendar.HOUR_OF_DAY));
        mBinding.timePicker.setCurrentMinute(mCalendar.get(Calendar.MINUTE));
        mBinding.timePicker.setOnTimeChangedListener(mOnTimeChangedListener);

        mTitle = new BindString();
        mBinding.setTitle(mTitle);
        mContent = new BindString();
        mBinding.setContent(mContent);

        // The shown defaults are index 1 of alertTime and index 0 of repeatAlert, which match the
        // codes 101 and 100 that right fills in when the popup is never used.
        mBinding.setReminder(getResources().getStringArray(R.array.alertTime)[1]);
        mBinding.setRepeat(getResources().getStringArray(R.array.repeatAlert)[0]);

        mBasicCalendar = new BasicCalendar();

        // The date picker gets 54% and the time picker 36% of the screen width, truncated by the
        // int cast, e.g. 388 and 259 px on a 720 px wide screen.
        ViewUtils.changeDatePickerSize(mBinding.datePicker, (int) (ScreenUtils.getScreenWidth(this) * 0.54));
        ViewUtils.changeTimePickerSize(mBinding.timePicker, (int) (ScreenUtils.getScreenWidth(this) * 0.36));
        setTime();


    }

    private DatePicker.OnDateChangedListener mOnDateChangedListener = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Only the date fields change, so the hour and minute already chosen are kept.
            mCalendar.set(year, monthOfYear, dayOfMonth);
            setTime();
        }
    };

    private TimePicker.OnTimeChangedListener mOnTimeChangedListener = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mCalendar.set(Calendar.MINUTE, minute);
            // Seconds and milliseconds are zeroed so the stored start time falls exactly on the
            // picked minute.
            mCalendar.set(Calendar.SECOND, 0);
            mCalendar.set(Calendar.MILLISECOND, 0);
            setTime();
        }
    };

    /**
     * Maps Calendar.DAY_OF_WEEK (1 is Sunday, 7 is Saturday) to its Chinese weekday name; any
     * other value returns null.
     */
    public String getDayOfWeek(int dayOfWeek) {
        String day = null;
        switch (dayOfWeek) {
            case 1:
                day = "星期天";

                break;
            case 2:
                day = "星期一";

                break;
            case 3:
                day = "星期二";

                break;
            case 4:
                day = "星期三";

                break;
            case 5:
                day = "星期四";

                break;
            case 6:
                day = "星期五";

                break;
            case 7:
                day = "星期六";

                break;
        }

        return day;
    }

    public void setTime() {
        String time = StringUtils.format(mCalendar.getTimeInMillis(), "yyyy年MM月dd日 HH:mm");
        // The date part "yyyy年MM月dd日" is 11 characters long, so the weekday name goes between the
        // date and " HH:mm", giving "yyyy年MM月dd日星期一 HH:mm" on a Monday.
        time = time.substring(0, 11) + getDayOfWeek(mCalendar.get(Calendar.DAY_OF_WEEK)) + time.substring(11);
        mBinding.setTime(time);
    }

    public void right(View mView) {
        // A title is required; empty content falls back to the title below.
        if (StringUtils.isEmpty(mTitle.get())) {
            showToast("请设置通知标题");
            return;
        }
        mBasicCalendar.setTitle(mTitle.get());
        mBasicCalendar.setStartTime(mCalendar.getTimeInMillis());
        mBasicCalendar.setContent(StringUtils.isEmpty(mContent.get()) ? mTitle.get() : mContent.get());
        // Codes are 100 plus the index of the picked item; if the popup was never used, 101 and
        // 100 match the defaults shown by initViews.
        if (StringUtils.isEmpty(mBasicCalendar.getAlertTime())) {
            mBasicCalendar.setAlertTime("101");
        }
        if (StringUtils.isEmpty(mBasicCalendar.getRepeatAlert())) {
            mBasicCalendar.setRepeatAlert("100");
        }
        // The screen is closed only by flush on status 1, so after any other status the form stays
        // filled in.
        mHelper.addCalendar(mBasicCalendar,1,
                MyApplication.getTeacher().getId());
    }

    public void repeat(View mView) {
        // Setting mType before the popup opens decides which field a tapped item updates.
        mType = 0;
        mList = Arrays.asList(getResources().getStringArray(R.array.repeatAlert));
        showPopupWindow(mView);
    }

    public void alter(View mView) {
        mType = 1;
        mList = Arrays.asList(getResources().getStringArray(R.array.alertTime));
        showPopupWindow(mView);
    }

    /**
     * The popup and its adapter are built once, with whichever list was set first; later calls
     * only swap the adapter's list, so both buttons share one popup.
     */
    private void showPopupWindow(View mView) {
        if (mPopupWindow == null) {
            mPopupWindow = ViewUtils.initPopupWindow(this, mAdapter = new BaseAdapter<String, ViewHolder>(this, mList) {
                @Override
                public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new ViewHolder(LayoutInflater.from(AddCalendarActivity.this).inflate(R.layout.default_wheel_item, parent, false));
                }
            });
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mBinding.alpha.setVisibility(View.GONE);
                }
            });
        } else {
            mAdapter.setList(mList);
        }

        // The popup's top is set to the view's top minus the popup height, so it opens just above
        // the tapped view; the dimming overlay shown here is hidden again by the dismiss listener.
        int[] location = new int[2];
        mView.getLocationOnScreen(location);
        mBinding.alpha.setVisibility(View.VISIBLE);
        mPopupWindow.showAtLocation(mView, Gravity.NO_GRAVITY, location[0], location[1] - mPopupWindow.getHeight());
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        if (status == 1) {
            showToast("添加日程成功");
            finish();
        }
    }

    private class ViewHolder extends BaseHolder<String> {

        /**
         * Shadows the activity's binding, so the activity's own binding is reached through
         * AddCalendarActivity.this.
         */
        DefaultWheelItemBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void bind(final String mS, int position) {
            mBinding.setText(mS);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    if (mType == 0) {
                        AddCalendarActivity.this.mBinding.setRepeat(mS);
                        // The code is 100 plus the text's position in the current list, e.g. the
                        // third item gives 102; indexOf returns the first match, so repeated texts
                        // would share one code.
                        mBasicCalendar.setRepeatAlert(100 + mList.indexOf(mS) + "");
                    } else if (mType == 1) {
                        AddCalendarActivity.this.mBinding.setReminder(mS);
                        mBasicCalendar.setAlertTime(100 + mList.indexOf(mS) + "");
                    }
                }
            });
        }
    }
}
