/*
 * Exposes the Foldable operations of SequenceKFoldable directly on plain Kotlin Sequence values,
 * so callers need not wrap anything themselves. Each extension wraps its receiver in a new
 * SequenceK, enters foldable_singleton with run so the type-class members are in scope, and
 * forwards its arguments unchanged to the operation of the same name. The only state involved is
 * that one shared instance, and calls may happen in any order. orEmpty is the exception: it has no
 * receiver, passes its Applicative<ForSequenceK> and Monoid straight to the singleton, and casts
 * the returned value to Sequence<A>. The two firstOption declarations share one JvmName, as do the
 * two firstOrNone declarations, but the JVM can still tell each pair apart because the overloads
 * take different parameter lists.
 */
package arrow.core.extensions.sequence.foldable

import arrow.Kind
import arrow.core.Eval
import arrow.core.ForSequenceK
import arrow.core.Option
import arrow.core.SequenceK
import arrow.core.extensions.SequenceKFoldable
import arrow.typeclasses.Applicative
import arrow.typeclasses.Monad
import arrow.typeclasses.Monoid

/**
 * The object body is empty, so this instance declares no fields of its own and gets every
 * operation from SequenceKFoldable as that interface defines it. That is why one instance can
 * serve every call in this file, and no per-call setup is needed. It is internal, so code outside
 * the module cannot name it. PublishedApi still lets public inline functions in this module
 * reference it from their inlined bodies. Any operation added to this file should route through
 * this same instance, keeping one implementation behind every extension.
 */
@PublishedApi
internal val foldable_singleton = object : SequenceKFoldable {}

// cached extension
@JvmName("all")
fun <A> kotlin.sequences.Sequence<A>.all(arg1: (A) -> Boolean): Boolean =
    foldable_singleton.run { SequenceK(this@all).all(arg1) }

// cached extension
@JvmName("combineAll")
fun <A> kotlin.sequences.Sequence<A>.combineAll(arg1: Monoid<A>): A =
    foldable_singleton.run { SequenceK(this@combineAll).combineAll(arg1) }

// cached extension
@JvmName("exists")
fun <A> kotlin.sequences.Sequence<A>.exists(arg1: (A) -> Boolean): Boolean =
    foldable_singleton.run { SequenceK(this@exists).exists(arg1) }

// cached extension
@JvmName("find")
fun <A> kotlin.sequences.Sequence<A>.find(arg1: (A) -> Boolean): Option<A> =
    foldable_singleton.run { SequenceK(this@find).find(arg1) }

// cached extension
@JvmName("firstOption")
fun <A> kotlin.sequences.Sequence<A>.firstOption(): Option<A> =
    foldable_singleton.run { SequenceK(this@firstOption).firstOption() }

// cached extension
@JvmName("firstOrNone")
fun <A> kotlin.sequences.Sequence<A>.firstOrNone(): Option<A> =
    foldable_singleton.run { SequenceK(this@firstOrNone).firstOrNone() }

// cached extension
@JvmName("fold")
fun <A> kotlin.sequences.Sequence<A>.fold(arg1: Monoid<A>): A =
    foldable_singleton.run { SequenceK(this@fold).fold(arg1) }

// cached extension
@JvmName("foldLeft")
fun <A, B> kotlin.sequences.Sequence<A>.foldLeft(arg1: B, arg2: (B, A) -> B): B =
    foldable_singleton.run { SequenceK(this@foldLeft).foldLeft(arg1, arg2) }

// cached extension
@JvmName("foldM")
fun <G, A, B> kotlin.sequences.Sequence<A>.foldM(arg1: Monad<G>, arg2: B, arg3: (B, A) -> Kind<G, B>): Kind<G, B> =
    foldable_singleton.run { SequenceK(this@foldM).foldM(arg1, arg2, arg3) }

// cached extension
@JvmName("foldMap")
fun <A, B> kotlin.sequences.Sequence<A>.foldMap(arg1: Monoid<B>, arg2: (A) -> B): B =
    foldable_singleton.run { SequenceK(this@foldMap).foldMap(arg1, arg2) }

// cached extension
@JvmName("foldMapM")
fun <G, A, B, MA : Monad<G>, MO : Monoid<B>> kotlin.sequences.Sequence<A>.foldMapM(arg1: MA, arg2: MO, arg3: (A) -> Kind<G, B>): Kind<G, B> =
    foldable_singleton.run { SequenceK(this@foldMapM).foldMapM(arg1, arg2, arg3) }

