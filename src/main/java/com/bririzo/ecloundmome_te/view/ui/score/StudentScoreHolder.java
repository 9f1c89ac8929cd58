/*
 * Row holder for a student's score detail list. The row binding is created once in the
 * constructor, and each bind hands the StudentScore to the layout binding, which does all the
 * display.
 */
package com.bririzo.ecloundmome_te.view.ui.score;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.bririzo.ecloundmome_te.databinding.ItemStudentScoreDetailBinding;
import com.bririzo.ecloundmome_te.model.score.StudentScore;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;

public class StudentScoreHolder extends BaseHolder<StudentScore> {
    ItemStudentScoreDetailBinding mBinding;

    public StudentScoreHolder(View itemView) {
        super(itemView);
        mBinding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(StudentScore t, int position) {
        mBinding.setScore(t);
    }
}
