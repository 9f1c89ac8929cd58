/*
 * A multi-select contact picker with two tabs, one per ListContactTypeFragment type, each filled
 * by its own ContactHelper request. Selections passed in as the "data" and "group" extras are
 * written into ContactExpandAdapter's static check and group state before the tabs load, with
 * group members merged into the checked list. flush marks each loaded group with how many of its
 * teachers are checked and sends it to the tab that matches the service name. right reads the
 * first tab's adapter, takes group members out of the individual list, and returns both lists.
 */
package com.bririzo.ecloundmome_te.view.ui.communicate.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.control.utils.TabLayoutUtils;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.model.user.ContactGroup;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragmentActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseTabFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ListContactTypeActivity extends BaseFragmentActivity {


  ContactHelper mHelper;
  List<BaseTabFragment> mList;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_list_contact_type);
    mList = new ArrayList<>();
    mList.add(new ListContactTypeFragment(1));
    mList.add(new ListContactTypeFragment(2));
    getList();
    TabLayoutUtils.init(this, findViewById(R.id.tab_layout), mList);
    mHelper = new ContactHelper(this);
    mHelper.requestContactListByPosition(1);
    mHelper.requestContactListByPosition(2);
  }

  private void getList() {
    Intent mIntent = getIntent();
    if (mIntent == null) {
      return;
    }
    // Both extras are optional; a missing one becomes an empty list.
    List<Contact> mContactList = (List<Contact>)getIntent().getSerializableExtra("data");
    List<ContactGroup> mGroupList = (List<ContactGroup>)getIntent().getSerializableExtra("group");
    if (mContactList == null) {
      mContactList = new ArrayList<>();
    }
    if (mGroupList == null) {
      mGroupList = new ArrayList<>();
    }
    // Members of each passed-in group are added so they show as checked one by one. right removes
    // them again before returning.
    for (ContactGroup mGroup: mGroupList) {
      mContactList.addAll(mGroup.getTeacherList());
    }
    // These are static fields, so every ContactExpandAdapter in both tabs sees this selection.
    ContactExpandAdapter.mCheckList = mContactList;
    ContactExpandAdapter.mGroupList = new HashSet<>(mGroupList);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ((ListContactTypeFragment)mList.get(0)).mAdapter
        .clear();
  }

  @Override
  public void flush(final String service, int status, Object... mObjects) {
    if (status != -1 && !StringUtils.isEmpty(mObjects)) {
      List<ContactGroup> mList = (List<ContactGroup>) mObjects[0];
      for (ContactGroup mGroup: mList) {
        // Counts on a clone, because retainAll would otherwise strip unchecked teachers from the
        // group itself. For example, teachers A, B and C with A and C checked give a select count
        // of 2. A group with no teachers keeps its previous select value.
        List<Contact> mContactList = (List<Contact>) mGroup.getTeacherList().clone();
        if (!StringUtils.isEmpty(mContactList)) {
          mContactList.retainAll(ContactExpandAdapter.mCheckList);
          mGroup.setSelect(mContactList.size());
        }
      }
        // The service names end in the position number requested in onCreate, so 1 fills the first
        // tab and 2 the second.
        if ("GetTeacherByTypeService1".equals(service) && !StringUtils.isEmpty(mObjects)) {
          this.mList.get(0).setList(mList);
        } else if ("GetTeacherByTypeService2".equals(service) && !StringUtils.isEmpty(mObjects)) {
          this.mList.get(1).setList(mList);
        }
    }
    // Runs for failed responses too, after any routing above.
    super.flush(service, status, mObjects);
  }

  public void right(View mView) {
    Intent mIntent = new Intent();
    List<Contact> mContactList =  ((ListContactTypeFragment)mList.get(0)).mAdapter
        .getCheckList();
    List<ContactGroup> mGroupList = ((ListContactTypeFragment)mList.get(0)).mAdapter
        .getGroupList();
    // For example, checked A, B and C with a selected group holding B and C return "data" as [A]
    // and "group" as that group. getList expands the groups again when the screen is reopened with
    // these extras.
    for (ContactGroup mGroup : mGroupList) {
      mContactList.removeAll(mGroup.getTeacherList());
    }
    mIntent.putExtra("data", (Serializable)mContactList);
    mIntent.putExtra("group", (Serializable)mGroupList);
    setResult(RESULT_OK, mIntent);
    finish();
  }
}
