/*
 * Shows the teaching activities in two tabs, pending and completed, with both tabs fed from a
 * single list request. onCreate builds the two tab fragments, sets up the tab layout, creates the
 * helper and calls request() right away. The reply comes back through flush under the
 * "TeachingActivitiesService" name, where each entry is sorted into a tab by its current state.
 * Returning from a screen started for a result with RESULT_OK runs request() again, so both tabs
 * are reloaded.
 */
package com.bririzo.ecloundmome_te.view.ui.section.section;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.control.utils.TabLayoutUtils;
import com.bririzo.ecloundmome_te.model.section.SectionActive;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragmentActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseTabFragment;

import java.util.ArrayList;
import java.util.List;

public class SectionActiveActivity extends BaseFragmentActivity {

    /**
     * Tab fragments in fixed positions: index 0 is the pending tab and index 1 the completed tab,
     * and request and flush both rely on this order.
     */
    List<BaseTabFragment> mList;
    SectionActiveHelper mHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture);
        mList = new ArrayList<>();
        mList.add(new SectionActiveFragment(0));
        mList.add(new SectionActiveFragment(1));
        TabLayoutUtils.init(this, findViewById(R.id.tab_layout), mList);
        mHelper = new SectionActiveHelper(this);
        request();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void add(View view) {
        startActivityForResult(new Intent(this, AddSectionActiveActivity.class), 0);
    }

    // 网络请求
    public void request() {
        mHelper.requestSectionActive();
        // Both tabs show the refreshing indicator until flush calls flushComplete on them.
        mList.get(0).refreshing();
        mList.get(1).refreshing();
    }

    // 更新结束
    @Override
    public void flush(String service, int code, Object... data) {
        if ("TeachingActivitiesService".equals(service) && code != -1) {
            // Only code 1 ends the refresh indicator here; any other code that is not -1 still
            // updates the lists but leaves the indicator alone.
            if (code == 1) {
                mList.get(0).flushComplete();
                mList.get(1).flushComplete();
            }
            // Missing data, a first element that is not a List, or an empty list each clear both
            // tabs instead of keeping stale rows.
            if (StringUtils.isEmpty(data) || !(data[0] instanceof List) || StringUtils.isEmpty((List) data[0])) {
                mList.get(0).setList(null);
                mList.get(1).setList(null);
            } else {
                List<SectionActive> mSectionActiveList = (List<SectionActive>) data[0];
                // The capacity of 2 is only a starting size; the lists grow as entries are added.
                List<SectionActive> mCommentedList = new ArrayList<>(mList.size());
                List<SectionActive> mNoCommentedList = new ArrayList<>(mList.size());
                for (SectionActive active : mSectionActiveList) {
                    // States below 4 go to the pending tab, and 4 or above to the completed tab;
                    // for example, state 3 is pending while 4 and 5 are completed.
                    if (active.getCurrentState() < 4) {
                        mNoCommentedList.add(active);
                    } else {
                        mCommentedList.add(active);
                    }
                }
                mList.get(0).setList(mNoCommentedList);
                mList.get(1).setList(mCommentedList);
            }
        } else {
            // Reached on code -1 or on any other service name: both tabs are emptied, their
            // refresh indicators stop and a failure toast is shown.
            mList.get(0).setList(null);
            mList.get(1).setList(null);
            mList.get(0).flushComplete();
            mList.get(1).flushComplete();
            showToast("获取数据失败");
        }
        // The base flush runs only after the tabs are updated.
        super.flush(service, code, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so a RESULT_OK from any screen started for a result
        // from here reloads the list, including the detail screens opened by the row holder.
        if (resultCode == RESULT_OK) {
            request();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
