/*
 * Checks seven Kind values for null in argument order and throws at the first null one. It returns
 * nothing when all seven are present.
 */
package arrow.core.extensions

import arrow.Kind
import kotlin.jvm.internal.Intrinsics

object `AndThenApplicative$DefaultImpls$$ExternalSyntheticOutline13` {
    // Null-checks each argument, reporting the paired parameter name on failure.
    @JvmStatic
    fun m(
        kind0: Kind<*, *>?, kindName0: String,
        kind1: Kind<*, *>?, kindName1: String,
        kind2: Kind<*, *>?, kindName2: String,
        kind3: Kind<*, *>?, kindName3: String,
        kind4: Kind<*, *>?, kindName4: String,
        kind5: Kind<*, *>?, kindName5: String,
        kind6: Kind<*, *>?, kindName6: String
    ) {
        // If kind1 and kind5 are both null, the exception names kindName1. Checking stops before
        // kind5, so only one null is ever reported per call.
        Intrinsics.checkNotNullParameter(kind0, kindName0)
        Intrinsics.checkNotNullParameter(kind1, kindName1)
        Intrinsics.checkNotNullParameter(kind2, kindName2)
        Intrinsics.checkNotNullParameter(kind3, kindName3)
        Intrinsics.checkNotNullParameter(kind4, kindName4)
        Intrinsics.checkNotNullParameter(kind5, kindName5)
        Intrinsics.checkNotNullParameter(kind6, kindName6)
    }
}
