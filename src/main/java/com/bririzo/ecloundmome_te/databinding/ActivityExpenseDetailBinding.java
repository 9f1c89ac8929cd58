/*
 * Binds the activity_expense_detail layout to an ExpenseEvent, a remark string and a title. When
 * the event bit or a full invalidation is pending, executeBindings reads the event's status, sum,
 * description, name, reviewer and commit time. It formats them into string resources from the root
 * view's Resources and sets seven text views. The remark goes straight into its text view and the
 * title into the included default_title binding. Each setter sets one dirty bit and requests a
 * rebind; nothing is observed, so changes made inside an ExpenseEvent after setEvent appear only
 * after another setEvent or invalidateAll.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.electron.ExpenseEvent;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityExpenseDetailBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eleven slots; slot 0 includes default_title, whose binding lands at index 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
      new String[] {"default_title"},
      new int[] {9},
      new int[] {com.bririzo.ecloundmome_te.R.layout.default_title});
    sViewsWithIds = new SparseIntArray();
    // status_bar is found by id and stored at index 10.
    sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.status_bar, 10);
  }
  // views
  public final TextView remark;
  private final PercentLinearLayout rootLayout;
  private final android.widget.TextView processText;
  private final android.widget.TextView fromText;
  private final android.widget.TextView startTimeText;
  private final android.widget.TextView toText;
  private final android.widget.TextView statusText;
  private final android.widget.TextView reasonText;
  private final android.widget.TextView sumText;
  public final android.view.View statusBar;
  public final DefaultTitleBinding titleLayout;
  // variables
  private ExpenseEvent mEvent;
  private String mTitle;
  private String mRemark;
  /**
   * 0x1 is event, 0x2 title, 0x4 remark and 0x8 full invalidation; every bit is set at start.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityExpenseDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // No observable slots, so the ExpenseEvent is read only when a pass runs, not watched.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.rootLayout = (PercentLinearLayout) bindings[0];
    this.processText = (android.widget.TextView) bindings[1];
    this.processText.setTag(null);
    this.fromText = (android.widget.TextView) bindings[2];
    this.fromText.setTag(null);
    this.startTimeText = (android.widget.TextView) bindings[3];
    this.startTimeText.setTag(null);
    this.toText = (android.widget.TextView) bindings[4];
    this.toText.setTag(null);
    this.statusText = (android.widget.TextView) bindings[5];
    this.statusText.setTag(null);
    this.reasonText = (android.widget.TextView) bindings[6];
    this.reasonText.setTag(null);
    this.sumText = (android.widget.TextView) bindings[7];
    this.sumText.setTag(null);
    this.remark = (android.widget.TextView) bindings[8];
    // Clearing each tag after mapping leaves no binding tags on the live text views.
    this.remark.setTag(null);
    this.statusBar = (android.view.View) bindings[10];
    this.titleLayout = (DefaultTitleBinding) bindings[9];
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x8 alone is enough because every mask in executeBindings includes it.
            mDirtyFlags = 0x8L;
    }
    // The title child is the only included binding, so it is the only one invalidated.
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
      // Id 53 sets the remark, 21 the event and 73 the title; any other id returns false.
      if (53 == variableId) {
          setRemark((String) variable);
      } else if (21 == variableId) {
          setEvent((ExpenseEvent) variable);
      } else if (73 == variableId) {
          setTitle((String) variable);
      } else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setEvent(ExpenseEvent Event) {
    // Only the reference is kept; the event's getters are called during executeBindings, not here.
    this.mEvent = Event;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }
  public ExpenseEvent getEvent() {
    return mEvent;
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
  public void setRemark(String Remark) {
    this.mRemark = Remark;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }
  public String getRemark() {
    return mRemark;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags together means a setter that runs during this pass sets its
    // bit again and gets a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ExpenseEvent event = mEvent;
    java.lang.String eventStatus0 = null;
    java.lang.String stringEventProcessEventStatus0 = null;
    java.lang.String stringStartTimeEventStringCommitTime = null;
    java.lang.String stringToEventReviewer = null;
    java.lang.String eventReviewer = null;
    java.lang.String stringFromEventName = null;
    float eventSum1 = 0;
    java.lang.String stringExpenseReasonEventDesc = null;
    java.lang.String stringExpenseSumEventSum = null;
    java.lang.String eventStringCommitTime = null;
    java.lang.String title = mTitle;
    java.lang.String eventName = null;
    java.lang.String remark = mRemark;
    java.lang.String eventDesc = null;

    // 0x9 is event or full invalidation; for example, setRemark alone leaves 0x4, which fails this
    // test and 0xa but passes 0xc, so only the remark view is updated.
    if ((dirtyFlags & 0x9L) != 0) {



            // With a null event every getter is skipped, yet the resource formatting below sits
            // outside this check, so the defaults (null strings and a sum of 0) are still passed
            // as format arguments and all seven views are rewritten.
            if (event != null) {
                // read event.status
                eventStatus0 = event.getStatus();
                // read event.sum
                eventSum1 = event.getSum();
                // read event.desc
                eventDesc = event.getDesc();
                // read event.name
                eventName = event.getName();
                // read event.reviewer
                eventReviewer = event.getReviewer();
                // read event.getStringCommitTime()
                eventStringCommitTime = event.getStringCommitTime();
            }


            // read @string/event_process
            stringEventProcessEventStatus0 = getRoot().getResources().getString(R.string.event_process, eventStatus0);
        // read @string/expense_sum
        stringExpenseSumEventSum = getRoot().getResources().getString(R.string.expense_sum, eventSum1);
        // read @string/expense_reason
        stringExpenseReasonEventDesc = getRoot().getResources().getString(R.string.expense_reason, eventDesc);
        // read @string/from
        stringFromEventName = getRoot().getResources().getString(R.string.from, eventName);
        // read @string/to
        stringToEventReviewer = getRoot().getResources().getString(R.string.to, eventReviewer);
        // read @string/start_time
        stringStartTimeEventStringCommitTime = getRoot().getResources().getString(R.string.start_time, eventStringCommitTime);
    }
        // statusText shows the raw status, while processText shows it inside the event_process
        // format.
        if ((dirtyFlags & 0x9L) != 0) {
            this.processText.setText(stringEventProcessEventStatus0);
            this.fromText.setText(stringFromEventName);
            this.startTimeText.setText(stringStartTimeEventStringCommitTime);
            this.toText.setText(stringToEventReviewer);
            this.statusText.setText(eventStatus0);
            this.reasonText.setText(stringExpenseReasonEventDesc);
            this.sumText.setText(stringExpenseSumEventSum);
        }
        // 0xc pairs the remark bit with full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
            this.remark.setText(remark);
        }
        // 0xa pairs the title bit with full invalidation.
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleLayout.setTitle(title);
        }
        // The title child is flushed on every pass, whatever bits were set.
        this.titleLayout.executePendingBindings();
    }
    public static ActivityExpenseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExpenseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityExpenseDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_expense_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityExpenseDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExpenseDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind so the tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_expense_detail, null, false), bindingComponent);
    }
    public static ActivityExpenseDetailBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExpenseDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's tag, or with no tag at all, is rejected with a
        // RuntimeException.
        if (!"layout/activity_expense_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExpenseDetailBinding(bindingComponent, view);
    }
}
