/*
 * One tab of moral-education records: a RecyclerView whose type, 0 to 2, is kept in the fragment
 * arguments. Building the view creates an empty adapter and sends the request through
 * ClassInfoHelper. The reply goes to the host activity's flush, which calls this fragment's flush
 * to swap in the received list.
 */
package com.bririzo.ecloundmome_te.view.ui.classes;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.inspection.Moral;
import com.bririzo.ecloundmome_te.view.custom.divider.DividerItemDecoration;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragment;
import com.bririzo.ecloundmome_te.view.ui.student.studentDetail.MoralHolder;

import java.util.ArrayList;
import java.util.List;

public class MoralFragment extends BaseFragment {

    RecyclerView mRecyclerView ;
    List<Moral> mList ;
    BaseAdapter mAdapter ;
    ClassInfoHelper mHelper;

    /**
     * The framework uses this no-argument constructor when it recreates the fragment, and the type
     * then comes back from the saved arguments.
     */
    public MoralFragment() {
        super();
    }

    /**
     * The type is stored in the arguments bundle rather than a field so that it is kept when the
     * fragment is recreated.
     */
    public MoralFragment(int type) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("type",type);
        setArguments(mBundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mView is inherited from BaseFragment; initViews reads it, so it must be assigned first.
        mView = inflater.inflate(R.layout.default_recycler,container,false);
        initViews();
        // If the inflated view already has a parent, it is removed so it can be returned as this
        // fragment's root.
        ViewGroup mGroup = (ViewGroup) mView.getParent();
        if(mGroup != null){
            mGroup.removeView(mView);
        }
        return mView;
    }

    private void initViews() {
        int mType = getArguments().getInt("type");
        // The root of default_recycler must itself be a RecyclerView, or this cast fails.
        mRecyclerView = (RecyclerView) mView;
        // The helper reports to getActivity(), so the host must be a BaseFragmentActivity whose
        // flush forwards the reply here.
        mHelper = new ClassInfoHelper(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.transport_divider_line_shape));
        mList = new ArrayList<>();
        // Only holder creation is supplied here; the adapter starts with the empty mList until
        // flush provides data.
        mAdapter = new BaseAdapter<Moral, MoralHolder>(getActivity(),mList) {
            @Override
            public MoralHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new MoralHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_class_moral,parent,false));
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // The request is sent each time the view is created, so a rebuilt view loads its data
        // again.
        mHelper.requestMoral(mType);
    }

    public void flush(List<Moral> mList) {
        // A reply that arrives before onCreateView has built the adapter is dropped.
        if (mAdapter != null) {
            // The field is replaced with the received list, which is also handed to the adapter.
            mAdapter.setList(this.mList = mList);
        }
    }
}
