/*
 * Screen for creating a new collection folder or editing an existing one, chosen by whether the
 * launch intent carries a dirId. onCreate inflates the layout and binds views before initViews
 * runs, because initViews reads every bound field. initViews also creates the API service, wires
 * the text counters and the done button, and pre-fills the form from the intent. A tap sends the
 * name and description as a JSON body to the add or update endpoint. Only a successful reply
 * returns RESULT_OK to the caller and closes the screen.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.BaseVO;

import java.util.HashMap;
import java.util.Map;

import app.api2.CollectHistoryApi;
import app.api2.DiscussRequests;
import callback.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public class MyCollectCreateActivity extends BaseOriActivity {

    @BindView(R.id.tv_ljfx_btn)
    TextView btnText;
    /**
     * Null until initViews runs; createDir and updateDir depend on it having been created there.
     */
    public CollectHistoryApi collectService;
    @BindView(R.id.et_dir_desc)
    EditText etDirDesc;
    @BindView(R.id.et_dir_name)
    EditText etDirName;

    @BindView(R.id.shdz_add)
    ImageView shdzAdd;

    @BindView(R.id.tv_dir_desc_num)
    TextView tvDirDescNum;
    @BindView(R.id.tv_dir_name_num)
    TextView tvDirNameNum;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.title_name_text)
    TextView titleNameText;

    @BindView(R.id.statusBarView)
    View statusBarView;

    @BindView(R.id.back_btn)
    ImageView backBtn;

    @BindView(R.id.ll_backLayout)
    LinearLayout llBackLayout;

    @BindView(R.id.title_name_bottom_text)
    TextView titleNameBottomText;

    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;

    @BindView(R.id.view_line)
    View viewLine;
    // Empty when creating a new folder, set when editing an existing one
    public String dirId;

    /**
     * Sends the two text fields exactly as typed, with no trimming, so a name made only of spaces
     * still passes the button's empty check.
     */
    private void createDir() {
        Map hashMap = new HashMap();
        hashMap.put("dirName", etDirName.getText().toString());
        hashMap.put("dirDesc", etDirDesc.getText().toString());
        enqueueCall(collectService.addDir(DiscussRequests.toJsonBody(hashMap)), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Both the HTTP status and the body's own success flag must hold; any other reply
                // leaves the form open with its input intact.
                if (response.isSuccessful() && ((BaseVO) response.body()).isSuccess()) {
                    Intent intent = new Intent();
                    // Callers can read the isSuccess extra, which is always true when present,
                    // alongside RESULT_OK to decide whether to reload their folder list.
                    intent.putExtra("isSuccess", true);
                    MyCollectCreateActivity.this.setResult(RESULT_OK, intent);
                    if (!TextUtils.isEmpty(((BaseVO) response.body()).getMsg())) {
                        MyCollectCreateActivity.this.showToast(((BaseVO) response.body()).getMsg());
                    }
                    MyCollectCreateActivity.this.finish();
                }
            }

            // Network errors are dropped without any message; the button stays enabled, so the
            // user can tap again.
            @Override
            public void onFailure(Call call, Throwable th) {}

            @Override
            public void onComplete() {}
        });
    }

    /**
     * Listeners are attached before the fields are filled from the intent, so the pre-filled text
     * already runs through the watchers below.
     */
    private void initViews() {
        btnText.setText("完成");
        shdzAdd.setVisibility(View.GONE);
        btnText.setVisibility(View.VISIBLE);
        btnText.setTextColor(getResources().getColor(R.color.text_color_e1d6d6));
        // The button starts greyed out and disabled; only the name watcher turns it on.
        btnText.setEnabled(false);
        collectService = createService(CollectHistoryApi.class);
        etDirName.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Typing "Books" shows "5/18" and enables the button, and deleting every character
                // hides the counter and disables it again. The 18 is only displayed text, and this
                // listener does not stop longer input.
                if (etDirName.length() > 0) {
                    tvDirNameNum.setText(etDirName.length() + "/18");
                    tvDirNameNum.setVisibility(View.VISIBLE);
                    btnText.setTextColor(MyCollectCreateActivity.this.getResources().getColor(R.color.text_color_499361));
                    btnText.setEnabled(true);
                    return;
                }
                tvDirNameNum.setVisibility(View.GONE);
                btnText.setTextColor(MyCollectCreateActivity.this.getResources().getColor(R.color.text_color_e1d6d6));
                btnText.setEnabled(false);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        etDirDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The description counter works the same way: 37 characters show "37/200". The
                // description never affects whether the button is enabled, so an empty one is
                // allowed.
                if (etDirDesc.length() > 0) {
                    tvDirDescNum.setText(etDirDesc.length() + "/200");
                    tvDirDescNum.setVisibility(View.VISIBLE);
                } else {
                    tvDirDescNum.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked again on click, even though the button is disabled for an empty name.
                if (!TextUtils.isEmpty(etDirName.getText().toString())) {
                    // A null or empty dirId selects creation; any other value selects an update of
                    // that folder.
                    if (TextUtils.isEmpty(MyCollectCreateActivity.this.dirId)) {
                        MyCollectCreateActivity.this.createDir();
                    } else {
                        MyCollectCreateActivity.this.updateDir();
                    }
                }
            }
        });
        String stringExtra = getIntent().getStringExtra("dirId");
        this.dirId = stringExtra;
        String stringExtra2 = getIntent().getStringExtra("dirName");
        String stringExtra3 = getIntent().getStringExtra("dirDesc");
        // Because the watcher is already attached, editing a folder with a stored name enables the
        // button and shows its counter at once; a missing extra leaves the field empty and the
        // button disabled.
        etDirName.setText(stringExtra2);
        etDirDesc.setText(stringExtra3);
        if (TextUtils.isEmpty(this.dirId)) {
            titleNameText.setText("新建收藏夹");
        } else {
            titleNameText.setText("修改收藏夹");
        }
    }

    /**
     * Same request as createDir plus dirId, which tells the server which folder to change.
     */
    private void updateDir() {
        Map hashMap = new HashMap();
        hashMap.put("dirId", dirId);
        hashMap.put("dirName", etDirName.getText().toString());
        hashMap.put("dirDesc", etDirDesc.getText().toString());
        enqueueCall(collectService.updateDir(DiscussRequests.toJsonBody(hashMap)), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && ((BaseVO) response.body()).isSuccess()) {
                    Intent intent = new Intent();
                    intent.putExtra("isSuccess", true);
                    MyCollectCreateActivity.this.setResult(RESULT_OK, intent);
                    if (!TextUtils.isEmpty(((BaseVO) response.body()).getMsg())) {
                        MyCollectCreateActivity.this.showToast(((BaseVO) response.body()).getMsg());
                    }
                    MyCollectCreateActivity.this.finish();
                }
            }

            @Override
            public void onFailure(Call call, Throwable th) {}

            @Override
            public void onComplete() {}
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_collect_dir);
        // Must come before initViews, which dereferences the bound views and would otherwise hit
        // null fields.
        ButterKnife.bind(this);
        initBackButton();
        initViews();
    }
}
