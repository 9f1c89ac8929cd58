/*
 * Hosts two wage pages, regular and extra, in a ViewPager tied to a TabLayout, and receives both
 * pages' network results. Each fragment's WageHelper reports to this activity's flush. flush
 * forwards each result, by service name, to the fragment kept at the matching index of mList. The
 * list order, tab labels and service names must therefore stay in step.
 */
package com.bririzo.ecloundmome_te.view.ui.userinfo.wage;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.ActivityContactsBinding;
import com.bririzo.ecloundmome_te.view.custom.tablayout.TabLayout;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragment;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class WageActivity extends BaseFragmentActivity {

    private ActivityContactsBinding mBinding;

    /**
     * Index 0 is the regular-wage page and index 1 the extra-wage page; flush and the tab labels
     * rely on this order.
     */
    private List<BaseFragment> mList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_contacts);
        initViews();
    }

    private void initViews(){
        mList = new ArrayList<>();
        mList.add(new WageFragment());
        mList.add(new OtherWageFragment());
        WagePagerAdapter mAdapter = new WagePagerAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(mAdapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // setupWithViewPager has already created one tab per page, so indexes 0 and 1 exist once
        // the adapter reports two items.
        mBinding.tabLayout.getTabAt(0).setText("普通工资");
        mBinding.tabLayout.getTabAt(1).setText("额外工资");
        mBinding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The background drawable is swapped to mark which of the two tabs is active, then
                // the pager is moved to match.
                int position = mBinding.tabLayout.getSelectedTabPosition();
                if(position == 0)
                    mBinding.tabLayout.setBackgroundResource(R.drawable.select_0);
                else
                    mBinding.tabLayout.setBackgroundResource(R.drawable.select_1);
                mBinding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    class WagePagerAdapter extends FragmentPagerAdapter {
        public WagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the fragment manager may return a reattached fragment instead of
            // calling getItem, so keep mList pointing at the fragment actually shown.
            Object item = super.instantiateItem(container, position);
            mList.set(position, (BaseFragment) item);
            return item;
        }

        @Override
        public int getCount() {
            return mList==null?0:mList.size();
        }
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // A failure shows the first argument as the toast text and is not forwarded, so the
        // fragments receive no failure calls from here.
        if(status == -1){
            showToast(String.valueOf(mObjects[0]));
            return;
        }
        // TeacherSalaryService goes to the regular page at index 0; every other service, such as
        // TeacherOtherSalaryService, goes to the extra page at index 1.
        if("TeacherSalaryService".equals(service)){
            mList.get(0).flush(service,status,mObjects);
        }else{
            mList.get(1).flush(service,status,mObjects);
        }
    }
}
