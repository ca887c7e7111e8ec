package com.garlatia.toutiao.globle;

/** Ad SDK ids. */
public class ConstantAd {
    public static class TTAdPlace {
        /** Pangle app id (placeholder). */
        public static final String AppId = "5000000";
    }
}
