/*
 * Wraps Compose content in a MaterialTheme whose color palette follows dark or light mode and uses
 * this package's Typography and Shapes.
 */
package com.briviza.wayload.utils.composetheme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * The two palettes share primaryVariant and secondary, so only primary changes when the mode
 * switches.
 */
private val DarkColorPalette = darkColors(
        primary = Purple200,
        primaryVariant = Purple700,
        secondary = Teal200
)

private val LightColorPalette = lightColors(
        primary = Purple500,
        primaryVariant = Purple700,
        secondary = Teal200
)

@Composable
fun WayOverSizeTheme(darkTheme: Boolean = isSystemInDarkTheme(),
                     content: @Composable() () -> Unit) {
    // darkTheme defaults to the system setting, so callers pass it explicitly only to force one
    // palette.
    val colors = if (darkTheme) {
        DarkColorPalette
    } else {
        LightColorPalette
    }

    MaterialTheme(
            colors = colors,
            typography = Typography,
            shapes = Shapes,
            content = content
    )
}
