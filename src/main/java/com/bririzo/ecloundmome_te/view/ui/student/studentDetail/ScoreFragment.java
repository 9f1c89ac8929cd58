/*
 * Shows one student's exam ranking history for a chosen subject as a horizontal strip of rank
 * markers set against a vertical rank scale, plus a summary of the selected exam. Data arrives
 * through flush. Score results fill mList and rebuild the scale rows, one row per 10 ranks, and
 * course results fill the subject list and the index of the teacher's current subject.
 * getSubjectScore filters mList by course name, pads the strip with null slots and feeds
 * RankHolder. RankHolder places markers using mCountHeight and mRankItemWith, which calculate
 * derives from the container size measured after the first layout.
 */
package com.bririzo.ecloundmome_te.view.ui.student.studentDetail;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.FragmentScoreBinding;
import com.bririzo.ecloundmome_te.databinding.ItemStudentCountBinding;
import com.bririzo.ecloundmome_te.databinding.ItemStudentRankBinding;
import com.bririzo.ecloundmome_te.model.score.StudentScore;
import com.bririzo.ecloundmome_te.model.subject.Subject;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;
import com.bririzo.ecloundmome_te.view.ui.base.BaseTabFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreFragment extends BaseTabFragment<StudentScore> {

    /**
     * Starts from a dimension resource; calculate may widen it but never narrows it.
     */
    private int mRankItemWith = 0;// 排名一项宽度
    /**
     * Pixel height of one scale row, each row standing for 10 ranks; zero until the container has
     * been measured.
     */
    private int mCountHeight;
    /**
     * Size of the recyclers' parent, read after layout; calculate does nothing while the height is
     * still zero.
     */
    private int mGroupHeight;
    private int mGroupWidth;

    StudentDetailActivity mActivity;

    FragmentScoreBinding mBinding;

    private BaseAdapter mRankAdapter, mItemAdapter;

    /**
     * mList holds every score of the student across subjects. mRankList is the padded per-subject
     * list the rank adapter shows, and RankHolder reads neighbours from it.
     */
    private List<StudentScore> mList, mRankList;

    /**
     * Scale labels "10", "20", and so on; the label count sets both the row height and the curve's
     * rank range.
     */
    private List<String> mCountList;
    private Map<String, List<StudentScore>> mListMap;

    private List<Subject> mSubjectList;

    /**
     * Position in mRankList whose flag is highlighted and whose exam the summary shows.
     */
    private int mSelectedPosition = 0;
    /**
     * Index of the current subject in mSubjectList, used to preselect the subject wheel.
     */
    private int mIndex = 0;

    public ScoreFragment() {
        setTab("成绩");
        setIconID(R.drawable.select_0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is kept across tab switches. When the fragment comes back, the cached view is
        // detached from its old parent before being returned, because a view can have only one
        // parent.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_score, container, false);
            initViews();
        } else {
            ViewGroup mGroup = (ViewGroup) mView.getParent();
            if (mGroup != null) {
                mGroup.removeView(mView);
            }
        }

        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only a StudentDetailActivity can open the subject wheel; under any other host mActivity
        // stays null and subject taps are ignored.
        if (context instanceof StudentDetailActivity) {
            mActivity = (StudentDetailActivity) context;
        }
    }

    private void initViews() {
        mRankItemWith = (int) getResources().getDimension(R.dimen.item_student_score_width);
        mBinding = DataBindingUtil.bind(mView);
        mRankList = new ArrayList<>();
        mCountList = new ArrayList<>();
        mCountList.add("10");
        mCountList.add("20");
        mCountList.add("30");
        mCountList.add("40");
        mCountList.add("50");
        // Ten empty slots (two appended, eight inserted at the front) so the strip shows blank
        // columns before any score arrives.
        mRankList.add(null);
        mRankList.add(null);
        for (int i = 0; i < 8; i++) {
            mRankList.add(0, null);
        }
        mListMap = new HashMap<>();
        mBinding.recyclerViewCount.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerViewCount.setAdapter(mItemAdapter = new BaseAdapter<String, CountHolder>(getActivity(), mCountList) {
            @Override
            public CountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new CountHolder(LayoutInflater.from(getActivity()).
                        inflate(R.layout.item_student_count, parent, false));
            }
        });

        // reverseLayout lays items out from the end edge, so position 0 sits at the right in a
        // left-to-right layout.
        mBinding.recyclerViewRank.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true));
        mBinding.recyclerViewRank.setAdapter(mRankAdapter = new BaseAdapter<StudentScore, RankHolder>(getActivity(), mRankList) {
            @Override
            public RankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RankHolder(LayoutInflater.from(getActivity()).
                        inflate(R.layout.item_student_rank, parent, false));
            }
        });

        // The parent has no size until it has been laid out, so its dimensions are read in a
        // posted runnable, and calculate then resizes the rows and columns.
        final ViewGroup mGroup = (ViewGroup) mBinding.recyclerViewCount.getParent();
        mGroup.post(new Runnable() {
            @Override
            public void run() {
                mGroupHeight = mGroup.getHeight();
                mGroupWidth = mGroup.getWidth();

                calculate();
            }
        });

        mBinding.subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the course result has arrived, taps on the subject do nothing.
                if (mActivity != null && !StringUtils.isEmpty(mSubjectList)) {
                    mActivity.showSubjectPopupWindow(mSubjectList, mIndex);
                }
            }
        });
    }

    /**
     * A failed or empty score result still runs processStudentScore with an empty list, so the
     * summary is hidden and the strip is cleared.
     */
    @Override
    public void flush(String service, int status, Object... mObjects) {
        if ("StudentResultService".equals(service)) {
            if (status != -1 && !StringUtils.isEmpty(mObjects) && mObjects[0] instanceof List) {
                mList = (List<StudentScore>) mObjects[0];

                processStudentScore();
            } else {
                mList = new ArrayList<>();
                processStudentScore();
                showToast("暂未获取到该生成绩");
            }
        } else if ("StudentCourseService".equals(service)) {
            if (status != -1 && !StringUtils.isEmpty(mObjects) && mObjects[0] instanceof List) {
                mSubjectList = (List<Subject>) mObjects[0];

                // Scans from the end, so if a name repeats, the last match wins; with no match
                // mIndex keeps its earlier value.
                for (int i = mSubjectList.size() - 1; i >= 0; i--) {
                    if (mSubjectList.get(i).getName().equals(MyApplication.getTeacher().getCurrentSubject())) {
                        mIndex = i;
                        break;
                    }
                }
            } else {
                mSubjectList = new ArrayList<>();
                showToast("暂未获取到该生所科目");
            }
        }

        super.flush(service, status, mObjects);
    }

    /**
     * Rebuilds the scale labels from the total in the first record, in steps of 10 until one
     * reaches or passes the total. A total of 35 gives 10, 20, 30, 40; a total of 10 or less gives
     * just 10. The strip is then redrawn for the teacher's current subject.
     */
    private void processStudentScore() {
        if (!StringUtils.isEmpty(mList)) {
            int total = mList.get(0).getTotalNum();
            mCountList.clear();
            mCountList.add("10");
            if (total > 10) {
                int i = 10;
                do {
                    mCountList.add((i += 10) + "");
                } while (i < total);
            }

            // Row height depends on the label count, so calculate must run after the labels
            // change.
            if (mItemAdapter != null) {
                mItemAdapter.setList(mCountList);
                calculate();
            }
        }

        if (mRankAdapter != null) {
            getSubjectScore(MyApplication.getTeacher().getCurrentSubject(), mIndex);
        }
    }

    /**
     * Fills the summary for one exam, or hides both summary layouts when there is none.
     */
    private void flush(StudentScore mScore) {
        if (mScore == null) {
            mBinding.layout1.setVisibility(View.GONE);
            mBinding.layout2.setVisibility(View.GONE);
        } else {
            mBinding.layout1.setVisibility(View.VISIBLE);
            mBinding.layout2.setVisibility(View.VISIBLE);
            mBinding.fullMark.setText("满分：" + mScore.getMark());
            // The span enlarges only the number between 第 and 名; for 第12名 it covers characters 1
            // to 3.
            SpannableString rank = new SpannableString("第" + mScore.getRank() + "名");
            rank.setSpan(new RelativeSizeSpan(1.5f), 1, rank.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.rank.setText(rank);
            // The span enlarges the whole score but not the trailing 分.
            SpannableString rank1 = new SpannableString(mScore.getScore() + "分");
            rank1.setSpan(new RelativeSizeSpan(1.5f), 0, rank1.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.score.setText(rank1);
            // Integer arithmetic; the divisor is totalNum - 1, so a total of 1 or less shows
            // "100%". Rank 1 gives "100%", the last rank "0%"; rank 4 of 31 gives 3*100/30 = 10, "90%".
            mBinding.percent.setText((mScore.getTotalNum() > 1
                    ? 100 - ((mScore.getRank() - 1) * 100 / (mScore.getTotalNum() - 1)) : 100) + "%");
            mBinding.classAverage.setText(StringUtils.formatDouble(mScore.getAverage()));
            mBinding.highest.setText(mScore.getHighScore());
        }
    }

    /**
     * Row height is 80% of the container height split over the labels, so 500 px and 5 labels give
     * 80 px. Column width is at least a fifth of 80% of the width, so 1000 px gives 160. Both
     * adapters are then refreshed so their holders pick up the sizes.
     */
    private void calculate() {
        if (!StringUtils.isEmpty(mCountList) && mGroupHeight != 0) {
            mCountHeight = (int) ((mGroupHeight * 0.8 / mCountList.size()) + 0.5);

            mBinding.recyclerViewCount.getAdapter().notifyDataSetChanged();

            mRankItemWith = Math.max(mRankItemWith, (int) ((mGroupWidth * 0.8 / 5) + 0.5));

            mBinding.recyclerViewRank.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * One scale row, forced to mCountHeight once that is known so the rows line up with the flag
     * offsets.
     */
    class CountHolder extends BaseHolder<String> {

        ItemStudentCountBinding mCountBinding;

        public CountHolder(View itemView) {
            super(itemView);

            mCountBinding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void bind(String mS, int position) {
            if (mCountHeight > 0) {
                ViewGroup.LayoutParams mParams = itemView.getLayoutParams();
                mParams.height = mCountHeight;
                itemView.setLayoutParams(mParams);
            }

            mCountBinding.setText(mS);
        }
    }

    /**
     * One exam column that sizes itself to mRankItemWith, passes its own and its neighbours' ranks
     * to the curve, and places a tappable flag by rank. Null slots get the width and line, but no
     * curve or flag setup.
     */
    class RankHolder extends BaseHolder<StudentScore> {

        ItemStudentRankBinding mCountBinding;

        public RankHolder(View itemView) {
            super(itemView);

            mCountBinding = DataBindingUtil.bind(itemView);

        }

        @Override
        public void bind(final StudentScore mS, final int position) {
            if (mRankItemWith > 0) {
                ViewGroup.LayoutParams mParams = itemView.getLayoutParams();
                mParams.width = mRankItemWith;
                itemView.setLayoutParams(mParams);
            }

            mCountBinding.line.setHeightDistance(mCountHeight);
            mCountBinding.setScore(mS);
            if (mS != null) {
                float start;
                // A value of -1 marks a missing neighbour, either at the list edge or in a null
                // padding slot.
                if (position == 0 || mRankList.get(position - 1) == null) {
                    start = -1;
                } else {
                    start = mRankList.get(position - 1).getRank();
                }

                float next;
                if (position == (mRankList.size() - 1) || mRankList.get(position + 1) == null) {
                    next = -1;
                } else {
                    next = mRankList.get(position + 1).getRank();
                }

                // The rank range comes from the scale, so 4 labels give 40.
                mCountBinding.curve.setItem(start, mS.getRank(), next, mCountList.size() * 10);

                int p = mS.getRank();
                // 名次换算为标记的纵向偏移，每格对应10名
                float percent = p * 1f / 10;
                // Rank 25 with 80 px rows gives 2.5 × 80 = 200 px from the top.
                int pb = (int) (percent * mCountHeight);

                RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mCountBinding.flag.getLayoutParams();
                mParams.setMargins(0, pb, 0, 0);
                mCountBinding.flag.setLayoutParams(mParams);

                // Selection is reapplied on every bind because holders are recycled.
                mCountBinding.flag.setSelected(position == mSelectedPosition);
                // A tap shows this exam in the summary and highlights this flag directly. It then
                // rebinds only the previously selected position so that flag loses its highlight.
                mCountBinding.flag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        flush(mS);

                        int index = mSelectedPosition;
                        mSelectedPosition = position;
                        v.setSelected(true);

                        mRankAdapter.notifyItemChanged(index);
                    }
                });
            }
        }
    }

    /**
     * Called on load and from the subject wheel. It filters mList to the named course and shows
     * the first match in the summary. It then pads the front with nulls until the visible columns
     * are filled, which leaves mSelectedPosition on that first match. A 1000 px width with 160 px
     * columns gives a count of 6, so two scores get four nulls and selection 4.
     */
    protected void getSubjectScore(String subjectName, int mIndex) {
        this.mIndex = mIndex;

        mBinding.subject.setText(subjectName);

        ArrayList<StudentScore> mScoreList = new ArrayList<>();
        if (!StringUtils.isEmpty(subjectName) && !StringUtils.isEmpty(mList)) {
            for (StudentScore mScore : mList) {
                if (subjectName.equals(mScore.getCourseName())) {
                    mScoreList.add(mScore);
                }
            }
        }

        int count = (int) ((mGroupWidth * 1.0f / mRankItemWith) + 0.5);

        if (StringUtils.size(mScoreList) > 0) {
            flush(mScoreList.get(0));
        } else {
            flush(null);
        }
        mSelectedPosition = 0;
        if (mScoreList.size() < count) {
            for (int i = mScoreList.size(); i < count; i++) {
                mScoreList.add(0, null);

                mSelectedPosition++;
            }

            // mRankList must be the same list the adapter holds, since RankHolder reads neighbours
            // from it; the padded list is then scrolled to its last position.
            mRankAdapter.setList(mRankList = (List<StudentScore>) mScoreList.clone());
            mBinding.recyclerViewRank.scrollToPosition(mRankList.size() - 1);
        } else {
            mRankAdapter.setList(mRankList = (List<StudentScore>) mScoreList.clone());
        }
    }
}
