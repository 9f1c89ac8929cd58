/*
 * Binds the activity_section_active_detail layout to a SectionActive model and four strings. Each
 * setter stores its value, sets a bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits. It derives more bits from the section's
 * state, owner and audit flags, then writes visibilities, step-flag drawables and text to the
 * views. The section, its summary, the titles and the content are passed on to the four included
 * bindings, whose pending bindings run at the end of each pass. Instances come from the static
 * inflate and bind methods, which require this layout's view tag.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DynamicUtil;

import com.bririzo.ecloundmome_te.R;

/**
 * Holds no observable fields, since the super call passes 0, so updates arrive only through the
 * five setters or invalidateAll.
 */
public class ActivitySectionActiveDetailBinding
    extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen binding slots, matching the 17 passed to mapBindings; each index below names a
        // slot in the bindings array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        // The view in slot 9 hosts three included layouts, bound into slots 12, 13 and 14 in that
        // order; defalut_title_textview appears twice, giving two separate bindings.
        sIncludes.setIncludes(9, 
            new String[] {"section_active_info", "defalut_title_textview", "defalut_title_textview"},
            new int[] {12, 13, 14},
            new int[] {com.bririzo.ecloundmome_te.R.layout.section_active_info, com.bririzo.ecloundmome_te.R.layout.defalut_title_textview, com.bririzo.ecloundmome_te.R.layout.defalut_title_textview});
        // The view in slot 1 hosts the default_title include, bound into slot 11.
        sIncludes.setIncludes(1, 
            new String[] {"default_title"},
            new int[] {11},
            new int[] {com.bririzo.ecloundmome_te.R.layout.default_title});
        // Views found by resource id rather than by binding tag: status_bar goes to slot 15 and
        // photo_grid_view to slot 16. Nothing is bound to them here; they are only exposed as
        // public fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.status_bar, 15);
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.photo_grid_view, 16);
    }
    // views
    public final com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView photoGridView;
    public final android.widget.ListView expandListView;
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    private final com.zhy.android.percent.support.PercentRelativeLayout mboundView1;
    /**
     * Header include; it receives only the title string.
     */
    private final com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding mboundView11;
    private final android.widget.TextView mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.ImageView mboundView4;
    private final android.widget.ImageView mboundView5;
    private final android.widget.ImageView mboundView6;
    private final android.widget.ImageView mboundView7;
    private final android.widget.TextView mboundView8;
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView9;
    /**
     * Receives the whole section object on each section or full rebind.
     */
    private final com.bririzo.ecloundmome_te.databinding.SectionActiveInfoBinding mboundView91;
    /**
     * Receives titleActive as its title and the section's activitySummary as its content.
     */
    private final com.bririzo.ecloundmome_te.databinding.DefalutTitleTextviewBinding mboundView92;
    /**
     * Receives titleAudit as its title and the content string as its content.
     */
    private final com.bririzo.ecloundmome_te.databinding.DefalutTitleTextviewBinding mboundView93;
    public final android.view.View statusBar;
    // variables
    private java.lang.String mTitleActive;
    private java.lang.String mTitle;
    private java.lang.String mTitleAudit;
    private java.lang.String mContent;
    /**
     * The only variable that drives the state-based images and visibilities. Null is accepted and
     * behaves as state 0, not audited, with null summary and status text.
     */
    private com.bririzo.ecloundmome_te.model.section.SectionActive mSection;

    public ActivitySectionActiveDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills the 17 slots from binding tags, the include table and
        // the id table; the casts below rely on each slot holding the declared type.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.expandListView = (android.widget.ListView) bindings[10];
        // Clears the binding tag now that the view is held in a field; the other tagged views get
        // the same treatment.
        this.expandListView.setTag(null);
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        this.mboundView1 = (com.zhy.android.percent.support.PercentRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding) bindings[11];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView91 = (com.bririzo.ecloundmome_te.databinding.SectionActiveInfoBinding) bindings[12];
        this.mboundView92 = (com.bririzo.ecloundmome_te.databinding.DefalutTitleTextviewBinding) bindings[13];
        this.mboundView93 = (com.bririzo.ecloundmome_te.databinding.DefalutTitleTextviewBinding) bindings[14];
        this.photoGridView = (com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView) bindings[16];
        this.statusBar = (android.view.View) bindings[15];
        // Marks root as belonging to this binding before the first rebind is scheduled.
        setRootTag(root);
        // Schedules the first full bind; without it the views keep their layout defaults until
        // some setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x20 bit alone makes every block in executeBindings
                // run, because each block tests a mask that includes 0x20 (0x28, 0x30, 0x24, 0x21,
                // 0x22).
                mDirtyFlags = 0x20L;
        }
        // Includes are invalidated too, so their own views are redrawn in the same pass.
        mboundView11.invalidateAll();
        mboundView91.invalidateAll();
        mboundView92.invalidateAll();
        mboundView93.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first; after that, any include with pending work also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView91.hasPendingBindings()) {
            return true;
        }
        if (mboundView92.hasPendingBindings()) {
            return true;
        }
        if (mboundView93.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller can tell the variable is not part of this
        // layout; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        switch(variableId) {
            case 74 :
                setTitleActive((java.lang.String) variable);
                break;
            case 73 :
                setTitle((java.lang.String) variable);
                break;
            case 75 :
                setTitleAudit((java.lang.String) variable);
                break;
            case 15 :
                setContent((java.lang.String) variable);
                break;
            case 59 :
                setSection((com.bririzo.ecloundmome_te.model.section.SectionActive) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Each setter stores the value, then ORs its bit under the lock. executeBindings swaps the
     * flags to zero under the same lock, so no bit is lost. requestRebind only schedules the pass.
     */
    public void setTitleActive(java.lang.String TitleActive) {
        this.mTitleActive = TitleActive;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public java.lang.String getTitleActive() {
        return mTitleActive;
    }
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return mTitle;
    }
    public void setTitleAudit(java.lang.String TitleAudit) {
        this.mTitleAudit = TitleAudit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public java.lang.String getTitleAudit() {
        return mTitleAudit;
    }
    public void setContent(java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public java.lang.String getContent() {
        return mContent;
    }
    /**
     * Bit 0x8 reruns all section-derived logic. Changes made inside the same SectionActive object
     * are not observed, so after changing it, call setSection again or invalidateAll.
     */
    public void setSection(com.bririzo.ecloundmome_te.model.section.SectionActive Section) {
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    public com.bririzo.ecloundmome_te.model.section.SectionActive getSection() {
        return mSection;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the shared flags in one locked step; a setter called during
        // the pass sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mSectionActivitySummary = null;
        java.lang.String contentValue = mContent;
        android.graphics.drawable.Drawable mboundView5Drawable = null;
        int expandListViewVisibility = 0;
        android.graphics.drawable.Drawable stateAbove1Drawable = null;
        boolean notOwner = false;
        android.graphics.drawable.Drawable mboundView4Drawable = null;
        android.graphics.drawable.Drawable mboundView7Drawable = null;
        java.lang.String titleAuditTitleMy = mTitleAudit;
        boolean mIsOwner = false;
        java.lang.String titleActiveTitleMy = mTitleActive;
        int mSectionCurrentState = 0;
        boolean mSectionCurrentState5 = false;
        boolean mSectionCurrentState1 = false;
        boolean mSectionCurrentState2 = false;
        boolean mSectionCurrentState3 = false;
        boolean mSectionCurrentState4 = false;
        java.lang.String mSectionCurrentString = null;
        boolean mIsAudit = false;
        com.bririzo.ecloundmome_te.model.section.SectionActive section = mSection;
        int mboundView3Visibility = 0;
        android.graphics.drawable.Drawable stateBelow3OrIs5Drawable = null;
        android.graphics.drawable.Drawable mboundView6Drawable = null;
        java.lang.String titleTitleMy = mTitle;
        android.graphics.drawable.Drawable stateIs5Drawable = null;
        boolean stateBelow2 = false;
        boolean stateBelow3 = false;
        int mboundView2Visibility = 0;
        android.graphics.drawable.Drawable stateBelow2OrIs5Drawable = null;

        // Runs on a section change or a full invalidate; with a null section the locals keep their
        // defaults.
        if ((dirtyFlags & 0x28L) != 0) {
                if (section != null) {
                    // read section.activitySummary
                    mSectionActivitySummary = section.getActivitySummary();
                    // read section.currentState
                    mSectionCurrentState = section.getCurrentState();
                    // read section.currentString
                    mSectionCurrentString = section.getCurrentString();
                    // read section.isAudit
                    mIsAudit = section.isAudit();
                }
        // Bits above 0x20 exist only within this pass and record which branch each condition took,
        // so later blocks compute only what they need: 0x200000 when audited, else 0x100000.
        if((dirtyFlags & 0x28L) != 0) {
            if(mIsAudit) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }

                mSectionCurrentState1 = (mSectionCurrentState) == (1);
                mSectionCurrentState2 = (mSectionCurrentState) == (2);
                mSectionCurrentState3 = (mSectionCurrentState) == (3);
                mSectionCurrentState4 = (mSectionCurrentState) == (4);
        // State 1 sets 0x20000; any other state sets 0x10000, which gates the state > 1 drawable.
        if((dirtyFlags & 0x28L) != 0) {
            if(mSectionCurrentState1) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        // State 2 sets 0x200 and 0x8000; any other state sets 0x100, which gates the state < 2
        // test, and 0x4000.
        if((dirtyFlags & 0x28L) != 0) {
            if(mSectionCurrentState2) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
            }
        }
        if((dirtyFlags & 0x28L) != 0) {
            if(mSectionCurrentState3) {
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x10000000L;
            }
        }
        // State 4 sets 0x800 and 0x80000; any other state sets 0x400 and 0x40000, which gates the
        // state == 5 drawable.
        if((dirtyFlags & 0x28L) != 0) {
            if(mSectionCurrentState4) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x40000L;
            }
        }

                // read section.currentState == 4 ? View.VISIBLE : View.GONE
                expandListViewVisibility = ((mSectionCurrentState4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // isOwner is read only when the section is audited (0x200000) or the state is 2 (0x8000),
        // the two cases whose results use it.
        if ((dirtyFlags & 0x208000L) != 0) {
                if (section != null) {
                    // read section.isOwner
                    mIsOwner = section.isOwner();
                }
            if ((dirtyFlags & 0x200000L) != 0) {
                notOwner = !mIsOwner;
            }
        }
        // Reached only when the state is not 4. Example: state 5 gives flag_no_pass, while state 3
        // gives flag_nodo.
        if ((dirtyFlags & 0x40000L) != 0) {
                // read section.currentState == 5
                mSectionCurrentState5 = (mSectionCurrentState) == (5);
        if((dirtyFlags & 0x40000L) != 0) {
            if(mSectionCurrentState5) {
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
        }
                // read section.currentState == 5 ? flag_no_pass : flag_nodo
                stateIs5Drawable = ((mSectionCurrentState5) ? (DynamicUtil.getDrawableFromResource(getRoot(),R.drawable.flag_no_pass)) : (DynamicUtil.getDrawableFromResource(getRoot(),R.drawable.flag_nodo)));
        }
        // Reached only when the state is not 2.
        if ((dirtyFlags & 0x100L) != 0) {
                // read section.currentState < 2
                stateBelow2 = (mSectionCurrentState) < (2);
        if((dirtyFlags & 0x100L) != 0) {
            if(stateBelow2) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
        }
        }
        // Reached only when the state is not 1. Example: state 3 gives flag_pass, while state 0
        // gives flag_nodo.
        if ((dirtyFlags & 0x10000L) != 0) {
                // read section.currentState > 1
                boolean stateAbove1 = (mSectionCurrentState) > (1);
        if((dirtyFlags & 0x10000L) != 0) {
            if(stateAbove1) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
                // read section.currentState > 1 ? flag_pass : flag_nodo
                stateAbove1Drawable = ((stateAbove1) ? (DynamicUtil.getDrawableFromResource(getRoot(),R.drawable.flag_pass)) : (DynamicUtil.getDrawableFromResource(getRoot(),R.drawable.flag_nodo)));
        }
        // Reached only when the state is not 3.
        if ((dirtyFlags & 0x10000000L) != 0) {
                // read section.currentState < 3
                stateBelow3 = (mSectionCurrentState) < (3);
        if((dirtyFlags & 0x10000000L) != 0) {
            if(stateBelow3) {
                    dirtyFlags |= 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x100000000L;
            }
        }
        }
        // Two conditions decide visibilities. An audited section owned by someone else hides
        // mboundView3, and a state-2 section owned by the user shows mboundView2.
        if ((dirtyFlags & 0x28L) != 0) {
                // read section.currentState == 2 && section.isOwner
                boolean ownerAtState2 = ((mSectionCurrentState2) ? (mIsOwner) : (false));
                // read section.currentState == 1 ? flag_wait : section.currentState > 1 ? flag_pass : flag_nodo
                mboundView4Drawable = ((mSectionCurrentState1) ? (DynamicUtil.getDrawableFromResource(getRoot(),R.drawable.flag_wait)) : (stateAbove1Drawable));
                // read section.currentState == 4 ? flag_pass : section.currentState == 5 ? flag_no_pass : flag_nodo
                mboundView7Drawable = ((mSectionCurrentState4) ? (DynamicUtil.getDrawableFromResource(getRoot(),R.drawable.flag_pass)) : (stateIs5Drawable));
                // read section.isAudit && !section.isOwner
                boolean auditedByOther = ((mIsAudit) ? (notOwner) : (false));
        if((dirtyFlags & 0x28L) != 0) {
            if(ownerAtState2) {
                    dirtyFlags |= 0x800000000L;
            }
            else {
                    dirtyFlags |= 0x400000000L;
            }
        }
        if((dirtyFlags & 0x28L) != 0) {
            if(auditedByOther) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
        }
                // mboundView2 is GONE unless ownerAtState2 holds; mboundView3 is VISIBLE unless
                // auditedByOther holds.
                mboundView2Visibility = ((ownerAtState2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView3Visibility = ((auditedByOther) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x400000 (state not below 2) and 0x100000000 (state not below 3) both need the state ==
        // 5 test for the combined conditions below.
        if ((dirtyFlags & 0x100400000L) != 0) {
                // read section.currentState == 5
                mSectionCurrentState5 = (mSectionCurrentState) == (5);
        if((dirtyFlags & 0x40000L) != 0) {
            if(mSectionCurrentState5) {
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
        }
        }
        // Example: state 0 or 5 gives flag_nodo, while state 3 or 4 gives flag_pass.
        if ((dirtyFlags & 0x100L) != 0) {
                // read section.currentState < 2 || section.currentState == 5
                boolean stateBelow2OrIs5 = (stateBelow2) || (mSectionCurrentState5);
        if((dirtyFlags & 0x100L) != 0) {
            if(stateBelow2OrIs5) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
                // read section.currentState < 2 || section.currentState == 5 ? flag_nodo : flag_pass
                stateBelow2OrIs5Drawable = ((stateBelow2OrIs5) ? (DynamicUtil.getDrawableFromResource(getRoot(),R.drawable.flag_nodo)) : (DynamicUtil.getDrawableFromResource(getRoot(),R.drawable.flag_pass)));
        }
        // Example: state 1 or 5 gives flag_nodo, while state 4 gives flag_pass.
        if ((dirtyFlags & 0x10000000L) != 0) {
                // read section.currentState < 3 || section.currentState == 5
                boolean stateBelow3OrIs5 = (stateBelow3) || (mSectionCurrentState5);
        if((dirtyFlags & 0x10000000L) != 0) {
            if(stateBelow3OrIs5) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
        }
                // read section.currentState < 3 || section.currentState == 5 ? flag_nodo : flag_pass
                stateBelow3OrIs5Drawable = ((stateBelow3OrIs5) ? (DynamicUtil.getDrawableFromResource(getRoot(),R.drawable.flag_nodo)) : (DynamicUtil.getDrawableFromResource(getRoot(),R.drawable.flag_pass)));
        }
        // Each step image shows flag_wait when the state equals its own step. For state 3,
        // mboundView4 to mboundView7 get flag_pass, flag_pass, flag_wait and flag_nodo. For state
        // 5 they get flag_pass, flag_nodo, flag_nodo and flag_no_pass.
        if ((dirtyFlags & 0x28L) != 0) {
                // read section.currentState == 2 ? flag_wait : section.currentState < 2 || section.currentState == 5 ? flag_nodo : flag_pass
                mboundView5Drawable = ((mSectionCurrentState2) ? (DynamicUtil.getDrawableFromResource(getRoot(),R.drawable.flag_wait)) : (stateBelow2OrIs5Drawable));
                // read section.currentState == 3 ? flag_wait : section.currentState < 3 || section.currentState == 5 ? flag_nodo : flag_pass
                mboundView6Drawable = ((mSectionCurrentState3) ? (DynamicUtil.getDrawableFromResource(getRoot(),R.drawable.flag_wait)) : (stateBelow3OrIs5Drawable));
        }
        // All section-derived values are written together; expandListView is VISIBLE only for
        // state 4, and mboundView8 shows the section's current state text.
        if ((dirtyFlags & 0x28L) != 0) {
            this.expandListView.setVisibility(expandListViewVisibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mboundView4Drawable);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, mboundView5Drawable);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, mboundView6Drawable);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, mboundView7Drawable);
            this.mboundView8.setText(mSectionCurrentString);
            this.mboundView91.setSection(section);
            this.mboundView92.setContent(mSectionActivitySummary);
        }
        // Each string is pushed to its include only when its own bit or the full-invalidate bit
        // 0x20 is set.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView11.setTitle(titleTitleMy);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView92.setTitle(titleActiveTitleMy);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView93.setContent(contentValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView93.setTitle(titleAuditTitleMy);
        }
        // Runs the includes' bindings now, so their views match this pass instead of waiting for
        // their own scheduled rebind.
        mboundView11.executePendingBindings();
        mboundView91.executePendingBindings();
        mboundView92.executePendingBindings();
        mboundView93.executePendingBindings();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): titleAudit
        flag 2 (0x4L): titleActive
        flag 3 (0x8L): section
        flag 4 (0x10L): title
        flag 5 (0x20L): null
    flag mapping end*/

    public static ActivitySectionActiveDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySectionActiveDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Returns the binding DataBindingUtil creates for the activity_section_active_detail
        // layout, attached to root only when attachToRoot is true.
        return (ActivitySectionActiveDetailBinding) android.databinding.DataBindingUtil.inflate(inflater, com.bririzo.ecloundmome_te.R.layout.activity_section_active_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivitySectionActiveDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySectionActiveDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then builds the binding through bind,
        // which checks the root tag.
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.activity_section_active_detail, null, false), bindingComponent);
    }
    public static ActivitySectionActiveDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySectionActiveDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag string is accepted; any other view, including one
        // with a null tag, throws RuntimeException.
        if (!"layout/activity_section_active_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySectionActiveDetailBinding(bindingComponent, view);
    }
}
