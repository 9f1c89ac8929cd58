/*
 * Binds the electron-flow screen: a title bar, two event blocks (start and process) each built
 * from the item_event include, and two text counts. Five variables each own one dirty bit, from
 * 0x1 for event to 0x10 for process. invalidateAll sets 0x20, which every mask in executeBindings
 * also tests. Setters only record a value and request a rebind. executeBindings copies and clears
 * the mask, updates the matching views or child bindings, then flushes all three children. Nothing
 * is observed, so only the setters and invalidateAll can cause an update.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.view.View;

public class ActivityElectronFlowBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 event, 0x2 acceptNum, 0x4 title, 0x8 toNum, 0x10 process, 0x20 invalidate. They
     * are accessed only under synchronized(this).
     */
    private long mDirtyFlags = -1;
    /**
     * Views with an id but no bound expression, such as this grid, the status bar and the two text
     * labels, are public fields for the owning screen to use directly.
     */
    public final com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView gridView;
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    /**
     * The item_event child inside the start block (parent slot 1), taken from slot 6; it shows
     * event.
     */
    private final com.bririzo.ecloundmome_te.databinding.ItemEventBinding mboundView1;
    /**
     * Shows toNum.
     */
    private final android.widget.TextView mboundView2;
    /**
     * The item_event child inside the process block (parent slot 3), taken from slot 7; it shows
     * process.
     */
    private final com.bririzo.ecloundmome_te.databinding.ItemEventBinding mboundView3;
    /**
     * Shows acceptNum.
     */
    private final android.widget.TextView mboundView4;
    public final com.zhy.android.percent.support.PercentLinearLayout process;
    public final com.zhy.android.percent.support.PercentLinearLayout start;
    public final android.view.View statusBar;
    /**
     * The default_title child, from slot 5; it shows title.
     */
    public final com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding titleLayout;
    public final android.widget.TextView tvProcess;
    public final android.widget.TextView tvStart;
    private com.bririzo.ecloundmome_te.view.ui.electron.EventInfo mEvent;
    private String mAcceptNum;
    private String mTitle;
    private String mToNum;
    private com.bririzo.ecloundmome_te.view.ui.electron.EventInfo mProcess;

    static {
        // There are 12 slots in all. Both process and start contain their own item_event include,
        // and the root holds the title include.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(3,
                new String[]{"item_event"},
                new int[]{7},
                new int[]{com.bririzo.ecloundmome_te.R.layout.item_event});
        sIncludes.setIncludes(1,
                new String[]{"item_event"},
                new int[]{6},
                new int[]{com.bririzo.ecloundmome_te.R.layout.item_event});
        sIncludes.setIncludes(0,
                new String[]{"default_title"},
                new int[]{5},
                new int[]{com.bririzo.ecloundmome_te.R.layout.default_title});
        // Indexes 8 to 11 are the id-only views that have no expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.status_bar, 8);
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.grid_view, 9);
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.tv_start, 10);
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.tv_process, 11);
    }

    public ActivityElectronFlowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 0 because no variable is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.gridView = (com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView) bindings[9];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        this.mboundView1 = (com.bririzo.ecloundmome_te.databinding.ItemEventBinding) bindings[6];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.bririzo.ecloundmome_te.databinding.ItemEventBinding) bindings[7];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // start and process are both bound parents (slots 3 and 1) and public. They lose their
        // marker tags here just like the text views.
        this.process = (com.zhy.android.percent.support.PercentLinearLayout) bindings[3];
        this.process.setTag(null);
        this.start = (com.zhy.android.percent.support.PercentLinearLayout) bindings[1];
        this.start.setTag(null);
        this.statusBar = (android.view.View) bindings[8];
        this.titleLayout = (com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding) bindings[5];
        this.tvProcess = (android.widget.TextView) bindings[11];
        this.tvStart = (android.widget.TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit is needed, because every mask tests 0x20. The three
                // children are invalidated as well.
                mDirtyFlags = 0x20L;
        }
        titleLayout.invalidateAll();
        mboundView1.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True if this binding or any of the title, start or process children still has work.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids map as follows: 21 to event, 2 to acceptNum, 73 to title, 77 to toNum and 51 to
        // process. Any other id returns false; a mistyped value fails at the cast.
        boolean variableSet = true;
        switch (variableId) {
        case 21 :
            setEvent((com.bririzo.ecloundmome_te.view.ui.electron.EventInfo) variable);
            break;
        case 2 :
            setAcceptNum((String) variable);
            break;
        case 73 :
            setTitle((String) variable);
            break;
        case 77 :
            setToNum((String) variable);
            break;
        case 51 :
            setProcess((com.bririzo.ecloundmome_te.view.ui.electron.EventInfo) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    /**
     * Like the other four setters, it stores the value, sets its own bit and leaves the view
     * update to executeBindings.
     */
    public void setEvent(com.bririzo.ecloundmome_te.view.ui.electron.EventInfo Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public com.bririzo.ecloundmome_te.view.ui.electron.EventInfo getEvent() {
        return mEvent;
    }
    public void setAcceptNum(String AcceptNum) {
        this.mAcceptNum = AcceptNum;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public String getAcceptNum() {
        return mAcceptNum;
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
    public void setToNum(String ToNum) {
        this.mToNum = ToNum;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    public String getToNum() {
        return mToNum;
    }
    /**
     * Sets bit 0x10; the value goes to the process block's child, not the start block.
     */
    public void setProcess(com.bririzo.ecloundmome_te.view.ui.electron.EventInfo Process) {
        this.mProcess = Process;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    public com.bririzo.ecloundmome_te.view.ui.electron.EventInfo getProcess() {
        return mProcess;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so an EventInfo changed in place after being set is not shown
        // until its setter is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so a setter that runs during the pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bririzo.ecloundmome_te.view.ui.electron.EventInfo event = mEvent;
        java.lang.String acceptNum = mAcceptNum;
        java.lang.String title = mTitle;
        java.lang.String toNum = mToNum;
        com.bririzo.ecloundmome_te.view.ui.electron.EventInfo process = mProcess;

        // 0x21 is event or invalidate. Example: calling setToNum and setProcess before a pass
        // gives flags 0x18. 0x18 & 0x28 = 0x8 updates the toNum text, and 0x18 & 0x30 = 0x10
        // updates the process child. 0x21, 0x22 and 0x24 all give 0, so event, acceptNum and title
        // are skipped.
        if ((dirtyFlags & 0x21L) != 0) {
                this.mboundView1.setEvent(event);
        }
        // 0x28 is toNum (0x8) or invalidate.
        if ((dirtyFlags & 0x28L) != 0) {
                this.mboundView2.setText(toNum);
        }
        // 0x30 is process (0x10) or invalidate.
        if ((dirtyFlags & 0x30L) != 0) {
                this.mboundView3.setEvent(process);
        }
        // 0x22 is acceptNum (0x2) or invalidate.
        if ((dirtyFlags & 0x22L) != 0) {
                this.mboundView4.setText(acceptNum);
        }
        // 0x24 is title (0x4) or invalidate.
        if ((dirtyFlags & 0x24L) != 0) {
                this.titleLayout.setTitle(title);
        }
        // All three children are flushed every pass, so the values set on them above reach their
        // views now rather than on their own later rebind.
        titleLayout.executePendingBindings();
        mboundView1.executePendingBindings();
        mboundView3.executePendingBindings();
    }
    /**
     * The overloads without a component fall back to DataBindingUtil's default component.
     */
    public static com.bririzo.ecloundmome_te.databinding.ActivityElectronFlowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityElectronFlowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityElectronFlowBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.activity_electron_flow, root, attachToRoot, bindingComponent);
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityElectronFlowBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityElectronFlowBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check still runs.
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.activity_electron_flow, null, false), bindingComponent);
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityElectronFlowBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityElectronFlowBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the variant 0 tag of activity_electron_flow; any other view throws a
        // RuntimeException that includes the tag it found.
        if (!"layout/activity_electron_flow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bririzo.ecloundmome_te.databinding.ActivityElectronFlowBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): acceptNum
        flag 2 (0x4L): title
        flag 3 (0x8L): toNum
        flag 4 (0x10L): process
        flag 5 (0x20L): null
    flag mapping end*/
}
