/*
 * Rejects null among nine Kind values and one function, in argument order. It returns nothing and
 * keeps no state, so a call with all ten non-null leaves everything unchanged.
 */
package arrow.core.extensions

import arrow.Kind
import kotlin.jvm.internal.Intrinsics

object `AndThenApplicative$DefaultImpls$$ExternalSyntheticOutline5` {
    // Null-checks each argument, reporting the paired parameter name on failure.
    @JvmStatic
    fun m(
        kind0: Kind<*, *>?, kindName0: String,
        kind1: Kind<*, *>?, kindName1: String,
        kind2: Kind<*, *>?, kindName2: String,
        kind3: Kind<*, *>?, kindName3: String,
        kind4: Kind<*, *>?, kindName4: String,
        kind5: Kind<*, *>?, kindName5: String,
        kind6: Kind<*, *>?, kindName6: String,
        kind7: Kind<*, *>?, kindName7: String,
        kind8: Kind<*, *>?, kindName8: String,
        function: Function1<*, *>?, functionName: String
    ) {
        // Each value is checked against the name that follows it. With kind6 the first null, the
        // exception names kindName6 and kind7, kind8 and the function are skipped.
        Intrinsics.checkNotNullParameter(kind0, kindName0)
        Intrinsics.checkNotNullParameter(kind1, kindName1)
        Intrinsics.checkNotNullParameter(kind2, kindName2)
        Intrinsics.checkNotNullParameter(kind3, kindName3)
        Intrinsics.checkNotNullParameter(kind4, kindName4)
        Intrinsics.checkNotNullParameter(kind5, kindName5)
        Intrinsics.checkNotNullParameter(kind6, kindName6)
        Intrinsics.checkNotNullParameter(kind7, kindName7)
        Intrinsics.checkNotNullParameter(kind8, kindName8)
        // The function is examined last and only for null. It is never invoked here.
        Intrinsics.checkNotNullParameter(function, functionName)
    }
}
