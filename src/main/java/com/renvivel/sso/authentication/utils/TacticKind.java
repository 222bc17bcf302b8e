/*
 * Two tactic kinds; the mutable static default starts as web view.
 */
package com.renvivel.sso.authentication.utils;

public enum TacticKind {
  @Deprecated
  USE_API,
  USE_WEB_VIEW;

  public static TacticKind defaultKind = USE_WEB_VIEW;

  @Override
  public String toString() {
    return name();
  }
}
