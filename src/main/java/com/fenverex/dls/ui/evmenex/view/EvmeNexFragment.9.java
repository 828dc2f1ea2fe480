package com.fenverex.dls.ui.evmenex.view;

import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import butterknife.BindView;

import app.ui.base.BaseFragment2;
import com.fenverex.dls.R;
import com.fenverex.dls.ui.evmenex.adapter.CommonOneTextAdapter;
import java.util.ArrayList;
import java.util.List;

public class EvmeNexFragment extends BaseFragment2 {

    @BindView(R.id.edit_view)
    EditText editView;

    @BindView(R.id.case_text_view)
    TextView caseTextView;
    @BindView(R.id.rule_text_view)
    TextView ruleTextView;

    @BindView(R.id.book_index_view1)
    ImageView bookIndexView1;
    @BindView(R.id.book_index_view2)
    ImageView bookIndexView2;
    @BindView(R.id.book_index_view3)
    ImageView bookIndexView3;
    @BindView(R.id.book_index_view4)
    ImageView bookIndexView4;

    @BindView(R.id.write_index_view1)
    ImageView writeIndexView1;
    @BindView(R.id.write_index_view2)
    ImageView writeIndexView2;
    @BindView(R.id.write_index_view3)
    ImageView writeIndexView3;

    public CommonOneTextAdapter oneTextAdapter;

    // 0 = case search tab, 1 = rule search tab
    public int caseSearchType = 0;

    public List caseItems = new ArrayList();
    public List caseTypeItems = new ArrayList();

    /**
     * Resets all four views to one image, then gives exactly one of them a second image. Index 0,
     * or any value outside 1..3 (including negatives), selects the first view.
     */
    public final void updateBookIndex(int index) {
        bookIndexView1.setImageResource(2131231427);
        bookIndexView2.setImageResource(2131231427);
        bookIndexView3.setImageResource(2131231427);
        bookIndexView4.setImageResource(2131231427);
        if (index == 1) {
            bookIndexView2.setImageResource(2131231383);
        } else if (index == 2) {
            bookIndexView3.setImageResource(2131231383);
        } else if (index == 3) {
            bookIndexView4.setImageResource(2131231383);
        } else {
            bookIndexView1.setImageResource(2131231383);
        }
    }
    /**
     * Page count and page content both come from getRecentItems, so positions line up with that
     * list's size.
     */
    public class BookPagerAdapter extends FragmentStateAdapter {

        public BookPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        /**
         * Each element is cast to Fragment, so a non-Fragment element in the list throws
         * ClassCastException.
         */
        @Override
        public Fragment createFragment(int position) {
            return (Fragment) EvmeNexFragment.getRecentItems(EvmeNexFragment.this).get(position);
        }

        @Override
        public int getItemCount() {
            return EvmeNexFragment.getRecentItems(EvmeNexFragment.this).size();
        }
    }

    /**
     * Same scheme as updateBookIndex over three views. Any index other than 1 or 2 selects the
     * first view.
     */
    public final void updateWriteIndex(int index) {
        writeIndexView1.setImageResource(2131231427);
        writeIndexView2.setImageResource(2131231427);
        writeIndexView3.setImageResource(2131231427);
        if (index == 1) {
            writeIndexView2.setImageResource(2131231383);
        } else if (index == 2) {
            writeIndexView3.setImageResource(2131231383);
        } else {
            writeIndexView1.setImageResource(2131231383);
        }
    }
    public class WritePagerAdapter extends FragmentStateAdapter {

        public WritePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        /**
         * Each element is cast to Fragment, so a non-Fragment element in getGridOneItems throws
         * ClassCastException.
         */
        @Override
        public Fragment createFragment(int position) {
            return (Fragment) EvmeNexFragment.getGridOneItems(EvmeNexFragment.this).get(position);
        }

        @Override
        public int getItemCount() {
            return EvmeNexFragment.getGridOneItems(EvmeNexFragment.this).size();
        }
    }

    /**
     * Switches the hint, tab styles and suggestion list to the case tab.
     */
    public final void selectCaseTab() {
        // Tapping the already active tab does nothing, because the flag is only updated after this
        // check.
        if (caseSearchType != 0) {
            editView.setHint("请输入争议焦点/案情描述/法律问题搜索类案...");
            caseTextView.setBackgroundResource(2131230965);
            ruleTextView.setBackgroundResource(2131230957);
            caseTextView.setTypeface(Typeface.DEFAULT_BOLD);
            ruleTextView.setTypeface(Typeface.DEFAULT);
            oneTextAdapter.setItems(caseItems);
            oneTextAdapter.notifyDataSetChanged();
        }
        caseSearchType = 0;
    }

    /**
     * Mirror of selectCaseTab: the styles swap, and caseTypeItems is shown instead of caseItems.
     */
    public final void selectRuleTab() {
        if (caseSearchType != 1) {
            editView.setHint("请输入法律问题/法律观点搜索相关法规...");
            caseTextView.setBackgroundResource(2131230957);
            ruleTextView.setBackgroundResource(2131230965);
            caseTextView.setTypeface(Typeface.DEFAULT);
            ruleTextView.setTypeface(Typeface.DEFAULT_BOLD);
            oneTextAdapter.setItems(caseTypeItems);
            oneTextAdapter.notifyDataSetChanged();
        }
        caseSearchType = 1;
    }
}
