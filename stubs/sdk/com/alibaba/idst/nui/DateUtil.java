// Stand-in for DateUtil of the Alibaba NUI speech SDK (vendor AAR, not served; native code and
// Alibaba Cloud's servers): the current year.
package com.alibaba.idst.nui;

import java.util.Calendar;

public class DateUtil {

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
