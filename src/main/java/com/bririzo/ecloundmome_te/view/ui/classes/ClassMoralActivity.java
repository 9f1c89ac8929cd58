/*
 * Shows three tabs of moral-education records in a ViewPager, one MoralFragment per type from 0 to
 * 2. Each fragment asks for its own data through ClassInfoHelper. The reply arrives in this
 * activity's flush, which picks the fragment by service name and hands it the list. mList is
 * shared by the pager adapter and flush, so the position of each fragment must equal its type.
 */
package com.bririzo.ecloundmome_te.view.ui.classes;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.ActivityClassMoralBinding;
import com.bririzo.ecloundmome_te.model.inspection.Moral;
import com.bririzo.ecloundmome_te.view.custom.tablayout.TabLayout;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class ClassMoralActivity extends BaseFragmentActivity {

    ActivityClassMoralBinding mBinding;
    List<MoralFragment> mList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_class_moral);
        initViews();
    }

    private void initViews() {
        mList = new ArrayList<>();
        // The list index doubles as the type and as the target used in flush: 0 is students, 1 is
        // class, 2 is teacher.
        mList.add(new MoralFragment(0));
        mList.add(new MoralFragment(1));
        mList.add(new MoralFragment(2));
        ContactPagerAdapter mAdapter = new ContactPagerAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(mAdapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // getTabAt relies on setupWithViewPager having created one tab for each of the adapter's
        // three pages, so the labels must be set after that call.
        mBinding.tabLayout.getTabAt(0).setText("学生德育");
        mBinding.tabLayout.getTabAt(1).setText("班级德育");
        mBinding.tabLayout.getTabAt(2).setText("我的德育");
        mBinding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager to the same position; the other two callbacks
                // need no action.
                int position = mBinding.tabLayout.getSelectedTabPosition();
                mBinding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mBinding.viewPager.setCurrentItem(0);
    }

    class ContactPagerAdapter extends FragmentPagerAdapter {

        public ContactPagerAdapter(FragmentManager fm) {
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
            // The cast assumes every page this adapter manages is a MoralFragment.
            mList.set(position, (MoralFragment) item);
            return item;
        }

        @Override
        public int getCount() {
            // Returns 0 while mList is null, so the pager shows no pages instead of throwing.
            return mList == null ? 0 : mList.size();
        }
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // Failure replies (status -1) are ignored. Success and loading replies both pass through
        // when they carry at least one object, and the first object is cast to List<Moral>.
        if(status != -1 && mObjects != null && mObjects.length > 0) {
            if ("MoralEducationService".equals(service)) {
                mList.get(0).flush((List<Moral>) mObjects[0]);
            } else if ("TeacherMoralService".equals(service)) {
                mList.get(2).flush((List<Moral>) mObjects[0]);
            } else if ("ClassMoralService".equals(service)) {
                mList.get(1).flush((List<Moral>) mObjects[0]);
            }
        }
    }
}
