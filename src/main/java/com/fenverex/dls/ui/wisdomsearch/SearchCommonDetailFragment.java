/*
 * A caller builds the sheet with newInstance, which stores the texts as arguments, and sets a
 * Callback before showing it. onCreateView reads those arguments, turns the answer's links into
 * reporting spans through linked, and wires the ask and close buttons. The link spans and the ask
 * button both end in report, which closes the sheet before calling back, while the close icon only
 * dismisses.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fenverex.dls.R;

/**
 * The full answer above a search result list: the question, the answer (HTML, its links quote
 * laws), a button to ask about it. A tap on a link reports (-1, the link's url); the ask button
 * reports (0, ""). The sheet closes on either.
 */
public class SearchCommonDetailFragment extends DialogFragment {

    public interface Callback {
        void onResult(int status, String param);
    }

    public Callback callback;

    public static SearchCommonDetailFragment newInstance(String question, String answer, String selectList) {
        SearchCommonDetailFragment fragment = new SearchCommonDetailFragment();
        Bundle args = new Bundle();
        args.putString("question", question);
        args.putString("answer", answer);
        args.putString("selectList", selectList);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_common_detail, container, false);
        // With no arguments an empty Bundle stands in, so the question shows as empty and the
        // answer stays blank.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        TextView tvQuestion = view.findViewById(R.id.tv_question);
        TextView tvAnswer = view.findViewById(R.id.tv_answer);
        tvQuestion.setText(args.getString("question", ""));
        String answer = args.getString("answer");
        tvAnswer.setText(TextUtils.isEmpty(answer) ? "" : linked(Html.fromHtml(answer)));
        // LinkMovementMethod passes taps on to the ClickableSpans set by linked; without it the
        // links would not react.
        tvAnswer.setMovementMethod(LinkMovementMethod.getInstance());
        view.findViewById(R.id.tv_ask).setOnClickListener(v -> report(0, ""));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        return view;
    }

    /** The answer's links, each reporting its url instead of opening it. */
    private CharSequence linked(Spanned html) {
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            String url = span.getURL();
            // The URLSpan is removed first so that a tap runs only the replacement span and the
            // link is not also opened.
            text.removeSpan(span);
            // url is read before the removal and captured per span, so each link reports its own
            // address.
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    report(-1, url);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    private void report(int status, String param) {
        // Dismissing comes first, and with no callback set the sheet simply closes without
        // reporting.
        dismiss();
        if (callback != null) {
            callback.onResult(status, param);
        }
    }
}
