/*
 * Binds one SectionActive model to the section_active_info layout. The constructor finds eleven
 * views. setSection stores the model and marks it dirty. On the next rebind, executeBindings
 * copies the model's text into nine TextViews. The lock-guarded bit mask mDirtyFlags links these
 * steps: bit 0x1 means the section changed and bit 0x2 means a full redraw. The static inflate and
 * bind methods are the way in, and bind refuses any view whose tag is not this layout's.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.section.SectionActive;

public class SectionActiveInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Registers the grid view's resource id at index 10, so mapBindings puts that view in slot 10
     * of the array it returns.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.teacher_grid_view, 10);
    }
    // views
    /*package*/ final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    /*package*/ final android.widget.TextView mboundView1;
    /*package*/ final android.widget.TextView mboundView2;
    /*package*/ final android.widget.TextView mboundView3;
    /*package*/ final android.widget.TextView mboundView4;
    /*package*/ final android.widget.TextView mboundView5;
    /*package*/ final android.widget.TextView mboundView6;
    /*package*/ final android.widget.TextView mboundView7;
    /*package*/ final android.widget.TextView mboundView8;
    /*package*/ final android.widget.TextView mboundView9;
    public final com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView teacherGridView;
    // variables
    private SectionActive mSection;

    public SectionActiveInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root's view tree and fills an 11-slot array. Slots 0 to 9 hold the
        // views that carry binding expressions, and slot 10 holds the grid view named in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The tag was only needed by mapBindings to find this view, so it is cleared once the view
        // is stored.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.teacherGridView = (com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView) bindings[10];
        // Stores this binding on the root view so it can later be fetched from the view itself.
        setRootTag(root);
        // Schedules a first full bind so the text views are filled even if setSection is never
        // called; with no section, each one gets null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced. executeBindings
                // tests 0x1 and 0x2 together through the 0x3 mask, so the result is the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, whether setSection or invalidateAll set it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 59 is accepted, and it is routed to setSection. The cast throws
            // ClassCastException for an object that is not a SectionActive, and any other id
            // returns false.
            case 59 :
                setSection((SectionActive) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the model and sets bit 0x1 so the next executeBindings re-reads every getter. The
     * views do not change until that scheduled rebind runs.
     */
    public void setSection(SectionActive Section) {
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public SectionActive getSection() {
        return mSection;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero local field ids, so nothing is observed here. Later
        // changes inside the same SectionActive stay off screen until setSection or invalidateAll
        // is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setSection call made during
        // binding sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sectionStartTimeText = null;
        java.lang.String sectionUserName = null;
        java.lang.String sectionEndTimeText = null;
        com.bririzo.ecloundmome_te.model.section.SectionActive section = mSection;
        java.lang.String sectionTheme = null;
        boolean sectionAudit = false;
        java.lang.String sectionUseRoomText = null;
        java.lang.String sectionUseCarText = null;
        java.lang.String sectionCurrentString = null;
        java.lang.String sectionAuditPersonName = null;
        java.lang.String sectionAddress = null;
        java.lang.String sectionCarText = null;
        java.lang.String sectionAuditSectionUseRoomTextSectionRoomText = null;
        java.lang.String sectionAuditSectionUseCarTextSectionCarText = null;
        java.lang.String sectionRoomText = null;

        // Mask 0x3 covers both a changed section and a full invalidation; either one re-reads
        // every getter.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null section, every string stays null and sectionAudit stays false, so
                // the non-audit branch is taken below.
                if (section != null) {
                    // read section.startTimeText
                    sectionStartTimeText = section.getStartTimeText();
                    // read section.userName
                    sectionUserName = section.getUserName();
                    // read section.endTimeText
                    sectionEndTimeText = section.getEndTimeText();
                    // read section.theme
                    sectionTheme = section.getTheme();
                    // read section.audit
                    sectionAudit = section.isAudit();
                    // read section.currentString
                    sectionCurrentString = section.getCurrentString();
                    // read section.auditPersonName
                    sectionAuditPersonName = section.getAuditPersonName();
                    // read section.address
                    sectionAddress = section.getAddress();
                }
            // Extra bits are added to the local copy only, to record which branch each ternary
            // needs. Audited sets 0x8 (useRoomText) and 0x20 (useCarText); otherwise 0x4
            // (roomText) and 0x10 (carText) are set.
            if((dirtyFlags & 0x3L) != 0) {
                if(sectionAudit) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
        }

            // Only the getters for the chosen branch run. For example, an audited section gives
            // flags 0x1|0x8|0x20, so getCarText and getRoomText are never called.
            if ((dirtyFlags & 0x10L) != 0) {
                    if (section != null) {
                        // read section.carText
                        sectionCarText = section.getCarText();
                    }
            }
            if ((dirtyFlags & 0x4L) != 0) {
                    if (section != null) {
                        // read section.roomText
                        sectionRoomText = section.getRoomText();
                    }
            }
            if ((dirtyFlags & 0x8L) != 0) {
                    if (section != null) {
                        // read section.useRoomText
                        sectionUseRoomText = section.getUseRoomText();
                    }
            }
            if ((dirtyFlags & 0x20L) != 0) {
                    if (section != null) {
                        // read section.useCarText
                        sectionUseCarText = section.getUseCarText();
                    }
            }

        // The shown texts are picked here: audit true gives useCarText and useRoomText, and false
        // gives carText and roomText.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (section.audit) ? (section.useRoomText) : (section.roomText)
                sectionAuditSectionUseRoomTextSectionRoomText = ((sectionAudit) ? (sectionUseRoomText) : (sectionRoomText));
                // read (section.audit) ? (section.useCarText) : (section.carText)
                sectionAuditSectionUseCarTextSectionCarText = ((sectionAudit) ? (sectionUseCarText) : (sectionCarText));
        }
        // Views are written only when bit 0x1 or 0x2 was set; a rebind with no dirty bits leaves
        // the text as it was.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setText(sectionStartTimeText);
            this.mboundView2.setText(sectionEndTimeText);
            this.mboundView3.setText(sectionTheme);
            this.mboundView4.setText(sectionAddress);
            this.mboundView5.setText(sectionUserName);
            this.mboundView6.setText(sectionAuditPersonName);
            // View 7 gets the chosen car text and view 8 the chosen room text.
            this.mboundView7.setText(sectionAuditSectionUseCarTextSectionCarText);
            this.mboundView8.setText(sectionAuditSectionUseRoomTextSectionRoomText);
            this.mboundView9.setText(sectionCurrentString);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default binding component; the overloads below all end in DataBindingUtil or bind.
     */
    public static SectionActiveInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SectionActiveInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only if attachToRoot is
        // true, and returns the binding.
        return DataBindingUtil.<SectionActiveInfoBinding>inflate(inflater, R.layout.section_active_info, root, attachToRoot, bindingComponent);
    }

    public static SectionActiveInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SectionActiveInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view comes back detached and its root layout parameters
        // are not resolved against any container.
        return bind(inflater.inflate(R.layout.section_active_info, null, false), bindingComponent);
    }

    public static SectionActiveInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SectionActiveInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/section_active_info_0". A view from another layout,
        // or one with a null tag, fails the equals check and throws RuntimeException.
        if (!"layout/section_active_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SectionActiveInfoBinding(bindingComponent, view);
    }
}
