/*
 * Turns a per-item key function into one that takes a list index; an index outside items throws.
 */
package com.briviza.wayload.app.seecontent.jig

import com.briviza.wayload.model.vmentities.JigItemVM

class JigListKeyAt(
        private val key : (JigItemVM) -> Any,
        private val items : List<JigItemVM>
) : (Int) -> Any {
    override fun invoke(parameter: Int) : Any {
        return key(items[parameter])
    }
}
