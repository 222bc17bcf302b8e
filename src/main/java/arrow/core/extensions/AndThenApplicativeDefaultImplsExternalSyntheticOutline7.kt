/*
 * Rejects null among four Kind values and one function, in argument order. It returns nothing when
 * all five are present.
 */
package arrow.core.extensions

import arrow.Kind
import kotlin.jvm.internal.Intrinsics

object `AndThenApplicative$DefaultImpls$$ExternalSyntheticOutline7` {
    // Null-checks each argument, reporting the paired parameter name on failure.
    @JvmStatic
    fun m(
        kind0: Kind<*, *>?, kindName0: String,
        kind1: Kind<*, *>?, kindName1: String,
        kind2: Kind<*, *>?, kindName2: String,
        kind3: Kind<*, *>?, kindName3: String,
        function: Function1<*, *>?, functionName: String
    ) {
        // The first null stops checking. For kind1 null, kind2, kind3 and the function are never
        // examined.
        Intrinsics.checkNotNullParameter(kind0, kindName0)
        Intrinsics.checkNotNullParameter(kind1, kindName1)
        Intrinsics.checkNotNullParameter(kind2, kindName2)
        Intrinsics.checkNotNullParameter(kind3, kindName3)
        // The function is only tested for null and is never called.
        Intrinsics.checkNotNullParameter(function, functionName)
    }
}
