/*
 * Binds the add-lecture screen: a time string, a Room address, two Contact objects for teacher and
 * receiver, and a title string that is passed on to the included default_title binding. Setters
 * store the value, set a dirty bit and request a rebind. executeBindings takes and clears the
 * bits, reads a name from each changed Room or Contact and writes it into its TextView. No
 * variable is observed, so a change made inside a Room or Contact shows only after its setter is
 * called again. The included title binding is invalidated, queried and flushed together with this
 * one.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.inspection.Room;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ActivityAddLectureBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root at slot 0 includes default_title, whose binding is stored in slot 5; of the 8
        // slots, 6 and 7 hold the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"default_title"},
                new int[]{5},
                new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 6);
        sViewsWithIds.put(R.id.alpha, 7);
    }

    public final View alpha;
    private final TextView timeText;
    private final TextView addressText;
    private final TextView teacherText;
    private final TextView receiverText;
    public final View statusBar;
    private final DefaultTitleBinding defaultTitle;
    private final PercentRelativeLayout rootLayout;
    private Contact mTeacher;
    private Contact mReceiver;
    private Room mAddress;
    private String mTime;
    private String mTitle;

    // Dirty bits: 0x1 address, 0x2 time, 0x4 title, 0x8 teacher, 0x10 receiver, 0x20 rebind all
    private long mDirtyFlags = -1;

    public ActivityAddLectureBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, because none of the variables is registered for change events.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.alpha = (View) bindings[7];
        this.defaultTitle = (DefaultTitleBinding) bindings[5];
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.addressText = (TextView) bindings[2];
        this.addressText.setTag(null);
        this.teacherText = (TextView) bindings[3];
        this.teacherText.setTag(null);
        this.receiverText = (TextView) bindings[4];
        this.receiverText.setTag(null);
        this.statusBar = (View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // Invalidating the included title as well means a full refresh also redraws the title
        // bar's own views.
        defaultTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included title counts as pending for this binding too.
        if (defaultTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id routes to its typed setter; unknown ids return false, and a value of the wrong
        // type fails at the cast.
        if (3 == variableId) {
            setAddress((Room) variable);
        } else if (52 == variableId) {
            setReceiver((Contact) variable);
        } else if (67 == variableId) {
            setTeacher((Contact) variable);
        } else if (71 == variableId) {
            setTime((String) variable);
        } else if (73 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAddress(Room Address) {
        this.mAddress = Address;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public Room getAddress() {
        return mAddress;
    }

    public void setTime(String Time) {
        this.mTime = Time;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public String getTime() {
        return mTime;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTeacher(Contact Teacher) {
        this.mTeacher = Teacher;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    public Contact getTeacher() {
        return mTeacher;
    }

    public void setReceiver(Contact Receiver) {
        this.mReceiver = Receiver;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    public Contact getReceiver() {
        return mReceiver;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered through updateRegistration, so no field change can call for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Room address = mAddress;
        String time = mTime;
        String title = mTitle;
        Contact teacher = mTeacher;
        Contact receiver = mReceiver;
        // A name stays null when its object is null or its bit is clear, and a null passed to
        // setText leaves the TextView empty.
        String teacherName = null;
        String receiverName = null;
        String addressName = null;

        if ((dirtyFlags & 0x21L) != 0) {

            // For example, setAddress(null) sets bit 0x1, so mask 0x21 matches, getName is skipped
            // and addressText is cleared.
            if (address != null) {
                addressName = address.getName();
            }
        }
        // Teacher and receiver follow the same pattern with bits 0x8 and 0x10, so each name is
        // read only when its own object or rebind-all changed.
        if ((dirtyFlags & 0x28L) != 0) {

            if (teacher != null) {
                teacherName = teacher.getName();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            if (receiver != null) {
                receiverName = receiver.getName();
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The title is not drawn here but handed to the included binding, which updates its
            // own views.
            this.defaultTitle.setTitle(title);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.timeText.setText(time);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.addressText.setText(addressName);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.teacherText.setText(teacherName);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.receiverText.setText(receiverName);
        }
        // Flushes the included binding now, so title changes appear in this same pass.
        defaultTitle.executePendingBindings();
    }

    public static ActivityAddLectureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddLectureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAddLectureBinding) DataBindingUtil.<ActivityAddLectureBinding>inflate(inflater, R.layout.activity_add_lecture, root, attachToRoot, bindingComponent);
    }

    public static ActivityAddLectureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddLectureBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.activity_add_lecture, null, false), bindingComponent);
    }

    public static ActivityAddLectureBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddLectureBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout tag is accepted; anything else throws before the slots
        // are cast.
        if (!"layout/activity_add_lecture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddLectureBinding(bindingComponent, view);
    }
}
