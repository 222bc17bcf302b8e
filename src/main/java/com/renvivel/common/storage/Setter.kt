/*
 * Wraps a deferred nullable write as IO; contraMap and contraMapIO convert each incoming value,
 * null included, then pass the result to the wrapped setter.
 */
package com.renvivel.common.storage

import arrow.fx.IO

interface Setter<in A> {
    fun <E> contraMap(f: (E?) -> A): Setter<E> = contraMapIO { o -> IO { f(o) } }
    fun <E> contraMapIO(f: (E?) -> IO<A?>): Setter<E> = ContraMapSetter(f, this)

    fun set(a: A?): IO<Unit>

    private class ContraMapSetter<in A, E>(private val f: (E?) -> IO<A?>, val setter: Setter<A>) : Setter<E> {
        override fun set(o: E?): IO<Unit> = f(o).flatMap { m -> setter.set(m) }
    }
}
