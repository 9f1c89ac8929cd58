/*
 * Shows one tab of lectures in a RecyclerView inside a pull-to-refresh layout. The constructor's
 * type picks the tab label and icon and is also stored in the arguments Bundle; the empty
 * constructor lets the system recreate the fragment. The fragment never fetches data itself. The
 * host LectureActivity requests the lectures and pushes this tab's share in through setList. A
 * pull gesture asks that host to request again while the header shows progress.
 */
package com.bririzo.ecloundmome_te.view.ui.section.lecture;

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
import com.bririzo.ecloundmome_te.model.section.Lecture;
import com.bririzo.ecloundmome_te.view.custom.divider.DividerItemDecoration;
import com.bririzo.ecloundmome_te.view.custom.layout.SuperSwipeRefreshLayout;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;
import com.bririzo.ecloundmome_te.view.ui.base.BaseTabFragment;

import java.util.ArrayList;
import java.util.List;

public class LectureFragment extends BaseTabFragment<Lecture> {
    FragmentNewsBinding mBinding;
    List<Lecture> mList;
    BaseAdapter mAdapter;
    LectureActivity mActivity;

    public LectureFragment() {
    }

    /**
     * Type 0 is the unscored tab and 1 the scored one. Any other value sets no label or icon but
     * is still stored in the arguments.
     */
    public LectureFragment(int type) {
        switch (type) {
            case 0://未评论
                setTab("未评价");
                setIconID(R.drawable.select_0);
                break;
            case 1://已评论
                setTab("已评价");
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
        if (context instanceof LectureActivity) {
            // The host is kept only when it is a LectureActivity; otherwise a pull updates the
            // header without reloading anything.
            mActivity = (LectureActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_news, container, false);
        // A view can have only one parent, so the view is detached from any parent before it is
        // returned.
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
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(
                getActivity(), 1, R.drawable.transport_divider_line_shape_10));
        mList = new ArrayList<>();
        // The adapter starts over an empty list, and each row is a LectureHolder inflated from
        // item_lecture.
        mBinding.recyclerView.setAdapter(mAdapter = new BaseAdapter<Lecture, LectureHolder>(getActivity(), mList) {
            @Override
            public LectureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new LectureHolder(LayoutInflater.from(LectureFragment.this.getActivity()).inflate(R.layout.item_lecture, parent, false));
            }
        });
        // Assigns the inherited field so the base class can reach this layout's refreshing state.
        mSwipeRefreshLayout = mBinding.swipeRefreshLayout;
        mBinding.swipeRefreshLayout.setHeaderView(createHeadView());
        mBinding.swipeRefreshLayout.setOnPullRefreshListener(mOnRefreshListener);
        // Posted so the inherited refreshing flag is applied on a later pass of the UI thread,
        // once the view is in place.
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
        // mBinding is null until the view exists, so the refreshing state is reapplied only when a
        // tab that is already built becomes visible.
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
    public void setList(List<Lecture> mList) {
        // Data that arrives before the fragment is attached and its view is built is dropped, not
        // held. After that, the field and the adapter both take the caller's list, null included.
        if (getActivity() != null && mAdapter != null) {
            mAdapter.setList(this.mList = mList);
        }
    }

    SuperSwipeRefreshLayout.OnPullRefreshListener mOnRefreshListener = new SuperSwipeRefreshLayout.OnPullRefreshListener() {
        @Override
        public void onRefresh() {
            // Reloads both tabs through the host, then switches the header to a spinner with
            // loading text.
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
            // When enable is true the header shows the release prompt with the arrow turned 180
            // degrees; when it is false, the pull-down prompt with the arrow at 0.
            if (mHeadBinding != null) {
                mHeadBinding.pbView.setVisibility(View.GONE);
                mHeadBinding.setText(enable ? "松开刷新" : "下拉刷新");
                mHeadBinding.imageView.setVisibility(View.VISIBLE);
                mHeadBinding.imageView.setRotation(enable ? 180 : 0);
            }
        }
    };
}
