/*
 * Builds a fixed list from a string-array resource, with a matching pair of unchecked and checked
 * icons for each row. Taps reach onItemSelected, which informs the parent fragment and leaves only
 * the tapped row checked. clearChecks lets other code uncheck every row. Setup runs once, inside
 * the first onCreateView.
 */
package com.fenverex.dls.ui.evmenex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.base.BaseFragment2;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.CommonItemCheckVO;
import com.fenverex.dls.ui.evmenex.adapter.CommonBookListAdapter;
import com.fenverex.dls.ui.evmenex.view.EvmeNexFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A fixed list of book templates read from resources. Picking one checks only that row and passes
 * its value to the parent EvmeNexFragment.
 */
public class BookListFragment extends BaseFragment2 {
    public View rootView;
    @BindView(R.id.book_list_view)
    XRecyclerView listView;
    public CommonBookListAdapter adapter;
    public List<CommonItemCheckVO> items = new ArrayList<>();

    public static BookListFragment newInstance() {
        return new BookListFragment();
    }

    private void initView() {
        // The icon arrays are indexed by the same position as bookNames, so the resource array
        // must not hold more entries than these three-element arrays.
        int[] unCheckArray = {R.mipmap.file_list_no_0, R.mipmap.file_list_no_2, R.mipmap.file_list_no_3};
        int[] checkArray = {R.mipmap.file_list_check_0, R.mipmap.file_list_check_2, R.mipmap.file_list_check_3};
        String[] bookNames = getResources().getStringArray(R.array.book_list);
        for (int i = 0; i < bookNames.length; i++) {
            CommonItemCheckVO vo = new CommonItemCheckVO();
            vo.setUnCheckImg(unCheckArray[i]);
            vo.setCheckImg(checkArray[i]);
            vo.setName(bookNames[i]);
            items.add(vo);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The adapter calls back with the tapped position and that row's value.
        adapter = new CommonBookListAdapter(getContext(), items, this::onItemSelected);
        listView.setLayoutManager(layoutManager);
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        listView.setAdapter(adapter);
    }

    /**
     * The parent is told only when it is a EvmeNexFragment; the check state updates either way.
     */
    private void onItemSelected(int position, String value) {
        Fragment parent = getParentFragment();
        if (parent instanceof EvmeNexFragment) {
            ((EvmeNexFragment) parent).applyTemplate(value);
        }
        for (CommonItemCheckVO vo : items) {
            vo.setCheck(false);
        }
        // For example, tapping row 2 of three leaves the check flags false, false, true.
        items.get(position).setCheck(true);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    public void clearChecks() {
        // Does nothing before initView has built the adapter or while there are no items, so
        // calling it before the view exists changes nothing.
        if (items != null && items.size() > 0 && adapter != null) {
            for (CommonItemCheckVO vo : items) {
                vo.setCheck(false);
            }
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Items are appended only on the first inflate; running initView again would add the same
        // rows a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_book_list, container, false);
            ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }
}
