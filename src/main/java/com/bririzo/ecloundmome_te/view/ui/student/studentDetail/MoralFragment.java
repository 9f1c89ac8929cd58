/*
 * Shows one student's moral-education results as a tab: a radar chart of per-type values, a total
 * score and a list of behavior entries, for the level chosen by mIndex. The MoralScore arrives in
 * flush under "StudentMoralResultService" and is stored, then flushMoral redraws. flushMoral
 * returns early until both the score and the binding exist, so whichever of view creation and data
 * arrival comes second does the drawing. Tapping a list entry opens a full-width dialog showing
 * that entry and the student.
 */
package com.bririzo.ecloundmome_te.view.ui.student.studentDetail;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.ScreenUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.DialogStudentMoralDetailBinding;
import com.bririzo.ecloundmome_te.databinding.FragmentMoralBinding;
import com.bririzo.ecloundmome_te.model.inspection.Moral;
import com.bririzo.ecloundmome_te.model.inspection.StudentMoral;
import com.bririzo.ecloundmome_te.model.score.MoralScore;
import com.bririzo.ecloundmome_te.model.user.Student;
import com.bririzo.ecloundmome_te.view.ui.base.BaseTabFragment;
import com.bririzo.ecloundmome_te.view.ui.inspection.moral.MoralInfo;

import java.util.List;
import java.util.Map;

public class MoralFragment extends BaseTabFragment<StudentMoral> {
    private int mIndex;

    private FragmentMoralBinding mBinding;

    /**
     * Stores the student in the arguments bundle under "data", where initViews reads it back, so
     * the no-argument constructor the framework uses on recreation still finds it.
     */
    @SuppressLint("ValidFragment")
    public MoralFragment(Student mStudent) {
        this();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data", mStudent);
        this.setArguments(mBundle);
    }

    public MoralFragment() {
        // Tab title and icon are set here so that both constructors apply them.
        setTab("德育");
        setIconID(R.drawable.select_1);
    }

    public int getIndex() {
        return mIndex;
    }

    private StudentMoralAdapter mAdapter;

    private MoralScore mScore;

    private List<StudentMoral> mStudentMorals;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and cached; on later calls it is detached from its old parent
        // first, since a view cannot be added to a second parent.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_moral, container, false);
            initViews();
        } else {
            ViewGroup mGroup = (ViewGroup) mView.getParent();
            if (mGroup != null) {
                mGroup.removeView(mView);
            }
        }

        return mView;
    }

    private void initViews() {
        mBinding = DataBindingUtil.bind(mView);
        if (getArguments() != null) {
            mStudent = (Student) getArguments().getSerializable("data");
        }
        Drawable mDrawable = getResources().getDrawable(R.drawable.arrow_circle_down);
        // setCompoundDrawables uses the drawable's bounds as given, so the arrow is sized to a
        // default_margin square here.
        mDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.default_margin), getResources().getDimensionPixelOffset(R.dimen.default_margin));
        mBinding.type.setCompoundDrawables(null, null, mDrawable, null);
        // The adapter starts with no list; flushMoral fills it once a score is present.
        mBinding.listView.setAdapter(mAdapter = new StudentMoralAdapter(getActivity(), null));
        mBinding.listView.setOnItemClickListener(mOnItemClickListener);
        // Draws at once if the score arrived before the view was created.
        flushMoral(mIndex);
    }

    /**
     * Flush Moral Radar view
     */
    private void flushRadarView(Map<String, Double> mMap) {
        if (mMap != null) {
            // Keys become chart titles and values the data, in the map's iteration order; a map
            // iterating as A=3.0, B=4.5 gives titles [A, B] and data [3.0, 4.5].
            String[] mTitles = new String[mMap.size()];
            double[] mData = new double[mMap.size()];
            int index = 0;
            for (String key : mMap.keySet()) {
                mTitles[index] = key;
                mData[index++] = mMap.get(key);
            }
            mBinding.polyView.set(mTitles, mData);
        }
    }

    public void flushMoral(int position) {
        if (mScore == null || mBinding == null) {
            return;
        }
        // The position also indexes the moral_level label array, so it must lie within that array,
        // including values that reach the default branch.
        mBinding.type.setText(getResources().getStringArray(R.array.moral_level)[position]);
        mIndex = position;
        // 0, 1 and 2 select the class-map, grade and moral parts of the score; any other value
        // falls back to the class-map part. mStudentMorals keeps the shown list for click lookups.
        switch (position) {
            case 0:
                flushRadarView(mScore.getClassMap().getTypeMap());
                mAdapter.setList(mStudentMorals = mScore.getClassMap().getBehaviorList());
                mBinding.setScore("总分：" + mScore.getClassMap().getTotal());
                break;
            case 1:
                flushRadarView(mScore.getGrade().getTypeMap());
                mAdapter.setList(mStudentMorals = mScore.getGrade().getBehaviorList());
                mBinding.setScore("总分：" + mScore.getGrade().getTotal());
                break;
            case 2:
                flushRadarView(mScore.getMoral().getTypeMap());
                mAdapter.setList(mStudentMorals = mScore.getMoral().getBehaviorList());
                mBinding.setScore("总分：" + mScore.getMoral().getTotal());
                break;
            default:
                flushRadarView(mScore.getClassMap().getTypeMap());
                mAdapter.setList(mStudentMorals = mScore.getClassMap().getBehaviorList());
                mBinding.setScore("总分：" + mScore.getClassMap().getTotal());
        }
        // The layout is hidden when the selected level has no entries.
        if (mAdapter.getCount() == 0) {
            mBinding.layout.setVisibility(View.GONE);
        } else {
            mBinding.layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        if ("StudentMoralResultService".equals(service)) {
            if (status == -1) {
                showToast("暂未获取到该生德育信息");
            } else {
                // The score is stored only when the first result object is a MoralScore; otherwise
                // the previous score and view stay.
                if (!StringUtils.isEmpty(mObjects) && mObjects[0] instanceof MoralScore) {
                    mScore = (MoralScore) mObjects[0];
                    flushMoral(mIndex);
                }
            }
        }
        // The base class handles every service after this fragment's own handling.
        super.flush(service, status, mObjects);
    }

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The dialog is built on the first tap and reused for later ones.
            if (mDialog == null) {
                initDialog();
            }
            // The position indexes mStudentMorals, which is the list last given to the adapter.
            mMoralDetailBinding.setMoral(new MoralInfo(mStudentMorals.get(position)));
            mDialog.show();
        }
    };

    private Dialog mDialog;
    private DialogStudentMoralDetailBinding mMoralDetailBinding;
    private Student mStudent;

    private void initDialog() {
        View mDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_student_moral_detail, null);
        mMoralDetailBinding = DataBindingUtil.bind(mDialogView);
        // The student is bound once, when the dialog is first built.
        if (mStudent != null) {
            mMoralDetailBinding.setStudent(mStudent);
        }
        mDialog = new AlertDialog.Builder(getActivity()).setCustomTitle(null).setView(mDialogView).create();
        Window mWindow = mDialog.getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        // The dialog window is widened to the full screen width.
        mParams.width = ScreenUtils.getScreenWidth(getActivity());
        mWindow.setAttributes(mParams);
    }
}
