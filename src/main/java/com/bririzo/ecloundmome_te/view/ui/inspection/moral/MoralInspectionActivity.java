/*
 * Screen where a teacher records an inspection of students, teachers or classes. The 'type' intent
 * extra, a string resource id, serves both as the title and as the mode that decides which target
 * adapter, behavior catalogue and upload call are used. On creation the helper is asked for the
 * behavior catalogue, and its answer, like every later server or compression result, comes back
 * through flush. Targets are added by launching a search screen and receiving its pick in
 * onActivityResult. send validates the input and either uploads at once or first compresses the
 * attached photos, with flush continuing the upload when compression ends.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection.moral;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obletra.bind.BindString;
import com.obletra.imageselect.ui.ShowBigImageActivity;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityMoralInspectionBinding;
import com.bririzo.ecloundmome_te.model.classes.Classes;
import com.bririzo.ecloundmome_te.model.inspection.MoralBehavior;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.model.user.Student;
import com.bririzo.ecloundmome_te.view.ui.base.BaseCameraActivity;
import com.bririzo.ecloundmome_te.view.ui.communicate.contacts.ListActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoralInspectionActivity extends BaseCameraActivity {
    /**
     * Request codes tell onActivityResult which search screen returned, and so which extra key and
     * adapter to use.
     */
    private static final int REQUEST_SEARCH_STUDENT = 3;
    private static final int REQUEST_SEARCH_TEACHER = 4;
    private static final int REQUEST_SEARCH_CLASS = 5;
    private int mType;
    private BindString mSearchName;
    private BindString mRemark;
    ActivityMoralInspectionBinding mBinding;
    private InspectionMoralHelper mHelper;
    private ListStudentAdapter mSearchListAdapter;
    private InspectionListAdapter mListAdapter;
    private ListTeacherAdapter mTeacherAdapter;
    private ListClassAdapter mClassAdapter;
    private ProgressDialog mDialog;
    List<String> mList;
    Map<String, List<MoralBehavior>> mMap;

    List<Student> mStudents;
    List<Contact> mContactList;
    List<Classes> mClassesList;

    /**
     * Registered on both the behavior list and the photo grid, but acts only on grid taps.
     */
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (parent.getId() == R.id.grid_view) {
                String path = mGridAdapter.getList().get(position);
                // An empty path marks the grid's add-photo cell, so tapping it starts photo
                // selection instead of the viewer.
                if (StringUtils.isEmpty(path)) {
                    addPhoto(null);
                } else {
                    Intent intent = new Intent(MoralInspectionActivity.this, ShowBigImageActivity.class);
                    // Copies the list so that removing the trailing empty add-photo cell does not
                    // change the adapter's data; since that cell is last, the tapped position
                    // still indexes the same image in the copy.
                    List<String> urls = new ArrayList<>(mGridAdapter.getList());
                    if (!StringUtils.isEmpty(urls)) {
                        int size = urls.size() - 1;
                        if (StringUtils.isEmpty(urls.get(size))) {
                            urls.remove(size);
                        }
                        if (!StringUtils.isEmpty(urls)) {
                            intent.putExtra("urls", (Serializable) urls);
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }
                    }
                }
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_moral_inspection);
        initViews();
    }

    @Override
    public void initGridAdapter() {
        // Replaces the grid with this screen's adapter over the inherited mImages list and hides
        // the separate take-photo button.
        mGridAdapter = new InspectionGridAdapter(this, mImages);
        mBinding.gridView.setAdapter(mGridAdapter);
        mBinding.takePhoto.setVisibility(View.GONE);
    }

    private void initViews() {
        mHelper = new InspectionMoralHelper(this);
        mSearchName = new BindString();
        mRemark = new BindString();
        mBinding.setSearch(mSearchName);
        mBinding.setRemark(mRemark);

        initList();
        // The extra is a string resource id, and the title is that same string.
        mType = getIntent().getIntExtra("type", 0);
        mBinding.setTitle(getResources().getString(mType));
        if (mType == R.string.inspection_teacher) {
            initTeacher();
        } else if (mType == R.string.inspection_student) {
            initStudent();
        } else if (mType == R.string.inspection_moral) {
            initStudent();
        } else if (mType == R.string.inspection_class) {
            initClass();
        }

    }

    private void initList() {
        mList = new ArrayList<String>();
        mMap = new HashMap<String, List<MoralBehavior>>();
        mListAdapter = new InspectionListAdapter(this, mList, mMap, mListener);
        mBinding.listView.setOnItemClickListener(mItemClickListener);
        mBinding.gridView.setOnItemClickListener(mItemClickListener);
    }

    private void initStudent() {
        // The argument selects the behavior catalogue: 0 for students, 1 for teachers in
        // initTeacher, 2 for classes in initClass. The reply arrives in flush under
        // MoralEducationBehavior.
        mHelper.requestMoralBehavior(0);
        mBinding.setBenchmark(R.string.teacher_benchmark);
        mBinding.setType(R.string.irregular_stu);
        mBinding.setHint("请输入学生姓名或学号");
        mStudents = new ArrayList<>();
        mBinding.listView.setAdapter(mListAdapter);
        mSearchListAdapter = new ListStudentAdapter(this, mStudents);
        mBinding.studentList.setAdapter(mSearchListAdapter);
    }

    private void initTeacher() {
        mHelper.requestMoralBehavior(1);
        mBinding.setHint("请输入教师姓名");
        mBinding.setType(R.string.irregular_teacher);
        mBinding.setBenchmark(R.string.teacher_benchmark);
        mContactList = new ArrayList<>();
        mBinding.listView.setAdapter(mListAdapter);
        mTeacherAdapter = new ListTeacherAdapter(this, mContactList);
        mBinding.studentList.setAdapter(mTeacherAdapter);
    }

    private void initClass() {
        mHelper.requestMoralBehavior(2);
        mBinding.setType(R.string.irregular_class);
        mBinding.setBenchmark(R.string.class_benchmark);
        mBinding.setHint("请输入班级名称");
        mClassesList = new ArrayList<>();
        mBinding.listView.setAdapter(mListAdapter);
        mClassAdapter = new ListClassAdapter(this, mClassesList);
        mBinding.studentList.setAdapter(mClassAdapter);
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // status -1 is the failure path for any service: the progress dialog is closed and the
        // first object is shown as the message.
        if (status == -1) {
            if (mDialog != null && mDialog.isShowing())
                mDialog.dismiss();
            showToast(String.valueOf(mObjects[0]));
        } else if ("MoralEducationCheckService".equals(service) && status == 1) {
            if (mDialog != null && mDialog.isShowing())
                mDialog.dismiss();
            showToast("提交成功");
            finish();
        } else if ("MoralEducationBehavior".equals(service)) {
            // These locals shadow the fields, so the fresh names and behavior map go only to the
            // list adapter; the mList and mMap fields keep the empty collections created in
            // initList.
            List<String> mList = (List<String>) mObjects[0];
            Map<String, List<MoralBehavior>> mMap = (Map<String, List<MoralBehavior>>) mObjects[1];
            mListAdapter.setData(mList, mMap);
        } else if ("TeacherMoralCheckService".equals(service) && status == 1) {
            if (mDialog != null && mDialog.isShowing())
                mDialog.dismiss();
            showToast("提交成功");
            finish();
        } else if ("ClassMoralCheckService".equals(service) && status == 1) {
            if (mDialog != null && mDialog.isShowing())
                mDialog.dismiss();
            showToast("提交成功");
            finish();
        } else if ("encodeBitmap".equals(service)) {
            if (mDialog != null)
                mDialog.setMessage("压缩完成，正在上传……");
            if (mObjects != null && mObjects.length > 0) {
                List<String> imgs = (List<String>) mObjects[0];
                if (mType == R.string.inspection_teacher) {
                    mHelper.sendTeacherInspectionMoral(getMoralBehaviorIds(),
                            getTeacherID(), mRemark.get(), imgs);
                } else if (mType == R.string.inspection_moral) {
                    mHelper.sendStudentInspectionMoral("2",
                            getMoralBehaviorIds(), getStudentID(), mRemark.get(), imgs);
                } else if (mType == R.string.inspection_student) {
                    mHelper.sendStudentInspectionMoral("1",
                            getMoralBehaviorIds(), getStudentID(), mRemark.get(), imgs);
                } else if (mType == R.string.inspection_class) {
                    mHelper.sendClassInspectionMoral(getMoralBehaviorIds(),
                            getClassesID(), mRemark.get(), imgs);
                }
            }
        }
    }

    public void searchStudent(View v) {
        Intent intent = null;
        int requestCode = 0;
        switch (mType) {
            case R.string.inspection_class:
                intent = new Intent(this, ListClassActivity.class);
                requestCode = REQUEST_SEARCH_CLASS;
                break;
            case R.string.inspection_moral:
                intent = new Intent(this, SearchStudentListActivity.class);
                requestCode = REQUEST_SEARCH_STUDENT;
                break;
            case R.string.inspection_student:
                intent = new Intent(this, SearchStudentListActivity.class);
                requestCode = REQUEST_SEARCH_STUDENT;
                break;
            case R.string.inspection_teacher:
                intent = new Intent(this, ListActivity.class);
                requestCode = REQUEST_SEARCH_TEACHER;
                break;
        }
        // A type outside the four modes leaves intent null, and nothing is launched.
        if (intent != null) {
            // Non-empty search text is passed on to the search screen as the 'sid' extra.
            if (!StringUtils.isEmpty(mSearchName.get())) {
                intent.putExtra("sid", mSearchName.get());
            }
            startActivityForResult(intent, requestCode);
        }
    }

    public void more(View v) {

    }

    public void send(View v) {
        // A target must be chosen for the current mode, then at least one behavior checked; this
        // also guarantees the id builders below never see an empty list.
        if (mType == R.string.inspection_student || mType == R.string.inspection_moral) {
            if (StringUtils.isEmpty(mSearchListAdapter.getList())) {
                showToast("请填写要评价的学生");
                return;
            }
        } else if (mType == R.string.inspection_teacher) {
            if (StringUtils.isEmpty(mTeacherAdapter.getList())) {
                showToast("请填写要评价的教师");
                return;
            }
        } else if (mType == R.string.inspection_class) {
            if (StringUtils.isEmpty(mClassAdapter.getList())) {
                showToast("请填写要评价的班级");
                return;
            }
        }

        if (StringUtils.isEmpty(mListAdapter.getChecks())) {
            showToast("请至少选择一个违规项目");
            return;
        }
        // With photos, upload is deferred: compression runs first and flush('encodeBitmap') sends
        // the record with the images. The dialog is created once and reused on later sends.
        if (hasPhotos()) {
            if (mDialog == null) {
                mDialog = new ProgressDialog(this);
            }
            mDialog.setMessage("正在压缩图片……");
            mDialog.show();
            mHelper.startEncodeBitmap(mGridAdapter.getList());
        } else {
            if (mType == R.string.inspection_teacher) {
                mHelper.sendTeacherInspectionMoral(getMoralBehaviorIds(),
                        getTeacherID(), mRemark.get());
            } else if (mType == R.string.inspection_moral) {
                mHelper.sendStudentInspectionMoral("2",
                        getMoralBehaviorIds(), getStudentID(), mRemark.get());
            } else if (mType == R.string.inspection_student) {
                mHelper.sendStudentInspectionMoral("1",
                        getMoralBehaviorIds(), getStudentID(), mRemark.get());
            } else if (mType == R.string.inspection_class) {
                mHelper.sendClassInspectionMoral(getMoralBehaviorIds(), getClassesID(), mRemark.get());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results or results without data are ignored; a picked object is added to the
        // matching adapter and the search box is cleared.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_SEARCH_STUDENT:
                    Student s = (Student) data.getSerializableExtra("student");
                    if (s != null) {
                        mSearchName.set("");
                        flushStudent(s);
                    }
                    break;
                case REQUEST_SEARCH_TEACHER:
                    Contact c = (Contact) data.getSerializableExtra("contact");
                    if (c != null) {
                        mSearchName.set("");
                        flushTeacher(c);
                    }
                    break;
                case REQUEST_SEARCH_CLASS:
                    Classes classes = (Classes) data.getSerializableExtra("class");
                    if (classes != null) {
                        mSearchName.set("");
                        flushClass(classes);
                    }
                    break;
            }
        }
        // Called for every result, so the base class also receives the results this switch
        // ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void flushStudent(Student s) {
        if (s != null) {
            mSearchListAdapter.addStudent(s);
        }
    }

    public void flushTeacher(Contact c) {
        if (c != null) {
            mTeacherAdapter.addTeacher(c);
        }
    }

    public void flushClass(Classes c) {
        if (c != null) {
            mClassAdapter.addClass(c);
        }
    }

    /**
     * Joins checked behavior ids with commas and no trailing comma: the loop covers all but the
     * last item, which is appended alone. Example: ['3','7','9'] gives len 2, appends '3,' and
     * '7,', then '9', for '3,7,9'. Requires a non-empty list, which send checks.
     */
    private String getMoralBehaviorIds() {
        StringBuilder sb = new StringBuilder();
        List<String> mBehaviors = mListAdapter.getChecks();
        final int len = mBehaviors.size() - 1;
        int i = 0;
        for (; i < len; i++) {
            sb.append(mBehaviors.get(i) + ",");
        }
        sb.append(mBehaviors.get(i));
        return sb.toString();
    }

    private String getStudentID() {
        // Students are identified by enrollment number; mStudents is rebound to the adapter's
        // list, then joined the same way as the behavior ids.
        mStudents = mSearchListAdapter.getList();
        final int len = mStudents.size() - 1;
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (; i < len; i++) {
            sb.append(mStudents.get(i).getEnrollmentNum() + ",");
        }
        sb.append(mStudents.get(i).getEnrollmentNum());
        return sb.toString();
    }

    private String getTeacherID() {
        // Teachers are identified by contact id and joined the same way; the list must not be
        // empty.
        mContactList = mTeacherAdapter.getList();
        final int len = mContactList.size() - 1;
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (; i < len; i++) {
            sb.append(mContactList.get(i).getId() + ",");
        }
        sb.append(mContactList.get(i).getId());
        return sb.toString();
    }

    private String getClassesID() {
        // Classes are joined by id in the same way; send guarantees at least one.
        mClassesList = mClassAdapter.getList();
        final int len = mClassesList.size() - 1;
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (; i < len; i++) {
            sb.append(mClassesList.get(i).getId() + ",");
        }
        sb.append(mClassesList.get(i).getId());
        return sb.toString();
    }

    private OnCheckListener mListener = new OnCheckListener() {
        @Override
        public void onCheck() {

        }
    };

    interface OnCheckListener {
        void onCheck();
    }
}
