/*
 * Builds a dialog that previews one law quote taken from a LawQuoteWindowVO.BodyBean. The
 * constructor calls fillContent, which inflates the layout, binds its views through ViewHolder,
 * fills them from the bean and installs the content view last. When the bean has article text
 * (tiao), the scrolling content area is shown; otherwise the metadata block with issuer, publish
 * date, timeliness and level is shown. Tapping the outer root dismisses the dialog, and tapping
 * the header notifies HeadClickListener before dismissing.
 */
package com.fenverex.dls.ui.wisdomsearch.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.LawQuoteWindowVO;

public class LawWindowShowDialog extends Dialog {

    public Context context;
    /**
     * Must be non-null, because the header click handler calls it without a check.
     */
    public final HeadClickListener listener;

    public LawWindowShowDialog(Context context, HeadClickListener listener, LawQuoteWindowVO.BodyBean bean) {
        super(context, R.style.CommonDialogStyle);
        this.listener = listener;
        // The bean may be null; fillContent then shows the metadata block with blank values.
        fillContent(context, bean);
    }

    /**
     * 填充内容
     */
    public final void fillContent(Context context, LawQuoteWindowVO.BodyBean bean) {
        this.context = context;
        // 内容视图
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_law_window_show, null);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A null listener still makes the rounded panel clickable, so taps on it are consumed
        // there and never reach the root view that dismisses.
        viewHolder.llRootRoundView.setOnClickListener(null);

        if (bean != null) {

            viewHolder.tvLawTitle.setText(bean.getTitle());

            // TextUtils.isEmpty treats both null and "" as empty, so a missing tiao falls through
            // to the metadata branch.
            if (!TextUtils.isEmpty(bean.getTiao())) {
                // Only this branch sets these two views visible; the other branch leaves them as
                // inflated.
                viewHolder.nestedScroll.setVisibility(View.VISIBLE);
                viewHolder.tvContent.setVisibility(View.VISIBLE);
                viewHolder.tvLawDate.setText("实施日期：" + bean.getActiveDate() + " | " + bean.getTimeLinessType());
                // The content is the tiao, a newline, then the text. For example, tiao "Article 3"
                // with text "X" shows "Article 3\nX". A null text is appended as the word null.
                viewHolder.tvContent.setText(bean.getTiao() + "\n" + bean.getText());
            } else {
                viewHolder.llNoTiaoShow.setVisibility(View.VISIBLE);
                viewHolder.tvLawDate.setText("实施日期：" + bean.getActiveDate());
                viewHolder.tvIssuer.setText(bean.getPublisherName());
                viewHolder.tvIssuerDate.setText(bean.getPublishDate());
                viewHolder.tvPrescription.setText(bean.getTimeLinessType());
                viewHolder.tvLevel.setText(bean.getLevelName());
            }
        } else {
            // With no bean, the metadata layout is reused with empty fields and a fixed date text.
            viewHolder.tvLawTitle.setText("");
            viewHolder.llNoTiaoShow.setVisibility(View.VISIBLE);
            viewHolder.tvLawDate.setText("实施日期：" + "1970年01月01日");
            viewHolder.tvIssuer.setText("");
            viewHolder.tvIssuerDate.setText("");
            viewHolder.tvPrescription.setText("");
            viewHolder.tvLevel.setText("");
        }

        // The handler runs onHeadClick first, then dismisses.
        viewHolder.llHeadShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHeadClick();
                dismiss();
            }
        });

        // Installed after every view is filled and wired.
        setContentView(view);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The generated LawWindowShowDialog$ViewHolder_ViewBinding fills these fields when
     * ButterKnife.bind runs; ivGotoDetail is bound but fillContent does not touch it.
     */
    public static class ViewHolder {
        @BindView(R.id.tv_law_title)
        TextView tvLawTitle;
        @BindView(R.id.tv_law_date)
        TextView tvLawDate;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.nestedScroll)
        NestedScrollView nestedScroll;
        @BindView(R.id.tv_issuer)
        TextView tvIssuer;
        @BindView(R.id.tv_issuer_date)
        TextView tvIssuerDate;
        @BindView(R.id.tv_prescription)
        TextView tvPrescription;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.ll_no_tiao_show)
        LinearLayout llNoTiaoShow;
        @BindView(R.id.ll_root_round_view)
        MyRoundLayout llRootRoundView;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;
        @BindView(R.id.ll_head_show)
        LinearLayout llHeadShow;
        @BindView(R.id.iv_goto_detail)
        ImageView ivGotoDetail;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Invoked when the header is tapped, just before the dialog dismisses.
     */
    public interface HeadClickListener {
        void onHeadClick();
    }
}
