/*
 * Checks five Kind values for null in argument order and throws at the first null one. With all
 * five present it returns without effect.
 */
package arrow.core.extensions

import arrow.Kind
import kotlin.jvm.internal.Intrinsics

object `AndThenApplicative$DefaultImpls$$ExternalSyntheticOutline4` {
    // Null-checks each argument, reporting the paired parameter name on failure.
    @JvmStatic
    fun m(
        kind0: Kind<*, *>?, kindName0: String,
        kind1: Kind<*, *>?, kindName1: String,
        kind2: Kind<*, *>?, kindName2: String,
        kind3: Kind<*, *>?, kindName3: String,
        kind4: Kind<*, *>?, kindName4: String
    ) {
        // Only one null is reported per call. If kind1 and kind3 are both null, the exception
        // names kindName1.
        Intrinsics.checkNotNullParameter(kind0, kindName0)
        Intrinsics.checkNotNullParameter(kind1, kindName1)
        Intrinsics.checkNotNullParameter(kind2, kindName2)
        Intrinsics.checkNotNullParameter(kind3, kindName3)
        Intrinsics.checkNotNullParameter(kind4, kindName4)
    }
}
