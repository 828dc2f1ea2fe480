/*
 * Shows a two-button message dialog built from a view binding. The companion factories store the
 * title, content, button labels, a type string and, optionally, a right-button color in the
 * arguments bundle. onCreate copies these into fields, onCreateView inflates the binding and calls
 * updateViews to apply them, and onDestroyView drops the binding. Button clicks call the optional
 * left and right callbacks, which callers set after creating the fragment, either directly or
 * through the setters.
 */
package app.util2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.DividerTextBinding

class MessageDialogFragment : DialogFragment() {

    var title: String? = null;
    var content: String? = null;
    var leftText: String? = null;
    var rightText: String? = null;
    var type: String? = null;
    var rightColor: Int? = null;

    /**
     * The callbacks live only in fields and are not put in the arguments bundle, so a fragment
     * that the system recreates starts with both unset.
     */
    @JvmField
    var leftClickListener: (() -> Unit)? = null;

    @JvmField
    var rightClickListener: (() -> Unit)? = null;

    companion object {

        fun newInstance(title: String?, content: String?, left: String?, right: String?, type: String?): MessageDialogFragment {

            val args = Bundle()
            args.putString("title", title)
            args.putString("content", content)
            args.putString("textleft", left)
            args.putString("textright", right)
            args.putString("type", type)

            val fragment = MessageDialogFragment()
            fragment.arguments = args

            return fragment
        }

        /**
         * Same as newInstance, but also stores the right button's text color.
         */
        fun newInstanceWithColor(title: String?, content: String?, left: String?, right: String?, type: String?, color: Int): MessageDialogFragment {

            val args = Bundle()
            args.putString("title", title)
            args.putString("content", content)
            args.putString("textleft", left)
            args.putString("textright", right)
            args.putString("type", type)
            args.putInt("colorright", color)

            val fragment = MessageDialogFragment()
            fragment.arguments = args

            return fragment
        }
    }

    var binding: DividerTextBinding? = null;

    /**
     * Does something only while binding is set, between onCreateView and onDestroyView. A null or
     * empty string leaves the layout's own text in place.
     */
    fun updateViews() {


        // Binding names do not match their roles. The title goes to tv4, content to
        // tv3, the left label to tv2 and the right label to tv.
        binding?.apply {

            if (!TextUtils.isEmpty(title)) {
                tv4.setText(title)
            }

            if (!TextUtils.isEmpty(content)) {
                tv3.setText(content)
            }

            if (!TextUtils.isEmpty(leftText)) {
                tv2.setText(leftText)
            }

            if (!TextUtils.isEmpty(rightText)) {
                tv.setText(rightText)
            }

            // getInt returns 0 when the color key is absent, as it is after newInstance, so 0
            // means the layout's color is kept.
            rightColor?.let {
                if (it != 0) {
                    tv.setTextColor(it)
                }
            }

            // The click handlers read the callback fields at click time, so a listener set after
            // the view is created still takes effect.
            tv2.setOnClickListener {
                leftClickListener?.invoke();
            }

            tv.setOnClickListener {
                rightClickListener?.invoke();
            }

        }


    }


    fun setLeftClickListener(listener: () -> Unit) {
        leftClickListener = listener;
    }

    fun setRightClickListener(listener: () -> Unit) {
        rightClickListener = listener;
    }

    /**
     * The arguments are read here, before onCreateView, so updateViews sees the values when the
     * view is first built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("title")
            content = it.getString("content")
            leftText = it.getString("textleft")
            rightText = it.getString("textright")
            type = it.getString("type")
            rightColor = it.getInt("colorright")
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // dialog is null when the fragment is not shown as a dialog; otherwise the window
        // background is made transparent so that only the inflated layout is drawn.
        val dialog = dialog;
        if (dialog != null && dialog.window != null) {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }

        // Inflate the layout for this fragment
        binding = DividerTextBinding.inflate(inflater);
        updateViews()

        return binding?.root;
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy; updateViews does nothing
        // while the binding is null.
        binding = null;
    }

}
