package com.fenverex.dls.p9;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.my.userinfo.ModifyUserInfoActivity;
import com.fenverex.dls.ui.my.view.MyInfoActivity;
import com.fenverex.dls.ui.my.view.MyLocalSelectActivity;
import com.fenverex.dls.ui.my.view.MySchoolSelectActivity;
import com.fenverex.dls.widget.MyInfoItemView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J61: from 我的's avatar, the profile — a new name, the city picked by search and a school picked from the suggestions, each kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void nameCityAndSchoolSaved() {
        MyInfoActivity info = P9.tap(P9.main("我的"), R.id.iv_mine_photo, MyInfoActivity.class);
        Settle.until("the profile", () -> "张律师".equals(info.getBinding().seventhInfoItem.getRightText()));

        ModifyUserInfoActivity name = open(info, info.getBinding().seventhInfoItem, ModifyUserInfoActivity.class);
        assertEquals("张律师", name.getBinding().searchInput.getText().toString());
        Screens.type(name.getBinding().searchInput, "张伟");
        Screens.click(name.getBinding().titleView.tvRightSubmit);
        Settle.until("the new name", name::isFinishing);
        assertEquals("张伟", P9.user(backend).get("name").getAsString());

        MyLocalSelectActivity city = open(info, info.getBinding().secondInfoItem, MyLocalSelectActivity.class);
        Settle.until("the city list", () -> backend.served("GET", "/user/cityList"));
        Settle.quiet();
        Screens.type(city.findViewById(R.id.tv_search_main), "杭州");
        Screens.clickItem(city.findViewById(R.id.search_listView), 0, R.id.ll_root_view);
        Settle.until("the city to be kept", city::isFinishing);
        assertEquals("杭州市", P9.user(backend).get("city").getAsString());

        MySchoolSelectActivity school = open(info, info.getBinding().eighthInfoItem, MySchoolSelectActivity.class);
        RecyclerView firstRow = ((android.view.ViewGroup) school.findViewById(R.id.ll_schoolList)).getChildAt(0).findViewById(R.id.recycler_view);
        EditText input = ((android.view.ViewGroup) school.findViewById(R.id.ll_schoolList)).getChildAt(0).findViewById(R.id.et_school_input);
        input.requestFocus();
        Screens.type(input, "政法");
        Settle.until("the suggestions", () -> firstRow.getAdapter() != null && firstRow.getAdapter().getItemCount() == 4);
        Screens.clickItem(firstRow, 1, R.id.ll_root_view); // 西南政法大学
        assertEquals("西南政法大学", input.getText().toString());
        Screens.click(school, R.id.btnText);
        Settle.until("the school to be kept", school::isFinishing);
        assertEquals("[\"西南政法大学\"]", P9.user(backend).get("academyList").toString());
    }

    /** Taps the profile row and opens the screen it starts. */
    private static <T extends android.app.Activity> T open(MyInfoActivity info, MyInfoItemView row, Class<T> next) {
        Screens.click(row.getBinding().clickView);
        return Screens.follow(info, next);
    }
}
