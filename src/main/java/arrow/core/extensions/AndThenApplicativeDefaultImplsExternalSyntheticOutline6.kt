/*
 * Checks two Kind values and then three Unit values for null, throwing at the first null one. It
 * returns nothing when all five are present.
 */
package arrow.core.extensions

import arrow.Kind
import kotlin.jvm.internal.Intrinsics

object `AndThenApplicative$DefaultImpls$$ExternalSyntheticOutline6` {
    // Null-checks each argument, reporting the paired parameter name on failure.
    @JvmStatic
    fun m(
        kind0: Kind<*, *>?, kindName0: String,
        kind1: Kind<*, *>?, kindName1: String,
        unit0: Unit?, unitName0: String,
        unit1: Unit?, unitName1: String,
        unit2: Unit?, unitName2: String
    ) {
        // The Kind values are tested before the Unit values, so with kind0 and unit1 both null,
        // the exception names kindName0.
        Intrinsics.checkNotNullParameter(kind0, kindName0)
        Intrinsics.checkNotNullParameter(kind1, kindName1)
        Intrinsics.checkNotNullParameter(unit0, unitName0)
        Intrinsics.checkNotNullParameter(unit1, unitName1)
        Intrinsics.checkNotNullParameter(unit2, unitName2)
    }
}
