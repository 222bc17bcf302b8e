/*
 * Wraps a deferred read as IO; map and mapIO return a MapGetter that runs the wrapped read, then
 * the transformation.
 */
package com.renvivel.common.storage

import arrow.fx.IO

interface Getter<out A> {
    fun get(): IO<A>

    fun <E> map(f: (A) -> E): Getter<E> = mapIO { o -> IO { f(o) } }
    fun <E> mapIO(f: (A) -> IO<E>): Getter<E> = MapGetter(f, this)


    private class MapGetter<out A, E>(private val f: (E) -> IO<A>, val getter: Getter<E>) : Getter<A> {
        override fun get(): IO<A> = getter.get().flatMap{ e -> f(e) }
    }
}
