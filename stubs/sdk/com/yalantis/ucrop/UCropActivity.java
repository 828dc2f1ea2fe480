// Stand-in for UCropActivity (com.yalantis:ucrop 2.2 for AndroidX, JitPack only, not served): shows
// the source image under a toolbar; cropAndSaveImage (or the "完成" menu item) writes the crop to
// the output file and finishes with RESULT_OK, or with UCrop.RESULT_ERROR and the error. The crop
// is not interactive: it is the largest centred part of the image with the asked aspect ratio (the
// whole image without one), scaled down to the maximum result size.
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenverex.dls.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends AppCompatActivity {
    public static final int NONE = 0;
    public static final int ALL = 3;

    private static final int MENU_CROP = 1;

    private Uri input;
    private Uri output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ucrop_activity_photobox);
        input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            ((ImageView) findViewById(R.id.image_view_crop)).setImageBitmap(decode(input, 1080, 1920));
        } catch (IOException | RuntimeException e) {
            finishWithError(e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_CROP, Menu.NONE, "完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != MENU_CROP) return super.onOptionsItemSelected(item);
        cropAndSaveImage();
        return true;
    }

    protected void cropAndSaveImage() {
        Intent extras = getIntent();
        int maxWidth = extras.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxHeight = extras.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        float ratioX = extras.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = extras.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        String format = extras.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT);
        int quality = extras.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
        try {
            Bitmap source = decode(input, maxWidth > 0 ? maxWidth * 2 : 4096, maxHeight > 0 ? maxHeight * 2 : 4096);
            int width = source.getWidth();
            int height = source.getHeight();
            if (ratioX > 0 && ratioY > 0) {
                if (width * ratioY > height * ratioX) {
                    width = Math.round(height * ratioX / ratioY);
                } else {
                    height = Math.round(width * ratioY / ratioX);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                    (source.getHeight() - height) / 2, width, height);
            float scale = 1f;
            if (maxWidth > 0 && maxHeight > 0) {
                scale = Math.min(1f, Math.min(maxWidth / (float) width, maxHeight / (float) height));
            }
            Bitmap result = scale < 1f
                    ? Bitmap.createScaledBitmap(cropped, Math.round(width * scale), Math.round(height * scale), true)
                    : cropped;
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                if (out == null) throw new IOException("cannot write " + output);
                result.compress(format != null ? Bitmap.CompressFormat.valueOf(format) : Bitmap.CompressFormat.JPEG,
                        quality, out);
            }
            // The result carries only the output URI. The real UCropActivity also puts the crop's
            // aspect ratio, the output image's width and height and its offsets, so UCrop's
            // getters for those would find nothing here.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
            finish();
        } catch (IOException | RuntimeException e) {
            finishWithError(e);
        }
    }

    private void finishWithError(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }

    /** The image at the URI, sampled down by powers of two while both sides stay at least the given size. */
    private Bitmap decode(Uri uri, int minWidth, int minHeight) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= minWidth
                && bounds.outHeight / (options.inSampleSize * 2) >= minHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) throw new IOException("not an image: " + uri);
        return bitmap;
    }
}
