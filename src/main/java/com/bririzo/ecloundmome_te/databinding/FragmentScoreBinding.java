/*
 * Holds the views of the fragment_score layout without binding any inputs. setVariable accepts
 * nothing, no observer slots are reserved, and executeBindings only clears the dirty flags. The
 * constructor maps thirteen views once and exposes the twelve with ids as public fields, so the
 * calling code fills their text and adapters directly.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class FragmentScoreBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the twelve listed ids at slots 1 to 12, while slot 0 holds the root, kept in
     * mboundView0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static{
        sViewsWithIds.put(R.id.subject, 1);
        sViewsWithIds.put(R.id.recycler_view_count, 2);
        sViewsWithIds.put(R.id.recycler_view_rank, 3);
        sViewsWithIds.put(R.id.line_count, 4);
        sViewsWithIds.put(R.id.layout_1, 5);
        sViewsWithIds.put(R.id.fullMark, 6);
        sViewsWithIds.put(R.id.rank, 7);
        sViewsWithIds.put(R.id.score, 8);
        sViewsWithIds.put(R.id.layout_2, 9);
        sViewsWithIds.put(R.id.percent, 10);
        sViewsWithIds.put(R.id.class_average, 11);
        sViewsWithIds.put(R.id.highest, 12);
    }
    // views
    public final TextView classAverage;
    public final TextView fullMark;
    public final TextView highest;
    public final LinearLayout layout1;
    public final LinearLayout layout2;
    public final View lineCount;
    private final PercentLinearLayout mboundView0;
    public final TextView percent;
    public final TextView rank;
    public final RecyclerView recyclerViewCount;
    public final RecyclerView recyclerViewRank;
    public final TextView score;
    public final TextView subject;
    private long mDirtyFlags = -1L;

    public FragmentScoreBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots, since nothing in this binding is watched.
        super(bindingComponent, root, 0);
        // Thirteen slots, the root plus the twelve ids from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.classAverage = (TextView) bindings[11];
        this.fullMark = (TextView) bindings[6];
        this.highest = (TextView) bindings[12];
        this.layout1 = (LinearLayout) bindings[5];
        this.layout2 = (LinearLayout) bindings[9];
        this.lineCount = (View) bindings[4];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.percent = (TextView) bindings[10];
        this.rank = (TextView) bindings[7];
        this.recyclerViewCount = (RecyclerView) bindings[2];
        this.recyclerViewRank = (RecyclerView) bindings[3];
        this.score = (TextView) bindings[8];
        this.subject = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 only keeps hasPendingBindings true until the next pass, and that pass writes
                // no view.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so setting a variable through this generic entry has no
        // effect and reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered objects there are no change callbacks to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the pending state and nothing more. The public view fields are updated only by
        // outside code.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentScoreBinding)DataBindingUtil.<FragmentScoreBinding>inflate(inflater, R.layout.fragment_score, root, attachToRoot, bindingComponent);
    }
    public static FragmentScoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentScoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.fragment_score, null, false), bindingComponent);
    }
    public static FragmentScoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentScoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout raises a
        // RuntimeException that names the tag it found.
        if (!"layout/fragment_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentScoreBinding(bindingComponent, view);
    }
}
