/*
 * onCreate copies the three extras into public fields, shows the question as plain text and the
 * answer rendered from HTML, and titles the page from selectList. The share handler reads the same
 * fields that onCreate filled in.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;

/**
 * The question of a search with its answer ("question", "anwser" and "selectList" extras), after
 * the search results handed them to the AI session. The share button shares the question with
 * the start of the answer.
 */
public class QuestionModelActivity extends BaseOriActivity {

    public String question;
    public String answer;
    public String selectList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_model);
        question = getIntent().getStringExtra("question");
        answer = getIntent().getStringExtra("anwser");
        selectList = getIntent().getStringExtra("selectList");
        TextView titleNameText = findViewById(R.id.title_name_text);
        TextView tvQuestion = findViewById(R.id.tv_question);
        TextView tvAnswer = findViewById(R.id.tv_answer);
        // Without a selectList the generic title is used; otherwise the list name is followed by
        // the same suffix that the generic title ends with.
        titleNameText.setText(TextUtils.isEmpty(selectList) ? "智能问答" : selectList + "问答");
        tvQuestion.setText(question);
        // An empty or null answer becomes empty text instead of going through Html.fromHtml.
        tvAnswer.setText(TextUtils.isEmpty(answer) ? "" : Html.fromHtml(answer));
        initBackButton();
        findViewById(R.id.iv_share).setOnClickListener(this::onShareClick);
    }

    private void onShareClick(View view) {
        // The answer is rendered from HTML to drop its tags, joined into one line and cut to at
        // most 50 characters: an 80-character answer shares its first 50, and a 30-character one
        // is shared whole.
        String text = TextUtils.isEmpty(answer) ? "" : Html.fromHtml(answer).toString().replaceAll("\n", "");
        ShareCommonFragment.newInstance(question, text.length() > 50 ? text.substring(0, 50) : text, "", "", "", "question")
                .show(getSupportFragmentManager(), "fragment");
    }

    /** The share panel's views (share_answer layouts). */
    public static class ViewHolderShare {
        @BindView(R.id.share_view)
        RelativeLayout shareView;
        @BindView(R.id.fenxiang_scrollView)
        ScrollView scrollView;
        @BindView(R.id.lv_fenxiang)
        NoSRecycleView listView;
        @BindView(R.id.tv_fenxiang_num)
        TextView textView;
        @BindView(R.id.iv_share_close)
        ImageView closeView;
        @BindView(R.id.iv_fenxiang_photo)
        ImageView photoImgView;
        @BindView(R.id.tv_fenxiang_photo)
        TextView photoTextView;
        @BindView(R.id.ll_fenxiang_photo)
        LinearLayout haiBaoView;
        @BindView(R.id.ll_fenxiang_wechat)
        LinearLayout wechatView;
        @BindView(R.id.ll_fenxiang_pengyouquan)
        LinearLayout circleView;
        @BindView(R.id.ll_fenxiang_dingding)
        LinearLayout dingView;
        @BindView(R.id.ll_fenxiang_weblog)
        LinearLayout weblogView;

        public ViewHolderShare(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
