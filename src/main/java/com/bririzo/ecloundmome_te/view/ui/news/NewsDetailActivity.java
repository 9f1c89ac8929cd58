/*
 * Shows one rectification record passed in the launching intent under "news": it binds the record
 * to the layout, pages through its photos with a dot tab per photo, and sends a yes or no result.
 * initViews runs once from onCreate and quits the screen when the intent or record is missing. The
 * done and noDo handlers hand the result to NewsHelper. The helper reports back through flush,
 * which closes the screen on a status of 1 and only shows a failure message on -1.
 */
package com.bririzo.ecloundmome_te.view.ui.news;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityNewsDetailBinding;
import com.bririzo.ecloundmome_te.model.news.Rectification;
import com.bririzo.ecloundmome_te.view.custom.tablayout.TabLayout;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailActivity extends BaseActivity {

    ActivityNewsDetailBinding mBinding;
    NewsHelper mHelper;
    Rectification mRectification;
    /**
     * One view per photo, built once in initViews and reused by NewsAdapter; stays null when the
     * record has no photos.
     */
    List<ImageView> mImageViews;


    NewsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_news_detail);

        initViews();
    }

    private void initViews() {
        if (getIntent() == null) {
            finish();
            return;
        }
        // A missing extra or one of another type is rejected here. A null result also leaves
        // mHelper unset, and done and noDo rely on that.
        mRectification = (Rectification) getIntent().getSerializableExtra("news");
        if (mRectification == null) {
            finish();
            return;
        }

        mBinding.setTitle("整改详情");
        mBinding.setNews(mRectification);

        // The pager, tabs and pagerLayout are set up only when there are photos, so a record
        // without photos keeps pagerLayout in its layout-defined visibility.
        if (!StringUtils.isEmpty(mRectification.getPhotos())) {
            mImageViews = new ArrayList<>(mRectification.getPhotos().size());
            for (String e : mRectification.getPhotos()) {
                SimpleDraweeView iv = new SimpleDraweeView(this);
                ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                iv.setLayoutParams(mLayoutParams);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setImageURI(Uri.parse(e));

                mImageViews.add(iv);
            }
            mAdapter = new NewsAdapter();
            mBinding.viewPager.setAdapter(mAdapter);
            mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
            for (int i = 0; i< mImageViews.size(); i++) {
                // Assumes setupWithViewPager has made one tab per adapter page; each tab's icon is
                // replaced with the dot drawable.
                mBinding.tabLayout.getTabAt(i).setIcon(R.drawable.bg_dot_selection_red);
            }
            // Selecting a dot moves the pager to the same index, so tab i always shows photo i.
            mBinding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int index = tab.getPosition();
                    mBinding.viewPager.setCurrentItem(index);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            mBinding.pagerLayout.setVisibility(View.VISIBLE);
        }

        // Created only after the record is known, so done and noDo can call it once their null
        // check on mRectification passes.
        mHelper = new NewsHelper(this);
    }

    /**
     * Sends result 2 for the shown record, while noDo sends 1. Nothing is sent when initViews
     * exited early.
     */
    public void done(View mView) {
        if (mRectification != null)
            mHelper.sendResult(mRectification.getId(), 2);
    }

    public void noDo(View mView) {
        if (mRectification != null)
            mHelper.sendResult(mRectification.getId(), 1);
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // Any other status is ignored, so the screen stays open.
        if (status == 1) {
            showToast("提交成功");
            finish();
        } else if (status == - 1) {
            showToast("提交失败");
        }
    }

    /**
     * Serves the prebuilt image views directly; each page's key object is the view itself.
     */
    private class NewsAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImageViews == null ? 0 : mImageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is detached from any earlier parent first, because Android refuses to add a
            // view that still has a parent.
            ImageView iv = mImageViews.get(position);
            ViewGroup mViewGroup = (ViewGroup) iv.getParent();
            if (mViewGroup != null)
                mViewGroup.removeView(iv);
            container.addView(iv);

            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mImageViews.get(position));
        }
    }
}
