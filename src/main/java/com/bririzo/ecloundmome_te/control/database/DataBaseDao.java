/*
 * Keeps one shared SQLite connection for the app and maps caches, scores, contacts, push messages,
 * students, crash logs and calendar entries to and from their tables. getInstance builds the
 * single instance, which opens the database through DataBaseHelper and runs every create
 * statement, so all other methods can assume the tables exist. Most writes are upserts: they check
 * for an existing row or try an update first, and insert only when nothing matched. The list
 * variants wrap the single-item methods in one transaction, so a failing item rolls back the whole
 * batch. Select methods fill caller-supplied lists or return new ones, and they return nothing or
 * null when no rows match.
 */
package com.bririzo.ecloundmome_te.control.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;

import com.obletra.recyclercalendar.BasicCalendar;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.jpush.JPushBean;
import com.bririzo.ecloundmome_te.control.utils.ClockUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.app.AppCrashLog;
import com.bririzo.ecloundmome_te.model.department.Department;
import com.bririzo.ecloundmome_te.model.score.ClassScore;
import com.bririzo.ecloundmome_te.model.score.StudentScore;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.model.user.Student;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DataBaseDao {

    /**
     * Lazily created by getInstance; after that, every caller shares this object and its
     * connection.
     */
    private static DataBaseDao mInstance;

    /**
     * Writable handle opened once in the constructor and never closed here. Every method,
     * including the background threads started by add and insertContact, uses this same handle.
     */
    private SQLiteDatabase mDatabase;

    /**
     * Key/value store for response bodies. The table has no unique constraint, so the
     * one-row-per-service rule is kept only by insertCache going through updateCache first.
     */
    private static final String CACHE_TABLE_CREATE = "create table if not exists cache(service text not null,body text not null)";

    /**
     * Per-student exam rows. The total score is stored as its own row whose examSubject is the
     * total-score label, which selectStudentLastestScore relies on.
     */
    private static final String STUDENT_SCORE_CREATE =
            "create table if not exists score(examId text not null,sid text,examDate text not null,examGrade text not null,examName text not null,examSubject text not null," +
                    "examScore real,averageScore real,scoreWave integer,examRank interger,subjectFullmarks integer)";

    /**
     * Class-level statistics per exam. insert(ClassScore) always writes an empty examSubject, so
     * rows made through this class are keyed by class, exam and that empty subject.
     */
    private static final String CLASS_SCORE_CREATE =
            "create table if not exists class_score(examId text not null,banJiId text,examDate text not null,examGrade text not null,examName text not null,examSubject text not null," +
                    "highestScore real,lowestScore real,averageScore real,subjectFullmarks integer)";


    /**
     * times starts at 0 on insert and is raised only by add, so it counts how often a contact was
     * used.
     */
    private static final String CONTACT_CREATE = "create table if not exists contact(id text not null,name text not null,phone text not null,department text,position text,times integer)";

    /**
     * content holds the full JSON text of a push message; type, notificationId and time are copied
     * out of it so rows can be filtered, deleted and ordered.
     */
    private static final String PUSH_CREATE = "create table if not exists push(type integer,content text not null,notificationId integer not null,time integer not null)";

    /**
     * Rows are keyed by the number column through insert(Student) and delete(Student); the table
     * itself has no key.
     */
    private static final String STUDENT_CREATE = "create table if not exists student(number text not null,name text not null,class text not null)";

    /**
     * time is the millisecond timestamp taken at insert and is also the only way deleteLog finds a
     * row.
     */
    private static final String LOG_CREATE = "create table if not exists log(time integer not null,version text ,model text,log text not null)";

    /**
     * uid ties a schedule entry to the teacher who owns it, while id comes from the calendar
     * object. alterTime and repeat are stored as text and never null.
     */
    private static final String CALENDAR_CREATE = "create table if not exists calendar(uid text not null,id text not null,type integer,title text not null,content text not null," +
            "startTime integer not null,endTime integer not null,repeat text not null,alterTime text not null)";


    /**
     * Private so that getInstance is the only way to open the database. Creating the tables here
     * as well as in any helper callbacks is harmless, because every statement uses "if not
     * exists".
     */
    private DataBaseDao(Context mContext) {
        DataBaseHelper mHelper = new DataBaseHelper(mContext);
        mDatabase = mHelper.getWritableDatabase();
        createTable();
    }

    /**
     * Runs each time the singleton is built. Thanks to "if not exists", existing tables and their
     * data are left alone, but a column added to one of these strings will not reach a table that
     * already exists.
     */
    private void createTable() {
        mDatabase.execSQL(CACHE_TABLE_CREATE);
        mDatabase.execSQL(STUDENT_SCORE_CREATE);
        mDatabase.execSQL(CLASS_SCORE_CREATE);
        mDatabase.execSQL(CONTACT_CREATE);
        mDatabase.execSQL(PUSH_CREATE);
        mDatabase.execSQL(STUDENT_CREATE);
        mDatabase.execSQL(LOG_CREATE);
        mDatabase.execSQL(CALENDAR_CREATE);
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists. Only the Context
     * from the first call that creates the instance is used, and later contexts are ignored.
     */
    public static DataBaseDao getInstance(Context mContext) {
        if (mInstance == null) {
            synchronized (DataBaseDao.class) {
                if (mInstance == null) {
                    mInstance = new DataBaseDao(mContext);
                }
            }
        }
        return mInstance;
    }

    /**
     * Exposes the shared connection for queries this class does not wrap. Callers must not close
     * it, because every method here keeps using it.
     */
    public SQLiteDatabase getDatabase() {
        return this.mDatabase;
    }

    /**
     * Treats a null cursor or one with zero rows as empty and closes the empty cursor itself. For
     * that reason callers close the cursor only in their non-empty branch.
     */
    private boolean isEmpty(Cursor mCursor) {
        if (mCursor != null) {
            if (mCursor.getCount() <= 0) {
                closeCursor(mCursor);
                return true;
            }
            return false;
        }
        return true;
    }

    private void closeCursor(Cursor mCursor) {
        mCursor.close();
    }

    /**
     * Upsert by service name. If updateCache changed no row, a new row is inserted. For example,
     * the first call for a service inserts a row, and a second call with a new body rewrites it
     * through the update path, so no duplicate row is created.
     */
    public void insertCache(String service, String body) {
        if (updateCache(service, body) <= 0) {
            String sql = "insert into cache values(?,?)";
            SQLiteStatement mStatement = mDatabase.compileStatement(sql);
            mStatement.bindString(1, service);
            mStatement.bindString(2, body);
            mStatement.executeInsert();
            mStatement.close();
        }
    }

    /**
     * Returns how many cache rows took the new body, or 0 when the service has no row yet. The
     * select beforehand only checks for existence. The update itself matches on service, so
     * duplicate rows, if any, are all rewritten.
     */
    public int updateCache(String service, String body) {
        String sql = "select * from cache where service=?";
        Cursor mCursor = mDatabase.rawQuery(sql, new String[]{service});
        int count = 0;
        if (isEmpty(mCursor) == false) {
            ContentValues cv = new ContentValues();
            cv.put("body", body);
            count = mDatabase.update("cache", cv, "service = ?", new String[]{service});
            closeCursor(mCursor);
        }
        return count;
    }


    /**
     * Returns the body of the first matching row, or null when the service has never been cached.
     */
    public String selectCache(String service) {
        String sql = "select body from cache where service=?";
        Cursor mCursor = mDatabase.rawQuery(sql, new String[]{service});
        String value;
        if (isEmpty(mCursor)) {
            value = null;
        } else {
            mCursor.moveToFirst();
            value = mCursor.getString(0);
            closeCursor(mCursor);
        }
        return value;
    }

    public void insert(StudentScore mScore){

    }

    /**
     * Any exception stops the loop before setTransactionSuccessful, so endTransaction rolls back
     * every row written so far in this batch.
     */
    public void insert(List<StudentScore> mList) {
        mDatabase.beginTransaction();
        try {
            for (StudentScore score : mList) {
                insert(score);
            }
            mDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDatabase.endTransaction();
        }
    }

    public int update(StudentScore mScore,String where, String... args){
        return 0;
    }

    /**
     * The where text is appended after "from score " as raw SQL, so it must begin with "where" and
     * use ? placeholders that match args. The list is cleared only when rows exist, so a query
     * with no results leaves the earlier contents in place.
     */
    public void selectStudentScore(@NonNull List<StudentScore> mList, String where, String... args) {
        String sql = "select * from score ";
        if (StringUtils.isEmpty(where) == false) {
            sql = sql + where;
        }
        Cursor mCursor = mDatabase.rawQuery(sql, args);
        if (isEmpty(mCursor) == false) {
            mCursor.moveToFirst();
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.clear();
            do {
                StudentScore mScore = new StudentScore();
                mScore.setSid(mCursor.getString(mCursor.getColumnIndex("sid")));
                mScore.setExamId(mCursor.getString(mCursor.getColumnIndex("examId")));
                mScore.setSubjectScore(mCursor.getDouble(mCursor.getColumnIndex("examScore")));
                mScore.setExamName(mCursor.getString(mCursor.getColumnIndex("examName")));
                mScore.setGradeName(mCursor.getString(mCursor.getColumnIndex("examGrade")));
                mScore.setClassRanking(mCursor.getInt(mCursor.getColumnIndex("examRank")));
                mScore.setAverage(mCursor.getDouble(mCursor.getColumnIndex("averageScore")));
                mScore.setClassFluctuation(mCursor.getInt(mCursor.getColumnIndex("scoreWave")));
                mList.add(mScore);
            } while (mCursor.moveToNext());
            closeCursor(mCursor);
        }
    }

    /**
     * Two steps. First it finds the examId of the newest total-score row for this student, ordered
     * by examDate descending with limit 1. Then it loads every other subject of that exam into
     * mList. If the student has no total-score row, mList is not touched.
     */
    public void selectStudentLastestScore(@NonNull List<StudentScore> mList, String sid) {
        String sql = "select examId from score where examSubject =? and sid = ? order by examDate desc limit 1 offset 0";
        Cursor mCursor = mDatabase.rawQuery(sql, new String[]{"总分",sid});
        if(!isEmpty(mCursor)) {
            mCursor.moveToFirst();
            String examId=mCursor.getString(0);
            closeCursor(mCursor);
            // The total-score subject is excluded here, so mList gets only the per-subject rows of
            // that exam.
            selectStudentScore(mList, "where sid = ? and examId = ? and examSubject <>?",sid,examId,"总分");

        }
    }

    /**
     * Upsert keyed by class id, exam id and an empty subject. It updates first, and only when no
     * row matched does it insert with examSubject set to "" so that the next call finds the same
     * row.
     */
    public void insert(ClassScore mScore){
        if(mScore!=null){
            int count=update(mScore,"banJiId = ? and examId=? and examSubject =?",mScore.getBanJiId(),mScore.getExamId(),"");
            if (count <= 0) {
                ContentValues cv = new ContentValues();
                cv.put("examId", mScore.getExamId());
                cv.put("banJiId",mScore.getBanJiId());
                cv.put("examDate", mScore.getExamTime());
                cv.put("examGrade", mScore.getGradeName());
                cv.put("examName", mScore.getExamName());
                cv.put("examSubject", "");
                cv.put("highestScore", mScore.getHighScore());
                cv.put("averageScore", mScore.getAverage());
                cv.put("lowestScore", Double.valueOf(mScore.getLowestScore()));
                mDatabase.insert("class_score", "", cv);
            }
        }
    }
    /**
     * All-or-nothing batch. An exception from any item skips setTransactionSuccessful, so
     * endTransaction discards the whole list.
     */
    public void insertClassScore(List<ClassScore> mList) {
        mDatabase.beginTransaction();
        try {
            for (ClassScore score : mList) {
                insert(score);
            }
            mDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDatabase.endTransaction();
        }
    }
    /**
     * Rewrites every column except examSubject and subjectFullmarks on the rows matched by where
     * and args. It returns the number of rows changed, which insert(ClassScore) uses to decide
     * whether to insert.
     */
    public int update(@NonNull ClassScore mScore, String where, String... args) {
        ContentValues cv = new ContentValues();
        cv.put("examId", mScore.getExamId());
        cv.put("banJiId",mScore.getBanJiId());
        cv.put("examDate", mScore.getExamTime());
        cv.put("examGrade", mScore.getGradeName());
        cv.put("examName", mScore.getExamName());
        cv.put("highestScore", mScore.getHighScore());
        cv.put("averageScore", mScore.getAverage());
        cv.put("lowestScore", Double.valueOf(mScore.getLowestScore()));
        return mDatabase.update("class_score", cv, where, args);
    }
    /**
     * Same contract as selectStudentScore: where is raw SQL starting with "where", and the list is
     * cleared only when at least one row matches.
     */
    public void selectClassScore(@NonNull List<ClassScore> mList, String where, String... args) {
        String sql = "select * from class_score ";
        if (StringUtils.isEmpty(where) == false) {
            sql = sql + where;
        }
        Cursor mCursor = mDatabase.rawQuery(sql, args);
        if (isEmpty(mCursor) == false) {
            mCursor.moveToFirst();
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.clear();
            do {
                ClassScore mScore = new ClassScore();
                mScore.setExamId(mCursor.getString(mCursor.getColumnIndex("examId")));
                mScore.setExamName(mCursor.getString(mCursor.getColumnIndex("examName")));
                mScore.setGradeName(mCursor.getString(mCursor.getColumnIndex("examGrade")));
                mScore.setLowestScore(mCursor.getInt(mCursor.getColumnIndex("lowestScore")));
                mScore.setAverage(mCursor.getDouble(mCursor.getColumnIndex("averageScore")));
                mScore.setBanJiId(mCursor.getString(mCursor.getColumnIndex("banJiId")));
                mList.add(mScore);
            } while (mCursor.moveToNext());
            closeCursor(mCursor);
        }
    }

    /**
     * Upsert keyed by id. An existing contact has its fields rewritten but its times counter kept.
     * A new one is stored with times 0 and with nulls turned into "", because id, name and phone
     * are not-null columns.
     */
    public void insert(Contact mContact) {
        if (mContact != null) {
            if (isExist("contact", "where id = ?", mContact.getId())) {
                update(mContact, "id = ?", new String[] { mContact.getId() });
            } else {
                ContentValues cv = new ContentValues();
                cv.put("id", getNotNullString(mContact.getId()));
                cv.put("name", getNotNullString(mContact.getName()));
                cv.put("phone", getNotNullString(mContact.getPhone()));
                // Only the first department and its position are stored. Any further entries in
                // the list are lost when the contact is read back.
                if (StringUtils.isEmpty(mContact.getDepartment()) == false) {
                    cv.put("department", mContact.getDepartment().get(0).getStructuralName());
                    cv.put("position",mContact.getDepartment().get(0).getPosition());
                }
                cv.put("times", 0);
                mDatabase.insert("contact", "", cv);
            }
        }
    }
    /**
     * Unlike insert, the values are not replaced with "" when null, and times is never touched.
     * Returns the number of rows changed, or 0 for a null contact.
     */
    public int update(Contact mContact,String where, String... args){
        int count=0;
        if(mContact!=null) {
            ContentValues cv = new ContentValues();
            cv.put("id", mContact.getId());
            cv.put("name", mContact.getName());
            cv.put("phone", mContact.getPhone());
            if (StringUtils.isEmpty(mContact.getDepartment()) == false) {
                cv.put("department", mContact.getDepartment().get(0).getStructuralName());
                cv.put("position",mContact.getDepartment().get(0).getPosition());
            }
            count=mDatabase.update("contact", cv, where, args);
        }
        return count;
    }

    /**
     * Raises the usage counter for this contact on a new background thread, so the method returns
     * before the write happens. Contacts without an id are ignored.
     */
    public void add(Contact mContact){
        if(mContact!=null&&StringUtils.isEmpty(mContact.getId())==false){
            final String id=mContact.getId();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String sql="update contact set times = times+1 where id = ? ";
                    mDatabase.execSQL(sql,new String[]{id});
                }
            }).start();
        }
    }
    /**
     * Runs the whole batch on a new thread inside one transaction and returns at once. A read made
     * right after this call may not see the new rows yet.
     */
    public void insertContact(final List<Contact> mContactList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mDatabase.beginTransaction();
                try {
                    for (Contact contact : mContactList) {
                        insert(contact);
                    }
                    mDatabase.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    mDatabase.endTransaction();
                }
            }
        }).start();
    }


    /**
     * The list is cleared only when rows match. Each contact gets at most one Department, rebuilt
     * from the department and position columns and added only when the department name is not
     * empty.
     */
    public void selectContacts(@NonNull List<Contact> mContactList, String where, String... args) {
        String sql = "select * from contact ";
        if (StringUtils.isEmpty(where) == false) {
            sql = sql + where;
        }
        Cursor mCursor = mDatabase.rawQuery(sql, args);
        if (isEmpty(mCursor) == false) {
            mContactList.clear();
            mCursor.moveToFirst();
            do {
                Contact mContact = new Contact();
                mContact.setId(mCursor.getString(mCursor.getColumnIndex("id")));
                mContact.setName(mCursor.getString(mCursor.getColumnIndex("name")));
                mContact.setPhone(mCursor.getString(mCursor.getColumnIndex("phone")));
                String department =mCursor.getString(mCursor.getColumnIndex("department"));
                String position=mCursor.getString(mCursor.getColumnIndex("position"));
                if(StringUtils.isEmpty(department)==false) {
                    Department d = new Department();
                    d.setStructuralName(department);
                    d.setPosition(position);
                    mContact.getDepartment().add(d);
                }
                mContactList.add(mContact);
            } while (mCursor.moveToNext());
            closeCursor(mCursor);
        }
    }

    /**
     * Builds "select * from <table> <where>" and reports whether any row matched. Table and where
     * are inserted as raw SQL, so only args are bound.
     */
    public boolean isExist(String table,String where,String... args){
        String sql = "select * from "+table+" ";
        if (StringUtils.isEmpty(where) == false) {
            sql = sql + where;
        }
        Cursor mCursor = mDatabase.rawQuery(sql, args);
        boolean exists=false;
        if(isEmpty(mCursor)){
            exists=false;
        }else{
            closeCursor(mCursor);
            exists=true;
        }
        return exists;
    }

    /**
     * Stores the whole JSON object as text, along with its pushType, notificationId and pushDate.
     * optInt and optLong give 0 when a key is missing, so such messages are stored with type, id
     * or time 0.
     */
    public void insert(JSONObject mBean){
        String sql="insert into push values(?,?,?,?)";
        mDatabase.execSQL(sql,new String[]{mBean.optInt("pushType")+"",mBean.toString(), mBean.optInt("notificationId")+"",mBean.optLong("pushDate")+""});

    }

    /**
     * Batch of push messages in one transaction. An exception from any message rolls back the ones
     * already inserted.
     */
    public void insertJPushBeans(List<JSONObject> mList) {
        mDatabase.beginTransaction();
        try {
            for (JSONObject mBean : mList) {
                insert(mBean);
            }
            mDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDatabase.endTransaction();
        }
    }

    /**
     * Picks push messages whose stored JSON text contains the current teacher's id anywhere,
     * newest first, because the LIKE pattern is %id%. Results are appended without clearing the
     * list. A row whose content no longer parses as JSON is skipped after its stack trace is
     * printed.
     */
    public void selectJPushBeans(List<JSONObject> mList) {
        String sql = "select content,notificationId from push where  content like ? order by time desc";
        Cursor mCursor = mDatabase.rawQuery(sql, new String[]{"%"+ MyApplication.getTeacher().getId()+"%"});
        if (isEmpty(mCursor) == false) {
            if (mList == null) {
                mList = new ArrayList<>(mCursor.getCount());
            }
            mCursor.moveToFirst();
            do {
                try{
                    JSONObject mBean= new JSONObject(mCursor.getString(0));
                    mList.add(mBean);
                }catch (Exception e){
                    e.printStackTrace();
                }
            } while (mCursor.moveToNext());
            closeCursor(mCursor);
        }
    }

    /**
     * Deletes by the notificationId read from the object. If the key is missing, optInt gives 0
     * and rows stored with id 0 are removed.
     */
    public void delete(JSONObject mBean){
        mDatabase.delete("push","notificationId = ?",new String[]{mBean.optInt("notificationId")+""});
    }
    /**
     * Removes every stored message of the given push type, not just one.
     */
    public void deleteAll(JPushBean mBean){
        String sql="delete from push where type=?";
        mDatabase.execSQL(sql,new Integer[]{mBean.getPushType()});
    }

    /**
     * Upsert keyed by enrollment number: an existing number is rewritten through update, otherwise
     * a new row is inserted.
     */
    public void insert(Student mStudent){
        if(mStudent !=null){
            if(isExist("student","where number = ?",mStudent.getEnrollmentNum())){
                update(mStudent);
            }else {
                ContentValues cv=new ContentValues();
                cv.put("number",mStudent.getEnrollmentNum());
                cv.put("name",mStudent.getStudentName());
                cv.put("class",mStudent.getBanJiName());
                mDatabase.insert("student","",cv);
            }
        }
    }

    public void update(Student mStudent){
        ContentValues cv=new ContentValues();
        cv.put("number",mStudent.getEnrollmentNum());
        cv.put("name",mStudent.getStudentName());
        cv.put("class",mStudent.getBanJiName());
        mDatabase.update("student",cv,"number = ?",new String[]{mStudent.getEnrollmentNum()});
    }

    public void delete(Student mStudent){
        String sql="delete from student where number = ?";
        mDatabase.execSQL(sql,new String[]{mStudent.getEnrollmentNum()});
    }

    /**
     * Applies a sync list in one transaction: entries with status "DEL" are deleted by number, and
     * all others are upserted. Any exception rolls back the whole list.
     */
    public void insertStudentList(List<Student> mStudentList){
        mDatabase.beginTransaction();
        try{
            for (Student mStudent:mStudentList){
                if("DEL".equals(mStudent.getStatus())){
                    delete(mStudent);
                }else {
                    insert(mStudent);
                }
            }
            mDatabase.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            mDatabase.endTransaction();
        }
    }
    /**
     * className is pasted inside "in (...)" without binding, so it must already be a valid SQL
     * value list, for example 'A','B' with quotes. Rows are sorted by class, then name, and
     * appended to the list, which is not cleared first.
     */
    public void selectStudentList(String className,List<Student> mStudentList){
        String sql;
        if(StringUtils.isEmpty(className)){
             sql="select number,name,class from student order by class,name";
        }else {
             sql="select number,name,class from student where class in ("+className+")order by class,name";
        }
        if(mStudentList==null){
            mStudentList=new ArrayList<>();
        }
        Cursor mCursor= mDatabase.rawQuery(sql,null);
        if(isEmpty(mCursor)==false){
            mCursor.moveToFirst();
            do{
                Student mStudent=new Student();
                mStudent.setEnrollmentNum(mCursor.getString(0));
                mStudent.setStudentName(mCursor.getString(1));
                mStudent.setBanJiName(mCursor.getString(2));
                mStudentList.add(mStudent);
            }while (mCursor.moveToNext());
            closeCursor(mCursor);
        }
    }
    /**
     * Loads every student, because a null class filter takes the unfiltered query.
     */
    public void selectStudentList(List<Student> mStudentList){
        selectStudentList(null,mStudentList);
    }

    /**
     * The time is taken here, not from the log object, so it reflects when the crash was stored.
     * That stored value is what deleteLog later matches.
     */
    public void insert(AppCrashLog mLog){
        ContentValues cv=new ContentValues();
        cv.put("time",System.currentTimeMillis());
        cv.put("version",mLog.getAndroidVersion());
        cv.put("model",mLog.getDeviceName());
        cv.put("log",mLog.getLog());
        mDatabase.insert("log","",cv);
    }

    /**
     * Returns null rather than an empty list when no log is stored, so callers must check for
     * null.
     */
    public List<AppCrashLog> selectCrashLog(){
        List<AppCrashLog> mList=null;
        String sql="select time,version,model,log from log";
        Cursor mCursor=mDatabase.rawQuery(sql,null);
        if(isEmpty(mCursor)==false){
            mList=new ArrayList<>(mCursor.getCount());
            mCursor.moveToFirst();
            do{
                AppCrashLog mLog=new AppCrashLog();
                mLog.setTime(mCursor.getLong(0));
                mLog.setAndroidVersion(mCursor.getString(1));
                mLog.setDeviceName(mCursor.getString(2));
                mLog.setLog(mCursor.getString(3));
                mList.add(mLog);
            }while (mCursor.moveToNext());
            closeCursor(mCursor);
        }
        return mList;
    }

    /**
     * time is the millisecond value read back through selectCrashLog, passed as a decimal string.
     * For example, a row stored at 1500 is removed by deleteLog("1500").
     */
    public void deleteLog(String time){
        String sql="delete from log where time = ?";
        mDatabase.execSQL(sql,new String[]{time});
    }

    /**
     * Branches on selectCalendar's code. With 1 the identical entry is kept as is. With -1 or -2
     * the row is rewritten by update, which also resets the clock for -2. With 0 a new row owned
     * by the current teacher is inserted and ClockUtils.addClock is called for it.
     */
    public void insert(Context mContext,BasicCalendar mCalendar){
        if(mCalendar!=null){
            int type=selectCalendar(mCalendar);
            if(type==1){
               //数据库存在该日程
            }else if(type<0){//id相同，内容不同
                update(mContext,mCalendar,type);
            }else{
                ContentValues cv = new ContentValues();
                cv.put("uid", MyApplication.getTeacher().getId());
                cv.put("id", mCalendar.getId());
                cv.put("alterTime", getNotNullString(mCalendar.getAlertTime()));
                cv.put("repeat", getNotNullString(mCalendar.getRepeatAlert()));
                cv.put("title", getNotNullString(mCalendar.getTitle()));
                cv.put("content", mCalendar.getContent());
                cv.put("startTime", mCalendar.getStartTime());
                cv.put("endTime", mCalendar.getEndTime());
                cv.put("type", mCalendar.getType());
                mDatabase.insert("calendar", "", cv);
                ClockUtils.addClock(mContext,mCalendar);
            }
        }
    }

    /**
     * Skips an empty or null list. Otherwise every entry goes through insert in one transaction,
     * so a failure rolls back all rows of the batch. Clocks already registered by ClockUtils for
     * earlier entries are not undone.
     */
    public void insertCalendarList(Context mContext,List<BasicCalendar>mList){
        if(!StringUtils.isEmpty(mList)){
            mDatabase.beginTransaction();
            try{
                for (BasicCalendar mCalendar:mList){
                    insert(mContext,mCalendar);
                }
                mDatabase.setTransactionSuccessful();
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                mDatabase.endTransaction();
            }
        }
    }

    /**
     * Returns the current teacher's entries, leaving out any row whose id equals the teacher's own
     * id. The same id is passed for both placeholders.
     */
    public List<BasicCalendar> selectCalendarList(){
       return selectCalendarList("where id<>? and uid=?",MyApplication.getTeacher().getId(),MyApplication.getTeacher().getId());
    }

    /**
     * When where is empty, args are dropped because the query then has no placeholders. Results
     * are ordered by startTime, newest first, and the method returns null when nothing matches.
     */
    public List<BasicCalendar> selectCalendarList(String where,String... args){
        List<BasicCalendar>mList=null;
        String sql="select id,type,title,content,startTime,endTime,alterTime,repeat from calendar ";
        if(!StringUtils.isEmpty(where)){
            sql=sql+where;
        }else{
            args=null;
        }
        sql=sql+" order by startTime desc";
        Cursor mCursor= mDatabase.rawQuery(sql,args);
        if(isEmpty(mCursor)==false){
            mList=new ArrayList<>(mCursor.getCount());
            mCursor.moveToFirst();
            do{
                BasicCalendar mCalendar=new BasicCalendar();
                mCalendar.setId(mCursor.getString(0));
                mCalendar.setType(mCursor.getInt(1));
                mCalendar.setTitle(mCursor.getString(2));
                mCalendar.setContent(mCursor.getString(3));
                mCalendar.setStartTime(mCursor.getLong(4));
                mCalendar.setEndTime(mCursor.getLong(5));
                mCalendar.setAlertTime(mCursor.getString(6));
                mCalendar.setRepeatAlert(mCursor.getString(7));
                mList.add(mCalendar);
            }while (mCursor.moveToNext());
            closeCursor(mCursor);
        }
        return mList;
    }

    /**
     * Reads the first row with this id, or returns null. uid is not checked, so entries of any
     * teacher can be returned.
     */
    public BasicCalendar selectCalendar(String id){
        BasicCalendar mCalendar=null;
        String sql="select id,type,title,content,startTime,endTime,alterTime,repeat from calendar where id =? ";
        Cursor mCursor=mDatabase.rawQuery(sql,new String[]{id});
        if(!isEmpty(mCursor)){
            mCursor.moveToFirst();
            mCalendar=new BasicCalendar();
            mCalendar.setId(mCursor.getString(0));
            mCalendar.setType(mCursor.getInt(1));
            mCalendar.setTitle(mCursor.getString(2));
            mCalendar.setContent(mCursor.getString(3));
            mCalendar.setStartTime(mCursor.getLong(4));
            mCalendar.setEndTime(mCursor.getLong(5));
            mCalendar.setAlertTime(mCursor.getString(6));
            mCalendar.setRepeatAlert(mCursor.getString(7));
            closeCursor(mCursor);
        }
        return mCalendar;
    }

    /**
     * Deletes every row with this id. The clock is cancelled only when at least one row was
     * removed, so an unknown id leaves clocks as they are.
     */
    public int deleteCalendar(Context mContext,String id){
        int count=0;
        count= mDatabase.delete("calendar","id=?",new String[]{id});
        if(count>0){
            ClockUtils.cancelClock(mContext,id);
        }
        return count;
    }

    /**
     *
     * @param mCalendar
     * @return
     * 0 ：没有相同数据
     * 1: 数据完完全全相同
     * -1：equals 相同，但 allEquals 不同
     * -2：Id相同，内容不同
     */
    public int selectCalendar(BasicCalendar mCalendar){
        // Only the first row with this id is compared. allEquals is checked before equals, so a
        // full match always gives 1 even when equals would also hold.
        int result=0;
        BasicCalendar db;
        String sql="select id,type,title,content,startTime,endTime,alterTime,repeat from calendar where id =? ";
        Cursor mCursor=mDatabase.rawQuery(sql,new String[]{mCalendar.getId()});
        if(!isEmpty(mCursor)){
            mCursor.moveToFirst();
            db=new BasicCalendar();
            db.setId(mCursor.getString(0));
            db.setType(mCursor.getInt(1));
            db.setTitle(mCursor.getString(2));
            db.setContent(mCursor.getString(3));
            db.setStartTime(mCursor.getLong(4));
            db.setEndTime(mCursor.getLong(5));
            db.setAlertTime(mCursor.getString(6));
            db.setRepeatAlert(mCursor.getString(7));
            closeCursor(mCursor);
            if(db.allEquals(mCalendar)){
                result=1;
            }else if(db.equals(mCalendar)){
                result=-1;
            }else{
                result=-2;
            }
        }
        return result;
    }

    /**
     * Overwrites every row with this id but leaves uid as it was. For type -1 only the stored data
     * changes. For any other value the clock is cancelled and then added again, so a changed time
     * or repeat takes effect.
     */
    public void update(Context mContext,BasicCalendar mCalendar,int type){
        ContentValues cv=new ContentValues();
        cv.put("id",mCalendar.getId());
        cv.put("alterTime",getNotNullString(mCalendar.getAlertTime()));
        cv.put("repeat",getNotNullString(mCalendar.getRepeatAlert()));
        cv.put("title",getNotNullString(mCalendar.getTitle()));
        cv.put("content",mCalendar.getContent());
        cv.put("startTime",mCalendar.getStartTime());
        cv.put("endTime",mCalendar.getEndTime());
        cv.put("type",mCalendar.getType());
        mDatabase.update("calendar",cv,"id=?",new String[]{mCalendar.getId()});
        if(type!=-1){
            ClockUtils.cancelClock(mContext,mCalendar.getId());
            ClockUtils.addClock(mContext,mCalendar);
        }
    }

    /**
     * Sets uid to the current teacher's id on every calendar row, whoever owned it before. It does
     * nothing when no teacher is set.
     */
    public void updateCalendar3(){
        if( MyApplication.getTeacher()!=null) {
            String sql = "update calendar set uid=?";
            mDatabase.execSQL(sql, new String[]{"" + MyApplication.getTeacher().getId()});
        }
    }

    /**
     * Turns null into "" so the value fits the not-null text columns of the contact and calendar
     * tables.
     */
    public String getNotNullString(String value){
        return value==null?"":value;
    }
}
