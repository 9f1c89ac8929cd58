/*
 * One tab of the teaching activity list; the tab id given to the constructor sets the tab's title
 * and icon and is stored as the "type" argument. The inflated view is kept and reused across
 * onCreateView calls, and a recycler view shows the rows through SectionActiveHolder.
 * Pull-to-refresh asks the host activity to request the list again and updates the header while it
 * loads. The host's flush pushes new rows in through setList, and the refresh indicator is
 * reapplied from the base class flag after setup and whenever the tab becomes visible.
 */
package com.bririzo.ecloundmome_te.view.ui.section.section;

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
import com.bririzo.ecloundmome_te.model.section.SectionActive;
import com.bririzo.ecloundmome_te.view.custom.divider.DividerItemDecoration;
import com.bririzo.ecloundmome_te.view.custom.layout.SuperSwipeRefreshLayout;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;
import com.bririzo.ecloundmome_te.view.ui.base.BaseTabFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SectionActiveFragment extends BaseTabFragment<SectionActive> {
    FragmentNewsBinding mBinding;
    BaseAdapter mAdapter;
    List<SectionActive> mList;
    /**
     * Set only when the host is a SectionActiveActivity; otherwise it stays null and pulling to
     * refresh sends no request.
     */
    SectionActiveActivity mActivity;

    SuperSwipeRefreshLayout.OnPullRefreshListener mOnRefreshListener = new SuperSwipeRefreshLayout.OnPullRefreshListener() {
        @Override
        public void onRefresh() {
            // Asks the host to reload, which refreshes both tabs, not just this one.
            if (mActivity != null) {
                mActivity.request();
            }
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
            // enable true means that releasing will refresh: the text reads "松开刷新" and the arrow
            // is turned 180 degrees; false shows "下拉刷新" with the arrow at 0.
            if (mHeadBinding != null) {
                mHeadBinding.pbView.setVisibility(View.GONE);
                mHeadBinding.setText(enable ? "松开刷新" : "下拉刷新");
                mHeadBinding.imageView.setVisibility(View.VISIBLE);
                mHeadBinding.imageView.setRotation(enable ? 180 : 0);
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SectionActiveActivity) {
            mActivity = (SectionActiveActivity) context;
        }
    }

    /**
     * Android needs a public no-arg constructor to re-create a fragment; that path sets no title
     * or icon, but the saved "type" argument is restored.
     */
    public SectionActiveFragment() {
    }

    public SectionActiveFragment(int tabId) {
        // Tab ids other than 0 and 1 get no title or icon but still store their type.
        switch (tabId) {
            case 0: {
                setTab("待审批");
                setIconID(R.drawable.select_0);
                break;
            }
            case 1: {
                setTab("已完成");
                setIconID(R.drawable.select_1);
                break;
            }
        }
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", tabId);
        setArguments(mBundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view that is reused is detached from its old parent first, because Android does not
        // let a view be added to a second parent.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_news, container, false);
            initViews();
        } else {
            ViewGroup mGroup = (ViewGroup) mView.getParent();
            if (mGroup != null) {
                mGroup.removeView(mView);
            }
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
        // Starts with an empty list so the adapter has data before the first setList.
        mList = new ArrayList<>();
        mBinding.recyclerView.setAdapter(mAdapter = new BaseAdapter<SectionActive, SectionActiveHolder>(getActivity(), mList) {
            @Override
            public SectionActiveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new SectionActiveHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_section_active, parent, false));
            }
        });
        mSwipeRefreshLayout = mBinding.swipeRefreshLayout;
        mBinding.swipeRefreshLayout.setHeaderView(createHeadView());
        mBinding.swipeRefreshLayout.setOnPullRefreshListener(mOnRefreshListener);
        // setRefreshing is deferred through post and applies the base flag set by refreshing().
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
        // When the tab becomes visible after setup, the refresh indicator is synced again from the
        // base flag.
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
    public void setList(List<SectionActive> list) {
        // Before the fragment is attached or its views are set up, the incoming list is ignored
        // and not kept for later.
        if (getActivity() == null || mAdapter == null) {
            return;
        }
        // A null list from the host is passed to the adapter as is.
        mAdapter.setList(mList = list);
    }
}
