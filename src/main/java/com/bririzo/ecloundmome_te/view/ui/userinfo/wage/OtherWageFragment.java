/*
 * Shows the teacher's extra-wage records as a list on the second page of WageActivity. When the
 * view is created it builds a RecyclerView with an inline BaseAdapter of OtherWageHolder rows,
 * then asks a WageHelper for TeacherOtherSalaryService. The helper reports to the host activity,
 * which passes the result back through flush. There the list is replaced and the first record's
 * creation time is stored in preferences. The host must be a BaseFragmentActivity, because the
 * helper is built from a cast of getActivity().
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
import com.bririzo.ecloundmome_te.model.wage.OtherWage;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragment;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class OtherWageFragment extends BaseFragment {

    FragmentWageBinding mBinding;

    private BaseAdapter mAdapter;

    /**
     * Starts as an empty list handed to the adapter; flush swaps in the list received from the
     * service rather than filling this one.
     */
    private List<OtherWage> mList;

    private WageHelper mHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_wage, container, false);
        mBinding = DataBindingUtil.bind(mView);
        initViews();
        // Detaches the view if it already has a parent, because a view that is still attached
        // elsewhere cannot be added to the fragment's container.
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
        mBinding.recyclerView.setAdapter(mAdapter = new BaseAdapter<OtherWage,OtherWageHolder>(getActivity(),mList){
            @Override
            public OtherWageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new OtherWageHolder(LayoutInflater.from(OtherWageFragment.this.getActivity()).inflate(R.layout.item_other_wage,parent,false));
            }
        });
        mHelper = new WageHelper((BaseFragmentActivity) getActivity());
        // The request is sent each time the view is created, so a recreated view fetches the list
        // again.
        mHelper.requestOtherWage();
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // Anything but a List in the first argument counts as failure, and so does a missing
        // activity once the fragment is detached; a toast is shown and the current rows stay.
        if(status == -1 || getActivity() == null || mObjects == null || mObjects.length <= 0
                || !(mObjects[0] instanceof List)){
            showToast("获取工资失败");
            return;
        }
        mList = (List<OtherWage>) mObjects[0];
        mAdapter.setList(mList);
        if(!StringUtils.isEmpty(mList)){
            // Records the first record's creation timestamp under other_wage_update in the
            // app_config preferences; an empty result leaves the stored value unchanged.
            SharedPreferencesUtils.putLong(getActivity(),"app_config","other_wage_update",mList.get(0).getCreateAt());
        }
    }
}
