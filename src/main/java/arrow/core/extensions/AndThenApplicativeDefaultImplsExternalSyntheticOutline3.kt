/*
 * Rejects null among two Kind values and six Unit values, checking them left to right. It returns
 * nothing and changes no state when all eight are present.
 */
package arrow.core.extensions

import arrow.Kind
import kotlin.jvm.internal.Intrinsics

object `AndThenApplicative$DefaultImpls$$ExternalSyntheticOutline3` {
    // Null-checks each argument, reporting the paired parameter name on failure.
    @JvmStatic
    fun m(
        kind0: Kind<*, *>?, kindName0: String,
        kind1: Kind<*, *>?, kindName1: String,
        unit0: Unit?, unitName0: String,
        unit1: Unit?, unitName1: String,
        unit2: Unit?, unitName2: String,
        unit3: Unit?, unitName3: String,
        unit4: Unit?, unitName4: String,
        unit5: Unit?, unitName5: String
    ) {
        // The first null decides the outcome. If kind0 is null, none of the six Unit values is
        // examined.
        Intrinsics.checkNotNullParameter(kind0, kindName0)
        Intrinsics.checkNotNullParameter(kind1, kindName1)
        // Unit has only one non-null value, so each of these checks fails only on null. For unit5
        // alone null, the exception names unitName5.
        Intrinsics.checkNotNullParameter(unit0, unitName0)
        Intrinsics.checkNotNullParameter(unit1, unitName1)
        Intrinsics.checkNotNullParameter(unit2, unitName2)
        Intrinsics.checkNotNullParameter(unit3, unitName3)
        Intrinsics.checkNotNullParameter(unit4, unitName4)
        Intrinsics.checkNotNullParameter(unit5, unitName5)
    }
}
