package com.bririzo.ecloundmome_te.view.ui.inspection;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.view.ui.base.BaseCameraActivity;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the inspection screens: the hub's tiles, the pickers and the photo picker. */
public abstract class InspectionTestCase extends AppTestCase {

    /** Logs in and opens the inspection hub as home's grid does. */
    protected InspectionActivity hub(String phone) {
        login(phone);
        return start(InspectionActivity.class);
    }

    /** Texts of the hub's tiles, in order. */
    protected static String tiles(InspectionActivity hub) {
        GridView grid = hub.findViewById(R.id.grid_view);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
            sb.append(i == 0 ? "" : ",").append(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.text)).getText());
        return sb.toString();
    }

    /** Taps the hub tile showing the text and returns the intent it starts. */
    protected static Intent tap(InspectionActivity hub, String text) {
        GridView grid = hub.findViewById(R.id.grid_view);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            if (text.contentEquals(((TextView) tile.findViewById(R.id.text)).getText())) tile.performClick();
        }
        return waitForStart(hub);
    }

    /** Opens the picker the caller asked for, taps the row showing the text, and hands the pick back. */
    protected static <T extends Activity> T pick(Activity caller, Intent request, Class<T> type, final String text) {
        final T picker = start(type, request);
        tapRow(picker, text);
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    /** Adds one photo through the photo popup's album choice, answered as ImageListActivity answers. */
    protected static String addPhoto(BaseCameraActivity form) throws Exception {
        form.addPhoto(null);
        form.fromSD(null);
        Intent request = waitForStart(form);
        assertEquals(9, request.getIntExtra("max", 0));
        File f = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(request, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("urls", new ArrayList<>(Arrays.asList(f.getPath()))));
        return f.getPath();
    }

    /** The first TextView under root whose text contains the text, or null. */
    protected static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** The EditText under root with this hint. */
    protected static EditText field(View root, String hint) {
        if (root instanceof EditText && hint.contentEquals(((EditText) root).getHint())) return (EditText) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText t = field(((ViewGroup) root).getChildAt(i), hint);
                if (t != null) return t;
            }
        return null;
    }

    /** The newest record of a stand-in table. */
    protected JsonObject last(String table) {
        List<JsonObject> rows = server.store().rows(table);
        return rows.get(rows.size() - 1);
    }

    /** Waits for a toast, returns its text and clears it so the next one can be awaited. */
    protected static String toast() {
        String text = waitForToast();
        ShadowToast.reset();
        return text;
    }

    /** Waits for the screen's list to show the text and taps that row. */
    protected static void tapRow(Activity screen, final String text) {
        final RecyclerView rows = screen.findViewById(R.id.recycler_view);
        waitFor(() -> find(rows, text) != null);
        View v = find(rows, text);
        while (v.getParent() != rows) v = (View) v.getParent();
        v.performClick();
    }
}
