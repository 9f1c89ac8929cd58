/*
 * Describes one entry in a view: a label, an image resource ID, an activity name, a count and a
 * click-reset flag. The label is given either as an int text resource ID or as a literal String.
 * The constructors form two parallel chains, one for each label kind. Each chain fills missing
 * arguments in turn with a null activity, a count of 0 and a false flag, ending in a five-argument
 * constructor that sets the fields.
 */
package com.bririzo.ecloundmome_te.model.view;

public class ChildLayout {
    /**
     * Set only by the String-label constructors; it stays null when an int-label constructor is
     * used.
     */
    private String mText;
    /**
     * Set only by the int-label constructors; it stays 0 when a String-label constructor is used.
     */
    private int    mTextID;//这个是文字的资源ID
    private int    mImageID;
    private int    mNum;
    private String mActivity;
    private boolean mClickReset = false;

    public ChildLayout(int mTextID, int mImageID, String mActivity, int mNum, boolean mClickReset) {
        this.mTextID = mTextID;
        this.mImageID = mImageID;
        this.mActivity = mActivity;
        this.mNum = mNum;
        this.mClickReset = mClickReset;
    }

    /**
     * Stores the String argument in mText rather than mTextID, so mTextID keeps its default of 0.
     */
    public ChildLayout(String mTextID, int mImageID, String mActivity, int mNum, boolean mClickReset) {
        this.mText = mTextID;
        this.mImageID = mImageID;
        this.mActivity = mActivity;
        this.mNum = mNum;
        this.mClickReset = mClickReset;
    }


    public ChildLayout(int mTextID, int mImageID) {
        this(mTextID, mImageID, null);
    }

    public ChildLayout(String mTextID, int mImageID) {
        this(mTextID, mImageID, null);
    }

    public ChildLayout(String mTextID, int mImageID, String mActivity) {
        this(mTextID, mImageID, mActivity, 0);
    }

    public ChildLayout(int mTextID, int mImageID, String mActivity) {
        this(mTextID, mImageID, mActivity, 0);
    }

    public ChildLayout(String mTextID, int mImageID, String mActivity, int mNum) {
        this(mTextID, mImageID, mActivity, mNum, false);
    }

    public ChildLayout(int mTextID, int mImageID, String mActivity, int mNum) {
        this(mTextID, mImageID, mActivity, mNum, false);
    }

    public String getActivity() {
        return mActivity;
    }

    public void setActivity(String mActivity) {
        this.mActivity = mActivity;
    }

    public String getText() {
        return mText;
    }

    public void setText(String mText) {
        this.mText = mText;
    }

    public int getImageID() {
        return mImageID;
    }

    public void setImageID(int mImageID) {
        this.mImageID = mImageID;
    }

    public int getNum() {
        return mNum;
    }

    /**
     * Builds the text by concatenating with an empty string, so a count of 12 becomes "12".
     */
    public String getNumText (){
        return mNum + "";
    }
    public void setNum(int mNum) {
        this.mNum = mNum;
    }


    public int getTextID() {
        return mTextID;
    }

    public void setTextID(int mTextID) {
        this.mTextID = mTextID;
    }

    public boolean isClickReset() {
        return mClickReset;
    }

    public void setClickReset(boolean mClickReset) {
        this.mClickReset = mClickReset;
    }
}
