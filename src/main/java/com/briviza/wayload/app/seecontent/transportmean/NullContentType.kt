package com.briviza.wayload.app.seecontent.transportmean

/**
 * Lambda qui retourne null comme `contentType` par défaut des éléments de la liste.
 */
object NullContentType : (Any) -> Any? {
    /**
     * The argument is ignored, so every item gets the same null content type.
     */
    override fun invoke(p1: Any): Any? = null
}
