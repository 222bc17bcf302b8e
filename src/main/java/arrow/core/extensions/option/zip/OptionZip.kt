package arrow.core.extensions.option.zip

import arrow.Kind
import arrow.core.ForOption
import arrow.core.Option
import arrow.core.Tuple2
import arrow.core.extensions.OptionZip

/**
 * PublishedApi lets the public inline functions in this file read this internal value, so one
 * shared instance serves every call.
 */
@PublishedApi
internal val zip_singleton: OptionZip = object : OptionZip {}

/**
 * Combines this option with [arg1] using [arg2], delegating to the [OptionZip] instance.
 */
@JvmName("zipWith")
@Suppress("UNCHECKED_CAST")
inline fun <A, B, C> Kind<ForOption, A>.zipWith(arg1: Kind<ForOption, B>, noinline arg2: (A, B) -> C): Option<C> =
  Option.zip().run { this@zipWith.zipWith(arg1, arg2) } as Option<C>

/**
 * Pairs the value of this option with the value of [arg1], delegating to the [OptionZip] instance.
 */
@JvmName("zip")
@Suppress("UNCHECKED_CAST")
inline fun <A, B> Kind<ForOption, A>.zip(arg1: Kind<ForOption, B>): Option<Tuple2<A, B>> =
  Option.zip().run { this@zip.zip(arg1) } as Option<Tuple2<A, B>>

/**
 * Returns that same instance each time, so calls allocate nothing new.
 */
inline fun Option.Companion.zip(): OptionZip = zip_singleton
