/*
 * Loads, shrinks, saves, Base64-encodes and rotates images. Loading downsamples by height, and
 * saving writes a JPEG named by the current time. The encode paths chain these steps: a file is
 * first downsampled toward 800 pixels high. It is then either saved as a thumbnail, or
 * recompressed until it fits a size limit and Base64-encoded.
 */
package com.bririzo.ecloundmome_te.control.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.bririzo.ecloundmome_te.app.Constants;
import com.bririzo.ecloundmome_te.control.http.DigestUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class BitmapUtils {

    /**
     * The first decode reads only the dimensions. The sample size is the height ratio rounded to
     * the nearest integer: a 2000 px height with h 800 gives be 2, remainder 400, fraction 0.5, so
     * be 3. An image under half of h gives 0, which is raised to 1.
     */
    public static Bitmap getNativeImage(
            String imagePath, int w, int h) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int be = (int) (options.outHeight / (float) h);
        int ys = options.outHeight % h;// 求余数
        float fe = ys / (float) h;
        if (fe >= 0.5) {
            be = be + 1;
        }
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;
        options.inJustDecodeBounds = false;
        return (BitmapFactory.decodeFile(imagePath, options));
    }

    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel with no alpha, half the memory of ARGB_8888.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        InputStream is = context.getResources()
                .openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static Bitmap getSDCardImg(String imagePath) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        return BitmapFactory.decodeFile(imagePath, opt);
    }

    public static String saveBitmap(Bitmap mBitmap) {
        return saveBitmap(Constants.IMAGE_ROOT_PATH, mBitmap);
    }

    /**
     * The file name is appended to path as is, so path must end with a separator. Returns the new
     * file's path, or null if opening or closing the file fails. The bitmap is recycled in every
     * case, so callers must not use it afterwards.
     */
    public static String saveBitmap(String path, Bitmap mBitmap) {
        File mFile = new File(path);
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
        path += System.currentTimeMillis() + ".jpg";
        FileOutputStream mFileOutputStream = null;
        try {
            mFileOutputStream = new FileOutputStream(path);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                    mFileOutputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            path = null;
        } finally {
            try {
                if (mFileOutputStream != null) {
                    mFileOutputStream.flush();
                    mFileOutputStream.close();
                }
                mBitmap.recycle();
            } catch (IOException e) {
                e.printStackTrace();
                path = null;
            }
        }
        return path;
    }

    /**
     * Encodes at quality 90. While the result exceeds 100 KB it retries at 70, 50, 30 and 10, then
     * stops. Returns a new bitmap decoded from the last JPEG, not the input.
     */
    public static Bitmap compressBitmap(Bitmap mBitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        int options = 70;
        while (baos.toByteArray().length / 1024 > 100) {
            if (options < 10) {
                break;
            }
            baos.reset();
            mBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 20;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        if (isBm != null) {
            mBitmap = BitmapFactory.decodeStream(isBm, null, null);
        }
        return mBitmap;
    }

    public static String compressBitmap(String path) {
        String result = null;
        Bitmap mBitmap = getNativeImage(path, 480, 800);
        if (mBitmap != null) {
            result = saveBitmap(Constants.IMAGE_THUMBNAIL_PATH, mBitmap);
        }
        return result;
    }

    /**
     * While the JPEG is over 200 KB, qualities step 100, 100, 90 and so on down to 10, stopping
     * when the counter reaches 0. The last bytes go to DigestUtils.encodeBase64 whatever their
     * size.
     */
    public static String encodeBitmap(Bitmap mBitmap) {
        String result = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > 200) {
            if (options <= 0) {
                break;
            }
            baos.reset();
            mBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        byte[] mBytes = baos.toByteArray();
        result = DigestUtils.encodeBase64(mBytes);
        return result;
    }

    /**
     * Runs the same loop on the downsampled file. Returns null when the file cannot be decoded.
     */
    public static String encodeBitmap(String path) {
        String result = null;
        Bitmap mBitmap = getNativeImage(path, 480, 800);
        if (mBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options = 100;
            while (baos.toByteArray().length / 1024 > 200) {
                if (options <= 0) {
                    break;
                }
                baos.reset();
                mBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 10;
            }
            byte[] mBytes = baos.toByteArray();
            result = DigestUtils.encodeBase64(mBytes);
        }
        return result;
    }

    /**
     * Returns null when StringUtils.isEmpty reports the list empty. Otherwise it returns a
     * one-element array holding the list of thumbnail paths, with blank or failed entries left
     * out.
     */
    public static Object[] encode(List<String> mList) {
        Object[] os = null;
        if (!StringUtils.isEmpty(mList)) {
            List<String> mFileList = new ArrayList<String>();
            for (String path : mList) {
                if (!StringUtils.isEmpty(path)) {
                    String s = compressBitmap(path);
                    if (!StringUtils.isEmpty(s)) {
                        mFileList.add(s);
                    }
                }
            }
            os = new Object[]{mFileList};
        }
        return os;
    }

    /**
     * 旋转90度
     *
     * @param img
     * @return
     */
    public static Bitmap toTurn(Bitmap img) {
        return toTurn(img, 90);
    }

    /**
     * 旋转指定度数
     *
     * @param img
     * @param degree
     * @return
     */
    public static Bitmap toTurn(Bitmap img, int degree) {
        // createBitmap returns a new, filtered, rotated bitmap. For 90 degrees its width and
        // height swap. The input is not recycled.
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        int width = img.getWidth();
        int height = img.getHeight();
        img = Bitmap.createBitmap(img, 0, 0, width, height, matrix, true);
        return img;
    }

}
