package com.fenverex.dls.p9;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.my.view.CustomerServiceActivity;

import app.util2.PreferenceStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J67: the customer service screen shows the QR code the start-up info named and saves it to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        Screens.signIn();
        P9.openJavaIo();
        // What SplashActivity stores from appBaseInfo's customerServiceQrCode.
        PreferenceStore.putPreference("CUSTOMER_SERVICE_QRCODE", "https://www.company.example/static/service-qrcode.png");
    }

    @Test
    public void qrCodeShownAndSavedToTheGallery() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CustomerServiceActivity.Launcher.startWithContent(host, "专属客服", "扫码添加客服微信");
        CustomerServiceActivity service = Screens.follow(host, CustomerServiceActivity.class);
        assertEquals(View.VISIBLE, service.getBinding().descriptionText.getVisibility());
        assertEquals("扫码添加客服微信", service.getBinding().descriptionText.getText().toString());

        service.getBinding().actionButton.performClick();
        Settle.until("the QR code to be saved", () -> "已保存到手机相册".equals(Screens.toast()));
        assertEquals(true, backend.served("GET", "/static/service-qrcode.png"));
    }
}
