/*
 * Shows the teacher's regular wage records as the first page of WageActivity. It sets up a
 * RecyclerView with a WageAdapter over an empty list and asks a WageHelper for
 * TeacherSalaryService. The reply arrives at the host activity, which routes it back into flush
 * here. flush gives the adapter the new list and saves the first record's creation time to
 * preferences.
 */
package com.bririzo.ecloundmome_te.view.ui.userinfo.wage;

import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obletra.imageselect.ui.custom.DividerItemDecoration;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.SharedPreferencesUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.FragmentWageBinding;
import com.bririzo.ecloundmome_te.model.wage.Wage;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragment;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class WageFragment extends BaseFragment {

    FragmentWageBinding mBinding;

    private WageAdapter mAdapter;

    /**
     * Holds the list the adapter draws; flush replaces it with the service's list instead of
     * adding to it.
     */
    private List<Wage> mList;

    private WageHelper mHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_wage, container, false);
        mBinding = DataBindingUtil.bind(mView);
        initViews();
        ViewGroup mGroup = (ViewGroup) mView.getParent();
        if (mGroup != null) {
            mGroup.removeView(mView);
        }
        return mView;
    }

    private void initViews(){
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });
        mList = new ArrayList<>();
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),1, R.drawable.transport_divider_line_shape));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(mAdapter = new WageAdapter(getActivity(),mList));
        // The helper reports to the activity, not to this fragment, so results reach flush only
        // because WageActivity routes TeacherSalaryService to index 0.
        mHelper = new WageHelper((BaseFragmentActivity) getActivity());
        mHelper.requestWage();
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // A failure status, a detached fragment or a first argument that is not a List all end in
        // the same toast and leave the current rows as they are.
        if(status == -1 || getActivity() == null || mObjects == null || mObjects.length <= 0
                || !(mObjects[0] instanceof List)){
            showToast("获取工资失败");
            return;
        }
        mList = (List<Wage>) mObjects[0];
        mAdapter.setList(mList);
        if(!StringUtils.isEmpty(mList)){
            // Stored under wage_update in app_config and taken from the first record; nothing is
            // written when the list is empty.
            SharedPreferencesUtils.putLong(getActivity(),"app_config","wage_update",mList.get(0).getCreateAt());
        }
    }
}
