/*
 * Binds Contact rows for a RecyclerView using the default_wheel_item layout, with one line of text
 * per contact. Tapping a row ends the hosting screen with that contact as the "contact" result, so
 * the Context passed in must be an Activity.
 */
package com.bririzo.ecloundmome_te.view.ui.communicate.contacts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.DefaultWheelItemBinding;
import com.bririzo.ecloundmome_te.model.department.Department;
import com.bririzo.ecloundmome_te.model.user.Contact;

import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ListHolder> {

  List<Contact> mList;
  LayoutInflater mInflater;
  Context mContext;

  public ListAdapter(Context context, List<Contact> mList) {
    mContext = context;
    this.mList = mList;
    mInflater = LayoutInflater.from(mContext);
  }

  /**
   * Keeps the given reference and redraws every row. A null list shows nothing, because
   * getItemCount returns 0 for null.
   */
  public void setList(List<Contact> list) {
    this.mList = list;
    notifyDataSetChanged();
  }

  @Override
  public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ListHolder(mInflater.inflate(R.layout.default_wheel_item, parent, false));
  }

  @Override
  public void onBindViewHolder(ListHolder holder, int position) {
    holder.bind(mList.get(position));
  }

  @Override
  public int getItemCount() {
    return mList == null ? 0 : mList.size();
  }

  class ListHolder extends RecyclerView.ViewHolder {

    DefaultWheelItemBinding mBinding;

    public ListHolder(View itemView) {
      super(itemView);
      mBinding = DataBindingUtil.bind(itemView);
    }

    public void bind(final Contact mContact) {
      // The text is the name, a space, then the first department's structural name and position
      // with no separator. For example, name N, structural name S and position P give "N SP", and
      // a contact with no departments gives "N ".
      mBinding.setText(mContact.getName() + " " + (StringUtils.isEmpty(mContact.getDepartment()) ?
          "" : ((Department) mContact.getDepartment().get(0)).getStructuralName() +
          ((Department) mContact.getDepartment().get(0)).getPosition()));
      // The listener is set again on every bind, so a recycled row returns the contact it
      // currently shows.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent mIntent = new Intent();
          mIntent.putExtra("contact", mContact);
          ((Activity)mContext).setResult(Activity.RESULT_OK, mIntent);
          ((Activity)mContext).finish();
        }
      });
    }
  }
}
