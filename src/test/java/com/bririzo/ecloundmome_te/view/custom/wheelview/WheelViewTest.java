/*
 * Drives a WheelView under Robolectric. The wheel helper lays one out at 480x500 with a
 * ListWheelAdapter of n items, and touch, drag and settle feed it synthetic MotionEvents at x 240,
 * then run the main looper for a second so scrolling can finish. itemHeight measures one adapter
 * row, so drag distances are given in whole items. The tests cover clamping and wrapping in
 * setCurrentItem and the moves made by drags and a tap.
 */
package com.bririzo.ecloundmome_te.view.custom.wheelview;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.bririzo.ecloundmome_te.view.custom.wheelview.adapters.ListWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    /**
     * setup takes the activity through create, start and resume before any view is built on it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** setCurrentItem keeps the index within the items: clamped at the ends, wrapped round when cyclic. */
    @Test
    public void currentItemStaysWithinTheItems() {
        WheelView wheel = wheel(5);
        wheel.setCurrentItem(3);
        assertEquals(3, wheel.getCurrentItem());
        wheel.setCurrentItem(-1);
        assertEquals(0, wheel.getCurrentItem());
        // 7 on five items is clamped to the last index, 4.
        wheel.setCurrentItem(7);
        assertEquals(4, wheel.getCurrentItem());
        wheel.setCyclic(true);
        wheel.setCurrentItem(7);
        // Cyclic, so 7 wraps to 7 mod 5 = 2, and -1 below wraps to 4.
        assertEquals(2, wheel.getCurrentItem());
        wheel.setCurrentItem(-1);
        assertEquals(4, wheel.getCurrentItem());
        // fewer items: the current one moves to the last there is
        wheel.setCyclic(false);
        // The current item was 4, but only indices 0 and 1 exist now.
        wheel.setViewAdapter(new ListWheelAdapter(activity, items(2)));
        assertEquals(1, wheel.getCurrentItem());
    }

    /** A drag moves item by item and stops at the ends unless cyclic; a tap names the item tapped. */
    @Test
    public void dragsAndTapsMoveTheCurrentItem() {
        WheelView wheel = wheel(3);
        int item = itemHeight();
        // Ten items upward on a three-item wheel stops at the last index, 2.
        drag(wheel, -10 * item);
        assertEquals(2, wheel.getCurrentItem());
        // One item downward goes from 2 back to 1.
        drag(wheel, item);
        assertEquals(1, wheel.getCurrentItem());
        wheel.setCyclic(true);
        wheel.setCurrentItem(2);
        // Cyclic, so one item upward from 2 wraps round to 0.
        drag(wheel, -item);
        assertEquals(0, wheel.getCurrentItem());

        // as on home: a tapped item scrolls to the centre
        final List<Integer> tapped = new ArrayList<>();
        wheel.addClickingListener((w, index) -> {
            tapped.add(index);
            w.setCurrentItem(index, true);
        });
        // One row above the centre; with current item 0 on a cyclic three-item wheel, the row
        // above is index 2.
        touch(wheel, MotionEvent.ACTION_DOWN, 250 - item);
        touch(wheel, MotionEvent.ACTION_UP, 250 - item);
        settle();
        assertEquals("[2]", tapped.toString());
        assertEquals(2, wheel.getCurrentItem());
    }

    private WheelView wheel(int count) {
        WheelView wheel = new WheelView(activity);
        wheel.setViewAdapter(new ListWheelAdapter(activity, items(count)));
        wheel.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        // Layout fixes the view's bounds, so y 250 is its vertical centre.
        wheel.layout(0, 0, 480, 500);
        return wheel;
    }

    private static List<String> items(int count) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < count; i++) items.add("班级" + i);
        return items;
    }

    /** The height of one item row. */
    private int itemHeight() {
        // Measured apart from the wheel: exact width 480 and unspecified height give the row's
        // natural height.
        View row = new ListWheelAdapter(activity, items(1)).getItem(0, null, new LinearLayout(activity));
        row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        return row.getMeasuredHeight();
    }

    /** Drags from the centre (y 250) by dy in small moves, lets go and lets it settle. */
    private static void drag(WheelView wheel, int dy) {
        touch(wheel, MotionEvent.ACTION_DOWN, 250);
        // Steps of at most 10 px, the last being the remainder, so moved lands exactly on dy; for
        // example, -25 goes -10, -20, -25.
        for (int moved = 0; moved != dy; ) {
            moved += Math.max(-10, Math.min(10, dy - moved));
            touch(wheel, MotionEvent.ACTION_MOVE, 250 + moved);
        }
        touch(wheel, MotionEvent.ACTION_UP, 250 + dy);
        settle();
    }

    private static void touch(WheelView wheel, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same; x 240 is the wheel's horizontal centre.
        MotionEvent event = MotionEvent.obtain(now, now, action, 240, y, 0);
        wheel.onTouchEvent(event);
        // The event goes back to MotionEvent's pool once handled.
        event.recycle();
    }

    private static void settle() {
        // Advances the main looper's clock a second, running the scroll steps posted for that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
