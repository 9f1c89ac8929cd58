/*
 * Binds the fragment_contacts layout to two inputs: an int type that shows or hides two views, and
 * a BindString name that is watched for changes and pushed into searchAuto. Setters and change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later reads and
 * clears those bits and updates only the views whose inputs changed. Bit 0x1 tracks name, 0x2
 * tracks type, and 0x4 marks a full invalidation that refreshes everything.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.bririzo.ecloundmome_te.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class FragmentContactsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed view id to its slot in the array from mapBindings. executeBindings never
     * writes these views, so the constructor only stores them as fields.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static{
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.search_flag, 5);
        sViewsWithIds.put(R.id.grade, 6);
        sViewsWithIds.put(R.id.classes, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    // views
    public final Spinner classes;
    public final Spinner grade;
    private final PercentLinearLayout mboundView0;
    private final LinearLayout mboundView2;
    private final View mboundView3;
    public final RecyclerView recyclerView;
    public final AutoCompleteTextView searchAuto;
    public final ImageView searchFlag;
    public final TextView text;
    // variables
    private int mType;
    private BindString mName;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentContactsBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observer slot, used as slot 0 for name.
        super(bindingComponent, root, 1);
        // Returns nine views indexed as the casts below expect, and the ids in sViewsWithIds land
        // at indices 4 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.classes = (Spinner) bindings[7];
        this.grade = (Spinner) bindings[6];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView = (RecyclerView) bindings[8];
        this.searchAuto = (AutoCompleteTextView) bindings[1];
        this.searchAuto.setTag(null);
        this.searchFlag = (ImageView) bindings[5];
        this.text = (TextView) bindings[4];
        setRootTag(root);
        // Makes the first executeBindings pass refresh searchAuto and both visibilities even if no
        // setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 passes both masks used in executeBindings (0x5 and
                // 0x6), so it already covers any bits that were pending.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false. A value of the wrong type for id 80 or 42 throws
        // ClassCastException, and a null for id 80 fails when unboxed.
        switch(variableId) {
            case 80 :
                setType((Integer) variable);
                return true;
            case 42 :
                setName((BindString) variable);
                return true;
        }
        return false;
    }

    /**
     * Nothing compares against the old value, so setting the same type again still schedules a
     * rebind.
     */
    public void setType(int type) {
        this.mType = type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public int getType() {
        return mType;
    }
    public void setName(BindString name) {
        // Moves the slot 0 observer to the new object, so later changes on it, not on the previous
        // name, reach onFieldChange.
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
    /**
     * Only field id 0 marks name dirty and returns true, and any other id schedules nothing.
     */
    private boolean onChangeName(BindString Name, int fieldId) {
        switch (fieldId) {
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
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int type = mType;
        int typeJavaLangStringGONEJavaLangStringVISIBLE = 0;
        BindString name = mName;

        // 0x6 matches setType (0x2) or invalidateAll (0x4). For example, setType(0) alone leaves
        // flags at 0x2, which passes here but fails both 0x5 checks, so searchAuto is left as it
        // is.
        if ((dirtyFlags & 0x6L) != 0) {
        if((type) == (0)) {
                    dirtyFlags |= 0x10L;
        }
        else {
                    dirtyFlags |= 0x8L;
        }

                // hide the filter row when type is 0
                typeJavaLangStringGONEJavaLangStringVISIBLE = ((type) == (0)) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                updateRegistration(0, name);
        }

        if ((dirtyFlags & 0x5L) != 0) {
                // Runs on flags 0x1 or 0x4, that is, after setName, a change reported by name, or
                // invalidateAll.
                Converters.bindTextView(this.searchAuto, name);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setVisibility(typeJavaLangStringGONEJavaLangStringVISIBLE);
            this.mboundView3.setVisibility(typeJavaLangStringGONEJavaLangStringVISIBLE);
        }
    }
    public static FragmentContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentContactsBinding)DataBindingUtil.<FragmentContactsBinding>inflate(inflater, R.layout.fragment_contacts, root, attachToRoot, bindingComponent);
    }
    public static FragmentContactsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentContactsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_contacts, null, false), bindingComponent);
    }
    public static FragmentContactsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentContactsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout raises a
        // RuntimeException that names the tag it found.
        if (!"layout/fragment_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentContactsBinding(bindingComponent, view);
    }
}
