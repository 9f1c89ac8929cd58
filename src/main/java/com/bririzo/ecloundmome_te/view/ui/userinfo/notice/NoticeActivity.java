/*
 * Screen that lists notices in a RecyclerView. onCreate attaches an anonymous BaseAdapter that
 * starts empty, then asks NoticeHelper for the notices, which arrive through flush. flush toasts
 * on status -1; otherwise it puts a List found in the first argument into the adapter, and toasts
 * when status is 1 and the list is empty. NoticeHolder binds each row, gives the first row a
 * different type and opens NoticeDetailActivity with the tapped notice.
 */
package com.bririzo.ecloundmome_te.view.ui.userinfo.notice;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.FragmentNoticeBinding;
import com.bririzo.ecloundmome_te.databinding.ItemNoticeBinding;
import com.bririzo.ecloundmome_te.model.notice.Notice;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知列表，点击一条打开NoticeDetailActivity("notice")
 */
public class NoticeActivity extends BaseActivity {

    FragmentNoticeBinding mBinding;
    NoticeHelper mHelper;
    BaseAdapter<Notice, NoticeHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.fragment_notice);
        // Starts with an empty list so the RecyclerView has an adapter before any response
        // arrives.
        mAdapter = new BaseAdapter<Notice, NoticeHolder>(this, new ArrayList<Notice>()) {
            @Override
            public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new NoticeHolder(LayoutInflater.from(NoticeActivity.this).inflate(R.layout.item_notice, parent, false));
            }
        };
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        mHelper = new NoticeHelper(this);
        // The request is sent only after mAdapter exists, since flush writes into it.
        mHelper.requestNotice();
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        if (status == -1) {
            showToast("获取通知失败");
        } else if (!StringUtils.isEmpty(mObjects) && mObjects[0] instanceof List) {
            mAdapter.setList((List<Notice>) mObjects[0]);
            if (status == 1 && mAdapter.getItemCount() == 0) {
                showToast("暂时没有您的通知");
            }
        }
    }

    static class NoticeHolder extends BaseHolder<Notice> {
        ItemNoticeBinding mBinding;

        NoticeHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void bind(final Notice notice, int position) {
            mBinding.setNotice(notice);
            // 最新一条标题用蓝底，其余灰底
            mBinding.setType(position == 0 ? 0 : 1);
            // The listener is set on every bind, so a recycled holder opens the notice it now
            // shows; Notice must be Serializable or Parcelable for putExtra.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(itemView.getContext(), NoticeDetailActivity.class);
                    mIntent.putExtra("notice", notice);
                    itemView.getContext().startActivity(mIntent);
                }
            });
        }
    }
}
