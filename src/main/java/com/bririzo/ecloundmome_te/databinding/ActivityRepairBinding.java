/*
 * Connects the repair layout's views to three String variables and writes them into the views on
 * the binding's rebind pass. The constructor maps the tagged views into an array once, then marks
 * everything dirty so the first pass writes every value. Each setter stores its value, raises one
 * bit and asks for a rebind. executeBindings takes and clears the bits under the lock and writes
 * only the views whose bits are set. The included title layout has its own binding, which this
 * class invalidates, checks for pending work and executes alongside its own state.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView;

/**
 * Binds the repair request screen: name is the heading above the form, accept shows the chosen
 * receiver, and the title goes to the title bar.
 */
public class ActivityRepairBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root LinearLayout) includes the shared title layout, whose binding goes in
        // slot 3 of the 14-slot array. Slots 1 and 2 are the two data-bound TextViews, and slots 4
        // to 9 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
                new String[] {"default_title"},
                new int[] {3},
                new int[] {R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 4);
        sViewsWithIds.put(R.id.address, 5);
        sViewsWithIds.put(R.id.desc, 6);
        sViewsWithIds.put(R.id.grid_view, 7);
        sViewsWithIds.put(R.id.take_photo, 8);
        sViewsWithIds.put(R.id.name, 9);
    }
    // views
    public final EditText address;
    public final EditText desc;
    public final GridViewInScrollView gridView;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    public final EditText name;
    public final View statusBar;
    public final TextView takePhoto;
    public final DefaultTitleBinding titleLayout;
    // variables
    private String mAccept;
    private String mName;
    private String mTitle;
    /**
     * Dirty bits: 0x1 accept, 0x2 name, 0x4 title, 0x8 everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityRepairBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree once and returns the views, plus the included title
        // binding, indexed as declared above, so each cast below must match its slot number.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.address = (EditText) bindings[5];
        this.desc = (EditText) bindings[6];
        this.gridView = (GridViewInScrollView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView2 = (TextView) bindings[2];
        // The layout gave bound views a tag only so that mapBindings could find them; clearing it
        // leaves each view's tag free for other use.
        this.mboundView2.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.name = (EditText) bindings[9];
        this.statusBar = (View) bindings[4];
        this.takePhoto = (TextView) bindings[8];
        this.titleLayout = (DefaultTitleBinding) bindings[3];
        setRootTag(root);
        // Starts with the everything bit set, so the first executeBindings writes all three
        // values, even null ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags instead of OR-ing into them; the 0x8 bit alone matches every mask in
        // executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // The included title binding keeps its own flags, so it must be invalidated as well, or
        // its title would not be redrawn.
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
        // Pending work in the included title binding counts as pending here, because this
        // binding's executeBindings is what runs it.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 1 :
                setAccept((String) variable);
                break;
            case 42 :
                setName((String) variable);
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

    public void setAccept(String Accept) {
        // There is no equality check, so setting the same value again still raises the bit and
        // rewrites the view.
        this.mAccept = Accept;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public String getAccept() {
        return mAccept;
    }
    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public String getName() {
        return mName;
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
        // No variable here is observable, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits together under the lock means a setter that runs during
        // this pass raises a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String accept = mAccept;
        String name = mName;
        String title = mTitle;
        // 0xa is name (0x2) or everything (0x8). With flags 0x2, only this TextView is rewritten;
        // after invalidateAll (0x8), all three masks match.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setText(name);
        }
        // 0x9 is accept (0x1) or everything (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView2.setText(accept);
        }
        // 0xc is title (0x4) or everything (0x8). The title is handed to the child binding rather
        // than set on a view here.
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs the child's pass now, so a title set just above reaches its view in the same pass.
        titleLayout.executePendingBindings();
    }

    /**
     * Overloads that take no component use DataBindingUtil's default component.
     */
    public static ActivityRepairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRepairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRepairBinding>inflate(inflater, R.layout.activity_repair, root, attachToRoot, bindingComponent);
    }
    public static ActivityRepairBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRepairBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result directly.
        return bind(inflater.inflate(R.layout.activity_repair, null, false), bindingComponent);
    }
    public static ActivityRepairBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRepairBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag is this layout's marker string is accepted. A null tag, or one
        // from another layout, throws, so mapping never runs against the wrong tree.
        if (!"layout/activity_repair_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRepairBinding(bindingComponent, view);
    }
}
