package com.fenverex.dls.ui.evmenex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.base.BaseFragment2;

import com.fenverex.dls.dto.vo.CommonItemCheckVO;
import com.fenverex.dls.ui.evmenex.adapter.CommonBookListAdapter;
import com.fenverex.dls.ui.evmenex.view.EvmeNexFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A two-column grid of template items. Tapping one applies its name as a template in the parent
 * and checks only that item.
 */
public class BookGridFragment extends BaseFragment2 {

    @BindView(2131297128)
    XRecyclerView listView;
    public List<CommonItemCheckVO> items = new ArrayList<>();
    public View rootView;
    public CommonBookListAdapter adapter;

    /**
     * Stays 1 when no arguments are given. Values other than 1, 2 or 3 leave the grid empty.
     */
    public int type = 1;

    public BookGridFragment() {
    }

    public static BookGridFragment newInstance(int type) {
        BookGridFragment fragment = new BookGridFragment();
        Bundle args = new Bundle();
        // The type is kept in the arguments so a recreated fragment reads it back in onCreate.
        args.putInt("INTENT_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("INTENT_TYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(2131493179, container, false);
            ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }

    private void initView() {
        // Each set's unchecked and checked arrays must line up by index with each other and with
        // their string array. Set 1 has 7 entries, set 2 has 5 and set 3 has 2.
        int[] unCheckImg1 = {2131689991, 2131689967, 2131689971, 2131689977, 2131689993, 2131689969, 2131689981};
        int[] checkImg1 = {2131689992, 2131689968, 2131689972, 2131689978, 2131689994, 2131689970, 2131689982};
        int[] unCheckImg2 = {2131689985, 2131689973, 2131689987, 2131689983, 2131689965};
        int[] checkImg2 = {2131689986, 2131689974, 2131689988, 2131689984, 2131689966};
        int[] unCheckImg3 = {2131689989, 2131689997};
        int[] checkImg3 = {2131689990, 2131689998};
        String[] names1 = getResources().getStringArray(2130903051);
        String[] names2 = getResources().getStringArray(2130903052);
        String[] names3 = getResources().getStringArray(2130903054);
        if (type == 1) {
            addItems(names1, unCheckImg1, checkImg1);
        } else if (type == 2) {
            addItems(names2, unCheckImg2, checkImg2);
        } else if (type == 3) {
            addItems(names3, unCheckImg3, checkImg3);
        }
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        adapter = new CommonBookListAdapter(getContext(), items, (position, name) -> onItemSelected(position, name));
        listView.setLayoutManager(manager);
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        listView.setAdapter(adapter);
    }

    public final void onItemSelected(int position, String name) {
        Fragment parent = getParentFragment();
        // The template is applied only when the parent is a EvmeNexFragment. Otherwise only the
        // check state changes.
        if(parent instanceof EvmeNexFragment){
            ((EvmeNexFragment) parent).applyTemplate(name);
        }
        // Single selection: every item is unchecked before the tapped one is checked.
        for (CommonItemCheckVO vo : items) {
            vo.setCheck(false);
        }
        items.get(position).setCheck(true);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    public void clearSelection() {
        // Does nothing before initView has built the adapter, or when there are no items.
        if (items != null && items.size() > 0 && adapter != null) {
            for (CommonItemCheckVO vo : items) {
                vo.setCheck(false);
            }
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }


    public final void addItems(String[] names, int[] uncheck, int[] check) {
        // The loop follows names. Image arrays shorter than names throw
        // ArrayIndexOutOfBoundsException, and extra ids are ignored.
        for (int i = 0; i < names.length; i++) {
            CommonItemCheckVO vo = new CommonItemCheckVO();
            vo.setUnCheckImg(uncheck[i]);
            vo.setCheckImg(check[i]);
            vo.setName(names[i]);
            items.add(vo);
        }
    }
}
