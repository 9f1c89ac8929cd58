/*
 * Lists the rooms for the "type" extra and lets the user pick one; a tap on a RoomHolder row
 * returns the choice and closes this screen. SafeHelper requests the list when the screen is
 * built, and the answer comes back through flush. There, status -1 shows the failure message,
 * status 1 without a usable list closes the screen with a toast, and anything else hands the list
 * to the adapter.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection.safe;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obletra.imageselect.ui.custom.DividerItemDecoration;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityRoomSelectBinding;
import com.bririzo.ecloundmome_te.model.inspection.Room;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class RoomSelectActivity extends BaseActivity {
    ActivityRoomSelectBinding mBinding;
    BaseAdapter mAdapter;
    SafeHelper mHelper;
    List<Room> mRoomList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_room_select);
        initViews();
    }

    private void initViews() {
        // Without an intent or a "type" extra, rooms of type 0 are requested.
        int type=0;
        if(getIntent()!=null){
            type=getIntent().getIntExtra("type",0);
        }
        mBinding.setTitle("地点选择");
        mHelper = new SafeHelper(this);
        mRoomList = new ArrayList<>();
        // Rows are inflated from default_wheel_item and wrapped in RoomHolder, which handles both
        // display and the pick.
        mAdapter = new BaseAdapter<Room, RoomHolder>(this,mRoomList) {
            @Override
            public RoomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RoomHolder(LayoutInflater.from(RoomSelectActivity.this).inflate(R.layout.default_wheel_item,parent,false));
            }
        };
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this,
                1,
                R.drawable.e6e6e6_divider_line_shape));
        mBinding.recyclerView.setAdapter(mAdapter);
        mHelper.requestRoomList(type);
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // For status -1, mObjects[0] carries the message, such as the room-list failure text from
        // SafeHelper.onFailed.
        if(status==-1){
            showToast(String.valueOf(mObjects[0]));
        }else if(status==1&&(StringUtils.isEmpty(mObjects)||mObjects[0]==null||!(mObjects[0] instanceof List))){
            showToast("无教室可用");
            finish();
        }else {
            // mRoomList is replaced, not filled in place; the adapter is pointed at the new list
            // through setList.
            mRoomList= (List<Room>) mObjects[0];
            mAdapter.setList(mRoomList);
        }
    }
}
