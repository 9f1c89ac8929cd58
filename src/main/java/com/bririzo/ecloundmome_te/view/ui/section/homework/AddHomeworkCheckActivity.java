/*
 * Collects a subject, a check time and a set of teachers or teacher groups, then submits them as a
 * new homework check through HomeworkHelper. The subject and teacher choices come back from other
 * screens through onActivityResult. The time is picked in a popup whose listeners write straight
 * into mCalendar, and it is copied into the binding only when confirmed. submit reads the grid
 * adapter's list, expands the groups and passes a comma-joined id string to the helper, which
 * reports back through flush.
 */
package com.bririzo.ecloundmome_te.view.ui.section.homework;

import android.app.Activity;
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
import com.bririzo.ecloundmome_te.view.ui.section.preparation.TeacherGridAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

public class AddHomeworkCheckActivity extends BaseActivity {

    ActivityAddPreparationCheckBinding mBinding;

    DatePicker.OnDateChangedListener mOnDateChangedListener;

    TimePicker.OnTimeChangedListener mOnTimeChangedListener;

    PopupWindow mPopupWindow;

    /**
     * Holds the picked date and time. It is created in initViews, before any picker listener can
     * fire, and it keeps its edits across openings because the popup is reused.
     */
    Calendar mCalendar;

    /**
     * Request codes that let onActivityResult tell the subject picker's result from the teacher
     * picker's.
     */
    private final int REQUEST_SUBJECT = 0;

    private final int REQUEST_TEACHER = 1;

    BindString mRemark;

    /**
     * Selected single contacts and selected groups are kept apart, so they can be passed to and
     * refilled from the teacher picker under the "data" and "group" keys.
     */
    List<Contact> mContactList;

    List<ContactGroup> mContactGroupList;

    TeacherGridAdapter mAdapter;

    PopupWindow.OnDismissListener mDismissListener;

    HomeworkHelper mHelper;

