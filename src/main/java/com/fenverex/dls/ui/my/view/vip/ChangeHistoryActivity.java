/*
 * Shows a change record screen with three tabs, all, get and pay, each backed by its own
 * CommonHistoryFragment made with page type 0, 1 or 2. onCreate binds the views, drops any
 * fragments restored into the container, wires the tab clicks and adds only the first fragment. A
 * tab click calls switchFragment to hide the current fragment and show the chosen one, adding it
 * to the container on first use, then restyles the three tab headers. currentIndex and the
 * fragments array are the shared state: array positions, tab handler indices and page types must
 * all agree.
 */
package com.fenverex.dls.ui.my.view.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;

/**
 * 变更记录
 */
public class ChangeHistoryActivity extends BaseOriActivity {

    /**
     * Filled by ChangeHistoryActivity_ViewBinding when ButterKnife.bind runs in onCreate, so these
     * fields cannot be private. Each tab is a clickable container, a label and an underline view.
     */
    @BindView(R.id.history_back_view)
    RelativeLayout backView;
    @BindView(R.id.all_view)
    LinearLayout allView;
    @BindView(R.id.all_textview)
    TextView allTextView;
    @BindView(R.id.all_line_view)
    View allLineView;
    @BindView(R.id.get_view)
    LinearLayout getView;
    @BindView(R.id.get_textview)
    TextView getTextView;
    @BindView(R.id.get_line_view)
    View getLineView;
    @BindView(R.id.pay_view)
    LinearLayout payView;
    @BindView(R.id.pay_textview)
    TextView payTextView;
    @BindView(R.id.pay_line_view)
    View payLineView;

    /**
     * Position in fragments of the fragment now shown. It starts at 0 to match allFragment, which
     * initFragments adds first, and only switchFragment changes it.
     */
    public int currentIndex = 0;
    /**
     * Ordered all, get, pay, so index 0, 1 and 2 match both the page type passed to newInstance
     * and the index each click handler passes to switchFragment.
     */
    public Fragment[] fragments;
    public CommonHistoryFragment allFragment;
    public CommonHistoryFragment payFragment;
    public CommonHistoryFragment getFragment;

    /**
     * fragment的实例化
     */
    private void initFragments() {
        // Page type 0 makes CommonHistoryFragment use the unfiltered request, 1 the request with
        // type 1, and 2 the request with type 0.
        allFragment = CommonHistoryFragment.newInstance(0);
        getFragment = CommonHistoryFragment.newInstance(1);
        payFragment = CommonHistoryFragment.newInstance(2);
        fragments = new Fragment[]{allFragment, getFragment, payFragment};

        // Only the first tab's fragment is added up front; the other two are added by
        // switchFragment when first chosen, so their lists load only when opened.
        getSupportFragmentManager().beginTransaction().add(R.id.container, allFragment).commit();
    }

    /**
     * 事件初始化
     */
    private void initListeners() {
        backView.setOnClickListener(this::onBackClicked);
        allView.setOnClickListener(this::onAllClicked);
        getView.setOnClickListener(this::onGetClicked);
        payView.setOnClickListener(this::onPayClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onAllClicked(View view) {
        // Tapping the tab that is already selected does nothing. Example: with currentIndex 1,
        // tapping all hides fragments[1], shows fragments[0], bolds the all label and clears the
        // other two tabs.
        if (currentIndex != 0) {
            switchFragment(0);

            highlightTab(allTextView, allLineView);
            resetTab(getTextView, getLineView);
            resetTab(payTextView, payLineView);
        }
    }

    private void onGetClicked(View view) {
        if (currentIndex != 1) {
            switchFragment(1);

            resetTab(allTextView, allLineView);
            highlightTab(getTextView, getLineView);
            resetTab(payTextView, payLineView);
        }
    }

    private void onPayClicked(View view) {
        if (currentIndex != 2) {
            switchFragment(2);

            resetTab(allTextView, allLineView);
            resetTab(getTextView, getLineView);
            highlightTab(payTextView, payLineView);
        }
    }

    /**
     * Opens the screen from any Context with no extras; every tab's data is fetched by its own
     * fragment.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, ChangeHistoryActivity.class);
        context.startActivity(intent);
    }

    /**
     * 设置选中
     *
     * @param textView
     * @param lineView
     */
    public final void highlightTab(TextView textView, View lineView) {
        // Selected look: bold label and visible underline. resetTab uses INVISIBLE rather than
        // GONE, so the underline keeps its layout space while hidden.
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        lineView.setVisibility(View.VISIBLE);
    }

    /**
     * 取消选中
     *
     * @param textView
     * @param lineView
     */
    public final void resetTab(TextView textView, View lineView) {
        textView.setTypeface(Typeface.DEFAULT);
        lineView.setVisibility(View.INVISIBLE);
    }

    /**
     * 切换展示项
     *
     * @param toIndex
     */
    public final void switchFragment(int toIndex) {
        // Builds one transaction: hide the current fragment, add the target if it was never added,
        // show it, and commit. commit runs later, but currentIndex is updated at once. Example:
        // first switch from 0 to 2 hides all, adds pay and shows it; a later switch from 1 to 2
        // only hides get and shows pay.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        fragmentTransaction.hide(fragments[currentIndex]);

        // Adding a fragment that is already added throws IllegalStateException, so each fragment
        // is added only on its first selection and later just shown.
        if (!fragments[toIndex].isAdded()) {
            fragmentTransaction.add(R.id.container, fragments[toIndex]);
        }

        fragmentTransaction.show(fragments[toIndex]).commit();
        currentIndex = toIndex;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_history);
        // Must run before initListeners, which calls setOnClickListener on the bound views;
        // otherwise those fields are still null.
        ButterKnife.bind(this);

        // Fragments restored into the container are dropped, so only the ones made below are shown.
        if (savedInstanceState != null) {
            // commitNow applies the removals at once, before initFragments adds fresh fragments to
            // the same container. currentIndex is a new field set to 0 here, so the all tab is
            // shown again after recreation.
            FragmentTransaction restoredTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored.getId() == R.id.container) {
                    restoredTransaction.remove(restored);
                }
            }
            restoredTransaction.commitNow();
        }

        // Listeners go on first; clicks cannot arrive until onCreate returns, by which time
        // initFragments has filled fragments.
        initListeners();
        initFragments();
    }
}
