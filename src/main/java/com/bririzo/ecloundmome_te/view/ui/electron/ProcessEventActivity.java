/*
 * Shows events for the user to handle, using the same layout and adapter as EventActivity with
 * pending, processed and all tabs. The list from the "list" extra, or an empty list, is sorted by
 * newest commit first and handed to ElectronFlowHelper. After that, flush receives either a fresh
 * full list to split again or the split pending and processed lists to display. Returning from any
 * started screen triggers a new request, so the lists reload after an event has been handled.
 */
package com.bririzo.ecloundmome_te.view.ui.electron;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.ActivityEventBinding;
import com.bririzo.ecloundmome_te.model.electron.Event;
import com.bririzo.ecloundmome_te.view.custom.divider.DividerItemDecoration;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProcessEventActivity extends BaseActivity {

    int[] mProcess_images = new int[]{
            R.drawable.bg_electron_no_process_selector,
            R.drawable.bg_electron_processed_selector,
            R.drawable.bg_electron_get_back_selector,
    };
    String[] mProcess_Texts = new String[]{"待处理", "已处理", "全部"};

    /**
     * Child index of the selected tab: 0 is pending, 2 is processed and 4 is all.
     */
    int index;

    ElectronFlowHelper mHelper;
    ActivityEventBinding mBinding;
    EventAdapter mAdapter;
    List<Event> mList, mNoPrecessList, mProcessedList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_event);
        initViews();
    }

    private void initViews() {
        mBinding.setTitle("处理事项");
        mBinding.setImages(mProcess_images);
        mBinding.setTexts(mProcess_Texts);
        mBinding.top.getChildAt(0).setSelected(true);

        mList = (List<Event>) getIntent().getSerializableExtra("list");
        // A missing extra becomes an empty list, so the sort and the helper always get a non-null
        // list.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Newest commit date first.
        Collections.sort(mList, new Comparator<Event>() {
            @Override
            public int compare(Event lhs, Event rhs) {
                return Long.compare(rhs.getCommitDate(), lhs.getCommitDate());
            }
        });
        // These stay empty until flush supplies the split lists; the adapter starts on the pending
        // list, which matches the first tab selected above.
        mNoPrecessList = new ArrayList<>();
        mProcessedList = new ArrayList<>();

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this,
                1, R.drawable.e6e6e6_divider_line_shape));
        mBinding.recyclerView.setAdapter(mAdapter = new EventAdapter(this, mNoPrecessList));

        // Splitting is requested last, once the adapter that flush updates is in place.
        mHelper = new ElectronFlowHelper(this);
        mHelper.parseListByResult(mList);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // A status of -1 is ignored and the current lists stay shown. Any service name containing
        // this prefix delivers a full list at mObjects[2] to be split again. Everything else
        // delivers pending at [0] and processed at [1], which, unlike in EventActivity, are not
        // sorted again here.
        if (status == -1)
            ;
        else if (service != null && service.contains("ElectronicFlowGetService")) {
            mList = (List<Event>) mObjects[2];
            mHelper.parseListByResult(mList);
        } else {
            mNoPrecessList = (List<Event>) mObjects[0];
            mProcessedList = (List<Event>) mObjects[1];
            mAdapter.setList(getEvents(index));
        }
    }

    /**
     * Same mapping as EventActivity: 0 gives pending, 2 gives processed, and 4 or any other index
     * gives the full list.
     */
    public List<Event> getEvents(int index) {
        List<Event> mNoPrecessList;
        switch (index) {
            default:
            case 4:
                mNoPrecessList = this.mList;
                break;
            case 0:
                mNoPrecessList = this.mNoPrecessList;
                break;
            case 2:
                mNoPrecessList = this.mProcessedList;
                break;
        }
        return mNoPrecessList;
    }

    /**
     * Tab click handler; for example, tapping child 4 selects only that tab and shows the full
     * list.
     */
    public void top(View v) {
        index = mBinding.top.indexOfChild(v);
        // Tabs occupy the even child positions of the top bar
        for (int i = 0; i < 5; i += 2)
            mBinding.top.getChildAt(i).setSelected(i == index);
        mAdapter.setList(getEvents(index));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are not checked: every return from a started screen fetches
        // again with argument 1.
        mHelper.requestElectronFlow(1);
    }
}
