/*
 * Builds and submits a new preparation check. The user picks a subject and a set of teachers and
 * groups through activities launched for results, and picks a date and time in a popup. Chosen
 * contacts and groups live in two lists that go to the picker and are refilled on return, while
 * the grid adapter holds the combined list it displays. Both picker listeners write into one
 * shared Calendar, which conform formats into the bound time string. submit validates the form,
 * expands groups into distinct users and sends their ids through PreparationHelper, whose reply
 * arrives in flush.
 */
package com.bririzo.ecloundmome_te.view.ui.section.preparation;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TimePicker;

import com.obletra.bind.BindString;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.ScreenUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.control.utils.ViewUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityAddPreparationCheckBinding;
import com.bririzo.ecloundmome_te.model.subject.Subject;
import com.bririzo.ecloundmome_te.model.user.BaseUser;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.model.user.ContactGroup;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.communicate.contacts.ListContactTypeActivity;
import com.bririzo.ecloundmome_te.view.ui.section.SubjectSelectActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AddPreparationCheckActivity extends BaseActivity {
    ActivityAddPreparationCheckBinding mBinding;
    /**
     * Remark text bound to the layout and read only when submitting, so whatever the field holds
     * at that moment is sent.
     */
    BindString mRemark;
    /**
     * Starts at the current moment, so any date or time field the user never touches keeps today's
     * or now's value.
     */
    Calendar mCalendar;
    List<ContactGroup> mContactGroupList;
    List<Contact> mContactList;
    TeacherGridAdapter mAdapter;
    /**
     * The two request codes tell onActivityResult whether the returned extra is a Subject or a
     * contact/group selection.
     */
    private final int REQUEST_SUBJECT = 0;
    private final int REQUEST_TEACHER = 1;
    PreparationHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_preparation_check);
        initViews();
    }

    private void initViews() {
        mCalendar = Calendar.getInstance();
        mBinding.setTitle("添加备课检查");
        mRemark = new BindString();
        mBinding.setRemark(mRemark);
        mContactList = new ArrayList<>();
        mContactGroupList = new ArrayList<>();
        // The adapter starts empty and is filled only by setList in onActivityResult; submit reads
        // the teachers from it rather than from the two backing lists.
        mBinding.gridView.setAdapter(mAdapter = new TeacherGridAdapter(this, new ArrayList<BaseUser>()));
        mAdapter.setListener(new TeacherGridAdapter.DeleteUserListener() {
            @Override
            public void delete(BaseUser mUser) {
                AddPreparationCheckActivity.this.delete(mUser);
            }
        });
        mHelper = new PreparationHelper(this);
    }

    public void selectSubject(View mView) {
        startActivityForResult(new Intent(this, SubjectSelectActivity.class), REQUEST_SUBJECT);
    }


    public void addTeacher(View mView) {
        Intent mIntent = new Intent(this, ListContactTypeActivity.class);
        // The current selections are passed in so the picker receives what is already chosen; it
        // returns the full new selection under the same two keys.
        mIntent.putExtra("data", (Serializable) mContactList);
        mIntent.putExtra("group", (Serializable) mContactGroupList);
        startActivityForResult(mIntent, REQUEST_TEACHER);
    }

    public void selectTime(View mView) {
        // The popup is built once and then reused, so later openings keep the same listeners and
        // the same shared Calendar.
        if (mPopupWindow == null) {
            mPopupWindow = ViewUtils.getDataAndTimePopupWindow(this, mOnDateChangedListener,
                    mOnTimeChangedListener, mDismissListener);
        }
        mBinding.alpha.setVisibility(View.VISIBLE);
        // The dim overlay is shown here and hidden by mDismissListener, so every way of dismissing
        // the popup also clears it.
        mPopupWindow.showAtLocation(mBinding.getRoot(), Gravity.NO_GRAVITY, 0, ScreenUtils.getScreenHeight(this));

    }

    DatePicker.OnDateChangedListener mOnDateChangedListener = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based, and Calendar.set with year, month and day uses the
            // same convention while leaving hour and minute untouched.
            mCalendar.set(year, monthOfYear, dayOfMonth);
        }
    };

    TimePicker.OnTimeChangedListener mOnTimeChangedListener = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mCalendar.set(Calendar.MINUTE, minute);
            // Seconds and milliseconds are zeroed so the stored instant is a whole minute,
            // matching the minute-precision format used by conform and submit.
            mCalendar.set(Calendar.SECOND, 0);
            mCalendar.set(Calendar.MILLISECOND, 0);
        }
    };
    PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            mBinding.alpha.setVisibility(View.GONE);
        }
    };

    PopupWindow mPopupWindow;

    /**
     * Called from the grid adapter's delete callback. The user is removed from whichever backing
     * list matches its type, and the grid is hidden only when the adapter's own list is empty.
     */
    public void delete(BaseUser mUser) {
        if (mUser instanceof Contact) {
            mContactList.remove(mUser);
        } else if (mUser instanceof ContactGroup) {
            mContactGroupList.remove(mUser);
        }
        if (StringUtils.isEmpty(mAdapter.getList())) {
            mBinding.gridView.setVisibility(View.GONE);
            mBinding.add.setBackgroundResource(R.drawable.bg_corner_5_title_gray_shape);
        }
    }

    public void submit(View mView) {
        if (mBinding.getSubject() == null) {
            showToast("请选择需要检查的科目");
            return;
        }
        if (StringUtils.isEmpty(mBinding.getTime())) {
            showToast("请选择检查时间");
            return;
        }
        List<BaseUser> mList = mAdapter.getList();
        if (StringUtils.isEmpty(mList)) {
            showToast("请选择需要检查的教师");
            return;
        }
        // groups come first in the list; expand them, then add the remaining single users
        Set<BaseUser> mList1 = new HashSet<>();
        // i is declared outside the loop so that afterwards it marks the first non-group entry;
        // for example, [G1, G2, C1, C2] stops at i = 2.
        int i;
        for (i = 0; i < mList.size(); i++) {
            BaseUser mUser = mList.get(i);
            if (mUser instanceof ContactGroup) {
                mList1.addAll(((ContactGroup) mUser).getTeacherList());
            } else {
                break;
            }
        }
        // With the example above, subList(2, 4) adds C1 and C2. When every entry is a group, i
        // equals the size and nothing extra is added. The HashSet drops users counted twice, as
        // judged by equals and hashCode.
        if (i <= mList.size() - 1) {
            mList1.addAll(mList.subList(i, mList.size()));
        }
        // The set can still be empty when every selected group has no teachers.
        if (mList1.isEmpty()) {
            showToast("请选择需要检查的教师");
            return;
        }

        // The time string is parsed with the same pattern conform used to write it.
        mHelper.addPreparationCheck(mBinding.getSubject().getId(), StringUtils.getTime(mBinding.getTime(), "yyyy-MM-dd HH:mm"), getTeacherId(mList1), mBinding.getRemark().get());
    }

    /**
     * Cancelling only closes the popup; the picker listeners have already changed mCalendar, so a
     * later conform includes those edits.
     */
    public void cancel(View mView) {
        if (mPopupWindow != null)
            mPopupWindow.dismiss();
    }

    /**
     * The bound time is updated only when a popup exists, since only then can the Calendar have
     * been changed through it.
     */
    public void conform(View mView) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mBinding.setTime(StringUtils.format(mCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * Joins the ids with commas and drops the trailing comma; ids 3 and 7 give "3,7", in the set's
     * iteration order. submit calls this only with a non-empty set, because deleteCharAt needs at
     * least one character.
     */
    private String getTeacherId(Set<BaseUser> mList) {
        StringBuilder mBuilder = new StringBuilder();
        for (BaseUser mUser : mList) {
            mBuilder.append(mUser.getId() + ",");
        }
        mBuilder.deleteCharAt(mBuilder.length() - 1);
        return mBuilder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SUBJECT:
                    mBinding.setSubject((Subject) data.getSerializableExtra("data"));
                    break;
                case REQUEST_TEACHER:
                    // The picker returns the complete selection, so both lists are cleared and
                    // refilled instead of merged.
                    mContactList.clear();
                    mContactGroupList.clear();
                    mContactList.addAll((Collection<? extends Contact>) data.getSerializableExtra("data"));
                    mContactGroupList.addAll((Collection<? extends ContactGroup>) data.getSerializableExtra("group"));
                    // setList returns the number of displayed entries; a positive count shows the
                    // grid and gives the add button a background that joins it visually.
                    if (mAdapter.setList(mContactGroupList, mContactList) > 0) {
                        mBinding.gridView.setVisibility(View.VISIBLE);
                        mBinding.add.setBackgroundResource(R.drawable.bg_corner_bottom_5_title_gray_left_bottom_right_border_shape);
                    } else {
                        mBinding.gridView.setVisibility(View.GONE);
                        mBinding.add.setBackgroundResource(R.drawable.bg_corner_5_title_gray_shape);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // Status 1 means success and closes the screen with RESULT_OK so the caller refreshes; on
        // -1 the first extra, if present, is shown as the error message.
        if (status == 1) {
            showToast("新增备课检查成功");
            setResult(RESULT_OK);
            finish();
        } else if (status == -1) {
            if (StringUtils.isEmpty(mObjects)) {
                showToast("新增备课检查失败");
            } else {
                showToast(String.valueOf(mObjects[0]));
            }
        }
        super.flush(service, status, mObjects);
    }
}
