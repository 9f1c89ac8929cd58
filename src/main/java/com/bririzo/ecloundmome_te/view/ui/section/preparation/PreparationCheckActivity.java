/*
 * Two-tab list of preparation checks. One request through PreparationHelper fills both
 * PreparationFragment tabs, which are split by completion. request puts both tabs into their
 * refreshing state and flush ends it. Adding a check or returning from a check's result screen
 * with RESULT_OK triggers a fresh request.
 */
package com.bririzo.ecloundmome_te.view.ui.section.preparation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.control.utils.TabLayoutUtils;
import com.bririzo.ecloundmome_te.model.section.PreparationCheck;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragmentActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseTabFragment;

import java.util.ArrayList;
import java.util.List;

public class PreparationCheckActivity extends BaseFragmentActivity {
    List<BaseTabFragment> mList;
    PreparationHelper mHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture);
        mList = new ArrayList<>();
        // The order matters: flush addresses the tabs by index 0 and 1.
        mList.add(new PreparationFragment(0));
        mList.add(new PreparationFragment(1));
        TabLayoutUtils.init(this, findViewById(R.id.tab_layout), mList);
        mHelper = new PreparationHelper(this);
        request();
    }

    public void request() {
        mHelper.requestPreparationCheck();
        mList.get(0).refreshing();
        mList.get(1).refreshing();
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // Only this service's replies are handled here; all others pass straight to the base
        // class.
        if ("PrepareCheckService".equals(service)) {
            if (status == -1) {
                mList.get(0).setList(null);
                mList.get(1).setList(null);
                mList.get(0).flushComplete();
                mList.get(1).flushComplete();
                showToast("暂无备课检查数据");
            } else {
                // Only status 1 ends the refreshing state; other non-failure statuses still update
                // the lists.
                if (status == 1) {
                    mList.get(0).flushComplete();
                    mList.get(1).flushComplete();
                }
                // Data is used only when the first extra is a non-empty List; otherwise both tabs
                // are cleared.
                if (!StringUtils.isEmpty(mObjects) && (mObjects[0] instanceof List) && !StringUtils.isEmpty((List<PreparationCheck>) mObjects[0])) {
                    List<PreparationCheck> mList = (List<PreparationCheck>) mObjects[0];
                    if (StringUtils.isEmpty(mList)) {
                        this.mList.get(0).setList(mList);
                        this.mList.get(1).setList(mList);
                    } else {
                        // tab 0 shows unfinished checks, tab 1 finished ones
                        List<PreparationCheck> mCommentedList = new ArrayList<>(mList.size());
                        List<PreparationCheck> mNoCommentedList = new ArrayList<>(mList.size());
                        // For example, three checks of which one is complete give tab 0 two items
                        // and tab 1 one item.
                        for (PreparationCheck mPreparationCheck : mList) {
                            if (mPreparationCheck.isComplete()) {
                                mCommentedList.add(mPreparationCheck);
                            } else {
                                mNoCommentedList.add(mPreparationCheck);
                            }
                        }
                        this.mList.get(0).setList(mNoCommentedList);
                        this.mList.get(1).setList(mCommentedList);
                    }
                } else {
                    this.mList.get(0).setList(null);
                    this.mList.get(1).setList(null);
                }
            }
        }
        super.flush(service, status, mObjects);
    }

    public void add(View mView) {
        startActivityForResult(new Intent(this, AddPreparationCheckActivity.class), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is ignored, so any child screen that returns RESULT_OK causes a reload.
        if (resultCode == RESULT_OK) {
            request();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
