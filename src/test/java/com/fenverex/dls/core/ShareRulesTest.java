/*
 * Exercises the share helpers directly on bare activities, without the app's screens or backend.
 * The file share is read back from the shadow's intents started for a result. The poster QR code
 * is decoded with ZXing after a logo is placed in it. The three app-specific bitmap shares run
 * where none of their apps is installed, and the saved share image is reopened through the content
 * resolver. Native graphics mode gives real bitmap pixels, which the QR decoding and the colour
 * check depend on.
 */
package com.fenverex.dls.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.fenverex.dls.testing.Camera;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import gdut.bsx.share2.Share2;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.util2.ShareImageUtil;
import share.DingShareHelper;
import share.QrCodeGenerator;
import share.ShareHelper;
import share.ShareUtils;

/** Rules the share jobs rest on: the system file share, the poster's QR code, image shares without the apps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareRulesTest {

    @Test
    public void fileShareStartsTheChooserWithTheStreamForResult() {
        // A plain activity set up through its lifecycle is all the share helpers need.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Uri file = Uri.parse("content://com.fenverex.dls.dls.fileProvider/files/case.pdf");
        new Share2.Builder(activity)
                .setOnActivityResult(1002)
                .setContentType("*/*")
                .setShareFileUri(file)
                .setTitle("分享文件")
                .build()
                .shareBySystem();

        // setOnActivityResult makes Share2 start the chooser for a result, so the chooser appears
        // among the intents started for a result, under request code 1002.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1002, started.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        assertEquals("分享文件", started.intent.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT; its type, stream and read
        // grant are what the receiving app gets.
        Intent send = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("*/*", send.getType());
        assertEquals(file, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Masks the flags so that only the read grant is tested, since other flags may be set as
        // well.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    @Test
    public void posterQrCodeReadsBackAsTheShareLinkEvenUnderTheLogo() throws Exception {
        String link = "https://www.company.example/news/n-2041?from=poster";
        Bitmap logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        // A 40x40 red logo is passed with a 0.2F factor. The decode below must still recover the
        // link, so the part of the code under the logo has to stay recoverable.
        Bitmap code = QrCodeGenerator.createQrCode(link, 400, 400, "UTF-8", "H", "1", Color.BLACK, Color.WHITE, logo, 0.2F);
        assertNotNull(code);
        // getPixels copies the 400x400 bitmap row by row into a flat ARGB array with stride 400,
        // the layout RGBLuminanceSource reads.
        int[] pixels = new int[400 * 400];
        code.getPixels(pixels, 0, 400, 0, 0, 400, 400);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(400, 400, pixels)));
        // QRCodeReader throws when it cannot find or correct the code, so this line fails both on
        // an unreadable image and on a wrong text.
        assertEquals(link, new QRCodeReader().decode(image).getText());
    }

    @Test
    public void imageSharesWithoutTheAppsSendNothingAndSaySo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap poster = Bitmap.createBitmap(300, 500, Bitmap.Config.ARGB_8888);

        // Each helper returns false when its target app is absent, which is the case in a bare
        // Robolectric package manager.
        assertFalse(ShareUtils.shareBitmapToWechat(activity, poster, true));
        // Idling the main looper runs posted work, so the toast is recorded before the latest one
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // The same check for the second helper: false, then its own not-installed toast.
        assertFalse(DingShareHelper.shareBitmap(activity, poster));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还未安装钉钉客户端", ShadowToast.getTextOfLatestToast());

        // The third helper follows the same rule, with its own message.
        assertFalse(ShareHelper.shareBitmap(activity, poster));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还未安装微博客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageSavedForShareIsAContentUriOfTheAppsProviderThatOpensToIt() throws Exception {
        Camera.install(); // shared storage mounted, as on a phone
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap poster = Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888);
        poster.eraseColor(Color.BLUE);

        // The helper returns the URI as a string, which is parsed back into a Uri below.
        String saved = ShareImageUtil.saveToShareUri(activity, poster);
        assertNotNull("no uri for the shared image", saved);
        Uri uri = Uri.parse(saved);
        assertEquals("content", uri.getScheme());
        // The authority is the same FileProvider authority the file share test above uses.
        assertEquals("com.fenverex.dls.dls.fileProvider", uri.getAuthority());
        // Opening through the content resolver shows that the provider serves the saved file.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap shared = BitmapFactory.decodeStream(in);
            assertEquals(30, shared.getWidth());
            assertEquals(50, shared.getHeight());
            int pixel = shared.getPixel(15, 25);
            // Saving and decoding may shift colours slightly, so the centre pixel is checked
            // against thresholds rather than for equality with Color.BLUE.
            assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50 && Color.green(pixel) < 50);
        }
    }
}
