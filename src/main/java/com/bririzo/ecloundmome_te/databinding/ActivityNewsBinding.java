/*
 * Connects the news layout to two variables. One is an observed BindString, pushed into the
 * message edit text through Converters.bindTextView. The other is a title string, handed to the
 * included default title binding. The remaining views, such as the refresh layout and the list,
 * are only exposed as fields for the activity to drive. Setters and change callbacks record dirty
 * bits and ask for a rebind; executeBindings takes and clears those bits under a lock and updates
 * only what they mark. The included title binding is invalidated, checked and executed together
 * with this one.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.view.custom.layout.SuperSwipeRefreshLayout;
import com.obletra.bind.BindString;
import com.obletra.bind.Converters;

/**
 * Binds the news wall: the reply box follows the observed message and the title goes to
 * the title bar.
 */
public class ActivityNewsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots in all; slot 0 includes default_title at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
                new String[] {"default_title"},
                new int[] {2},
                new int[] {R.layout.default_title});
        // Id-only views take slots 3 to 7, and the constructor reads each one back by the same
        // index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.body_layout, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.edit_layout, 7);
    }
    // views
    public final FrameLayout bodyLayout;
    public final LinearLayout editLayout;
    private final LinearLayout mboundView0;
    public final EditText message;
    public final RecyclerView recyclerView;
    public final View statusBar;
    public final SuperSwipeRefreshLayout swipeRefreshLayout;
    public final DefaultTitleBinding titleLayout;
    // variables
    private BindString mMessage;
    private String mTitle;
    /**
     * Dirty bits: 0x1 message, 0x2 title, 0x4 everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityNewsBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observed local field: the message, as field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.bodyLayout = (FrameLayout) bindings[4];
        this.editLayout = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The edit text is both a public field and the bound view. Its lookup tag is cleared after
        // mapping.
        this.message = (EditText) bindings[1];
        this.message.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.statusBar = (View) bindings[3];
        this.swipeRefreshLayout = (SuperSwipeRefreshLayout) bindings[5];
        this.titleLayout = (DefaultTitleBinding) bindings[2];
        setRootTag(root);
        // Schedules the first full pass. All flag bits stay set from the -1 start value until
        // here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the everything bit, which both masks in executeBindings include.
            mDirtyFlags = 0x4L;
        }
        // The include has separate flags and would skip its first pass without this call.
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
        // Work pending in the included title counts as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 40 :
                setMessage((BindString) variable);
                break;
            case 73 :
                setTitle((String) variable);
                break;
            default :
                // Other ids return false. A known id given a value of the wrong type fails at the
                // cast.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMessage(BindString Message) {
        // Shifts the change listener from any earlier message to this one, as field 0.
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public BindString getMessage() {
        return mMessage;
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
        // Only local field 0 exists here; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((BindString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(BindString Message, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the message dirty. Any other id returns false, and no rebind
            // follows.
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
            // Reading and clearing under the lock keeps a change made mid-pass from being dropped;
            // it sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindString message = mMessage;
        String title = mTitle;
        // 0x5 means message or everything. For example, setMessage leaves 0x1, which passes 0x5
        // but not 0x6, so the title is not pushed again.
        if ((dirtyFlags & 0x5L) != 0) {
            // Re-registers field 0 so the listener stays on the current message value.
            updateRegistration(0, message);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // this.message is the edit text, while the bare name message is the local BindString
            // copied from mMessage.
            Converters.bindTextView(this.message, message);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs the include's own pending work in this pass, whether or not any flag here was set.
        titleLayout.executePendingBindings();
    }

    public static ActivityNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNewsBinding>inflate(inflater, R.layout.activity_news, root, attachToRoot, bindingComponent);
    }
    public static ActivityNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_news, null, false), bindingComponent);
    }
    public static ActivityNewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any root whose tag does not name this layout, including a null tag.
        if (!"layout/activity_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewsBinding(bindingComponent, view);
    }
}
