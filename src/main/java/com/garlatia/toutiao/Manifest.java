package com.garlatia.toutiao;

public final class Manifest {
  public static final class permission {
    /**
     * Permission name starts with the application id, com.ralvotix.qmkb.
     */
    public static final String MIPUSH_RECEIVE = "com.ralvotix.qmkb.permission.MIPUSH_RECEIVE";
  }
}
