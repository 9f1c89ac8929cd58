/*
 * Backs the auto-complete search box with student suggestions. mList holds what the dropdown
 * currently shows. mUnFilterList is a full snapshot taken on the first filter pass, so every later
 * search runs over all students and not over the previous results. ArrayFilter matches the typed
 * text against name, then phone, and publishResults swaps the matches into mList. Each row shows
 * name, class name and phone, which is hidden when empty, and has call and SMS buttons that work
 * like those in the student list rows.
 */
package com.bririzo.ecloundmome_te.view.ui.student.studentList;

import android.Manifest;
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
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.user.Student;
import com.bririzo.ecloundmome_te.view.ui.RequestPermissionActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter implements Filterable {

    Context mContext ;
    List<Student> mList ;
    /**
     * Stays null until the first filter pass and is reset by setList. Once set, it is the list
     * every search starts from.
     */
    List<Student> mUnFilterList ;
    ArrayFilter mFilter ;
    public SearchAdapter(Context context,List<Student> list){
        mContext = context ;
        mList = list ;
    }

    /**
     * Replaces the shown list and drops the filter snapshot so the next filter uses the new data.
     */
    public void setList(List<Student> list){
        mList = list ;
        mUnFilterList = null ;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList==null?0:mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the current, possibly filtered list, so the same student can
        // get a different id after a new search.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder ;
        // A new row is inflated only when no view is recycled. Its child views are cached in a
        // ViewHolder stored as the view's tag.
        if(convertView==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contacts,parent,false) ;
            mViewHolder = new ViewHolder() ;
            mViewHolder.mName = (TextView) convertView.findViewById(R.id.name) ;
            mViewHolder.mPosition = (TextView) convertView.findViewById(R.id.position);
            mViewHolder.mPhone = (TextView) convertView.findViewById(R.id.phone) ;
            mViewHolder.mCall = convertView.findViewById(R.id.call) ;
            mViewHolder.mSMS = convertView.findViewById(R.id.chat) ;
            convertView.setTag(mViewHolder);
        }else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        mViewHolder.bind(mList.get(position));
        return convertView;
    }

    class ViewHolder{
        TextView mName,mPosition,mPhone ;
        View mCall,mSMS ;
        public void bind(Student mStudent){
            mName.setText(mStudent.getStudentName());
            // Visibility is set in both branches because a reused row may still carry the previous
            // student's state.
            if(StringUtils.isEmpty(mStudent.getPhone())){
                mPhone.setVisibility(View.GONE);
            }else {
                mPhone.setVisibility(View.VISIBLE);
                mPhone.setText(mStudent.getPhone());
            }
            mPosition.setText(mStudent.getBanJiName());
            // Both listeners capture the student passed to this bind and are replaced on every
            // bind.
            mCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext, RequestPermissionActivity.class) ;
                    Intent mCallIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +mStudent.getPhone()));
                    mIntent.putExtra("intent" ,mCallIntent) ;
                    mIntent.putExtra("permission" ,Manifest.permission.CALL_PHONE) ;
                    mContext.startActivity(mIntent);
                }
            });

            mSMS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(Intent.ACTION_SENDTO);
                    mIntent.setData(Uri.parse("smsto:"+mStudent.getPhone()));
                    mIntent.putExtra("sms_body", " ");
                    mContext.startActivity(mIntent);
                }
            });
        }
    }

    @Override
    public Filter getFilter() {
        // Created lazily, so one filter is kept per adapter.
        if(mFilter==null){
            mFilter = new ArrayFilter() ;
        }
        return mFilter;
    }

    class ArrayFilter extends Filter{

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults mResults = new FilterResults() ;
            // The snapshot copies mList as it stands at the first search. Example: after the
            // students Ann, Bob and Anna, typing "An" gives Ann and Anna. Changing the text to "B"
            // then searches the snapshot and finds Bob.
            if(mUnFilterList==null){
                mUnFilterList = new ArrayList<>(mList) ;
            }
            // Empty input restores the whole snapshot object as the result.
            if(constraint==null||constraint.length()==0){
                mResults.values = mUnFilterList ;
                mResults.count = mUnFilterList.size() ;
            }else {
                String search = constraint.toString() ;
                List<Student> list = mUnFilterList ;
                int count = list.size() ;
                List<Student> newList = new ArrayList<>(count) ;
                for(int i=0;i<count;i++){
                    Student mStudent = list.get(i) ;
                    if(mStudent!=null){
                        // Matching is case-sensitive substring search. A name match is checked
                        // first, and the else-if keeps a student from being added twice. Example:
                        // with phone "13800", the search "380" matches even when the name does
                        // not.
                        if(!StringUtils.isEmpty(mStudent.getStudentName())&&mStudent.getStudentName().contains(search)){
                            newList.add(mStudent) ;
                        }else if(!StringUtils.isEmpty(mStudent.getPhone())&&mStudent.getPhone().contains(search)){
                            newList.add(mStudent);
                        }
                    }
                }
                mResults.values = newList ;
                mResults.count = newList.size() ;
            }
            return mResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            mList = (List<Student>) results.values ;
            // When there are no matches, the adapter reports the data as invalidated instead of
            // changed.
            if(results.count>0){
                notifyDataSetChanged();
            }else {
                notifyDataSetInvalidated();
            }
        }
    }
}
