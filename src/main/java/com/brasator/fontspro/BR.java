/*
 * Assigns each data-binding variable name a fixed integer id from 0 to 10;
 * DataBinderMapperImpl.InnerBrLookup maps these same ids back to the names.
 */
package com.brasator.fontspro;

public class BR {
  public static final int _all = 0;

  public static final int clickListener = 1;

  public static final int clik = 2;

  public static final int fontbean = 3;

  public static final int input_vm = 4;

  public static final int launcher_vm = 5;

  public static final int main_vm = 6;

  public static final int map = 7;

  public static final int name = 8;

  public static final int theme_bean = 9;

  public static final int vm = 10;
}
