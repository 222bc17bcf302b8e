/*
 * Wraps a shared token type and turns its Either-returning reads of the algorithm, creation date,
 * expiration date and kid into plain values that throw a checked JSONException. Each getter passes
 * the wrapped call's result through right.
 */
package com.renvivel.sso.authentication.security;

import arrow.core.Either;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/** Encoded JSON Web Token. */
public class JSonWebToken {

  public final com.renvivel.common.jwt.JSonWebToken value;

  public JSonWebToken(String value) {
    this.value = new com.renvivel.common.jwt.JSonWebToken(value);
  }

  public static JSONObject getJsonObject(String value) throws JSONException {
    return new JSONObject(value);
  }

  /**
   * Hands the success value back unchanged, so fold returns it as is.
   */
  private enum IdentityFunction implements Function1<Object, Object> {
    INSTANCE;

    @Override
    public Object invoke(final Object o) {
      return o;
    }
  }

  /** Carries a checked {@link JSONException} out of the fold callback. */
  public class InternalError extends RuntimeException {
    public JSONException exception;

    public InternalError(JSONException exception) {
      this.exception = exception;
    }
  }

  /**
   * The error callback casts the Throwable to JSONException and carries it out in an unchecked
   * InternalError, which the catch unwraps and rethrows as checked; any other error type fails
   * that cast with a ClassCastException.
   */
  public final <A> A right(
      Either<Throwable, A> either)
      throws JSONException {
    try {
      return (A) either.fold(
          new Function1<Throwable, A>() {
            @Override
            public A invoke(Throwable t) {
              throw new InternalError(
                  (JSONException) t
              );
            }
          },
          IdentityFunction.INSTANCE
      );
    } catch (InternalError error) {
      throw error.exception;
    }
  }

  public String getAlgorithm() throws JSONException {
    return right(value.getAlgorithm());
  }

  public long getCreationDate() throws JSONException {
    return right(value.getCreationDate());
  }

  public long getExpirationDate() throws JSONException {
    return right(value.getExpirationDate());
  }

  public String getKid() throws JSONException {
    return right(value.getKid());
  }
}
