/*
 * Binds a title bar layout to two String variables: a centred title and a right-hand text. Each
 * setter stores its value, sets its own bit in a dirty mask under the object lock and requests a
 * rebind. executeBindings later takes a snapshot of the mask and clears it, then writes only the
 * views whose bits were set. The right-hand view is hidden whenever its string is null. Instances
 * come from the static inflate and bind factories, and bind rejects any view whose tag does not
 * name this layout.
 */
package com.obletra.imageselect.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obletra.imageselect.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class DefaultTitleMBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 (every bit set), so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1;
    private final PercentRelativeLayout rootLayout;
    private final TextView titleView;
    private final TextView rightView;
    private String mRight;
    private String mTitle;

    public DefaultTitleMBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects 3 views by index: 0 is the percent-layout root, and 1 and 2 are the
        // title and right TextViews assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = ((PercentRelativeLayout) bindings[0]);
        this.titleView = ((TextView) bindings[1]);
        this.titleView.setTag(null);
        this.rightView = ((TextView) bindings[2]);
        this.rightView.setTag(null);
        setRootTag(root);
        // Queues a first full pass, so both TextViews are written even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the one bit no setter uses, and both masks tested in executeBindings (0x5
                // and 0x6) include it, so a full invalidation refreshes both views.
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
            case 56 :
                setRight((String) variable);
                break;
            case 73 :
                setTitle((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRight(String Right) {
        this.mRight = Right;
        synchronized(this) {
            // Bit 0x1 marks only the right-hand text as stale; the title keeps its last written
            // value.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public String getRight() {
        return mRight;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the mask inside one lock means a setter running on another thread
        // during binding sets a fresh bit and triggers another pass, instead of having its change
        // wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rightJavaLangStringNullLayoutVisibilityGone = 0;
        java.lang.String right = mRight;
        java.lang.String title = mTitle;
        boolean rightBooleanTrueRightJavaLangStringNull = false;

        // Example: after only setRight, the mask is 0x1; 0x1 & 0x5 is non-zero, so this branch
        // runs, while 0x1 & 0x6 is 0, so the title is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            rightBooleanTrueRightJavaLangStringNull = (right) == (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (rightBooleanTrueRightJavaLangStringNull) {
                        // The 0x10 and 0x8 bits are set only on the local copy and are not read
                        // again in this method.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // A null right string yields GONE, so the view is hidden at the same moment its text
            // is cleared; any non-null string makes it VISIBLE again.
            rightJavaLangStringNullLayoutVisibilityGone = ((rightBooleanTrueRightJavaLangStringNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleView.setText(title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.rightView.setText(right);
            this.rightView.setVisibility(rightJavaLangStringNullLayoutVisibilityGone);
        }
    }
    /**
     * Each inflate and bind overload without a component parameter falls through to the overload
     * that takes one, using the default component.
     */
    public static DefaultTitleMBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DefaultTitleMBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DefaultTitleMBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.obletra.imageselect.R.layout.default_title_m, root, attachToRoot, bindingComponent);
    }
    public static DefaultTitleMBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DefaultTitleMBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag check also applies
        // on this path.
        return bind(inflater.inflate(com.obletra.imageselect.R.layout.default_title_m, null, false), bindingComponent);
    }
    public static DefaultTitleMBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DefaultTitleMBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's marker; a view inflated from any other layout
        // fails here with a RuntimeException that shows the tag it found.
        if (!"layout/default_title_m_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new DefaultTitleMBinding(bindingComponent, view);
    }
}
