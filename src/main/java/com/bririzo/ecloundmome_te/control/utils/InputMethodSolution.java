/*
 * Resizes the activity's content when the soft keyboard opens and tells a listener when the
 * keyboard state changes. assistActivity attaches one instance to the content view, stored in that
 * view's tag, and a global layout listener calls possiblyResize after each layout pass.
 * possiblyResize compares the visible bottom with the root view's height and sets the first
 * child's height to either the visible height or MATCH_PARENT.
 */
package com.bririzo.ecloundmome_te.control.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 透明状态栏下 adjustResize 不起作用: 监听可见区域, 软键盘弹出时把内容高度缩到键盘上方,
 * 并通知 OnKeyboardListener(1 弹出, 0 收起)。
 */
public class InputMethodSolution {

    public interface OnKeyboardListener {
        void onKeyboardChanged(int state);
    }

    /**
     * The first child of android.R.id.content, whose height is changed.
     */
    private final View mChild;
    private OnKeyboardListener mListener;
    /**
     * Starts at 0, so the first layout pass always runs the check.
     */
    private int mUsableHeightPrevious;
    /**
     * The last state reported: 1 for keyboard shown, 0 for hidden.
     */
    private int mState = 0;

    /**
     * 每次 onResume 都会调用, 同一页面只挂一次监听
     */
    public static void assistActivity(Activity mActivity, OnKeyboardListener listener) {
        ViewGroup mContent = (ViewGroup) mActivity.findViewById(android.R.id.content);
        // Does nothing before a content view has been set.
        if (mContent == null || mContent.getChildCount() == 0) {
            return;
        }
        // Replaces only the listener on the existing instance, so layout listeners do not pile up
        // across repeated calls.
        if (mContent.getTag() instanceof InputMethodSolution) {
            ((InputMethodSolution) mContent.getTag()).mListener = listener;
        } else {
            mContent.setTag(new InputMethodSolution(mContent.getChildAt(0), listener));
        }
    }

    private InputMethodSolution(View child, OnKeyboardListener listener) {
        mChild = child;
        mListener = listener;
        // The listener is never removed; it lives as long as the child's view tree.
        mChild.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResize();
            }
        });
    }

    private void possiblyResize() {
        Rect r = new Rect();
        mChild.getWindowVisibleDisplayFrame(r);
        // 内容从屏幕顶部开始(状态栏透明), 可用高度即可见区域底部
        int usableHeight = r.bottom;
        // Skips unchanged heights, which also stops the requestLayout below from triggering this
        // check again.
        if (usableHeight == mUsableHeightPrevious) {
            return;
        }
        mUsableHeightPrevious = usableHeight;
        int fullHeight = mChild.getRootView().getHeight();
        int keyboardHeight = fullHeight - usableHeight;
        ViewGroup.LayoutParams mParams = mChild.getLayoutParams();
        int state;
        // A quarter of the root height is the threshold. Example: root 1920 and visible bottom
        // 1100 give 820 > 480, so the height becomes 1100 and the state becomes 1; a visible
        // bottom of 1800 gives 120, so the height is MATCH_PARENT and the state becomes 0.
        if (keyboardHeight > fullHeight / 4) {
            mParams.height = usableHeight;
            state = 1;
        } else {
            mParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            state = 0;
        }
        mChild.requestLayout();
        // The listener hears only real changes, not every resize.
        if (state != mState) {
            mState = state;
            if (mListener != null) {
                mListener.onKeyboardChanged(state);
            }
        }
    }
}
