package com.fenverex.dls.event;

import t6.b_2;

/**
 * Holds one shared b_2 created when the class is first loaded. Every caller of getInstance gets
 * that same object.
 */
public final class BusProvider {
    private final static b_2 BUS = new b_2();

    public static b_2 getInstance() {
        return BUS;
    }

    /**
     * Private, so no instance of this holder can be made.
     */
    private BusProvider() {
    }

}
