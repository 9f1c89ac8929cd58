/*
 * Shows the teaching-management menu as a grid of five entries. Each entry is built from a label
 * string, an icon and the fully qualified class name of the screen it opens, and
 * ElectronFlowAdapter renders the list.
 */
package com.bririzo.ecloundmome_te.view.ui.section;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.ActivityElectronFlowBinding;
import com.bririzo.ecloundmome_te.model.view.ChildLayout;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.ElectronFlowAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 教学管理
 */
public class SectionActivity extends BaseActivity {

    /**
     * Created in onCreate through DataBindingUtil; initViews relies on it already being set.
     */
    ActivityElectronFlowBinding mBinding;
    ElectronFlowAdapter mAdapter;
    List<ChildLayout> mList ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_electron_flow);
        initViews();
    }

    private void initViews() {
        mBinding.setTitle("教学管理");

        // Entries keep the order they are added, so the grid shows them in this order. The target
        // screens are named only as strings, so moving or renaming one of those classes will not
        // show up as a compile error.
        mList = new ArrayList<>();
        mList.add(new ChildLayout(R.string.lecture,R.drawable.lecture,"com.bririzo.ecloundmome_te.view.ui.section.lecture.LectureActivity"));
        mList.add(new ChildLayout(R.string.preparation_check,R.drawable.preparation_check,"com.bririzo.ecloundmome_te.view.ui.section.preparation.PreparationCheckActivity"));
        mList.add(new ChildLayout(R.string.homework_check,R.drawable.homework_check,"com.bririzo.ecloundmome_te.view.ui.section.homework.HomeworkCheckActivity"));
        mList.add(new ChildLayout(R.string.bonus_items,R.drawable.bonus_items,"com.bririzo.ecloundmome_te.view.ui.section.bonusItems.BonusItemsActivity"));
        mList.add(new ChildLayout(R.string.section,R.drawable.section_active,"com.bririzo.ecloundmome_te.view.ui.section.section.SectionActiveActivity"));

        mBinding.gridView.setAdapter(mAdapter = new ElectronFlowAdapter(this,mList));
    }

}
