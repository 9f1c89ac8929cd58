/*
 * Binds a feedback screen: two text fields take their content from observable BindString values
 * (suggestion and contact), and an included title layout receives a plain String title. Each
 * setter stores its value, sets its bit in mDirtyFlags and requests a rebind. Changes inside a
 * registered BindString arrive through onFieldChange and set the same bit. executeBindings then
 * snapshots and clears the flags, pushes only the dirty values to the views, and flushes the
 * included title binding. The static inflate and bind factories build instances, and they require
 * the root view to carry this layout's tag.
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

public class ActivityFeedBackBinding extends ViewDataBinding {
  /**
   * One include in a 5-slot bindings array: the view at slot 0 includes default_title, and that
   * include's binding is stored at index 3.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(0, 
            new String[] {"default_title"},
            new int[] {3},
            new int[] {R.layout.default_title});
    // Holds views that have an id but no bound expression; status_bar lands at index 4 of the
    // bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar, 4);
  }
  // views
  private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
  private final android.widget.EditText mboundView1;
  private final android.widget.EditText mboundView2;
  public final DefaultTitleBinding titleLayout;
  public final android.view.View statusBar;
  // variables
  private BindString mContact;
  private String mTitle;
  private BindString mSuggestion;
  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8 before
   * any pass runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityFeedBackBinding(DataBindingComponent bindingComponent, View root) {
    // The 2 is the number of observable slots, matching local field ids 0 (contact) and 1
    // (suggestion) used by updateRegistration and onFieldChange.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
    this.mboundView1 = (android.widget.EditText) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.EditText) bindings[2];
    this.mboundView2.setTag(null);
    this.statusBar = (android.view.View) bindings[4];
    this.titleLayout = (DefaultTitleBinding) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x8, which every mask in executeBindings includes (0x9, 0xa, 0xc), so the
        // next pass rewrites all three values.
        mDirtyFlags = 0x8L;
    }
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A rebind is pending if this object has dirty bits or the included title binding reports
        // its own.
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
  public boolean setVariable(int variableId, Object variable)  {
    // Variable ids 14, 73 and 66 select contact, title and suggestion; any other id returns false
    // so the caller knows the variable is not on this layout.
    boolean variableSet = true;
    switch(variableId) {
        case 14 :
            setContact((BindString) variable);
            break;
        case 73 :
            setTitle((String) variable);
            break;
        case 66 :
            setSuggestion((BindString) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
  }

  public void setContact(BindString Contact) {
    // Moves observation slot 0 to the new object, so later changes inside it reach
    // onChangeContact.
    updateRegistration(0, Contact);
    this.mContact = Contact;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }
  public BindString getContact() {
    return mContact;
  }
  public void setTitle(String Title) {
    // Title is a plain String, so nothing is registered and only bit 0x4 is set.
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }
  public String getTitle() {
    return mTitle;
  }
  public void setSuggestion(BindString Suggestion) {
    updateRegistration(1, Suggestion);
    this.mSuggestion = Suggestion;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }
  public BindString getSuggestion() {
    return mSuggestion;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration; returning true tells the base class
    // that a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeContact((BindString) object, fieldId);
      case 1 :
        return onChangeSuggestion((BindString) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContact(BindString object, int fieldId) {
    switch (fieldId) {
      // Only field id 0 counts as a change; any other id leaves the flags alone and returns false.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeSuggestion(BindString object, int fieldId) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under one lock means a setter that runs during the pass sets fresh bits
    // for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.obletra.bind.BindString contact = mContact;
    java.lang.String title = mTitle;
    com.obletra.bind.BindString suggestion = mSuggestion;

    // 0x9 is the contact bit 0x1 or 0x8. For example, after only setSuggestion (flags 0x2) this
    // check fails, while the 0xa checks pass.
    if ((dirtyFlags & 0x9L) != 0) {
      updateRegistration(0, contact);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      updateRegistration(1, suggestion);
    }

    if ((dirtyFlags & 0xaL) != 0) {
      // Suggestion feeds mboundView1 (index 1), and contact feeds mboundView2 (index 2).
      com.obletra.bind.Converters.bindTextView(this.mboundView1, suggestion);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      com.obletra.bind.Converters.bindTextView(this.mboundView2, contact);
    }
    // 0xc is the title bit 0x4 or 0x8.
    if ((dirtyFlags & 0xcL) != 0) {
      this.titleLayout.setTitle(title);
    }
    // Runs on every pass, so the included layout applies the title just set within this same pass.
    titleLayout.executePendingBindings();
  }
  /**
   * Overloads without a component use DataBindingUtil's default one; overloads without a parent
   * inflate detached and go through bind.
   */
  public static ActivityFeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityFeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityFeedBackBinding)DataBindingUtil.<ActivityFeedBackBinding>inflate(inflater, R.layout.activity_feed_back, root, attachToRoot, bindingComponent);
  }
  public static ActivityFeedBackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityFeedBackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_feed_back, null, false), bindingComponent);
  }
  public static ActivityFeedBackBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityFeedBackBinding bind(View view, DataBindingComponent bindingComponent) {
    // Any other tag, or no tag, throws RuntimeException before a binding is built.
    if (!"layout/activity_feed_back_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityFeedBackBinding(bindingComponent, view);
  }
/* flag mapping
  flag 0 (0x1L): contact
  flag 1 (0x2L): suggestion
  flag 2 (0x4L): title
  flag 3 (0x8L): null
flag mapping end*/
}
