/*
 * Prepares bitmaps for sharing. shareImage halves wide images, writes a temporary JPEG into the
 * "share" folder of the external cache, compresses it with Luban and then with a JPEG quality
 * loop, and passes the bytes to DingShareHelper. Temporary JPEGs written by saveAndDownscale and
 * shareImage are deleted once decoded or compressed. saveToShareUri instead keeps a full-quality
 * JPEG in the external files directory and returns a Uri string that another package is granted
 * read access to.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.fenverex.dls.MyApplication;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import share.DingShareHelper;

/**
 * 分享图片 压缩
 */
public abstract class ShareImageUtil {

    /**
     * Tries PNG first. While the output is over 500 bytes, it re-encodes as JPEG at quality 100,
     * 90 and so on down to 20, then stops even if it is still larger. If the PNG is already at
     * most 500 bytes, the PNG bytes are returned. A file that cannot be decoded makes compress
     * throw, and the catch returns null.
     */
    private static byte[] compressToBytes(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
            // 尝试以 PNG 格式压缩图片
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos2);
            byte[] skinAsByteArray = baos2.toByteArray();
            // Quality drops by 10 after each JPEG pass. The check for 10 stops the loop before
            // quality 10 is ever used.
            int quality = 100;
            // 若 PNG 压缩后大小大于 500，则降低质量继续压缩
            while (skinAsByteArray.length > 500) {
                if (quality == 10) {
                    break;
                }
                baos2.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos2);
                skinAsByteArray = baos2.toByteArray();
                quality -= 10;
            }

            return baos2.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Images wider than 720 pixels are decoded at half width and half height, for example
     * 1080×1920 becomes 540×960. A width of exactly 720 keeps full size.
     */
    public static Bitmap scaleForShare(Bitmap bitmap) {
        return saveAndDownscale(bitmap, 720, 2);
    }

    /**
     * 保存图片并转成小图
     *
     * @param bitmap                  原始图片
     * @param maxSize                 接受的最大图片width（宽度）
     * @param scale                   宽度超过 maxSize 时的采样率，宽高缩小为 1/scale
     * @return 小图
     */
    public static Bitmap saveAndDownscale(Bitmap bitmap, int maxSize, int scale) {
        // The bitmap is written to a file and read back because inSampleSize only applies while
        // decoding. The first decode, with inJustDecodeBounds, reads only the width and height.
        if (bitmap == null) {
            return null;
        }
        // This uses the same cache "share" folder as shareImage.
        File appDir = new File(MyApplication.instance.getExternalCacheDir().getAbsolutePath(), "share");//存放路径
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        try {
            String fileName = "lvzhu_share_" + System.currentTimeMillis() + ".jpg";
            File file = new File(appDir.getAbsolutePath(), fileName);
            //保存一份原始的
            FileOutputStream fos = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            //读取原始图片，再压缩，减小图片
            if (file.exists() && file.isFile()) {
                // With scale 2, a 1440-pixel-wide image decodes at 720 wide. The width test uses
                // the stored JPEG's width, which equals the bitmap's width.
                BitmapFactory.Options options = new BitmapFactory.Options();//加载位图时的选项
                options.inJustDecodeBounds = true;//设为true时，在解码时返回空（不获取图片），但可以获取图片大小
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                //重置
                options.inJustDecodeBounds = false;//后续解析
                //缩小的一半
                options.inSampleSize = options.outWidth > maxSize ? scale : 1;  //当设为2时，原图片宽高1/2返回一个小图（缩小一半）
                Bitmap smallBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                // The temporary full-size file is removed once the smaller bitmap is in memory.
                // The returned bitmap does not depend on the file.
                file.delete();
                return smallBitmap;
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True on API level 30 (Android R) and above.
     */
    public static boolean isAndroidROrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * Flow: downscale, save as JPEG in the cache "share" folder, compress through Luban, then turn
     * the result into bytes and hand them to DingShareHelper. Every failure path shows "分享失败".
     */
    public static void shareImage(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtil.INSTANCE.show(context, "分享失败");
            return;
        }
        File appDir = new File(MyApplication.instance.getExternalCacheDir().getAbsolutePath(), "share");//存放路径
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        try {
            //======对bitmap进行比例缩小
            Bitmap newBitmap = scaleForShare(bitmap);
            if (newBitmap == null) {
                ToastUtil.INSTANCE.show(context, "分享失败");
                return;
            }
            // The millisecond timestamp in the name keeps successive shares from overwriting each
            // other's temporary file.
            String fileName = "lvzhu_share_" + System.currentTimeMillis() + ".jpg";
            File file = new File(appDir.getAbsolutePath(), fileName);
            //保存缩小后的图片
            FileOutputStream fos = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();

            //======对图片进行压缩
            Luban.with(context)
                    .ignoreBy(800)
                    .load(file)
                    .setTargetDir(appDir.getAbsolutePath())
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        // Luban writes its output into the same share folder through setTargetDir,
                        // and those bytes then go through compressToBytes before sharing.
                        @Override
                        public void onSuccess(File newFile) {
                            if (newFile != null && newFile.exists()) {
                                byte[] imageBytes = compressToBytes(newFile);
                                if (imageBytes != null && imageBytes.length > 0) {
                                    DingShareHelper.shareImageBytes(context, imageBytes);
                                } else {
                                    ToastUtil.INSTANCE.show(context, "分享失败");
                                }
                            } else {
                                ToastUtil.INSTANCE.show(context, "分享失败");
                            }
                            // The intermediate JPEG is deleted in both onSuccess and onError.
                            if (file.exists() && file.isFile()) {
                                file.delete();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.INSTANCE.show(context, "分享失败");
                            if (file.exists() && file.isFile()) {
                                file.delete();
                            }
                        }
                    }).launch();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.INSTANCE.show(context, "分享失败");
        }
    }

    /**
     * 保存分享图并返回其 Uri
     *
     * @param bitmap 原始图片
     */
    public static String saveToShareUri(Context context, Bitmap bitmap) {

        // Unlike shareImage, the file is kept in the external files directory (not the cache), so
        // the receiving app can read it after this method returns. Any failure returns null.
        if (bitmap == null) {
            return null;
        }
        try {
            //======保存分享图
            File appDir = new File(MyApplication.instance.getExternalFilesDir(null).getAbsolutePath(), "share");//存放路径
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            String fileName = "lvzhu_share_" + System.currentTimeMillis() + ".jpg";
            File file = new File(appDir.getAbsolutePath(), fileName);
            //保存一份原始的
            FileOutputStream fos = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();

            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".dls.fileProvider", file);
            } else {
                uri = Uri.fromFile(file);
            }

            // Grants read access on this Uri to the package "com.tencent.mm" only. The Uri is
            // returned as a string for the caller to pass on.
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