    public AddHomeworkCheckActivity() {
        mOnDateChangedListener = new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mCalendar.set(year, monthOfYear, dayOfMonth);
            }
        };
        mOnTimeChangedListener = new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // Seconds and milliseconds are zeroed so the stored instant matches the
                // minute-level "yyyy-MM-dd HH:mm" text that conform writes.
                mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                mCalendar.set(Calendar.MINUTE, minute);
                mCalendar.set(Calendar.SECOND, 0);
                mCalendar.set(Calendar.MILLISECOND, 0);
            }
        };
        mDismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Hides the dimming overlay that selectTime shows, whichever way the popup closes.
                mBinding.alpha.setVisibility(View.GONE);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_preparation_check);
        initViews();
    }

    private void initViews() {
        mCalendar = Calendar.getInstance();
        mBinding.setTitle("添加作业检查");
        mRemark = new BindString();
        mBinding.setRemark(mRemark);
        mContactList = new ArrayList<>();
        mContactGroupList = new ArrayList<>();
        // The adapter starts empty; onActivityResult fills it from the two selection lists.
        mBinding.gridView.setAdapter(mAdapter = new TeacherGridAdapter(this, new ArrayList<BaseUser>()));
        mAdapter.setListener(new TeacherGridAdapter.DeleteUserListener() {
            @Override
            public void delete(BaseUser mUser) {
                AddHomeworkCheckActivity.this.delete(mUser);
            }
        });
        mHelper = new HomeworkHelper(this);
    }

    public void selectSubject(View mView) {
        startActivityForResult(new Intent(this, SubjectSelectActivity.class), REQUEST_SUBJECT);
    }

    public void addTeacher(View mView) {
        Intent mIntent = new Intent(this, ListContactTypeActivity.class);
        // Sends the current selections under the same keys that onActivityResult reads back.
        mIntent.putExtra("data", (Serializable) mContactList);
        mIntent.putExtra("group", (Serializable) mContactGroupList);
        startActivityForResult(mIntent, REQUEST_TEACHER);
    }

    public void selectTime(View mView) {
        // The popup is built once and reused, so later openings keep the listeners and the
        // calendar values already chosen.
        if (mPopupWindow == null) {
            mPopupWindow = ViewUtils.getDataAndTimePopupWindow(this, mOnDateChangedListener, mOnTimeChangedListener, mDismissListener);
        }
        mBinding.alpha.setVisibility(View.VISIBLE);
        mPopupWindow.showAtLocation(mBinding.getRoot(), Gravity.NO_GRAVITY, 0, ScreenUtils.getScreenHeight(this));
    }

    /**
     * Removes the user from whichever selection list matches its type. Once the adapter reports an
     * empty list, it hides the grid and restores the plain add-button background.
     */
    public void delete(BaseUser mUser) {
        if (mUser instanceof Contact) mContactList.remove(mUser);
        else if (mUser instanceof ContactGroup) mContactGroupList.remove(mUser);
        if (StringUtils.isEmpty(mAdapter.getList())) {
            mBinding.gridView.setVisibility(View.GONE);
            mBinding.add.setBackgroundResource(R.drawable.bg_corner_5_title_gray_shape);
        }
    }

    public void submit(View mView) {
        if (mBinding.getSubject() == null) showToast("请选择需要检查的科目");
        else if (StringUtils.isEmpty(mBinding.getTime())) showToast("请选择检查时间");
        else {
            List<BaseUser> mList = mAdapter.getList();
            if (StringUtils.isEmpty(mList)) showToast("请选择需要检查的教师");
            else {
                // Expand the leading groups into their teachers, then add the remaining users as they are
                List<BaseUser> mList1 = new ArrayList<>();
                // i ends at the first entry that is not a group, or at size when every entry is a
                // group. For example, [group with teachers t1 and t2, contact c] gives [t1, t2,
                // c], while [group, group] adds nothing after the loop.
                int i = 0;
                for (; i < mList.size(); i++) {
                    BaseUser mUser = mList.get(i);
                    if (mUser instanceof ContactGroup) mList1.addAll(((ContactGroup) mUser).getTeacherList());
                    else break;
                }
                if (i <= mList.size() - 1) mList1.addAll(mList.subList(i, mList.size()));
                // Groups without teachers can leave the expanded list empty even though the grid
                // shows entries, so the empty check is repeated.
                if (mList1.isEmpty()) {
                    showToast("请选择需要检查的教师");
                    return;
                }
                mHelper.addHomeworkCheck(mBinding.getSubject().getId(), StringUtils.getTime(mBinding.getTime(), "yyyy-MM-dd HH:mm"), getTeacherId(mList1), mBinding.getRemark().get());
            }
        }
    }

    /**
     * Closes the popup without writing the time text. Values the pickers already set in mCalendar
     * stay there for the next confirm.
     */
    public void cancel(View mView) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public void conform(View mView) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            // submit checks this time string and parses it back with the same pattern.
            mBinding.setTime(StringUtils.format(mCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * Joins the ids with commas and needs a non-empty list, which submit guarantees. Ids 3, 7 and
     * 9 give "3,7,9"; a single id 3 gives "3", because the loop runs zero times.
     */
    private String getTeacherId(List<BaseUser> mList) {
        int len = mList.size() - 1;
        StringBuilder mBuilder = new StringBuilder();
        int i = 0;
        for (; i < len; i++) {
            mBuilder.append(mList.get(i).getId() + ",");
        }
        mBuilder.append(mList.get(i).getId());
        return mBuilder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SUBJECT:
                    mBinding.setSubject((Subject) data.getSerializableExtra("data"));
                    break;
                case REQUEST_TEACHER:
                    // The picker's result replaces the previous selection entirely instead of
                    // adding to it.
                    mContactList.clear();
                    mContactGroupList.clear();
                    mContactList.addAll((Collection<? extends Contact>) data.getSerializableExtra("data"));
                    mContactGroupList.addAll((Collection<? extends ContactGroup>) data.getSerializableExtra("group"));
                    // setList returns how many items it shows. A positive count shows the grid and
                    // gives the add button a background that joins it to the grid; zero hides the
                    // grid.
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
        // Status 1 means the check was saved and -1 means it failed. On failure the first object,
        // when present, is shown as the message. RESULT_OK makes the list screen reload.
        if (status == 1) {
            showToast("新增作业检查成功");
            setResult(RESULT_OK);
            finish();
        } else if (status == -1) {
            if (StringUtils.isEmpty(mObjects)) showToast("新增作业检查失败");
            else showToast(String.valueOf(mObjects[0]));
        }
        super.flush(service, status, mObjects);
    }
}
