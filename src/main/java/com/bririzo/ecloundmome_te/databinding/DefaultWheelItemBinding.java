/*
 * Binds a wheel-item row to one string: setText records it, marks bit 0x1 and requests a rebind,
 * and executeBindings copies it into the public text view. invalidateAll marks bit 0x2 to force
 * the copy regardless of changes, and hasPendingBindings reports whether any bit is still set. The
 * flag word is shared among these methods under a lock on the instance. Static inflate and bind
 * methods create instances from the layout resource.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DefaultWheelItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null since both views are found through binding tags, not through ids.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Every bit is set at first, so hasPendingBindings is true before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1l;
    private final LinearLayout mboundView0;
    public final TextView text;
    private String mText;


    public DefaultWheelItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root row layout, slot 1 the text view exposed as text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.text = (TextView) bindings[1];
        // Removes the placeholder tag now that the view has been located.
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 outright discards any pending text bit, which is safe because the full
            // pass writes the text too.
            mDirtyFlags = 0x2l;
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
            case 68:
                setText((String) variable);
                break;
            default:
                // Only the id routed to setText is accepted; anything else returns false without
                // changing state.
                variableSet = false;
        }
        return variableSet;
    }

    public void setText(String Text) {
        this.mText = Text;
        // Setting the bit after storing mText ensures the scheduled pass sees the new string.
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        super.requestRebind();
    }
    public String getText() {
        return mText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked block means a concurrent setText either lands in
            // this pass or re-marks itself for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = mText;
        // Mask 0x3 accepts either bit, e.g. flags 0x1 give 0x1 & 0x3 = 1 and the view shows the
        // new string, including null, which empties it.
        if ((dirtyFlags & 0x3l) != 0) {
            this.text.setText(text);
        }
    }

    public static DefaultWheelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DefaultWheelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DefaultWheelItemBinding) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.default_wheel_item, root, attachToRoot, bindingComponent);
    }

    public static DefaultWheelItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DefaultWheelItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Creates the view with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.default_wheel_item, null, false), bindingComponent);
    }

    public static DefaultWheelItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DefaultWheelItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the view's tag is missing or names a different layout, quoting the tag
        // found.
        if (!"layout/default_wheel_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DefaultWheelItemBinding(bindingComponent, view);
    }
}
