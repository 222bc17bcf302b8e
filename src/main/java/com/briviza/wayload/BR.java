/*
 * Integer ids for the bindable properties and layout variables, passed to notifyPropertyChanged
 * and setVariable. Each value is distinct, so an id names exactly one property. _all, at 0, stands
 * for every property at once.
 */
package com.briviza.wayload;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int asset = 2;

  public static final int backClick = 3;

  public static final int certificateStatus = 4;

  public static final int inProgress = 5;

  public static final int isCodeAndInfoLoading = 6;

  public static final int item = 7;

  public static final int operation = 8;

  public static final int status = 9;

  public static final int statusClick = 10;

  public static final int statuschange = 11;

  public static final int title = 12;

  public static final int type = 13;

  public static final int viewModel = 14;
}
