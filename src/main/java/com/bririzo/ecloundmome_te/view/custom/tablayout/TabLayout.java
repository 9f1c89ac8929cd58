/*
 * Horizontal strip of equal-width tabs, each a vertical LinearLayout holding an icon and text or a
 * custom view. A tab click, Tab.select, addTab with setSelected and a page change from a linked
 * ViewPager all go through selectTab. selectTab updates the selected flags, notifies the one
 * listener (unselect before select) and moves the pager only when its page differs, so pager and
 * tabs stop calling each other after one round. setupWithViewPager rebuilds all tabs from the
 * adapter and registers one page listener, removing the one it added before.
 */
package com.bririzo.ecloundmome_te.view.custom.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向标签栏：各标签等分宽度。点击标签即选中它；与ViewPager关联后，选中标签翻到对应页，
 * 翻页也会选中对应标签。选中的标签View处于selected状态，供selector背景/图标/自定义View使用。
 */
public class TabLayout extends LinearLayout
{
    public interface OnTabSelectedListener
    {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** 文字颜色：选中白色，未选中蓝色 */
    private static final ColorStateList TEXT_COLORS = new ColorStateList(
            new int[][]{{android.R.attr.state_selected}, {}},
            new int[]{Color.WHITE, Color.parseColor("#34B7FF")});

    /**
     * Tabs are only appended, so each tab's mPosition equals its index in this list.
     */
    private final List<Tab> mTabs = new ArrayList<>();
    /**
     * Null until a tab is selected; getSelectedTabPosition then reports -1.
     */
    private Tab mSelectedTab;
    private OnTabSelectedListener mListener;
    private ViewPager mViewPager;
    /**
     * Kept so a later setupWithViewPager can detach it from the old pager.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public TabLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Outline providers exist only from API 21 on, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= 21)
            ViewUtilsLollipop.setBoundsViewOutlineProvider(this);
    }

    public Tab newTab()
    {
        // The tab belongs to this layout but stays off screen until addTab.
        return new Tab(this);
    }

    public void addTab(Tab tab, boolean setSelected)
    {
        // Zero width with weight 1 makes every tab share the width equally; three tabs in 900 px
        // get 300 px each.
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        addView(tab.mView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // Selecting at once notifies the listener and may move a linked pager to this tab's
        // position.
        if (setSelected)
            selectTab(tab);
    }

    public Tab getTabAt(int index)
    {
        // An index out of range gives null instead of throwing.
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    public int getSelectedTabPosition()
    {
        return mSelectedTab == null ? -1 : mSelectedTab.mPosition;
    }

    /**
     * Only one listener is kept; a later call replaces it. The link to a ViewPager made by
     * setupWithViewPager stays in place.
     */
    public void setOnTabSelectedListener(OnTabSelectedListener listener)
    {
        mListener = listener;
    }

