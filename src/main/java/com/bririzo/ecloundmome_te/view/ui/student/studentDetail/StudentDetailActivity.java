/*
 * Shows a student's details in two tabs, scores and moral records, built from the Student passed
 * in the intent. A StudentHelper sends the score, subject and moral requests. flush routes each
 * result by service name to the ScoreFragment at index 0 or the MoralFragment at index 1. These
 * indices are fixed by the order in initViews, and the casts elsewhere rely on them. One lazily
 * built PopupWindow holding a WheelView serves both the subject picker and the moral level picker,
 * switching adapter and click listener each time it is shown.
 */
package com.bririzo.ecloundmome_te.view.ui.student.studentDetail;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.ScreenUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityStudentDetailBinding;
import com.bririzo.ecloundmome_te.model.subject.Subject;
import com.bririzo.ecloundmome_te.model.user.Student;
import com.bririzo.ecloundmome_te.view.custom.tablayout.TabLayout;
import com.bririzo.ecloundmome_te.view.custom.wheelview.OnWheelClickedListener;
import com.bririzo.ecloundmome_te.view.custom.wheelview.WheelView;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragment;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragmentActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseTabFragment;
import com.bririzo.ecloundmome_te.view.ui.student.StudentHelper;

import java.util.ArrayList;
import java.util.List;

public class StudentDetailActivity extends BaseFragmentActivity {

    ActivityStudentDetailBinding mBinding;
    Student mStudent;
    StudentHelper mHelper;
    PopupWindow mPopupWindow;
    WheelView mWheelView;

    /**
     * Index 0 is the ScoreFragment and index 1 the MoralFragment; the listeners, selectMoralLevel
     * and flush cast by these positions.
     */
    List<BaseTabFragment> mList;

    SubjectWheelAdapter mAdapter;

    TypeWheelAdapter mTypeWheelAdapter;

    /**
     * Picking a subject redraws the score strip for that subject's name and index, then closes the
     * wheel.
     */
    private OnWheelClickedListener mSubjectListener = new OnWheelClickedListener() {
        @Override
        public void onItemClicked(WheelView wheel, int itemIndex) {
            ((ScoreFragment) mList.get(0)).getSubjectScore(mAdapter.getItemText(itemIndex).toString(), itemIndex);

            mPopupWindow.dismiss();
        }
    };

    /**
     * Picking a level passes its index to the moral tab, then closes the wheel.
     */
    private OnWheelClickedListener mTypeListener = new OnWheelClickedListener() {
        @Override
        public void onItemClicked(WheelView wheel, int itemIndex) {
            ((MoralFragment) mList.get(1)).flushMoral(itemIndex);

            mPopupWindow.dismiss();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_student_detail);
        initViews();
    }

    private void initViews() {
        mBinding.setTitle("学生详情");

        // Without an intent the activity finishes. A null student still gets both tabs, but
        // request sends nothing.
        if (getIntent() != null) {
            mStudent = (Student) getIntent().getSerializableExtra("student");
            mHelper = new StudentHelper(this, mStudent);

            if (mStudent != null) {
                mBinding.setStudent(mStudent);
            }

            mList = new ArrayList<>();
            mList.add(new ScoreFragment());
            mList.add(new MoralFragment(mStudent));

            // The subject adapter starts with no list; showSubjectPopupWindow supplies one each
            // time it opens.
            mAdapter = new SubjectWheelAdapter(this, null);
            mTypeWheelAdapter = new TypeWheelAdapter(this);

            // The first tab starts selected, matching the white text and selected state set on its
            // custom view below.
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab(), true);
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab(), false);

            View left = LayoutInflater.from(this).inflate(R.layout.default_tab_left, null);
            ((TextView) left.findViewById(R.id.text1)).setText("班级");
            ((TextView) left.findViewById(R.id.text1)).setTextColor(Color.WHITE);
            left.setSelected(true);

            View right = LayoutInflater.from(this).inflate(R.layout.default_tab_right, null);
            ((TextView) right.findViewById(R.id.text1)).setText("德育");

            mBinding.tabLayout.getTabAt(0).setCustomView(left);
            mBinding.tabLayout.getTabAt(1).setCustomView(right);

