/*
 * Shows exam scores for one class (type 0) or one student (any other type) and lets the user pick
 * a grade and an exam from a drop-down popup. initView reads the extras, builds the matching row
 * adapter and asks ScoreHelper for the grades. ScoreHelper answers through flush, keyed by service
 * name, and the answers chain: when no grade was given, the first grade is chosen and its exams
 * are requested. When no exam was given, the first exam is chosen and its scores are requested.
 * The score result updates the list, the grade highlight and the header text. The popup holding
 * the grade and exam lists is built the first time it is shown.
 */
package com.bririzo.ecloundmome_te.view.ui.score;

import android.content.Intent;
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
import com.bririzo.ecloundmome_te.control.utils.ScreenUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityStudentScoreDetailBinding;
import com.bririzo.ecloundmome_te.model.score.ClassScore;
import com.bririzo.ecloundmome_te.model.score.Score;
import com.bririzo.ecloundmome_te.model.score.StudentScore;
import com.bririzo.ecloundmome_te.view.custom.divider.DividerItemDecoration;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScoreDetailActivity extends BaseActivity {
    ActivityStudentScoreDetailBinding mBinding;
    BaseAdapter mAdapter;
    private int mType;
    private String sid;
    private ScoreHelper mHelper;
    private List<Score> mList;
    private PopupWindow mPopupWindow;
    private GradeAdapter mGradeAdapter;
    private ExamAdapter mExamAdapter;
    String mGrade, mExam;
    private List<String> mGrades, mExams;
    private RecyclerView mGradeRecyclerView, mExamRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_student_score_detail);
        initView();
    }

    private void initView() {
        mGrades = new ArrayList<>();
        mExams = new ArrayList<>();
        mBinding.setTitle("成绩详情");
        Intent mIntent = getIntent();
        // Without an intent there are no ids to query, so the screen closes.
        if (mIntent == null) {
            finish();
        } else {
            mType = mIntent.getIntExtra("type", 0);
            sid = mIntent.getStringExtra("sid");
            mExam = mIntent.getStringExtra("mExam");
            mGrade = mIntent.getStringExtra("mGrade");
            // Type 0 lists ClassScore rows; every other value lists StudentScore rows.
            if (mType == 0) {
                mAdapter = new BaseAdapter<ClassScore, ClassScoreHolder>(this, new ArrayList<ClassScore>()) {
                    @Override
                    public ClassScoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        return new ClassScoreHolder(LayoutInflater.from(ScoreDetailActivity.this).inflate(R.layout.item_class_score, parent, false));
                    }
                };
            } else {
                mAdapter = new BaseAdapter<StudentScore, StudentScoreHolder>(this, new ArrayList<StudentScore>()) {
                    @Override
                    public StudentScoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        return new StudentScoreHolder(LayoutInflater.from(ScoreDetailActivity.this).inflate(R.layout.item_student_score_detail, parent, false));
                    }
                };
            }
            mGradeAdapter = new GradeAdapter(this, mGrades);
            mExamAdapter = new ExamAdapter(this, mExams);

            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.e6e6e6_divider_line_shape));
            mBinding.recyclerView.setAdapter(mAdapter);
            mBinding.setExam(mGrade + "  " + mExam);
            mHelper = new ScoreHelper(this);
            mHelper.selectGrade(mType, sid);
            // Scores are requested at once only when a grade was passed in. Otherwise the flush
            // chain picks a grade and an exam first.
            if (!StringUtils.isEmpty(mGrade)) {
                mHelper.selectScore(mType, sid, mGrade, mExam);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initPopupWindow() {
        View mView = LayoutInflater.from(this).inflate(R.layout.popup_window_select_exam, null);
        mGradeRecyclerView = (RecyclerView) mView.findViewById(R.id.grade);
        mExamRecyclerView = (RecyclerView) mView.findViewById(R.id.exam);
        mGradeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mGradeRecyclerView.setAdapter(mGradeAdapter);

        mExamRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mExamRecyclerView.setAdapter(mExamAdapter);

        // Full width and 45% of the screen height. The last argument makes the popup focusable.
        // The background drawable lets the outside-touchable setting dismiss the popup when the
        // user taps outside it.
        mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight(this) * 0.45), true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Keeps the arrow animation in step with the popup when it closes by an outside
                // tap or a back press.
                mBinding.expandAnim.closeAnim();
            }
        });
        // Exams are loaded for the grade of the first score row, and only when scores have already
        // arrived.
        if (!StringUtils.isEmpty(mList)) {
            String grade = mList.get(0).getGradeName();
            mHelper.selectExam(mType, sid, grade);
        }
    }

    public void showPopupWindow(View mView) {
        if (mPopupWindow == null) {
            initPopupWindow();
        }
        // The same view toggles the popup: a second tap closes it.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mBinding.expandAnim.expandAnim();
            mPopupWindow.showAsDropDown(mView, 0, 0);
        }
    }


    @Override
    public void flush(String service, int status, Object... objects) {
        if ("selectExam".equals(service)) {
            // The incoming list replaces mExams and is shown before a selection index is chosen.
            mExamAdapter.setList(mExams = (List<String>) objects[0]);
            int position = 0;
            if (!StringUtils.isEmpty(mExam) && !StringUtils.isEmpty(mExams)) {
                // If the exam is not in the list, indexOf returns -1, which the clamp below turns
                // into 0.
                position = mExams.indexOf(mExam);
            } else if (!StringUtils.isEmpty(mExams)) {
                // With no exam chosen yet, the first exam becomes current and its scores are
                // requested. This is the second step of the chain started in initView.
                mExam = mExams.get(0);
                mHelper.selectScore(mType, sid, mGrade, mExam);
            }
            mExamAdapter.setSelectPosition((position > 0 ? position : 0));

        } else if ("selectGrade".equals(service)) {
            mGrades = (List<String>) objects[0];
            mGradeAdapter.setList(mGrades);
            // Only the first grade result with no grade set picks a default and moves on to the
            // exams. If a grade was given, only the list is refreshed.
            if (StringUtils.isEmpty(mGrade) && !StringUtils.isEmpty(mGrades)) {
                mGrade = mGrades.get(0);
                mHelper.selectExam(mType, sid, mGrade);
            }
        } else {
            // Every service other than selectExam and selectGrade is treated as a score result,
            // that is selectClassScore or selectStudentScore.
            mAdapter.setList(mList = (List<Score>) objects[0]);
            if (!StringUtils.isEmpty(mGrade)) {
                // Highlights the current grade in the popup. A grade not found in mGrades gives -1
                // and falls back to row 0.
                int position = mGrades.indexOf(mGrade);
                mGradeAdapter.setSelectPosition((position > 0 ? position : 0));
            }
            mBinding.setExam(mGrade + "  " + mExam);
        }
        // The base class is called after the local handling, whatever the service.
        super.flush(service, status, objects);
    }
}
