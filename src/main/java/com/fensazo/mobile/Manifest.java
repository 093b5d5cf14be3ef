package com.fensazo.mobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * The permission name is prefixed with the application id, so it belongs to this app.
     */
    public static final String JPUSH_MESSAGE = "com.fensazo.mobile.permission.JPUSH_MESSAGE";
  }
}
