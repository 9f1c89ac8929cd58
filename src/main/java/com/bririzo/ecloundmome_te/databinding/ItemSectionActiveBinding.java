/*
 * Binds one teaching-activity row from a SectionActive object and a separately supplied time
 * String. The object fills three TextViews through getTheme, getCurrentString and getUserName, and
 * the time fills a fourth, so the caller formats the time, not this binding. Setters store the
 * value, mark a dirty bit and request a rebind. executeBindings calls the section's getters only
 * when the section bit or the full-refresh bit is set.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.section.SectionActive;

/**
 * Binds a teaching-activity row: theme, state text and organiser of the activity, and the
 * formatted time.
 */
public class ItemSectionActiveBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is mapped by id, so all five views are found through their layout tags.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    // variables
    private SectionActive mSection;
    private String mTime;
    /**
     * Dirty bits: 0x1 section, 0x2 time, 0x4 everything.
     */
    private long mDirtyFlags = -1L;

    public ItemSectionActiveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes all four texts even before setSection
        // or setTime is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // For either known id, a value of the wrong type makes the cast throw ClassCastException;
        // other ids return false.
        switch(variableId) {
            case 59 :
                setSection((SectionActive) variable);
                break;
            case 71 :
                setTime((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSection(SectionActive Section) {
        // Only the reference is stored, and onFieldChange always returns false. Later changes seen
        // through the same object's getters therefore show only after setSection or invalidateAll
        // marks it dirty again.
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public SectionActive getSection() {
        return mSection;
    }
    public void setTime(String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public String getTime() {
        return mTime;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step leaves any bit set during this pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SectionActive section = mSection;
        String time = mTime;
        // These start as null, so a null section clears the three texts instead of keeping their
        // previous values.
        String sectionTheme = null;
        String sectionCurrentString = null;
        String sectionUserName = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setSection(null) gives flags 0x1, so the getters are skipped and
            // mboundView1 to mboundView3 are set to null. mboundView4 keeps its time because 0x1 &
            // 0x6 is zero.
            if (section != null) {
                // read section.theme
                sectionTheme = section.getTheme();
                // read section.currentString
                sectionCurrentString = section.getCurrentString();
                // read section.userName
                sectionUserName = section.getUserName();
            }
        }
        // Uses the same 0x5 mask as the read above, so the three values are written only in a pass
        // that also read them.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setText(sectionTheme);
            this.mboundView2.setText(sectionCurrentString);
            this.mboundView3.setText(sectionUserName);
        }
        // 0x6 selects the time bit or the full-refresh bit; setTime alone leaves the section's
        // three views untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView4.setText(time);
        }
    }

    public static ItemSectionActiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSectionActiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSectionActiveBinding>inflate(inflater, R.layout.item_section_active, root, attachToRoot, bindingComponent);
    }
    public static ItemSectionActiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSectionActiveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_section_active, null, false), bindingComponent);
    }
    public static ItemSectionActiveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSectionActiveBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view whose tag does not name item_section_active.
        if (!"layout/item_section_active_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSectionActiveBinding(bindingComponent, view);
    }
}
