// Stand-in for LoadSir (com.kingja.loadsir:loadsir, not served): the app-wide list of page-state
// callbacks, set once through a builder.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir defaultLoadSir = new LoadSir(new Builder());

    private final List<Callback> callbacks;

    private LoadSir(Builder builder) {
        callbacks = Collections.unmodifiableList(new ArrayList<>(builder.callbacks));
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        /** Makes the callbacks added so far the app-wide default. */
        public void commit() {
            defaultLoadSir = new LoadSir(this);
        }
    }
}
