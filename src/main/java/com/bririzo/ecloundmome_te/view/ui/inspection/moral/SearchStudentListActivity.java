/*
 * Lets the user pick a student by typing into an autocomplete field and hands the chosen student
 * back to the calling activity. The "sid" extra, when present, becomes the starting text, and the
 * "class" extra decides whether the helper loads every student or only those classes' students.
 * Results arrive through flush with status 1, which fills both the recycler list and a new
 * autocomplete adapter and replaces mList. Choosing a dropdown entry finds it in mList, returns it
 * under "student" with RESULT_OK and finishes. The text and searchFlag views are shown only while
 * the bound name is empty.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection.moral;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.obletra.bind.BindString;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.ScreenUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.control.utils.ViewUtils;
import com.bririzo.ecloundmome_te.databinding.ActivitySearchStudentListBinding;
import com.bririzo.ecloundmome_te.model.user.Student;
import com.bririzo.ecloundmome_te.view.custom.divider.DividerItemDecoration;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchStudentListActivity extends BaseActivity {
    ActivitySearchStudentListBinding mBinding;
    SearchListAdapter mAdapter;
    List<Student> mList;
    InspectionMoralHelper mHelper;
    BindString mName;
    List<String> mClassName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_search_student_list);
        initViews();
    }

    private void initViews() {
        mName = new BindString();
        // The "sid" extra is only used as the initial search text; it is not looked up against the
        // loaded students.
        String sid = getIntent().getStringExtra("sid");
        // This may be null when the caller passes no "class" extra; the load step at the end of
        // this method handles that case.
        mClassName = getIntent().getStringArrayListExtra("class");
        if (!StringUtils.isEmpty(sid)){
            mName.set(sid);
        }
        mBinding.setTitle("学生查询");
        mBinding.setName(mName);
        mHelper = new InspectionMoralHelper(this);
        mList = new ArrayList<>();
        mAdapter = new SearchListAdapter(this, mList);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this,
                1,
                R.drawable.e6e6e6_divider_line_shape));
        mBinding.recyclerView.setAdapter(mAdapter);
        // The dropdown is widened to the full screen width instead of the width of the input
        // field.
        mBinding.searchAuto.setDropDownWidth(ScreenUtils.getScreenWidth(this));
        mBinding.searchAuto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dropdown adapter can show a filtered subset, so the tapped item is mapped
                // back to mList through indexOf, which relies on Student equality. An index of -1
                // (item not in the current mList) makes the tap do nothing.
                int index = mList.indexOf(mBinding.searchAuto.getAdapter().getItem(position));
                if (index >= 0) {
                    mName.set(mList.get(index).getStudentName());
                    Intent mIntent = new Intent();
                    mIntent.putExtra("student", mList.get(index));
                    setResult(RESULT_OK, mIntent);
                    // The keyboard is hidden before finish so it does not stay open over the
                    // previous screen.
                    ViewUtils.hideKeyboard(SearchStudentListActivity.this);
                    finish();
                }
            }
        });
        mBinding.searchAuto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This reads the bound name rather than the Editable s, so the views switch
                // according to mName, not the raw text passed in.
                if (StringUtils.isEmpty(mName.get())) {
                    mBinding.text.setVisibility(View.VISIBLE);
                    mBinding.searchFlag.setVisibility(View.VISIBLE);
                } else {
                    mBinding.text.setVisibility(View.GONE);
                    mBinding.searchFlag.setVisibility(View.GONE);
                }
            }
        });
        // A tap on the field repeats the same empty-name check as the text watcher.
        mBinding.searchAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(mName.get())) {
                    mBinding.text.setVisibility(View.VISIBLE);
                    mBinding.searchFlag.setVisibility(View.VISIBLE);
                } else {
                    mBinding.text.setVisibility(View.GONE);
                    mBinding.searchFlag.setVisibility(View.GONE);
                }
            }
        });
        // A preset name is written into the field and the cursor moved to its end, e.g. "Li" gives
        // selection 2.
        if (!StringUtils.isEmpty(mName.get())) {
            mBinding.searchAuto.setText(mName.get());
            mBinding.searchAuto.setSelection(mName.get().length());
        }
        // An empty class list loads all students; otherwise only students of the listed classes
        // are requested.
        if (StringUtils.isEmpty(mClassName)) {
            mHelper.selectStudentList();
        } else {
            mHelper.selectClassStudentList(mClassName);
        }
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // Only status 1 is handled; any other status leaves the screen as it is.
        if (status == 1) {
            flush((List<Student>) mObjects[0]);
        }
    }

    /**
     * An empty result keeps the previous list and adapters. Otherwise mList is replaced, so later
     * dropdown taps are matched against the new list.
     */
    private void flush(List<Student> list) {
        if (!StringUtils.isEmpty(list)) {
            mList = list;
            mAdapter.setList(list);
            mBinding.searchAuto.setAdapter(new SearchAdapter(this, mList));
            if (!StringUtils.isEmpty(mName.get())) {
                // The current name is set again after the adapter swap; on an
                // AutoCompleteTextView, setText runs the filter against the new adapter.
                mBinding.searchAuto.setText(mName.get());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back also reports RESULT_OK, but with no intent, so callers must handle a null data
        // intent and cannot tell the result apart by its code alone.
        setResult(RESULT_OK, null);
        super.onBackPressed();
    }
}
