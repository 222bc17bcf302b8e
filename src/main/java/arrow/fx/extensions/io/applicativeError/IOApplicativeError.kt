/*
 * Exposes IO's error-handling operations as top-level functions and extensions, each forwarding to
 * one shared IOApplicativeError instance inside run and casting the Kind result back to IO where
 * the signature needs it. The instance body is empty, so all behavior comes from the interface's
 * default methods.
 */
package arrow.fx.extensions.io.applicativeError

import arrow.Kind
import arrow.core.Either
import arrow.core.ForOption
import arrow.fx.ForIO
import arrow.fx.IO
import arrow.fx.extensions.IOApplicativeError
import arrow.typeclasses.ApplicativeError

import kotlin.jvm.JvmName

/**
 * Created once and shared by every caller; PublishedApi lets public inline code reach this
 * internal value.
 */
@PublishedApi
internal val applicativeError_singleton: IOApplicativeError = object :
  IOApplicativeError {}

/**
 * Returns the same instance on each call rather than building a new one.
 */
public fun IO.Companion.applicativeError(): IOApplicativeError = applicativeError_singleton

@JvmName("attempt")
public fun <A> Kind<ForIO, A>.attempt(): IO<Either<Throwable, A>> =
  applicativeError_singleton.run { this@attempt.attempt() }

/**
 * arg1 is the computation that may throw; arg0 turns the caught exception into the raised error.
 */
@JvmName("catch")
public fun <A> catch(arg0: (Throwable) -> Throwable, arg1: () -> A): IO<A> =
  applicativeError_singleton.catch(arg0, arg1) as IO<A>

@JvmName("effectCatch")
public suspend fun <F, A> ApplicativeError<F, Throwable>.effectCatch(arg1: suspend () -> A): Kind<F, A> =
  applicativeError_singleton.run { this@effectCatch.effectCatch(arg1) as Kind<F, A> }

/**
 * A Left goes through arg1 and becomes a raised error, while a Right becomes a successful IO.
 */
@JvmName("fromEither")
public fun <A, EE> Either<EE, A>.fromEither(arg1: (EE) -> Throwable): IO<A> =
  applicativeError_singleton.run { this@fromEither.fromEither(arg1) as IO<A> }

/**
 * An empty Option raises the Throwable built by arg1.
 */
@JvmName("fromOption")
public fun <A> Kind<ForOption, A>.fromOption(arg1: () -> Throwable): IO<A> =
  applicativeError_singleton.run { this@fromOption.fromOption(arg1) as IO<A> }

@JvmName("handleError")
public fun <A> Kind<ForIO, A>.handleError(arg1: (Throwable) -> A): IO<A> =
  applicativeError_singleton.run { this@handleError.handleError(arg1) }

@JvmName("handleErrorWith")
public fun <A> Kind<ForIO, A>.handleErrorWith(arg1: (Throwable) -> Kind<ForIO, A>): IO<A> =
  applicativeError_singleton.run { this@handleErrorWith.handleErrorWith(arg1) }

// Uses the receiver form of raiseError with its default dummy argument.
@JvmName("raiseError1")
public fun <A> Throwable.raiseError(): IO<A> =
  applicativeError_singleton.run { this@raiseError.raiseError<A>() as IO<A> }

/**
 * Both the error and the success path map to B, so the returned IO holds no error from the
 * original.
 */
@JvmName("redeem")
public fun <A, B> Kind<ForIO, A>.redeem(arg1: (Throwable) -> B, arg2: (A) -> B): IO<B> =
  applicativeError_singleton.run { this@redeem.redeem(arg1, arg2) }

@JvmName("catch")
public fun <A> ApplicativeError<ForIO, Throwable>.catch(arg1: () -> A): IO<A> =
  applicativeError_singleton.run { this@catch.catch(arg1) as IO<A> }

/**
 * Same shape as the non-extension catch, but arg1 may suspend.
 */
@JvmName("effectCatch")
public suspend fun <A> effectCatch(arg0: (Throwable) -> Throwable, arg1: suspend () -> A): IO<A> =
  applicativeError_singleton.effectCatch(arg0, arg1) as IO<A>
