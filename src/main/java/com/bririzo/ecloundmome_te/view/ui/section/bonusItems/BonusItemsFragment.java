/*
 * Shows one tab's list of bonus items in a pull-to-refresh RecyclerView, with the constructor's
 * type (0 or 1) choosing the tab label and icon. A pull calls request() on the hosting
 * BonusItemsActivity, and the loaded items come back through setList, which swaps the adapter's
 * list. The inflated view is kept in mView and reused across onCreateView calls. The base class's
 * mRefreshIng flag is pushed to the swipe layout when views are built and again each time the tab
 * becomes visible.
 */
package com.bririzo.ecloundmome_te.view.ui.section.bonusItems;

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
import com.bririzo.ecloundmome_te.model.section.BonusItems;
import com.bririzo.ecloundmome_te.view.custom.divider.DividerItemDecoration;
import com.bririzo.ecloundmome_te.view.custom.layout.SuperSwipeRefreshLayout;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;
import com.bririzo.ecloundmome_te.view.ui.base.BaseTabFragment;

import java.util.ArrayList;
import java.util.List;

/**审核奖分项页*/
@SuppressLint("ValidFragment")
public class BonusItemsFragment extends BaseTabFragment<BonusItems> {
    BonusItemsActivity mActivity;

    FragmentNewsBinding mBinding;

    BaseAdapter mAdapter;

    List<BonusItems> mList;

    public BonusItemsFragment() {
    }

    /**
     * Type 0 gives the pending-approval tab and type 1 the completed tab; any other value leaves
     * label and icon unset but still stores the type in the arguments bundle under "type".
     */
    public BonusItemsFragment(int type) {
        switch (type) {
            case 0:
                setTab("待审批");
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

    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity stays null under any other host, and then a pull refresh only updates the
        // header and requests nothing.
        if (context instanceof BonusItemsActivity) mActivity = ((BonusItemsActivity) context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates and binds the views; later calls hand back the same view, so
        // list and binding outlive view recreation.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_news, container, false);
            initViews();
        } else {
            // A View can have only one parent, so the cached view is detached from its old
            // container before being returned; re-adding it while attached throws
            // IllegalStateException.
            ViewGroup mGroup = ((ViewGroup) mView.getParent());
            if (mGroup != null) mGroup.removeView(mView);
        }
        return mView;
    }

    private void initViews() {
        mBinding = DataBindingUtil.bind(mView);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, R.drawable.transport_divider_line_shape_10));
        // The adapter starts on this empty list, and setList later replaces both the adapter's
        // list and this reference.
        mList = new ArrayList<>();
        mBinding.recyclerView.setAdapter(mAdapter = new BaseAdapter<BonusItems, BonusItemsHolder>(getActivity(), mList) {
            @Override
            public BonusItemsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BonusItemsHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_lecture, parent, false));
            }
        });
        // Hands the layout to the base-class field so shared tab code can drive the refresh
        // indicator.
        mSwipeRefreshLayout = mBinding.swipeRefreshLayout;
        mBinding.swipeRefreshLayout.setHeaderView(createHeadView());
        mBinding.swipeRefreshLayout.setOnPullRefreshListener(mOnRefreshListener);
        // Posting defers setRefreshing until the queued message runs, after the new view has been
        // attached, so the initial loading state shows.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeRefreshLayout.setRefreshing(mRefreshIng);
            }
        });
    }

    /**
     * Drives the custom header: onRefresh shows "loading" with the spinner, and onPullEnable flips
     * between "pull down to refresh" and "release to refresh" as the pull crosses the trigger
     * point.
     */
    SuperSwipeRefreshLayout.OnPullRefreshListener mOnRefreshListener = new SuperSwipeRefreshLayout.OnPullRefreshListener() {
        @Override
        public void onRefresh() {
            // The data request goes through the activity so every tab shares one load; results
            // come back through setList.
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
                // The arrow turns 180 degrees once releasing would trigger a refresh and returns
                // to 0 otherwise.
                mHeadBinding.imageView.setRotation(enable ? 180 : 0);
            }

        }
    };

    @Override
    public void setList(List<BonusItems> list) {
        // Data that arrives while detached or before the views exist is dropped, not queued, so it
        // must be delivered again later.
        if (getActivity() == null || mAdapter == null) return;
        mAdapter.setList(mList = list);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView mBinding is still null, so this is skipped and initViews applies the
        // same state instead.
        if (isVisibleToUser && mBinding != null)
            mBinding.swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mBinding.swipeRefreshLayout.setRefreshing(mRefreshIng);
                }
            });
    }
}
