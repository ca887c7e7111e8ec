package com.ralvotix.hxtoutiao;

public final class Manifest {
  public static final class permission {
    /**
     * Prefixed with the application id com.ralvotix.qmkb, not with this package name.
     */
    public static final String JPUSH_MESSAGE = "com.ralvotix.qmkb.permission.JPUSH_MESSAGE";
  }
}
