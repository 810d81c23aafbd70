/*
 * Integer ids for binding properties: 0 for _all, 1 for deviceInfo.
 */
package com.dalravik.shesheng;

public class BR {
  public static final int _all = 0;

  public static final int deviceInfo = 1;
}
