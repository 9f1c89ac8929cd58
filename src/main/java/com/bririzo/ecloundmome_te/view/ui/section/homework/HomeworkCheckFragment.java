/*
 * Shows one tab of homework checks in a pull-to-refresh RecyclerView, with each row drawn by
 * HomeworkCheckHolder. The type passed to the constructor picks the tab label and icon and is
 * stored in the arguments. The fragment loads no data itself: a pull calls back into
 * HomeworkCheckActivity.request, and the activity later pushes the results in through setList. The
 * base class's refresh state is applied to the layout after the view is built and again whenever
 * the tab becomes visible.
 */
package com.bririzo.ecloundmome_te.view.ui.section.homework;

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
import com.bririzo.ecloundmome_te.model.section.HomeworkCheck;
import com.bririzo.ecloundmome_te.view.custom.divider.DividerItemDecoration;
import com.bririzo.ecloundmome_te.view.custom.layout.SuperSwipeRefreshLayout;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;
import com.bririzo.ecloundmome_te.view.ui.base.BaseTabFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class HomeworkCheckFragment extends BaseTabFragment<HomeworkCheck> {

    BaseAdapter mAdapter;

    List<HomeworkCheck> mList;

    FragmentNewsBinding mBinding;

    HomeworkHelper mHelper;

    HomeworkCheckActivity mActivity;

    /**
     * Drives the header view: "正在加载" with a spinner while loading, and an arrow that turns 180
     * degrees when releasing would start a refresh.
     */
    SuperSwipeRefreshLayout.OnPullRefreshListener mOnRefreshListener = new SuperSwipeRefreshLayout.OnPullRefreshListener() {
        @Override
        public void onRefresh() {
            // mActivity is set only when the host is HomeworkCheckActivity; under any other host a
            // pull just updates the header.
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

        @Override
        @SuppressLint("NewApi")
        public void onPullEnable(boolean enable) {
            if (mHeadBinding != null) {
                mHeadBinding.pbView.setVisibility(View.GONE);
                mHeadBinding.setText(enable ? "松开刷新" : "下拉刷新");
                mHeadBinding.imageView.setVisibility(View.VISIBLE);
                mHeadBinding.imageView.setRotation(enable ? 180 : 0);
            }
        }
    };

    /**
     * This empty constructor lets the framework recreate the fragment; it sets no tab label or
     * icon.
     */
    public HomeworkCheckFragment() {
    }

    public HomeworkCheckFragment(int type) {
        // Types other than 0 and 1 are still stored in the arguments but get no label or icon.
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
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", type);
        setArguments(mBundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeworkCheckActivity) mActivity = (HomeworkCheckActivity) context;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_news, container, false);
        // If the inflated view has a parent, it is detached before being returned, because the
        // container adds the view itself.
        ViewGroup mGroup = (ViewGroup) mView.getParent();
        initViews();
        if (mGroup != null) {
            mGroup.removeView(mView);
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews() {
        mBinding = DataBindingUtil.bind(mView);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, R.drawable.transport_divider_line_shape_10));
        mList = new ArrayList<>();
        // The adapter starts on an empty list; setList swaps in the lists the activity sends.
        mBinding.recyclerView.setAdapter(mAdapter = new BaseAdapter<HomeworkCheck, HomeworkCheckHolder>(getActivity(), mList) {
            @Override
            public HomeworkCheckHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeworkCheckHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_lecture, parent, false));
            }
        });
        mSwipeRefreshLayout = mBinding.swipeRefreshLayout;
        mBinding.swipeRefreshLayout.setHeaderView(createHeadView());
        mBinding.swipeRefreshLayout.setOnPullRefreshListener(mOnRefreshListener);
        // The activity calls refreshing() in its onCreate, before this view exists. Posting
        // applies that stored state once the layout is attached.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeRefreshLayout.setRefreshing(mRefreshIng);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mBinding is null until onCreateView, so the state is reapplied only when a built tab
        // becomes visible.
        if (isVisibleToUser && mBinding != null) {
            mBinding.swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mBinding.swipeRefreshLayout.setRefreshing(mRefreshIng);
                }
            });
        }
    }

    @Override
    public void setList(List<HomeworkCheck> mList) {
        // Lists pushed before the fragment is attached and its adapter is built are dropped. A
        // null list, which the activity sends for the empty case, is passed through to the
        // adapter.
        if (getActivity() != null && mAdapter != null) mAdapter.setList(this.mList = mList);
    }
}