// cached extension
@JvmName("foldRight")
fun <A, B> kotlin.sequences.Sequence<A>.foldRight(arg1: Eval<B>, arg2: (A, Eval<B>) -> Eval<B>): Eval<B> =
    foldable_singleton.run { SequenceK(this@foldRight).foldRight(arg1, arg2) }

// cached extension
@JvmName("forAll")
fun <A> kotlin.sequences.Sequence<A>.forAll(arg1: (A) -> Boolean): Boolean =
    foldable_singleton.run { SequenceK(this@forAll).forAll(arg1) }

// cached extension
@JvmName("get")
fun <A> kotlin.sequences.Sequence<A>.get(arg1: Long): Option<A> =
    foldable_singleton.run { SequenceK(this@get).get(arg1) }

// cached extension
@JvmName("isEmpty")
fun <A> kotlin.sequences.Sequence<A>.isEmpty(): Boolean =
    foldable_singleton.run { SequenceK(this@isEmpty).isEmpty() }

// cached extension
@JvmName("isNotEmpty")
fun <A> kotlin.sequences.Sequence<A>.isNotEmpty(): Boolean =
    foldable_singleton.run { SequenceK(this@isNotEmpty).isNotEmpty() }

// cached extension
@JvmName("nonEmpty")
fun <A> kotlin.sequences.Sequence<A>.nonEmpty(): Boolean =
    foldable_singleton.run { SequenceK(this@nonEmpty).nonEmpty() }

// cached extension
@JvmName("orEmpty")
fun <A> orEmpty(arg0: Applicative<ForSequenceK>, arg1: Monoid<A>): kotlin.sequences.Sequence<A> =
    foldable_singleton.orEmpty(arg0, arg1) as kotlin.sequences.Sequence<A>

// cached extension
@JvmName("reduceLeftOption")
fun <A> kotlin.sequences.Sequence<A>.reduceLeftOption(arg1: (A, A) -> A): Option<A> =
    foldable_singleton.run { SequenceK(this@reduceLeftOption).reduceLeftOption(arg1) }

// cached extension
@JvmName("reduceLeftToOption")
fun <A, B> kotlin.sequences.Sequence<A>.reduceLeftToOption(arg1: (A) -> B, arg2: (B, A) -> B): Option<B> =
    foldable_singleton.run { SequenceK(this@reduceLeftToOption).reduceLeftToOption(arg1, arg2) }

// cached extension
@JvmName("reduceRightOption")
fun <A> kotlin.sequences.Sequence<A>.reduceRightOption(arg1: (A, Eval<A>) -> Eval<A>): Eval<Option<A>> =
    foldable_singleton.run { SequenceK(this@reduceRightOption).reduceRightOption(arg1) }

// cached extension
@JvmName("reduceRightToOption")
fun <A, B> kotlin.sequences.Sequence<A>.reduceRightToOption(arg1: (A) -> B, arg2: (A, Eval<B>) -> Eval<B>): Eval<Option<B>> =
    foldable_singleton.run { SequenceK(this@reduceRightToOption).reduceRightToOption(arg1, arg2) }

// cached extension
@JvmName("sequence_")
fun <G, A> kotlin.sequences.Sequence<Kind<G, A>>.sequence_(arg1: Applicative<G>): Kind<G, Unit> =
    foldable_singleton.run { SequenceK(this@sequence_).sequence_(arg1) }

// cached extension
@JvmName("size")
fun <A> kotlin.sequences.Sequence<A>.size(arg1: Monoid<Long>): Long =
    foldable_singleton.run { SequenceK(this@size).size(arg1) }

// cached extension
@JvmName("toList")
fun <A> kotlin.sequences.Sequence<A>.toList(): List<A> =
    foldable_singleton.run { SequenceK(this@toList).toList() }

// cached extension
@JvmName("traverse_")
fun <G, A, B> kotlin.sequences.Sequence<A>.traverse_(arg1: Applicative<G>, arg2: (A) -> Kind<G, B>): Kind<G, Unit> =
    foldable_singleton.run { SequenceK(this@traverse_).traverse_(arg1, arg2) }

// cached extension
@JvmName("firstOption")
fun <A> kotlin.sequences.Sequence<A>.firstOption(arg1: (A) -> Boolean): Option<A> =
    foldable_singleton.run { SequenceK(this@firstOption).firstOption(arg1) }

// cached extension
@JvmName("firstOrNone")
fun <A> kotlin.sequences.Sequence<A>.firstOrNone(arg1: (A) -> Boolean): Option<A> =
    foldable_singleton.run { SequenceK(this@firstOrNone).firstOrNone(arg1) }
