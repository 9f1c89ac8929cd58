/*
 * Binds one Contact to a view inflated from item_contacts, writing its name, phone and
 * first-department text into three TextViews and hiding the phone or position view when there is
 * nothing to show. setContact and invalidateAll set dirty bits and request a rebind.
 * executeBindings then swaps the bits out under the object lock, derives each text and visibility,
 * and applies them in one batch. The call and chat image views are only exposed as fields for
 * callers. The static inflate and bind methods create instances through DataBindingUtil or the
 * constructor.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.department.Department;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.List;

public class ItemContactsBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the call and chat views are found by id, at slots 4 and 5; the root and the name,
     * position and phone views take slots 0 to 3 through the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.call, 4);
        sViewsWithIds.put(R.id.chat, 5);
    }
    // views
    public final ImageView call;
    public final ImageView chat;
    private final PercentLinearLayout mboundView0;
    public final TextView name;
    public final TextView phone;
    public final TextView position;
    // variables
    private Contact mContact;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Wraps a root that is already inflated; bind checks the root's tag before calling this
     * constructor.
     */
    public ItemContactsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, 0 to 5, cover every mapped view; the casts below depend on each slot holding
        // the expected view type.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.call = (ImageView) bindings[4];
        this.chat = (ImageView) bindings[5];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        this.phone = (TextView) bindings[3];
        this.phone.setTag(null);
        this.position = (TextView) bindings[2];
        this.position.setTag(null);
        // Fields and root tag are in place before invalidateAll, so the first rebind can write to
        // every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores 0x2 alone, which falls inside the 0x3 mask in executeBindings, so the whole row is
     * rebound even if no Contact has been set yet.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; the bits stay set until executeBindings copies and clears
     * them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 14 goes to setContact, and the cast throws ClassCastException for a value that
     * is not a Contact; every other id returns false, telling the caller this binding has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
        
            case 14 :
                setContact((Contact) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Does not touch the views: it stores the contact, sets bit 0x1 and leaves the work to the
     * next executeBindings pass, even for null or an unchanged contact.
     */
    public void setContact(Contact _contact) {
        this.mContact = _contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public Contact getContact() {
        return mContact;
    }
    /**
     * With 0 observable fields passed to super, no field change is registered to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the dirty bits, then adds branch-result bits (0x4 to 0x2000) to the
     * local copy only, so each later block runs only when its branch was chosen.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock as setContact means a contact set during this pass
            // marks 0x1 again and is bound on the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String positionText = null;
        int phoneVisibility = 0;
        java.lang.String departmentTextOrNoPosition = null;
        int departmentSizeForVisibility = 0;
        boolean departmentEmptyForText = false;
        java.lang.String departmentStructuralName = null;
        java.lang.String departmentPosition = null;
        java.lang.String contactName = null;
        List<Department> contactDepartment = null;
        boolean departmentTextNull = false;
        boolean noDepartment = false;
        Contact contact = mContact;
        int positionVisibility = 0;
        java.lang.String contactPhone = null;
        java.lang.String departmentText = null;
        boolean departmentEmptyForVisibility = false;
        int departmentSizeForText = 0;
        boolean contactDepartmentNull = false;
        Department contactDepartment0 = null;

        // Entered for a new contact or a full invalidation. With a null contact every read is
        // skipped, so the department list stays null and the position falls back to no_position
        // and GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (contact != null) {
                    // read contact.name
                    contactName = contact.getName();
                    // read contact.department
                    contactDepartment = contact.getDepartment();
                    // read contact.phone
                    contactPhone = contact.getPhone();
                }

                // read (contact.department) == (null)
                contactDepartmentNull = (contactDepartment) == (null);
                // read StringUtils.isEmpty(contact.phone)
                boolean phoneEmpty = StringUtils.isEmpty(contactPhone);
            // Records which department path to take: 0x200 and 0x800 for a null list, 0x100 and
            // 0x400 for a list whose size must be checked.
            if((dirtyFlags & 0x3L) != 0) {
                if(contactDepartmentNull) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(phoneEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read StringUtils.isEmpty(contact.phone) ? View.GONE : View.VISIBLE
                phoneVisibility = (phoneEmpty) ? (View.GONE) : (View.VISIBLE);
        }
        // Runs only for a non-null list, since 0x500 combines 0x100 and 0x400.
        if((dirtyFlags & 0x500L) != 0) {

                if (contact != null) {
                    // read contact.department
                    contactDepartment = contact.getDepartment();
                }
            // An empty list gives size 0, so both the visibility and the text tests below become
            // true.
            if((dirtyFlags & 0x100L) != 0) {

                    if (contactDepartment != null) {
                        // read contact.department.size()
                        departmentSizeForVisibility = contactDepartment.size();
                    }

                    // read (contact.department.size()) == (0)
                    departmentEmptyForVisibility = (departmentSizeForVisibility) == (0);
            }
            if((dirtyFlags & 0x400L) != 0) {

                    if (contactDepartment != null) {
                        // read contact.department.size()
                        departmentSizeForText = contactDepartment.size();
                    }

                    // read (contact.department.size()) == (0)
                    departmentEmptyForText = (departmentSizeForText) == (0);
            }
        }
        // A null or empty list makes both flags true. With one department, both are false: the
        // position view becomes VISIBLE and bit 0x4 asks for the department text.
        if((dirtyFlags & 0x3L) != 0) {

                // read (contact.department) == (null) ? true : (contact.department.size()) == (0)
                boolean positionHidden = (contactDepartmentNull) ? (true) : (departmentEmptyForVisibility);
                // read (contact.department) == (null) ? true : (contact.department.size()) == (0)
                noDepartment = (contactDepartmentNull) ? (true) : (departmentEmptyForText);
            if((dirtyFlags & 0x3L) != 0) {
                if(positionHidden) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(noDepartment) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read positionHidden ? View.GONE : View.VISIBLE
                positionVisibility = (positionHidden) ? (View.GONE) : (View.VISIBLE);
        }
        // Reached only for a list with at least one element, so get(0) is within range; later
        // departments are never shown.
        if((dirtyFlags & 0x4L) != 0) {

                if (contact != null) {
                    // read contact.department
                    contactDepartment = contact.getDepartment();
                }

                if (contactDepartment != null) {
                    // read contact.department.get(0)
                    contactDepartment0 = contactDepartment.get(0);
                }

                // Null structural name or position parts become the text "null" in the
                // concatenation; "Sales" and "Lead" give "SalesLead", with no separator.
                if (contactDepartment0 != null) {
                    // read contact.department.get(0).structuralName
                    departmentStructuralName = contactDepartment0.getStructuralName();
                    // read contact.department.get(0).position
                    departmentPosition = contactDepartment0.getPosition();
                }

                // read (contact.department.get(0).structuralName) + (contact.department.get(0).position)
                departmentText = (departmentStructuralName) + (departmentPosition);
                // read (departmentText) == (null)
                departmentTextNull = (departmentText) == (null);
            if((dirtyFlags & 0x4L) != 0) {
                if(departmentTextNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Bit 0x40 is set only inside the 0x4 block, for a non-null departmentText; this block
        // rebuilds the same text from the first department.
        if((dirtyFlags & 0x40L) != 0) {

                if (contactDepartment != null) {
                    // read contact.department.get(0)
                    contactDepartment0 = contactDepartment.get(0);
                }

                if (contactDepartment0 != null) {
                    // read contact.department.get(0).structuralName
                    departmentStructuralName = contactDepartment0.getStructuralName();
                    // read contact.department.get(0).position
                    departmentPosition = contactDepartment0.getPosition();
                }

                // read (contact.department.get(0).structuralName) + (contact.department.get(0).position)
                departmentText = (departmentStructuralName) + (departmentPosition);
        }
        // A non-null departmentText is used as is; a null one is replaced by the no_position
        // string resource.
        if((dirtyFlags & 0x4L) != 0) {

                // read departmentTextNull ? no_position : departmentText
                departmentTextOrNoPosition = (departmentTextNull) ? (getRoot().getResources().getString(R.string.no_position)) : (departmentText);
        }
        // Bit 0x8 (null or empty list) selects the no_position resource, read through the root
        // view's resources; otherwise the text chosen above is used.
        if((dirtyFlags & 0x3L) != 0) {

                // read noDepartment ? no_position : departmentTextOrNoPosition
                positionText = (noDepartment) ? (getRoot().getResources().getString(R.string.no_position)) : (departmentTextOrNoPosition);
        }
        // batch finished
        if((dirtyFlags & 0x3L) != 0) {
            // The three TextViews are written in one batch, only on the 0x3 path; a null contact
            // sets null name and phone texts.
            this.name.setText(contactName);
            this.phone.setText(contactPhone);
            this.phone.setVisibility(phoneVisibility);
            this.position.setText(positionText);
            this.position.setVisibility(positionVisibility);
        }
    }
    /**
     * Supplies the default DataBindingComponent to the overload that inflates through
     * DataBindingUtil.
     */
    public static ItemContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    //static std create
    public static ItemContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this binding class for the item_contacts
        // layout.
        return (ItemContactsBinding)DataBindingUtil.inflate(inflater, R.layout.item_contacts, root, attachToRoot, bindingComponent);
    }
    //static std create
    public static ItemContactsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    //static std create
    public static ItemContactsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view to bind, which
        // checks its tag.
        return bind(inflater.inflate(R.layout.item_contacts, null, false), bindingComponent);
    }
    //bind
    public static ItemContactsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    //bind
    public static ItemContactsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root not tagged layout/item_contacts_0, a null tag included, throws a RuntimeException
        // instead of being mapped into the wrong slots.
        if (!"layout/item_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContactsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): contact
        flag 1 (0x2L): null
        flag 2 (0x4L): noDepartment ? no_position : departmentTextOrNoPosition == false
        flag 3 (0x8L): noDepartment ? no_position : departmentTextOrNoPosition == true
        flag 4 (0x10L): StringUtils.isEmpty(contact.phone) == false
        flag 5 (0x20L): StringUtils.isEmpty(contact.phone) == true
        flag 6 (0x40L): departmentTextNull == false
        flag 7 (0x80L): departmentTextNull == true
        flag 8 (0x100L): (contact.department) == (null) for visibility == false
        flag 9 (0x200L): (contact.department) == (null) for visibility == true
        flag 10 (0x400L): (contact.department) == (null) for text == false
        flag 11 (0x800L): (contact.department) == (null) for text == true
        flag 12 (0x1000L): positionHidden == false
        flag 13 (0x2000L): positionHidden == true
    flag mapping end*/
}
