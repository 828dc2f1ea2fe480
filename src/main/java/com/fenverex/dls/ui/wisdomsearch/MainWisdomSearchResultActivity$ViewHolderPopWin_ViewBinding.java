/*
 * Fills the eight view fields of a MainWisdomSearchResultActivity.ViewHolderPopWin: a header with
 * a back image and title, a search input with a clear icon, an XRecyclerView list, and message and
 * layout containers. The constructor resolves each id under the given root, and unbind nulls the
 * same fields. unbind may run only once after construction; a second call throws.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MainWisdomSearchResultActivity$ViewHolderPopWin_ViewBinding implements Unbinder {
    public MainWisdomSearchResultActivity.ViewHolderPopWin target;

    /**
     * Every id must resolve under view to the requested class, or the lookup throws
     * IllegalStateException naming the field.
     */
    @UiThread
    public MainWisdomSearchResultActivity$ViewHolderPopWin_ViewBinding(MainWisdomSearchResultActivity.ViewHolderPopWin viewHolderPopWin, View view) {
        this.target = viewHolderPopWin;
        viewHolderPopWin.backBtn = Utils.findRequiredViewAsType(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        viewHolderPopWin.titleNameText = Utils.findRequiredViewAsType(view, R.id.title_name_text, "field 'titleNameText'", TextView.class);
        // tvSearchMain is bound as an EditText, so the view with id tv_search_main must be an
        // EditText or a subclass, whatever its prefix suggests.
        viewHolderPopWin.tvSearchMain = Utils.findRequiredViewAsType(view, R.id.tv_search_main, "field 'tvSearchMain'", EditText.class);
        viewHolderPopWin.ivDeleteInput = Utils.findRequiredViewAsType(view, R.id.iv_delete_input, "field 'ivDeleteInput'", ImageView.class);
        // The list is requested as the com.jcodecraeer XRecyclerView type, so the layout must
        // declare that class or a subclass of it for this id.
        viewHolderPopWin.recyclerview = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
        viewHolderPopWin.tvShowMessage = Utils.findRequiredViewAsType(view, R.id.tv_show_message, "field 'tvShowMessage'", TextView.class);
        // The two LinearLayouts are requested only as LinearLayout, so any subclass in the layout
        // also passes.
        viewHolderPopWin.llEmptyShow = Utils.findRequiredViewAsType(view, R.id.ll_empty_show, "field 'llEmptyShow'", LinearLayout.class);
        viewHolderPopWin.llSearchInfo = Utils.findRequiredViewAsType(view, R.id.ll_search_info, "field 'llSearchInfo'", LinearLayout.class);
    }

    /**
     * Nulls the same eight fields the constructor set and then returns.
     */
    @Override
    public void unbind() {
        MainWisdomSearchResultActivity.ViewHolderPopWin viewHolderPopWin = this.target;
        if (viewHolderPopWin != null) {
            // Clearing target first sends a repeated call to the exception below.
            this.target = null;
            viewHolderPopWin.backBtn = null;
            viewHolderPopWin.titleNameText = null;
            viewHolderPopWin.tvSearchMain = null;
            viewHolderPopWin.ivDeleteInput = null;
            viewHolderPopWin.recyclerview = null;
            viewHolderPopWin.tvShowMessage = null;
            viewHolderPopWin.llEmptyShow = null;
            viewHolderPopWin.llSearchInfo = null;
            return;
        }
        // Reached when target is already null, as after an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
