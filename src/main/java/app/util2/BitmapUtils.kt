/*
 * Produces a same-size ARGB_8888 copy of a bitmap painted over opaque white, so transparent pixels
 * come out white; the white color is read through MyApplication.instance.
 */
package app.util2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.fenverex.dls.MyApplication

class BitmapUtils {
    companion object{
        val instance:BitmapUtils by lazy{ BitmapUtils() }
    }
    /**
     * 生成一个带白底 的bitmap
     * @param srcBitmap: Bitmap
     * @return Bitmap
     */
    fun withWhiteBackground(srcBitmap: Bitmap): Bitmap {
        val resultBitmap = Bitmap.createBitmap(srcBitmap.width, srcBitmap.height, Bitmap.Config.ARGB_8888)

        val color = ContextCompat.getColor(MyApplication.instance, android.R.color.white)
        val canvas = Canvas(resultBitmap)
        canvas.drawColor(color)
        // Drawn at the origin after the fill, so the source sits on top of the white.
        canvas.drawBitmap(srcBitmap, 0f, 0f, Paint())
        return resultBitmap

    }
}
