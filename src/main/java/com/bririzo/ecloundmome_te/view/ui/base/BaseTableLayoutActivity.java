/*
 * Base screen with a tab strip over a ViewPager of fragments, laid out from activity_contacts
 * through data binding. onCreate sets the content and then builds the views. The subclass fills
 * mList in initList, the pager adapter serves those fragments, and the tabs are created from the
 * pager before the subclass decorates them in initTab. Selecting a tab swaps the strip background
 * and moves the pager, which starts on its second page.
 */
package com.bririzo.ecloundmome_te.view.ui.base;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.ActivityContactsBinding;
import com.bririzo.ecloundmome_te.view.custom.tablayout.TabLayout;

import java.util.List;

public abstract class BaseTableLayoutActivity extends BaseFragmentActivity {


    /**
     * Filled by initList; the adapter treats null as no pages.
     */
    protected List<BaseFragment> mList;

    protected ActivityContactsBinding mBinding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_contacts);
        initViews();
    }

    private void initViews() {

        // initList must run before the adapter is attached so setupWithViewPager creates one tab
        // per fragment.
        initList();

        ContactPagerAdapter adapter = new ContactPagerAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(adapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);

        // Called after setupWithViewPager so the tabs it customises already exist.
        initTab();
        // 添加选择器
        mBinding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabCurrentItem = mBinding.tabLayout.getSelectedTabPosition();
                // The first tab uses select_0 and every other tab uses select_1.
                if (tabCurrentItem == 0) {
                    mBinding.tabLayout.setBackgroundResource(R.drawable.select_0);
                } else {
                    mBinding.tabLayout.setBackgroundResource(R.drawable.select_1);
                }

                mBinding.viewPager.setCurrentItem(tabCurrentItem);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Opens on the second page, at index 1.
        mBinding.viewPager.setCurrentItem(1);

    }

    public abstract void initTab();

    public abstract void initList();

    class ContactPagerAdapter extends FragmentPagerAdapter {

        public ContactPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }


        @Override
        public Fragment getItem(int position) {
            // getCount returns 0 when mList is null, so this is reached only once the list is set.
            Fragment fragment = mList.get(position);
            return fragment;
        }
    }
}
