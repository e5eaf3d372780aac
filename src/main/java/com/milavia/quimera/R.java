package com.milavia.quimera;

public final class R {
    private R() {}

    public static final class id {
        public static int btnQuimera = 2131361969;

        private id() {}
    }

    public static final class layout {
        public static int component_btn = 2131558466;

        private layout() {}
    }
}
