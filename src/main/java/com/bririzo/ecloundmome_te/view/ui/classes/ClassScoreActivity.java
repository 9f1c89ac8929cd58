/*
 * Shows the current class's average scores for one grade and exam, read from the local database. A
 * popup holds two pickers for grade and exam. The starting grade and exam come from the intent; if
 * either is missing, the grade query picks the first grade, then the exam query picks that grade's
 * first exam, and that loads the scores. Each query runs on a new thread into a local list, and
 * the result is copied on the UI thread into the list its adapter already holds. mGrade and mExam
 * hold the current choice and are updated by selectScore.
 */
package com.bririzo.ecloundmome_te.view.ui.classes;

import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.ScreenUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityClassScoreBinding;
import com.bririzo.ecloundmome_te.model.score.ClassScore;
import com.bririzo.ecloundmome_te.view.custom.divider.DividerItemDecoration;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.score.ExamAdapter;
import com.bririzo.ecloundmome_te.view.ui.score.GradeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClassScoreActivity extends BaseActivity {

    ActivityClassScoreBinding mBinding;
    List<ClassScore> mList ;
    /**
     * Current choice. Either value may be null when the intent lacks the extra, and selectExam and
     * selectGrade treat that as nothing chosen yet.
     */
    String mExam , mGrade ;
    /**
     * Current class id, bound to banJiId in every query on this screen.
     */
    private String sid;
    private GradeAdapter mGradeAdapter;
    private PopupWindow mPopupWindow;
    private List<String> mGrades;
    private List<String> mExams;
    private ExamAdapter mExamAdapter;
    private ClassScoreAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_class_score);
        initView();
    }

    private void initView() {
        mGrades = new ArrayList<>();
        mExams = new ArrayList<>();
        mBinding.setTitle("成绩详情");
        sid = MyApplication.getTeacher().getCurrentClass().getId();
        mExam = getIntent().getStringExtra("exam");
        mGrade = getIntent().getStringExtra("grade");
        mList = new ArrayList<>();
        // The adapter keeps this exact list, so later updates clear and refill it rather than
        // assigning a new one.
        mAdapter = new ClassScoreAdapter(this,mList);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.setExam(mGrade+ "  " + mExam);
        // Scores load right away only when both extras are present; otherwise the grade and exam
        // queries started from initPopupWindow choose them.
        if(!StringUtils.isEmpty(mExam) && !StringUtils.isEmpty(mGrade)) {
            selectScore(mExam , mGrade);
        }
        initPopupWindow();
    }

    private void initPopupWindow() {
        View mView = LayoutInflater.from(this).inflate(R.layout.popup_window_select_exam,null);
        RecyclerView mGradeRecyclerView = (RecyclerView) mView.findViewById(R.id.grade);
        RecyclerView mExamRecyclerView = (RecyclerView) mView.findViewById(R.id.exam);
        mGradeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mGradeRecyclerView.setAdapter(mGradeAdapter = new GradeAdapter(this,mGrades));
        mExamRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mExamRecyclerView.setAdapter(mExamAdapter = new ExamAdapter(this,mExams));
        // Full width and 45% of screen height; for example, a 1920 px screen gives
        // (int)(1920*0.45) = 864 px. The last argument makes the popup focusable.
        mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight(this)*0.45), true);
        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // closes the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal, by toggle or outside touch, reverses the expand animation
                // started in showPopupWindow.
                mBinding.expandAnim.closeAnim();
            }
        });
        // Grades are queried only when StringUtils reports the grade list empty, which starts the
        // grade-then-exam loading chain.
        if(StringUtils.isEmpty(mGrades)) {
            selectGrade();
        }
    }

    /**
     * Toggles the popup below the given anchor view and creates it first if needed. The expand
     * animation starts only when opening; closing relies on the dismiss listener.
     */
    public void showPopupWindow(View mView) {
        if(mPopupWindow == null) {
            initPopupWindow();
        }
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mBinding.expandAnim.expandAnim();
            mPopupWindow.showAsDropDown(mView, 0, 0);
        }
    }

    /**
     * Loads the distinct exam names of one grade for the current class, then updates the exam
     * picker on the UI thread.
     */
    private void selectExam(final String examGrade){
        // The worker thread reads the exams into its own list, and mExams is replaced with it on
        // the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> exams = new ArrayList<>();
                final String sql = "select distinct examName from class_score where examGrade = ? and banJiId = ?" ;
                Cursor mCursor = MyApplication.mDataBaseDao.getDatabase().rawQuery(sql,new String[]{examGrade,sid});
                if(mCursor != null ){
                    // moveToFirst comes before the count check so the do-while reads the first
                    // row; with zero rows, nothing is read.
                    mCursor.moveToFirst() ;
                    if(mCursor.getCount() > 0){
                        do {
                            exams.add(mCursor.getString(0));
                        }while (mCursor.moveToNext());
                    }
                    mCursor.close();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mExams.clear();
                        mExams.addAll(exams);
                        // With no exam chosen yet, show the first exam of the first grade
                        if((StringUtils.isEmpty(mExam) || StringUtils.isEmpty(mGrade))
                                && !mExams.isEmpty() && !mGrades.isEmpty()) {
                            // Example: no extras, grades ["G1","G2"], exams of G1 ["E1"] leads to
                            // selectScore("E1","G1").
                            selectScore(mExams.get(0), mGrades.get(0));
                        }
                        // The highlight returns to the first exam every time a grade's exams are
                        // loaded, even when the list is empty.
                        mExamAdapter.setSelectPosition(0);
                        mExamAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * Loads the distinct exam grades of the current class, then either starts the first-grade
     * chain or highlights the grade already chosen.
     */
    private void selectGrade() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> grades = new ArrayList<>();
                final String sql = "select distinct examGrade from class_score where banJiId = ?" ;
                Cursor mCursor = MyApplication.mDataBaseDao.getDatabase().rawQuery(sql,new String[]{sid});
                if(mCursor != null ){
                    mCursor.moveToFirst() ;
                    if(mCursor.getCount() > 0){
                        do {
                            grades.add(mCursor.getString(0));
                        }while (mCursor.moveToNext());
                    }
                    mCursor.close();
                    // The UI update is posted only when a cursor was returned; with a null cursor
                    // the grade list stays as it was.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mGrades.clear();
                            mGrades.addAll(grades);
                            // With no exam chosen, the first grade's exams are loaded, and
                            // selectExam then loads the first exam's scores.
                            if(StringUtils.isEmpty(mExam) && !mGrades.isEmpty()) {
                                selectExam(mGrades.get(0));
                            }
                            // When an exam and grade are already chosen, the picker highlights
                            // that grade and loads that grade's exams.
                            else if(mGrades.contains(mGrade)) {
                                mGradeAdapter.setSelectPosition(mGrades.indexOf(mGrade));
                                selectExam(mGrades.get(mGradeAdapter.getSelectPosition()));
                            }
                            mGradeAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * The chosen exam and grade are stored at once on the calling thread, before the query
     * finishes, so any later check of mExam and mGrade sees the new choice.
     */
    public void selectScore(final String exam , final String grade) {
        mGrade = grade ;
        mExam = exam;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The rows are read into a separate list and copied on the UI thread into mList,
                // the instance held by ClassScoreAdapter, before notifyDataSetChanged. Rows are
                // ordered by averageScore ascending.
                final List<ClassScore> scores = new ArrayList<>();
                // The where-clause placeholders are bound in order to exam, grade and sid.
                MyApplication.mDataBaseDao.selectClassScore(scores," where examName = ? and examGrade = ? and banJiId = ? order by averageScore asc",exam,grade,sid);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mList.clear();
                        mList.addAll(scores);
                        mAdapter.notifyDataSetChanged();
                        // The header is rebuilt from the stored choice after the rows are shown.
                        mBinding.setExam(mGrade + "   " + mExam);
                    }
                });
            }
        }).start();
    }
}
