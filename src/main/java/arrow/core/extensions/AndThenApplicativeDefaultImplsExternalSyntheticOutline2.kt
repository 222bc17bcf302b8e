/*
 * Checks two Kind values and then five Unit values for null, throwing at the first null one. It
 * returns without effect when all seven are present.
 */
package arrow.core.extensions

import arrow.Kind
import kotlin.jvm.internal.Intrinsics

object `AndThenApplicative$DefaultImpls$$ExternalSyntheticOutline2` {
    // Null-checks each argument, reporting the paired parameter name on failure.
    @JvmStatic
    fun m(
        kind0: Kind<*, *>?, kindName0: String,
        kind1: Kind<*, *>?, kindName1: String,
        unit0: Unit?, unitName0: String,
        unit1: Unit?, unitName1: String,
        unit2: Unit?, unitName2: String,
        unit3: Unit?, unitName3: String,
        unit4: Unit?, unitName4: String
    ) {
        // The name strings are never checked themselves. They only label the value in the
        // exception.
        Intrinsics.checkNotNullParameter(kind0, kindName0)
        Intrinsics.checkNotNullParameter(kind1, kindName1)
        // A Unit value can only be Unit or null, so these checks test presence alone. With unit2
        // and unit4 null, only unitName2 is reported.
        Intrinsics.checkNotNullParameter(unit0, unitName0)
        Intrinsics.checkNotNullParameter(unit1, unitName1)
        Intrinsics.checkNotNullParameter(unit2, unitName2)
        Intrinsics.checkNotNullParameter(unit3, unitName3)
        Intrinsics.checkNotNullParameter(unit4, unitName4)
    }
}
