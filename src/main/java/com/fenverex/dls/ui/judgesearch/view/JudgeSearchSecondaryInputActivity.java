/*
 * Runs a search-input screen for a judge, lawyer or law-firm context and returns the typed query
 * to the activity that opened it. start packs the search key, selector, display name, location and
 * work year into the intent and launches for a result. onCreate binds the views and calls
 * setupViews, which reads those extras and fills the header. It then wires the clear icon, the
 * text watcher, the keyboard search action and the two close buttons. Pressing search finishes
 * with RESULT_OK and the text under "searchtext"; cancel and back finish with no result set.
 */
package com.fenverex.dls.ui.judgesearch.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.widget.JudegTitleView;

public class JudgeSearchSecondaryInputActivity extends BaseOriActivity {

    @BindView(R.id.titleView)
    JudegTitleView titleView;

    @BindView(R.id.ll_lawfirm) LinearLayout llLawfirm;
    @BindView(R.id.tv_lawFirmName)
    AppCompatTextView tvLawFirmName;
    @BindView(R.id.tv_location)
    AppCompatTextView tvLocation;
    @BindView(R.id.et_searchText) AppCompatEditText etSearchText;
    @BindView(R.id.iv_deleteInput)
    ImageView ivDeleteInput;
    @BindView(R.id.tv_cancelSearch)
    TextView tvCancelSearch;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Copied from the launching intent in setupViews; selectKey picks the header form and defaults
     * to 0.
     */
    public int selectKey;
    public String searchKey;
    public String title;
    public String location;
    public int workYear;

    /**
     * The Integer workYear is stored as a boxed value and read back with getIntExtra, so passing
     * null ends up as 0 on this side; code is the request code the caller's onActivityResult
     * receives.
     */
    public static void start(Activity activity, String searchKey, int selectKey, String name, String court, Integer workYear, int code) {
        Intent intent = new Intent(activity, JudgeSearchSecondaryInputActivity.class);
        intent.putExtra("searchKey", searchKey);
        intent.putExtra("selectKey", selectKey);
        intent.putExtra("title", name);
        intent.putExtra("location", court);
        intent.putExtra("workyear", workYear);
        activity.startActivityForResult(intent, code);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_judge_search_secondary_input);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews(){
        selectKey = getIntent().getIntExtra("selectKey",0);
        searchKey = getIntent().getStringExtra("searchKey");
        title = getIntent().getStringExtra("title");
        location = getIntent().getStringExtra("location");
        workYear = getIntent().getIntExtra("workyear",0);

        // The watcher is added only after this prefill, so it does not see this setText and the
        // clear icon is shown here by hand.
        if(searchKey!=null && searchKey.length()>0){
            etSearchText.setText(searchKey);
            ivDeleteInput.setVisibility(View.VISIBLE);
        }

        // 20 judge, 21 lawyer, 22 law firm
        if(selectKey==20){
            titleView.setName(title);
            titleView.setCourt(location);
        }else if(selectKey==21){
            titleView.setName(title);
            titleView.setCourt(location);
            titleView.setWorkYear(workYear);
        }else if(selectKey==22){
            titleView.setVisibility(View.GONE);
            llLawfirm.setVisibility(View.VISIBLE);
            tvLawFirmName.setText(title);
            tvLocation.setText(location);
        }

        ivDeleteInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which then hides this icon.
                etSearchText.setText("");
            }
        });
        etSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the input is non-empty, for example visible
                // after typing "a" and hidden again once it is deleted.
                if(etSearchText.length()!=0){
                    ivDeleteInput.setVisibility(View.VISIBLE);
                }else{
                    ivDeleteInput.setVisibility(View.GONE);
                }
            }
        });

        etSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action returns a result, and the text may be empty; other editor
                // actions do nothing here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    String text = etSearchText.getText().toString();
                    Intent intent=new Intent();
                    intent.putExtra("searchtext",text);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                // Returning false leaves the action unconsumed, so default editor handling still
                // applies.
                return false;
            }
        });

        tvCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED and no "searchtext"
                // extra; the back icon below behaves the same way.
                finish();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }




    /**
     * Adds nothing beyond the base class teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
