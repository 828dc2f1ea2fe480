// Stand-in for LoadSir (com.kingja.loadsir:loadsir, not served): the builder through which the app
// gives its page-state callbacks once at start; no screen of the app registers with LoadSir.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

public class LoadSir {

    public static Builder beginBuilder() {
        return new Builder();
    }

    public static class Builder {

        public Builder addCallback(Callback callback) {
            return this;
        }

        public void commit() {
        }
    }
}
