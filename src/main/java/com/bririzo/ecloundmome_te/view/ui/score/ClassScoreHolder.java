/*
 * Row holder for class score lists. The row binding is created once in the constructor, and each
 * bind hands the ClassScore to the layout binding, which does all the display.
 */
package com.bririzo.ecloundmome_te.view.ui.score;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.bririzo.ecloundmome_te.databinding.ItemClassScoreBinding;
import com.bririzo.ecloundmome_te.model.score.ClassScore;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;

public class ClassScoreHolder extends BaseHolder<ClassScore> {
    ItemClassScoreBinding mBinding;


    public ClassScoreHolder(View itemView) {
        super(itemView);
        mBinding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(ClassScore t, int position) {
        mBinding.setScore(t);
    }
}
