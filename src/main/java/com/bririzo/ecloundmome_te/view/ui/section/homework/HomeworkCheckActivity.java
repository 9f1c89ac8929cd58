/*
 * Shows homework checks in two tabs, unfinished and finished, loaded through HomeworkHelper.
 * request starts the load and puts both tab fragments into refreshing. The helper answers through
 * flush, which splits the returned list by isComplete and hands each part to its tab. The add
 * screen and the result screens opened from list items return RESULT_OK after a change, and that
 * triggers another request.
 */
package com.bririzo.ecloundmome_te.view.ui.section.homework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.control.utils.TabLayoutUtils;
import com.bririzo.ecloundmome_te.model.section.HomeworkCheck;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragmentActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseTabFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeworkCheckActivity extends BaseFragmentActivity {

    List<BaseTabFragment> mList;

    HomeworkHelper mHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture);
        mList = new ArrayList<>();
        // Tab 0 is the unfinished list and tab 1 the finished list; flush relies on this order.
        mList.add(new HomeworkCheckFragment(0));
        mList.add(new HomeworkCheckFragment(1));
        TabLayoutUtils.init(this, findViewById(R.id.tab_layout), mList);
        mHelper = new HomeworkHelper(this);
        request();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The fragments' pull-to-refresh also calls this, so both tabs reload together.
     */
    public void request() {
        mHelper.requestHomeworkCheck();
        mList.get(0).refreshing();
        mList.get(1).refreshing();
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        if ("CorrectingCheckService".equals(service)) {
            // On -1 both tabs are emptied and their refresh indicators stopped before the toast.
            if (status == -1) {
                mList.get(0).setList(null);
                mList.get(1).setList(null);
                mList.get(0).flushComplete();
                mList.get(1).flushComplete();
                showToast("暂无作业检查数据");
            } else {
                // Only status 1 stops the refresh indicators; other statuses still update the
                // lists below.
                if (status == 1) {
                    mList.get(0).flushComplete();
                    mList.get(1).flushComplete();
                }
                // A missing payload, a payload that is not a list, or an empty list empties both
                // tabs.
                if (StringUtils.isEmpty(mObjects) || !(mObjects[0] instanceof List) || StringUtils.isEmpty((List) mObjects[0])) {
                    mList.get(0).setList(null);
                    mList.get(1).setList(null);
                } else {
                    List<HomeworkCheck> mList = (List<HomeworkCheck>) mObjects[0];
                    if (!StringUtils.isEmpty(mList)) {
                        // First tab shows unfinished checks, second tab finished ones
                        List<HomeworkCheck> mCommentedList = new ArrayList<>(mList.size());
                        List<HomeworkCheck> mNoCommentedList = new ArrayList<>(mList.size());
                        for (HomeworkCheck mHomeworkCheck : mList) {
                            if (mHomeworkCheck.isComplete()) mCommentedList.add(mHomeworkCheck);
                            else mNoCommentedList.add(mHomeworkCheck);
                        }
                        this.mList.get(0).setList(mNoCommentedList);
                        this.mList.get(1).setList(mCommentedList);
                    } else {
                        this.mList.get(0).setList(mList);
                        this.mList.get(1).setList(mList);
                    }
                }
            }
        }
        super.flush(service, status, mObjects);
    }

    public void add(View mView) {
        startActivityForResult(new Intent(this, AddHomeworkCheckActivity.class), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked. The add screen and the result screens started from list
        // items all return here, and any RESULT_OK reloads.
        if (resultCode == RESULT_OK) request();
        super.onActivityResult(requestCode, resultCode, data);
    }
}
