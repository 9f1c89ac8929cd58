/*
 * Builds the patrol menu grid from the logged-in teacher's profile. Whether the teacher has a
 * head-master class, and whether the Gson JSON of the department list contains "德育处", decides
 * which entries appear. Each entry is held in three parallel arrays: label string ids, icon
 * drawables and target activity classes. These are merged index by index into maps and handed to
 * InspectionAdapter on the grid view.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityInspectionBinding;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.inspection.examination.MedicallyActivity;
import com.bririzo.ecloundmome_te.view.ui.inspection.moral.MoralInspectionActivity;
import com.bririzo.ecloundmome_te.view.ui.inspection.safe.SafeActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InspectionActivity extends BaseActivity {

    ActivityInspectionBinding mBinding;

    /**
     * One map per grid cell, filled in initViews in the same order as the arrays.
     */
    List<Map<String, Object>> mList;
    InspectionAdapter mAdapter;
    /**
     * mTexts, mImageIds and mClasses are parallel arrays that must have equal length. The loop
     * below indexes all three up to mTexts.length, so a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    int[] mTexts, mImageIds;
    Class[] mClasses;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_inspection);

        initViews();
    }

    private void initViews() {
        mBinding.setTitle("巡查");
        
        mList = new ArrayList<>();

        // The map keys are read from string resources, so any code reading these maps must look
        // them up through the same resources.
        String key_image = getString(R.string.key_image), key_text = getString(R.string.key_text),
                key_class = getString(R.string.key_class);

        Gson mGson = new Gson();
        // The nested if/else has four outcomes. Both conditions give 6 cells. A class without the
        // department gives 5, with no moral entry. The department without a class gives 5, with no
        // medical entry. Neither gives 4. The department test is a substring search over the JSON
        // text, not an exact element match.
        if (MyApplication.getTeacher().getHeadMasterClass() != null)
            if (!StringUtils.isEmpty(MyApplication.getTeacher().getDepartmentList()) && mGson.toJson(MyApplication.getTeacher().getDepartmentList())
                    .contains("德育处")) {
                mTexts = new int[]{R.string.inspection_teacher, R.string.inspection_student, R.string.inspection_moral,
                        R.string.inspection_fire, R.string.inspection_safe, R.string.medically};
                mImageIds = new int[]{R.drawable.teacher, R.drawable.student, R.drawable.moral, R.drawable.fire_control,
                        R.drawable.security, R.drawable.health};
                // Teacher, student and moral cells share one activity, and fire and safety share
                // another. No extra is attached here, so only the values stored in each map tell
                // them apart.
                mClasses = new Class[]{MoralInspectionActivity.class, MoralInspectionActivity.class, MoralInspectionActivity.class,
                        SafeActivity.class, SafeActivity.class, MedicallyActivity.class};
            } else {
                mTexts = new int[]{R.string.inspection_teacher, R.string.inspection_student, R.string.inspection_fire,
                        R.string.inspection_safe, R.string.medically};
                mImageIds = new int[]{R.drawable.teacher, R.drawable.student, R.drawable.fire_control, R.drawable.security,
                        R.drawable.health};
                mClasses = new Class[]{MoralInspectionActivity.class, MoralInspectionActivity.class,
                        SafeActivity.class, SafeActivity.class, MedicallyActivity.class};
            }
        else if (!StringUtils.isEmpty(MyApplication.getTeacher().getDepartmentList()) && mGson.toJson(MyApplication.getTeacher().getDepartmentList())
                .contains("德育处")) {
            mTexts = new int[]{R.string.inspection_teacher, R.string.inspection_student, R.string.inspection_moral,
                    R.string.inspection_fire, R.string.inspection_safe};
            mImageIds = new int[]{R.drawable.teacher, R.drawable.student, R.drawable.moral, R.drawable.fire_control,
                    R.drawable.security};
            mClasses = new Class[]{MoralInspectionActivity.class, MoralInspectionActivity.class, MoralInspectionActivity.class,
                    SafeActivity.class, SafeActivity.class};
        } else {
            mTexts = new int[]{R.string.inspection_teacher, R.string.inspection_student, R.string.inspection_fire,
                    R.string.inspection_safe};
            mImageIds = new int[]{R.drawable.teacher, R.drawable.student, R.drawable.fire_control, R.drawable.security};
            mClasses = new Class[]{MoralInspectionActivity.class, MoralInspectionActivity.class, SafeActivity.class,
                    SafeActivity.class};
        }

        for (int i = 0; i < mTexts.length; i++) {
            Map<String, Object> mMap = new HashMap<>();
            mMap.put(key_image, mImageIds[i]);
            mMap.put(key_text, mTexts[i]);
            mMap.put(key_class, mClasses[i]);

            mList.add(mMap);
        }

        // The adapter is also kept in mAdapter.
        mBinding.gridView.setAdapter(mAdapter = new InspectionAdapter(this, mList));
    }

    public void add(View v) {

    }

    /**
     * Passes the int resource id of inspection_class under "type", not the resolved text.
     */
    public void inspectionClass(View mView) {
        Intent mIntent = new Intent(this, MoralInspectionActivity.class);
        mIntent.putExtra("type", R.string.inspection_class);
        startActivity(mIntent);
    }
}
