/*
 * Base for Robolectric tests of the teaching-management screens: it opens activities through
 * ActivityControllers, follows each for-result start from one screen to the next, and hands
 * results back. It also answers the pickers of other areas with the extras those screens would
 * return. Controllers and request codes are kept per activity, so a screen must be reached through
 * next before back can close it, and next must follow the call that started the screen. Lists,
 * popups and buttons are found by walking views and matching shown texts. Server rows are seeded
 * and read through the test server's store.
 */
package com.bririzo.ecloundmome_te.view.ui.section;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.model.user.ContactGroup;
import com.bririzo.ecloundmome_te.view.ui.base.BaseCameraActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseTabFragment;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Teaching management (教学管理): enters from home's grid and drives the screens as the system
 * would, answering the pickers of other areas as those screens answer.
 */
public abstract class SectionTestCase extends AppTestCase {

    /**
     * Indexes of the cells on SectionActivity's grid, passed as the cell argument of enter to
     * choose the screen under test.
     */
    protected static final int LECTURE = 0, PREPARATION = 1, HOMEWORK = 2, BONUS = 3, ACTIVE = 4;

    /**
     * Controller of every activity opened through open, keyed by the activity, so back can drive a
     * closed screen through pause, stop and destroy.
     */
    private final Map<Activity, ActivityController<?>> mControllers = new HashMap<>();
    /**
     * Request code each screen opened through next was started with, or -1 when no for-result
     * start matched; back rejects screens whose code is below zero.
     */
    private final Map<Activity, Integer> mRequestCodes = new HashMap<>();

    /** Logs in, taps 教学管理 on home's grid, then the cell of SectionActivity. */
    protected <T extends Activity> T enter(String phone, int cell, Class<T> type) {
        // The intent login returns for this phone opens home, and the first cell of home's grid is
        // the teaching-management entry.
        HomeActivity home = open(HomeActivity.class, login(phone));
        tapCell(home, 0);
        // Each hop goes through next, which checks the started class and records the request code,
        // so back works later on any screen on this path.
        SectionActivity section = next(home, SectionActivity.class);
        tapCell(section, cell);
        return next(section, type);
    }

    /**
     * Asks the adapter for the cell's view instead of looking up a laid-out child, so the cell
     * need not be on screen, then clicks that view.
     */
    private static void tapCell(Activity a, int cell) {
        AdapterView<?> grid = a.findViewById(R.id.grid_view);
        grid.getAdapter().getView(cell, null, grid).performClick();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs the start-up lifecycle through resume before the screen is returned, so its
        // views and bindings exist for the caller.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        mControllers.put(c.get(), c);
        return c.get();
    }

    /** Opens the screen that `from` has just started. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        // The class check fails the test when `from` started a different screen than the caller
        // expects.
        Intent intent = waitForStart(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        int requestCode = -1;
        // Takes every queued for-result start and keeps the code of the one whose intent is the
        // same object as the started intent. Because the queue is emptied, a later call to next on
        // the same screen sees only newer starts. A plain startActivity leaves the code at -1.
        for (IntentForResult i; (i = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (i.intent == intent) requestCode = i.requestCode;
        }
        T opened = open(type, intent);
        mRequestCodes.put(opened, requestCode);
        return opened;
    }

    /** The closed screen hands its result to `to`, which must have started it for a result. */
    protected void back(Activity to, Activity closed) {
        // The closed screen must have called finish, and it must have been reached through next
        // with a request code; an activity opened only by open has no recorded code.
        assertTrue(closed.isFinishing());
        assertTrue("not started for a result", mRequestCodes.get(closed) >= 0);
        // The closed screen's own intent is the request, which is how the shadow of `to` matches
        // the result to its pending start.
        shadowOf(to).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        // Removing the controller ends the closed screen's lifecycle and drops it from the map.
        mControllers.remove(closed).pause().stop().destroy();
    }

    protected String toast() {
        // Resetting after reading makes the next call wait for a new toast instead of returning
        // this one again.
        String text = waitForToast();
        ShadowToast.reset();
        return text;
    }

    protected void seed(String table, String json) {
        // Single quotes become double quotes before parsing, so {'id':'b1'} is stored as
        // {"id":"b1"}; a value therefore cannot contain an apostrophe.
        server.store().insert(table, JsonParser.parseString(json.replace('\'', '"')).getAsJsonObject());
    }

    protected JsonObject row(String table, String id) {
        // Compares the id as a string, so every row of the table must carry an id; a missing row
        // fails the test, naming the table and id.
        for (JsonObject o : server.store().rows(table)) if (id.equals(o.get("id").getAsString())) return o;
        throw new AssertionError("no " + table + " " + id);
    }

    protected JsonObject last(String table) {
        List<JsonObject> rows = server.store().rows(table);
        // Takes the row at the end of the store's list; on an empty table get(-1) throws.
        return rows.get(rows.size() - 1);
    }

    // ---------------------------------------------------------------- lists

    /** The row views' texts of the list tab with this title. */
    protected static List<String> rows(FragmentActivity a, String tab) {
        // Only children the RecyclerView has laid out are read, so rows scrolled off screen are
        // absent; each entry is that row's texts string.
        List<String> out = new ArrayList<>();
        RecyclerView list = tabList(a, tab);
        for (int i = 0; i < list.getChildCount(); i++) out.add(texts(list.getChildAt(i)));
        return out;
    }

    /** Waits until the tab shows a row containing the text, then taps it. */
    protected static void tapRow(final FragmentActivity a, final String tab, final String text) {
        // Waits on the joined text of all rows, then clicks the first row whose texts contain the
        // text, which may be a row where it is only part of a longer label.
        waitFor(() -> rows(a, tab).toString().contains(text));
        RecyclerView list = tabList(a, tab);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
    }

