/*
 * Turns a per-item content-type function into one that takes a list index.
 */
package com.briviza.wayload.app.seecontent.jig

import com.briviza.wayload.model.vmentities.JigItemVM

class JigListContentTypeAt(
        private val contentType : (JigItemVM) -> Any?,
        private val items : List<JigItemVM>
) : (Int) -> Any? {
    override fun invoke(parameter: Int) : Any? {
        // An index outside items throws IndexOutOfBoundsException.
        return contentType(items[parameter])
    }
}
