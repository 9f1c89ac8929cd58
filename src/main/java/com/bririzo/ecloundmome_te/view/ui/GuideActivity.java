/*
 * Presents a three-page ViewPager guide whose pages come from parallel image and text arrays
 * indexed by page position. Only the last page shows the start button. That button records in the
 * app_config preferences that the guide was seen, opens LoginActivity and closes this screen.
 */
package com.bririzo.ecloundmome_te.view.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.SharedPreferencesUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityGuideBinding;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.login.LoginActivity;

/**
 * 首次启动的引导页，最后一页进入登录，并记下已引导过
 */
public class GuideActivity extends BaseActivity {

    ActivityGuideBinding mBinding;
    // 每页的图片和文字，取自首页的主要功能
    final int[] mImages = {R.drawable.instructional_management, R.drawable.electron_flow, R.drawable.moral_education_inspection};
    /**
     * Must have the same length as mImages, which alone sets the page count.
     */
    final int[] mTexts = {R.string.instructional_management, R.string.electron_flow, R.string.inspection};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        mBinding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The key returned by instantiateItem is the page view itself, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View mView = LayoutInflater.from(GuideActivity.this).inflate(R.layout.item_guide, container, false);
                ((ImageView) mView.findViewById(R.id.image)).setImageResource(mImages[position]);
                ((TextView) mView.findViewById(R.id.text)).setText(mTexts[position]);
                // The start button appears only on the final page.
                mView.findViewById(R.id.start).setVisibility(position == mImages.length - 1 ? View.VISIBLE : View.GONE);
                container.addView(mView);
                return mView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem added.
                container.removeView((View) object);
            }
        });
    }

    /**
     * 最后一页的按钮。首次启动时还没有保存的Cookie，所以和LauncherActivity一样进入登录
     */
    public void start(View v) {
        // Writes false under app_first_launcher, clearing the first-launch flag before leaving.
        SharedPreferencesUtils.putBoolean(this, "app_config", "app_first_launcher", false);
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing keeps the guide off the back stack.
        finish();
    }
}
