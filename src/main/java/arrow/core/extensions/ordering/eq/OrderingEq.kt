package arrow.core.extensions.ordering.eq

import arrow.core.Ordering
import arrow.core.extensions.OrderingEq

/**
 * PublishedApi lets the public inline eq() return this internal shared instance.
 */
@PublishedApi
internal val eq_singleton: OrderingEq = object : OrderingEq {}

/**
 * Checks inequality of two [Ordering] values using the [OrderingEq] instance.
 */
@JvmName("neqv")
infix fun Ordering.neqv(arg1: Ordering): Boolean =
  Ordering.eq().run { this@neqv.neqv(arg1) }

inline fun Ordering.Companion.eq(): OrderingEq = eq_singleton
