/*
 * Runs an Either-returning step only on non-null values, and passes null through as Right(null).
 */
package com.renvivel.common.extensions

import arrow.core.Either

fun <A, B> A?.toEither(f: (A) -> Either<Throwable, B>): Either<Throwable, B?> {
  return if (this != null) {
    f(this)
  } else {
    Either.Right<B?>(null)
  }
}
