/*
 * Exercises the contacts screens as head teacher: the two-tab directory opened from home grid cell
 * 6, the single-teacher picker ListActivity, and the multi-select picker ListContactTypeActivity
 * with organisation and position tabs. The local database is queried to check how calls and
 * messages reorder the frequent list, and the backend's TeacherListService calls are counted. The
 * picker helpers tick groups or contacts through views the expandable adapter builds. Results are
 * read from the finished picker's result intent, with names sorted so order does not matter.
 */
package com.bririzo.ecloundmome_te.view.ui.communicate.contacts;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.model.user.ContactGroup;
import com.bririzo.ecloundmome_te.view.ui.RequestPermissionActivity;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactsTest extends AppTestCase {

    /** Logs in as the head teacher and opens contacts from home's grid (entry 6). */
    private ContactsActivity openContacts() {
        HomeActivity home = start(HomeActivity.class, login(HEAD_TEACHER));
        GridView grid = home.findViewById(R.id.grid_view);
        grid.getAdapter().getView(6, null, grid).performClick();
        Intent next = waitForStart(home);
        assertEquals(ContactsActivity.class.getName(), next.getComponent().getClassName());
        final ContactsActivity a = start(ContactsActivity.class, next);
        // Waits until the frequent tab holds four contacts and row 2 of the directory is bound, so
        // tests can click row buttons straight away.
        waitFor(() -> a.mList.get(0).mAdapter.getItemCount() == 4 && row(a.mList.get(1), 2) != null);
        return a;
    }

    private static ContactHolder row(ContactsFragment f, int position) {
        // Null when that position has no bound view holder.
        return (ContactHolder) f.mBinding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static List<String> names(List<Contact> list) {
        List<String> out = new ArrayList<>();
        for (Contact c : list) out.add(c.getName());
        return out;
    }

    /** Types into a search box and waits for its dropdown to hold the matches. */
    private static void search(final AutoCompleteTextView box, String text, final int matches) {
        box.setText(text);
        // The dropdown filters asynchronously, so the match count is awaited rather than read at
        // once.
        waitFor(() -> box.getAdapter().getCount() == matches);
    }

    private static List<String> localByCalls() {
        List<Contact> list = new ArrayList<>();
        // The string is added to the query as its tail: rows ordered by times descending, the
        // first six.
        MyApplication.mDataBaseDao.selectContacts(list, " order by times desc limit 6 offset 0");
        return names(list);
    }

    @Test
    public void showsDirectoryAndFrequentContacts() {
        ContactsActivity a = openContacts();
        // The pager opens on tab 1, the directory, not on the frequent tab 0.
        assertEquals(1, a.mBinding.viewPager.getCurrentItem());
        ContactHolder zhang = row(a.mList.get(1), 2);
        assertEquals("张伟", zhang.mBinding.name.getText().toString());
        assertEquals("校长室副校长", zhang.mBinding.position.getText().toString());
        assertEquals("18800000003", zhang.mBinding.phone.getText().toString());
        // the directory is kept locally; calls and messages count towards the frequent tab
        waitFor(() -> localByCalls().size() == 4);
        zhang.mBinding.call.performClick();
        zhang.mBinding.call.performClick();
        row(a.mList.get(1), 1).mBinding.chat.performClick();
        // Two calls to one contact and one message to another put those two first and second by
        // times.
        waitFor(() -> localByCalls().subList(0, 2).equals(java.util.Arrays.asList("张伟", "李强")));
        // A new activity instance reads the frequent list again, now from the local records.
        final ContactsActivity again = start(ContactsActivity.class);
        waitFor(() -> again.mList.get(0).mList != null && again.mList.get(0).mList.size() == 4);
        assertEquals("[张伟, 李强]", names(again.mList.get(0).mList).subList(0, 2).toString());
        // only the first visit, with nothing kept yet, asked the backend for 6 frequent contacts
        int asked = 0;
        for (com.google.gson.JsonObject c : server.store().calls("TeacherListService"))
            if (c.getAsJsonObject("params").get("limit").getAsInt() == 6) asked++;
        assertEquals(1, asked);
    }

    @Test
    public void searchesContacts() {
        ContactsActivity a = openContacts();
        ContactsFragment directory = a.mList.get(1);
        search(directory.mBinding.searchAuto, "赵", 1);
        directory.mBinding.searchAuto.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("赵敏", directory.mName.get());
        // a phone fragment matches as well
        search(directory.mBinding.searchAuto, "1880", 1);
        assertEquals("张伟", ((Contact) directory.mBinding.searchAuto.getAdapter().getItem(0)).getName());
    }

    @Test
    public void callsAndTextsContact() {
        ContactsActivity a = openContacts();
        ContactHolder li = row(a.mList.get(1), 1);
        // The call goes through RequestPermissionActivity with the permission name as an extra;
        // once the permission is granted, that screen starts ACTION_CALL and finishes.
        li.mBinding.call.performClick();
        Intent wrapper = shadowOf(a).getNextStartedActivity();
        assertEquals(RequestPermissionActivity.class.getName(), wrapper.getComponent().getClassName());
        assertEquals(Manifest.permission.CALL_PHONE, wrapper.getStringExtra("permission"));
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        RequestPermissionActivity permission = start(RequestPermissionActivity.class, wrapper);
        Intent dial = shadowOf(permission).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:15900000002", dial.getData().toString());
        assertTrue(permission.isFinishing());
        li.mBinding.chat.performClick();
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:15900000002", sms.getData().toString());
        // The message intent carries a single space as its body.
        assertEquals(" ", sms.getStringExtra("sms_body"));
        // refused permission: no call
        shadowOf(a.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        RequestPermissionActivity refused = start(RequestPermissionActivity.class, wrapper);
        // -1 is PackageManager.PERMISSION_DENIED.
        refused.onRequestPermissionsResult(0, new String[]{Manifest.permission.CALL_PHONE}, new int[]{-1});
        assertEquals("没有获得所需权限", ShadowToast.getTextOfLatestToast());
        // Drains every intent the refused screen started and checks that none of them is a call.
        for (Intent i; (i = shadowOf(refused).getNextStartedActivity()) != null; )
            assertFalse(Intent.ACTION_CALL.equals(i.getAction()));
    }

    @Test
    public void picksOneTeacher() {
        login(HEAD_TEACHER);
        // as the moral inspection screen opens it, with the typed name
        final ListActivity list = start(ListActivity.class, new Intent().putExtra("sid", "李"));
        waitFor(() -> list.mAdapter.getItemCount() == 4);
        // Tapping a row finishes the picker with RESULT_OK and the Contact under "contact".
        assertEquals("李", list.mBinding.searchAuto.getText().toString());
        ((ContactHolder) list.mBinding.recyclerView.findViewHolderForAdapterPosition(2)).itemView.performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("张伟", ((Contact) shadowOf(list).getResultIntent().getSerializableExtra("contact")).getName());
        // or from the dropdown
        final ListActivity other = start(ListActivity.class, new Intent());
        waitFor(() -> other.mAdapter.getItemCount() == 4);
        search(other.mBinding.searchAuto, "赵", 1);
        // The listener is invoked directly with position 0, the only match.
        other.mBinding.searchAuto.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("1004", ((Contact) shadowOf(other).getResultIntent().getSerializableExtra("contact")).getId());
    }

    private ListContactTypeActivity openPicker(List<Contact> contacts, List<ContactGroup> groups) {
        // The casts make putExtra use its Serializable overload; null lists mean nothing was
        // chosen before.
        Intent intent = new Intent().putExtra("data", (Serializable) contacts).putExtra("group", (Serializable) groups);
        final ListContactTypeActivity a = start(ListContactTypeActivity.class, intent);
        // Both tabs load their groups asynchronously.
        waitFor(() -> fragment(a, 0).mList != null && fragment(a, 1).mList != null);
        return a;
    }

    private static ListContactTypeFragment fragment(ListContactTypeActivity a, int tab) {
        return (ListContactTypeFragment) a.mList.get(tab);
    }

    /** Taps a group's tick box (whole group) in a tab. */
    private static void tickGroup(ListContactTypeActivity a, int tab, int group) {
        ContactExpandAdapter adapter = fragment(a, tab).mAdapter;
        ExpandableListView list = fragment(a, tab).mBinding.expandListView;
        // Clicks the checkbox of a view the adapter builds for the group, so the list need not be
        // laid out.
        adapter.getGroupView(group, false, null, list).findViewById(R.id.checkbox).performClick();
    }

    /** Taps one contact row of a group in a tab. */
    private static void tickContact(ListContactTypeActivity a, int tab, int group, int child) {
        ContactExpandAdapter adapter = fragment(a, tab).mAdapter;
        adapter.getChildView(group, child, false, null, fragment(a, tab).mBinding.expandListView).performClick();
    }

    /** Confirms the picker and returns what it hands back: "data [...] group [...]", names sorted. */
    private static String result(ListContactTypeActivity a) {
        // right confirms the choice; contacts come back under "data" and whole groups under
        // "group".
        a.right(null);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent data = shadowOf(a).getResultIntent();
        return "data " + sorted(data.getSerializableExtra("data")) + " group " + sorted(data.getSerializableExtra("group"));
    }

    @SuppressWarnings("unchecked")
    private static List<String> sorted(Object list) {
        List<String> out = new ArrayList<>();
        // Each element must be a Contact or a ContactGroup; anything else fails the cast.
        for (Object o : (List<Object>) list) out.add(o instanceof Contact ? ((Contact) o).getName() : ((ContactGroup) o).getName());
        Collections.sort(out);
        return out;
    }

    @Test
    public void picksTeachersByOrganisationOrPosition() {
        login(HEAD_TEACHER);
        ListContactTypeActivity a = openPicker(null, null);
        assertEquals("[教务处, 德育处, 校长室]", groupNames(fragment(a, 0).mList));
        assertEquals("[班主任, 德育主任, 副校长]", groupNames(fragment(a, 1).mList));
        // a whole organisation, and one of the two 班主任
        tickGroup(a, 0, 1);
        tickContact(a, 1, 0, 0);
        // The position tab's adapter reports a member of the organisation just ticked as chosen,
        // so ticks made in one tab show in the other.
        assertTrue(fragment(a, 1).mAdapter.contain(fragment(a, 0).mList.get(1).getTeacherList().get(0)));
        // 张伟 found by search in the position tab: his one-man group 副校长 is then complete
        ListContactTypeFragment positions = fragment(a, 1);
        search(positions.mBinding.searchAuto, "张", 1);
        positions.mBinding.searchAuto.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // One lone contact plus the two complete groups: members of a complete group are returned
        // as the group, not repeated under data.
        assertEquals("data [王芳] group [副校长, 德育处]", result(a));
    }

    @Test
    public void groupIsCompleteWhenAllItsMembersAreTicked() {
        login(HEAD_TEACHER);
        // a whole group ticked, one member taken out and put back
        ListContactTypeActivity a = openPicker(null, null);
        tickGroup(a, 0, 0);
        // Unticking and reticking member 1 restores the full group, so the result names the group
        // and no single contacts.
        tickContact(a, 0, 0, 1);
        tickContact(a, 0, 0, 1);
        assertEquals("data [] group [教务处]", result(a));
        // the same with the group chosen before (as the teaching screens hand it back in)
        List<ContactGroup> chosen = new ArrayList<>(fragment(a, 0).mList.subList(0, 1));
        ListContactTypeActivity b = openPicker(null, chosen);
        // Here member 0 is toggled off and on again within a group that was already chosen when
        // the picker opened.
        tickContact(b, 0, 0, 0);
        tickContact(b, 0, 0, 0);
        assertEquals("data [] group [教务处]", result(b));
    }

    private static String groupNames(List<ContactGroup> groups) {
        List<String> out = new ArrayList<>();
        for (ContactGroup g : groups) out.add(g.getName());
        return out.toString();
    }
}
