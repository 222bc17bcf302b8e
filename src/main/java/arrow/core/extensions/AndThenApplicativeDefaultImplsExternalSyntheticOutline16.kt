/*
 * Rejects null among six Kind values and one function, in argument order. It returns nothing and
 * has no effect when all seven are non-null.
 */
package arrow.core.extensions

import arrow.Kind
import kotlin.jvm.internal.Intrinsics

object `AndThenApplicative$DefaultImpls$$ExternalSyntheticOutline16` {
    // Null-checks each argument, reporting the paired parameter name on failure.
    @JvmStatic
    fun m(
        kind0: Kind<*, *>?, kindName0: String,
        kind1: Kind<*, *>?, kindName1: String,
        kind2: Kind<*, *>?, kindName2: String,
        kind3: Kind<*, *>?, kindName3: String,
        kind4: Kind<*, *>?, kindName4: String,
        kind5: Kind<*, *>?, kindName5: String,
        function: Function1<*, *>?, functionName: String
    ) {
        // Only one null is reported per call. If kind4 and the function are both null, the
        // exception names kindName4.
        Intrinsics.checkNotNullParameter(kind0, kindName0)
        Intrinsics.checkNotNullParameter(kind1, kindName1)
        Intrinsics.checkNotNullParameter(kind2, kindName2)
        Intrinsics.checkNotNullParameter(kind3, kindName3)
        Intrinsics.checkNotNullParameter(kind4, kindName4)
        Intrinsics.checkNotNullParameter(kind5, kindName5)
        // The function is tested only for null and is never invoked.
        Intrinsics.checkNotNullParameter(function, functionName)
    }
}
