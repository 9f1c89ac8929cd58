/*
 * Binds the activity_event layout to three variables: a title string passed to an included
 * default_title binding, and parallel texts and images arrays whose first three entries feed three
 * included item_title bindings. Each setter stores its value, sets one bit in mDirtyFlags under
 * the instance lock and requests a rebind. executeBindings later takes and clears those bits,
 * updates only the children whose bits are set, then flushes every child binding. All the static
 * inflate and bind factories end in the constructor, which maps the view tree and calls
 * invalidateAll so the first pass binds everything.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityEventBinding extends ViewDataBinding {
  /**
   * Describes the included layouts for the 8 binding slots: slot 0 includes default_title with its
   * binding at index 2, and slot 1 includes three item_title layouts with their bindings at
   * indices 3 to 5.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps views found by id rather than by tag to their index in the bindings array: status_bar
   * goes to 6 and recycler_view to 7.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
      new String[] {"default_title"},
      new int[] {2},
      new int[] {com.bririzo.ecloundmome_te.R.layout.default_title});
    sIncludes.setIncludes(1, 
      new String[] {"item_title", "item_title", "item_title"},
      new int[] {3, 4, 5},
      new int[] {com.bririzo.ecloundmome_te.R.layout.item_title, com.bririzo.ecloundmome_te.R.layout.item_title, com.bririzo.ecloundmome_te.R.layout.item_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.status_bar, 6);
    sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.recycler_view, 7);
  }
  // views
  private final PercentLinearLayout rootLayout;
  /**
   * The three item_title children are private and are reached only through executeBindings; entry
   * i of texts and images goes to itemTitle(i+1).
   */
  private final com.bririzo.ecloundmome_te.databinding.ItemTitleBinding itemTitle1;
  private final com.bririzo.ecloundmome_te.databinding.ItemTitleBinding itemTitle2;
  private final com.bririzo.ecloundmome_te.databinding.ItemTitleBinding itemTitle3;
  public final android.support.v7.widget.RecyclerView recyclerView;
  public final android.view.View statusBar;
  public final com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding titleLayout;
  public final LinearLayout top;
  // variables
  private String mTitle;
  private String[] mTexts;
  private int[] mImages;
  /**
   * Bit 0x1 is title, 0x2 is texts, 0x4 is images and 0x8 is a full invalidation; starting with
   * every bit set means a full pass even before invalidateAll runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityEventBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Zero observable local fields, because none of the three variables is registered for change
    // notifications.
    super(bindingComponent, root, 0);
    // Each slot of the returned array holds either a view or, for an included layout, the child
    // binding, which the casts below rely on.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.rootLayout = (PercentLinearLayout) bindings[0];
    this.itemTitle1 = (com.bririzo.ecloundmome_te.databinding.ItemTitleBinding) bindings[3];
    this.itemTitle2 = (com.bririzo.ecloundmome_te.databinding.ItemTitleBinding) bindings[4];
    this.itemTitle3 = (com.bririzo.ecloundmome_te.databinding.ItemTitleBinding) bindings[5];
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
    this.statusBar = (android.view.View) bindings[6];
    this.titleLayout = (com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding) bindings[2];
    this.top = (android.widget.LinearLayout) bindings[1];
    // Clears the tag that mapBindings used to find the top container, so the tag is not left on
    // the live view.
    this.top.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs; 0x8 alone is enough because every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 0x8L;
    }
    // Children keep their own dirty state, so each is invalidated explicitly before the single
    // rebind request.
    titleLayout.invalidateAll();
    itemTitle1.invalidateAll();
    itemTitle2.invalidateAll();
    itemTitle3.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    // Own flags are checked under the lock, then each child is asked, so pending work in any child
    // also counts.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleLayout.hasPendingBindings()) {
        return true;
    }
    if (itemTitle1.hasPendingBindings()) {
        return true;
    }
    if (itemTitle2.hasPendingBindings()) {
        return true;
    }
    if (itemTitle3.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // An unknown id returns false so the caller can tell the variable does not belong to this
    // layout; a value of the wrong type for a known id fails at the cast.
    if (73 == variableId) {
      setTitle((String) variable);
    }
    else if (69 == variableId) {
      setTexts((String[]) variable);
    }
    else if (29 == variableId) {
      setImages((int[]) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Only the flag update is synchronized; the field is written first, so executeBindings, which
   * reads the fields after taking the flags, sees the new value.
   */
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }
  public String getTitle() {
    return mTitle;
  }
  public void setTexts(String[] Texts) {
    this.mTexts = Texts;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }
  public String[] getTexts() {
    return mTexts;
  }
  public void setImages(int[] Images) {
    this.mImages = Images;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }
  public int[] getImages() {
    return mImages;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags in one locked step means a setter that runs during this method
    // sets its bit again and gets a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String texts0 = null;
    int images2 = 0;
    java.lang.String texts1 = null;
    int images1 = 0;
    java.lang.String texts2 = null;
    int images0 = 0;
    java.lang.String title = mTitle;
    java.lang.String[] texts = mTexts;
    int[] images = mImages;

    // 0xa is texts or full invalidation; for example, after setTexts alone the flags are 0x2, so
    // 0x2 & 0xa is 2 and the texts are pushed, while 0x2 & 0xc is 0 and the images are left alone.
    if ((dirtyFlags & 0xaL) != 0) {



        // A null array leaves the defaults, so each item title is then given null text.
        if (texts != null) {
            // read texts[0]
            texts0 = getFromArray(texts, 0);
            // read texts[1]
            texts1 = getFromArray(texts, 1);
            // read texts[2]
            texts2 = getFromArray(texts, 2);
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {



        // A null images array leaves each image at 0.
        if (images != null) {
            // read images[2]
            images2 = getFromArray(images, 2);
            // read images[1]
            images1 = getFromArray(images, 1);
            // read images[0]
            images0 = getFromArray(images, 0);
        }
    }
        if ((dirtyFlags & 0xcL) != 0) {
            this.itemTitle1.setImage(images0);
            this.itemTitle2.setImage(images1);
            this.itemTitle3.setImage(images2);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.itemTitle1.setText(texts0);
            this.itemTitle2.setText(texts1);
            this.itemTitle3.setText(texts2);
        }
        // 0x9 pairs the title bit with full invalidation.
        if ((dirtyFlags & 0x9L) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Children are flushed at once, so the values just set on them are applied in this same
        // pass.
        this.titleLayout.executePendingBindings();
        this.itemTitle1.executePendingBindings();
        this.itemTitle2.executePendingBindings();
        this.itemTitle3.executePendingBindings();
    }
    /**
     * Overloads without a component parameter use DataBindingUtil's default component.
     */
    public static ActivityEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityEventBinding)DataBindingUtil.inflate(inflater, com.bririzo.ecloundmome_te.R.layout.activity_event, root, attachToRoot, bindingComponent);
    }
    public static ActivityEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind so the tag is
        // checked.
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.activity_event, null, false), bindingComponent);
    }
    public static ActivityEventBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag; any other view, or one with no tag, is rejected with
        // a RuntimeException.
        if (!"layout/activity_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEventBinding(bindingComponent, view);
    }
}
