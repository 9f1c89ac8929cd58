/*
 * Lists the students of the teacher's class with a search box that suggests students by name or
 * phone. The first list comes from the "list" intent extra and is then requested again through
 * StudentHelper. flush takes a service result and, on success, replaces the data of both the
 * RecyclerView adapter and the search adapter. Picking a suggestion scrolls to that student, puts
 * the name in the box and opens StudentDetailActivity. A hint text and search icon are shown or
 * hidden depending on the bound mName value.
 */
package com.bririzo.ecloundmome_te.view.ui.student.studentList;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.obletra.bind.BindString;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.ScreenUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityListStudentBinding;
import com.bririzo.ecloundmome_te.model.user.Student;
import com.bririzo.ecloundmome_te.view.custom.divider.DividerItemDecoration;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;
import com.bririzo.ecloundmome_te.view.ui.student.StudentHelper;
import com.bririzo.ecloundmome_te.view.ui.student.studentDetail.StudentDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ListStudentActivity extends BaseActivity {
    ActivityListStudentBinding mBinding;
    List<Student> mList;
    StudentHelper mHelper ;
    BaseAdapter mAdapter ;
    /**
     * Bound to the layout through setName. The text watchers decide the hint visibility from this
     * value, not from the typed characters.
     */
    BindString mName ;
    List<String> mNames ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_list_student);
        initViews();
    }

    private void initViews() {
        mName = new BindString() ;
        mBinding.setTitle("我的班级");
        // The list arrives as a Serializable extra and is cast unchecked to a list of students.
        mList = (List<Student>) getIntent().getSerializableExtra("list");
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.e6e6e6_divider_line_shape));
        mBinding.recyclerView.setAdapter(mAdapter = new BaseAdapter<Student,ListStudentHolder>(this,mList) {
            @Override
            public ListStudentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ListStudentHolder(LayoutInflater.from(ListStudentActivity.this).inflate(R.layout.item_list_student,parent,false));
            }
        });
        mBinding.setName(mName);
        // Makes the suggestion dropdown span the full screen width.
        mBinding.searchAuto.setDropDownWidth(ScreenUtils.getScreenWidth(this));
        mBinding.searchAuto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The suggestion list may be filtered, so position refers to the search adapter's
                // current items. indexOf maps the chosen Student back to its row in mList.
                int indexOf = mList.indexOf(mBinding.searchAuto.getAdapter().getItem(position));
                mBinding.recyclerView.scrollToPosition(indexOf);
                // mName is set before setText. The text watcher then fires with a non-empty name,
                // which hides the hint and icon and shows the cursor.
                mName.set(mList.get(indexOf).getStudentName());
                mBinding.searchAuto.setText(mList.get(indexOf).getStudentName());
                Intent mIntent = new Intent(ListStudentActivity.this, StudentDetailActivity.class);
                mIntent.putExtra("student",mList.get(indexOf));
                startActivity(mIntent);
            }
        });
        mBinding.searchAuto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With an empty name the hint and search icon are shown, otherwise both are
                // hidden. afterTextChanged repeats this and also toggles the cursor.
                if(StringUtils.isEmpty(mName.get())){
                    mBinding.text.setVisibility(View.VISIBLE);
                    mBinding.searchFlag.setVisibility(View.VISIBLE);
                }else {
                    mBinding.text.setVisibility(View.GONE);
                    mBinding.searchFlag.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(StringUtils.isEmpty(mName.get())){
                    mBinding.text.setVisibility(View.VISIBLE);
                    mBinding.searchFlag.setVisibility(View.VISIBLE);
                    mBinding.searchAuto.setCursorVisible(false);
                }else {
                    mBinding.searchAuto.setCursorVisible(true);
                    mBinding.text.setVisibility(View.GONE);
                    mBinding.searchFlag.setVisibility(View.GONE);
                }
            }
        });
        mBinding.searchAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the box always reveals the cursor and hides the hint, whatever mName
                // holds.
                mBinding.searchAuto.setCursorVisible(true);
                mBinding.text.setVisibility(View.GONE);
                mBinding.searchFlag.setVisibility(View.GONE);
            }
        });
        // The first search adapter is built over the intent list. flush installs a fresh one when
        // new data arrives.
        mBinding.searchAuto.setAdapter(new SearchAdapter(this,mList));
        mHelper = new StudentHelper(this,null) ;
        mHelper.requestStudentList();
    }

    public void changClass(View mView) {

    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // A status of -1 or no result objects only shows a toast. The current lists stay as they
        // are.
        if(status==-1||mObjects==null){
            showToast("暂无学生");
        }else {
            // The first result object is taken as the student list.
            mList = (List<Student>) mObjects[0] ;
            mAdapter.setList(mList);
            // A new SearchAdapter is built instead of updating the old one, so its filter snapshot
            // starts over from the new list.
            mBinding.searchAuto.setAdapter(new SearchAdapter(this,mList));
        }

    }

    private List<String> getNames(List<Student> list){
        mNames = new ArrayList<>() ;
        for(Student s :list){
            mNames.add(s.getStudentName()) ;
        }
        return mNames ;
    }
}
