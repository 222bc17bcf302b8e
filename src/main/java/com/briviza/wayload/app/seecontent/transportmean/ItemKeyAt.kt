package com.briviza.wayload.app.seecontent.transportmean

import com.briviza.wayload.model.vmentities.TransportMeanItemVM

/**
 * Lambda qui obtient la clé de l'élément à une position donnée.
 *
 * Applique la fonction [key] à l'élément de [items] situé à cette position.
 */
class ItemKeyAt(
    private val key: (TransportMeanItemVM) -> Any,
    private val items: List<TransportMeanItemVM>,
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException for a position outside items; lazy list keys must stay
     * unique.
     */
    override fun invoke(p1: Int): Any = key(items[p1])
}
