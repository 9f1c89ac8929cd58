/*
 * Binds one lecture request row. The title reads "my request" when the lecture's user id equals
 * the logged-in teacher's id, and otherwise names the requesting user. Tapping the row opens
 * JudgeLectureActivity for a result, with the lecture passed under the "lecture" extra.
 */
package com.bririzo.ecloundmome_te.view.ui.section.lecture;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.databinding.ItemLectureBinding;
import com.bririzo.ecloundmome_te.model.section.Lecture;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;

public class LectureHolder extends BaseHolder<Lecture> {
    ItemLectureBinding mBinding;

    public LectureHolder(View itemView) {
        super(itemView);
        mBinding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(final Lecture mLecture, int position) {
        mBinding.setTitle(mLecture.getUserId().equals(MyApplication.getTeacher().getId()) ? "我的听课申请" : (mLecture.getUserName() + "的听课申请"));
        mBinding.setTime(mLecture.getTimeText());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item view's context is cast to Activity, so this holder must be inflated
                // with an Activity context for startActivityForResult to work and for the result
                // to return to that screen.
                Intent mIntent = new Intent(itemView.getContext(), JudgeLectureActivity.class);
                mIntent.putExtra("lecture", mLecture);
                ((Activity) itemView.getContext()).startActivityForResult(mIntent, 0);
            }
        });
    }
}
