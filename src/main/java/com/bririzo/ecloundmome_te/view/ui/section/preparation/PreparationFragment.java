/*
 * Shows the lesson-preparation check records of one tab in a RecyclerView inside a pull-to-refresh
 * layout, hosted by PreparationCheckActivity. The int constructor picks the tab label and icon and
 * stores the type in the arguments. Calls must come in order: onAttach captures the host activity,
 * then onCreateView builds the binding and the adapter, and only after that does setList show
 * data. A pull asks the activity to reload and updates the header. The inherited mRefreshIng flag
 * is applied to the spinner after layout and again whenever the tab becomes visible.
 */
package com.bririzo.ecloundmome_te.view.ui.section.preparation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.FragmentNewsBinding;
import com.bririzo.ecloundmome_te.model.section.PreparationCheck;
import com.bririzo.ecloundmome_te.view.custom.divider.DividerItemDecoration;
import com.bririzo.ecloundmome_te.view.custom.layout.SuperSwipeRefreshLayout;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;
import com.bririzo.ecloundmome_te.view.ui.base.BaseTabFragment;

import java.util.ArrayList;
import java.util.List;

public class PreparationFragment extends BaseTabFragment<PreparationCheck> {
    BaseAdapter mAdapter;
    List<PreparationCheck> mList;
    PreparationCheckActivity mActivity;
    FragmentNewsBinding mBinding;
    /**
     * Drives the header view: onRefresh starts a reload and switches the header to a loading text
     * with a spinner, while onPullEnable swaps between the release and pull prompts as the drag
     * crosses the trigger point.
     */
    SuperSwipeRefreshLayout.OnPullRefreshListener mOnRefreshListener = new SuperSwipeRefreshLayout.OnPullRefreshListener() {
        @Override
        public void onRefresh() {
            // mActivity is only set when the host is a PreparationCheckActivity, so under another
            // host a pull shows the loading header but sends no request.
            if (mActivity != null) mActivity.request();
            if (mHeadBinding != null) {
                mHeadBinding.setText("正在加载");
                mHeadBinding.imageView.setVisibility(View.GONE);
                mHeadBinding.pbView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPullDistance(int distance) {

        }

        @SuppressLint("NewApi")
        @Override
        public void onPullEnable(boolean enable) {
            if (mHeadBinding != null) {
                mHeadBinding.pbView.setVisibility(View.GONE);
                mHeadBinding.setText(enable ? "松开刷新" : "下拉刷新");
                mHeadBinding.imageView.setVisibility(View.VISIBLE);
                // The arrow is turned 180 degrees while releasing would refresh, and back to 0
                // while it would not.
                mHeadBinding.imageView.setRotation(enable ? 180 : 0);
            }
        }
    };

    public PreparationFragment() {
    }

    /**
     * Type 0 gives the "未评价" tab with select_0 and type 1 the "已完成" tab with select_1. Any other
     * value leaves the label and icon unset but still stores the type.
     */
    public PreparationFragment(int type) {
        super();
        switch (type) {
            case 0:
                setTab("未评价");
                setIconID(R.drawable.select_0);
                break;
            case 1:
                setTab("已完成");
                setIconID(R.drawable.select_1);
                break;
        }
        // The type is kept in the fragment arguments under the key "type" as well as being used
        // for the label.
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", type);
        setArguments(mBundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PreparationCheckActivity) mActivity = (PreparationCheckActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_news, container, false);
        ViewGroup mGroup = (ViewGroup) mView.getParent();
        initViews();
        if (mGroup != null) mGroup.removeView(mView);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Binds the inflated layout and sets up a vertical list with spaced dividers. The adapter
     * starts over an empty list, which setList later replaces; its rows are item_lecture views
     * wrapped in PreparationCheckHolder.
     */
    private void initViews() {
        mBinding = DataBindingUtil.bind(mView);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, R.drawable.transport_divider_line_shape_10));
        mList = new ArrayList<>();
        // The adapter is kept in mAdapter because setList uses it as a readiness check.
        mBinding.recyclerView.setAdapter(mAdapter = new BaseAdapter<PreparationCheck, PreparationCheckHolder>(getActivity(), mList) {
            @Override
            public PreparationCheckHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new PreparationCheckHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_lecture, parent, false));
            }
        });

        mSwipeRefreshLayout = mBinding.swipeRefreshLayout;
        mBinding.swipeRefreshLayout.setHeaderView(createHeadView());
        mBinding.swipeRefreshLayout.setOnPullRefreshListener(mOnRefreshListener);
        // Posting defers setRefreshing to a later turn of the UI thread, so the spinner state is
        // applied after the layout is attached.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeRefreshLayout.setRefreshing(mRefreshIng);
            }
        });
    }

    /**
     * Tabs can change before or after the view exists, so the spinner is re-synced only once
     * mBinding has been created. This makes a tab shown mid-load display the current loading
     * state.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mBinding != null)
            mBinding.swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mBinding.swipeRefreshLayout.setRefreshing(mRefreshIng);
                }
            });
    }

    /**
     * Data that arrives while detached or before initViews is dropped, not queued. Otherwise the
     * fragment keeps the new list and hands it to the adapter.
     */
    @Override
    public void setList(List<PreparationCheck> mList) {
        if (getActivity() == null || mAdapter == null) return;
        mAdapter.setList(this.mList = mList);
    }
}
