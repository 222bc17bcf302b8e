/*
 * Material shape set for the theme, giving small, medium and large components the same 8 dp
 * rounded corners.
 */
package com.briviza.wayload.utils.composetheme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
        small = RoundedCornerShape(8.dp),
        medium = RoundedCornerShape(8.dp),
        large = RoundedCornerShape(8.dp)
)
