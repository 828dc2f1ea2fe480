/*
 * Saves bitmaps to the shared DCIM folder and tells the media scanner about each file. Each async
 * entry point starts a new thread. That thread runs a save method, which builds a timestamped file
 * name, writes the bitmap through saveBitmap, and shows a success or failure toast between
 * Looper.prepare and Looper.loop on that thread. saveServerImage downloads from a URL, falls back
 * to a bundled drawable, and passes the result through withWhiteBackground before saving.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;

import com.fenverex.dls.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public abstract class ImageSaver {

    /**
     * Tries the lowercase dcim folder first, then DCIM, and creates DCIM if neither exists.
     * Returns an empty string when external storage is not mounted or mkdir fails. Example: if
     * only DCIM exists, the first check fails and the existing uppercase path is returned without
     * calling mkdir.
     */
    public static String getSavePath() {

        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return "";
        }
        String filePath = Environment.getExternalStorageDirectory().getPath() + "/dcim";
        File file = new File(filePath);
        if (!file.exists()) {
            String path = Environment.getExternalStorageDirectory().getPath() + "/DCIM";
            File file2 = new File(path);
            if (!file2.exists()) {
                if (file2.mkdir()) {
                    return path;
                } else {
                    return "";
                }
            }
            return path;
        } else {
            return filePath;
        }
    }

    public static void saveAiImage(Bitmap bitmap, Context context) {

        // The millisecond timestamp separates calls, giving names such as lvzhu_ai_ followed by
        // the current millis and .jpg.
        if (saveBitmap("lvzhu_ai_" + System.currentTimeMillis() + ".jpg", bitmap, context)) {
            Looper.prepare();
            ToastUtil.INSTANCE.show(context,"保存成功");
            Looper.loop();
        } else {
            Looper.prepare();
            ToastUtil.INSTANCE.show(context,"保存失败");
            Looper.loop();
        }
    }

    public static void saveEqrCodeImage(Bitmap bitmap, Context context) {

        // Here the timestamp comes first, followed by the _eqcode.png suffix.
        if (saveBitmap(System.currentTimeMillis() + "_eqcode.png", bitmap, context)) {
            Looper.prepare();
            ToastUtil.INSTANCE.show(context,"保存成功");
            Looper.loop();
        } else {
            Looper.prepare();
            ToastUtil.INSTANCE.show(context,"保存失败");
            Looper.loop();
        }
    }

    public static void saveServerImage(Context context, String imgUrl) {
        // The default drawable is decoded first, so a blank URL or an IOException during download
        // still leaves a bitmap to save.
        Bitmap tempBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_bg);

        if (!TextUtils.isEmpty(imgUrl)) {
            URL url = null;
            InputStream inputStream = null;
            try {
                url = new URL(imgUrl);
                inputStream = url.openStream();
                tempBitmap = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();

            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        // The chosen bitmap, whether downloaded or default, passes through withWhiteBackground
        // before it is written.
        final Bitmap whiteBitmap = BitmapUtils.Companion.getInstance().withWhiteBackground(tempBitmap);

        if (saveBitmap("lvzhu_server_" + System.currentTimeMillis() + ".jpg", whiteBitmap, context)) {
            Looper.prepare();
            ToastUtil.INSTANCE.show(context,"保存成功");
            Looper.loop();
        } else {
            Looper.prepare();
            ToastUtil.INSTANCE.show(context,"保存失败");
            Looper.loop();
        }

    }

    /**
     * Rejects a null bitmap before starting a thread. Success is reported only by the toast from
     * saveAiImage; the boolean returned here is false in every case.
     */
    public static boolean saveBitmapAsync(Context context, Bitmap bitmap){
        if(bitmap!=null){
            new Thread(() -> {
                ImageSaver.saveAiImage(bitmap,context);
            }).start();
        }else{
            return false;
        }
        return false;
    }

    public static void saveUrlImage(Context context, String url){
        new Thread(() -> {
            ImageSaver.saveServerImage(context,url);
        }).start();
    }

    public static void saveResourceAsync(Context context, int resource){
        // The resource is decoded on the calling thread. Only the save runs on the new thread.
        final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resource);
        new Thread(() -> {
            ImageSaver.saveEqrCodeImage(bitmap, context);
        }).start();
    }

    /**
     * Returns false in three cases: an empty name or null bitmap, an exception while writing or
     * broadcasting, or compress reporting failure. The output is JPEG at quality 100.
     */
    public static boolean saveBitmap(String fileName, Bitmap bitmap, Context context) {
        boolean isSaveSuccess = false;
        if (TextUtils.isEmpty(fileName) || bitmap == null) {
            return false;
        }
        String filePath = getSavePath();
        File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(dir, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                isSaveSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // Closing in finally releases the stream even if compress or flush throws. The
                // outer catch then turns that exception into false.
                fos.close();
            }
            Uri uri = Uri.fromFile(file);
            // The scan broadcast follows every write that did not throw, even one where compress
            // returned false.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        if (isSaveSuccess) {  //图片保存成功
            return true;
        } else {
            return false;
        }

    }


}
