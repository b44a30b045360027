/*
 * Integer ids of the bindable properties used in data binding layouts; _all, 0, stands for every
 * property at once.
 */
package com.teltavik.manga;

public class BR {
  public static final int _all = 0;

  public static final int event = 1;

  public static final int info = 2;

  public static final int item = 3;

  public static final int on = 4;

  public static final int selected = 5;
}
