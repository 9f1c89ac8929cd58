/*
 * Binds one news list item to a BaseNews, showing its content, teacher name, time text and a type
 * icon, plus a delete control that is visible only to the owner and a separator whose visibility
 * depends on the praise and comment lists. Callers get an instance from inflate or bind and then
 * pass a news object through setNews or setVariable. Each change sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later reads the news once and writes every derived value to
 * the views. The other public views (grid, list, praise list, chat icon, comment layout) are only
 * located here, so other code can fill them.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.news.BaseNews;
import com.bririzo.ecloundmome_te.model.news.Comment;
import com.bririzo.ecloundmome_te.model.news.Good;
import com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView;
import com.bririzo.ecloundmome_te.view.custom.adapterView.ListViewInScrollView;
import com.bririzo.ecloundmome_te.view.custom.praise.PraiseListView;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.List;

public class ItemNewsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 to 12 of the bindings array so mapBindings finds those views by id;
     * slot 0 is the root and the tagged views in the layout fill slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.all_content, 7);
        sViewsWithIds.put(R.id.grid_view, 8);
        sViewsWithIds.put(R.id.chat, 9);
        sViewsWithIds.put(R.id.comment_layout, 10);
        sViewsWithIds.put(R.id.goods, 11);
        sViewsWithIds.put(R.id.list_view, 12);
    }

    public final TextView allContent;
    public final ImageView chat;
    public final PercentLinearLayout commentLayout;
    public final TextView content;
    public final TextView deleteNews;
    public final PraiseListView goods;
    public final GridViewInScrollView gridView;
    public final ListViewInScrollView listView;
    private BaseNews mNews;
    private final PercentRelativeLayout rootLayout;
    private final ImageView typeIcon;
    private final TextView teacherName;
    private final TextView timeText;
    private final View separator;
    /**
     * Bit 0x1 means a new news object was set and 0x2 means a full invalidate. Higher bits appear
     * only in the local copy inside executeBindings. The initial -1 sets every bit, so
     * hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemNewsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 13 slots, indices 0 to 12, which covers the highest index used in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.allContent = (android.widget.TextView) bindings[7];
        this.chat = (android.widget.ImageView) bindings[9];
        this.commentLayout = (PercentLinearLayout) bindings[10];
        this.content = (android.widget.TextView) bindings[3];
        // Clears the tag once mapBindings has used it to locate this view, so the view no longer
        // carries the lookup marker.
        this.content.setTag(null);
        this.deleteNews = (android.widget.TextView) bindings[5];
        this.deleteNews.setTag(null);
        this.goods = (PraiseListView) bindings[11];
        this.gridView = (GridViewInScrollView) bindings[8];
        this.listView = (ListViewInScrollView) bindings[12];
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        this.typeIcon = (android.widget.ImageView) bindings[1];
        this.typeIcon.setTag(null);
        this.teacherName = (android.widget.TextView) bindings[2];
        this.teacherName.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        this.separator = (android.view.View) bindings[6];
        this.separator.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first pass write every view even if setNews is never called;
        // the news is then null and the views get default values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the flags instead of OR-ing into them, and executeBindings
            // treats 0x2 the same as a news change because both fall under the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction, or from any setter call, until executeBindings
            // copies and zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 44 is routed to setNews; any other id leaves variableSet false so the
            // caller knows this binding does not hold that variable. A value that is not a
            // BaseNews throws ClassCastException at the cast.
            case 44:
                setNews((BaseNews) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setNews(BaseNews News) {
        // The reference is stored before the flag is raised, so the rebind that follows reads the
        // new object.
        this.mNews = News;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public BaseNews getNews() {
        return mNews;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter called during this pass
        // raises bits for the next pass instead of having them wiped by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int deleteNewsAndroidViewViewVISIBLEViewGONE = 0;
        boolean praiseListEmpty = false;
        BaseNews news = mNews;
        String newsContent = null;
        int commentListSize = 0;
        String newsTeacherName = null;
        int praiseListSize = 0;
        Drawable typeIconAndroidDrawableHornorFlagTypeIconAndroidDrawableWarnFlag = null;
        List<Comment> newsCommentList = null;
        boolean praiseListSizeZero = false;
        boolean commentListNull = false;
        int separatorAndroidViewViewVISIBLEViewGONE = 0;
        String newsTimeText = null;
        int newsType = 0;
        boolean praiseEmptyOrCommentListNull = false;
        boolean newsHasNewsOwner = false;
        boolean praiseListNull = false;
        boolean commentListSizeZero = false;
        List<Good> newsPraiseList = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // When news is null every read is skipped and the locals keep their defaults: type 0,
            // owner false and a null praise list. That gives the hornor_flag icon, a GONE delete
            // control, a GONE separator and null texts.
            if (news != null) {
                // read news.content
                newsContent = news.getContent();
                // read news.teacherName
                newsTeacherName = news.getTeacherName();
                // read news.timeText
                newsTimeText = news.getTimeText();
                // read news.type
                newsType = news.getType();
                // read news.owner
                newsHasNewsOwner = news.isOwner();
                // read news.praiseList
                newsPraiseList = news.getPraiseList();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (newsHasNewsOwner) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Type 0 selects R.drawable.hornor_flag for the icon and any other value selects
            // R.drawable.warn_flag; both are loaded through the root view on every pass.
            boolean newsTypeZero = newsType == 0;
            // read news.owner ? View.VISIBLE : View.GONE
            deleteNewsAndroidViewViewVISIBLEViewGONE = ((newsHasNewsOwner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // A null praise list raises 0x80 and a non-null one raises 0x40. Only 0x40 unlocks the
            // size read below, so size() is never called on null.
            praiseListNull = newsPraiseList == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (newsTypeZero) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (praiseListNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read ((news.type) == (0)) ? (@drawable/hornor_flag) : (@drawable/warn_flag)
            typeIconAndroidDrawableHornorFlagTypeIconAndroidDrawableWarnFlag = newsTypeZero ? (DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.hornor_flag)) : (DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.warn_flag));
        }
        // This runs only when the praise list is non-null. Otherwise praiseListSize stays 0 and
        // emptiness comes from praiseListNull instead.
        if ((dirtyFlags & 0x40L) != 0) {
            // read news.praiseList.size()
            if (newsPraiseList != null) {
                praiseListSize = newsPraiseList.size();
            }
            praiseListSizeZero = praiseListSize == 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null list and a list of size zero both count as no praises. Only a non-empty list
            // raises 0x1000, which unlocks reading the comment list.
            praiseListEmpty = praiseListNull ? true : praiseListSizeZero;
            if ((dirtyFlags & 0x3L) != 0) {
                if (praiseListEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        // The comment list is read only when there are praises. When there are none,
        // commentListNull stays false, but praiseListEmpty is already true, so the result does not
        // change.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (news != null) {
                // read news.commentList
                newsCommentList = news.getCommentList();
            }
            commentListNull = newsCommentList == null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When this is true the separator is hidden whatever the comment count is. Only a
            // false value raises 0x4, which unlocks the comment size read.
            praiseEmptyOrCommentListNull = praiseListEmpty ? true : commentListNull;
            if ((dirtyFlags & 0x3L) != 0) {
                if (praiseEmptyOrCommentListNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The comment list is read again here, and size() is reached only with praises present
            // and a non-null comment list; otherwise commentListSizeZero stays false.
            if (news != null) {
                // read news.commentList
                newsCommentList = news.getCommentList();
            }
            // read news.commentList.size()
            if (newsCommentList != null) {
                commentListSize = newsCommentList.size();
            }
            commentListSizeZero = commentListSize == 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the separator is hidden when there are no praises or no comments
            boolean hideSeparator = praiseEmptyOrCommentListNull ? true : commentListSizeZero;
            if ((dirtyFlags & 0x3L) != 0) {
                if (hideSeparator) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // Example: with 2 praises and an empty comment list, praiseListEmpty is false,
            // commentListNull is false and the size is 0. So hideSeparator is true and the
            // separator gets GONE. With 2 praises and 3 comments it gets VISIBLE.
            separatorAndroidViewViewVISIBLEViewGONE = ((hideSeparator) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // All six views are written together whenever either base flag was set, and texts may
        // receive null when the news or its fields are null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.content.setText(newsContent);
            this.deleteNews.setVisibility(deleteNewsAndroidViewViewVISIBLEViewGONE);
            ImageViewBindingAdapter.setImageDrawable(this.typeIcon, typeIconAndroidDrawableHornorFlagTypeIconAndroidDrawableWarnFlag);
            this.teacherName.setText(newsTeacherName);
            this.timeText.setText(newsTimeText);
            this.separator.setVisibility(separatorAndroidViewViewVISIBLEViewGONE);
        }
    }

    public static ItemNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to DataBindingUtil, which inflates the item layout into the given parent and
     * returns this binding type for it.
     */
    public static ItemNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemNewsBinding) DataBindingUtil.<ItemNewsBinding>inflate(inflater, R.layout.item_news, root, attachToRoot, bindingComponent);
    }

    public static ItemNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNewsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's own layout parameters from
        // XML are not applied. bind then checks the result.
        return bind(inflater.inflate(R.layout.item_news, null, false), bindingComponent);
    }

    public static ItemNewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNewsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other view, including one from another
        // layout, is rejected with a RuntimeException that shows the tag it actually has.
        if (!"layout/item_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewsBinding(bindingComponent, view);
    }
}
