/*
 * Opens the phone dialer with a number and copies text to the clipboard, confirming the copy with
 * a toast from ToastUtil.
 */
package app.util2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri

object SystemUtil {

    /**
     * ACTION_DIAL only fills the tel: URI into the dialer and does not place the call; a null
     * number returns early, and a null context starts nothing.
     */
    fun dial(phone: String?, context: Context?) {
        if (phone == null) {
            return;
        }
        val intent = Intent(Intent.ACTION_DIAL);
        val data = Uri.parse("tel:$phone");
        intent.data = data;
        context?.startActivity(intent);
    }

    /**
     * Sets the text as the primary clip under a fixed label, then shows a confirmation toast
     * through ToastUtil.show.
     */
    fun copyToClipboard(text: String?, context: Context?) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("simple text", text)
        clipboard.setPrimaryClip(clip)
        ToastUtil.show(context, "已成功复制")
    }
}
