/*
 * Binds a phone password-reset screen. Four EditText fields follow observable BindString values
 * (phone, code, password and passwordAgain), and two TextViews show plain Strings: the title in
 * name and the tip in getVerificationCode. Each setter stores its value, sets its bit in
 * mDirtyFlags and requests a rebind, and changes inside a registered BindString come back through
 * onFieldChange to set the same bit. executeBindings snapshots and clears the flags, re-registers
 * the observables, and writes only the views whose own bit or the 0x40 bit is set. Id-only views
 * are exposed as public fields, and the static factories check the root's layout tag before
 * building an instance.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obletra.bind.BindString;
import com.bririzo.ecloundmome_te.R;

public class ActivityFindPasswordPhoneBinding extends ViewDataBinding {
  /**
   * With no included layouts, mapBindings receives null and every view belongs to this layout.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Id-only views take indices 7 to 19, bound views 1 to 6 and the root 0, which gives the 20
    // slots passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar, 7);
    sViewsWithIds.put(R.id.back, 8);
    sViewsWithIds.put(R.id.phone_layout, 9);
    sViewsWithIds.put(R.id.phone_image, 10);
    sViewsWithIds.put(R.id.verification_layout, 11);
    sViewsWithIds.put(R.id.new_layout, 12);
    sViewsWithIds.put(R.id.new_image, 13);
    sViewsWithIds.put(R.id.new_clear, 14);
    sViewsWithIds.put(R.id.again_layout, 15);
    sViewsWithIds.put(R.id.again_image, 16);
    sViewsWithIds.put(R.id.again_clear, 17);
    sViewsWithIds.put(R.id.login, 18);
    sViewsWithIds.put(R.id.frame_layout, 19);
  }
  // views
  public final android.widget.ImageView againClear;
  public final android.widget.ImageView againImage;
  public final android.widget.RelativeLayout againLayout;
  public final android.widget.EditText againPassword;
  public final android.widget.ImageView back;
  public final android.widget.FrameLayout frameLayout;
  public final android.widget.TextView getVerificationCode;
  public final android.widget.Button login;
  private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
  public final android.widget.TextView name;
  public final android.widget.ImageView newClear;
  public final android.widget.ImageView newImage;
  public final android.widget.RelativeLayout newLayout;
  public final android.widget.EditText newPassword;
  public final android.widget.EditText phone;
  public final android.widget.ImageView phoneImage;
  public final android.widget.RelativeLayout phoneLayout;
  public final android.view.View statusBar;
  public final android.widget.EditText verificationCode;
  public final com.zhy.android.percent.support.PercentRelativeLayout verificationLayout;
  // variables
  private BindString mCode;
  private BindString mPasswordAgain;
  private BindString mPassword;
  private BindString mPhone;
  private String mTip;
  private String mTitle;
  /**
   * Bits follow the mapping at the end of the class: 0x1 to 0x8 for the observables, 0x10 tip,
   * 0x20 title, 0x40 for everything.
   */
  private long mDirtyFlags = -1L;

  public ActivityFindPasswordPhoneBinding(DataBindingComponent bindingComponent, View root) {
    // The 4 observable slots are 0 code, 1 passwordAgain, 2 phone and 3 password.
    super(bindingComponent, root, 4);
    final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
    // Id-only views such as againClear are only cast and stored; bound views such as againPassword
    // also have their tag cleared.
    this.againClear = (android.widget.ImageView) bindings[17];
    this.againImage = (android.widget.ImageView) bindings[16];
    this.againLayout = (android.widget.RelativeLayout) bindings[15];
    this.againPassword = (android.widget.EditText) bindings[6];
    this.againPassword.setTag(null);
    this.back = (android.widget.ImageView) bindings[8];
    this.frameLayout = (android.widget.FrameLayout) bindings[19];
    this.getVerificationCode = (android.widget.TextView) bindings[3];
    this.getVerificationCode.setTag(null);
    this.login = (android.widget.Button) bindings[18];
    this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
    this.name = (android.widget.TextView) bindings[1];
    this.name.setTag(null);
    this.newClear = (android.widget.ImageView) bindings[14];
    this.newImage = (android.widget.ImageView) bindings[13];
    this.newLayout = (android.widget.RelativeLayout) bindings[12];
    this.newPassword = (android.widget.EditText) bindings[5];
    this.newPassword.setTag(null);
    this.phone = (android.widget.EditText) bindings[2];
    this.phone.setTag(null);
    this.phoneImage = (android.widget.ImageView) bindings[10];
    this.phoneLayout = (android.widget.RelativeLayout) bindings[9];
    this.statusBar = (android.view.View) bindings[7];
    this.verificationCode = (android.widget.EditText) bindings[4];
    this.verificationCode.setTag(null);
    this.verificationLayout = (com.zhy.android.percent.support.PercentRelativeLayout) bindings[11];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 appears in every mask in executeBindings (0x41 through 0x60), so the first pass
        // writes all six bound views.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // With no included layouts, only this object's flags decide whether a rebind is pending.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids 13, 72, 49, 73, 50 and 48 map to code, tip, passwordAgain, title, phone and password;
    // any other id returns false.
    switch(variableId) {
        case 13 :
            setCode((BindString) variable);
            break;
        case 72 :
            setTip((String) variable);
            break;
        case 49 :
            setPasswordAgain((BindString) variable);
            break;
        case 73 :
            setTitle((String) variable);
            break;
        case 50 :
            setPhone((BindString) variable);
            break;
        case 48 :
            setPassword((BindString) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
  }

  public void setTip(String Tip) {
    // Tip is a plain String: nothing is registered, so changes after this call are not seen until
    // the setter runs again.
    this.mTip = Tip;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }
  public String getTip() {
    return mTip;
  }
  public void setCode(BindString Code) {
    // Slot 0 now observes the new code object, and its changes return as localFieldId 0.
    updateRegistration(0, Code);
    this.mCode = Code;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }
  public BindString getCode() {
    return mCode;
  }
  public void setPasswordAgain(BindString PasswordAgain) {
    updateRegistration(1, PasswordAgain);
    this.mPasswordAgain = PasswordAgain;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }
  public BindString getPasswordAgain() {
    return mPasswordAgain;
  }
  public void setTitle(String Title) {
    // Title uses bit 0x20 and, like tip, has no observation slot.
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    super.requestRebind();
  }
  public String getTitle() {
    return mTitle;
  }
  public void setPhone(BindString Phone) {
    // Slot 2 observes the phone value, which is bound to the phone EditText.
    updateRegistration(2, Phone);
    this.mPhone = Phone;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }
  public BindString getPhone() {
    return mPhone;
  }
  public void setPassword(BindString Password) {
    // Slot 3 observes the password value, which is bound to the newPassword field, not to
    // againPassword.
    updateRegistration(3, Password);
    this.mPassword = Password;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }
  public BindString getPassword() {
    return mPassword;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes each observation slot to its handler, which sets the matching flag; an unknown slot
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeCode((BindString) object, fieldId);
      case 1 :
        return onChangePasswordAgai((BindString) object, fieldId);
      case 2 :
        return onChangePhone((BindString) object, fieldId);
      case 3 :
        return onChangePassword((BindString) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCode(BindString object, int fieldId) {
    switch (fieldId) {
      // Only field id 0 is treated as a change; other ids set no flag and return false.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangePasswordAgai(BindString object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangePhone(BindString object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangePassword(BindString object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags together keeps bits set by concurrent setters for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String tip = mTip;
    com.obletra.bind.BindString code = mCode;
    com.obletra.bind.BindString passwordAgain = mPasswordAgain;
    com.obletra.bind.BindString phone = mPhone;
    com.obletra.bind.BindString password = mPassword;
    java.lang.String title = mTitle;

    // Each mask pairs one observable bit with 0x40: 0x41 code, 0x42 passwordAgain, 0x44 phone,
    // 0x48 password. For example, a password change leaves flags 0x8, so only the 0x48 checks pass
    // and only newPassword is rewritten.
    if ((dirtyFlags & 0x41L) != 0) {
      updateRegistration(0, code);
    }
    if ((dirtyFlags & 0x42L) != 0) {
      updateRegistration(1, passwordAgain);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      updateRegistration(2, phone);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      updateRegistration(3, password);
    }

    // Writes follow the same masks as the registrations above, so a view is refreshed exactly when
    // its value was re-registered.
    if ((dirtyFlags & 0x42L) != 0) {
      com.obletra.bind.Converters.bindTextView(this.againPassword, passwordAgain);
    }
    // 0x50 is the tip bit 0x10 or 0x40; the tip string goes to the getVerificationCode TextView.
    if ((dirtyFlags & 0x50L) != 0) {
      this.getVerificationCode.setText(tip);
    }
    // 0x60 is the title bit 0x20 or 0x40; the title is shown in the name TextView.
    if ((dirtyFlags & 0x60L) != 0) {
      this.name.setText(title);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      com.obletra.bind.Converters.bindTextView(this.newPassword, password);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      com.obletra.bind.Converters.bindTextView(this.phone, phone);
    }
    // The code value is bound to the verificationCode EditText.
    if ((dirtyFlags & 0x41L) != 0) {
      com.obletra.bind.Converters.bindTextView(this.verificationCode, code);
    }
  }
  /**
   * Overloads without a component use DataBindingUtil's default one; overloads without a parent
   * inflate detached and then validate through bind.
   */
  public static ActivityFindPasswordPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityFindPasswordPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityFindPasswordPhoneBinding)DataBindingUtil.<ActivityFindPasswordPhoneBinding>inflate(inflater, R.layout.activity_find_password_phone, root, attachToRoot, bindingComponent);
  }
  public static ActivityFindPasswordPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityFindPasswordPhoneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_find_password_phone, null, false), bindingComponent);
  }
  public static ActivityFindPasswordPhoneBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityFindPasswordPhoneBinding bind(View view, DataBindingComponent bindingComponent) {
    // A root whose tag differs from this layout's tag throws RuntimeException before any field is
    // cast, so a wrong view never gets a partial binding.
    if (!"layout/activity_find_password_phone_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityFindPasswordPhoneBinding(bindingComponent, view);
  }
/* flag mapping
  flag 0 (0x1L): code
  flag 1 (0x2L): passwordAgain
  flag 2 (0x4L): phone
  flag 3 (0x8L): password
  flag 4 (0x10L): tip
  flag 5 (0x20L): title
  flag 6 (0x40L): null
flag mapping end*/
}
