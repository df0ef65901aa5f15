/*
 * Holds the app's C2D_MESSAGE permission name as a constant string.
 */
package com.cyradex.lexpression.activity;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.cyradex.lexpression.activity.permission.C2D_MESSAGE";
  }
}
