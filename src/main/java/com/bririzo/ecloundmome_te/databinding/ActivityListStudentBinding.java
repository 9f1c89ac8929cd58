/*
 * Connects the search-list layout to two variables. One is an observed BindString, pushed into the
 * auto-complete box through Converters.bindTextView. The other is a plain title string, handed to
 * the included title binding. Setters and change callbacks only record dirty bits and ask for a
 * rebind. executeBindings later reads and clears those bits in one locked step and updates only
 * the views whose bits are set. The included title layout is invalidated, checked and executed
 * together with this binding.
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
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.obletra.bind.BindString;
import com.obletra.bind.Converters;

/**
 * Binds the student / teacher search list: the search box text follows the observed name, the
 * hint (text, searchFlag) is shown or hidden by the activity.
 */
public class ActivityListStudentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes default_title at slot 2. The binding has 11 slots in all, and
        // the constructor passes the same count to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[] {"default_title"},
                new int[] {2},
                new int[] {R.layout.default_title});
        // Views found by id rather than by binding tag get fixed slots 3 to 6. The constructor
        // casts them back from those same indices, so both lists must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.search_flag, 4);
        sViewsWithIds.put(R.id.text, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    // views
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final AutoCompleteTextView searchAuto;
    public final ImageView searchFlag;
    public final View statusBar;
    public final TextView text;
    public final DefaultTitleBinding titleLayout;
    // variables
    private BindString mName;
    private String mTitle;
    /**
     * Dirty bits: 0x1 name, 0x2 title, 0x4 everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityListStudentBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields. The name is field 0, matching
        // updateRegistration(0, ...) and the case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.recyclerView = (RecyclerView) bindings[6];
        this.searchAuto = (AutoCompleteTextView) bindings[1];
        // Clears the tag that mapBindings used to find this bound view once the view has been
        // mapped.
        this.searchAuto.setTag(null);
        this.searchFlag = (ImageView) bindings[4];
        this.statusBar = (View) bindings[3];
        this.text = (TextView) bindings[5];
        this.titleLayout = (DefaultTitleBinding) bindings[2];
        setRootTag(root);
        // Queues a full first pass so every view gets filled. Until this call all flag bits are
        // set by the -1 start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them: the 0x4 bit alone already matches
            // both masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        // The include keeps its own flags, so it must be invalidated too, or its views would miss
        // the first pass.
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
        // Work pending in the included title counts as pending here as well.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 42 :
                setName((BindString) variable);
                break;
            case 73 :
                setTitle((String) variable);
                break;
            // Unknown ids return false so the caller can see this layout has no such variable. A
            // value of the wrong type for a known id fails at the cast.
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setName(BindString Name) {
        // Moves the change listener from any earlier BindString to this one, so later changes to
        // it reach onFieldChange as local field 0.
        updateRegistration(0, Name);
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public BindString getName() {
        return mName;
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
        switch (localFieldId) {
            case 0 :
                return onChangeName((BindString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeName(BindString Name, int fieldId) {
        // Only notifications with field id 0 mark the name dirty. Any other id returns false and
        // no rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change arriving during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindString name = mName;
        String title = mTitle;
        // Mask 0x5 means name or everything. For example, after only setTitle the flags are 0x2:
        // 0x2 & 0x5 is 0, so the box is left alone, while 0x2 & 0x6 pushes the title.
        if ((dirtyFlags & 0x5L) != 0) {
            // Re-registers field 0 on the current value, keeping the listener on whichever
            // BindString was last set.
            updateRegistration(0, name);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            Converters.bindTextView(this.searchAuto, name);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs the include's own pending work in this same pass, even when no flag here was set.
        titleLayout.executePendingBindings();
    }

    public static ActivityListStudentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityListStudentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates this binding for the layout's root.
        return DataBindingUtil.<ActivityListStudentBinding>inflate(inflater, R.layout.activity_list_student, root, attachToRoot, bindingComponent);
    }
    public static ActivityListStudentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityListStudentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.activity_list_student, null, false), bindingComponent);
    }
    public static ActivityListStudentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityListStudentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout, including a view with no tag.
        if (!"layout/activity_list_student_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityListStudentBinding(bindingComponent, view);
    }
}
