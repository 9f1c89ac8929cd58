/*
 * Shows a teacher picker. Contacts are requested once through ContactHelper, shown in a
 * RecyclerView, and offered as suggestions in an auto-complete search box. A name passed in the
 * "sid" extra fills the box once the list arrives. Results come back through flush, which puts the
 * same list into the RecyclerView adapter and into a new SearchAdapter. Picking a suggestion
 * returns that Contact under the "contact" extra with RESULT_OK and closes the screen.
 */
package com.bririzo.ecloundmome_te.view.ui.communicate.contacts;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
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
import com.bririzo.ecloundmome_te.databinding.ActivityListStudentBinding;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.view.custom.divider.DividerItemDecoration;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class ListActivity extends BaseFragmentActivity {

  ActivityListStudentBinding mBinding;
  ContactHelper mHelper;
  BaseAdapter mAdapter;
  /**
   * flush replaces this with the loaded list. The item-click lookup depends on it holding the same
   * contacts that the SearchAdapter was built from.
   */
  List<Contact> mList;
  BindString mName;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_list_student);
    initViews();
  }

  private void initViews() {
    mHelper = new ContactHelper(this);
    Intent mIntent = getIntent();
    String name = null;
    if (mIntent != null) {
      name = mIntent.getStringExtra("sid");
    }
    mName = new BindString();
    // A missing or empty "sid" leaves mName unset, so the hint text and search icon stay visible.
    if (!StringUtils.isEmpty(name)) {
      mName.set(name);
    }
    mBinding.setTitle("教师选择");
    mBinding.setName(mName);
    mList = new ArrayList<>();
    mAdapter = new BaseAdapter<Contact, ContactHolder>(this, mList) {
      @Override
      public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(mContext).inflate(R.layout.item_contacts,
            parent, false));
      }
    };
    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this,
        1, R.drawable.e6e6e6_divider_line_shape));
    mBinding.recyclerView.setAdapter(mAdapter);

    mBinding.searchAuto.setDropDownWidth(ScreenUtils.getScreenWidth(this));
    mBinding.searchAuto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The suggestion's item is found in mList by equals. Because the SearchAdapter was built
        // from mList, its items are the same objects. A result of -1 ignores the click and keeps
        // the screen open.
        int indexOf = mList.indexOf(mBinding.searchAuto.getAdapter().getItem(position));
        if (indexOf >= 0) {
          mName.set(mList.get(indexOf).getName());
          Intent mIntent = new Intent();
          mIntent.putExtra("contact", mList.get(indexOf));
          setResult(RESULT_OK, mIntent);
          finish();
        }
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
        // The hint text and search icon follow the bound name, not the edited text s. They hide
        // only while mName holds a value.
        if (StringUtils.isEmpty(mName.get())) {
          mBinding.text.setVisibility(View.VISIBLE);
          mBinding.searchFlag.setVisibility(View.VISIBLE);
        } else {
          mBinding.text.setVisibility(View.GONE);
          mBinding.searchFlag.setVisibility(View.GONE);
        }
      }
    });

    // A tap applies the same visibility rule as the text watcher, so the hint reappears whenever
    // the bound name is empty.
    mBinding.searchAuto.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (StringUtils.isEmpty(mName.get())) {
          mBinding.text.setVisibility(View.VISIBLE);
          mBinding.searchFlag.setVisibility(View.VISIBLE);
        } else {
          mBinding.text.setVisibility(View.GONE);
          mBinding.searchFlag.setVisibility(View.GONE);
        }
      }
    });

    // Loads asynchronously; the answer arrives in flush(String, int, Object...).
    mHelper.requestContactList(1);
  }


  @Override
  public void flush(String service, int status, Object... mObjects) {
    // Status -1 marks a failed request and is skipped. Otherwise the first extra is taken to be
    // the contact list.
    if (status != -1) {
      flush((List<Contact>)mObjects[0]);
    }
  }

  private void flush(List<Contact> list) {
    // A null or empty result leaves the current rows and suggestions unchanged.
    if (!StringUtils.isEmpty(list)) {
      mAdapter.setList(list);
      mList = list;
      mBinding.searchAuto.setAdapter(new SearchAdapter(this, mList));
      // This runs only after the suggestion adapter exists, so the name from "sid" goes into a box
      // already backed by the loaded contacts.
      if (!StringUtils.isEmpty(mName.get())) {
        mBinding.searchAuto.setText(mName.get());
      }
    }
  }
}
