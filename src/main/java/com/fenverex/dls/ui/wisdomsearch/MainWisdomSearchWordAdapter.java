/*
 * Shows a list of keyword rows in a RecyclerView, one row per element of the list passed in.
 * onCreateViewHolder inflates the word item layout and wraps it in MyViewHolder, whose constructor
 * fills its two TextViews through ButterKnife. onBindViewHolder sends each position to bindItem,
 * which writes the keyword text and its count. getItemCount reads the same list, so the list must
 * be non-null.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.WisdomCaseListVO;

import java.util.List;

/**
 * The list is raw, so bindItem casts each element. Every element must be a
 * WisdomCaseListVO.BodyBean.ResultListBean.WordBean, or binding throws ClassCastException.
 */
public class MainWisdomSearchWordAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The list is held by reference and not copied. Later changes appear only after the adapter is
     * notified.
     */
    public List wordList;


    public MainWisdomSearchWordAdapter(Context context, List wordList) {
        this.wordList = wordList;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder, position);
    }


    /**
     * Called only from onBindViewHolder. position indexes straight into wordList.
     */
    public void bindItem(final MyViewHolder holder, final int position) {

        WisdomCaseListVO.BodyBean.ResultListBean.WordBean wordBean = (WisdomCaseListVO.BodyBean.ResultListBean.WordBean) wordList.get(position);

        // TextUtils.isEmpty treats null and empty alike, so a null keyword shows as empty text
        // rather than failing inside setText.
        if(TextUtils.isEmpty(wordBean.getKeyword())) {
            holder.tvWordText.setText("");
        } else {
            holder.tvWordText.setText(wordBean.getKeyword());
        }


        // Any count of zero or below shows as "0". For example, 7 shows "7", and both 0 and -3
        // show "0".
        if(wordBean.getCount() > 0) {
            holder.tvWordNumber.setText(String.valueOf(wordBean.getCount()));
        } else {
            holder.tvWordNumber.setText("0");
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The view is inflated against parent with attachToRoot false, so the item gets layout
        // params from the RecyclerView, which attaches it itself.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_wisdom_search_word_item_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(item);

        return holder;
    }

    @Override
    public int getItemCount() {
        return wordList.size();
    }


    /**
     * The fields are package-private so the binding class in the same package can assign them.
     * ButterKnife.bind fills them before the constructor returns.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_word_text)
        TextView tvWordText;
        @BindView(R.id.tv_word_number)
        TextView tvWordNumber;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
