/*
 * Binds the activity_expense layout to five variables. The name and accept strings are shown in
 * text views, the num and desc BindString values are passed with two edit texts to
 * Converters.bindTextView, and the title is forwarded to the included default_title binding. Each
 * setter sets one dirty bit and requests a rebind. num and desc are also registered in observable
 * slots 0 and 1, so changes inside them come back through onFieldChange, set the same bits and
 * lead to another pass. executeBindings takes and clears the flags, renews the registrations,
 * updates only the views whose bits are set, then flushes the title child.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityExpenseBinding extends ViewDataBinding {
  /**
   * Seven slots; slot 0 includes default_title, whose binding lands at index 5.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
      new String[] {"default_title"},
      new int[] {5},
      new int[] {com.bririzo.ecloundmome_te.R.layout.default_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.status_bar, 6);
  }
  // views
  public final EditText desc;
  private final PercentLinearLayout rootLayout;
  private final android.widget.TextView nameText;
  private final android.widget.EditText numEdit;
  private final android.widget.TextView acceptText;
  public final android.view.View statusBar;
  public final DefaultTitleBinding titleLayout;
  // variables
  private String mName;
  private com.obletra.bind.BindString mNum;
  private String mAccept;
  private com.obletra.bind.BindString mDesc;
  private String mTitle;
  /**
   * 0x1 is num, 0x2 desc, 0x4 name, 0x8 accept, 0x10 title and 0x20 full invalidation; every bit
   * is set at start.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityExpenseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Two observable local field slots, matching updateRegistration slot 0 for num and slot 1 for
    // desc.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.desc = (EditText) bindings[2];
    this.desc.setTag(null);
    this.rootLayout = (PercentLinearLayout) bindings[0];
    this.nameText = (android.widget.TextView) bindings[1];
    this.nameText.setTag(null);
    this.numEdit = (android.widget.EditText) bindings[3];
    this.numEdit.setTag(null);
    this.acceptText = (android.widget.TextView) bindings[4];
    this.acceptText.setTag(null);
    this.statusBar = (android.view.View) bindings[6];
    this.titleLayout = (DefaultTitleBinding) bindings[5];
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x20 alone is enough because every mask in executeBindings contains it.
            mDirtyFlags = 0x20L;
    }
    // Only the title child exists here, so it is the only one invalidated.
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
    if (titleLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (42 == variableId) {
      setName((String) variable);
    }
    else if (46 == variableId) {
      setNum((com.obletra.bind.BindString) variable);
    }
    else if (1 == variableId) {
      setAccept((String) variable);
    }
    else if (18 == variableId) {
      setDesc((com.obletra.bind.BindString) variable);
    }
    else if (73 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setName(String Name) {
    this.mName = Name;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }
  public String getName() {
    return mName;
  }
  public void setNum(com.obletra.bind.BindString Num) {
    // Registers before storing, which moves the change listener from the previous BindString to
    // this one; the slot number must match the case in onFieldChange.
    updateRegistration(0, Num);
    this.mNum = Num;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }
  public com.obletra.bind.BindString getNum() {
    return mNum;
  }
  public void setAccept(String Accept) {
    this.mAccept = Accept;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }
  public String getAccept() {
    return mAccept;
  }
  public void setDesc(com.obletra.bind.BindString Desc) {
    // Slot 1 must stay paired with case 1 of onFieldChange, or desc changes would be sent to the
    // num handler.
    updateRegistration(1, Desc);
    this.mDesc = Desc;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }
  public com.obletra.bind.BindString getDesc() {
    return mDesc;
  }
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }
  public String getTitle() {
    return mTitle;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: slot 0 is num and slot 1 is desc, and
    // any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeNum((com.obletra.bind.BindString) object, fieldId);
      case 1 :
        return onChangeDesc((com.obletra.bind.BindString) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNum(com.obletra.bind.BindString Num, int fieldId) {
    // Only field id 0 marks num dirty and returns true, which lets the base class schedule a
    // rebind; any other field id is ignored.
    switch (fieldId) {
      case 0:
      {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeDesc(com.obletra.bind.BindString Desc, int fieldId) {
    // Same as onChangeNum, but sets the desc bit 0x2.
    switch (fieldId) {
      case 0:
      {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String name = mName;
    com.obletra.bind.BindString num = mNum;
    java.lang.String accept = mAccept;
    com.obletra.bind.BindString desc = mDesc;
    java.lang.String title = mTitle;

    // On full invalidation or a new num, the registration is renewed with the value just read, so
    // the listener follows whichever num is current.
    if ((dirtyFlags & 0x21L) != 0) {

            this.updateRegistration(0, num);
    }
    if ((dirtyFlags & 0x22L) != 0) {

            this.updateRegistration(1, desc);
    }
        // 0x22 is desc or full invalidation; for example, a change inside desc sets 0x2 through
        // onChangeDesc, so the desc view is refreshed, while 0x2 & 0x21 is 0 and numEdit is left
        // alone.
        if ((dirtyFlags & 0x22L) != 0) {
            com.obletra.bind.Converters.bindTextView(this.desc, desc);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.nameText.setText(name);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            com.obletra.bind.Converters.bindTextView(this.numEdit, num);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.acceptText.setText(accept);
        }
        // 0x30 pairs the title bit with full invalidation.
        if ((dirtyFlags & 0x30L) != 0) {
            this.titleLayout.setTitle(title);
        }
        // The title child is flushed on every pass, even when no mask here matched.
        this.titleLayout.executePendingBindings();
    }
    public static ActivityExpenseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExpenseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityExpenseBinding)DataBindingUtil.inflate(inflater, com.bririzo.ecloundmome_te.R.layout.activity_expense, root, attachToRoot, bindingComponent);
    }
    public static ActivityExpenseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExpenseBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind so the tag is
        // checked.
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.activity_expense, null, false), bindingComponent);
    }
    public static ActivityExpenseBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExpenseBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without the layout tag for this layout is rejected with a RuntimeException.
        if (!"layout/activity_expense_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExpenseBinding(bindingComponent, view);
    }
}
