/*
 * Lists the teacher's schedule entries in two groups, still to do and done. On create it requests
 * the schedule from the server. When flush reports that request as loading (state 0) or stored
 * (state 1), it runs two local queries split at the current time. Each query result is recognised
 * by its sql text and fills its own list view, and tapping a row opens CalendarDetailActivity with
 * that entry.
 */
package com.bririzo.ecloundmome_te.view.ui.calendar;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obletra.recyclercalendar.BasicCalendar;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.databinding.ActivityListCalendarBinding;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;

import java.util.List;

public class ListCalendarActivity extends BaseActivity{

    ActivityListCalendarBinding mBinding;

    CalendarHelper mHelper;

    List<BasicCalendar> mToDoList;

    List<BasicCalendar> mDoneList;

    /**
     * Parameters are bound in order as time, id, uid: rows that end after the given time are to
     * do, and rows that end at or before it are done.
     */
    final String SQL_TODO = "where endTime >? and id<>? and uid=?";

    final String SQL_DONE = "where endTime<=? and id<>? and uid=?";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_list_calendar);
        initViews();
    }

    private void initViews(){
        mBinding.setTitle("日程列表");
        mHelper = new CalendarHelper(this);
        mHelper.getCalendar();
        mBinding.toDoListView.setOnItemClickListener(mOnItemClickListener);
        mBinding.doneListView.setOnItemClickListener(mOnItemClickListener);
    }

    AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        // The list is chosen by which list view was tapped, and position indexes the list last set
        // for that view.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(ListCalendarActivity.this,CalendarDetailActivity.class);
            switch (parent.getId()){
                case R.id.to_do_list_view:
                    intent.putExtra("data",mToDoList.get(position));
                    break;
                case R.id.done_list_view:
                    intent.putExtra("data",mDoneList.get(position));
                    break;
            }
            startActivity(intent);
        }
    };

    @Override
    public void flush(String service, int state, Object... object) {
        // Failures (-1) skip the queries, but every state still reaches super.flush.
        if(state != -1){
            if("ScheduleGetService".equals(service) && state == 1){
                String string = System.currentTimeMillis()+"";
                // Both queries share one timestamp, so any row that passes the id and uid filters
                // lands in exactly one of the two lists.
                mHelper.selectCalendarList(SQL_TODO,string,MyApplication.getTeacher().getId(),MyApplication.getTeacher().getId());
                mHelper.selectCalendarList(SQL_DONE,string,MyApplication.getTeacher().getId(),MyApplication.getTeacher().getId());
            }else if("ScheduleGetService".equals(service) && state == 0){
                String string = System.currentTimeMillis()+"";
                mHelper.selectCalendarList(SQL_TODO,string,MyApplication.getTeacher().getId(),MyApplication.getTeacher().getId());
                mHelper.selectCalendarList(SQL_DONE,string,MyApplication.getTeacher().getId(),MyApplication.getTeacher().getId());
            }else if("selectCalendarList".equals(service)){
                String sql = String.valueOf(object[1]);
                if(SQL_TODO.equals(sql)){
                    mToDoList = (List<BasicCalendar>) object[2];
                    mBinding.toDoListView.setAdapter(new ListCalendarAdapter(this,mToDoList,"yyyy年MM月dd日"));
                }else if(SQL_DONE.equals(sql)){
                    mDoneList = (List<BasicCalendar>) object[2];
                    mBinding.doneListView.setAdapter(new ListCalendarAdapter(this,mDoneList,"yyyy年MM月dd日"));
                }
            }
        }
        super.flush(service, state, object);
    }
}
