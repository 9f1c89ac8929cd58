/*
 * Checks two-way text binding through Converters.bindTextView. The test uses the first EditText of
 * LoginActivity, which is bound to its phone BindString. Setting the field shows in the view once
 * the main looper runs, and typing writes straight back. Rebinding the view to another BindString
 * moves both directions to the new one and leaves the old one untouched. Observers are called only
 * when set changes the value.
 */
package com.obletra.bind;

import android.databinding.Observable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bririzo.ecloundmome_te.view.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    /** A bound field shows its BindString and writes typing back; a view follows only the value bound last. */
    @Test
    public void textViewAndBindStringStayInStep() {
        // This class is not an AppTestCase, so the activity is built directly and setup brings it
        // to resumed.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = firstEditText(activity.getWindow().getDecorView());
        activity.phone.set("13800000001");
        // The test idles the main looper so pending binding work runs before the text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("13800000001", phone.getText().toString());
        phone.setText("139");
        assertEquals("139", activity.phone.get());

        BindString other = new BindString();
        other.set("x");
        // Rebinding shows the new value at once; after that, typing reaches only the new
        // BindString, and the phone field keeps "139".
        Converters.bindTextView(phone, other);
        assertEquals("x", phone.getText().toString());
        phone.setText("y");
        assertEquals("y", other.get());
        assertEquals("139", activity.phone.get());
        // A fresh BindString with no value makes the view show "".
        Converters.bindTextView(phone, new BindString());
        assertEquals("", phone.getText().toString());

        // observers hear of a change only
        final int[] changes = new int[1];
        other.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changes[0]++;
            }
        });
        // other already holds "y" from the typing above, so setting "y" fires nothing, while
        // set(null) is a change and fires exactly once.
        other.set("y");
        assertEquals(0, changes[0]);
        other.set(null);
        assertEquals(1, changes[0]);
    }

    /**
     * Searches depth-first in child order and returns the first EditText found, or null when the
     * tree has none.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
