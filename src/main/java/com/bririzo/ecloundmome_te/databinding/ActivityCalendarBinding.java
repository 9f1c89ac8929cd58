/*
 * Binds the calendar layout's only variable, a title string, to the title TextView. The status
 * bar, calendar and list views are exposed as public fields but are not bound here. setTitle
 * records bit 0x1 and requests a rebind, invalidateAll sets 0x2, and executeBindings consumes both
 * to refresh the text. No observable values or included layouts are involved, and the static
 * inflate and bind methods build the binding from the layout resource or a correctly tagged view.
 */
package com.bririzo.ecloundmome_te.databinding;

public class ActivityCalendarBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // This layout has no included layouts.
        sIncludes = null;
        // These three views are found by id at slots 2 to 4, while the root and the title view
        // come from tags at slots 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.status_bar, 2);
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.recycler_view, 3);
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.list_view, 4);
    }

    public final com.bririzo.ecloundmome_te.view.custom.adapterView.ListViewInScrollView listView;
    private final com.zhy.android.percent.support.PercentLinearLayout rootLayout;
    private final android.widget.TextView titleView;
    public final com.obletra.recyclercalendar.CalendarView recyclerView;
    public final android.view.View statusBar;

    private String mTitle;

    /**
     * Bit 0x1 is the title and 0x2 a full refresh; -1 keeps every bit set until invalidateAll runs
     * in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityCalendarBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Zero observed-field slots, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.listView = (com.bririzo.ecloundmome_te.view.custom.adapterView.ListViewInScrollView) bindings[4];
        this.rootLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        this.titleView = (android.widget.TextView) bindings[1];
        // Removes the binding marker tag that was used to find the title view.
        this.titleView.setTag(null);
        this.recyclerView = (com.obletra.recyclercalendar.CalendarView) bindings[3];
        this.statusBar = (android.view.View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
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
            // Only the title id is recognised; any other id returns false.
            case 73 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public String getTitle() {
        return this.mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and cleared under the lock, so a title set during binding triggers another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // Mask 0x3 refreshes the text for a new title or a full refresh; a null title is passed to
        // setText as is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setText(title);
        }
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityCalendarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityCalendarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (com.bririzo.ecloundmome_te.databinding.ActivityCalendarBinding)android.databinding.DataBindingUtil.<com.bririzo.ecloundmome_te.databinding.ActivityCalendarBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.activity_calendar, root, attachToRoot, bindingComponent);
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityCalendarBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityCalendarBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind, which checks its tag.
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.activity_calendar, null, false), bindingComponent);
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityCalendarBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityCalendarBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, such as one inflated from
        // another layout, by throwing.
        if (!"layout/activity_calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bririzo.ecloundmome_te.databinding.ActivityCalendarBinding(bindingComponent, view);
    }
}
