package com.fenverex.dls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Camera;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.main.MainActivity;
import com.fenverex.dls.ui.my.userinfo.CheckAvatarActivity;
import com.fenverex.dls.ui.my.userinfo.ModifyUserInfoActivity;
import com.fenverex.dls.ui.my.userinfo.MyUCropActivity;
import com.fenverex.dls.ui.my.view.MyInfoActivity;
import com.fenverex.dls.ui.my.view.MyLocalSelectActivity;
import com.fenverex.dls.ui.my.view.MySchoolSelectActivity;
import com.fenverex.dls.widget.MyInfoItemView;

import java.io.OutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** From 我的's avatar, the profile — a new name, the city picked by search, a school picked from the suggestions and a new avatar, each kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void nameCityAndSchoolSaved() {
        MyInfoActivity info = MineScreens.tap(MineScreens.main("我的"), R.id.iv_mine_photo, MyInfoActivity.class);
        Settle.until("the profile", () -> "张律师".equals(info.getBinding().seventhInfoItem.getRightText()));

        ModifyUserInfoActivity name = open(info, info.getBinding().seventhInfoItem, ModifyUserInfoActivity.class);
        assertEquals("张律师", name.getBinding().searchInput.getText().toString());
        Screens.type(name.getBinding().searchInput, "张伟");
        Screens.click(name.getBinding().titleView.tvRightSubmit);
        Settle.until("the new name", name::isFinishing);
        assertEquals("张伟", MineScreens.user(backend).get("name").getAsString());

        MyLocalSelectActivity city = open(info, info.getBinding().secondInfoItem, MyLocalSelectActivity.class);
        Settle.until("the city list", () -> backend.served("GET", "/user/cityList"));
        Settle.quiet();
        Screens.type(city.findViewById(R.id.tv_search_main), "杭州");
        Screens.clickItem(city.findViewById(R.id.search_listView), 0, R.id.ll_root_view);
        Settle.until("the city to be kept", city::isFinishing);
        assertEquals("杭州市", MineScreens.user(backend).get("city").getAsString());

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
        assertEquals("[\"西南政法大学\"]", MineScreens.user(backend).get("academyList").toString());
    }

    /** The profile's city: the kept city shows under 当前选择; tapping it keeps the city's id. */
    @Test
    public void currentCityTappedKeepsItsId() {
        MineScreens.user(backend).addProperty("city", "杭州市");
        MineScreens.user(backend).addProperty("cityId", "330100");
        MyInfoActivity info = MineScreens.tap(MineScreens.main("我的"), R.id.iv_mine_photo, MyInfoActivity.class);
        Settle.until("the profile", () -> "杭州市".equals(info.getBinding().secondInfoItem.getRightText()));

        MyLocalSelectActivity city = open(info, info.getBinding().secondInfoItem, MyLocalSelectActivity.class);
        Settle.until("the city list", () -> backend.served("GET", "/user/cityList"));
        Settle.quiet();
        View current = Screens.row(city.findViewById(R.id.expandableListView), 0);
        Screens.clickItem(current.findViewById(R.id.rv_city), 0, R.id.name_tv); // 杭州市 under 当前选择
        Settle.until("the picker to close", city::isFinishing);
        assertEquals("330100", MineScreens.user(backend).get("cityId").getAsString());
    }

    /** The profile's school: a filled row above is deleted while typing in the next; the suggestion picked fills the row typed in. */
    @Test
    public void suggestionFillsItsRowAfterARowAboveIsDeleted() {
        MyInfoActivity info = MineScreens.tap(MineScreens.main("我的"), R.id.iv_mine_photo, MyInfoActivity.class);
        Settle.until("the profile", () -> "张律师".equals(info.getBinding().seventhInfoItem.getRightText()));

        MySchoolSelectActivity school = open(info, info.getBinding().eighthInfoItem, MySchoolSelectActivity.class);
        android.view.ViewGroup rows = school.findViewById(R.id.ll_schoolList);
        View first = rows.getChildAt(0);
        View second = rows.getChildAt(1);
        EditText firstInput = first.findViewById(R.id.et_school_input);
        firstInput.requestFocus();
        Screens.type(firstInput, "北京大学");
        Settle.quiet();
        EditText secondInput = second.findViewById(R.id.et_school_input);
        secondInput.requestFocus();
        Screens.type(secondInput, "政法");
        RecyclerView suggestions = second.findViewById(R.id.recycler_view);
        Settle.until("the suggestions", () -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() == 4);
        Screens.click(first.findViewById(R.id.iv_deleteSchool));
        Screens.clickItem(suggestions, 1, R.id.ll_root_view); // 西南政法大学
        assertEquals("西南政法大学", secondInput.getText().toString());
    }

    /**
     * The profile's avatar: 头像 opens its sheet; 拍照 (a camera app registered) and, on a second visit after 取消 and the
     * screen's button, 从相册选择 each go through the crop's 完成 to a new avatar kept by the server; back on
     * 我的, its avatar shows the last one, as the server gives it back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromCameraAndAlbumKept() throws Exception {
        Camera.install();
        MainActivity main = MineScreens.main("我的");
        MyInfoActivity info = MineScreens.tap(main, R.id.iv_mine_photo, MyInfoActivity.class);
        Settle.until("the profile", () -> "张律师".equals(info.getBinding().seventhInfoItem.getRightText()));

        CheckAvatarActivity avatar = avatar(info);
        Screens.click(Screens.findText(sheet(avatar), "拍照"));
        Camera.shoot(avatar, Color.RED);
        String first = cropAndKeep(avatar);

        avatar = avatar(info);
        Screens.click(Screens.findText(sheet(avatar), "取消"));
        Screens.click(avatar.getBinding().iconSecond);
        Screens.click(Screens.findText(sheet(avatar), "从相册选择"));
        Intent pick = shadowOf(avatar).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(avatar).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryPhoto(avatar, Color.GREEN)));
        Settle.quiet();
        assertNotEquals(first, cropAndKeep(avatar));

        // back on 我的, which the upload's event reloaded: its avatar is the album's green photo as the server gives it back
        Screens.click(info.findViewById(R.id.lay_back));
        ImageView photo = main.findViewById(R.id.iv_mine_photo);
        Settle.until("我的 to show the new avatar", () -> Camera.shows(photo, Color.GREEN));
    }

    /** Taps 头像 and opens the avatar screen, whose sheet opens by itself. */
    private static CheckAvatarActivity avatar(MyInfoActivity info) {
        Screens.click(info.getBinding().contentLayout);
        return Screens.follow(info, CheckAvatarActivity.class);
    }

    /** The sheet (从相册选择 / 拍照 / 取消) the avatar screen shows. */
    private static View sheet(CheckAvatarActivity avatar) {
        View sheet = Screens.dialog(avatar).requireView();
        assertEquals(java.util.List.of("从相册选择", "拍照", "取消"), Screens.texts(sheet));
        return sheet;
    }

    /** A photo in the phone's gallery, as its picker hands it back. */
    private static Uri galleryPhoto(Activity screen, int color) throws Exception {
        Uri photo = screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = screen.getContentResolver().openOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /** Crops the photo by 完成; the upload's url becomes the user's avatar and the screen closes with RESULT_OK. Returns the url. */
    private String cropAndKeep(CheckAvatarActivity avatar) {
        Intent cropping = Screens.next(avatar);
        MyUCropActivity crop = Screens.open(MyUCropActivity.class, cropping);
        Screens.clickText(crop.getWindow().getDecorView(), "完成");
        Settle.until("the crop", crop::isFinishing);
        shadowOf(avatar).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        Settle.until("the avatar to be kept", avatar::isFinishing);
        String url = MineScreens.user(backend).get("avatar").getAsString();
        assertEquals(Screens.SEED_USER, backend.store().filter("mineFiles", f -> url.equals(f.get("url").getAsString()))
                .get(0).get("userId").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(avatar).getResultCode());
        return url;
    }

    /** Taps the profile row and opens the screen it starts. */
    private static <T extends android.app.Activity> T open(MyInfoActivity info, MyInfoItemView row, Class<T> next) {
        Screens.click(row.getBinding().clickView);
        return Screens.follow(info, next);
    }
}
