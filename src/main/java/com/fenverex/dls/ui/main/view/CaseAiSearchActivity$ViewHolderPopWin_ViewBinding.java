/*
 * Wires the search popup's eight views from an inflated layout into a
 * CaseAiSearchActivity.ViewHolderPopWin, and releases them again. The constructor resolves each
 * view by id under source through ButterKnife's Utils. Utils rejects a missing view, or one of
 * another type, and names the field in its message. unbind nulls all eight fields and the stored
 * target.
 */
package com.fenverex.dls.ui.main.view;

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

public class CaseAiSearchActivity$ViewHolderPopWin_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder from construction until unbind, and is null after that.
     */
    public CaseAiSearchActivity.ViewHolderPopWin target;

    @UiThread
    public CaseAiSearchActivity$ViewHolderPopWin_ViewBinding(CaseAiSearchActivity.ViewHolderPopWin target, View source) {
        super();
        this.target = target;
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
        target.tvSearchMain = Utils.findRequiredViewAsType(source, R.id.tv_search_main, "field 'tvSearchMain'", EditText.class);
        target.ivDeleteInput = Utils.findRequiredViewAsType(source, R.id.iv_delete_input, "field 'ivDeleteInput'", ImageView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
        target.tvShowMessage = Utils.findRequiredViewAsType(source, R.id.tv_show_message, "field 'tvShowMessage'", TextView.class);
        target.llEmptyShow = Utils.findRequiredViewAsType(source, R.id.llEmptyShow, "field 'llEmptyShow'", LinearLayout.class);
        target.llSearchInfo = Utils.findRequiredViewAsType(source, R.id.llSearchInfo, "field 'llSearchInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local so the shared reference can be nulled before the fields
        // are. A second unbind then sees null and throws instead of clearing twice.
        CaseAiSearchActivity.ViewHolderPopWin target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.backBtn = null;
        target.titleNameText = null;
        target.tvSearchMain = null;
        target.ivDeleteInput = null;
        target.recyclerview = null;
        target.tvShowMessage = null;
        target.llEmptyShow = null;
        target.llSearchInfo = null;
    }
}
