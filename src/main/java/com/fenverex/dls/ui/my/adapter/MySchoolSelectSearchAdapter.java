/*
 * Shows school search results as tappable rows, one string per row. Each string is rendered as
 * HTML, so markup in it appears as styled text. A tap on the row reports the index, a fixed 0 and
 * the raw string to the SchoolSelectListener supplied at construction.
 */
package com.fenverex.dls.ui.my.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import java.util.List;

public class MySchoolSelectSearchAdapter extends RecyclerView.Adapter {

    public Context context;
    public List schools;
    public SchoolSelectListener listener;
    public LayoutInflater inflater;

    /**
     * Callback for a picked school; this adapter always sends 0 as high.
     */
    public interface SchoolSelectListener {
        void onSelected(int location, int high, String schoolName);
    }

    public MySchoolSelectSearchAdapter(Context context, List schools, SchoolSelectListener listener) {
        this.schools = schools;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public static SchoolSelectListener getListener(MySchoolSelectSearchAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        return schools.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Elements must be Strings; any other type throws ClassCastException.
        String school = (String) this.schools.get(i);

        ((LawViewHolder) holder).tvSearchText.setText(Html.fromHtml(school));

        ((LawViewHolder) holder).llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw string is passed back rather than the rendered text, so any markup also
                // reaches the listener. The listener is used without a null check, and i is the
                // index captured at bind time.
                getListener(MySchoolSelectSearchAdapter.this).onSelected(i, 0, school);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_text, parent, false);
        return new LawViewHolder(view);
    }

    public static class LawViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_search_text)
        TextView tvSearchText;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;
        public LawViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
