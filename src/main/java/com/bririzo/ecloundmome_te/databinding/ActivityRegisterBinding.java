/*
 * Binds the register screen's layout to a RegisterInfo and three strings. The constructor finds
 * the views once. Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind,
 * and executeBindings later pushes only the changed values into the views. The phone, password and
 * verification-code BindString objects of the current RegisterInfo are observed through listener
 * slots 0 to 2, so a change inside one of them comes back through onFieldChange as a dirty bit and
 * another pass. Title and right text are handed to the included head-title binding, which is
 * invalidated and executed together with this one.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.view.ui.login.RegisterInfo;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ActivityRegisterBinding extends ViewDataBinding {
    /**
     * Describes the include at root index 0: the head_title_login layout fills bindings slot 5,
     * which becomes mboundView0.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 to 10 of the bindings array, for views found by id rather than by
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CheckBox agree;
    public final TextView getVerificationCode;
    private final HeadTitleLoginBinding mboundView0;
    private RegisterInfo mInfo;
    /**
     * Bits of work still to be pushed to views: 0x1 verification code, 0x2 password, 0x4 phone
     * (changes inside the observed BindString objects), 0x8 right, 0x10 info, 0x20 tip, 0x40
     * title, 0x80 everything. Read and written only under this object's lock.
     */
    private long mDirtyFlags;
    private String mRight;
    private String mTip;
    private String mTitle;
    private final PercentLinearLayout rootLayout;
    public final Button nextStep;
    public final EditText password;
    public final EditText phone;
    public final TextView protocol;
    public final View statusBar;
    public final EditText verificationCode;
    public final PercentRelativeLayout verificationLayout;

    static {
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"head_title_login"}, new int[]{5}, new int[]{R.layout.head_title_login});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 6);
        sViewsWithIds.put(R.id.verification_layout, 7);
        sViewsWithIds.put(R.id.next_step, 8);
        sViewsWithIds.put(R.id.agree, 9);
        sViewsWithIds.put(R.id.protocol, 10);
    }

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots, matching localFieldId 0 to 2 in onFieldChange
        // and the three updateRegistration calls in executeBindings.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1L;
        // Walks the view tree once and fills an 11-slot array: 0 is the root, 1 to 4 the views
        // found by binding tag, 5 the included binding, 6 to 10 the views listed in sViewsWithIds;
        // every cast below depends on this numbering.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, ActivityRegisterBinding.sIncludes, ActivityRegisterBinding.sViewsWithIds);
        this.agree = (CheckBox) bindings[9];
        this.getVerificationCode = (TextView) bindings[2];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.getVerificationCode.setTag(null);
        this.mboundView0 = (HeadTitleLoginBinding) bindings[5];
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.nextStep = (Button) bindings[8];
        this.password = (EditText) bindings[4];
        this.password.setTag(null);
        this.phone = (EditText) bindings[1];
        this.phone.setTag(null);
        this.protocol = (TextView) bindings[10];
        this.statusBar = (View) bindings[6];
        this.verificationCode = (EditText) bindings[3];
        this.verificationCode.setTag(null);
        this.verificationLayout = (PercentRelativeLayout) bindings[7];
        // Stores this binding on the root view, then invalidateAll schedules the first full pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the all bit and every mask tested in executeBindings contains it, so each
            // view is refreshed on the next pass; the header binding is invalidated too because
            // its values are set from here.
            this.mDirtyFlags = 128L;
        }
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work here or in the included header both count as pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Each recognised id goes to its setter through an unchecked cast, so a value of the wrong
        // type throws ClassCastException; unknown ids return false and change nothing.
        boolean variableSet = true;
        switch (variableId) {
            case 30: {
                this.setInfo((RegisterInfo) variable);
                break;
            }
            case 56: {
                this.setRight((String) variable);
                break;
            }
            case 72: {
                this.setTip((String) variable);
                break;
            }
            case 73: {
                this.setTitle((String) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setRight(final String Right) {
        this.mRight = Right;
        synchronized (this) {
            // Marks only the header's right text; executeBindings reacts to this bit through mask
            // 0x88 alone, so no other view is touched.
            this.mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    public String getRight() {
        return this.mRight;
    }

    public void setInfo(final RegisterInfo Info) {
        this.mInfo = Info;
        synchronized (this) {
            // A new Info sets 0x10, which lies in all three field masks (0x91, 0x92, 0x94), so all
            // three BindString listeners move to the new object's fields.
            this.mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    public RegisterInfo getInfo() {
        return this.mInfo;
    }

    public void setTip(final String Tip) {
        this.mTip = Tip;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    public String getTip() {
        return this.mTip;
    }

    public void setTitle(final String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean onFieldChange = false;
        // localFieldId is the slot given to updateRegistration: 0 verification code, 1 password, 2
        // phone; any other slot returns false.
        switch (localFieldId) {
            case 0: {
                onFieldChange = this.onChangeInfoGetVerif((BindString) object, fieldId);
                break;
            }
            case 1: {
                onFieldChange = this.onChangeInfoGetPassw((BindString) object, fieldId);
                break;
            }
            case 2: {
                onFieldChange = this.onChangeInfoGetPhone((BindString) object, fieldId);
                break;
            }
        }
        return onFieldChange;
    }

    private boolean onChangeInfoGetVerif(final BindString InfoGetVerificationCodeInfo, final int fieldId) {
        boolean onChangeInfoGetVerif = false;
        switch (fieldId) {
            // Only fieldId 0 marks the field dirty; any other fieldId returns false and requests
            // nothing.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                onChangeInfoGetVerif = true;
                break;
            }
        }
        return onChangeInfoGetVerif;
    }

    private boolean onChangeInfoGetPassw(final BindString InfoGetPasswordInfo, final int fieldId) {
        boolean onChangeInfoGetPassw = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                onChangeInfoGetPassw = true;
                break;
            }
        }
        return onChangeInfoGetPassw;
    }

    private boolean onChangeInfoGetPhone(final BindString InfoGetPhoneInfo, final int fieldId) {
        boolean onChangeInfoGetPhone = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                onChangeInfoGetPhone = true;
                break;
            }
        }
        return onChangeInfoGetPhone;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter called during this pass
            // sets a fresh bit that a later pass picks up instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BindString infoGetVerificationC = null;
        final String Right = this.mRight;
        final RegisterInfo Info = this.mInfo;
        final String Tip = this.mTip;
        BindString InfoGetPasswordInfo = null;
        final String Title = this.mTitle;
        BindString InfoGetPhoneInfo = null;
        // 0x97 covers the three field bits, the info bit and the all bit. Example: after setTip
        // alone the flags are 0x20, 0x20 & 0x97 is 0, so no listener is re-registered and only the
        // tip text is set below.
        if ((dirtyFlags & 0x97L) != 0x0L) {
            if ((dirtyFlags & 0x91L) != 0x0L) {
                // With a null Info the BindString stays null and null is registered in its slot,
                // so that field is no longer observed and the text binding below receives null.
                if (Info != null) {
                    infoGetVerificationC = Info.getVerificationCode();
                }
                this.updateRegistration(0, infoGetVerificationC);
            }
            if ((dirtyFlags & 0x92L) != 0x0L) {
                if (Info != null) {
                    InfoGetPasswordInfo = Info.getPassword();
                }
                this.updateRegistration(1, InfoGetPasswordInfo);
            }
            if ((dirtyFlags & 0x94L) != 0x0L) {
                if (Info != null) {
                    InfoGetPhoneInfo = Info.getPhone();
                }
                this.updateRegistration(2, InfoGetPhoneInfo);
            }
        }
        if ((dirtyFlags & 0xA0L) != 0x0L) {
            // The tip string is shown on the get-verification-code view.
            this.getVerificationCode.setText(Tip);
        }
        if ((dirtyFlags & 0x88L) != 0x0L) {
            this.mboundView0.setRight(Right);
        }
        if ((dirtyFlags & 0xC0L) != 0x0L) {
            this.mboundView0.setTitle(Title);
        }
        if ((dirtyFlags & 0x92L) != 0x0L) {
            // Uses the same masks as the registration steps above, so each text view is bound to
            // the very BindString just registered.
            Converters.bindTextView(this.password, InfoGetPasswordInfo);
        }
        if ((dirtyFlags & 0x94L) != 0x0L) {
            Converters.bindTextView(this.phone, InfoGetPhoneInfo);
        }
        if ((dirtyFlags & 0x91L) != 0x0L) {
            Converters.bindTextView(this.verificationCode, infoGetVerificationC);
        }
        // Runs the header's bindings now, so title and right text set above appear in the same
        // pass.
        this.mboundView0.executePendingBindings();
    }

    public static ActivityRegisterBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // Inflates into the given parent and lets DataBindingUtil create the binding for the
        // layout; the cast assumes that layout maps to this class.
        return (ActivityRegisterBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    public static ActivityRegisterBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then binds the new root through its tag check.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    public static ActivityRegisterBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Only a root tagged as this layout's first variant is accepted; any other view, including
        // one with no tag, raises the RuntimeException.
        if ("layout/activity_register_0".equals(view.getTag())) {
            return new ActivityRegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
