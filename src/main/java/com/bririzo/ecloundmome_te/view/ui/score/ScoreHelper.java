/*
 * Runs the score-screen database queries through BaseHelper and returns each result to the owning
 * activity. Public methods call startThread with a service name and its arguments. The run
 * override matches that name, runs the SQLite query and wraps the resulting list in a one-element
 * array. uiThread passes that array to the activity's flush with status 1, and the activity then
 * picks the branch by service name. The class_score table is keyed by banJiId and the score table
 * by sid.
 */
package com.bririzo.ecloundmome_te.view.ui.score;

import android.app.Activity;
import android.database.Cursor;

import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.model.score.ClassScore;
import com.bririzo.ecloundmome_te.model.score.StudentScore;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHelper;

import java.util.ArrayList;
import java.util.List;

public class ScoreHelper extends BaseHelper {
    BaseActivity mActivity;

    public ScoreHelper(Activity activity) {
        super(activity);
        // The constructor needs a BaseActivity, because results are delivered through its flush;
        // any other Activity fails this cast.
        mActivity = (BaseActivity) activity;
    }

    @Override
    public void onSucceed(String service, Object object) {
    }

    @Override
    public void onFailed(String service, String mssage) {
    }

    @Override
    public void onLoading(String service, Object percent) {
    }


    /**
     * A type other than 0 or 1 starts no query, so no score result ever arrives.
     */
    public void selectScore(int type, String id, String mGrade, String mExam) {
        if (type == 0) {
            selectClassScore(id, mGrade, mExam);
        } else if (type == 1) {
            selectStudentScore(id, mGrade, mExam);
        }
    }

    /**
     * Type 0 reads grades from class_score filtered by banJiId; any other type reads them from
     * score filtered by sid. The argument order must match what run's selectGrade branch unpacks.
     */
    public void selectGrade(final int type, String sid) {
        if (type == 0) {
            startThread("selectGrade", "class_score", " where banJiId =?", sid);
        } else {
            startThread("selectGrade", "score", " where sid =?", String.valueOf(sid));
        }
    }


    public void selectClassScore(String banJiId, String mGrade, String mExam) {
        startThread("selectClassScore", banJiId, mGrade, mExam);
    }

    public void selectStudentScore(String sid, String mGrade, String mExam) {
        startThread("selectStudentScore", sid, mGrade, mExam);
    }

    public void selectExam(int type, String id, String grade) {
        // The type goes in as a boxed Integer, which run unboxes with an int cast to pick the
        // table.
        startThread("selectExam", type, id, grade);
    }

    @Override
    protected void uiThread(String service, Object... objects) {
        mActivity.flush(service, 1, objects);
    }

    @Override
    protected Object[] run(String service, Object... objects) {
        if ("selectClassScore".equals(service)) {
            List<ClassScore> mList = new ArrayList<>();
            // String.valueOf turns a null argument into the literal text "null", which is then
            // bound as a value instead of SQL NULL. Class rows are sorted by averageScore in
            // ascending order.
            MyApplication.mDataBaseDao.selectClassScore(mList, " where banJiId = ? and examGrade = ? and examName = ? order by averageScore asc",
                    String.valueOf(objects[0]), String.valueOf(objects[1]), String.valueOf(objects[2]));
            return new Object[]{mList};

        } else if ("selectStudentScore".equals(service)) {
            List<StudentScore> mList = new ArrayList<>();
            // Student rows for one sid, grade and exam, sorted by examScore in ascending order.
            MyApplication.mDataBaseDao.selectStudentScore(mList, " where sid=? and examGrade = ? and examName = ?  order by examScore asc",
                    String.valueOf(objects[0]), String.valueOf(objects[1]), String.valueOf(objects[2]));
            return new Object[]{mList};

        } else if ("selectExam".equals(service)) {
            List<String> mList;
            if ((int) objects[0] == 0) {
                mList = selectExam("class_score", " where banJiId = ? and examGrade = ?", String.valueOf(objects[1]), String.valueOf(objects[2]));
            } else {
                mList = selectExam("score", "where sid=? and examGrade = ?", String.valueOf(objects[1]), String.valueOf(objects[2]));
            }
            return new Object[]{mList};
        } else if ("selectGrade".equals(service)) {
            // arguments: table, where clause, id
            List<String> mGradeList = selectGrade(String.valueOf(objects[0]), String.valueOf(objects[1]), String.valueOf(objects[2]));
            return new Object[]{mGradeList};
        }
        // Unknown service names are passed on to BaseHelper.
        return super.run(service, objects);
    }


    private List<String> selectExam(String table, String where, String... objects) {
        List<String> mList = new ArrayList<>();
        // The table name and the where clause are joined into the SQL text, while the two ids are
        // bound to the ? placeholders. DISTINCT lists each exam name once.
        String sql = "select distinct examName from " + table + " " + where;
        Cursor mCursor = MyApplication.mDataBaseDao.getDatabase().rawQuery(sql, new String[]{objects[0], objects[1]});
        if (mCursor != null) {
            // The count check keeps an empty result from reading a row that does not exist, so no
            // matches give an empty list. The cursor is closed either way.
            mCursor.moveToFirst();
            if (mCursor.getCount() > 0) {
                do {
                    mList.add(mCursor.getString(0));
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        }
        return mList;
    }

    private List<String> selectGrade(String table, String where, String id) {
        List<String> mList = new ArrayList<>();
        // Same pattern as selectExam, but with one bound id, and it returns each distinct
        // examGrade once.
        String sql = "select distinct examGrade from " + table + " " + where;
        Cursor mCursor = MyApplication.mDataBaseDao.getDatabase().rawQuery(sql, new String[]{id});
        if (mCursor != null) {
            mCursor.moveToFirst();
            if (mCursor.getCount() > 0) {
                do {
                    mList.add(mCursor.getString(0));
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        }
        return mList;
    }

}
