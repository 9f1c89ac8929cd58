/*
 * Hosts two ContactsFragment pages in a tabbed ViewPager. Page 0 is type 0, the short recent list,
 * and page 1 is type 1, the full list; the activity opens on page 1. It is also the flush target
 * for ContactHelper and routes each list result to the fragment named by its tag.
 */
package com.bririzo.ecloundmome_te.view.ui.communicate.contacts;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.ActivityContactsBinding;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.view.custom.tablayout.TabLayout;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class ContactsActivity extends BaseFragmentActivity {
    ActivityContactsBinding mBinding;
    List<ContactsFragment> mList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_contacts);
        initViews();
    }

    private void initViews() {
        mList = new ArrayList<>();
        // A fragment's index in mList equals its type, and flush relies on that to route results.
        mList.add(new ContactsFragment(0));
        mList.add(new ContactsFragment(1));
        ContactPagerAdapter mAdapter = new ContactPagerAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(mAdapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // Tabs exist only after setupWithViewPager, so the labels are set after it.
        mBinding.tabLayout.getTabAt(0).setText("常用联系人");
        mBinding.tabLayout.getTabAt(1).setText("学校通讯录");
        mBinding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = mBinding.tabLayout.getSelectedTabPosition();
                // The background drawable swaps to mark which tab is selected.
                if (position == 0)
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
        // The activity starts on the full-list page.
        mBinding.viewPager.setCurrentItem(1);
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // Only successful results that carry objects are forwarded; failure and loading reports
        // are ignored.
        if (service != null && service.startsWith("TeacherListService")) {
            if (status == 1) {
                if (mObjects != null) {
                    // the request tag is the service name followed by the tab index
                    int position = Integer.valueOf(service.substring("TeacherListService".length()));
                    // Example: key TeacherListService1 gives position 1, the full-list fragment.
                    mList.get(position).flush((List<Contact>) mObjects[0]);
                }
            }
        } else if ("selectContact".equals(service))
            mList.get(0).flush((List<Contact>) mObjects[0]);
    }

    class ContactPagerAdapter extends FragmentPagerAdapter {

        public ContactPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built fragments rather than creating new ones.
            return mList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the fragment manager may return a reattached fragment instead of
            // calling getItem, so keep mList pointing at the fragment actually shown.
            Object item = super.instantiateItem(container, position);
            mList.set(position, (ContactsFragment) item);
            return item;
        }

        @Override
        public int getCount() {
            // Always 2 after initViews.
            return mList == null?0:mList.size();
        }
    }
}
