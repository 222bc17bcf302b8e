/*
 * Combines Booleans with logical AND, and empty() is true, so true.combine(x) returns x.
 */
package arrow.core.extensions

import arrow.typeclasses.Monoid

object AndMonoid : Monoid<Boolean> {
    override fun Boolean.combine(b: Boolean): Boolean = this.and(b)
    override fun empty(): Boolean = true
}
