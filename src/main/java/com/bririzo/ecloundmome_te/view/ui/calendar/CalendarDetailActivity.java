/*
 * Shows one calendar entry, passed in the launching intent as a serializable "data" extra, and
 * lets the user edit it in place. The right-hand button toggles edit mode. Entering it reveals the
 * text editors and the date/time pickers, but only for entries of type 1. Leaving it copies the
 * bound title and content, any confirmed time, and the picked repeat and reminder texts back into
 * the entry, then submits it through CalendarHelper. Repeat and reminder are stored as strings
 * holding an array index plus 100, and one popup list, reused for both, writes its pick to
 * whichever field mType names. Pressing back while editing discards the edits instead of closing
 * the screen.
 */
package com.bririzo.ecloundmome_te.view.ui.calendar;

import android.content.Intent;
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
import com.bririzo.ecloundmome_te.databinding.ActivityCalendarDetailBinding;
import com.bririzo.ecloundmome_te.databinding.DefaultWheelItemBinding;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class CalendarDetailActivity extends BaseActivity {

    ActivityCalendarDetailBinding mBinding;

    PopupWindow mPopupWindow;

    BaseAdapter mAdapter;

    /**
     * Flipped by right() and cleared by onBackPressed; repeat() and alter() open the popup only
     * while it is true.
     */
    private boolean mIsEditMode = false;

    /**
     * Display texts from the repeatAlert and alertTime resource arrays; a stored code equals a
     * text's position in its list plus 100.
     */
    private List<String> mRepeatList;
    private List<String> mAlterList;
    /**
     * Bound title and content texts: the editors change them, a save copies them into
     * mBasicCalendar, and a back press resets them from it.
     */
    private BindString mTitle;
    private BindString mContent;

    /**
     * Created on the first save and reused for later saves.
     */
    private CalendarHelper mHelper;

    /**
     * The entry being shown; a save mutates this same object before sending it.
     */
    private BasicCalendar mBasicCalendar;

    /**
     * Shared working calendar: getTimeString sets it to each instant it formats, the picker
     * listeners update it, and conform() reads it.
     */
    private Calendar mCalendar;

    /**
     * Tells the popup's row click which field to fill: 0 sets the repeat text, 1 the reminder
     * text.
     */
    private int mType = 0;

    /**
     * Time recorded by conform(), or 0 when none is pending; a save of a type 1 entry applies it
     * only when it is nonzero.
     */
    private long mChangeTime;

    /**
     * Sets only the date fields, so the picked hour and minute survive; the label is then
     * reformatted from the same instant.
     */
    private DatePicker.OnDateChangedListener mOnDateChangedListener = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mCalendar.set(year, monthOfYear, dayOfMonth);
            mBinding.setTime(getTimeString(mCalendar.getTimeInMillis()));
        }
    };

    /**
     * Sets only hour and minute, so the picked date survives, then refreshes the shown time.
     */
    private TimePicker.OnTimeChangedListener mOnTimeChangedListener = new TimePicker
            .OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mCalendar.set(Calendar.MINUTE, minute);
            mBinding.setTime(getTimeString(mCalendar.getTimeInMillis()));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_calendar_detail);
        initViews(getIntent());
    }

    private void initViews(Intent intent) {
        if (intent == null) {
            finish();
            return;
        }
        mTitle = new BindString();
        mContent = new BindString();
        mBinding.setToastTitle(mTitle);
        mBinding.setContent(mContent);
        // A missing extra closes the screen before any field of the entry is read.
        mBasicCalendar = (BasicCalendar) intent.getSerializableExtra("data");
        if (mBasicCalendar == null) {
            finish();
            return;
        }
        setTitle(mBasicCalendar.getType());
        mBinding.setRight("编辑");
        // getTimeString moves mCalendar to the time it formats. After the lines below, mCalendar
        // holds the entry's start time, which the pickers then show.
        mCalendar = Calendar.getInstance();
        mBinding.setType(mBasicCalendar.getType());
        mBinding.setEndTime(getTimeString(mBasicCalendar.getEndTime()));
        mTitle.set(mBasicCalendar.getTitle());
        mContent.set(mBasicCalendar.getContent());
        mTitle.set(mBasicCalendar.getTitle());
        mContent.set(mBasicCalendar.getContent());
        mBinding.setTime(getTimeString(mBasicCalendar.getStartTime()));
        initTimeView();
        // Empty codes get defaults so the array lookups below have an index: "101" selects index 1
        // of alertTime, and "100" selects index 0 of repeatAlert.
        if (StringUtils.isEmpty(mBasicCalendar.getAlertTime())) {
            mBasicCalendar.setAlertTime("101");
        }
        if (StringUtils.isEmpty(mBasicCalendar.getRepeatAlert())) {
            mBasicCalendar.setRepeatAlert("100");
        }
        mRepeatList = Arrays.asList(getResources().getStringArray(R.array.repeatAlert));
        mAlterList = Arrays.asList(getResources().getStringArray(R.array.alertTime));
        // Code to text: for example, alert code "103" gives 103 − 100 = 3, the fourth entry of
        // alertTime.
        mBinding.setReminder(getResources().
                getStringArray(R.array.alertTime)[Integer.valueOf(mBasicCalendar.getAlertTime()) - 100]);
        mBinding.setRepeat(getResources().getStringArray(R.array.repeatAlert)[Integer.valueOf(mBasicCalendar.getRepeatAlert()) - 100]);
        // Pickers are sized from the screen width and truncated to int, for example 540 and 360 px
        // on a 1000 px wide screen.
        ViewUtils.changeDatePickerSize(mBinding.datePicker, (int) (ScreenUtils.getScreenWidth(this) * 0.54));
        ViewUtils.changeTimePickerSize(mBinding.timePicker, (int) (ScreenUtils.getScreenWidth(this) * 0.36));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            initViews(intent);
        }
    }

    @Override
    public void setTitle(int type) {
        switch (type) {
            case 1:
                mBinding.setTitle("日程详情");
                break;
            case 2:
                mBinding.setTitle("任务详情");
                break;
            case 3:
                mBinding.setTitle("通知详情");
                break;
            default:
                mBinding.setTitle("日程详情");
                break;
        }
    }

    private void initTimeView() {
        mBinding.datePicker.init(mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH),
                mOnDateChangedListener);
        mBinding.timePicker.setIs24HourView(true);
        mBinding.timePicker.setCurrentHour(mCalendar.get(Calendar.HOUR_OF_DAY));
        mBinding.timePicker.setCurrentMinute(mCalendar.get(Calendar.MINUTE));
        mBinding.timePicker.setOnTimeChangedListener(mOnTimeChangedListener);
    }

    /**
     * Maps a Calendar.DAY_OF_WEEK constant to its Chinese weekday name; any value outside the
     * seven constants returns null.
     */
    public String getDayOfWeek(int day) {
        String week = null;
        switch (day) {
            case Calendar.MONDAY:
                week = "星期一";
                break;
            case Calendar.TUESDAY:
                week = "星期二";
                break;
            case Calendar.WEDNESDAY:
                week = "星期三";
                break;
            case Calendar.THURSDAY:
                week = "星期四";
                break;
            case Calendar.FRIDAY:
                week = "星期五";
                break;
            case Calendar.SATURDAY:
                week = "星期六";
                break;
            case Calendar.SUNDAY:
                week = "星期天";
                break;
        }
        return week;
    }

    /**
     * Formats the instant with the year-month-day hour:minute pattern, then appends a space and
     * the weekday, which is read from mCalendar after it is set to the same instant.
     */
    public String getTimeString(long time) {
        String timeString = StringUtils.format(time, "yyyy年MM月dd日 HH:mm");
        mCalendar.setTimeInMillis(time);
        String week = getDayOfWeek(mCalendar.get(Calendar.DAY_OF_WEEK));
        return timeString + " " + week;
    }

    @Override
    public void onBack(View v) {
        super.onBack(v);
    }

    /**
     * Entering edit mode only relabels the button for types other than 1. Leaving it saves: title
     * and content are copied back, the texts are turned into codes, and the entry is sent with
     * actionType 0 and the current teacher's id.
     */
    public void right(View view) {
        mIsEditMode = !mIsEditMode;
        if (mIsEditMode) {
            mBinding.setRight("保存");
            if (mBasicCalendar.getType() == 1) {
                mBinding.titleEdit.setVisibility(View.VISIBLE);
                mBinding.titleText.setVisibility(View.GONE);
                mBinding.contentEdit.setVisibility(View.VISIBLE);
                mBinding.contentText.setVisibility(View.GONE);
            }
            if (mBasicCalendar.getType() == 1) {
                mBinding.timeLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mBinding.setRight("编辑");
            mBinding.titleEdit.setVisibility(View.GONE);
            mBinding.titleText.setVisibility(View.VISIBLE);
            mBinding.timeLayout.setVisibility(View.GONE);
            mBinding.contentEdit.setVisibility(View.GONE);
            mBinding.contentText.setVisibility(View.VISIBLE);
            mBasicCalendar.setTitle(mTitle.get());
            mBasicCalendar.setContent(mContent.get());
            // A confirmed time moves the entry, and both start and end take that same instant.
            if (mBasicCalendar.getType() == 1 && mChangeTime != 0) {
                mBasicCalendar.setStartTime(mChangeTime);
                mBasicCalendar.setEndTime(mChangeTime);
            }
            // Text to code, the reverse of the lookup in initViews: for example, the third repeat
            // text (index 2) is stored as "102".
            mBasicCalendar.setRepeatAlert("" + (mRepeatList.indexOf(mBinding.getRepeat()) + 100));
            mBasicCalendar.setAlertTime("" + (mAlterList.indexOf(mBinding.getReminder()) + 100));
            if (mHelper == null) {
                mHelper = new CalendarHelper(this);
            }
            mHelper.addCalendar(mBasicCalendar, 0, MyApplication.getTeacher().getId());
        }
    }


    public void repeat(View view) {
        if(mIsEditMode){
            // mType is set before the popup shows, so a row tapped in it fills the repeat field.
            mType = 0;
            showPopupWindow(view, mRepeatList);
        }
    }

    public void alter(View view) {
        if(mIsEditMode){
            mType = 1;
            showPopupWindow(view, mAlterList);
        }
    }

    /**
     * Drops the pending time and returns the pickers to the entry's saved start time.
     */
    public void cancel(View view) {
        mChangeTime = 0;
        mCalendar.setTimeInMillis(mBasicCalendar.getStartTime());
        initTimeView();
    }

    /**
     * Only records the pickers' current instant; the entry changes only when right() later leaves
     * edit mode.
     */
    public void conform(View view) {
        mChangeTime = mCalendar.getTimeInMillis();
    }

    /**
     * The popup and its adapter are built on the first call, and later calls swap the new list
     * into the same adapter. The popup is placed with its bottom at the top of the tapped view: a
     * view top at 800 and a popup height of 300 give y = 500. The dimming overlay shown here is
     * hidden again by the dismiss listener.
     */
    private void showPopupWindow(View view, List<String> data) {
        if (mPopupWindow == null) {
            mPopupWindow = ViewUtils.initPopupWindow(this,
                    mAdapter = new BaseAdapter<String, ViewHolder>(this, data) {
                        @Override
                        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                            return new ViewHolder(LayoutInflater.from(CalendarDetailActivity.this)
                                    .inflate(R.layout.default_wheel_item, parent, false));
                        }
                    });
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mBinding.alpha.setVisibility(View.GONE);
                }
            });
        } else {
            mAdapter.setList(data);
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        mBinding.alpha.setVisibility(View.VISIBLE);
        mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                location[0], (int) (location[1] - mPopupWindow.getHeight()));
    }

    @Override
    public void onBackPressed() {
        // Leaving edit mode this way saves nothing: the texts are reset from mBasicCalendar, and
        // reminder and repeat are looked up again from its stored codes.
        if (mIsEditMode) {
            mIsEditMode = false;
            mBinding.titleEdit.setVisibility(View.GONE);
            mBinding.titleText.setVisibility(View.VISIBLE);
            mBinding.timeLayout.setVisibility(View.GONE);
            mBinding.contentEdit.setVisibility(View.GONE);
            mBinding.contentText.setVisibility(View.VISIBLE);
            mTitle.set(mBasicCalendar.getTitle());
            mContent.set(mBasicCalendar.getContent());
            mBinding.setRight("编辑");
            mBinding.setReminder(getResources().
                    getStringArray(R.array.alertTime)[Integer.valueOf(mBasicCalendar.getAlertTime()) - 100]);
            mBinding.setRepeat(getResources().getStringArray(R.array.repeatAlert)[Integer.valueOf(mBasicCalendar.getRepeatAlert()) - 100]);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Row of the popup list; a tap closes the popup and writes the row's text into the field
     * chosen by mType.
     */
    private class ViewHolder extends BaseHolder<String> {

        DefaultWheelItemBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void bind(final String data, int position) {
            mBinding.setText(data);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    if(mType == 0){
                        // The outer class is named because the holder's own mBinding field hides
                        // the activity's binding.
                        CalendarDetailActivity.this.mBinding.setRepeat(data);
                    }else if(mType == 1){
                        CalendarDetailActivity.this.mBinding.setReminder(data);
                    }
                }
            });
        }
    }
}
