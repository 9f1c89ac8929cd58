/*
 * Full-screen viewer that pages through local image files. onCreate turns the "urls" extra into
 * mPaths, skipping non-string and empty entries and prefixing "head" when it is given. It also
 * maps the requested position onto the filtered list. ImagePagerAdapter inflates one zoom page per
 * path and loads it from a file URI. showTitle keeps the title at current/total as pages change.
 */
package com.obletra.imageselect.ui;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.obletra.imageselect.R;
import com.obletra.imageselect.databinding.ActivityShowBigImageBinding;
import com.obletra.imageselect.databinding.ZoomImageViewBinding;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图：左右滑动浏览本地图片，标题显示 “第几张/共几张”。
 * 传入 "urls"（图片路径，空项跳过）、"position"（先显示第几张）和可选的 "head"
 * （目录；有它时 urls 中是文件名，路径为 head + "/" + 文件名）。
 */
public class ShowBigImageActivity extends Activity {

    private ActivityShowBigImageBinding mBinding;
    private final List<String> mPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_show_big_image);

        Serializable urls = getIntent().getSerializableExtra("urls");
        String head = getIntent().getStringExtra("head");
        int position = getIntent().getIntExtra("position", 0);
        // Counts kept entries before the requested position, so skipped entries do not shift the
        // start page.
        int start = 0;
        if (urls instanceof List) {
            List<?> list = (List<?>) urls;
            for (int i = 0; i < list.size(); i++) {
                Object url = list.get(i);
                // Grids pass their trailing null "add" cell along; it is no picture.
                if (!(url instanceof String) || ((String) url).isEmpty()) {
                    continue;
                }
                // For example, urls [a, "", b, c] with position 3 gives start 2, the index of c in
                // mPaths [a, b, c].
                if (i < position) {
                    start++;
                }
                mPaths.add(head != null ? head + "/" + url : (String) url);
            }
        }
        // A position past the end clamps to the last page, so 10 with 3 paths gives 2; an empty
        // list gives 0.
        if (start >= mPaths.size()) {
            start = Math.max(0, mPaths.size() - 1);
        }

        mBinding.pager.setAdapter(new ImagePagerAdapter());
        // showTitle is also called directly below, because staying on page 0 fires no
        // page-selected event.
        mBinding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        mBinding.pager.setCurrentItem(start, false);
        showTitle(start);
    }

    private void showTitle(int position) {
        // Numbering starts at 1, so position 0 of 5 shows "1/5"; with no paths the title is empty.
        mBinding.setTitle(mPaths.isEmpty() ? "" : (position + 1) + "/" + mPaths.size());
    }

    public void onBack(View view) {
        finish();
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is its own key, since instantiateItem returns the root view itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ZoomImageViewBinding binding = ZoomImageViewBinding.inflate(getLayoutInflater(), container, false);
            binding.image.setImageURI(Uri.fromFile(new File(mPaths.get(position))));
            container.addView(binding.getRoot());
            return binding.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in instantiateItem when ViewPager releases a page.
            container.removeView((View) object);
        }
    }
}