    /**
     * Builds one tab per page of the pager's adapter (text from getPageTitle), selects the tab of
     * the current page and keeps tabs and pages in step from then on.
     */
    public void setupWithViewPager(ViewPager viewPager)
    {
        // Detaches the listener from the previous pager so it no longer drives these tabs.
        if (mViewPager != null && mPageChangeListener != null)
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        mViewPager = viewPager;
        // Every existing tab is discarded, including tabs added by hand, and the old selection
        // gets no unselect callback.
        removeAllViews();
        mTabs.clear();
        mSelectedTab = null;
        PagerAdapter adapter = viewPager.getAdapter();
        // The pager needs its adapter before this call; when this throws, the layout has already
        // been cleared.
        if (adapter == null)
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        for (int i = 0; i < adapter.getCount(); i++)
        {
            // Only the tab of the pager's current item is selected while building. Its position
            // already matches, so the pager is not moved, though a listener set earlier receives
            // onTabSelected.
            addTab(newTab().setText(adapter.getPageTitle(i)), i == viewPager.getCurrentItem());
        }
        // Page changes, by swipe or by setCurrentItem, select the matching tab. The check against
        // mSelectedTab keeps a page change started by selectTab from raising onTabReselected.
        viewPager.addOnPageChangeListener(mPageChangeListener = new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                // A position beyond the built tabs gives null and is ignored.
                Tab tab = getTabAt(position);
                if (tab != null && tab != mSelectedTab)
                    selectTab(tab);
            }
        });
    }

    void selectTab(Tab tab)
    {
        // Choosing the current tab again only reports onTabReselected; selectTab(null) with
        // nothing selected does nothing.
        if (tab == mSelectedTab)
        {
            if (tab != null && mListener != null)
                mListener.onTabReselected(tab);
            return;
        }
        Tab old = mSelectedTab;
        mSelectedTab = tab;
        // Only the chosen tab's view is selected. The state reaches its children, which drives the
        // text colour list and any custom view.
        for (Tab t : mTabs)
            t.mView.setSelected(t == tab);
        // The old tab is unselected before the new one is selected.
        if (old != null && mListener != null)
            mListener.onTabUnselected(old);
        if (tab != null && mListener != null)
            mListener.onTabSelected(tab);
        // Moves the pager only when it shows another page; the resulting onPageSelected then finds
        // this tab already selected.
        if (tab != null && mViewPager != null && mViewPager.getCurrentItem() != tab.mPosition)
            mViewPager.setCurrentItem(tab.mPosition);
    }

    /**
     * 一个标签：图标在上、文字在下，或者一个自定义View。
     */
    public static final class Tab
    {
        private final TabLayout mParent;
        private final LinearLayout mView;
        private final ImageView mIconView;
        private final TextView mTextView;
        private View mCustomView;
        /**
         * Stays -1 until addTab assigns the index.
         */
        private int mPosition = -1;

        Tab(TabLayout parent)
        {
            mParent = parent;
            Context context = parent.getContext();
            mView = new LinearLayout(context);
            mView.setOrientation(VERTICAL);
            mView.setGravity(Gravity.CENTER);
            mIconView = new ImageView(context);
            // Icon and text stay hidden until set, so a bare tab shows nothing.
            mIconView.setVisibility(GONE);
            mView.addView(mIconView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mTextView = new TextView(context);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mTextView.setTextColor(TEXT_COLORS);
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setSingleLine();
            mTextView.setVisibility(GONE);
            mView.addView(mTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A click anywhere on the tab view selects the tab through the parent.
            mView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    select();
                }
            });
        }

        public Tab setText(CharSequence text)
        {
            mTextView.setText(text);
            // Hidden when the text is null or a custom view is shown. The text is kept, so it
            // reappears if setCustomView(null) later removes the custom view.
            mTextView.setVisibility(text == null || mCustomView != null ? GONE : VISIBLE);
            return this;
        }

        public Tab setIcon(int resId)
        {
            Drawable icon = ContextCompat.getDrawable(mParent.getContext(), resId);
            mIconView.setImageDrawable(icon);
            // The icon follows the same rule as the text: hidden when missing or replaced by a
            // custom view.
            mIconView.setVisibility(icon == null || mCustomView != null ? GONE : VISIBLE);
            return this;
        }

        /**
         * Replaces the icon and text by the given view, which then follows the tab's selected
         * state.
         */
        public Tab setCustomView(View view)
        {
            if (mCustomView != null)
                mView.removeView(mCustomView);
            mCustomView = view;
            boolean custom = view != null;
            // With null, the built-in icon and text come back wherever they have content.
            mIconView.setVisibility(custom || mIconView.getDrawable() == null ? GONE : VISIBLE);
            mTextView.setVisibility(custom || mTextView.getText().length() == 0 ? GONE : VISIBLE);
            if (custom)
            {
                // A view can have only one parent, so it is detached first; otherwise addView
                // would throw.
                if (view.getParent() instanceof ViewGroup)
                    ((ViewGroup) view.getParent()).removeView(view);
                mView.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // A custom view added to an already selected tab starts selected; later changes
                // reach it through the tab view.
                view.setSelected(mView.isSelected());
            }
            return this;
        }

        public View getCustomView()
        {
            return mCustomView;
        }

        public int getPosition()
        {
            return mPosition;
        }

        public void select()
        {
            // Selecting an already selected tab triggers onTabReselected instead.
            mParent.selectTab(this);
        }
    }
}
