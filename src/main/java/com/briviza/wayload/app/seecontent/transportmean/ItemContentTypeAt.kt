package com.briviza.wayload.app.seecontent.transportmean

import com.briviza.wayload.model.vmentities.TransportMeanItemVM

/**
 * Lambda qui obtient le type de contenu de l'élément à une position donnée.
 *
 * Applique la fonction [contentType] à l'élément de [items] situé à cette position.
 */
class ItemContentTypeAt(
    private val contentType: (TransportMeanItemVM) -> Any?,
    private val items: List<TransportMeanItemVM>,
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException rather than returning a null content
     * type.
     */
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
