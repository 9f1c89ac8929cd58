/*
 * Entry screen for electronic flows: a grid of five request tiles and two summary panels. On every
 * resume it asks ElectronFlowHelper for two event lists, with request types 0 and 1. The results
 * come back through flush under the key ElectronicFlowGetService plus that type. There, object[0]
 * is a count, object[1] an event to preview and object[2] the whole list. flush shows or hides the
 * matching panel and stores the list, which startEvent and processEvent then pass to EventActivity
 * or ProcessEventActivity.
 */
package com.bririzo.ecloundmome_te.view.ui.electron;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityElectronFlowBinding;
import com.bririzo.ecloundmome_te.model.electron.Event;
import com.bririzo.ecloundmome_te.model.view.ChildLayout;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ElectronFlowActivity extends BaseActivity {

    ElectronFlowAdapter mAdapter;
    ElectronFlowHelper mHelper;
    List<ChildLayout> mList;
    /**
     * Filled by flush from the type 1 result; read by processEvent.
     */
    List<Event> mAccepts;
    /**
     * Filled by flush from the type 0 result; read by startEvent.
     */
    List<Event> mTos;

    ActivityElectronFlowBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_electron_flow);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mHelper is created in initViews during onCreate, which runs before onResume, so it is
        // set here. Requesting on every resume keeps both panels current after returning from
        // screens opened from this one.
        mHelper.requestElectronFlow(0);
        mHelper.requestElectronFlow(1);
    }

    private void initViews() {
        mBinding.setTitle(getResources().getString(R.string.electron_flow));

        mList = new ArrayList<>();
        // Both lists start empty, so tapping a panel before any result arrives shows the toast
        // instead of opening a screen.
        mTos = new ArrayList<>();
        mAccepts = new ArrayList<>();
        // Each tile holds a title string id, an icon and the fully qualified class name that
        // ElectronFlowAdapter resolves with Class.forName. A renamed or moved activity class must
        // be updated in these strings.
        mList.add(new ChildLayout(R.string.electron_leave, R.drawable.leave, "com.bririzo.ecloundmome_te.view.ui.electron.leave.LeaveActivity"));
        mList.add(new ChildLayout(R.string.electron_repair, R.drawable.repair, "com.bririzo.ecloundmome_te.view.ui.electron.repair.RepairActivity"));
        mList.add(new ChildLayout(R.string.electron_car, R.drawable.car, "com.bririzo.ecloundmome_te.view.ui.electron.car.UseCarActivity"));
        mList.add(new ChildLayout(R.string.electron_expense, R.drawable.money, "com.bririzo.ecloundmome_te.view.ui.electron.expense.ExpenseActivity"));
        mList.add(new ChildLayout(R.string.electron_room, R.drawable.room, "com.bririzo.ecloundmome_te.view.ui.electron.room.UseRoomActivity"));
        mBinding.gridView.setAdapter(mAdapter = new ElectronFlowAdapter(this, mList));
        mHelper = new ElectronFlowHelper(this);
    }

    public void startEvent(View view) {
        if (StringUtils.isEmpty(mTos)) {
            showToast("暂无可查看电子流");
        } else {
            Intent intent = new Intent(this, EventActivity.class);
            // The cast needs the stored list to implement Serializable, or it throws
            // ClassCastException before the intent is sent.
            intent.putExtra("list", (Serializable) mTos);
            startActivity(intent);
        }
    }

    public void processEvent(View view) {
        if (StringUtils.isEmpty(mAccepts)) {
            showToast("暂无可查看电子流");
        } else {
            Intent intent = new Intent(this, ProcessEventActivity.class);
            intent.putExtra("list", (Serializable) mAccepts);
            startActivity(intent);
        }
    }

    @Override
    public void flush(String key, int type, Object... object) {
        // Results with type -1 are ignored. ElectronFlowHelper.uiThread always passes 1.
        if (type != -1) {
            if ("ElectronicFlowGetService0".equals(key)) {
                // An empty list hides the panel and leaves the stored list as it was. Otherwise
                // the count and preview are bound and the list is kept for startEvent.
                if (StringUtils.isEmpty((List) object[2])) {
                    mBinding.start.setVisibility(View.GONE);
                } else {
                    mBinding.start.setVisibility(View.VISIBLE);
                    mBinding.setToNum(String.valueOf(object[0]));
                    mBinding.setEvent(new EventInfo((Event) object[1]));
                    mTos = (List<Event>) object[2];
                }
            } else if ("ElectronicFlowGetService1".equals(key)) {
                if (StringUtils.isEmpty((List) object[2])) {
                    mBinding.process.setVisibility(View.GONE);
                } else {
                    // Same handling as the type 0 result, but it drives the process panel and
                    // mAccepts.
                    mBinding.process.setVisibility(View.VISIBLE);
                    mBinding.setAcceptNum(String.valueOf(object[0]));
                    mBinding.setProcess(new EventInfo((Event) object[1]));
                    mAccepts = (List<Event>) object[2];
                }
            }
        }
    }

}
