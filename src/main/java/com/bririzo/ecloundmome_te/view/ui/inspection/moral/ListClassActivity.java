/*
 * Class picker that loads the class list through InspectionMoralHelper and shows it both as a
 * tappable list and as autocomplete suggestions in a search box. Picking from either returns the
 * chosen Classes in the "class" extra with RESULT_OK and finishes the activity, the list rows
 * doing this through ClassListHolder. An optional "sid" extra pre-fills the search text. flush
 * receives the loaded classes and swaps them into both adapters.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection.moral;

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
import com.bririzo.ecloundmome_te.databinding.ActivityListClassBinding;
import com.bririzo.ecloundmome_te.model.classes.Classes;
import com.bririzo.ecloundmome_te.view.custom.divider.DividerItemDecoration;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListClassActivity extends BaseActivity {


    ActivityListClassBinding mBinding;
    BaseAdapter mAdapter;
    InspectionMoralHelper mHelper;
    List<Classes> mList;
    /**
     * Search text bound into the layout through setName; its emptiness decides whether the hint
     * views are visible.
     */
    BindString mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_list_class);
        initViews();
    }

    private void initViews() {
        mName = new BindString();
        String sid = getIntent().getStringExtra("sid");
        if (!StringUtils.isEmpty(sid)) {
            // Pre-fills the search with the caller's "sid" value when one is given.
            mName.set(sid);
        }
        mBinding.setTitle("班级查询");
        mBinding.setName(mName);
        mHelper = new InspectionMoralHelper(this);
        mList = new ArrayList<>();
        mAdapter = new BaseAdapter<Classes, ClassListHolder>(this, mList) {
            @Override
            public ClassListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ClassListHolder(LayoutInflater.from(ListClassActivity.this).inflate(R.layout.default_wheel_item, parent, false));
            }
        };
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.e6e6e6_divider_line_shape));
        mBinding.recyclerView.setAdapter(mAdapter);

        // Makes the suggestion dropdown span the full screen width.
        mBinding.searchAuto.setDropDownWidth(ScreenUtils.getScreenWidth(this));
        mBinding.searchAuto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the tapped suggestion back into mList by equals; the search adapter is
                // built from this same list in flush. If no match is found (-1) the tap does
                // nothing.
                int indexOf = mList.indexOf(mBinding.searchAuto.getAdapter().getItem(position));
                if (indexOf >= 0) {
                    mName.set(mList.get(indexOf).getName());
                    Intent mIntent = new Intent();
                    mIntent.putExtra("class", mList.get(indexOf));
                    setResult(RESULT_OK, mIntent);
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

                // Visibility follows mName rather than the Editable passed in: the text and
                // search-flag views show only while mName is empty.
                if (StringUtils.isEmpty(mName.get())) {
                    mBinding.text.setVisibility(View.VISIBLE);
                    mBinding.searchFlag.setVisibility(View.VISIBLE);
                } else {
                    mBinding.text.setVisibility(View.GONE);
                    mBinding.searchFlag.setVisibility(View.GONE);
                }
            }
        });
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
        if (!StringUtils.isEmpty(mName.get())) {
            mBinding.searchAuto.setText(mName.get());
            // Restores the pre-filled name and places the cursor after it.
            mBinding.searchAuto.setSelection(mName.get().length());
        }
        // The reply arrives asynchronously in flush.
        mHelper.selectClassList();
    }

    @Override
    public void flush(String service, int status, Object... args) {
        // Failures (status -1) and replies without arguments are ignored; both loading (0) and
        // success (1) data are applied.
        if (status != -1 && null != args && args.length > 0) {
            // Replaces the list created in initViews, so the item-click lookup above searches the
            // loaded classes.
            mList = (List<Classes>) args[0];
            if (!StringUtils.isEmpty(mList)) {
                mAdapter.setList(mList);
                mBinding.searchAuto.setAdapter(new SearchClassAdapter(this, mList));
                if (!StringUtils.isEmpty(mName.get())) {
                    // Sets the pre-filled name again now that a suggestion adapter is attached, so
                    // the autocomplete can match it against the loaded classes.
                    mBinding.searchAuto.setText(mName.get());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back still reports RESULT_OK but with no Intent, so callers must null-check the returned
        // data before reading "class".
        setResult(RESULT_OK, null);
        super.onBackPressed();
    }
}
