/*
 * Runs the image picker against an in-memory media store. Media is a ContentProvider registered
 * for MediaStore.AUTHORITY: image writes a small real file and inserts its path and modified time,
 * and queries return the rows newest first. The test starts ImageListActivity with one image
 * already chosen plus a null entry and a max of 2. It then selects and drops images across two
 * folders, opens the big viewer and checks the paths returned in "urls".
 */
package com.obletra.imageselect.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.obletra.imageselect.R;
import com.obletra.imageselect.listener.RecyclerItemClickListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


public class ImageListActivityTest extends AppTestCase {

    /** The device's media store as ImageScans reads it: the rows inserted through the ContentResolver, newest first. */
    public static class Media extends ContentProvider {
        /**
         * Both insert and query use this list; nothing ever removes rows, and delete and update
         * change nothing.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The returned uri ends in the 1-based row count, so the third insert ends in "/3".
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            List<ContentValues> sorted = new ArrayList<>(rows);
            // Rows are sorted by DATE_MODIFIED, largest first: with times 1000, 2000 and 3000, b
            // comes first, then the screenshot, then a.
            Collections.sort(sorted, (a, b) -> Long.compare(b.getAsLong(MediaStore.Images.Media.DATE_MODIFIED),
                    a.getAsLong(MediaStore.Images.Media.DATE_MODIFIED)));
            // The cursor's columns follow the caller's projection, and a column a row lacks is
            // filled with null by ContentValues.get.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : sorted) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Folders of the device's images, picks up to "max" (keeping those handed in), "urls" back; a tap shows one big. */
    @Test
    public void picksPhotosAcrossFoldersAndShowsOneBig() throws IOException {
        // Registering Media under the media store authority sends the picker's MediaStore queries
        // to it.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // Granting the read permission up front lets the picker's permission check pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // These times make b the newest, then the shot, then a; the Camera folder holds a and b.
        String a = image("DCIM/Camera/a.jpg", 1000), shot = image("Pictures/Screenshots/s.png", 2000),
                b = image("DCIM/Camera/b.jpg", 3000);
        // the caller's list ends with its "add" placeholder
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageListActivity.class)
                .putExtra("data", new ArrayList<>(Arrays.asList(shot, null))).putExtra("max", 2);
        ImageListActivity activity = start(ImageListActivity.class, intent);
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // The grid has no adapter until the scan finishes, so the test waits for it.
        waitFor(() -> grid.getAdapter() != null);
        // the folder with the newest image first, newest first inside
        List<String> shown = texts(activity);
        // Camera opens first because it holds the newest image, and it shows a count of 2; the
        // handed-in shot counts as chosen but the null entry does not, which gives 1/2.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Camera", activity.getString(R.string.num_m, 2), "完成(1/2)")));

        // Without measure and layout the RecyclerView has no child rows; child 0 is b, and
        // choosing it reaches 2/2.
        layout(grid).getChildAt(0).findViewById(R.id.id_item_select).performClick();
        assertTrue(texts(activity).contains("完成(2/2)"));
        // Child 1 is a; a third pick over the max of 2 shows the toast, and the count stays at
        // 2/2.
        grid.getChildAt(1).findViewById(R.id.id_item_select).performClick();
        assertEquals("最多只能选择2张图片哦,亲", ShadowToast.getTextOfLatestToast());

        // the other folder keeps the choice; dropping the shot there frees a place
        pickFolder(activity, 1);
        assertTrue(texts(activity).contains("Screenshots"));
        // Dropping the shot there brings the count down to 1/2.
        layout(grid).getChildAt(0).findViewById(R.id.id_item_select).performClick();
        assertTrue(texts(activity).contains("完成(1/2)"));
        pickFolder(activity, 0);
        // Back in Camera, child 1 (a) can now be chosen, reaching 2/2 with a and b.
        layout(grid).getChildAt(1).findViewById(R.id.id_item_select).performClick();
        assertTrue(texts(activity).contains("完成(2/2)"));

        // Tapping the image itself, not its select box, opens the big viewer, which shows 2/2 for
        // the second of two images.
        grid.getChildAt(1).performClick();
        Intent big = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowBigImageActivity.class.getName(), big.getComponent().getClassName());
        ShowBigImageActivity viewer = start(ShowBigImageActivity.class, big);
        assertTrue(texts(viewer).contains("2/2"));

        activity.right(null);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result lists a before b, although b was picked first, so the paths come back in a
        // different order from the picks.
        assertEquals(Arrays.asList(a, b), shadowOf(activity).getResultIntent().getStringArrayListExtra("urls"));
    }

    /** Writes an image file and records it in the media store as the camera would. */
    private static String image(String path, long modified) throws IOException {
        // The folder shown in the picker (Camera, Screenshots) comes from the file's parent
        // directory, so parent folders are created first.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        // A 4x4 image makes the file a real picture; the format follows the extension.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), path.endsWith(".png") ? "png" : "jpg", file);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.DATE_MODIFIED, modified);
        // Inserting through the resolver lands in Media.insert, which the picker's later query
        // reads.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getAbsolutePath();
    }

    /**
     * Opens the folder popup through chooseDir and switches folder by calling the adapter's
     * private mListener for the given position.
     */
    private static void pickFolder(ImageListActivity activity, int position) {
        activity.chooseDir(activity.findViewById(R.id.id_choose_dir));
        // Robolectric keeps the latest PopupWindow shown, and its content view is the folder list.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // the folder rows decode their cover with ImageDecoder, which Robolectric's legacy graphics can't do
        // from a file: tap through the listener the rows are given
        RecyclerView.Adapter dirs = ((RecyclerView) popup.getContentView()).getAdapter();
        ((RecyclerItemClickListener) ReflectionHelpers.getField(dirs, "mListener")).onItemClick(position);
    }

    /**
     * Fixed 1080x1920 EXACTLY specs give the RecyclerView a size so it creates its child rows; the
     * same view is returned so calls can chain.
     */
    private static RecyclerView layout(RecyclerView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The texts shown, after the bindings ran. */
    private static List<String> texts(Activity activity) {
        // Idles the looper for 100 ms so posted binding updates run before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /**
     * Collects texts depth-first; a TextView's children are not visited, and views that are
     * neither TextView nor ViewGroup add nothing.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
