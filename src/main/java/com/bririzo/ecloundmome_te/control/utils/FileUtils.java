/*
 * Writes a downloaded stream to a file and checks it against an expected MD5, reporting progress
 * to an optional Handler. saveFile first reuses an existing file whose digest already matches.
 * Otherwise it copies the stream in 1 KB chunks and verifies the result through md5File, which
 * relies on getFileMD5 and DigestUtils.md5. Result codes are 1 for a match, -1 when written but
 * mismatched, and 0 on an I/O error.
 */
package com.bririzo.ecloundmome_te.control.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.bririzo.ecloundmome_te.app.Constants;
import com.bririzo.ecloundmome_te.control.http.DigestUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
	/**
	 * 保存文件
	 * @param path 目录和文件名
	 * @param inputStream 输入流
	 * @param md5value 生成md5
	 * */
	public static int saveFile(String path,InputStream inputStream,String md5value){
		// With no Handler and a totalSize of -1, no progress messages are sent.
		return saveFile(null,path,inputStream,-1,md5value);
	}


	/**
	 * 保存文件
	 * @param mHandler 为了刷新进度条
	 * @param path 目录和文件名
	 * @param inputStream 输入流
	 * @param md5value 生成md5
	 * */
	public static int saveFile(Handler mHandler,String path, InputStream inputStream, int totalSize, String md5value) {
		File mFile = new File(path);
		// An existing file with the wrong digest is deleted and written again from the start
		// rather than appended to.
		if (mFile.exists()) {//如果文件存在，比较是否md5符合
			//符合返回1
			if (md5File(path,md5value)) {
				return 1;
			} else {//不符合删除文件
				mFile.delete();
			}
		} else {
			// The cache directory is created only when the target file is missing, whatever
			// directory the path itself names.
			File files = new File(Constants.CACHE_PATH);
			if (!files.exists()) {//如果文件不存在文件夹创建文件夹
				files.mkdirs();
			}
		}
		FileOutputStream mFileOutputStream = null;
		try {
			mFileOutputStream = new FileOutputStream(mFile);
			byte[] buf = new byte[1024];
			int i = 0;
			int readSize = 0;
			while ((i = inputStream.read(buf)) != -1) {
				mFileOutputStream.write(buf, 0, i);
				readSize += i;

				// Progress is an integer percent, sent as Message what 1 under "progress": 512 of
				// 2048 bytes read gives 25. It is skipped when totalSize is 0 or less, which also
				// keeps the division from using zero.
				if(mHandler != null && totalSize > 0) {
					Message mMessage = new Message();
					mMessage.what = 1;
					Bundle mBundle = new Bundle();
					mBundle.putInt("progress",(int)(readSize*1.0/totalSize*100));
					mMessage.setData(mBundle);
					mHandler.sendMessage(mMessage);
				}
			}
			mFileOutputStream.close();
			inputStream.close();
			//比较md5是否匹配
			return md5File(path,md5value) ? 1 : -1;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs on every path, so this method closes the caller's stream in all cases,
			// including after an exception.
			closeQuietly(mFileOutputStream);
			closeQuietly(inputStream);
		}
		return 0;
	}

	private static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取文件md5值
	 * */
	public static String getFileMD5(String path) {
		// Returns null for a blank path, a missing file or a read error.
		if (StringUtils.isEmpty(path)) {
			return null;
		}
		File mFile = new File(path);
		if (mFile.exists()) {
			try {
				InputStream is=new FileInputStream(mFile);
				String md5 = DigestUtils.md5(is);
				is.close();
				return md5;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	/**
	 * 比较现有文件的md5是否一致
	 * true 一致
	 * */
	public static boolean md5File(String path,String md5value){
		// Blank values count as empty here, so a blank expected digest never matches. The
		// comparison is an exact, case-sensitive string match against getFileMD5's result.
		if(StringUtils.isEmpty(path) || StringUtils.isEmpty(md5value)){
			return false;
		}
		String mFileMD5 = getFileMD5(path);
		if (md5value.equals(mFileMD5)) {
			return true;
		}
		return false;
	}
	/**
	 * 是否存在该文件，并且文件完整
	 * */
	public static boolean isExistsFile(String path,String md5value) {
		File file = new File(path);
		if (file.exists() && md5File(path,md5value)) {
			return true;
		}
		return false;
	}
}
