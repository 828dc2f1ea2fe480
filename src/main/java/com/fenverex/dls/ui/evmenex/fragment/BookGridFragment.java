/*
 * Shows one of three fixed grids of selectable book templates, chosen by the type passed to
 * newInstance. initView builds CommonItemCheckVO entries from a string array and two icon arrays,
 * one for the unchecked look and one for the checked look, and places them in a two-column grid. A
 * tap checks one item only. When this fragment sits inside an EvmeNexFragment, the tap also hands
 * the item's name to that fragment's applyTemplate. clearSelection unchecks every item from
 * outside.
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

public class BookGridFragment extends BaseFragment2 {

    @BindView(R.id.fragment_book_grid_listView)
    XRecyclerView listView;
    public List<CommonItemCheckVO> items = new ArrayList<>();
    public View rootView;
    public CommonBookListAdapter adapter;

    /**
     * Defaults to 1 when no arguments are set, and any value other than 1, 2 or 3 leaves the grid
     * empty.
     */
    public int type = 1;

    public BookGridFragment() {
    }

    public static BookGridFragment newInstance(int type) {
        BookGridFragment fragment = new BookGridFragment();
        Bundle args = new Bundle();
        // The type is kept in the arguments Bundle under INTENT_TYPE, so onCreate reads it back
        // even after the fragment is recreated.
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
        // rootView is reused, so items is filled once per fragment instance; a second initView
        // would append a second copy of every entry.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_book_grid, container, false);
            ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }

    private void initView() {
        // Each set pairs a name array with an unchecked and a checked icon array of equal length:
        // 7 icons for type 1, 5 for type 2 and 2 for type 3.
        int[] unCheckImg1 = {R.mipmap.ai_book_grid_un_check_img1_0, R.mipmap.ai_book_grid_un_check_img1_1, R.mipmap.ai_book_grid_un_check_img1_2, R.mipmap.ai_book_grid_un_check_img1_3, R.mipmap.ai_book_grid_un_check_img1_4, R.mipmap.ai_book_grid_un_check_img1_5, R.mipmap.ai_book_grid_un_check_img1_6};
        int[] checkImg1 = {R.mipmap.ai_book_grid_check_img1_0, R.mipmap.ai_book_grid_check_img1_1, R.mipmap.ai_book_grid_check_img1_2, R.mipmap.ai_book_grid_check_img1_3, R.mipmap.ai_book_grid_check_img1_4, R.mipmap.ai_book_grid_check_img1_5, R.mipmap.ai_book_grid_check_img1_6};
        int[] unCheckImg2 = {R.mipmap.ai_book_grid_un_check_img2_0, R.mipmap.ai_book_grid_un_check_img2_1, R.mipmap.ai_book_grid_un_check_img2_2, R.mipmap.ai_book_grid_un_check_img2_3, R.mipmap.ai_book_grid_un_check_img2_4};
        int[] checkImg2 = {R.mipmap.ai_book_grid_check_img2_0, R.mipmap.ai_book_grid_check_img2_1, R.mipmap.ai_book_grid_check_img2_2, R.mipmap.ai_book_grid_check_img2_3, R.mipmap.ai_book_grid_check_img2_4};
        int[] unCheckImg3 = {R.mipmap.ai_book_grid_un_check_img3_0, R.mipmap.ai_book_grid_un_check_img3_1};
        int[] checkImg3 = {R.mipmap.ai_book_grid_check_img3_0, R.mipmap.ai_book_grid_check_img3_1};
        String[] names1 = getResources().getStringArray(R.array.ai_book_grid1_names);
        String[] names2 = getResources().getStringArray(R.array.ai_book_grid2_names);
        String[] names3 = getResources().getStringArray(R.array.ai_book_grid3_names);
        if (type == 1) {
            addItems(names1, unCheckImg1, checkImg1);
        } else if (type == 2) {
            addItems(names2, unCheckImg2, checkImg2);
        } else if (type == 3) {
            addItems(names3, unCheckImg3, checkImg3);
        }
        // With two columns, the 5 items of type 2 fill rows of 2, 2 and 1.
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
        // Unchecking every item first keeps the selection single, so tapping item 3 after item 1
        // leaves only item 3 checked.
        for (CommonItemCheckVO vo : items) {
            vo.setCheck(false);
        }
        items.get(position).setCheck(true);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    public void clearSelection() {
        // Does nothing while items is empty or the adapter does not exist yet, as happens before
        // the first onCreateView.
        if (items != null && items.size() > 0 && adapter != null) {
            for (CommonItemCheckVO vo : items) {
                vo.setCheck(false);
            }
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }


    public final void addItems(String[] names, int[] uncheck, int[] check) {
        // Icons are looked up by the name index, so a name array longer than its icon arrays
        // throws ArrayIndexOutOfBoundsException; for type 3 at most 2 names fit.
        for (int i = 0; i < names.length; i++) {
            CommonItemCheckVO vo = new CommonItemCheckVO();
            vo.setUnCheckImg(uncheck[i]);
            vo.setCheckImg(check[i]);
            vo.setName(names[i]);
            items.add(vo);
        }
    }
}
