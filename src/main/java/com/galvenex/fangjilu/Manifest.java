/*
 * Holds the app's custom permission name as a string constant.
 */
package com.galvenex.fangjilu;

public final class Manifest {
  public static final class permission {
    public static final String fangjilu = "getui.permission.GetuiService.com.galvenex.fangjilu";
  }
}
