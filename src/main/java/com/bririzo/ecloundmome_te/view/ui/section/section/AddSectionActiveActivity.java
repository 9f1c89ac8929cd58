/*
 * Collects the fields of a new teaching-research activity request, validates them and sends them
 * through SectionActiveHelper, whose reply arrives in flush. Start and end times share one
 * date-and-time popup and one Calendar: the picker listeners write into the Calendar, mTimeMode
 * records which field is being chosen, and conform formats the Calendar into that field. The
 * reviewer and the teachers are picked in other activities and come back through onActivityResult.
 * Chosen groups and contacts are held both in this activity's lists and in the grid adapter, and a
 * deletion from the grid updates both.
 */
package com.bririzo.ecloundmome_te.view.ui.section.section;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TimePicker;

import com.obletra.bind.BindString;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.ScreenUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.control.utils.ViewUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityAddSectionActiveBinding;
import com.bririzo.ecloundmome_te.model.user.BaseUser;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.model.user.ContactGroup;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.communicate.contacts.ListActivity;
import com.bririzo.ecloundmome_te.view.ui.communicate.contacts.ListContactTypeActivity;
import com.bririzo.ecloundmome_te.view.ui.section.preparation.TeacherGridAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddSectionActiveActivity extends BaseActivity {

    ActivityAddSectionActiveBinding mBinding;

    BindString mTheme;
    BindString mAddress;
    List<BaseUser> mBaseUsers;
    Calendar mCalendar;
    PopupWindow mPopupWindow;
    SectionActiveHelper mHelper;
    TeacherGridAdapter mAdapter;

    private final int REQUEST_TEACHER = 1;
    private final int REQUEST_RECEIVER = 2;

    List<Contact> mContactList;
    List<ContactGroup> mContactGroupList;

    /**
     * 0 while the start time is being picked and 1 for the end time; conform reads it to decide
     * which field gets the value.
     */
    int mTimeMode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_section_active);
        initViews();
    }

    private void initViews() {
        mBinding.setTitle("新增一个教研活动申请");
        mBinding.setTheme(mTheme = new BindString());
        mBinding.setAddress(mAddress = new BindString());
        mCalendar = Calendar.getInstance();

        mContactGroupList = new ArrayList<>();
        mContactList = new ArrayList<>();
        // The adapter gets its own list, separate from mContactList and mContactGroupList, so the
        // listener below has to mirror each deletion into those lists.
        mBinding.teacherGridView.setAdapter(mAdapter = new TeacherGridAdapter(this, new ArrayList<BaseUser>()));
        mAdapter.setListener(new TeacherGridAdapter.DeleteUserListener() {
            @Override
            public void delete(BaseUser mUser) {
                if (mUser instanceof Contact) {
                    mContactList.remove(mUser);
                } else if (mUser instanceof ContactGroup) {
                    mContactGroupList.remove(mUser);
                }
                // Here mAdapter still means the grid adapter field, because the local ArrayAdapter
                // declared further down only shadows it from its own declaration onward.
                if (StringUtils.isEmpty(mAdapter.getList())) {
                    // Once the last user is gone, the grid is hidden and the add button gets the
                    // fully rounded background again, the same as the empty case in
                    // onActivityResult.
                    mBinding.teacherGridView.setVisibility(View.GONE);
                    mBinding.add.setBackgroundResource(R.drawable.bg_corner_5_title_gray_shape);
                }
            }
        });

        // One yes/no adapter serves both spinners, and each starts at position 0.
        ArrayAdapter mAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, getResources().getStringArray(R.array.yes_no));
        mAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        mBinding.typeSpinnerUseCar.setAdapter(mAdapter);
        mBinding.typeSpinnerUseCar.setSelection(0);
        mBinding.typeSpinnerUseRoom.setAdapter(mAdapter);
        mBinding.typeSpinnerUseRoom.setSelection(0);

        mHelper = new SectionActiveHelper(this);
    }

    public void selectStartTime(View mView) {
        mTimeMode = 0;
        // The popup is built once and reused for both start and end, so the Calendar carries over
        // the last picked value into the next selection.
        if (mPopupWindow == null) {
            mPopupWindow = ViewUtils.getDataAndTimePopupWindow(this, mOnDateChangedListener, mOnTimeChangedListener, mDismissListener);
        }
        mBinding.alpha.setVisibility(View.VISIBLE);
        mPopupWindow.showAtLocation(mBinding.getRoot(), Gravity.NO_GRAVITY, 0, ScreenUtils.getScreenHeight(this));
    }

    public void selectEndTime(View mView) {
        mTimeMode = 1;
        if (mPopupWindow == null) {
            mPopupWindow = ViewUtils.getDataAndTimePopupWindow(this, mOnDateChangedListener, mOnTimeChangedListener, mDismissListener);
        }
        mBinding.alpha.setVisibility(View.VISIBLE);
        mPopupWindow.showAtLocation(mBinding.getRoot(), Gravity.NO_GRAVITY, 0, ScreenUtils.getScreenHeight(this));
    }

    public void cancel(View mView) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public void conform(View mView) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            if (mTimeMode == 0) {
                // Formats whatever the Calendar holds when confirm is tapped; if the pickers were
                // not touched, that is the time captured in initViews or the previous pick.
                mBinding.setStartTime(StringUtils.format(mCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm"));
            } else {
                mBinding.setEndTime(StringUtils.format(mCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm"));
            }
        }
    }

    public void submit(View mView) {

        if (StringUtils.isEmpty(mTheme.get())) {
            showToast("请填写教研主题");
            return;
        }

        if (StringUtils.isEmpty(mAddress.get())) {
            showToast("请填写教研地点");
            return;
        }

        if (mBinding.getReceiver() == null) {
            showToast("请选择审核人");
            return;
        }

        if (StringUtils.isEmpty(mBinding.getStartTime()) || StringUtils.isEmpty(mBinding.getEndTime())) {
            showToast("请选择活动时间");
            return;
        }

        long start = StringUtils.getTime(mBinding.getStartTime(), "yyyy-MM-dd HH:mm");
        long end = StringUtils.getTime(mBinding.getEndTime(), "yyyy-MM-dd HH:mm");

        // Equal start and end pass; only an end strictly before the start is refused.
        if (start > end) {
            showToast("结束时间早于开始时间");
            return;
        }

        String teacherIds = null;
        List<BaseUser> mList = mAdapter.getList();
        if (!StringUtils.isEmpty(mList)) {

            if (mBaseUsers == null) {
                mBaseUsers = new ArrayList<>();
            } else {
                mBaseUsers.clear();
            }
            // Groups come first in the list; expand each into its teachers, then append the single contacts
            BaseUser mUser;
            int i;
            // Relies on setList putting the groups first. For example, [group with teachers a and
            // b, contact c, contact d] adds a and b, breaks at i = 1, and the sublist below
            // appends c and d, giving [a, b, c, d].
            for (i = 0; i < mList.size(); i++) {
                mUser = mList.get(i);
                if (mUser instanceof ContactGroup) {
                    mBaseUsers.addAll(((ContactGroup) mUser).getTeacherList());
                } else {
                    break;
                }
            }
            // When every entry is a group, i equals the size and nothing more is appended.
            if (i <= mList.size() - 1) {
                mBaseUsers.addAll(mList.subList(i, mList.size()));
            }
            // teacherIds stays null when nothing is selected or the groups hold no teachers, and
            // getTeacherId is only called on a non-empty list.
            if (!mBaseUsers.isEmpty()) {
                teacherIds = getTeacherId(mBaseUsers);
            }
        }

        // Spinner positions are shifted down by one, so position 0 is sent as -1. The receiver is
        // non-null here because of the earlier check.
        mHelper.addSectionActive(
                start,
                end,
                mTheme.get(),
                mAddress.get(),
                mBinding.typeSpinnerUseCar.getSelectedItemPosition() - 1,
                mBinding.typeSpinnerUseRoom.getSelectedItemPosition() - 1,
                teacherIds,
                mBinding.getReceiver().getId());

    }

    /**
     * Joins the ids with commas and no trailing comma: for ids 3, 7 and 9 the loop appends "3,"
     * and "7," and the line after it appends "9", giving "3,7,9". The list must not be empty,
     * because the last element is read unconditionally.
     */
    private String getTeacherId(List<BaseUser> mList) {
        int len = mList.size() - 1;
        StringBuilder mBuilder = new StringBuilder();
        int i;
        for (i = 0; i < len; i++) {
            mBuilder.append(mList.get(i).getId() + ",");
        }
        mBuilder.append(mList.get(i).getId());
        return mBuilder.toString();
    }

    public void selectReceiver(View mView) {
        startActivityForResult(new Intent(this, ListActivity.class), REQUEST_RECEIVER);
    }

    public void addTeacher(View mView) {
        Intent mIntent = new Intent(this, ListContactTypeActivity.class);
        // The current selections go out under "data" and "group", the same keys that
        // onActivityResult reads back.
        mIntent.putExtra("data", (Serializable) mContactList);
        mIntent.putExtra("group", (Serializable) mContactGroupList);
        startActivityForResult(mIntent, REQUEST_TEACHER);
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // Status 1 closes the screen with RESULT_OK. Status -1 shows the first extra when it is a
        // String and a generic failure toast otherwise. Any other status is ignored.
        if (status == 1) {
            showToast("提交成功");
            setResult(RESULT_OK);
            finish();
        } else if (status == -1) {
            if (!StringUtils.isEmpty(mObjects) && mObjects[0] instanceof String) {
                showToast(String.valueOf(mObjects[0]));
            } else {
                showToast("提交失败");
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_RECEIVER:
                    // The reviewer picker returns a single user under "contact"; it becomes the
                    // binding's receiver, which submit requires.
                    BaseUser mUser = (BaseUser) data.getSerializableExtra("contact");
                    mBinding.setReceiver(mUser);
                    break;
                case REQUEST_TEACHER:
                    // The teacher picker returns the whole selection, so both lists are replaced
                    // rather than merged.
                    mContactList.clear();
                    mContactGroupList.clear();
                    mContactList.addAll((List<Contact>) data.getSerializableExtra("data"));
                    mContactGroupList.addAll((List<ContactGroup>) data.getSerializableExtra("group"));
                    // A positive count shows the grid and switches the add button to a different
                    // background; zero hides the grid and restores the rounded background.
                    if (mAdapter.setList(mContactGroupList, mContactList) > 0) {
                        mBinding.teacherGridView.setVisibility(View.VISIBLE);
                        mBinding.add.setBackgroundResource(R.drawable.bg_corner_bottom_5_title_gray_left_bottom_right_border_shape);
                    } else {
                        mBinding.teacherGridView.setVisibility(View.GONE);
                        mBinding.add.setBackgroundResource(R.drawable.bg_corner_5_title_gray_shape);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    TimePicker.OnTimeChangedListener mOnTimeChangedListener = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            // Seconds and milliseconds are zeroed so the stored time matches the minute-precision
            // text that conform writes.
            mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mCalendar.set(Calendar.MINUTE, minute);
            mCalendar.set(Calendar.SECOND, 0);
            mCalendar.set(Calendar.MILLISECOND, 0);
        }
    };

    DatePicker.OnDateChangedListener mOnDateChangedListener = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Only the date fields change; the hour and minute already in the Calendar are kept.
            mCalendar.set(year, monthOfYear, dayOfMonth);
        }
    };

    PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Hides the dimming overlay shown when the popup opened, whether the popup closed
            // through cancel, conform or any other way.
            mBinding.alpha.setVisibility(View.GONE);
        }
    };

}
