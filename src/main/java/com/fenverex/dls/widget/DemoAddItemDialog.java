/*
 * A form dialog that posts a new item with a title, a content and the category fixed at
 * construction. Commit checks the trimmed content, then submit shows a loading dialog and sends
 * the three fields as a JSON body through UserPointsApi.saveExample. On a successful BaseBooleanVo
 * the listener gets the title and content and the dialog closes. On any other response or a
 * network failure it stays open and shows a toast. The loading dialog is hidden in both callback
 * paths.
 */
package com.fenverex.dls.widget;

import app.util2.ToastUtil;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.BaseBooleanVo;

import app.evmenex.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import app.api2.DiscussRequests;
import app.api2.UserPointsApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DemoAddItemDialog extends Dialog {

    public ViewHolder viewHolder;
    public ItemAddListener listener;
    public UserPointsApi service;
    public Context context;
    public String category;
    public LoadingDialog loadingDialog;

    /**
     * Back presses and outside touches are disabled, so only the close view or a successful submit
     * closes it.
     */
    public DemoAddItemDialog(Context context, String category, UserPointsApi service, ItemAddListener listener) {
        super(context, R.style.demo_add_dialog_style_0148);
        this.context = context;
        this.service = service;
        this.category = category;
        this.listener = listener;
        this.loadingDialog = new LoadingDialog(context, false);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView(context);
    }

    /**
     * Bound to the root view so that taps on the form's background are consumed and do nothing.
     */
    public static void onRootClick(View v) {
    }

    public interface ItemAddListener {
        void onItemAdded(String title, String content);
    }

    public final void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_demo_add_item, null);
        viewHolder = new ViewHolder(rootView);
        viewHolder.rootView.setOnClickListener(DemoAddItemDialog::onRootClick);
        viewHolder.closeView.setOnClickListener(this::onCloseClick);
        viewHolder.commitView.setOnClickListener(v -> onCommitClick(context, v));
        setContentView(rootView);
    }

    public static class ViewHolder {
        @BindView(R.id.demo_add_item_root_view)
        LinearLayout rootView;

        @BindView(R.id.demo_add_item_close_view)
        ImageView closeView;

        @BindView(R.id.demo_add_item_title_view)
        EditText titleView;

        @BindView(R.id.demo_add_item_content_view)
        EditText contentView;

        @BindView(R.id.demo_add_item_commit_view)
        TextView commitView;

        public ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Only the content must be non-empty after trimming, and a blank title is sent as an empty
     * string. For example, content of three spaces trims to empty, shows the toast and never
     * reaches submit.
     */
    public final void onCommitClick(Context context, View view) {
        String title = viewHolder.titleView.getText().toString().trim();
        String content = viewHolder.contentView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.INSTANCE.show(context, "输入的内容不能为空");
            return;
        }
        submit(title, content);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, once the window exists, so the dialog spans the full screen width
        // while its height follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final void submit(String title, String content) {
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        params.put("category", category);
        // On Android, Retrofit delivers these callbacks on the main thread, so the toasts, the
        // listener call and dismiss can touch the UI directly.
        service.saveExample(DiscussRequests.toJsonBody(params)).enqueue(new Callback<BaseBooleanVo>() {
            @Override
            public void onResponse(Call<BaseBooleanVo> call, Response<BaseBooleanVo> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    ToastUtil.INSTANCE.show(context, "添加成功");
                    // The listener is told before dismiss, and it receives the trimmed values that
                    // were sent.
                    listener.onItemAdded(title, content);
                    dismiss();
                } else {
                    ToastUtil.INSTANCE.show(context, "添加失败，请稍后再试");
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BaseBooleanVo> call, Throwable t) {
                ToastUtil.INSTANCE.show(context, "添加失败，请稍后再试");
                loadingDialog.dismiss();
            }
        });
    }
}
