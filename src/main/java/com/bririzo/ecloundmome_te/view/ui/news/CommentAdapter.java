/*
 * Renders each Comment as one line of text with its names in a highlight colour. A plain comment
 * reads sender, colon, text. A reply puts fixed text and the recipient's name between the sender
 * and the colon. Rows are recycled by keeping each row's TextView in its tag. setList swaps the
 * backing list and redraws.
 */
package com.bririzo.ecloundmome_te.view.ui.news;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.news.Comment;

import java.util.List;

public class CommentAdapter extends BaseAdapter {
    Context mContext;
    List<Comment> mList;

    public CommentAdapter(Context context, List<Comment> list) {
        mContext = context;
        mList = list;
    }

    public void setList(List<Comment> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return StringUtils.size(mList);
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // A freshly inflated row stores its TextView as the tag, so a recycled row skips
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment, parent, false);
            textView = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }

        Comment comment = mList.get(position);
        // An empty toId selects the plain form. Otherwise the line is fromName, the fixed text,
        // toName, a colon, then the comment.
        String text = comment.getFromName() + (StringUtils.isEmpty(comment.getToId()) ?
                "：" + comment.getComment() :
                "回复" + comment.getToName() + "：" + comment.getComment());

        SpannableString spannableString = new SpannableString(text);
        // The first span colours just the sender's name, from index 0 to the end of fromName.
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#36A3F7")),
                0, comment.getFromName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!StringUtils.isEmpty(comment.getToId())) {
            // The recipient's span starts after the sender's name plus the fixed text. With
            // fromName "AB" and a two-character fixed text, start is 4, and a toName "CDE" covers
            // indices 4 to 7.
            int start = (comment.getFromName() + "回复").length();
            spannableString.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#36A3F7")),
                    start, start + comment.getToName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
        return convertView;
    }
}
