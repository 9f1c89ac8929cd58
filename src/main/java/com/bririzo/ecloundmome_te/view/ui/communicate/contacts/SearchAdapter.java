/*
 * Supplies contact suggestions to an auto-complete box. Each row shows the name, the phone, and
 * the first department with its position, plus call and SMS buttons. Its Filter narrows the
 * contacts by matching the typed text against every value in each contact's Gson JSON form, then
 * shows the matches in place of the current list. A call or SMS tap first records the contact
 * through MyApplication.mDataBaseDao, then places the call through RequestPermissionActivity or
 * opens an SMS compose screen.
 */
package com.bririzo.ecloundmome_te.view.ui.communicate.contacts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.department.Department;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.view.ui.RequestPermissionActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchAdapter extends BaseAdapter implements Filterable {

  Context mContext;
  /**
   * The list currently shown; each filter result replaces it.
   */
  List<Contact> mList;

  /**
   * A snapshot taken from mList on the first filtering and kept after that. Every later search
   * runs against that first list, so a setList after that point changes only the rows shown.
   */
  List<Contact> mUnFilterList;
  ArrayFilter mFilter;

  public SearchAdapter(Context mContext, List<Contact> mList) {
    this.mContext = mContext;
    this.mList = mList;
  }

  public void setList(List<Contact> mList) {
    this.mList = mList;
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
    ViewHolder mViewHolder;
    // Rows are inflated once and reused. The ViewHolder is stored as the view's tag so
    // findViewById is not repeated.
    if (convertView == null) {
      convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contacts, parent, false);
      mViewHolder = new ViewHolder();
      mViewHolder.mName = (TextView)convertView.findViewById(R.id.name);
      mViewHolder.mPosition = (TextView)convertView.findViewById(R.id.position);
      mViewHolder.mPhone = (TextView)convertView.findViewById(R.id.phone);
      mViewHolder.mCall = convertView.findViewById(R.id.call);
      mViewHolder.mSMS = convertView.findViewById(R.id.chat);
      convertView.setTag(mViewHolder);
    } else {
      mViewHolder = (ViewHolder)convertView.getTag();
    }
    mViewHolder.bind(mList.get(position));
    return convertView;
  }

  @Override
  public Filter getFilter() {
    if (mFilter == null) {
      mFilter = new ArrayFilter();
    }
    return mFilter;
  }

  class ViewHolder {
    TextView mName;
    TextView mPosition;
    TextView mPhone;
    View mCall;
    View mSMS;

    public void bind(final Contact mContact) {
      mName.setText(mContact.getName());
      mPhone.setText(mContact.getPhone());
      // The structural name and position are joined with no separator; a contact with no
      // departments gets an empty line.
      mPosition.setText(StringUtils.isEmpty(mContact.getDepartment()) ?
          "" : ((Department) mContact.getDepartment().get(0)).getStructuralName() +
          ((Department) mContact.getDepartment().get(0)).getPosition());
      // Listeners are set on each bind so a reused row acts on the contact it now shows.
      mCall.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          MyApplication.mDataBaseDao.add(mContact);
          // The ACTION_CALL intent is not started directly. It is passed with the CALL_PHONE
          // permission to RequestPermissionActivity.
          Intent mIntent = new Intent(mContext, RequestPermissionActivity.class);
          Intent mIntent1 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mContact.getPhone()));
          mIntent.putExtra("intent", mIntent1);
          mIntent.putExtra("permission", android.Manifest.permission.CALL_PHONE);
          mContext.startActivity(mIntent);
        }
      });
      mSMS.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          MyApplication.mDataBaseDao.add(mContact);
          Intent mIntent = new Intent(Intent.ACTION_SENDTO);
          mIntent.setData(Uri.parse("smsto:" + mContact.getPhone()));
          mIntent.putExtra("sms_body", " ");
          mContext.startActivity(mIntent);
        }
      });
    }
  }

  class ArrayFilter extends Filter {

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      FilterResults mResults = new FilterResults();
      if (mUnFilterList == null) {
        mUnFilterList = new ArrayList<>(mList);
      }
      // A null constraint returns the whole snapshot.
      if (constraint == null || constraint.length() < 0) {
        List<Contact> list;
        list = mUnFilterList;
        mResults.values = list;
        mResults.count = mUnFilterList.size();
      } else {
        String search = constraint.toString();
        final List<Contact> list = mUnFilterList;
        int count = list.size();

        final ArrayList<Contact> nlist = new ArrayList<>(count);

        // a contact matches when a value in its JSON form contains the search text
        Gson g = new Gson();
        // Null entries are skipped. Each remaining contact is serialized again on every search, so
        // the cost grows with list size times field count.
        for (int i = 0; i < count; i++) {
          Contact contact = list.get(i);
          if (contact != null) {
            // Matching is case-sensitive and covers the value of every serialized field. For
            // example, a run of digits also matches contacts whose phone number contains it.
            if (valuesContain(g.toJsonTree(contact), search)) {
              nlist.add(contact);
            }
          }
        }
        mResults.values = nlist;
        mResults.count = nlist.size();
        return mResults;
      }
      return mResults;
    }

    private boolean valuesContain(JsonElement e, String search) {
      // Primitives (strings, numbers and booleans) are compared through their string form, so a
      // numeric 5 matches the search "5". Arrays and objects are searched recursively, which
      // reaches nested department values. JSON null matches nothing.
      if (e.isJsonPrimitive()) {
        return e.getAsString().contains(search);
      }
      if (e.isJsonArray()) {
        for (JsonElement c : e.getAsJsonArray()) {
          if (valuesContain(c, search)) {
            return true;
          }
        }
      } else if (e.isJsonObject()) {
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
          if (valuesContain(en.getValue(), search)) {
            return true;
          }
        }
      }
      return false;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
      // mList now holds only the matches. An empty result calls notifyDataSetInvalidated instead
      // of notifyDataSetChanged.
      mList = (List<Contact>)results.values;
      if (results.count > 0) {
        notifyDataSetChanged();
      } else {
        notifyDataSetInvalidated();
      }
    }
  }
}
