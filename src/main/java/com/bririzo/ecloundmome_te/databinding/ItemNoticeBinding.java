/*
 * Binds one notice list item to two variables: an int type and a Notice. setType and setNotice
 * each raise their own bit in mDirtyFlags, and invalidateAll raises a third bit that covers both.
 * That lets executeBindings update only the views tied to what changed: the title bar background
 * follows the type, and the sender, title, time and content texts follow the notice. Instances
 * come from the static inflate and bind methods, and the grid view is exposed for other code to
 * fill.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.notice.Notice;
import com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ItemNoticeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // grid_view is the only view found by id, in slot 6. Slot 0 is the root and slots 1 to 5
        // come from tagged views that this class writes to.
        sViewsWithIds.put(R.id.grid_view, 6);
    }

    private final PercentLinearLayout rootLayout;
    private final TextView timeText;
    public final GridViewInScrollView gridView;
    private final TextView contentText;
    public final TextView sender;
    public final TextView title;
    public final PercentLinearLayout titleLayout;
    private int mType;
    private Notice mNotice;
    /**
     * Bit 0x1 means the type changed, 0x2 means the notice changed and 0x4 means a full
     * invalidate. The initial -1 marks everything pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemNoticeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has seven slots, indices 0 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.gridView = (GridViewInScrollView) bindings[6];
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[5];
        this.contentText.setTag(null);
        this.sender = (android.widget.TextView) bindings[2];
        this.sender.setTag(null);
        this.title = (android.widget.TextView) bindings[4];
        this.title.setTag(null);
        this.titleLayout = (PercentLinearLayout) bindings[1];
        this.titleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemNoticeBinding) DataBindingUtil.<ItemNoticeBinding>inflate(inflater, R.layout.item_notice, root, attachToRoot, bindingComponent);
    }

    public static ItemNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNoticeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_notice, null, false), bindingComponent);
    }

    public static ItemNoticeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNoticeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout tag is accepted; anything else throws with the tag it
        // actually has.
        if (!"layout/item_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNoticeBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is inside both the 0x5 and 0x6 masks, so one full invalidate refreshes both
            // the background and the texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 80 is cast to Integer and unboxed for setType, so a null value throws
            // NullPointerException. Id 45 goes to setNotice, and other ids return false.
            case 80:
                setType((Integer) variable);
                break;
            case 45:
                setNotice((Notice) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setType(int Type) {
        this.mType = Type;
        synchronized (this) {
            // Raising only 0x1 means a later pass recomputes just the title background and leaves
            // the four texts as they were.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public int getType() {
        return mType;
    }

    public void setNotice(Notice Notice) {
        this.mNotice = Notice;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public Notice getNotice() {
        return mNotice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ruleIsOk = 0;
        java.lang.String noticeTimeText = null;
        int type = mType;
        boolean ruleIsOkTypeOk = false;
        com.bririzo.ecloundmome_te.model.notice.Notice notice = mNotice;
        java.lang.String noticeSender = null;
        java.lang.String noticeTitle = null;
        java.lang.String noticeContent = null;

        // Example: type 0 gives R.color.color_36A3F7, and type 2 fails the check and gives
        // R.color.color_b3b3b3. The color is read from the root view's resources on each pass.
        if ((dirtyFlags & 0x5L) != 0) {
            // read type == 0
            ruleIsOkTypeOk = (((type) == (0)) ? true : false);
            if ((dirtyFlags & 0x5L) != 0) {
                if (ruleIsOkTypeOk) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // title background color depends on the type
            ruleIsOk = ((ruleIsOkTypeOk) ? (getRoot().getResources().getColor(R.color.color_36A3F7)) : (getRoot().getResources().getColor(R.color.color_b3b3b3)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null notice leaves all four strings null, so the text views are cleared instead of
            // keeping the previous item's values.
            if (notice != null) {
                // read notice.title
                noticeTitle = notice.getTitle();
                // read notice.from
                noticeSender = notice.getFrom();
                // read notice.parseTime()
                noticeTimeText = notice.parseTime();
                // read notice.content
                noticeContent = notice.getContent();
            }
        }
        // The texts are written only under bits 0x2 or 0x4, so a change of type alone does not
        // touch them.
        if ((dirtyFlags & 0x6L) != 0) {
            this.timeText.setText(noticeTimeText);
            this.contentText.setText(noticeContent);
            this.sender.setText(noticeSender);
            this.title.setText(noticeTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // convertColorToDrawable wraps the resolved color int in a ColorDrawable for the title
            // layout background. This runs only when ruleIsOk was computed under the same mask.
            ViewBindingAdapter.setBackground(this.titleLayout, Converters.convertColorToDrawable(ruleIsOk));
        }
    }
}
