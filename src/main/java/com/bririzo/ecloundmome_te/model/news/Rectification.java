/*
 * News subclass for a rectification item with type 1, adding a due time, a deadline and a result
 * code; it renders the deadline as a date-time string and the due time as a red-highlighted count
 * followed by a unit.
 */
package com.bririzo.ecloundmome_te.model.news;

import android.text.Html;
import android.text.Spanned;

import com.bririzo.ecloundmome_te.control.utils.StringUtils;

import java.io.Serializable;

public class Rectification extends BaseNews implements Serializable{
    private long dueTime;
    private long deadline;
    private int result;

    public Rectification(){
        setType(1);
    }
    public long getDueTime() {
        return dueTime;
    }

    public void setDueTime(long mDueTime) {
        dueTime = mDueTime;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int mResult) {
        result = mResult;
    }

    public long getDeadline() {
        return deadline;
    }

    public String getDeadlineText() {
        return StringUtils.format(deadline, "yyyy-MM-dd HH:mm");
    }
    public void setDeadline(long mDeadline) {
        deadline = mDeadline;
    }

    /**
     * Picks the largest unit that fits: zero or below gives 0天, under a minute seconds, up to an
     * hour minutes, up to a day hours, else whole days; 5400000 ms gives 1小时.
     */
    public Spanned getDueTimeText() {
        if (dueTime <= 0) {
            return html(0,"天");
        } else if (dueTime < 60 * 1000) {
            return html( (int) (dueTime / 1000),"秒");
        } else if (dueTime <= 60 * 60 * 1000) {// 60分钟内
            return html( (int) (dueTime / (60 * 1000)),"分");
        } else if (dueTime <= 24 * 60 * 60 * 1000) {// 一天
            return html( (int) (dueTime / (60 * 60 * 1000)),"小时");
        } else {
            return html(  (int) (dueTime / (24 * 60 * 60 * 1000)),"天");
        }
    }

    public Spanned html(int num, String text) {
        return Html.fromHtml("<font color=#ff0000>" + num + "</font>" + text);
    }
}
