/*
 * Shows contacts as rows with call and SMS buttons, and filters them by a keyword typed by the
 * user. Each row is bound through data binding, and its checkbox mirrors whether the
 * ContactExpandAdapter passed to the constructor reports the contact as contained. Filtering goes
 * through ArrayFilter: performFiltering matches against a copy of the unfiltered list and
 * publishResults swaps mList for the result. getCount, getItem and getView all read mList, so they
 * show whatever the last filter published. setList replaces the data and drops the copy.
 */
package com.bririzo.ecloundmome_te.view.ui.communicate.contacts;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.databinding.ItemContactTypeBinding;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.view.ui.RequestPermissionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SearchTypeAdapter extends BaseAdapter implements Filterable {

    Context mContext;
    ArrayFilter mFilter;
    ContactExpandAdapter mExpandAdapter;
    /**
     * Rows being shown. After a filter run this is the published result list, not the list given
     * to the constructor or to setList.
     */
    List<Contact> mList;
    /**
     * Unfiltered copy that ArrayFilter searches. It stays null until a filter runs, so that first
     * run copies whatever mList holds at that moment.
     */
    List<Contact> mUnFilterList;

    public SearchTypeAdapter(Context context, ContactExpandAdapter expandAdapter, List<Contact> list) {
        this.mContext = context;
        this.mList = list;
        this.mExpandAdapter = expandAdapter;
    }

    /**
     * Dropping the old copy means the next filter searches this list rather than the data shown
     * before it.
     */
    public void setList(List<Contact> list) {
        this.mList = list;
        mUnFilterList = null;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, but a new ViewHolder is created on each call because no holder
        // is kept in the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contact_type, parent, false);
        }
        ViewHolder holder = new ViewHolder(convertView);
        holder.bind(mList.get(position));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Created once and then reused, so every caller of getFilter shares the same ArrayFilter.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    class ViewHolder {
        ItemContactTypeBinding mBinding;

        public ViewHolder(View itemView) {
            this.mBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(final Contact mContact) {
            mBinding.setContact(mContact);
            // The selected state comes from the expand adapter, so a contact chosen there shows as
            // checked here too.
            mBinding.checkbox.setSelected(mExpandAdapter.contain(mContact));
            mBinding.call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The contact is passed to the DAO before the call. The ACTION_CALL intent and
                    // the CALL_PHONE permission name are handed to RequestPermissionActivity as
                    // extras instead of being started directly.
                    MyApplication.mDataBaseDao.add(mContact);
                    Intent intent = new Intent(mContext, RequestPermissionActivity.class);
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mContact.getPhone()));
                    intent.putExtra("intent", callIntent);
                    intent.putExtra("permission", "android.permission.CALL_PHONE");
                    mContext.startActivity(intent);
                }
            });
            mBinding.chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.mDataBaseDao.add(mContact);
                    // ACTION_SENDTO with an smsto: URI opens the messaging screen addressed to the
                    // contact's phone, with the body prefilled with a single space.
                    Uri uri = Uri.parse("smsto:" + mContact.getPhone());
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO);//调系统发信息的界面
                    sendIntent.setData(uri);
                    sendIntent.putExtra("sms_body", " ");//内容
                    mContext.startActivity(sendIntent);
                }
            });
        }
    }

    class ArrayFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            // The snapshot of mList is taken on the first filter run after each setList call.
            if (mUnFilterList == null) {
                mUnFilterList = new ArrayList<>(mList);
            }
            // Matching is a case-sensitive substring test on name or phone. For example, the
            // keyword "138" keeps a contact whose phone is 13800001111. An empty keyword matches
            // every contact, because contains("") is true.
            if (prefix != null && prefix.length() >= 0) {
                String keyword = prefix.toString();
                List<Contact> list = mUnFilterList;
                int count = list.size();
                // The set drops contacts equal to one already matched (a contact in two groups is
                // listed once), and the result order follows the source list.
                Set<Contact> filterList = new LinkedHashSet<>();
                for (int i = 0; i < count; i++) {
                    Contact mContact = list.get(i);
                    if (mContact.getName().contains(keyword) || mContact.getPhone().contains(keyword)) {
                        filterList.add(mContact);
                    }
                }
                // The matches are copied out of the set into a fixed-size list, so code that later
                // reads mList cannot add to or remove from it.
                results.values = Arrays.asList(filterList.toArray());
                results.count = filterList.size();
            } else {
                // With a null prefix the copy itself is published, so mList and mUnFilterList then
                // refer to the same list object.
                List<Contact> list = mUnFilterList;
                results.values = list;
                results.count = mUnFilterList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // This runs on the UI thread after performFiltering. An empty result invalidates the
            // list instead of just signalling a change.
            mList = (List<Contact>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
