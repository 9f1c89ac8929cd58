/*
 * Binds a refresh-header layout to one text value: setText stores the string, marks it dirty and
 * asks for a rebind, and executeBindings later copies it into textView. The static inflate and
 * bind methods build an instance from the layout resource, and the constructor maps the layout's
 * views into the public fields. One dirty-flag word, guarded by synchronizing on the instance, is
 * shared by setText, invalidateAll, hasPendingBindings and executeBindings: bit 0x1 means the text
 * changed and bit 0x2 means everything must be rebound.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;

public class DefaultRefreshHeadBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views found by resource id rather than by a binding tag, each mapped to its slot in the
     * bindings array: pb_view to slot 2, image_view to slot 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pb_view, 2);
        sViewsWithIds.put(R.id.image_view, 3);
    }

    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1l;
    public final RelativeLayout headContainer;
    public final ImageView imageView;
    public final ProgressBar pbView;
    public final TextView textView;
    private String mText;


    public DefaultRefreshHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root, 1 is the text view found through its tag, and 2 and 3 are the
        // views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headContainer = (RelativeLayout) bindings[0];
        this.imageView = (ImageView) bindings[3];
        this.pbView = (ProgressBar) bindings[2];
        this.textView = (TextView) bindings[1];
        // Clears the placeholder tag that let mapBindings find this view.
        this.textView.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the text view is filled from mText, which is still null,
        // without any setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Any id other than the one routed to setText returns false, telling the caller this
            // layout declares no such variable.
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setText(String Text) {
        this.mText = Text;
        // The field is written before the flag is raised, so the rebind that reads it sees the new
        // value.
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
            // Flags are read and cleared in one locked step; a setter that runs after this raises
            // its bit again and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = mText;
        // 0x3 covers both the text bit and the invalidate-all bit, e.g. flags 0x1 after setText
        // give 0x1 & 0x3 = 1, so the text view is updated.
        if ((dirtyFlags & 0x3l) != 0) {
            this.textView.setText(text);
        }
    }

    public static DefaultRefreshHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DefaultRefreshHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DefaultRefreshHeadBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.default_refresh_head, root, attachToRoot, bindingComponent);
    }
    public static DefaultRefreshHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DefaultRefreshHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.default_refresh_head, null, false), bindingComponent);
    }
    public static DefaultRefreshHeadBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DefaultRefreshHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root marker, including a view with no tag, is
        // rejected before the constructor casts any child.
        if (!"layout/default_refresh_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DefaultRefreshHeadBinding(bindingComponent, view);
    }
}
