package com.fenverex.dls.office;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.UserSession;

import com.fenverex.dls.stub.Store;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.wisdomsearch.lawreport.LawReportDetailActivity;
import com.fenverex.dls.ui.main.MainActivity;
import com.fenverex.dls.ui.workbench.view.WorkBenchHomeFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The office and project screens' way in: the main screen's workbench tab, for a signed-in user of the stand-in. */
public final class OfficeScreens {
    private OfficeScreens() {
    }

    /** The main screen as sign-in opens it (MainActivity.navigate), once its workbench shows the office modules. */
    public static MainActivity workbench() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.Companion.navigate(from, null);
        MainActivity main = Screens.open(Screens.next(from));
        Settle.until("the workbench's module grid", () -> grid(main) != null);
        return main;
    }

    /** The office page of the workbench's module grid, once it is shown. */
    private static RecyclerView grid(MainActivity main) {
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tab0");
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof WorkBenchHomeFragment && f.getView() != null && f.getView().isShown()) {
                return (RecyclerView) f.getView();
            }
        }
        return null;
    }

    /**
     * Taps the module of the workbench's office grid: 0 tasks, 1 projects, 2 customers, 3 contracts,
     * 4 approvals; the screen it starts.
     */
    public static Intent openModule(int position) {
        MainActivity main = workbench();
        Screens.clickItem(grid(main), position);
        return Screens.next(main);
    }

    /** Taps the screen's tab (of its R.id.tab_layout) at the position. */
    public static void tab(Activity screen, int position) {
        Screens.click(((TabLayout) Screens.view(screen, com.fenverex.dls.R.id.tab_layout)).getTabAt(position).view);
    }

    /** Taps the entry of the popup the screen opened last. */
    public static void clickInPopup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.click(popup.getContentView().findViewById(id));
    }

    /** Signs the app in as the stand-in's user: a session in the stand-in, the token, profile and team in the app's store. */
    public static void signIn(Store store, String userId) {
        Screens.freshTaps();
        JsonObject user = store.find("users", "userId", userId);
        Screens.signIn(store, "tk-office-" + userId, userId, user.get("name").getAsString());
        UserSession.setCoripId(user.has("corpId") ? user.get("corpId").getAsString() : "c" + userId);
    }

    /** Taps the file of the list: its preview, which loads the file once its window has focus. */
    public static LawReportDetailActivity preview(Activity screen, RecyclerView files, int position) {
        Screens.clickItem(files, position);
        LawReportDetailActivity preview = Screens.open(Screens.next(screen));
        preview.onWindowFocusChanged(true);
        return preview;
    }

    /** The bytes the preview downloaded, once it has. */
    public static byte[] downloaded(LawReportDetailActivity preview) throws IOException {
        Settle.until("the file's download", () -> preview.downloadedFile != null);
        return Files.readAllBytes(preview.downloadedFile.toPath());
    }

    /** The bytes the stand-in keeps for its stored file (officeFiles) of the id. */
    public static byte[] kept(Store store, String fileId) {
        String hash = store.find("officeFiles", "fileId", fileId).get("fileHash").getAsString();
        return Base64.getDecoder().decode(store.find("uploads", "fileHash", hash).get("base64").getAsString());
    }
}
