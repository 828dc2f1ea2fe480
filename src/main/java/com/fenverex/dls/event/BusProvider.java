package com.fenverex.dls.event;

import com.squareup.otto.Bus;

/**
 * Holds one shared Bus created when the class is first loaded. Every caller of getInstance gets
 * that same object.
 */
public final class BusProvider {
    private final static Bus BUS = new Bus();

    public static Bus getInstance() {
        return BUS;
    }

    /**
     * Private, so no instance of this holder can be made.
     */
    private BusProvider() {
    }

}
