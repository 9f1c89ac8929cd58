/*
 * Base bean for a news item, with author, content, photos, praise and comment lists and a
 * timestamp; the type int tells the Honor and Rectification subclasses apart. getTimeText builds
 * the same relative label as BaseComment, and isOwner compares the author id with the logged-in
 * teacher.
 */
package com.bririzo.ecloundmome_te.model.news;

import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class BaseNews implements Serializable {
    private String id;
    private String teacherId;
    private String teacherName;
    private String content;
    /**
     * Matches the JSON type key that NewsDeserializerList reads to choose a subclass: 0 for Honor,
     * 1 for Rectification.
     */
    private int type;
    private List<String> photos;
    private List<Good> praiseList;
    private List<Comment> commentList;
    private long time;

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        id = mId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String mTeacherName) {
        teacherName = mTeacherName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String mContent) {
        content = mContent;
    }

    public int getType() {
        return type;
    }

    public void setType(int mType) {
        type = mType;
    }

    public List<Good> getPraiseList() {
        return praiseList;
    }

    public void setPraiseList(List<Good> mPraiseList) {
        praiseList = mPraiseList;
    }

    public List<Comment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<Comment> mCommentList) {
        commentList = mCommentList;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> mPhotos) {
        photos = mPhotos;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long mTime) {
        time = mTime;
    }

    public String getTimeText() {
        String text = "";
        if (time > 0) {
            long time_ = System.currentTimeMillis() - time;
            if (time_ >= 0) {
                // Up to and including one hour counts as relative: exactly 3600000 ms gives 60分钟前,
                // while 3600001 ms falls through to the formatted date.
                if (time_ <= 3600000) {
                    if (time_ < 60 * 1000) {
                        text = time_ / 1000 + "秒前";
                    } else {
                        text = time_ / (60 * 1000) + "分钟前";
                    }
                } else {
                    text = StringUtils.format(time, "yyyy-MM-dd HH:mm");
                    String today = StringUtils.format(
                            System.currentTimeMillis(), "yyyy-MM-dd");
                    // The full date-time string contains today's yyyy-MM-dd only when the item is
                    // from today, so older items keep their date.
                    if (text.contains(today)) {
                        text = StringUtils.format(time, "HH:mm");
                    }
                }
            }
        }
        return text;
    }

    /**
     * teacherId has no getter or setter, so only deserialization sets it; the call throws
     * NullPointerException if MyApplication.getTeacher() returns null.
     */
    public boolean isOwner() {
        return MyApplication.getTeacher().getId().equals(teacherId);
    }
}