            // Selecting a tab swaps its fragment into the frame and turns its text white; the tab
            // being left turns blue.
            mBinding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = mBinding.tabLayout.getSelectedTabPosition();
                    ((TextView) tab.getCustomView().findViewById(R.id.text1)).setTextColor(Color.WHITE);
                    displayFragment(mList.get(position));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    ((TextView) tab.getCustomView().findViewById(R.id.text1)).setTextColor(
                            getResources().getColor(R.color.color_34b7ff));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            // The score tab is shown first, matching the preselected tab.
            displayFragment(mList.get(0));


            request();
        } else {
            finish();
        }
    }

    private void request() {
        if (mStudent != null) {
            mHelper.requestStudentScore();
            mHelper.requestStudentSubject();
            mHelper.requestStudentMoralScore();
        }
    }

    /**
     * Built on first use and then reused by both pickers. The popup is focusable and 30% of the
     * screen tall. A background drawable with outside touch enabled lets a tap outside dismiss it,
     * and dismissing it hides the alpha view shown while it is open.
     */
    private void initPopupWindow() {
        mWheelView = (WheelView) LayoutInflater.from(this).inflate(R.layout.default_wheel_view, null);
        mWheelView.setCurrentItem(MyApplication.getTeacher().getPosition());
        mWheelView.setCyclic(false);
        mWheelView.setCenterDrawable(getResources().getDrawable(R.drawable.wheel_val_home));

        mPopupWindow = new PopupWindow(mWheelView, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtils.getScreenHeight(StudentDetailActivity.this) * 0.3), true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mBinding.alpha.setVisibility(View.GONE);
            }
        });
    }

    /**
     * replace discards the current tab's view. commitAllowingStateLoss lets the switch go through
     * even after state has been saved, but that switch is then not restored.
     */
    private void displayFragment(BaseFragment mFragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.left_in_anim, R.anim.right_out_anim);
        ft.replace(R.id.frame, mFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Both listeners are removed before the subject one is added, so switching from the level
     * picker or reopening never leaves two listeners attached. The y offset of one screen height
     * pushes the popup to the bottom.
     */
    public void showSubjectPopupWindow(List<Subject> mList, int mIndex) {
        if (mPopupWindow == null) {
            initPopupWindow();
        }

        mAdapter.setList(mList);
        mWheelView.setViewAdapter(mAdapter);
        mWheelView.removeClickingListener(mTypeListener);
        mWheelView.removeClickingListener(mSubjectListener);
        mWheelView.addClickingListener(mSubjectListener);
        mWheelView.setCurrentItem(mIndex);

        mBinding.alpha.setVisibility(View.VISIBLE);
        mPopupWindow.showAtLocation(mBinding.getRoot(), Gravity.NO_GRAVITY, 0, ScreenUtils.getScreenHeight(StudentDetailActivity.this));
    }

    /**
     * Opens the level wheel at the moral tab's current index.
     */
    public void selectMoralLevel(View mView) {
        showTypePopupWindow(((MoralFragment) mList.get(1)).getIndex());
    }

    /**
     * Works like showSubjectPopupWindow but with the level adapter and listener; mIndex preselects
     * the current level.
     */
    public void showTypePopupWindow(int mIndex) {
        if (mPopupWindow == null) {
            initPopupWindow();
        }

        mWheelView.setViewAdapter(mTypeWheelAdapter);
        mWheelView.removeClickingListener(mSubjectListener);
        mWheelView.removeClickingListener(mTypeListener);
        mWheelView.addClickingListener(mTypeListener);
        mWheelView.setCurrentItem(mIndex);

        mBinding.alpha.setVisibility(View.VISIBLE);
        mPopupWindow.showAtLocation(mBinding.getRoot(), Gravity.NO_GRAVITY, 0, ScreenUtils.getScreenHeight(StudentDetailActivity.this));
    }

    /**
     * Score and course results go to the score tab. Moral results go to the moral tab, with the
     * self-moral service matched by prefix. Every result is then passed to the base class as well.
     */
    @Override
    public void flush(String service, int status, Object... mObjects) {
        if ("StudentResultService".equals(service) || "StudentCourseService".equals(service)) {
            mList.get(0).flush(service, status, mObjects);
        } else if (service.startsWith("StudentSelfMoralService") || "StudentMoralResultService".equals(service)) {
            mList.get(1).flush(service, status, mObjects);
        }
        super.flush(service, status, mObjects);
    }


}
