/*
 * Morning-check screen. The teacher collects students through a search activity, picks ok or not
 * ok, adds a remark, and sends everything through ExaminationHelper. It also manages one stored
 * reminder alarm per teacher. onCreate asks for the saved alarm, and flush reacts to the "select",
 * "delete" and "insert" results. The alarm controls depend on mode (0 idle, 1 time panel open) and
 * on mBasicCalendar (null when nothing is saved). Repeat choices come from the medically_repeat
 * array and are edited in mRepeatList through a popup list.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection.examination;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import com.obletra.bind.BindString;
import com.obletra.recyclercalendar.BasicCalendar;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.control.utils.ViewUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityMedicallyBinding;
import com.bririzo.ecloundmome_te.databinding.ItemInspectionBinding;
import com.bririzo.ecloundmome_te.model.user.Student;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;
import com.bririzo.ecloundmome_te.view.ui.inspection.moral.ListStudentAdapter;
import com.bririzo.ecloundmome_te.view.ui.inspection.moral.SearchStudentListActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MedicallyActivity extends BaseActivity {

    /**
     * Matched in onActivityResult to pick up the student chosen by SearchStudentListActivity.
     */
    private static final int REQUEST_SEARCH_STUDENT = 3;

    ActivityMedicallyBinding mBinding;

    /**
     * 0 when R.id.ok is checked, 1 for any other checked button; sent as checkResult.
     */
    int mResult = 0;

    BindString mRemark, mSearchName;
    ExaminationHelper mHelper;

    private ListStudentAdapter mSearchListAdapter;
    List<Student> mStudents;

    /**
     * mList holds every repeat option, and its positions carry meaning. Index 0 excludes all
     * others, and index 1 stands for "all of index 2 onward". mRepeatList is the current selection
     * and starts as option 0 only.
     */
    List<String> mList, mRepeatList;

    PopupWindow mPopupWindow;
    BaseAdapter mAdapter;


    /**
     * Keeps mCalendar in step with the picker so addAlter reads the shown time.
     */
    private TimePicker.OnTimeChangedListener mOnTimeChangedListener = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, final int minute) {
            setCalendar(hourOfDay, minute);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_medically);

        initViews();
    }

    private void initViews() {

        mList = Arrays.asList(getResources().getStringArray(R.array.medically_repeat));
        mRepeatList = new ArrayList<>();
        mRepeatList.add(mList.get(0));

        mHelper = new ExaminationHelper(this);
        // Must exist before selectAlter, because the "select" flush calls initTimePicker, which
        // writes into mCalendar.
        mCalendar = Calendar.getInstance();

        mRemark = new BindString();
        mSearchName = new BindString();

        mBinding.setRemark(mRemark);
        mBinding.setSearch(mSearchName);
        mBinding.setTitle("晨检");

        mStudents = new ArrayList<>();
        mSearchListAdapter = new ListStudentAdapter(this, mStudents);
        mBinding.studentList.setAdapter(mSearchListAdapter);

        mBinding.group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.ok)
                    mResult = 0;
                else
                    mResult = 1;
            }
        });

        mBinding.timePicker.setIs24HourView(true);
        mBinding.timePicker.setOnTimeChangedListener(mOnTimeChangedListener);

        // The result arrives in flush("select"), which labels and reveals the add button.
        mHelper.selectAlter();
    }

    public void searchStudent(View v) {
        Intent mIntent = new Intent(this, SearchStudentListActivity.class);

        // The search text is passed only when non-empty. The class filter is a one-element list
        // with the head-master class name, and it is sent only if such a class exists.
        if (!StringUtils.isEmpty(mSearchName.get()))
            mIntent.putExtra("sid", mSearchName.get());
        if (MyApplication.getTeacher().getHeadMasterClass() != null) {
            List<String> mList = new ArrayList<>();
            mList.add(MyApplication.getTeacher().getHeadMasterClass().getName());

            mIntent.putExtra("class", (Serializable) mList);
        }

        startActivityForResult(mIntent, REQUEST_SEARCH_STUDENT);
    }

    public void send(View mView) {
        mHelper.sendResult(mResult, mRemark.get(), getStudentID());
    }

    /**
     * Appends the picked student to the list that getStudentID later joins.
     */
    public void flushStudent(Student mStudent) {

        if (mStudent != null) {
            mSearchListAdapter.addStudent(mStudent);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores cancelled returns and missing data. After a student is chosen, the search field
        // is cleared.
        if (resultCode == Activity.RESULT_OK && data != null)
            switch (requestCode) {
                case REQUEST_SEARCH_STUDENT:
                    Student student = (Student) data.getSerializableExtra("student");

                    if (student != null) {
                        mSearchName.set("");

                        flushStudent(student);
                    }
                    break;
            }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // mBasicCalendar is replaced only when exactly one object comes back. With no saved alarm,
        // the picker defaults to 08:00. mode is reset and the repeat text is reloaded from the
        // saved alarm.
        if ("select".equals(service)) {
            if (mObjects != null && mObjects.length == 1)
                mBasicCalendar = (BasicCalendar) mObjects[0];

            Date mDate;
            if (mBasicCalendar != null) {
                mBinding.setAlter("编辑晨检闹钟");
                mBinding.deleteAlter.setVisibility(View.VISIBLE);

                mDate = new Date(mBasicCalendar.getStartTime());
            } else {
                mBinding.setAlter("新增晨检闹钟");

                mDate = new Date();
                mDate.setHours(8);
                mDate.setMinutes(0);
            }

            mode = 0;
            initRepeat();
            mBinding.setRepeat(StringUtils.listToString(mRepeatList, ","));
            initTimePicker(mDate.getHours(), mDate.getMinutes());
            mBinding.addAlter.setVisibility(View.VISIBLE);
        } else if ("delete".equals(service)) {
            if (mObjects != null && mObjects.length == 1) {
                int result = (int) mObjects[0];

                // A count of 1 or more means a row was removed. Otherwise the delete button and
                // label stay as they were.
                if (result >= 1) {
                    mBasicCalendar = null;
                    mBinding.setAlter("新增晨检闹钟");
                    mBinding.deleteAlter.setVisibility(View.GONE);
                }
            }
        } else if ("insert".equals(service)) {
            // Runs after the background insert: closes the time panel and turns the cancel button
            // back into delete.
            mode = 0;
            mBinding.deleteAlter.setText("删除晨检闹钟");
            mBinding.setAlter("编辑晨检闹钟");
            mBinding.timeLayout.setVisibility(View.GONE);
            mBinding.deleteAlter.setVisibility(View.VISIBLE);
        }
    }

    Calendar mCalendar;

    /**
     * Only the hour and minute change. The date stays the one mCalendar already holds, and seconds
     * and millis are zeroed so the comparison in addAlter works to the minute.
     */
    private void setCalendar(int hour, final int minute) {


        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
        mCalendar.set(Calendar.MINUTE, minute);
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
    }


    private void initTimePicker(int hour, int minute) {
        mBinding.timePicker.setCurrentHour(hour);
        mBinding.timePicker.setCurrentMinute(minute);

        setCalendar(hour, minute);
    }


    //获取晨检的id编号
    private String getStudentID() {

        // The adapter's list is taken as the source of truth. Example: enrollment numbers A, B and
        // C give "A," and "B," from the loop, then "C", so the result is "A,B,C". An empty list
        // returns null.
        mStudents = mSearchListAdapter.getList();
        if (StringUtils.isEmpty(mStudents))
            return null;

        StringBuilder mBuilder = new StringBuilder();
        int i = 0, len = mStudents.size() - 1;
        for (; i < len; i++) {
            mBuilder.append(mStudents.get(i).getEnrollmentNum()+ ",");
        }

        mBuilder.append(mStudents.get(i).getEnrollmentNum());

        return mBuilder.toString();
    }


    /**
     * 添加闹钟
     */
    private int mode = 0;
    /**
     * null until an alarm is loaded or first created in addAlter.
     */
    BasicCalendar mBasicCalendar = null;

    /**
     * The first press (mode 0) opens the time panel and turns the delete button into a cancel
     * button. The second press (mode 1) builds the calendar if none exists, with the teacher id as
     * its id, and saves it. A time already passed is moved to the next day. For example, at 09:30
     * a picked 08:00 becomes 08:00 tomorrow.
     */
    public void addAlter(View mView) {
        switch (mode) {
            case 0:
                mBinding.timeLayout.setVisibility(View.VISIBLE);
                mBinding.setAlter("确定添加闹钟");
                mBinding.deleteAlter.setVisibility(View.VISIBLE);
                mBinding.deleteAlter.setText("取消");

                mode = 1;
                break;
            case 1:
                mode = 0;

                if (mBasicCalendar == null) {
                    mBasicCalendar = new BasicCalendar();
                    mBasicCalendar.setId(MyApplication.getTeacher().getId());

                    mBasicCalendar.setTitle("晨检提醒");
                    mBasicCalendar.setContent("到时间进行晨检了");
                }

                long time = mCalendar.getTimeInMillis();
                if (time <= System.currentTimeMillis()) {
                    Calendar next = (Calendar) mCalendar.clone();
                    next.add(Calendar.DATE, 1);
                    time = next.getTimeInMillis();
                }

                mBasicCalendar.setStartTime(time);
                // The repeat text stored is whatever the binding currently shows, as set by flush
                // or conform.
                mBasicCalendar.setRepeatAlert(mBinding.getRepeat());
                mBinding.deleteAlter.setVisibility(View.GONE);

                mHelper.insertAlter(mBasicCalendar);
                break;
        }


    }

    /**
     * Discards popup edits by reloading from the saved alarm. When no saved repeat exists,
     * initRepeat leaves mRepeatList untouched.
     */
    public void cancel(View mView) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }

        initRepeat();
    }

    private void initRepeat() {
        if (mBasicCalendar != null && !StringUtils.isEmpty(mBasicCalendar.getRepeatAlert()))
            mRepeatList = new ArrayList<>(Arrays.asList(mBasicCalendar.getRepeatAlert().split(",")));
    }

    public void conform(View mView) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }

        if (!StringUtils.isEmpty(mRepeatList)) {
            // If option 1 is selected, the list collapses to option 1 alone. For example,
            // [option1, option2, option3] becomes [option1]. An empty selection leaves the shown
            // text unchanged.
            if (mRepeatList.contains(mList.get(1))) {
                mRepeatList.clear();
                mRepeatList.add(mList.get(1));
            }
            mBinding.setRepeat(StringUtils.listToString(mRepeatList, ","));
        }
    }

    /**
     * The popup is built once. Later calls reset the adapter list so the checkboxes redraw from
     * mRepeatList. The alpha overlay dims the screen while the popup is open and is hidden on
     * dismiss.
     */
    private void showPopupWindow() {
        if (mPopupWindow == null) {
            mPopupWindow = ViewUtils.initPopupWindow(this, R.layout.popupwindow_button_recycler_view, "请选择重复类型",
                    mAdapter = new BaseAdapter<String, ViewHolder>(this, mList) {
                        @Override
                        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                            return new ViewHolder(LayoutInflater.from(MedicallyActivity.this).inflate(R.layout.item_inspection,
                                    parent, false));
                        }
                    }, new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mBinding.alpha.setVisibility(View.GONE);
                        }
                    });
        } else mAdapter.setList(mList);

        mBinding.alpha.setVisibility(View.VISIBLE);
        mPopupWindow.showAtLocation(mBinding.getRoot(), Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void repeat(View mView) {

        showPopupWindow();
    }

    /**
     * In mode 1 this button is "取消": it closes the panel and restores the label and delete button
     * for the current saved state. In mode 0 it deletes the stored alarm.
     */
    public void delete(View mView) {
        if (mode == 1) {
            mode = 0;
            mBinding.timeLayout.setVisibility(View.GONE);
            mBinding.setAlter(mBasicCalendar == null ? "新增晨检闹钟" : "编辑晨检闹钟");
            mBinding.deleteAlter.setVisibility(mBasicCalendar == null ? View.GONE : View.VISIBLE);
        } else {
            mHelper.deleteAlter();
        }
    }

    /**
     * Each row toggles one repeat option while keeping the index 0 and index 1 rules of mList.
     */
    private class ViewHolder extends BaseHolder<String> {

        ItemInspectionBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);

            mBinding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void bind(final String mS, final int position) {
            mBinding.setText(mS);

            mBinding.checkbox.setChecked(mRepeatList.contains(mS));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deselecting any option at index 2 or later also drops option 1, since "all"
                    // no longer holds. Deselecting option 0 can leave the list empty.
                    if (mRepeatList.contains(mS)) {
                        if (position > 1) {
                            mRepeatList.remove(mList.get(1));
                        }

                        mRepeatList.remove(mS);
                    } else {
                        // Choosing option 0 clears everything else. Choosing option 1 selects
                        // every option from index 1. Choosing a later option drops option 0, and
                        // option 1 is inserted at the front once all later options are present.
                        // For example, with [A,B,C,D], picking C then D gives [C,D], which becomes
                        // [B,C,D].
                        if (position > 0) {
                            mRepeatList.remove(mList.get(0));

                            if (position == 1) {
                                mRepeatList.clear();
                                mRepeatList.addAll(mList.subList(1, mList.size()));
                            } else {
                                mRepeatList.add(mS);

                                if (mRepeatList.containsAll(mList.subList(2, mList.size()))) {
                                    mRepeatList.add(0, mList.get(1));
                                }
                            }
                        } else {
                            mRepeatList.clear();
                            mRepeatList.add(mList.get(0));
                        }
                    }

                    // One click can change several checkboxes, so every row is refreshed.
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

}
