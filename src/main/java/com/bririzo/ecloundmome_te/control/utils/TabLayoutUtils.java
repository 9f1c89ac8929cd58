/*
 * Sets up a ViewPager and the custom TabLayout from a view bound to the default tab layout, one
 * tab per BaseTabFragment in the list. Tab texts and the selected tab's background come from each
 * fragment's getTab and getIconID, and selecting a tab pages the ViewPager to it. The adapter
 * keeps the list in step with the fragments actually shown, so the listener reads the shown
 * fragments' values.
 */
package com.bririzo.ecloundmome_te.control.utils;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.databinding.ActivityDefaultTabLayoutBinding;
import com.bririzo.ecloundmome_te.view.custom.tablayout.TabLayout;
import com.bririzo.ecloundmome_te.view.ui.base.BaseTabFragment;

import java.util.List;

public class TabLayoutUtils {
    public static void init(FragmentActivity mActivity, View view,final List<BaseTabFragment> mList) {
        // Opens on the first page.
        init(mActivity,view,mList,0);
    }
    public static void init(FragmentActivity mActivity, View view,final List<BaseTabFragment> mList, int item) {
        // The view must be the root of the layout bound by ActivityDefaultTabLayoutBinding, since
        // the binding is cast to that type.
        final ActivityDefaultTabLayoutBinding mBinding = (ActivityDefaultTabLayoutBinding) DataBindingUtil.bind(view);
        PagerAdapter mAdapter = new PagerAdapter(mActivity.getSupportFragmentManager(), mList);
        mBinding.viewPager.setAdapter(mAdapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // Texts are set after the pager is attached, one for each adapter position, so the list
        // must not change size before this loop runs.
        for(int i=0 ; i < mAdapter.getCount() ; i++){
            TabLayout.Tab mTab = mBinding.tabLayout.getTabAt(i);
            mTab.setText(mList.get(i).getTab());
        }
        //选中时切换背景并翻页
        mBinding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int selectedTabPosition = mBinding.tabLayout.getSelectedTabPosition();
                // The whole tab strip's background changes to the selected fragment's icon
                // resource, so each fragment's getIconID must name a valid drawable.
                mBinding.tabLayout.setBackgroundResource(mList.get(selectedTabPosition).getIconID());

                mBinding.viewPager.setCurrentItem(selectedTabPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The starting page is set after the listener is registered.
        mBinding.viewPager.setCurrentItem(item);
    }

    static class PagerAdapter extends FragmentPagerAdapter {
        List<BaseTabFragment> mList;
        public PagerAdapter(FragmentManager fm, List<BaseTabFragment> mList) {
            super(fm);
            this.mList = mList;
        }
        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the fragment manager may return a reattached fragment instead of
            // calling getItem. That fragment takes the tab and icon of the list's one, and the
            // list then points at the fragment actually shown.
            BaseTabFragment item = (BaseTabFragment) super.instantiateItem(container, position);
            item.setTab(mList.get(position).getTab());
            item.setIconID(mList.get(position).getIconID());
            mList.set(position, item);
            return item;
        }
        //代表显示的Tab个数
        @Override
        public int getCount() {
            // A null list gives no pages.
            return mList == null ? 0 : mList.size();
        }
    }
}
