package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.news.Rectification;
import com.bririzo.ecloundmome_te.view.custom.tablayout.TabLayout;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * Binds the news detail layout. One Rectification fills four text views and the button, and a
 * title string goes to the included title bar. The bits in mDirtyFlags are 0x1 for news, 0x2 for
 * title and 0x4 for everything.
 */
public class ActivityNewsDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private Rectification mNews;
    private String mTitle;
    /**
     * Starts with every bit set, so nothing is skipped before the constructor's invalidateAll
     * narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    private final DefaultTitleBinding mboundView0;
    private final PercentLinearLayout mboundView01;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final Button mboundView5;
    public final RelativeLayout pagerLayout;
    public final View statusBar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    static {
        // There are eleven slots: 0–5 are tagged views, 6 is the included title bar, and 7–10 are
        // views found by id. The count must match the one passed to mapBindings in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"default_title"}, new int[] {6},
                new int[] {R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 7);
        sViewsWithIds.put(R.id.pager_layout, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
    }

    public ActivityNewsDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array indices follow the slot numbers above, so each cast depends on that numbering
        // staying in step.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (DefaultTitleBinding) bindings[6];
        this.mboundView01 = (PercentLinearLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        // Clears the tag that was used to find this view during mapping.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.pagerLayout = (RelativeLayout) bindings[8];
        this.statusBar = (View) bindings[7];
        this.tabLayout = (TabLayout) bindings[10];
        this.viewPager = (ViewPager) bindings[9];
        setRootTag(root);
        // Sets only 0x4, which every mask in executeBindings includes, so the first pass writes
        // all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        // The included title bar is invalidated too, so a full rebind also refreshes it.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 44 and 73 select news and title. Any other id changes nothing and returns false. A
        // value of the wrong type throws ClassCastException.
        switch (variableId) {
            case 44 :
                setNews((Rectification) variable);
                break;
            case 73 :
                setTitle((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The field is written outside the lock, and only the dirty bit is guarded. Every call
     * requests a rebind, even when the same object is set again.
     */
    public void setNews(Rectification News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public Rectification getNews() {
        return mNews;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock, so a setter called during binding
        // marks its bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsTeacherName = null;
        java.lang.String newsDeadlineText = null;
        com.bririzo.ecloundmome_te.model.news.Rectification news = mNews;
        long newsDueTime = 0L;
        boolean newsDueTimeGreaterThanLong0 = false;
        java.lang.String newsTimeText = null;
        java.lang.String newsContent = null;
        java.lang.String title = mTitle;

        // 0x5 means news (0x1) or full invalidation (0x4). With null news every text becomes null
        // and dueTime stays 0.
        if ((dirtyFlags & 0x5L) != 0) {
            if (news != null) {
                newsTeacherName = news.getTeacherName();
                newsDeadlineText = news.getDeadlineText();
                newsDueTime = news.getDueTime();
                newsTimeText = news.getTimeText();
                newsContent = news.getContent();
            }
            // Only a positive due time makes the button clickable. For example, dueTime 0 or -5
            // leaves it unclickable.
            newsDueTimeGreaterThanLong0 = newsDueTime > 0L;
        }
        // 0x6 means title (0x2) or full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setTitle(title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setText(newsContent);
            this.mboundView2.setText(newsTeacherName);
            this.mboundView3.setText(newsTimeText);
            this.mboundView4.setText(newsDeadlineText);
            this.mboundView5.setClickable(newsDueTimeGreaterThanLong0);
        }
        // Runs the included title bar's pending work in the same pass.
        mboundView0.executePendingBindings();
    }

    /**
     * Inflates the view hierarchy represented by this binding against the inflater passed in
     * NOTE: When using the generated binding directly, it is the responsibility of the caller to inflate the
     * resource and attach it to the parent container if it is applicable.
     * @param inflater inflates the view hierarchy represented by this binding
     * @return a binding bound to the created view hierarchy
     */
    public static ActivityNewsDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy represented by this binding against the inflater passed in
     * NOTE: When using the generated binding directly, it is the responsibility of the caller to inflate the
     * resource and attach it to the parent container if it is applicable.
     * @param inflater inflates the view hierarchy represented by this binding
     * @param bindingComponent the DataBindingComponent to be used for the binding.
     * @return a binding bound to the created view hierarchy
     */
    public static ActivityNewsDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_news_detail, null, false), bindingComponent);
    }

    /**
     * Inflates the view hierarchy represented by this binding against the inflater passed in, and attach
     * to the parent container.
     * NOTE: When using the generated binding directly, it is the responsibility of the caller to inflate the
     * resource and attach it to the parent container if it is applicable.
     * @param inflater inflates the view hierarchy represented by this binding
     * @param container The parent container this view hierarchy should attach to.
     * @param attachToParent Whether or not the inflated layout should be attached to the parent container.
     * @return a binding bound to the created view hierarchy
     */
    public static ActivityNewsDetailBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy represented by this binding against the inflater passed in, and attach
     * to the parent container.
     * NOTE: When using the generated binding directly, it is the responsibility of the caller to inflate the
     * resource and attach it to the parent container if it is applicable.
     * @param inflater inflates the view hierarchy represented by this binding
     * @param container The parent container this view hierarchy should attach to.
     * @param attachToParent Whether or not the inflated layout should be attached to the parent container.
     * @param bindingComponent the DataBindingComponent to be used for the binding.
     * @return a binding bound to the created view hierarchy
     */
    public static ActivityNewsDetailBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, DataBindingComponent bindingComponent) {
        return (ActivityNewsDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_news_detail, container, attachToParent, bindingComponent);
    }
    public static ActivityNewsDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewsDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_news_detail carries this tag. Any other view, or a view with
        // no tag, throws.
        if (!"layout/activity_news_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewsDetailBinding(bindingComponent, view);
    }
}
