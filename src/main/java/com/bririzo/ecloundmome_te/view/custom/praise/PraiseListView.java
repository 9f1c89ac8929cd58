package com.bririzo.ecloundmome_te.view.custom.praise;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 点赞列表：一行文字，由PraiseListAdapter生成，名字可点击。
 */
public class PraiseListView extends TextView
{
    private ISpanClick mSpanClickListener;

    public PraiseListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Without a movement method the ClickableSpans of the names receive no clicks.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Binds the adapter to this view and shows its current list at once.
     */
    public void setAdapter(PraiseListAdapter adapter)
    {
        if (adapter != null)
        {
            adapter.bindListView(this);
            adapter.notifyDataSetChanged();
        }
    }

    public ISpanClick getSpanClickListener()
    {
        return mSpanClickListener;
    }

    public void setSpanClickListener(ISpanClick listener)
    {
        mSpanClickListener = listener;
    }
}
