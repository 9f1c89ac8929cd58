/*
 * Drives a two-level expandable list in which each group row holds a list of contacts and each
 * child row is one contact with tap-to-select, message and call actions. Selection lives in two
 * static collections, a list of checked contacts and a set of fully selected groups, so every
 * adapter instance shares the same picks until clear runs. A child tap goes through add, which
 * toggles the contact and moves the select counter of every group containing it. A group checkbox
 * tap selects or deselects all members the same way and then forces that group's counter. Views
 * read the shared list while rendering, and each change ends with notifyDataSetChanged.
 */
package com.bririzo.ecloundmome_te.view.ui.communicate.contacts;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ItemContactTypeBinding;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.model.user.ContactGroup;
import com.bririzo.ecloundmome_te.view.ui.RequestPermissionActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContactExpandAdapter extends BaseExpandableListAdapter {
    List<ContactGroup> mList;
    /**
     * Static, so all adapter instances share it; entries stay in the order they were checked, and
     * lookups use Contact.equals.
     */
    static List<Contact> mCheckList = new ArrayList<>();
    /**
     * Groups whose every contact is checked; a group enters when its select counter reaches its
     * teacher count and leaves when a member is unchecked or its header finds it incomplete.
     */
    static Set<ContactGroup> mGroupList = new HashSet<>();
    Context mContext;

    public ContactExpandAdapter(Context mContext, List<ContactGroup> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public boolean contain(Contact mContact) {
        return mCheckList.contains(mContact);
    }

    /**
     * Every group in mList whose teacher list holds the contact is collected, so a contact listed
     * under two groups moves both counters. Returns null, not an empty set, for a null contact or
     * empty mList, and add then does nothing.
     */
    public Set<ContactGroup> findGroup(Contact mContact) {
        Set<ContactGroup> mSet = null;
        if (mContact != null && !StringUtils.isEmpty(mList)) {
            mSet = new HashSet<>();
            for (ContactGroup mGroup : mList) {
                if (mGroup.getTeacherList().contains(mContact))
                mSet.add(mGroup);
            }
        }
        return mSet;
    }

    /**
     * The mGroup argument is not read; the groups to update come from findGroup.
     */
    public void add(ContactGroup mGroup, Contact mContact) {
        Set<ContactGroup> mGroups = findGroup(mContact);
        if (mGroups != null) {
            if (contain(mContact)) {
                // Unchecking removes every group holding the contact from the fully selected set,
                // since none of them can still be complete, and lowers each counter by one.
                mCheckList.remove(mContact);
                mGroupList.removeAll(mGroups);
                for (ContactGroup group : mGroups) {
                    group.addSelect(-1);
                }
            } else {
                mCheckList.add(mContact);
                for (ContactGroup mGroup1 : mGroups) {
                    mGroup1.addSelect(1);
                    // Example: a group with teacher count 3 and select 2 gets select 3 when its
                    // last member is checked, so it joins mGroupList; this needs the counter to
                    // stay in step with the checked members.
                    if (mGroup1.getSelect() == mGroup1.getTeacherCount()) {
                        mGroupList.add(mGroup1);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    public List<ContactGroup> getList() {
        return mList;
    }

    public void setList(List<ContactGroup> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void clear() {
        if (mCheckList != null) {
            mCheckList.clear();
        }
        if (mGroupList != null) {
            mGroupList.clear();
        }
    }

    public List<Contact> getCheckList() {
        return mCheckList;
    }

    /**
     * Replaces the static list, so it affects every instance, not only this one.
     */
    public void setCheckList(List<Contact> mCheckList) {
        this.mCheckList = mCheckList;
    }

    public List<ContactGroup> getGroupList() {
        // Returns a new list; changing it leaves the set untouched, and its order follows HashSet
        // iteration.
        return new ArrayList<ContactGroup>(mGroupList);
    }

    public void setGroupList(List<ContactGroup> mGroupList) {
        // Copies the given groups into a new HashSet that replaces the shared static set.
        this.mGroupList = new HashSet<ContactGroup>(mGroupList);
    }

    @Override
    public int getGroupCount() {
        return mList == null?0:mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group counts as zero children.
        List<Contact> mContacts = mList.get(groupPosition) == null?null: mList.get(groupPosition).getTeacherList();
        return mContacts == null?0:mContacts.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null instead of throwing for an out-of-range child or a missing teacher list;
        // ContactHolder.bind checks for that null.
        return (mList.get(groupPosition) != null) && (mList.get(groupPosition).getTeacherList() != null) && (mList.get(groupPosition).getTeacherList().size() > childPosition)? mList.get(groupPosition).getTeacherList().get(childPosition):null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * The id is only the position inside its group, so ids repeat across groups, which matches
     * hasStableIds returning false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contact_group, parent, false);
            mHolder = new ViewHolder();
            mHolder.mCheckBox = (TextView)convertView.findViewById(R.id.checkbox);
            mHolder.mTextView = (TextView)convertView.findViewById(R.id.text);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder)convertView.getTag();
        }
        final ContactGroup mGroup = mList.get(groupPosition);
        // Copy, so that the retainAll below does not shrink the shared list.
        List<Contact> mContactList = new ArrayList<>(mCheckList);
        // containsAll is true for an empty teacher list, so a group without members renders as
        // fully selected.
        boolean all = mCheckList.containsAll(mGroup.getTeacherList());
        mHolder.mCheckBox.setSelected(all);
        if (all) {
            String s = mGroup.getName() + "  已全选";
            int start = s.lastIndexOf("已全选");
            mHolder.mTextView.setText(StringUtils.getColorSpannableString(mContext, s, R.color.color_36A3F7, start, s.length() + 1));
        } else {
            // Keeps the fully selected set consistent with what this header shows.
            mGroupList.remove(mGroup);
            // Intersection of checked contacts and members. Example: checked A, B, C and group B,
            // C, D gives 2, so the header shows the name with a count of 2.
            mContactList.retainAll(mGroup.getTeacherList());
            if (mContactList.size() > 0) {
                String s = mGroup.getName() + "  已选中" + mContactList.size() + "个";
                int start = s.lastIndexOf("已选中");
                mHolder.mTextView.setText(StringUtils.getColorSpannableString(mContext, s, R.color.color_36A3F7, start, s.length() + 1));
            } else
                mHolder.mTextView.setText(mGroup.getName());
        }
        mHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the group by the captured position when the click happens.
                ContactGroup mGroup = mList.get(groupPosition);
                if (mCheckList.containsAll(mGroup.getTeacherList())) {
                    for (Contact contact : mGroup.getTeacherList()) {
                        // Deselect all: each checked member goes through add, which unchecks it
                        // and lowers the counters of every group it belongs to. The removals and
                        // setSelect(0) below then force this group's own state.
                        if (contain(contact)) add(mGroup, contact);
                    }
                    mGroupList.remove(mGroup);
                    mCheckList.removeAll(mGroup.getTeacherList());
                    mGroup.setSelect(0);
                } else {
                    for (Contact contact : mGroup.getTeacherList()) {
                        // Select all: unchecked members go through add so that the counters of all
                        // their groups rise. removeAll before addAll moves the members to the end
                        // of the list without duplicating them, and setSelect forces the counter
                        // to the teacher count.
                        if (!contain(contact)) add(mGroup, contact);
                    }
                    mGroupList.add(mGroup);
                    List<Contact> mList = mGroup.getTeacherList();
                    mCheckList.removeAll(mList);
                    mCheckList.addAll(mList);
                    mGroup.setSelect(mGroup.getTeacherCount());
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ContactHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contact_type, parent, false);
            // Inside this adapter, the name refers to the inner ContactHolder below, which shadows
            // the top-level class of the same name.
            mHolder = new ContactHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ContactHolder)convertView.getTag();
        }
        mHolder.bind(groupPosition, childPosition);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false keeps the list's own child click from firing, so the row click listener
        // set in bind handles selection.
        return false;
    }

    class ViewHolder {
        TextView mCheckBox;
        TextView mTextView;
    }

    class ContactHolder {
        ItemContactTypeBinding mBinding;
        View rootView;
        public ContactHolder(View rootView) {
            this.rootView = rootView;
            mBinding = DataBindingUtil.bind(rootView);
        }

        public void bind(int groupPosition, int position) {
            final ContactGroup mGroup = mList.get(groupPosition);
            // May be null, as getChild allows; selection state and the row click are then skipped.
            final Contact mContact = (Contact) getChild(groupPosition, position);
            mBinding.setContact(mContact);
            if (mContact != null) {
                mBinding.checkbox.setSelected(mCheckList.contains(mContact));
                View.OnClickListener mClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        add(mGroup, mContact);
                    }
                };
                mBinding.getRoot().setOnClickListener(mClickListener);
            }
            mBinding.chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the contact in the local database, then opens an SMS composer for
                    // its phone with a one-space body.
                    MyApplication.mDataBaseDao.add(mContact);
                    Intent mIntent = new Intent(Intent.ACTION_SENDTO);
                    mIntent.setData(Uri.parse("smsto:" + mContact.getPhone()));
                    mIntent.putExtra("sms_body", " ");
                    mBinding.getRoot().getContext().startActivity(mIntent);
                }
            });
            mBinding.call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.mDataBaseDao.add(mContact);
                    // The call is routed through RequestPermissionActivity, which receives the
                    // real ACTION_CALL intent and the CALL_PHONE permission name as extras.
                    Intent mIntent = new Intent(mBinding.getRoot().getContext(), RequestPermissionActivity.class);
                    Intent mIntent1 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mContact.getPhone()));
                    mIntent.putExtra("intent", mIntent1);
                    mIntent.putExtra("permission", Manifest.permission.CALL_PHONE);
                    mBinding.getRoot().getContext().startActivity(mIntent);
                }
            });
        }

    }
}
