/*
 * Binds the fragment_list_contact_type layout to one watched BindString, name, whose value is
 * pushed into searchAuto. setName and change callbacks from name set bit 0x1 in mDirtyFlags, and
 * invalidateAll sets 0x2. Each of these then requests a rebind. executeBindings clears the flags
 * and, if either bit was set, re-registers the observer and rebinds the text. The other views with
 * ids are only stored as public fields.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.bririzo.ecloundmome_te.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class FragmentListContactTypeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the three listed ids at slots 2 to 4 of the mapBindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static{
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.search_flag, 3);
        sViewsWithIds.put(R.id.expand_list_view, 4);
    }
    // views
    public final ExpandableListView expandListView;
    private final PercentLinearLayout mboundView0;
    public final AutoCompleteTextView searchAuto;
    public final ImageView searchFlag;
    public final TextView text;
    // variables
    private BindString mName;
    private long mDirtyFlags = -1L;

    public FragmentListContactTypeBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observer slot, which name occupies as slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.expandListView = (ExpandableListView) bindings[4];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.searchAuto = (AutoCompleteTextView) bindings[1];
        // searchAuto is the only view, apart from the root, that executeBindings writes.
        this.searchAuto.setTag(null);
        this.searchFlag = (ImageView) bindings[3];
        this.text = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. Together with 0x1 it forms the 0x3 mask, so
                // either cause refreshes searchAuto.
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
            // Only id 42 is accepted, and a value that is not a BindString throws
            // ClassCastException.
            case 42 :
                setName((BindString) variable);
                return true;
        }
        return false;
    }

    public void setName(BindString name) {
        // Registers the observer before storing the field, so change callbacks come from the new
        // object from now on.
        updateRegistration(0, name);
        this.mName = name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public BindString getName() {
        return mName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeName((BindString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeName(BindString Name, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts as a change to name. Other ids return false and leave the
            // flags alone.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps bits set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindString name = mName;

        // Both checks use the same 0x3 mask, so re-registration and the text update always happen
        // together. For example, flags are 0x1 after setName and 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
                updateRegistration(0, name);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                Converters.bindTextView(this.searchAuto, name);
        }
    }
    public static FragmentListContactTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentListContactTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentListContactTypeBinding)DataBindingUtil.<FragmentListContactTypeBinding>inflate(inflater, R.layout.fragment_list_contact_type, root, attachToRoot, bindingComponent);
    }
    public static FragmentListContactTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attach, then checks the root's tag through bind.
     */
    public static FragmentListContactTypeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_list_contact_type, null, false), bindingComponent);
    }
    public static FragmentListContactTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentListContactTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root without this layout's tag by throwing a RuntimeException that shows the
        // tag found.
        if (!"layout/fragment_list_contact_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentListContactTypeBinding(bindingComponent, view);
    }
}
