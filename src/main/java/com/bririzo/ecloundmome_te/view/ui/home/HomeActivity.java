/*
 * Teacher home screen. A user with no teacher id is sent to login; otherwise the saved class
 * choice is restored and three views are built: a grid of function shortcuts, a notice list and a
 * process list. Data is requested through HomeHelper.requestNum on start and on pull-to-refresh,
 * and results reach flush by service name, which replaces the two lists and sets badge counts on
 * grid cells by index. A bottom popup with a wheel lets the user pick a class; conform saves the
 * pick in app_config under the teacher id, the same key onCreate reads back.
 */
package com.bririzo.ecloundmome_te.view.ui.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.obletra.recyclercalendar.BasicCalendar;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.http.HttpClient;
import com.bririzo.ecloundmome_te.control.utils.JPushBeanUtils;
import com.bririzo.ecloundmome_te.control.utils.ScreenUtils;
import com.bririzo.ecloundmome_te.control.utils.SharedPreferencesUtils;
import com.bririzo.ecloundmome_te.control.utils.StatusBarCompat;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.control.utils.ViewUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityHomeBinding;
import com.bririzo.ecloundmome_te.model.electron.Event;
import com.bririzo.ecloundmome_te.model.notice.Notice;
import com.bririzo.ecloundmome_te.model.view.ChildLayout;
import com.bririzo.ecloundmome_te.view.custom.wheelview.OnWheelClickedListener;
import com.bririzo.ecloundmome_te.view.custom.wheelview.WheelView;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.ElectronFlowActivity;
import com.bririzo.ecloundmome_te.view.ui.login.LoginActivity;
import com.bririzo.ecloundmome_te.view.ui.userinfo.SettingActivity;
import com.bririzo.ecloundmome_te.view.ui.userinfo.notice.NoticeActivity;
import com.bririzo.ecloundmome_te.view.ui.userinfo.notice.NoticeDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeActivity extends BaseActivity {
    ActivityHomeBinding mBinding;
    /**
     * Backing list of mAdapter; flush swaps in a new list and hands it to the adapter, and the
     * click listener reads this field, so both must always be replaced together.
     */
    List<Notice> mList;
    /**
     * Backing list of mProcessAdapter, kept in step with it the same way as mList.
     */
    List<Event> mEventList;
    HomeDynamicAdapter mAdapter;
    HomeProcessAdapter mProcessAdapter;
    HomeFunctionAdapter mFunctionAdapter;
    HomeHelper mHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.compat(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // The status bar spacer is sized to the system status bar height; the cast assumes its
        // parent is a LinearLayout.
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) mBinding.statusBar.getLayoutParams();
        mParams.height = StatusBarCompat.getStatusBarHeight(this);
        mBinding.statusBar.setLayoutParams(mParams);
        // Without a teacher id the home screen is not built: login opens and this activity
        // finishes, so initViews and mHelper never run.
        if (StringUtils.isEmpty(MyApplication.getTeacher().getId())) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            // 读取成功
            SharedPreferencesUtils.putBoolean(this, "app_config","toMain",true);
            // Last chosen class index, stored per teacher id by conform; defaults to 0.
            int position = SharedPreferencesUtils.getInt(this,"app_config",MyApplication.getTeacher().getId(),0);
            // The saved index is applied only while it fits the current class list; e.g. a saved 3
            // with two classes is ignored and the teacher keeps its existing position.
            if(!StringUtils.isEmpty(MyApplication.getTeacher().getClasses()) && position
                    < MyApplication.getTeacher().getClasses().size()){
                MyApplication.getTeacher().setPosition(position);
            }
            initViews();
        }
    }

    private void initViews() {
        // A non-empty id extra makes the screen show a dialog for the serialized calendar item
        // passed in the data extra.
        if (getIntent() != null && !StringUtils.isEmpty(getIntent().getStringExtra("id"))) {
            ViewUtils.showDialog(this, (BasicCalendar) getIntent().getSerializableExtra("data"));
        }
        mBinding.setTeacher(MyApplication.getTeacher());
        // 功能布局图片和文字
        List<ChildLayout> mChildLayouts = new ArrayList<>();
        // Each entry names its target activity as a string that HomeFunctionAdapter resolves with
        // Class.forName. Order matters: flush sets badges by index, so calendar is 1, class moral
        // 3, electron flow 5 and wage 7; inserting or reordering entries shifts those badges onto
        // other cells.
        mChildLayouts.add(new ChildLayout(getString(R.string.instructional_management), R.drawable.instructional_management, "com.bririzo.ecloundmome_te.view.ui.section.SectionActivity"));
        mChildLayouts.add(new ChildLayout(getString(R.string.calendar), R.drawable.calendar, "com.bririzo.ecloundmome_te.view.ui.calendar.CalendarActivity"));
        mChildLayouts.add(new ChildLayout(getString(R.string.my_class), R.drawable.my_class, "com.bririzo.ecloundmome_te.view.ui.student.studentList.ListStudentActivity"));
        mChildLayouts.add(new ChildLayout(getString(R.string.class_moral), R.drawable.class_moral_education, "com.bririzo.ecloundmome_te.view.ui.classes.ClassMoralActivity", 0, true));
        mChildLayouts.add(new ChildLayout(getString(R.string.inspection), R.drawable.moral_education_inspection, "com.bririzo.ecloundmome_te.view.ui.inspection.InspectionActivity"));
        mChildLayouts.add(new ChildLayout(getString(R.string.electron_flow), R.drawable.electron_flow, "com.bririzo.ecloundmome_te.view.ui.electron.ElectronFlowActivity"));
        mChildLayouts.add(new ChildLayout(getString(R.string.contacts), R.drawable.meail_list, "com.bririzo.ecloundmome_te.view.ui.communicate.contacts.ContactsActivity"));
        mChildLayouts.add(new ChildLayout(getString(R.string.wage), R.drawable.wages, "com.bririzo.ecloundmome_te.view.ui.userinfo.wage.WageActivity", 0, true));
        mChildLayouts.add(new ChildLayout(getString(R.string.news), R.drawable.news, "com.bririzo.ecloundmome_te.view.ui.news.NewsActivity"));
        mBinding.gridView.setAdapter(mFunctionAdapter = new HomeFunctionAdapter(this, mChildLayouts));
        // 通知列表
        mList = new ArrayList<>();
        // Both lists start empty, so the list views show nothing until flush supplies data or a
        // null placeholder.
        mEventList = new ArrayList<>();

        // 动态列表
        mBinding.dynamicListView.setDividerHeight(ScreenUtils.getScreenWidth(this) / 100);
        // One click listener serves both list views and tells them apart by view id.
        mBinding.dynamicListView.setAdapter(mAdapter = new HomeDynamicAdapter(this, mList));
        mBinding.dynamicListView.setOnItemClickListener(mOnItemClickListener);
        // 处理流程
        mBinding.processListView.setDividerHeight(ScreenUtils.getScreenWidth(this) / 100);
        mBinding.processListView.setAdapter(mProcessAdapter = new HomeProcessAdapter(this, mEventList));
        mBinding.processListView.setOnItemClickListener(mOnItemClickListener);
        mHelper = new HomeHelper(this);
        // 刷新
        mBinding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mBinding.swipeRefreshLayout.setOnRefreshListener(mRefreshListener);
        mBinding.swipeRefreshLayout.setProgressViewOffset(false, 0, ScreenUtils.dip2px(this, 24));
        // The first load is requested here and the spinner is shown by hand; flush turns it off
        // when it handles a complete result.
        mHelper.requestNum();
        mBinding.swipeRefreshLayout.setRefreshing(true);
    }

    public void goSetting(View mView) {
        startActivity(new Intent(this, SettingActivity.class));
    }

    /**
     * The popup is built on first use and then reused. Each opening shows the dim overlay and
     * rewinds the wheel to the teacher's current position, dropping any scroll left unconfirmed
     * last time; it is placed offset by the full screen height.
     */
    public void changClass(View mView) {
        if (mPopupWindow == null) {
            initPopupWindow();
        }
        mBinding.alpha.setVisibility(View.VISIBLE);
        mWheelView.setCurrentItem(MyApplication.getTeacher().getPosition());
        mPopupWindow.showAtLocation(mBinding.getRoot(), Gravity.NO_GRAVITY, 0, ScreenUtils.getScreenHeight(this));
    }
    WheelView mWheelView;
    private PopupWindow mPopupWindow;
    /**
     * Builds the class wheel popup once. Its dismiss listener hides the dim overlay, so cancel,
     * conform and an outside touch all restore the screen the same way.
     */
    public void initPopupWindow() {
        View mView = LayoutInflater.from(this).inflate(R.layout.wheel_home_select_class, null);
        mWheelView = (WheelView) mView.findViewById(R.id.wheelView);
        ClassListWheelAdapter mWheelAdapter = new ClassListWheelAdapter(this, MyApplication.getTeacher().getClasses());
        mWheelView.setViewAdapter(mWheelAdapter);
        mWheelView.setCurrentItem(MyApplication.getTeacher().getPosition());
        mWheelView.setCyclic(false);
        mWheelView.setCenterDrawable(getResources().getDrawable(R.drawable.wheel_val_home));
        mWheelView.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                // Tapping a row scrolls it to the centre with animation; the choice is saved only
                // when conform runs.
                mWheelView.setCurrentItem(itemIndex, true);
            }
        });
        // Popup height is 30% of the screen height; the last argument makes it focusable.
        mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight(this) * 0.3), true);
        // A background drawable is set together with outside touch so that touching outside can
        // close the popup.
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
     * Closes without saving; the wheel is rewound to the saved position on the next opening.
     */
    public void cancel(View mView) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public void conform(View mView) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        // With no classes there is nothing to pick, so only the popup is closed.
        if (StringUtils.isEmpty(MyApplication.getTeacher().getClasses())) {
            return;
        }
        // The modulo keeps the index inside the class list; e.g. item 4 with three classes gives
        // 1.
        int position = mWheelView.getCurrentItem() % MyApplication.getTeacher().getClasses().size();
        MyApplication.getTeacher().setPosition(position);
        // Saved under the teacher id so onCreate restores it on the next launch.
        SharedPreferencesUtils.putInt(this, "app_config", MyApplication.getTeacher().getId(), position);
        // Setting the teacher again makes the layout re-read it after the position change.
        mBinding.setTeacher(MyApplication.getTeacher());
    }

    public void notice(View mView) {
        startActivity(new Intent(this, NoticeActivity.class));
    }

    public void electron(View mView) {
        startActivity(new Intent(this, ElectronFlowActivity.class));
    }

    /**
     * In the notice list a null item is the placeholder added by flush and opens the full notice
     * list; otherwise the notice goes to the detail screen in the notice extra. In the process
     * list the target screen comes from JPushBeanUtils.getProcessEventClass for the event, and a
     * null placeholder opens the electron flow list. The position indexes the activity's list
     * fields directly.
     */
    public AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (parent.getId() == R.id.dynamic_list_view) {
                Notice mBean = mList.get(position);
                if (mBean == null) {
                    notice(null);
                } else {
                    Intent mIntent = new Intent(HomeActivity.this, NoticeDetailActivity.class);
                    mIntent.putExtra("notice", mBean);
                    startActivity(mIntent);
                }
            } else if (parent.getId() == R.id.process_list_view) {
                Event mEvent = mEventList.get(position);
                if (mEvent != null) {
                    Intent mIntent = new Intent(HomeActivity.this, JPushBeanUtils.getProcessEventClass(mEvent));
                    mIntent.putExtra("event", mEvent);
                    startActivity(mIntent);
                } else {
                    electron(null);
                }

            }
        }
    };

    /**
     * Run both for pull-to-refresh and from flush on a push message: show the spinner and request
     * all home data again.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mBinding.swipeRefreshLayout.setRefreshing(true);
            mHelper.requestNum();
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // HttpClient is asked to cancel this activity's requests when it leaves the foreground;
        // onResume requests nothing, so a load cut off here stays missing until the next refresh.
        HttpClient.getInstance().cancelRequest(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // Status -1 marks a failed request and is checked before any service name. The failed list
        // gets a single null placeholder so its adapter shows its empty row; for the process list
        // only names starting with ElectronicFlowGetService1 match.
        if (status == -1) {
            if ("ListDynamicService".equals(service)) {
                mList = new ArrayList<>();
                mList.add(null);
                mAdapter.setList(mList);
            } else if (service.startsWith("ElectronicFlowGetService1")) {
                mEventList = new ArrayList<>();
                mEventList.add(null);
                mProcessAdapter.setList(mEventList);
            }
        } else if ("selectJPushBean".equals(service)) {
            // 收到新推送(JPushReceiver)：与下拉刷新一样重新请求首页数据
            mRefreshListener.onRefresh();
        } else if ("complete".equals(service)) {
            // A complete result without a Map payload only ends the spinner; lists and badges stay
            // as they were.
            if (StringUtils.isEmpty(mObjects) || !(mObjects[0] instanceof Map)) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
                return;
            }
            // The map is keyed by service name; each value is an Object[] whose index 0 is a count
            // and whose index 1, when present, is a List.
            Map<String, Object[]> mMap = (Map<String, Object[]>) mObjects[0];
            Object[] mObjects1;
            // processNum lives across loop iterations, so a later process key compares its count
            // with the count taken from an earlier process key that carried a list.
            int processNum = 0;
            for (String key : mMap.keySet()) {
                mObjects1 = mMap.get(key);
                if ("ListDynamicService".equals(key)) {
                    // A notice payload must be [Integer, List]; anything else, or an empty list,
                    // becomes the one-null placeholder that the adapter draws as the no-notice
                    // row.
                    if (mObjects1 == null || mObjects1.length < 2 || !(mObjects1[0] instanceof Integer) || !(mObjects1[1] instanceof List)) {
                        mList = new ArrayList<>();
                        mList.add(null);
                    } else {
                        mList = (List<Notice>) mObjects1[1];
                        if (mList == null || mList.size() <= 0) {
                            mList = new ArrayList<>();
                            mList.add(null);
                        }
                    }
                    mAdapter.setList(mList);
                } else if (key.startsWith("ElectronicFlowGetService")) {
                    if (mObjects1 != null && mObjects1.length >= 2 && mObjects1[1] instanceof List) {
                        mEventList = (List<Event>) mObjects1[1];
                        if (StringUtils.isEmpty(mEventList)) {
                            mEventList = new ArrayList<>();
                            mEventList.add(null);
                        }
                        mProcessAdapter.setList(mEventList);
                        if (mObjects1[0] instanceof Integer) {
                            processNum = (int) mObjects1[0];
                        }
                    }
                    if (mObjects1 != null && mObjects1.length >= 1 && mObjects1[0] instanceof Integer) {
                        // The electron flow cell (index 5) gets the larger of processNum and this
                        // key's count; e.g. processNum 3 and count 1 give a badge of 3.
                        mFunctionAdapter.setNum(5, Math.max(processNum, (int) mObjects1[0]));
                    }
                } else if ("TeacherSalaryService".equals(key)) {
                    if (mObjects1 != null && mObjects1.length >= 1 && mObjects1[0] instanceof Integer) {
                        // Index 7 is the wage cell.
                        mFunctionAdapter.setNum(7, (int) mObjects1[0]);
                    }
                } else if ("ScheduleGetService".equals(key)) {
                    if (mObjects1 != null && mObjects1.length >= 1 && mObjects1[0] instanceof Integer) {
                        // Index 1 is the calendar cell.
                        mFunctionAdapter.setNum(1, (int) mObjects1[0]);
                    }
                } else if ("MoralEducationService".equals(key)) {
                    if (mObjects1 != null && mObjects1.length >= 1 && mObjects1[0] instanceof Integer) {
                        // Index 3 is the class moral cell.
                        mFunctionAdapter.setNum(3, (int) mObjects1[0]);
                    }
                }
            }
            // setNum only changes the models, so the grid is redrawn once here, after all badges
            // are set.
            mFunctionAdapter.notifyDataSetChanged();
            mBinding.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
