/*
 * Binds the comment-on-section-activity layout to three variables: an activity title string, a
 * SectionActive model and a page title. It passes them on to three included child bindings. Each
 * setter stores its value, ORs one bit into mDirtyFlags and asks for a rebind. executeBindings
 * later copies and clears that mask under the lock, updates only the children whose bits are set,
 * then flushes each child's own pending work. invalidateAll sets a separate bit, 0x8, which every
 * mask tests, so the next pass rewrites everything. Instances come from the static inflate and
 * bind helpers, which first check the root view's layout tag.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.view.View;

public class ActivityCommentSectionActiveBinding extends android.databinding.ViewDataBinding {
    /**
     * Says which included layouts sit in which parent slot. Slot 0 holds default_title at binding
     * index 2, and slot 1 holds section_active_info and defalut_title_textview at indexes 3 and 4.
     * The 7 is the total number of binding slots, which the constructor passes to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no bound expression to binding indexes (status bar at 5, photo grid
     * at 6), so mapBindings still collects them into the array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit mask of the variables changed since the last executeBindings. Every read and write in
     * this class happens inside synchronized(this). It starts at -1, and the constructor's call to
     * invalidateAll replaces that with 0x8.
     */
    private long mDirtyFlags = -1;
    /**
     * Child binding for the included default_title, taken from slot 2 despite the 0 in its name;
     * it receives mTitle.
     */
    private final com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding mboundView0;
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView01;
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView1;
    private final com.bririzo.ecloundmome_te.databinding.SectionActiveInfoBinding mboundView11;
    private final com.bririzo.ecloundmome_te.databinding.DefalutTitleTextviewBinding mboundView12;
    public final com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView photoGridView;
    public final android.view.View statusBar;
    private String mTitleActive;
    private com.bririzo.ecloundmome_te.model.section.SectionActive mSection;
    private String mTitle;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"default_title"},
                new int[]{2},
                new int[]{com.bririzo.ecloundmome_te.R.layout.default_title});
        sIncludes.setIncludes(1,
                new String[]{"section_active_info","defalut_title_textview"},
                new int[]{3,4},
                new int[]{com.bririzo.ecloundmome_te.R.layout.section_active_info,com.bririzo.ecloundmome_te.R.layout.defalut_title_textview});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.status_bar, 5);
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.photo_grid_view, 6);
    }

    /**
     * Passes 0 to the superclass because no variable here is watched for field changes.
     * mapBindings walks the inflated tree and returns the 7 slot objects in the index order set by
     * sIncludes and sViewsWithIds.
     */
    public ActivityCommentSectionActiveBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding) bindings[2];
        this.mboundView01 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        this.mboundView1 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[1];
        // Drops the binding marker tag that mapBindings used to find this view; the root keeps its
        // tag through setRootTag.
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.bririzo.ecloundmome_te.databinding.SectionActiveInfoBinding) bindings[3];
        this.mboundView12 = (com.bririzo.ecloundmome_te.databinding.DefalutTitleTextviewBinding) bindings[4];
        this.photoGridView = (com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView) bindings[6];
        this.statusBar = (android.view.View) bindings[5];
        setRootTag(root);
        // Without this, the first executeBindings would skip every child until some setter was
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the invalidate bit alone already matches all three
                // masks in executeBindings, so the other bits are not needed. The children are
                // invalidated too, so their own state is rewritten as well.
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true as soon as this binding or any of the three children still has work; it
        // checks its own mask first.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Sends a numeric variable id to its typed setter: 74 goes to titleActive, 59 to section
        // and 73 to title. Any other id returns false and changes nothing. A value of the wrong
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
        case 74 :
            setTitleActive((String) variable);
            break;
        case 59 :
            setSection((com.bririzo.ecloundmome_te.model.section.SectionActive) variable);
            break;
        case 73 :
            setTitle((String) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    /**
     * Only records the value and sets bit 0x1; the views change on the next executeBindings, not
     * here.
     */
    public void setTitleActive(String titleActive) {
        this.mTitleActive = titleActive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public String getTitleActive() {
        return mTitleActive;
    }
    /**
     * Sets bit 0x2. The same bit drives both the info block and the summary text, because both
     * come from the section.
     */
    public void setSection(com.bririzo.ecloundmome_te.model.section.SectionActive Section) {
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public com.bririzo.ecloundmome_te.model.section.SectionActive getSection() {
        return mSection;
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable is registered as observable, so changes made inside a SectionActive after
        // setSection do not reach the views until setSection is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step. A setter that runs while this pass is
        // working sets its bit for the next pass, and that bit is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleActive = mTitleActive;
        com.bririzo.ecloundmome_te.model.section.SectionActive section = mSection;
        java.lang.String sectionActivitySummary = null;
        java.lang.String title = mTitle;

        // 0xa is section (0x2) or invalidate (0x8). With a null section the summary stays null,
        // and null is passed to the child as content. Example: after setSection alone, flags are
        // 0x2. 0x2 & 0xa is non-zero, so the section and summary are pushed. 0x2 & 0x9 and 0x2 &
        // 0xc are 0, so both titles are skipped.
        if ((dirtyFlags & 0xaL) != 0) {
                if (section != null) {
                    // read Section.activitySummary
                    sectionActivitySummary = section.getActivitySummary();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                this.mboundView11.setSection(section);
            this.mboundView12.setContent(sectionActivitySummary);
        }
        // 0x9 is titleActive (0x1) or invalidate (0x8); the activity title goes to the title slot
        // of the text child.
        if ((dirtyFlags & 0x9L) != 0) {
                this.mboundView12.setTitle(titleActive);
        }
        // 0xc is title (0x4) or invalidate (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
                this.mboundView0.setTitle(title);
        }
        // The children are flushed every time, so values just set on them reach their views in
        // this same pass instead of waiting for their own rebind.
        mboundView0.executePendingBindings();
        mboundView11.executePendingBindings();
        mboundView12.executePendingBindings();
    }
    /**
     * The overloads without a component use DataBindingUtil's default component.
     */
    public static com.bririzo.ecloundmome_te.databinding.ActivityCommentSectionActiveBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityCommentSectionActiveBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCommentSectionActiveBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.activity_comment_section_active, root, attachToRoot, bindingComponent);
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityCommentSectionActiveBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityCommentSectionActiveBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag check still runs.
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.activity_comment_section_active, null, false), bindingComponent);
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityCommentSectionActiveBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityCommentSectionActiveBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag of layout variant 0; a view from any other layout is
        // rejected with a RuntimeException before the constructor maps it.
        if (!"layout/activity_comment_section_active_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bririzo.ecloundmome_te.databinding.ActivityCommentSectionActiveBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleActive
        flag 1 (0x2L): section
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
