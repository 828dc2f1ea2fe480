package share;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

import log.Logger;

/** Draws a QR code of a text, optionally with a logo in its middle. */
public final class QrCodeGenerator {

    private QrCodeGenerator() {
    }

    /**
     * The code of content as a width×height bitmap, or null when content is empty or cannot be encoded.
     *
     * @param characterSet         the text's charset ("UTF-8"), or empty for zxing's default
     * @param errorCorrectionLevel "L", "M", "Q" or "H", or empty for zxing's default
     * @param margin               the quiet zone in modules ("1"), or empty for zxing's default
     * @param logo                 drawn centred over the code, or null for none
     * @param logoPercent          the logo's width as a share of the code's width (0..1)
     */
    public static Bitmap createQrCode(String content, int width, int height, String characterSet,
                                      String errorCorrectionLevel, String margin, int colorBlack, int colorWhite,
                                      Bitmap logo, float logoPercent) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        if (!TextUtils.isEmpty(characterSet)) {
            hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        }
        if (!TextUtils.isEmpty(errorCorrectionLevel)) {
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.valueOf(errorCorrectionLevel));
        }
        if (!TextUtils.isEmpty(margin)) {
            hints.put(EncodeHintType.MARGIN, margin);
        }
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            Logger.e(e.getMessage());
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null && logoPercent > 0 && logoPercent < 1) {
            addLogo(bitmap, logo, logoPercent);
        }
        return bitmap;
    }

    private static void addLogo(Bitmap code, Bitmap logo, float logoPercent) {
        int logoWidth = (int) (code.getWidth() * logoPercent);
        int logoHeight = Math.max(1, logoWidth * logo.getHeight() / Math.max(1, logo.getWidth()));
        int left = (code.getWidth() - logoWidth) / 2;
        int top = (code.getHeight() - logoHeight) / 2;
        new Canvas(code).drawBitmap(logo, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
    }
}
