/*
 * Handles an approver's decision on one classroom-use request passed in as the "event" extra. The
 * request is shown through data binding, and rooms are picked one at a time from
 * RoomSelectActivity and collected in a ListRoomAdapter. The decision goes out through
 * ElectronFlowHelper.addRoomEventResult together with the joined room ids and the remark held in
 * the bound BindString. Approval requires at least one arranged room, but rejection does not.
 */
package com.bririzo.ecloundmome_te.view.ui.electron.room;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.obletra.bind.BindString;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityProcessUseRoomEventBinding;
import com.bririzo.ecloundmome_te.model.electron.RoomEvent;
import com.bririzo.ecloundmome_te.model.inspection.Room;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.ElectronFlowHelper;
import com.bririzo.ecloundmome_te.view.ui.inspection.safe.RoomSelectActivity;

import java.util.ArrayList;
import java.util.List;

public class ProcessUseRoomEventActivity extends BaseActivity {

    ActivityProcessUseRoomEventBinding mBinding;
    ElectronFlowHelper mHelper;
    RoomEvent mEvent;
    List<Room> mRoomList;
    ListRoomAdapter mAdapter;


    /**
     * Bound to the layout in initViews and read with get() when the decision is sent.
     */
    BindString mRemark = new BindString();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout
                .activity_process_use_room_event);
        initViews(getIntent());
    }

    private void initViews(Intent mIntent) {
        mBinding.setTitle("教室使用申请处理");

        // With no intent or no event there is nothing to process, so the activity closes; the else
        // branches keep the remaining setup from running after finish().
        if (mIntent == null)
            finish();
        else {
            mEvent = (RoomEvent) mIntent.getSerializableExtra("event");
            if (mEvent == null)
                finish();
            else {
                // A fresh list and adapter are built on every call, so a new intent arriving
                // through onNewIntent drops any rooms already arranged.
                mRoomList = new ArrayList<>();
                mBinding.setEvent(mEvent);
                mBinding.setStart(StringUtils.format(mEvent.getStartDate(), "yyyy-MM-dd HH:mm"));
                mBinding.setEnd(StringUtils.format(mEvent.getEndDate(), "yyyy-MM-dd HH:mm"));

                mHelper = new ElectronFlowHelper(this);

                mBinding.setRemark(mRemark);

                mAdapter = new ListRoomAdapter(this, mRoomList);
                mBinding.listView.setAdapter(mAdapter);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null)
            initViews(intent);
    }

    public void chooseRoom(View v) {
        Intent mIntent = new Intent(this, RoomSelectActivity.class);
        mIntent.putExtra("type", 1);
        startActivityForResult(mIntent, 1);
    }

    public void noAgree(View v) {
        send("不通过");
    }

    public void agree(View v) {
        // Only approval is guarded: noAgree sends its result even with no rooms, in which case
        // getRoomIds passes null.
        if (StringUtils.isEmpty(mAdapter.getList()))
            showToast("请先安排教室,再进行通过申请的操作");
        else
            send("通过");
    }

    private void send(String result) {
        mHelper.addRoomEventResult(mEvent.getType(), mEvent.getId(), result, getRoomIds(), mRemark.get());
    }

    // Comma-separated ids of the arranged rooms, or null when none are arranged
    private String getRoomIds() {
        // Re-reads the adapter's list because rooms are added through the adapter, not through
        // this field.
        mRoomList = mAdapter.getList();
        if (StringUtils.isEmpty(mRoomList))
            return null;
        else {
            int i;
            StringBuilder mBuilder = new StringBuilder();
            int len = mRoomList.size() - 1;
            // For ids 3, 7 and 9, len is 2, so the loop writes "3,7," and the final append adds 9,
            // giving "3,7,9"; with one room the loop is skipped and i stays 0.
            for (i = 0; i < len; i++)
                mBuilder.append(mRoomList.get(i).getId() + ",");
            mBuilder.append(mRoomList.get(i).getId());
            return mBuilder.toString();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; the request code is not checked, so any OK result with a
        // "room" extra adds that room.
        if (resultCode == -1) {
            if (data != null) {
                Room mRoom = (Room) data.getSerializableExtra("room");
                if (mRoom != null)
                    mAdapter.addRoom(mRoom);
            }
        }
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // Status 1 shows success and closes the screen; every other status only shows a failure
        // toast and keeps the screen open.
        if (status == 1) {
            showToast("审批成功");
            finish();
        } else
            showToast("提交审核结果失败");
    }
}
