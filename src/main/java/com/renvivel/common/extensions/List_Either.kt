/*
 * Turns a list of Either values into one Either holding the list, using Arrow's traverse.
 */
package com.renvivel.common.extensions

import arrow.core.Either
import arrow.core.extensions.either.applicative.applicative
import arrow.core.extensions.list.traverse.traverse
import arrow.core.fix

fun <L, R> List<Either<L, R>>.collectRight(): Either<L, List<R>> {
  return this.traverse(Either.applicative<L>()) { it }.fix().map { it.fix() }
}
