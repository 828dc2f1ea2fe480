/*
 * Shows a two-column grid of selectable writing options, and the grid's content depends on
 * gridType. newInstance stores the type in the arguments and onCreate reads it back. onCreateView
 * inflates once and calls initView, which builds the items from a name array and matching
 * unchecked and checked image arrays. A tap makes that item the only checked one and tells a
 * parent EvmeNexFragment, so it can clear the other grids. clearChecks and selectFirst let callers
 * reset or preselect the grid from outside.
 */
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

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.CommonItemCheckVO;
import com.fenverex.dls.ui.evmenex.adapter.CommonBookListAdapter;
import com.fenverex.dls.ui.evmenex.view.EvmeNexFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WriteGridFragment extends BaseFragment2 {

    public View rootView;
    @BindView(R.id.listview)
    XRecyclerView listView;
    /**
     * Stays 1 when the fragment was created without arguments.
     */
    public int gridType = 1;
    public List<CommonItemCheckVO> items = new ArrayList<>();
    public CommonBookListAdapter bookAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 for a missing key, and gridType 0 matches no branch in initView, so
            // the grid stays empty.
            gridType = getArguments().getInt("INTENT_TYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_book_grid, container, false);
            ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }

    public static WriteGridFragment newInstance(int type) {
        WriteGridFragment contentFragment = new WriteGridFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in onCreate.
        bundle.putInt("INTENT_TYPE", type);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }


    private void initView() {
        // unchecked and checked images for each grid type
        int[] resIdArray1 = new int[]{R.mipmap.ai_write_grid_res_id_array1_0, R.mipmap.ai_write_grid_res_id_array1_1, R.mipmap.ai_write_grid_res_id_array1_2, R.mipmap.ai_write_grid_res_id_array1_3,
                R.mipmap.write_grid_fragment_0084, R.mipmap.write_grid_fragment_0085};
        int[] resIdArray2 = new int[]{R.mipmap.ai_write_grid_res_id_array2_0, R.mipmap.ai_write_grid_res_id_array2_1, R.mipmap.ai_write_grid_res_id_array2_2, R.mipmap.ai_write_grid_res_id_array2_3,
                R.mipmap.write_grid_fragment_0076, R.mipmap.write_grid_fragment_0077};
        int[] resIdArray3 = new int[]{R.mipmap.ai_write_grid_res_id_array3_0, R.mipmap.ai_write_grid_res_id_array3_1, R.mipmap.ai_write_grid_res_id_array3_2, R.mipmap.ai_write_grid_res_id_array3_3,
                R.mipmap.write_grid_fragment_007d, R.mipmap.write_grid_fragment_007e};
        int[] resIdArray4 = new int[]{R.mipmap.ai_write_grid_res_id_array4_0, R.mipmap.ai_write_grid_res_id_array4_1, R.mipmap.ai_write_grid_res_id_array4_2, R.mipmap.ai_write_grid_res_id_array4_3,
                R.mipmap.write_grid_fragment_006f, R.mipmap.write_grid_fragment_0070};
        // Grid type 3 uses two-entry image arrays.
        int[] resIdArray5 = new int[]{R.mipmap.ai_write_grid_res_id_array5_0, R.mipmap.ai_write_grid_res_id_array5_1};
        int[] resIdArray6 = new int[]{R.mipmap.ai_write_grid_res_id_array6_0, R.mipmap.ai_write_grid_res_id_array6_1};
        // Names come from string-array resources, so their length decides how many items are
        // built.
        String[] nameArray1 = getResources().getStringArray(R.array.ai_write_grid1_names);
        String[] nameArray2 = getResources().getStringArray(R.array.ai_write_grid2_names);
        String[] nameArray3 = getResources().getStringArray(R.array.ai_write_grid3_names);
        // Each image array must have at least as many entries as its name array, because
        // buildItems indexes all of them by the name index. Otherwise it throws
        // ArrayIndexOutOfBoundsException.
        if (gridType == 1) {
            buildItems(nameArray1, resIdArray1, resIdArray2);
        } else if (gridType == 2) {
            buildItems(nameArray2, resIdArray3, resIdArray4);
        } else if (gridType == 3) {
            buildItems(nameArray3, resIdArray5, resIdArray6);
        }
        // Two columns per row.
        GridLayoutManager layoutManager0 = new GridLayoutManager(getContext(), 2);
        bookAdapter = new CommonBookListAdapter(getContext(), items, (position, name) -> {
            // Single selection: every item is unchecked first, then only the tapped position is
            // checked.
            for (CommonItemCheckVO item : items) {
                item.setCheck(false);
            }
            items.get(position).setCheck(true);
            bookAdapter.setItems(items);
            bookAdapter.notifyDataSetChanged();

            Fragment pFragment = getParentFragment();
            // The parent is told only when it is an EvmeNexFragment. It receives this grid's type
            // and the tapped name.
            if (pFragment instanceof EvmeNexFragment) {
                ((EvmeNexFragment) pFragment).clearOtherWriteFragments(gridType, name);
            }
        });
        listView.setLayoutManager(layoutManager0);
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        listView.setAdapter(bookAdapter);
    }

    /**
     * Appends to items without clearing it, so it must run once. initView runs once per inflated
     * root view.
     */
    private void buildItems(String[] nameArray, int[] resIdArray, int[] resIdArray2) {
        for (int i = 0; i < nameArray.length; i++) {
            CommonItemCheckVO item = new CommonItemCheckVO();
            item.setUnCheckImg(resIdArray[i]);
            item.setCheckImg(resIdArray2[i]);
            item.setName(nameArray[i]);
            // Only the entry whose name equals this exact literal gets more set to true, and every
            // other entry gets false.
            if ("申请书撰写".equals(nameArray[i])) {
                item.setMore(true);
            } else {
                item.setMore(false);
            }
            items.add(item);
        }
    }


    public void clearChecks() {
        // Does nothing before initView has created the adapter, or when the grid has no items.
        if (items != null && !items.isEmpty() && bookAdapter != null) {
            for (CommonItemCheckVO item : items) {
                item.setCheck(false);
            }
            bookAdapter.setItems(items);
            bookAdapter.notifyDataSetChanged();
        }
    }

    public void selectFirst() {
        if (items != null && !items.isEmpty() && bookAdapter != null) {
            for (int i = 0; i < items.size(); i++) {
                // Checks index 0 and unchecks all others. For example, with four items only the
                // first ends up checked.
                items.get(i).setCheck(i == 0);
            }
            bookAdapter.setItems(items);
            bookAdapter.notifyDataSetChanged();
        }
    }

}
