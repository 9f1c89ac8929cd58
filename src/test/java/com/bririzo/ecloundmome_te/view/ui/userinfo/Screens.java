package com.bririzo.ecloundmome_te.view.ui.userinfo;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What a screen shows, for the account and personal-centre tests. */
public final class Screens {

    private Screens() {
    }

    /** The views of this type under root, in layout order. */
    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        return out;
    }

    /** Scrolls a list to a row and taps it once it is laid out. */
    public static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        for (int i = 0; i < 50 && list.findViewHolderForAdapterPosition(position) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The visible texts under root, one per line. */
    public static String text(View root) {
        StringBuilder b = new StringBuilder();
        for (TextView t : all(root, TextView.class)) b.append(t.getText()).append('\n');
        return b.toString();
    }
}
