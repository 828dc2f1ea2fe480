package com.fenverex.dls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.my.view.CustomerServiceActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 我的's 联系客服 shows the QR code the start-up info named and saves it to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void qrCodeShownAndSavedToTheGallery() {
        // the start screen stored the QR code's address from appBaseInfo
        CustomerServiceActivity service = MineScreens.tap(MineScreens.main("我的"), R.id.customer_service, CustomerServiceActivity.class);
        assertTrue(Screens.shows(service, "联系客服"));
        assertEquals(View.GONE, service.getBinding().descriptionText.getVisibility());

        Screens.click(service.getBinding().actionButton);
        Settle.until("the QR code to be saved", () -> "已保存到手机相册".equals(Screens.toast()));
        assertTrue(backend.served("GET", "/static/service-qrcode.png"));
    }
}
