package com.renvivel.common.extensions

import arrow.core.Either

/*
 * Returns the right value, or throws the left error.
 */
fun <A> Either<Throwable, A>.unsafeRight(): A {
  // The left Throwable is thrown as it is, without wrapping.
  return when (this) {
    is Either.Right<A> -> b
    is Either.Left<Throwable> -> throw a
  }
}
