/*
 * Shows one page of contacts as a RecyclerView of ContactHolder rows, plus an autocomplete search
 * box whose picks scroll the list to that contact. Type 1 requests the full list once, when its
 * views are built. Type 0 reloads recent contacts from the local database each time it resumes.
 * Results return through the activity's flush into flush here, which swaps the adapter data and
 * rebuilds the search adapter.
 */
package com.bririzo.ecloundmome_te.view.ui.communicate.contacts;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.obletra.bind.BindString;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.ScreenUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.FragmentContactsBinding;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.view.custom.divider.DividerItemDecoration;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragment;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends BaseFragment {
    BaseAdapter mAdapter;
    List<Contact> mList;
    BindString mName;
    FragmentContactsBinding mBinding;
    ContactHelper mHelper;

    private int mType;


    public ContactsFragment() {
    }

    /**
     * The type goes into the arguments so that it survives recreation through the no-argument
     * constructor.
     */
    public ContactsFragment(int type) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", type);
        setArguments(mBundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_contacts, container, false);
        mBinding = DataBindingUtil.bind(mView);
        initViews();
        // This matters only if mView already has a parent.
        ViewGroup mGroup = (ViewGroup) mView.getParent();
        if (mGroup != null) {
            mGroup.removeView(mView);
        }
        return mView;
    }

    private void initViews() {
        mHelper = new ContactHelper((BaseFragmentActivity) getActivity());
        // Must be read before the type checks in onResume and at the end of initViews.
        mType = getArguments().getInt("type");
        // The binding's type is set to 0 whatever mType is.
        mBinding.setType(0);
        mList = new ArrayList<>();
        mName = new BindString();
        mAdapter = new BaseAdapter<Contact, ContactHolder>(getActivity(), mList) {

            @Override
            public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ContactHolder(LayoutInflater.from(mContext).inflate(R.layout.item_contacts, parent, false));
            }
        };
        mBinding.setName(mName);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.searchAuto.setDropDownWidth(ScreenUtils.getScreenWidth(getActivity()));
        mBinding.searchAuto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // Finds the picked item in mList by equals, then scrolls to it.
               int indexOf = mList.indexOf(mBinding.searchAuto.getAdapter().getItem(position));
                mBinding.recyclerView.scrollToPosition(indexOf);
                mName.set(mList.get(indexOf).getName());
                // Writes the name back into the box and puts the cursor after its last character.
                mBinding.searchAuto.setText(mName.get());
                mBinding.searchAuto.setSelection(mName.get().length());
            }
        });
        mBinding.searchAuto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The decision uses mName's value, not the Editable passed in. Empty means the
                // hint text and search icon show and the cursor hides.
                if (StringUtils.isEmpty(mName.get())) {
                    mBinding.text.setVisibility(View.VISIBLE);
                    mBinding.searchFlag.setVisibility(View.VISIBLE);
                    mBinding.searchAuto.setCursorVisible(false);
                } else {
                    mBinding.searchAuto.setCursorVisible(true);
                    mBinding.text.setVisibility(View.GONE);
                    mBinding.searchFlag.setVisibility(View.GONE);
                }
            }
        });

        mBinding.searchAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the box shows the cursor and hides the hint and icon even before any
                // text is typed.
                mBinding.searchAuto.setCursorVisible(true);
                mBinding.text.setVisibility(View.GONE);
                mBinding.searchFlag.setVisibility(View.GONE);
            }
        });
        if (mType == 1)
            mHelper.requestContactList(mType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the current mList, which the helper fills in place before it calls back.
        if (mType == 0 && getActivity() != null)
            mHelper.selectContact(mList);
    }

    void flush(List<Contact> list) {
        // Type 0 keeps at most 6: 10 results become subList(0, 6), a view over the first six. Type
        // 1 keeps every result.
        if (!StringUtils.isEmpty(list) && mType == 0 && list.size() > 6)
            mList = list.subList(0, 6);
        else
            mList = list;
        if (mAdapter != null)
            mAdapter.setList(mList);
        // The search suggestions are rebuilt over the same list on each flush; this is skipped
        // once the fragment has no activity.
        if (getActivity() != null)
            mBinding.searchAuto.setAdapter(new SearchAdapter(getActivity(), mList));
    }
}
