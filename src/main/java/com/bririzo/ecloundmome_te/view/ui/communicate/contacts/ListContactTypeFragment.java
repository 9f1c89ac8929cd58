/*
 * One tab of the contact picker. It holds an expandable list of contact groups backed by a
 * ContactExpandAdapter, plus an auto-complete box that searches every teacher across the groups.
 * The owning activity pushes groups in through setList, which also rebuilds the search source.
 * Choosing a suggestion adds that contact to the adapter's selection. The type argument, 1 or 2,
 * decides the tab label and icon.
 */
package com.bririzo.ecloundmome_te.view.ui.communicate.contacts;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.bririzo.ecloundmome_te.databinding.FragmentListContactTypeBinding;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.model.user.ContactGroup;
import com.bririzo.ecloundmome_te.view.ui.base.BaseTabFragment;

import java.util.ArrayList;
import java.util.List;

public class ListContactTypeFragment extends BaseTabFragment<ContactGroup> {

  FragmentListContactTypeBinding mBinding;

  ContactExpandAdapter mAdapter;
  List<ContactGroup> mList;
  List<Contact> mSearchList;
  private BindString mName;

  /**
   * Used when the framework creates the fragment without arguments. It defaults the "type"
   * argument to 1 and sets no tab label or icon.
   */
  public ListContactTypeFragment() {
    Bundle mBundle = new Bundle();
    mBundle.putInt("type", 1);
    setArguments(mBundle);
  }

  /**
   * Types other than 1 or 2 still get a "type" argument but no label or icon.
   */
  public ListContactTypeFragment(int type) {
    switch (type) {
      case 1:
        setTab("按组织架构");
        setIconID(R.drawable.select_0);
        break;
      case 2:
        setTab("按人员岗位");
        setIconID(R.drawable.select_1);
        break;
    }
    Bundle mBundle = new Bundle();
    mBundle.putInt("type", type);
    setArguments(mBundle);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_list_contact_type, container, false);
    mBinding = DataBindingUtil.bind(mView);
    initViews();
    ViewGroup mGroup = (ViewGroup)mView.getParent();
    if (mGroup != null) {
      mGroup.removeView(mView);
    }
    return mView;
  }

  private void initViews() {
    // mList is set only by setList once the adapter exists. So this is null on the first creation
    // and holds the last pushed groups when the view is built again.
    mAdapter = new ContactExpandAdapter(getActivity(), mList);
    mBinding.expandListView.setAdapter(mAdapter);
    mName = new BindString();
    mBinding.setName(mName);
    mSearchList = new ArrayList<>();
    mBinding.searchAuto.setDropDownWidth(ScreenUtils.getScreenWidth(getActivity()));
    mBinding.searchAuto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Found by equals in mSearchList, the same flattened teacher list that the suggestion
        // adapter was given.
        int indexOf = mSearchList.indexOf(mBinding.searchAuto.getAdapter().getItem(position));
        mName.set(mSearchList.get(indexOf).getName());
        // Writes the chosen name back into the box and puts the cursor at its end.
        mBinding.searchAuto.setText(mName.get());
        mBinding.searchAuto.setSelection(mName.get().length());
        // The null group means the contact is added on its own, not as part of a group.
        mAdapter.add(null, mSearchList.get(indexOf));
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
        // The cursor and hint follow the bound name: while the name is empty the cursor is hidden
        // and the hint shows.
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
          // A tap always hides the hint and shows the cursor, whatever the name holds.
          mBinding.searchAuto.setCursorVisible(true);
          mBinding.text.setVisibility(View.GONE);
          mBinding.searchFlag.setVisibility(View.GONE);
      }
    });
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Redraws when the tab becomes visible, because the other tab may have changed the selection
    // held in the adapter's static state.
    if (isVisibleToUser && mAdapter != null) {
      mAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void setList(List<ContactGroup> list) {
    // Returns without storing anything until the view exists, and after the fragment is detached.
    // Groups delivered in those states are not kept.
    if (getActivity() == null || mAdapter == null) {
      return;
    }
    mAdapter.setList(list);
    mList = list;
    List<Contact> mContactList = new ArrayList<>();
    // Teachers from all groups are flattened for search, so a teacher in two groups appears twice.
    if (!StringUtils.isEmpty(list)) {
      for (ContactGroup mGroup : list) {
        mContactList.addAll(mGroup.getTeacherList());
      }
    }
    mBinding.searchAuto.setAdapter(new SearchTypeAdapter(getActivity(), mAdapter, mContactList));
    mSearchList = mContactList;
  }

}
