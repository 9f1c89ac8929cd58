/*
 * Shows the user's bonus items in two tabs, one fragment each: tab 0 lists items that are not
 * complete and tab 1 lists completed ones. request sends a single BonusProjectService call and
 * sets both tabs to refreshing. flush splits the returned list between the tabs. Coming back from
 * AddBonusItemsActivity with RESULT_OK calls request again.
 */
package com.bririzo.ecloundmome_te.view.ui.section.bonusItems;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.control.utils.TabLayoutUtils;
import com.bririzo.ecloundmome_te.model.section.BonusItems;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragmentActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseTabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 加分项目申报
 */
public class BonusItemsActivity extends BaseFragmentActivity {

    List<BaseTabFragment> mList;
    BonusItemsHelper mHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture);
        mList = new ArrayList<>();
        mList.add(new BonusItemsFragment(0));
        mList.add(new BonusItemsFragment(1));
        // TabLayoutUtils gets the fragment list, so tab order follows the list order used by the
        // indexes in flush.
        TabLayoutUtils.init(this, findViewById(R.id.tab_layout), mList);
        mHelper = new BonusItemsHelper(this);
        request();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void request(){
        mHelper.requestBonusItems();
        // Both tabs show refreshing until flush calls flushComplete.
        mList.get(0).refreshing();
        mList.get(1).refreshing();
    }


    @Override
    public void flush(String service, int status, Object... mObjects) {
        if ("BonusProjectService".equals(service)){
            // A status of -1 clears both tabs, ends their refreshing and shows a no-data message.
            if (status == -1){
                mList.get(0).setList(null);
                mList.get(1).setList(null);

                mList.get(0).flushComplete();
                mList.get(1).flushComplete();
                showToast("暂无加分项目数据");
            }else{
                // Only status 1 ends refreshing. Other non-negative statuses still update the
                // lists below but leave both tabs in the refreshing state.
                if (status == 1){
                    mList.get(0).flushComplete();
                    mList.get(1).flushComplete();
                }
                if (!StringUtils.isEmpty(mObjects) && mObjects[0] instanceof List && !StringUtils.isEmpty((List) mObjects[0])){
                    // This local list hides the field of the same name, which is why the tab
                    // fragments are reached through this.mList.
                    List<BonusItems>mList = (List<BonusItems>) mObjects[0];
                    if (StringUtils.isEmpty(mList)){
                        this.mList.get(0).setList(mList);
                        this.mList.get(1).setList(mList);
                    }else{
                        // Each item goes to exactly one tab according to isComplete. For five
                        // items with two complete, tab 0 gets three and tab 1 gets two, each
                        // keeping the server order.
                        List<BonusItems>mCommentedList = new ArrayList<>(mList.size());
                        List<BonusItems>mNoCommentedList = new ArrayList<>(mList.size());

                        for (BonusItems mBonusItems : mList){
                            if (mBonusItems.isComplete()){
                                mCommentedList.add(mBonusItems);
                            }else{
                                mNoCommentedList.add(mBonusItems);
                            }
                        }

                        this.mList.get(0).setList(mNoCommentedList);
                        this.mList.get(1).setList(mCommentedList);
                    }
                }else{
                    // A missing, non-list or empty result clears both tabs.
                    this.mList.get(0).setList(null);
                    this.mList.get(1).setList(null);
                }
            }
        }
        // The base flush is called for every service, including BonusProjectService after the
        // handling above.
        super.flush(service, status, mObjects);
    }

    public void add(View mView){
        // Started for a result so that a successful submission triggers a reload in
        // onActivityResult.
        startActivityForResult(new Intent(this, AddBonusItemsActivity.class),0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK){
            request();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
