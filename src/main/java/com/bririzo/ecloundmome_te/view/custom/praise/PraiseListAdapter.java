/*
 * Turns a list of Good entries into one line of spanned text on a bound PraiseListView: a leading
 * like icon, then each entry's from-name as a clickable span, with full-width commas between
 * names. bindListView must be called before setGoodList, because setting the list rebuilds the
 * text at once through notifyDataSetChanged, which throws when no view is bound. A click on a name
 * is passed, with that entry's index in the list, to whatever span click listener the view holds
 * at click time.
 */
package com.bririzo.ecloundmome_te.view.custom.praise;

import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.model.news.Good;

import java.util.List;

public class PraiseListAdapter
{
    private List<Good> mGoodList;
    private PraiseListView mListView;

    public PraiseListAdapter()
    {
    }
    public List<Good> getGoodList()
    {
        return mGoodList;
    }

    /**
     * Stores the given list reference itself and redraws the text immediately, so the view must
     * already be bound.
     */
    public void setGoodList(List<Good> dates)
    {
        this.mGoodList = dates;
        notifyDataSetChanged();
    }
    /**
     * 绑定ListView
     * @param listView listView
     */
    @NonNull
    public void bindListView(PraiseListView listView)
    {
        // Rejects null here so that the later failure in notifyDataSetChanged can only mean
        // bindListView was never called.
        if (listView == null)
        {
            throw new IllegalArgumentException("PraiseListView is null ....");
        }
        mListView = listView;
    }
    public int getCount()
    {
        int count = 0;
        if (mGoodList != null && mGoodList.size() > 0)
        {
            count = mGoodList.size();
        }
        return count;
    }
    public Object getItem(int position)
    {
        Object result = null;
        // Returns null when no list is set or position is at or past the end, e.g. position 3 in a
        // list of 3.
        if (mGoodList != null && mGoodList.size() > position)
        {
            result = mGoodList.get(position);
        }
        return result;
    }
    public long getItemId(int position)
    {
        return position;
    }

    public void notifyDataSetChanged()
    {
        if (mListView == null)
        {
            throw new NullPointerException("listview is null, please bindListView first...");
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();

        // An empty or null list leaves the builder empty, so the view's text is cleared and no
        // icon is shown.
        if (mGoodList != null && mGoodList.size() > 0)
        {
            //在首位添加点赞图片
            builder.append(setImageSpan());
            for (int i = 0; i < mGoodList.size(); i++)
            {
                Good item = mGoodList.get(i);
                // Null entries add no name; the index passed to the span is the entry's index in
                // mGoodList, not its place among the shown names.
                if (item != null)
                {
                    builder.append(setClickableSpan(item.getFromName(), i));
                    // No separator follows the last index, so three names give "A， B， C".
                    if (i != mGoodList.size() - 1)
                    {
                        builder.append("， ");
                    }
                }
            }
        }
        mListView.setText(builder);
    }
    @NonNull
    private SpannableString setClickableSpan(String textStr, final int position)
    {
        SpannableString subjectSpanText = new SpannableString(textStr);
        // The listener is looked up when the span is clicked, not when it is built, so a listener
        // set after the text was built is still reached.
        subjectSpanText.setSpan(new SpannableClickable()
        {
            @Override
            public void onClick(final View widget)
            {
                if (mListView.getSpanClickListener() != null)
                {
                    mListView.getSpanClickListener().onClick(position);
                }
            }
        }, 0, subjectSpanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return subjectSpanText;

    }
    private SpannableString setImageSpan()
    {
        // Two spaces: the image covers only the first character, and the second stays as a gap
        // before the first name.
        String text = "  ";
        SpannableString imgSpanText = new SpannableString(text);
        // ALIGN_BASELINE puts the bottom of the icon on the text baseline; the application context
        // is used because the adapter holds no context of its own.
        imgSpanText.setSpan(new ImageSpan(MyApplication.getInstance(), R.drawable.good, ImageSpan
                .ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return imgSpanText;
    }
}
