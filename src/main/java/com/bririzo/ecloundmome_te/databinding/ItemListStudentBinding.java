/*
 * Shows a Student's name, class name and formatted phone in three text views of the
 * item_list_student layout. It also exposes the call and chat image views without binding any data
 * to them. setStudent or setVariable stores the student, sets a dirty bit and schedules a rebind.
 * executeBindings takes and clears the bits under the lock, reads the three getters, formats the
 * phone through the phone_format string resource and writes the views. The constructor's
 * invalidateAll makes the first pass run even before a student is set.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;

public class ItemListStudentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the call and chat ids to slots 4 and 5, so mapBindings locates those two views by id
     * and stores them at those indexes.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.call, 4);
        sViewsWithIds.put(R.id.chat, 5);
    }

    // views
    public final android.widget.ImageView call;
    public final android.widget.ImageView chat;
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    // variables
    private com.bririzo.ecloundmome_te.model.user.Student mStudent;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemListStudentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 to 3 are the bound text views, and 4 and 5 are the id-mapped
        // image views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // These two are found by id rather than by tag, so no setTag(null) follows for them.
        this.call = (android.widget.ImageView) bindings[4];
        this.chat = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit 0x2 alone passes the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        switch (variableId) {
            case 64: // student
                // Any other id returns false; a value that is not a Student throws
                // ClassCastException.
                setStudent((com.bririzo.ecloundmome_te.model.user.Student) variable);
                return true;
        }
        return false;
    }

    public void setStudent(com.bririzo.ecloundmome_te.model.user.Student Student) {
        // The student is held by reference and its getters are read only during executeBindings,
        // so edits to it show only after the next rebind is requested.
        this.mStudent = Student;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public com.bririzo.ecloundmome_te.model.user.Student getStudent() {
        return mStudent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // caching fields
        java.lang.String studentPhone = null;
        com.bririzo.ecloundmome_te.model.user.Student student = mStudent;
        // These locals stay null when the student is null, and the views then receive null.
        java.lang.String androidWidgetTextViewResourcesGetStringStudentPhoneStudentPhone = null;
        java.lang.String studentBanJiName = null;
        java.lang.String studentStudentName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null student skips every getter, so no NullPointerException arises.
            if (student != null) {
                // read student.phone
                studentPhone = student.getPhone();
                // read student.banJiName
                studentBanJiName = student.getBanJiName();
                // read student.studentName
                studentStudentName = student.getStudentName();
            }

            // The phone, which may be null, is passed as the format argument of phone_format, so
            // the shown text follows that resource's pattern rather than the raw number.
            androidWidgetTextViewResourcesGetStringStudentPhoneStudentPhone = getRoot().getResources().getString(com.bririzo.ecloundmome_te.R.string.phone_format, studentPhone);
            // All three views are rewritten together, since every value comes from the one student
            // object.
            this.mboundView1.setText(studentStudentName);
            this.mboundView2.setText(studentBanJiName);
            this.mboundView3.setText(androidWidgetTextViewResourcesGetStringStudentPhoneStudentPhone);
        }
    }

    public static com.bririzo.ecloundmome_te.databinding.ItemListStudentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static com.bririzo.ecloundmome_te.databinding.ItemListStudentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemListStudentBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.item_list_student, root, attachToRoot, bindingComponent);
    }

    public static com.bririzo.ecloundmome_te.databinding.ItemListStudentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static com.bririzo.ecloundmome_te.databinding.ItemListStudentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.item_list_student, null, false), bindingComponent);
    }

    public static com.bririzo.ecloundmome_te.databinding.ItemListStudentBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static com.bririzo.ecloundmome_te.databinding.ItemListStudentBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not layout/item_list_student_0, including an untagged
        // view.
        if (!"layout/item_list_student_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bririzo.ecloundmome_te.databinding.ItemListStudentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): student
        flag 1 (0x2L): null
    flag mapping end*/
}
