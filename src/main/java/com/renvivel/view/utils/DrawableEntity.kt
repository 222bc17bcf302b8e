/*
 * Drawable base that holds the given PointF itself as its centre.
 */
package com.renvivel.view.utils

import android.graphics.PointF
import android.graphics.drawable.Drawable

abstract class DrawableEntity(position: PointF) : Drawable() {
    var centerPosition: PointF = position
}
