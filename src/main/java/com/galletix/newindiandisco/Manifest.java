package com.galletix.newindiandisco;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission to receive remote notifications from the Google Play Services cloud
     */
    public static final String C2D_MESSAGE="com.galletix.newindiandisco.permission.C2D_MESSAGE";
  }
}
