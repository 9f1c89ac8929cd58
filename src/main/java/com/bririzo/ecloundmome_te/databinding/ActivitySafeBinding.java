/*
 * Generated view binding for the safe activity layout: it finds that layout's views, then pushes a
 * title string into an included title binding and a BindString remark into an edit box. Setters
 * and change callbacks only set bits in dirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose bits are set. The
 * static inflate and bind methods are the entry points, and each ends in the constructor.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView;
import com.zhy.android.percent.support.PercentLinearLayout;

@SuppressWarnings("unchecked")
public class ActivitySafeBinding extends ViewDataBinding {
    /**
     * Maps binding slot 0 (the root) to the included default_title layout, which lands in slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views found by resource id, with their slot numbers 3 to 9 in the array that mapBindings
     * returns.
     */
    private static final SparseIntArray viewsWithIds;
    public final RadioButton error;
    public final GridViewInScrollView gridView;
    public final RadioGroup group;
    private final com.zhy.android.percent.support.PercentLinearLayout rootLayout;
    private final android.widget.EditText remarkEdit;
    public final Button nextStep;
    public final RadioButton ok;
    public final View statusBar;
    public final ImageView takePhoto;
    public final DefaultTitleBinding titleLayout;

    private BindString remark;
    private String title;
    /**
     * Bit 0x1 marks the remark as changed, 0x2 the title, and 0x4 a full refresh. The
     * constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    private long dirtyFlags = -1;
    static {
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(0,
            new String[] {"default_title"},
            new int[] {2},
            new int[] {R.layout.default_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.status_bar, 3);
        viewsWithIds.put(R.id.take_photo, 4);
        viewsWithIds.put(R.id.grid_view, 5);
        viewsWithIds.put(R.id.group, 6);
        viewsWithIds.put(R.id.ok, 7);
        viewsWithIds.put(R.id.error, 8);
        viewsWithIds.put(R.id.next_step, 9);
    }
    public ActivitySafeBinding(DataBindingComponent bindingComponent, View root) {
        // The final 1 reserves one observable slot, used by the remark at local field id 0.
        super(bindingComponent, root, 1);
        // Slot 1 is the remark edit box, found by its binding tag rather than by an id.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.error = (RadioButton) bindings[8];
        this.gridView = (GridViewInScrollView) bindings[5];
        this.group = (RadioGroup) bindings[6];
        this.rootLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        this.remarkEdit = (android.widget.EditText) bindings[1];
        // Clears the binding tag once the view has been mapped, so the tag is no longer on the
        // view.
        this.remarkEdit.setTag(null);
        this.nextStep = (Button) bindings[9];
        this.ok = (RadioButton) bindings[7];
        this.statusBar = (View) bindings[3];
        this.takePhoto = (ImageView) bindings[4];
        this.titleLayout = (DefaultTitleBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 already makes executeBindings refresh both
                // the remark and the title.
                dirtyFlags = 0x4L;
        }
        // The included title binding has its own flags, so it is invalidated too.
        titleLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are still pending while the included title has changes, even when this
        // binding's own flags are zero.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 73 = title, 53 = remark (generated variable ids)
            if (73 == variableId) {
                setTitle((String) variable);
            }
            else if (53 == variableId) {
                setRemark((BindString) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            // Sets only the title bit, so the next pass leaves the remark box untouched.
            dirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public String getTitle() {
        return title;
    }
    public void setRemark(BindString Remark) {
        // Registers the new BindString for change callbacks in slot 0 before storing it. A later
        // change to that object then reaches onFieldChange.
        updateRegistration(0, Remark);
        this.remark = Remark;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
    super.requestRebind();
    }
    public BindString getRemark() {
        return remark;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeRemark((BindString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemark(BindString Remark, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the remark dirty. Other field ids return false and cause no
            // rebind.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and cleared inside the lock. A setter that runs during this pass
            // sets fresh bits, which the next pass handles.
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        BindString remark = this.remark;

        // Example: after setTitle alone the flags are 0x2, and 0x2 & 0x5 is 0, so the remark is
        // skipped. After invalidateAll the flags are 0x4, which passes this test and the title
        // test below.
        if ((dirtyFlags & 0x5L) != 0) {
                updateRegistration(0, remark);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                Converters.bindTextView(this.remarkEdit, remark);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.titleLayout.setTitle(title);
        }
        // Runs every time, so pending changes in the included title binding are flushed with this
        // one.
        titleLayout.executePendingBindings();
    }
    public static ActivitySafeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySafeBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_safe, null, false), bindingComponent);
    }
    public static ActivitySafeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySafeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<com.bririzo.ecloundmome_te.databinding.ActivitySafeBinding>inflate(inflater, R.layout.activity_safe, root, attachToRoot, bindingComponent);
    }
    public static ActivitySafeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySafeBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged as this layout is accepted. Any other view throws before a binding is
        // created.
        if (!"layout/activity_safe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bririzo.ecloundmome_te.databinding.ActivitySafeBinding(bindingComponent, view);
    }
}
