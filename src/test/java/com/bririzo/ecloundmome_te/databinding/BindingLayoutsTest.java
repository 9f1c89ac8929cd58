/*
 * Walks every layout id in R.layout by reflection and derives a binding class name from each. For
 * each layout whose binding class exists, it inflates the layout with DataBindingUtil.inflate and
 * binds a plainly inflated copy with DataBindingUtil.bind, checking that both give that class. A
 * bare Activity themed with AppTheme supplies the inflater, so theme attributes in the layouts
 * resolve. The final count fixes the number of bound layouts at 120.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bririzo.ecloundmome_te.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Searched in this order; the first package holding the class wins.
     */
    private static final String[] PACKAGES = {"com.bririzo.ecloundmome_te.databinding.",
            "com.obletra.imageselect.databinding.", "com.obletra.recyclercalendar.databinding."};

    /**
     * Every layout that has a binding class comes back as that class from DataBindingUtil, by its id
     * (inflate) and by its root tag (bind); a wrong tag, id or view type makes the binding throw.
     */
    @Test
    public void everyBoundLayoutInflatesToItsBindingClass() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Used only as the parent for layout params; attachToRoot is false, so nothing is added to
        // it.
        FrameLayout parent = new FrameLayout(activity);
        List<String> bound = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            Class<?> type = bindingClass(field.getName());
            if (type == null) continue;
            int id = field.getInt(null);
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                assertNotNull(field.getName(), binding);
                assertEquals(field.getName(), type, binding.getClass());
                assertEquals(field.getName(), type, DataBindingUtil.bind(inflater.inflate(id, parent, false)).getClass());
            } catch (RuntimeException e) {
                // Wrapped so the report names the layout that failed.
                throw new AssertionError(field.getName(), e);
            }
            bound.add(field.getName());
        }
        // the cases of DataBinderMapper
        assertEquals(bound.toString(), 120, bound.size());
    }

    /**
     * Turns snake_case into PascalCase plus "Binding", so "activity_main" becomes
     * ActivityMainBinding. Empty parts from doubled underscores are skipped, and the method
     * returns null when no package has the class.
     */
    private static Class<?> bindingClass(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        for (String p : PACKAGES) {
            try {
                return Class.forName(p + name + "Binding");
            } catch (ClassNotFoundException e) {
                // not in this package
            }
        }
        return null;
    }
}
