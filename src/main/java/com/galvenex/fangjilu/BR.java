/*
 * Constants that map data-binding variable names to integer ids.
 */
package com.galvenex.fangjilu;

public class BR {
  public static final int _all = 0;

  public static final int menu = 3;

  public static final int title = 2;

  public static final int viewmodel = 1;
}
