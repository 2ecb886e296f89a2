/*
 * Holds one permission name string, which code reads as Manifest.permission.C2D_MESSAGE.
 */
package com.belbevan;

public final class Manifest {
  public static final class permission {
    /**
     * Permission to receive Google Messaging Broadcasts
     */
    public static final String C2D_MESSAGE="com.justimaginethat.smubuapp.permission.C2D_MESSAGE";
  }
}
