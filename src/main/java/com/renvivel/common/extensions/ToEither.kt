package com.renvivel.common.extensions

import arrow.core.Either
import arrow.core.Either.Left
import arrow.core.Either.Right

/**
 * Transforms an exception capable action in a Either which is right of the
 * given type (if any) and left with a Throwable
 */
object ToEither {

    /**
     * Transforms an exception capable action in a Either which is right of the
     * given type (if any) and left with a Throwable
     */
    operator fun <A> invoke(block: () -> A): Either<Throwable, A> =
        try {
            Right(block())
        } catch (t: Throwable) {
            Left(t)
        }
}
