/*
 * Shows the events the user has started in a list with three tabs: pending, processed and all. The
 * full list comes from the "list" intent extra or, if that is absent, from a request made through
 * ElectronFlowHelper. Service replies arrive in flush, which either hands a fetched full list to
 * the helper for splitting or takes the two split lists, sorts them newest first and refreshes the
 * adapter. The tab chosen in top decides which of the three lists the adapter shows.
 */
package com.bririzo.ecloundmome_te.view.ui.electron;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.ActivityEventBinding;
import com.bririzo.ecloundmome_te.model.electron.Event;
import com.bririzo.ecloundmome_te.view.custom.divider.DividerItemDecoration;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EventActivity extends BaseActivity {

    /**
     * Tab images and labels are given in tab order: pending, processed, all.
     */
    int[] mStart_Images = new int[]{
            R.drawable.bg_electron_no_process_selector,
            R.drawable.bg_electron_processed_selector,
            R.drawable.bg_electron_get_back_selector,
    };
    String[] mStart_Texts = new String[]{"待处理", "已处理", "全部"};

    ActivityEventBinding mBinding;
    /**
     * Child index of the selected tab in the top bar, set by top; getEvents turns it into a list.
     */
    int index;

    EventAdapter mAdapter;
    List<Event> mList, mNoPrecessList, mProcessedList;
    ElectronFlowHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_event);
        initViews();
    }

    private void initViews() {
        mHelper = new ElectronFlowHelper(this);
        mBinding.setTitle("发起事项");
        mBinding.setImages(mStart_Images);
        mBinding.setTexts(mStart_Texts);
        mBinding.top.getChildAt(0).setSelected(true);

        // Full event list passed by the caller; it may be null.
        mList = (List<Event>) getIntent().getSerializableExtra("list");

        // With no list passed, the helper is asked to fetch one with argument 0; otherwise the
        // passed list is split right away.
        if (mList == null)
            mHelper.requestElectronFlow(0);
        else
            mHelper.parseListByResult(mList);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this,
                1, R.drawable.e6e6e6_divider_line_shape));
        // The adapter may start with a null list, in which case it shows no rows until flush or
        // top supplies one.
        mBinding.recyclerView.setAdapter(mAdapter = new EventAdapter(this, mList));
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // A reply from the service with this exact name carries the full list at mObjects[2],
        // which is stored and split again. Any other service is read as the pending list at [0]
        // and the processed list at [1].
        if ("ElectronicFlowGetService0".equals(service)) {
            mList = (List<Event>) mObjects[2];
            mHelper.parseListByResult(mList);
        } else {
            mNoPrecessList = (List<Event>) mObjects[0];
            // Pending events are ordered by commit date, newest first, because rhs is compared
            // before lhs.
            Collections.sort(mNoPrecessList, new Comparator<Event>() {
                @Override
                public int compare(Event lhs, Event rhs) {
                    return Long.compare(rhs.getCommitDate(), lhs.getCommitDate());
                }
            });
            mProcessedList = (List<Event>) mObjects[1];
            // Processed events are ordered by update time, newest first.
            Collections.sort(mProcessedList, new Comparator<Event>() {
                @Override
                public int compare(Event lhs, Event rhs) {
                    return Long.compare(rhs.getUpdateAt(), lhs.getUpdateAt());
                }
            });
            mAdapter.setList(getEvents());
        }
    }

    /**
     * Maps the tab's child index to its list: 0 gives pending, 2 gives processed, and 4 or any
     * other value gives the full list. The local variable hides the field of the same name.
     */
    private List<Event> getEvents() {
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
     * Click handler for a tab view. For example, tapping the child at position 2 deselects
     * positions 0 and 4 and shows the processed list.
     */
    public void top(View v) {
        index = mBinding.top.indexOfChild(v);
        // Tabs occupy the even child positions of the top bar
        for (int i = 0; i < 5; i += 2)
            mBinding.top.getChildAt(i).setSelected(i == index);
        mAdapter.setList(getEvents());

    }
}
