/*
 * A key function that ignores its argument and always returns null.
 */
package com.briviza.wayload.app.seecontent.jig

object JigListDefaultKey : (Any?) -> Any? {
    override fun invoke(parameter: Any?) : Any? {
        return null
    }
}
