package com.fenverex.dls.p9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.setting.view.SettingActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J68: settings, account security, logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        P9.signIn();
    }

    @Test
    public void settingsOpen() {
        Application app = ApplicationProvider.getApplicationContext();
        SettingActivity s = P9.open(SettingActivity.class, new Intent(app, SettingActivity.class));
        assertTrue(s.binding.compatButton.getVisibility() == android.view.View.VISIBLE);
    }
}
