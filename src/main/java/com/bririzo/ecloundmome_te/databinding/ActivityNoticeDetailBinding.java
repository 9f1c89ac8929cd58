/*
 * Shows one Notice in four text views (its title, sender, the value of parseTime() and content)
 * and hands a title string to the included default title binding. Neither variable is observed:
 * super gets 0 fields and onFieldChange always returns false. As a result, a changed Notice
 * appears only when setNotice or invalidateAll runs again. Setters set a dirty bit and request a
 * rebind. executeBindings reads and clears the bits under a lock before writing only the views
 * they mark. The included title binding is invalidated, checked and executed together with this
 * one.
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
import com.bririzo.ecloundmome_te.model.notice.Notice;

/**
 * Binds the notice detail: title, sender, time and content of the notice, and the title
 * bar text.
 */
public class ActivityNoticeDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 8 slots; slot 0 includes default_title at slot 5, after the four text views in
        // slots 1 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[] {"default_title"},
                new int[] {5},
                new int[] {R.layout.default_title});
        // Only the status bar is found by id, at slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 6);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    public final View statusBar;
    public final DefaultTitleBinding titleLayout;
    // variables
    private Notice mNotice;
    private String mTitle;
    /**
     * Dirty bits: 0x1 notice, 0x2 title, 0x4 everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityNoticeDetailBinding(DataBindingComponent bindingComponent, View root) {
        // There are no observed local fields, and nothing in this binding calls
        // updateRegistration.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slots 1 to 4 hold, in order, the title, sender, time and content views filled by
        // executeBindings. Each lookup tag is cleared after mapping.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.statusBar = (View) bindings[6];
        this.titleLayout = (DefaultTitleBinding) bindings[5];
        setRootTag(root);
        // Queues the first full pass. Until here the -1 start value keeps every flag bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the everything bit, which both masks in executeBindings contain.
            mDirtyFlags = 0x4L;
        }
        // The include keeps separate flags, so it is invalidated here as well.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included title counts as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 45 :
                setNotice((Notice) variable);
                break;
            case 73 :
                setTitle((String) variable);
                break;
            default :
                // Other ids return false. A known id given a value of the wrong type fails at the
                // cast.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNotice(Notice Notice) {
        // Stored by reference only. Setting the same object again still marks it dirty and
        // rebinds, which is how edits to its fields get shown.
        this.mNotice = Notice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public Notice getNotice() {
        return mNotice;
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setter called during the pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Notice notice = mNotice;
        String title = mTitle;
        // These null defaults remain when the notice is null, so all four views are cleared rather
        // than keeping old text.
        String noticeTitle = null;
        String noticeFrom = null;
        String noticeParseTime = null;
        String noticeContent = null;

        // 0x5 means notice or everything. For example, setTitle alone leaves 0x2, which fails 0x5,
        // so the Notice getters are not called and its views keep their text.
        if ((dirtyFlags & 0x5L) != 0) {
            if (notice != null) {
                // read notice.title
                noticeTitle = notice.getTitle();
                // read notice.from
                noticeFrom = notice.getFrom();
                // read notice.parseTime()
                noticeParseTime = notice.parseTime();
                // read notice.content
                noticeContent = notice.getContent();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setText(noticeTitle);
            this.mboundView2.setText(noticeFrom);
            this.mboundView3.setText(noticeParseTime);
            this.mboundView4.setText(noticeContent);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Pushed on the title bit 0x2 or the everything bit 0x4.
            this.titleLayout.setTitle(title);
        }
        // Runs the include's own pending work in this same pass.
        titleLayout.executePendingBindings();
    }

    public static ActivityNoticeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNoticeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNoticeDetailBinding>inflate(inflater, R.layout.activity_notice_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityNoticeDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNoticeDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_notice_detail, null, false), bindingComponent);
    }
    public static ActivityNoticeDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNoticeDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any root whose tag is not this layout's, including a null tag.
        if (!"layout/activity_notice_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNoticeDetailBinding(bindingComponent, view);
    }
}
