/*
 * Round-trips each DTO through an Android Parcel and requires the copy read back to equal the
 * original. Every field must therefore be written and read in the same order, and each class needs
 * an equals that compares those fields; reference equality would fail for a fresh copy.
 */
package com.fenverex.dls.dto;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import com.fenverex.dls.dto.customer.CustomerServiceRecordDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The DTOs that screens hand to each other in intent extras come back field for field. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelableDtoTest {

    /**
     * writeParcelable records the class name before the fields, which lets readParcelable find the
     * CREATOR through the DTO's class loader.
     */
    private static Object roundTrip(Parcelable dto) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(dto, 0);
            // Reading has to start where writing started; without rewinding, the read would begin
            // after the written data.
            parcel.setDataPosition(0);
            return parcel.readParcelable(dto.getClass().getClassLoader());
        } finally {
            // recycle returns the parcel to the pool whether or not the read succeeded.
            parcel.recycle();
        }
    }

    @Test
    public void intentExtrasSurviveParcelling() {
        // The invoice is nested in the first CustomerDto, so its parcelling is checked inside the
        // outer DTO's.
        InvoiceInfoDto invoice = new InvoiceInfoDto("6222", "addr", "bank", "note", "Acme", "138",
                "91310000", "021", 2, 1, "B-1", "r", "INV-9");
        // The second CustomerDto passes null for its last three arguments, which must come back as
        // null.
        Parcelable[] dtos = {
                new BillingNodeDto("stage", "n1", "1200.5", true),
                new CustomerDto("c1", "Acme", 3, invoice),
                new CustomerDto("c2", null, null, null),
                new OrderInfoDto("team", "NO1", "vip", 1700000000000L, "Li", "alipay", false, "err", 99.9),
                new StampTypeDto("k", "t", "v"),
                new UserOrderDto("Acme", 1700000000000L, 12, 5.5, "o1", "NO2", 100.0, 94.5, 5, "pro",
                        "a.png", 2, 1, "http://x/inv.pdf"),
                new CustomerServiceRecordDto("a.png", "visited", "Wang", 1700000000000L, true, "r1"),
        };
        for (Parcelable dto : dtos) {
            assertEquals(dto, roundTrip(dto));
        }
    }
}
