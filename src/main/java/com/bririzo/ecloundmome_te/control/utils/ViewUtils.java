/*
 * Static helpers that build and size Android widgets. DatePicker and TimePicker columns are
 * resized by finding their NumberPicker children and giving each an equal share of a target width.
 * Popup windows wrap either a RecyclerView list or a date-and-time picker panel, sized as
 * fractions of the screen. An alarm dialog plays the default alarm ringtone until it is dismissed.
 * getDataAndTimePopupWindow sets both pickers to the current time and then calls the two resize
 * helpers, and the remaining methods toggle the soft keyboard or set a ListView's height to the
 * total height of its rows.
 */
package com.bririzo.ecloundmome_te.control.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.obletra.recyclercalendar.BasicCalendar;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.view.custom.divider.DividerItemDecoration;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;
import com.bririzo.ecloundmome_te.view.ui.calendar.CalendarHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ViewUtils {

    /**
     * 对 DatePicker 的控件大小进行修改
     *
     * @param mPicker 要更改尺寸的 DatePicker
     * @param width   修改后的大小
     */
    public static void changeDatePickerSize(DatePicker mPicker, int width) {
        // The picker's first child is cast to a LinearLayout, and its first child is taken as the
        // spinner row; the row's child count is used only to choose which index gets the
        // last-column margins.
        LinearLayout dpContainer = (LinearLayout) mPicker.getChildAt(0);
        LinearLayout dpSpinner =  (LinearLayout) dpContainer.getChildAt(0);
        List<NumberPicker> mList = findNumberPicker(mPicker);
        // Each picker gets an equal share of the width after 15 px per picker is reserved for
        // margins. For example, width 540 with three pickers gives (540 - 45) / 3 = 165. An empty
        // list gives 0 here and the loop below is skipped.
        int h = mList.isEmpty() ? 0 : (width - (mList.size() * 15)) / mList.size();
        if (!StringUtils.isEmpty(mList))
            for (int index = 0; index < mList.size(); index++) {
                NumberPicker numPicker = mList.get(index);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(h, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The first column gets 15 px on both sides, the column at the spinner row's last
                // index gets no margins, and middle columns get only a 15 px right margin. With
                // three pickers the margins (left|width|right) are 15|165|15, 0|165|15 and
                // 0|165|0.
                if (index == 0) {
                    params1.leftMargin = 15;
                    params1.rightMargin = 15;
                }else if (index == dpSpinner.getChildCount() - 1) {
                    params1.rightMargin = 0;
                    params1.leftMargin = 0;
                }else {
                    params1.leftMargin = 0;
                    params1.rightMargin = 15;
                }

                numPicker.setLayoutParams(params1);
            }
    }

    /**
     * 对 TimePicker 的控件大小进行修改
     *
     * @param mPicker 要更改尺寸的 TimePicker
     * @param width   修改后的大小
     */
    public static void changeTimePickerSize(TimePicker mPicker, int width) {
        LinearLayout tpContainer = (LinearLayout) mPicker.getChildAt(0);
        LinearLayout tpSpinner =  (LinearLayout) tpContainer.getChildAt(0);
        List<NumberPicker> mList = findNumberPicker(mPicker);
        // This uses the same equal-share arithmetic as the date version. For example, width 360
        // with two pickers gives (360 - 30) / 2 = 165.
        int h = (width - (mList.size() * 15)) / mList.size();
        if (!StringUtils.isEmpty(mList))
            for (int index = 0; index < mList.size(); index++) {
                NumberPicker numPicker = mList.get(index);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(h, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (index == 0) {
                    params1.leftMargin = 15;
                    params1.rightMargin = 15;
                }else if (index == tpSpinner.getChildCount() - 1) {
                    params1.rightMargin = 0;
                    params1.leftMargin = 0;
                }else {
                    params1.leftMargin = 0;
                    params1.rightMargin = 15;
                }

                numPicker.setLayoutParams(params1);
            }
    }

    /**
     * 递归遍历所有 NumberPicker 控件，并返回一个 List
     * @param viewGroup 父布局
     * @return List<NumberPicker>
     */
    private static List<NumberPicker> findNumberPicker(ViewGroup viewGroup){
        // Searches depth-first, but only down LinearLayout branches. Direct NumberPicker children
        // are collected into npList. The first nested LinearLayout that yields any pickers returns
        // its list at once, which drops pickers gathered at this level and skips later siblings. A
        // null parent gives an empty list.
        List<NumberPicker> npList = new ArrayList<>();
        if(viewGroup != null){
            for(int i = 0; i < viewGroup.getChildCount(); i ++){
                View child = viewGroup.getChildAt(i);
                if(child instanceof NumberPicker)
                    npList.add((NumberPicker) child);
                else if(child instanceof LinearLayout){
                    List<NumberPicker> result = findNumberPicker((ViewGroup)child);
                    if(result.size() > 0) return result;
                }
            }
        }
        return npList;
    }

    /**
     * Builds a focusable popup that shows the adapter's rows in a vertical list with divider
     * lines, sized at 70% of screen width by 30% of screen height. On a 1080x1920 screen that is
     * 756x576 px. The default_recycler layout's root must be a RecyclerView or the cast fails.
     */
    public static PopupWindow initPopupWindow(Context mContext,
                                              BaseAdapter mAdapter) {
        RecyclerView mView = (RecyclerView)
                LayoutInflater.from(mContext)
                        .inflate(R.layout.default_recycler,
                                null);

        mView.setBackgroundColor(android.graphics.Color.WHITE);
        mView.setLayoutManager(new LinearLayoutManager(mContext));
        mView.addItemDecoration(new DividerItemDecoration(
                mContext,
                1,
                R.drawable.e6e6e6_divider_line_shape));
        mView.setAdapter(mAdapter);

        // The empty BitmapDrawable background set below, together with outside-touchable, is what
        // lets a tap outside the popup dismiss it.
        PopupWindow mPopupWindow = new PopupWindow(mView,
                (int) (ScreenUtils.getScreenWidth(mContext) * 0.7),
                (int) (ScreenUtils.getScreenHeight(mContext) * 0.3),
                true);
        //设置PopupWindow的背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        //设置PopupWindow外部区域是否可触摸
        mPopupWindow.setOutsideTouchable(true);
        return mPopupWindow;
    }

    /**
     * The caller's layout must contain a RecyclerView with id recycler_view and a TextView with id
     * text, which receives the title. This popup is 70% of screen width by 50% of screen height,
     * and the dismiss listener is attached only when it is non-null.
     */
    public static PopupWindow initPopupWindow(Context mContext,
                                              int layoutId,
                                              String title,
                                              BaseAdapter mAdapter,
                                              PopupWindow.OnDismissListener mListener) {

        View mView = LayoutInflater.from(mContext)
                        .inflate(layoutId,
                                null);


        RecyclerView mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);

        TextView mTextView = (TextView) mView.findViewById(R.id.text);

        mTextView.setText(title);

        mView.setBackgroundColor(android.graphics.Color.WHITE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(
                mContext,
                1,
                R.drawable.e6e6e6_divider_line_shape));
        mRecyclerView.setAdapter(mAdapter);

        PopupWindow mPopupWindow = new PopupWindow(mView,
                (int) (ScreenUtils.getScreenWidth(mContext) * 0.7),
                (int) (ScreenUtils.getScreenHeight(mContext) * 0.5),
                true);
        //设置PopupWindow的背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        //设置PopupWindow外部区域是否可触摸
        mPopupWindow.setOutsideTouchable(true);


        if (mListener != null) {
            mPopupWindow.setOnDismissListener(mListener);
        }

        return mPopupWindow;
    }

    public static void showDialog(final Activity mActivity, final BasicCalendar mCalendar) {
        Uri mUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        
        // getRingtone may return null, for example when no alarm sound is set, so both play and
        // stop are guarded.
        final Ringtone ringtone = RingtoneManager.getRingtone(mActivity, mUri);
        
        if (ringtone != null) {
            ringtone.play();
        }
        // 月("105")、年("106")重复的日程与 ClockActivity 一样移到下一次并提交；另取一份，以免影响下面的五分钟后提醒
        int field = "105".equals(mCalendar.getRepeatAlert()) ? Calendar.MONTH : "106".equals(mCalendar.getRepeatAlert()) ? Calendar.YEAR : -1;
        BasicCalendar mNext = field == -1 ? null : MyApplication.mDataBaseDao.selectCalendar(mCalendar.getId());
        // Rescheduling also requires a BaseActivity, because CalendarHelper is constructed from
        // one; any other activity only gets the dialog and ringtone.
        if (mNext != null && mActivity instanceof BaseActivity) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mNext.getStartTime());
            calendar.add(field, 1);
            // The end time is computed before the start is overwritten because it reads the old
            // start, so the duration is kept. For example, 9:00–10:00 on 15 March repeating
            // monthly becomes 9:00–10:00 on 15 April.
            mNext.setEndTime(calendar.getTimeInMillis() + mNext.getEndTime() - mNext.getStartTime());
            mNext.setStartTime(calendar.getTimeInMillis());
            new CalendarHelper((BaseActivity) mActivity).addCalendar(mNext, 0, MyApplication.getTeacher().getId());
        }
        
        AlertDialog mDialog = new AlertDialog.Builder(mActivity)
                .setTitle(mCalendar.getTitle())
                .setMessage(mCalendar.getContent())
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("五分钟后提醒", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Snoozing moves the caller's own object, not mNext, forward by 300000 ms
                        // and sets its end equal to the new start before a new clock is scheduled.
                        // The change is therefore visible to whoever passed mCalendar in.
                        mCalendar.setStartTime(mCalendar.getStartTime() + (5 * 60 * 1000L));
                        mCalendar.setEndTime(mCalendar.getStartTime());
                        ClockUtils.addClock(mActivity, mCalendar);
                        dialog.dismiss();
                    }
                })
                .create();
        
        // 监听 dialog 的消失，以停止铃声
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (ringtone != null) {
                    ringtone.stop();
                }
            }
        });
        
        // Either button dismisses the dialog, and so does any other dismissal, so the dismiss
        // listener is the one place the ringtone is stopped.
        mDialog.show();
    }

    public static PopupWindow getDataAndTimePopupWindow(Context mContext,
                                                        DatePicker.OnDateChangedListener mDateChangedListener,
                                                        TimePicker.OnTimeChangedListener mTimeChangedListener,
                                                        PopupWindow.OnDismissListener mDismissListener) {

        View mView = LayoutInflater.from(mContext)
                .inflate(R.layout.popup_window_date_picker,
                        null);

        DatePicker mDatePicker = (DatePicker) mView.findViewById(R.id.datePicker);
        TimePicker mTimePicker = (TimePicker) mView.findViewById(R.id.timePicker);

        // Both pickers start at this single reading of the current time, so the date and time
        // shown agree.
        Calendar mCalendar = java.util.Calendar.getInstance();

        mDatePicker.init(
                mCalendar.get(java.util.Calendar.YEAR),
                mCalendar.get(java.util.Calendar.MONTH),
                mCalendar.get(java.util.Calendar.DATE),
                mDateChangedListener);
        
        mTimePicker.setIs24HourView(true);
        mTimePicker.setCurrentHour(mCalendar.get(java.util.Calendar.HOUR_OF_DAY));
        mTimePicker.setCurrentMinute(mCalendar.get(java.util.Calendar.MINUTE));
        
        mTimePicker.setOnTimeChangedListener(mTimeChangedListener);

        // The two pickers take about 90% of the screen width between them. On a 1080 px screen the
        // date picker gets (int) 583.2 = 583 px and the time picker gets (int) 388.8 = 388 px.
        changeDatePickerSize(mDatePicker, (int) (ScreenUtils.getScreenWidth(mContext) * 0.54));
        changeTimePickerSize(mTimePicker, (int) (ScreenUtils.getScreenWidth(mContext) * 0.36));

        //设置PopupWindow
        PopupWindow mPopupWindow = new PopupWindow(mView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) (ScreenUtils.getScreenHeight(mContext) * 0.7),
                true);

        //设置PopupWindow的背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        //设置PopupWindow外部区域是否可触摸
        mPopupWindow.setOutsideTouchable(true);

        // This listener is set even when it is null, unlike in the list popup variant.
        mPopupWindow.setOnDismissListener(mDismissListener);
        
        return mPopupWindow;
    }

    /**
     * 隐藏键盘
     *
     * @param activity 要隐藏键盘的 Activity
     */
    public static void hideKeyboard(Activity activity) {
        // Nothing happens when the window's soft input mode equals SOFT_INPUT_STATE_HIDDEN
        // exactly, or when no view has focus, because the window token comes from the focused
        // view.
        if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (activity.getCurrentFocus() != null) {
                InputMethodManager inputManager = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                        .getWindowToken(), 0);
            }
        }
    }

    /**
     * 展示键盘
     *
     * @param activity 要展示键盘的 Activity
     */
    public static void showKeyboard(Activity activity) {
        // The same two guards apply as in hideKeyboard. SHOW_FORCED keeps the keyboard open until
        // it is explicitly hidden.
        if (activity.getWindow().getAttributes().softInputMode !=
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {

            if (activity.getCurrentFocus() != null) {
                InputMethodManager inputManager = (InputMethodManager)
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(activity.getCurrentFocus(), InputMethodManager.SHOW_FORCED);
            }
        }
    }

    /**
     * 设置 lsitView 的高度
     *
     * @param listView listVeiw
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // Each row is built and measured with unspecified specs (0, 0) and the heights are summed,
        // then one divider is added between each pair of rows. For example, 4 rows of 100 px with
        // 2 px dividers give 400 + 3 × 2 = 406. With no adapter the height is left alone, and an
        // empty adapter gives 0.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            int len = listAdapter.getCount();
            for (int i = 0; i < len; i++) {
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight
                    + listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1);
            listView.setLayoutParams(params);
        }
    }
}
