/*
 * Two authentication kinds; the mutable static default starts as production.
 */
package com.renvivel.sso.authentication.utils;

public enum AuthenticationKind {
  VALIDATION,
  PRODUCTION;

  public static AuthenticationKind defaultKind = PRODUCTION;

  @Override
  public String toString() {
    return name();
  }
}
