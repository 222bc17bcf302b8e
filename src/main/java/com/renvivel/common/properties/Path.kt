/*
 * Builds slash-joined property paths as a chain of Step nodes ending in an Item. The companion's
 * div operators let strings and paths be joined with /.
 */
package com.renvivel.common.properties

sealed class Path {

    companion object {
        operator fun String.div(next: String): Path =
            Step(this, Item(next))

        operator fun String.div(next: Path): Path =
            Step(this, next)

        operator fun Path.div(next: Path): Path =
            this.append(next)

        operator fun Path.div(next: String): Path =
            this.append(Item(next))
    }

    data class Item(val value: String) : Path() {
        override fun append(path: Path): Step =
            Step(value, path)
    }

    data class Step(val value: String, val next: Path) : Path() {
        /**
         * Appending recurses down to the last node, so Step(a, Item(b)).append(Item(c)) gives
         * Step(a, Step(b, Item(c))).
         */
        override fun append(path: Path): Step =
            Step(value, next.append(path))
    }

    abstract fun append(path: Path): Path
}

/*
Example:
val path : Path = Item("ep1") / "ep2" / "ep3"
*/
