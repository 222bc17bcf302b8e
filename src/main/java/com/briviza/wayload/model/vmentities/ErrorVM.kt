/*
 * Holds error dialog texts; only the cancel button text may be null.
 */
package com.briviza.wayload.model.vmentities

class ErrorVM {
    var title: String = ""
    var message: String = ""
    var okButtonText: String = ""
    var cancelButtonText: String? = null
}