    private static RecyclerView tabList(FragmentActivity a, String tab) {
        // Fragments whose view does not exist yet are skipped, so a tab is found only once its
        // view has been created.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseTabFragment && tab.equals(((BaseTabFragment) f).getTab()) && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /** All texts shown under the view, joined by "|". */
    protected static String texts(View v) {
        // A TextView, including a Button or EditText, ends the walk with its text and a bar even
        // when hidden, while a group that is not visible adds nothing. Two labels A and B in one
        // row give A|B|.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) b.append(texts(g.getChildAt(i)));
        }
        return b.toString();
    }

    /** The rows the list has laid out, i.e. the rows it shows. */
    protected static List<View> laidOutRows(ListView list) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    /** Ticks the benchmark with this name in the inner list of the row for this teacher. */
    protected static void tick(ListView teachers, String teacher, String benchmark) {
        for (View row : laidOutRows(teachers)) {
            // Teacher rows match by the prefix of their text view; inside a matching row, items of
            // the inner ListView match by the prefix of their joined texts, and the first hit's
            // checkbox is clicked.
            if (!((TextView) row.findViewById(R.id.text)).getText().toString().startsWith(teacher)) continue;
            for (View item : laidOutRows((ListView) row.findViewById(R.id.list_view))) {
                if (texts(item).startsWith(benchmark)) {
                    item.findViewById(R.id.checkbox).performClick();
                    return;
                }
            }
        }
        // Reached only when no laid-out item matched; the message lists every text of the teacher
        // list to show what was there.
        throw new AssertionError("no " + benchmark + " for " + teacher + " in " + texts(teachers));
    }

    // ---------------------------------------------------------------- pickers

    /** Sets date and time in the popup the screen has just shown and taps 确定. */
    protected static void pickTime(int year, int month, int day, int hour, int minute) {
        // Reads the popup the application showed last, so the screen must have opened it just
        // before this call. DatePicker months are zero-based, so month 3 given here becomes index
        // 2.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((DatePicker) popup.findViewById(R.id.datePicker)).updateDate(year, month - 1, day);
        TimePicker time = popup.findViewById(R.id.timePicker);
        // setHour and setMinute on TimePicker need API 23 or later.
        time.setHour(hour);
        time.setMinute(minute);
        // The confirm button is located by its label rather than by an id.
        button(popup, "确定").performClick();
    }

    protected static View button(View v, String text) {
        // Depth-first search that returns the first Button whose label equals text; contentEquals
        // compares against the CharSequence directly.
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View b = button(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        // Null when no Button under v has that label.
        return null;
    }

    protected static Contact contact(String id, String name) {
        Contact c = new Contact();
        c.setId(id);
        c.setName(name);
        return c;
    }

    protected static ContactGroup group(String id, String name, Contact... members) {
        ContactGroup g = new ContactGroup();
        g.setId(id);
        g.setName(name);
        // Members are copied into a fresh ArrayList; with no members the group has an empty
        // teacher list, which the form tests use as a group that adds no teacher.
        g.setTeacherList(new ArrayList<>(Arrays.asList(members)));
        return g;
    }

    /** Answers the single teacher picker (ListActivity) that `from` has just started. */
    protected static void pickContact(Activity from, Contact c) {
        // The picker never runs: its start is read from `from` and answered with RESULT_OK and the
        // chosen contact under the key contact, after the started class is checked by name.
        Intent request = waitForStart(from);
        assertEquals("com.bririzo.ecloundmome_te.view.ui.communicate.contacts.ListActivity", request.getComponent().getClassName());
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("contact", c));
    }

    /** Answers the teacher and group picker (ListContactTypeActivity) that `from` has just started. */
    protected static void pickTeachers(Activity from, List<ContactGroup> groups, Contact... contacts) {
        Intent request = waitForStart(from);
        assertEquals("com.bririzo.ecloundmome_te.view.ui.communicate.contacts.ListContactTypeActivity", request.getComponent().getClassName());
        // Single contacts go under data and groups under group; the cast selects the Serializable
        // overload of putExtra for the group list.
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("data", new ArrayList<>(Arrays.asList(contacts)))
                .putExtra("group", (Serializable) new ArrayList<>(groups)));
    }

    /** Picks the subject on SubjectSelectActivity, which `form` has just started. */
    protected void pickSubject(Activity form, String name) {
        // Unlike the other pickers, the subject picker is opened as a real screen, so its own list
        // loads and its row click sets the result.
        SubjectSelectActivity picker = next(form, SubjectSelectActivity.class);
        final RecyclerView list = picker.findViewById(R.id.recycler_view);
        // The list fills after the screen opens, so matching waits for the first laid-out rows.
        waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every laid-out row whose texts start with name is clicked; back then requires the
            // picker to have finished.
            if (texts(list.getChildAt(i)).startsWith(name)) list.getChildAt(i).performClick();
        }
        back(form, picker);
    }

    /** Adds a picture through the photo popup's 从相册选择, answered as ImageListActivity answers. */
    protected static File pickPhoto(BaseCameraActivity form) throws Exception {
        // addPhoto shows a popup whose album button starts the image picker; the other options of
        // the popup are not used.
        form.addPhoto(null);
        button(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "从相册选择").performClick();
        Intent request = waitForStart(form);
        // The picker is asked for at most 9 images; a missing extra reads as 0 and fails the
        // check.
        assertEquals(9, request.getIntExtra("max", 0));
        File photo = File.createTempFile("photo", ".png");
        // A blank 64x48 RGB PNG is written to a temp file, so the form receives a real, decodable
        // file path.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(photo.getPath()));
        // The path goes back under urls as a string ArrayList, and the file is returned to the
        // test.
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra("urls", urls));
        return photo;
    }
}
