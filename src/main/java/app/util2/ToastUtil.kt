/*
 * Shows toasts with custom layouts, either centred or at the top, with text only or with text and
 * an icon. Every show method first cancels the toast held in toastRef and then stores the new
 * toast there, so at most one toast from this object stays on screen at a time. The generic show
 * methods all end in showPlainToast, which reuses the icon layout with the icon hidden. Because
 * toastRef is a weak reference, a toast held nowhere else can be collected, and cancelling it then
 * does nothing.
 */
package app.util2

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.fenverex.dls.R
import java.lang.ref.WeakReference

object ToastUtil {

    /**
     * Holds the last toast shown by any method here, weakly, so that the object does not keep the
     * toast or its context alive.
     */
    @JvmField
    var toastRef: WeakReference<Toast>? = null;

    /**
     * Gives Java callers the object through a static field.
     */
    @JvmField
    val instance: ToastUtil = this

    /**
     * These three aliases behave the same way: each shows a short plain toast through show.
     */
    fun showToast(context: Context?, text: CharSequence?) = show(context, text)

    fun showMessage(context: Context?, text: CharSequence?) = show(context, text)

    fun showError(context: Context?, text: CharSequence?) = show(context, text)

    /**
     * Cancels the previous toast, then shows a plain centred toast for Toast.LENGTH_SHORT.
     */
    fun show(context: Context?, text: CharSequence?) {
        toastRef?.get()?.cancel();
        val duration = Toast.LENGTH_SHORT
        showPlainToast(context, text, duration)
    }

    /**
     * Same as show, but with a duration the caller chooses, normally Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    fun showWithDuration(context: Context?, text: CharSequence?, duration: Int) {
        toastRef?.get()?.cancel();
        showPlainToast(context, text, duration)
    }


    /**
     * Returns without showing anything when context is null; otherwise it inflates the text
     * layout, centres it and shows it for the short duration.
     */
    fun showTextToast(context: Context?, text: CharSequence?) {
        if (context == null) return;

        toastRef?.get()?.cancel();
        val layoutInflater = LayoutInflater.from(context);
        val view = layoutInflater.inflate(R.layout.toast_text, null);

        val valueTextView = view.findViewById<AppCompatTextView>(R.id.value_toast)!!


        valueTextView.setText(text);


        val toast = Toast(context);
        toast.duration = Toast.LENGTH_SHORT;
        toast.setView(view);
        toast.setGravity(Gravity.CENTER or Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();

        toastRef = WeakReference(toast);
    }

    /**
     * Needs a non-null context, which is asserted with !!. A null iconId falls back to the default
     * icon resource named below.
     */
    fun showIconToast(context: Context?, text: CharSequence?, @DrawableRes iconId: Int?, duration: Int) {
        toastRef?.get()?.cancel();
        val layoutInflater = LayoutInflater.from(context);
        val view = layoutInflater.inflate(R.layout.toast_icon, null);

        val iconImageView = view.findViewById<AppCompatImageView>(R.id.icon_image_view)!!
        val iconTextView = view.findViewById<AppCompatTextView>(R.id.icon_text_view)!!


        iconTextView.setText(text);

        if (iconId == null) {
            iconImageView.setImageResource(R.drawable.gouxuananniu)
        } else {
            iconImageView.setImageResource(iconId);
        }

        val windowManager = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val toast = Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.duration = duration;
        toast.setView(view);
        toast.show();

        toastRef = WeakReference(toast);
    }

    /**
     * Reuses the icon layout with the image hidden, so plain toasts share its look; it needs a
     * non-null context.
     */
    fun showPlainToast(context: Context?, text: CharSequence?, duration: Int) {
        toastRef?.get()?.cancel();
        val layoutInflater = LayoutInflater.from(context);
        val view = layoutInflater.inflate(R.layout.toast_icon, null);

        val iconImageView = view.findViewById<AppCompatImageView>(R.id.icon_image_view)!!
        val iconTextView = view.findViewById<AppCompatTextView>(R.id.icon_text_view)!!

        iconImageView.visibility = View.GONE
        iconTextView.setText(text);

        val windowManager = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val toast = Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.duration = duration;
        toast.setView(view);
        toast.show();

        toastRef = WeakReference(toast);
    }

    /**
     * Like showTextToast, but uses the top layout and Gravity.TOP, so the toast appears at the top
     * edge.
     */
    fun showTopToast(context: Context?, text: CharSequence?) {
        if (context == null) return;

        toastRef?.get()?.cancel();
        val layoutInflater = LayoutInflater.from(context);
        val view = layoutInflater.inflate(R.layout.toast_text_top, null);

        val valueTextView = view.findViewById<AppCompatTextView>(R.id.value_toast)!!

        valueTextView.setText(text);

        val toast = Toast(context);
        toast.duration = Toast.LENGTH_SHORT;
        toast.setView(view);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();

        toastRef = WeakReference(toast);
    }

    /**
     * Uses the short icon layout, a different default icon when iconId is null, and always
     * Toast.LENGTH_SHORT.
     */
    fun showIconToastShort(context: Context?, text: CharSequence?, @DrawableRes iconId: Int?) {
        toastRef?.get()?.cancel();
        val layoutInflater = LayoutInflater.from(context);
        val view = layoutInflater.inflate(R.layout.toast_icon_short, null);

        val iconImageView = view.findViewById<AppCompatImageView>(R.id.icon_image_view)!!
        val iconTextView = view.findViewById<AppCompatTextView>(R.id.icon_text_view)!!

        iconTextView.setText(text);

        if (iconId == null) {
            iconImageView.setImageResource(R.drawable.zhengque)
        } else {
            iconImageView.setImageResource(iconId);
        }

        val windowManager = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val toast = Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.duration = Toast.LENGTH_SHORT;
        toast.setView(view);
        toast.show();

        toastRef = WeakReference(toast);
    }
}
