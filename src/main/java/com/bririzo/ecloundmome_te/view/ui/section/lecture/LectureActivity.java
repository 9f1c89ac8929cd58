/*
 * Hosts two LectureFragment tabs: type 0 for lectures not yet scored and type 1 for scored ones.
 * Both are filled from one LectureApplicationService request, and flush splits the returned
 * lectures by whether their scores are empty. request is public so each fragment's pull-to-refresh
 * can call it, and it runs again when AddLectureActivity returns RESULT_OK.
 */
package com.bririzo.ecloundmome_te.view.ui.section.lecture;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.control.utils.TabLayoutUtils;
import com.bririzo.ecloundmome_te.model.section.Lecture;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragmentActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseTabFragment;

import java.util.ArrayList;
import java.util.List;

public class LectureActivity extends BaseFragmentActivity {
    List<BaseTabFragment> mList;
    LectureHelper mHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture);
        mList = new ArrayList<>();
        // flush addresses the unscored tab as index 0 and the scored tab as index 1, so this order
        // must match.
        mList.add(new LectureFragment(0));
        mList.add(new LectureFragment(1));
        TabLayoutUtils.init(this, findViewById(R.id.tab_layout), mList);
        mHelper = new LectureHelper(this);
        request();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void request() {
        mHelper.requestLecture();
        mList.get(0).flushComplete();
        mList.get(1).flushComplete();
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        if ("LectureApplicationService".equals(service)) {
            if (status == -1) {
                // A failed request clears both tabs before the no-data toast.
                mList.get(0).setList(null);
                mList.get(1).setList(null);
                if (status == 1) {
                    mList.get(0).flushComplete();
                    mList.get(1).flushComplete();
                }
                showToast("暂无听课申请数据");
            } else if (!StringUtils.isEmpty(mObjects) && mObjects[0] instanceof List && !StringUtils.isEmpty((List<Lecture>) mObjects[0])) {
                List<Lecture> mList = (List<Lecture>) mObjects[0];
                if (StringUtils.isEmpty(mList)) {
                    this.mList.get(0).setList(mList);
                    this.mList.get(1).setList(mList);
                } else {
                    // Each list is sized to the whole response as an upper bound. For three
                    // lectures with one scored, the unscored tab gets two and the scored tab gets
                    // one.
                    List<Lecture> mCommentedList = new ArrayList<Lecture>(mList.size());//已评论
                    List<Lecture> mNoCommentedList = new ArrayList<Lecture>(mList.size());//未评论
                    for (Lecture mLecture : mList) {
                        if (StringUtils.isEmpty(mLecture.getScores())) {
                            mNoCommentedList.add(mLecture);
                        } else {
                            mCommentedList.add(mLecture);
                        }
                    }
                    this.mList.get(0).setList(mNoCommentedList);//未评论
                    this.mList.get(1).setList(mCommentedList);//已评论
                }
            } else {
                // A reply with no objects, a first object that isn't a list, or an empty list
                // clears both tabs.
                this.mList.get(0).setList(null);
                this.mList.get(1).setList(null);
                if (status == 1) {
                    this.mList.get(0).flushComplete();
                    this.mList.get(1).flushComplete();
                }
            }
        }
        super.flush(service, status, mObjects);
    }

    public void add(View mView) {
        startActivityForResult(new Intent(this, AddLectureActivity.class), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code isn't checked; add is the only place here that starts an activity for a
        // result.
        if (resultCode == RESULT_OK) {
            request();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
