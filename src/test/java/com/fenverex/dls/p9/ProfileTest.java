package com.fenverex.dls.p9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.my.userinfo.ModifyUserInfoActivity;
import com.fenverex.dls.ui.my.view.MyLocalSelectActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J61: the profile — a new name saved, then the city picked by search, both kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        Screens.signIn();
    }

    @Test
    public void nameAndCitySaved() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ModifyUserInfoActivity.Companion.start(host, "NAME", "张律师", 101);
        ModifyUserInfoActivity name = Screens.follow(host, ModifyUserInfoActivity.class);
        assertEquals("张律师", name.getBinding().searchInput.getText().toString());
        name.getBinding().searchInput.setText("张伟");
        name.getBinding().titleView.tvRightSubmit.performClick();
        Settle.until("the new name", name::isFinishing);
        assertEquals("张伟", P9.user(backend).get("name").getAsString());

        // as MyInfoActivity opens the city picker
        Intent city = new Intent(host, MyLocalSelectActivity.class);
        city.putExtra("isFromuser", true);
        MyLocalSelectActivity picker = Screens.open(MyLocalSelectActivity.class, city);
        Settle.until("the city list", () -> backend.served("GET", "/user/cityList"));
        Settle.quiet();
        ((EditText) picker.findViewById(R.id.tv_search_main)).setText("杭州");
        Screens.row(picker.findViewById(R.id.search_listView), 0).findViewById(R.id.ll_root_view).performClick();
        Settle.until("the city to be kept", picker::isFinishing);
        assertEquals("杭州市", P9.user(backend).get("city").getAsString());
        assertTrue(backend.served("POST", "/user/updateCurrentUserInfo"));
    }
}
