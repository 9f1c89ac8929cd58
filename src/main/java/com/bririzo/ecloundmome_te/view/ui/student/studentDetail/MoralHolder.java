/*
 * Binds one Moral entry into a list row: the top view appears only on the first row, the entry is
 * shown through MoralInfo, and its photos fill a grid.
 */
package com.bririzo.ecloundmome_te.view.ui.student.studentDetail;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ItemClassMoralBinding;
import com.bririzo.ecloundmome_te.model.inspection.Moral;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;
import com.bririzo.ecloundmome_te.view.ui.classes.ClassGridAdapter;
import com.bririzo.ecloundmome_te.view.ui.inspection.moral.MoralInfo;

public class MoralHolder extends BaseHolder<Moral> {
    ItemClassMoralBinding mBinding;

    public MoralHolder(View itemView) {
        super(itemView);
        mBinding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(Moral mMoral, int position) {
        // Both branches set visibility because rows are reused, so a row first bound at position 0
        // would otherwise keep the top view at a later position.
        if (position == 0) {
            mBinding.top.setVisibility(View.VISIBLE);
        } else {
            mBinding.top.setVisibility(View.GONE);
        }
        mBinding.setMoral(new MoralInfo(mMoral));
        // The photo grid gets a new adapter when this entry has photos and is emptied otherwise.
        if (!StringUtils.isEmpty(mMoral.getPhotos())) {
            mBinding.gridView.setAdapter(new ClassGridAdapter(itemView.getContext(), mMoral.getPhotos()));
        } else {
            mBinding.gridView.setAdapter(null);
        }
    }
}
