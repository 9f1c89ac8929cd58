/*
 * Static helpers for the app's text handling: blank checks for strings, arrays and lists, mobile
 * number matching, and date formatting and parsing in the device's default time zone. They also
 * cover one-decimal formatting, joining, and building SpannableStrings with a leading image or
 * color. Several methods delegate to a longer overload, filling in defaults.
 */
package com.bririzo.ecloundmome_te.control.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
	/**
	 * 字符串判空
	 * */
	public static boolean isEmpty(String str){
		// A string of only whitespace is blank too. Newlines, returns, tabs and spaces are
		// removed, then trim drops any remaining control characters, so "\t \n" returns true.
		if (str == null || str.length() == 0) {
			return true;
		}
		//去掉换行符,制表位等特殊字符
		String string = str.replaceAll("\n", "").replaceAll("\r", "")
				.replaceAll("\t", "").replaceAll(" ","");
		if (string == null || string.trim().length() <= 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * 判空
	 * */
	public static boolean isEmpty(Object[] objs){
		return objs == null || objs.length <= 0;
	}
	
	public static <T> int size(List<T> list){
		return list == null ? 0 : list.size();
	}
	
	public static <T> boolean isEmpty(List<T> list){
		return list == null || list.size() <= 0;
	}
	/**
	 * 是否是电话
	 * @param mobiles
	 * @return
	 */
	public static boolean isMobile(String mobiles){
		// Only 11-digit numbers starting with 13, 15 or 18 pass: "13812345678" matches,
		// "17012345678" does not. Shorter input is rejected before the pattern is compiled.
		if(mobiles == null || mobiles.length() < 11)
			return false;
		String telRegex = "^(13[0-9]|15[0-9]|18[0-9])\\d{8}$";
        Pattern p = Pattern.compile(telRegex);
        Matcher m = p.matcher(mobiles);
        return m.matches();
	}
	/*
	 * 日期，以 yy-MM-dd 的格式显示
	 */
	public static String formatYY(long time) {
		SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd");
		java.util.Date date = new java.util.Date(time);
		return format.format(date);
	}
	/*
	 * 格式化时间
	 */
	public static String format(long time,String format) {
		SimpleDateFormat mFormat = new SimpleDateFormat(format);
		java.util.Date date = new java.util.Date(time);
		return mFormat.format(date);
	}
	/**
	 * 格式化字符串
	 * */
	public static String formatXML(Context mContext , int id , Object ... obj) {
		String path = mContext.getResources().getString(id);
		return String.format(path,obj);
	}

	/**
	 * 根据字符串获取时间戳
	 * @return
	 */
	public static long getTime(String path,String format) {
		SimpleDateFormat mFormat = new SimpleDateFormat(format);
		try {
			// A parse failure returns 0, the same value as the epoch instant.
			return mFormat.parse(path).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;
	}
	/**
	 * 当前时间 以yy-MM-dd 的格式显示
	 */
	public static String getToday() {
		return formatYY(System.currentTimeMillis());
	}
	/**
	 * 获取时间
	 */
	public static String getToday(String format , boolean isShowWeek) {
		String str = "";
		if(isShowWeek){
			Calendar mCalendar = Calendar.getInstance();
			int mWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
			// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. The weekday name is appended
			// after a space, and nothing is appended when isShowWeek is false.
			switch (mWeek){
				case 1:
					str=" 星期天";
					break;
				case 2:
					str=" 星期一";
					break;
				case 3:
					str=" 星期二";
					break;
				case 4:
					str=" 星期三";
					break;
				case 5:
					str=" 星期四";
					break;
				case 6:
					str=" 星期五";
					break;
				case 7:
					str=" 星期六";
					break;
			}
		}


		return format(System.currentTimeMillis(),format) + str;
	}
	/**
	 * 格式化一位小数
	 * */

	public static String formatDouble(double d){
		// Rounds to one decimal and always shows it: 5 gives "5.0", 2.36 gives "2.4".
		DecimalFormat df=new DecimalFormat("0.0");
		return ""+df.format(d);
	}
	/**
	 * 获取一个含有图片的SpannableString 在文本的前面
	 * @param mContext
	 * @param str
	 * @param resourceID
	 * @return
	 */
	public static SpannableString getSpannableString(Context mContext, int str, int resourceID ) {
		return getSpannableString(mContext, mContext.getResources().getString(str),resourceID);
	}
	/**
	 * 获取一个含有图片的SpannableString
	 * @param mContext
	 * @param str
	 * @param resourceID 	resource ID of a Drawable(Bitmap or Media)
	 * @return
	 */
	public static SpannableString getSpannableString(Context mContext, String str, int resourceID ) {
		return getSpannableString(mContext,str,resourceID,0,1);
	}
	/**
	 * 获取一个含有图片的SpannableString
	 * @param mContext
	 * @param str
	 * @param resourceID 	resource ID of a Drawable(Bitmap or Media)
	 * @return
	 */
	public static SpannableString getSpannableString(Context mContext, String str, int resourceID , int start ,int last) {
		// A space is prepended as the image's placeholder, so the default range 0 to 1 from the
		// shorter overload covers exactly that space and the text follows the image.
		String string = " "+str;
		SpannableString mSpannableString = new SpannableString(string);
		Drawable mDrawable = mContext.getResources().getDrawable(resourceID);
		// An ImageSpan draws its drawable within the drawable's bounds, so they are set to its
		// intrinsic size.
		mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(),mDrawable.getIntrinsicHeight());
		ImageSpan mImageSpan = new ImageSpan(mDrawable,
				ImageSpan.ALIGN_BASELINE);
		mSpannableString.setSpan(mImageSpan, start, last,
				SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		return mSpannableString;
	}
	public static int getGridItemCount(int size){
		// Gives the column count for a grid of size items: 1 and 2 give one column per item, 4
		// gives 2 columns for a two-by-two grid, and any other size gives 3.
		int span = 3;
		//列数小于三时
		switch (size){
			case 1:
			case 2:
			case 4:
				span = size;
				break;
		}
		if(span == 4){//四等分
			span = 2;
		}
		return span;
	}

	/**
	 * 获取一个含有颜色的字符串 在头，在尾
	 * @return
	 */
	public static SpannableString getColorSpannableString(Context mContext, String str,int colorId,int start , int last) {
		// The text is shifted by the prepended space, so to color the first 3 characters of str
		// pass start 1 and last 4.
		SpannableString mSpannableString = new SpannableString(" " + str);
		mSpannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(colorId)),
				start, last, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		return mSpannableString;
	}
	public static String listToString(List<String> list,String s){
		// The list must not be null.
		return arrayToString(list.toArray(new String[]{}),s);
	}
	public static String arrayToString(String[] strings,String s){
		if(strings == null || strings.length == 0){
			return "";
		}
		int i = 0;
		int len = strings.length -1;
		StringBuilder sb = new StringBuilder();
		// Puts the separator between items only: {"a","b","c"} with "," gives "a,b,c". One item
		// gives that item unchanged, and a null or empty array gives "".
		for (; i < len; i++) {
			sb.append(strings[i]+s);
		}
		sb.append(strings[i]);
		return sb.toString();
	}
}
