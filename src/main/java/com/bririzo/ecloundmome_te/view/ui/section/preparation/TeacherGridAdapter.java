/*
 * Backs a grid of users whose list can be filled from contact groups and single contacts, with the
 * groups placed first. Each cell is bound through data binding, and when a DeleteUserListener is
 * set every cell shows a delete button that removes its user from the adapter's list, reports it
 * to the listener and refreshes the grid. Without a listener the delete button is hidden, so the
 * grid is read-only.
 */
package com.bririzo.ecloundmome_te.view.ui.section.preparation;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.ItemTeacherGridBinding;
import com.bririzo.ecloundmome_te.model.user.BaseUser;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.model.user.ContactGroup;

import java.util.ArrayList;
import java.util.List;

public class TeacherGridAdapter extends BaseAdapter {

    Context mContext;
    /**
     * May be null; getCount then reports 0 and setList creates a fresh list. The list handed to
     * the constructor is kept as is, and setList clears and refills it in place, so it has to be
     * mutable.
     */
    List<BaseUser> mList;

    DeleteUserListener mListener;

    public TeacherGridAdapter(Context mContext, List<BaseUser> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setListener(DeleteUserListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Replaces the contents with all groups followed by all contacts and returns the new count;
     * for example, 2 groups and 3 contacts give 5.
     */
    public int setList(List<ContactGroup> mGroupList, List<Contact> mContactList) {
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        mList.addAll(mGroupList);
        mList.addAll(mContactList);
        notifyDataSetChanged();
        return mList.size();
    }

    public List<BaseUser> getList() {
        return mList;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_teacher_grid, parent, false);
        }
        // A new holder is created and bound on every call, including for recycled views, rather
        // than being cached on the view.
        ViewHolder mHolder = new ViewHolder(convertView);
        mHolder.bind(position);
        return convertView;
    }

    class ViewHolder {

        ItemTeacherGridBinding mBinding;

        public ViewHolder(View convertView) {
            mBinding = DataBindingUtil.bind(convertView);
        }

        public void bind(final int position) {
            mBinding.setUser(mList.get(position));
            if (mListener == null) {
                mBinding.delete.setVisibility(View.GONE);
            } else {
                mBinding.delete.setVisibility(View.VISIBLE);
                mBinding.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user leaves the adapter's list before the listener runs, so the
                        // listener already sees the list without it.
                        BaseUser mUser = mList.remove(position);
                        mListener.delete(mUser);
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    public interface DeleteUserListener {

        void delete(BaseUser mUser);
    }

}
