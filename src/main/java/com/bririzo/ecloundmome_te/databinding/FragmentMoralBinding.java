/*
 * Binds the fragment_moral layout to one plain String, score, which is written into the untagged
 * TextView at slot 1. No observer slots are reserved, so the view updates only when setScore or
 * invalidateAll marks it dirty and a rebind runs. setScore sets bit 0x1, invalidateAll sets 0x2,
 * and executeBindings clears both and sets the text if either was set. The other views with ids
 * are only stored as public fields.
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
import com.bririzo.ecloundmome_te.view.custom.RadarView;
import com.bririzo.ecloundmome_te.view.custom.adapterView.ListViewInScrollView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class FragmentMoralBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the four listed ids at slots 2 to 5 of the mapBindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static{
        sViewsWithIds.put(R.id.type, 2);
        sViewsWithIds.put(R.id.polyView, 3);
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(R.id.list_view, 5);
    }
    // views
    public final PercentLinearLayout layout;
    public final ListViewInScrollView listView;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    public final RadarView polyView;
    public final TextView type;
    // variables
    private String mScore;
    private long mDirtyFlags = -1L;

    public FragmentMoralBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots, so no object is ever registered and onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.layout = (PercentLinearLayout) bindings[4];
        this.listView = (ListViewInScrollView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        // mboundView1 is the only view that executeBindings writes.
        this.mboundView1.setTag(null);
        this.polyView = (RadarView) bindings[3];
        this.type = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, so the first pass sets the text even before
                // setScore is called.
                mDirtyFlags = 0x2L;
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
        switch(variableId) {
            // Only id 57 is accepted, and a value that is not a String throws ClassCastException.
            case 57 :
                setScore((String) variable);
                return true;
        }
        return false;
    }

    public void setScore(String score) {
        // A String needs no observer registration. Each call schedules a rebind, even when the
        // value is unchanged.
        this.mScore = score;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public String getScore() {
        return mScore;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock so a setScore call during this pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String score = mScore;

        // The 0x3 mask matches either bit. For example, setScore("90") leaves flags at 0x1, which
        // passes, and the text becomes "90".
        if ((dirtyFlags & 0x3L) != 0) {
                this.mboundView1.setText(score);
        }
    }
    public static FragmentMoralBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMoralBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMoralBinding)DataBindingUtil.<FragmentMoralBinding>inflate(inflater, R.layout.fragment_moral, root, attachToRoot, bindingComponent);
    }
    public static FragmentMoralBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMoralBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_moral, null, false), bindingComponent);
    }
    public static FragmentMoralBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMoralBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException names the tag it
        // found.
        if (!"layout/fragment_moral_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMoralBinding(bindingComponent, view);
    }
}
