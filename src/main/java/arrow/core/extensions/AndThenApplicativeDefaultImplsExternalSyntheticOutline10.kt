/*
 * Checks six Kind values for null in order and throws at the first null one. With all six present
 * it returns without any effect.
 */
package arrow.core.extensions

import arrow.Kind
import kotlin.jvm.internal.Intrinsics

object `AndThenApplicative$DefaultImpls$$ExternalSyntheticOutline10` {
    // Null-checks each argument, reporting the paired parameter name on failure.
    @JvmStatic
    fun m(
        kind0: Kind<*, *>?, kindName0: String,
        kind1: Kind<*, *>?, kindName1: String,
        kind2: Kind<*, *>?, kindName2: String,
        kind3: Kind<*, *>?, kindName3: String,
        kind4: Kind<*, *>?, kindName4: String,
        kind5: Kind<*, *>?, kindName5: String
    ) {
        // Each name only labels its value in the failure message. Swapping two names would
        // mislabel the exception but would not change which value fails.
        Intrinsics.checkNotNullParameter(kind0, kindName0)
        Intrinsics.checkNotNullParameter(kind1, kindName1)
        Intrinsics.checkNotNullParameter(kind2, kindName2)
        Intrinsics.checkNotNullParameter(kind3, kindName3)
        Intrinsics.checkNotNullParameter(kind4, kindName4)
        Intrinsics.checkNotNullParameter(kind5, kindName5)
    }
}
