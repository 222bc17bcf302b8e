package com.renvivel.view.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.SweepGradient

/**
 * A Drawable which provides a [SweepGradient] based circle segment.
 *
 * @property position the initial center coordinate of this drawable
 * @property radiusPx the radius of the circular segment in pixel
 * @property margin the inset from the radius to the drawn arc, in pixel
 * @property gradientArray the individual colors of the gradient [SweepGradient]
 * @property startAngle the angle left free on each side of the bottom of the circle, in degree
 * @property trackWidthPx the track width in px
 * @property gradientPositionsArray the relative position of each color in the gradientArray, if set to null it will be calculated automatically
 */
class TrackDrawable(position: PointF,
                    val radiusPx: Float,
                    val margin: Float,
                    val gradientArray: IntArray,
                    val startAngle: Float,
                    val trackWidthPx: Float,
                    gradientPositionsArray: FloatArray? = null) : DrawableEntity(position) {

    val progressPaint: Paint
    val gradientPositionsArray: FloatArray
    init {
        // When no positions are given, the colors are spaced evenly from 0, so the last one never
        // reaches 1. For example, 4 colors give 0, 0.25, 0.5 and 0.75.
        this.gradientPositionsArray = gradientPositionsArray ?:
                FloatArray(gradientArray.size) { it.toFloat() / (this@TrackDrawable.gradientArray.size) }
        if (this.gradientArray.size != this.gradientPositionsArray.size) {
            throw IllegalStateException("gradientArray and gradientPositionsArray sizes must be equal.")
        }
        progressPaint = Paint().apply {
            strokeWidth = this@TrackDrawable.trackWidthPx
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            // A single color is drawn as a plain paint color instead of a gradient. An empty
            // gradientArray fails at the index below.
            if (this@TrackDrawable.gradientArray.size > 1) {
                // The shader is built once, around centerPosition as it is at construction.
                shader = createSweepGradient()
            }
            else {
                color = this@TrackDrawable.gradientArray[0]
            }
        }
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}

    /**
     * Calculates a sweep gradient, centered at [centerPosition]
     *
     * @return a [SweepGradient]
     */
    fun createSweepGradient(): SweepGradient {
        val sweepGradient = SweepGradient(centerPosition.x,
                                          centerPosition.y,
                                         gradientArray,
                                          gradientPositions)

        val matrix = Matrix().apply {
            // SweepGradient starts at 3 o'clock and runs clockwise. This turns that start to 90 +
            // startAngle - 5 degrees.
            preRotate(90f +  startAngle - 5, centerPosition.x, centerPosition.y)
        }

        sweepGradient.setLocalMatrix(matrix)
        return sweepGradient
    }

    override fun draw(canvas: Canvas) {
        // The gap of 2 * startAngle is centered on the bottom, since 90 degrees points down. For
        // example, startAngle 30 sweeps 300 degrees, starting at 120.
        val sweep = 360 - startAngle * 2
        // The stroke is centered on this inset oval, so half of trackWidthPx lies on each side of
        // it.
        val rect = RectF(centerPosition.x - radiusPx + margin,
                          centerPosition.y - radiusPx + margin,
                          centerPosition.x + radiusPx - margin,
                          centerPosition.y + radiusPx -margin)
        canvas.drawArc(rect, + startAngle +90f , sweep,  false, progressPaint)
    }

    val gradientPositions: FloatArray
        get() {
            // This squeezes the 0..1 positions into the arc's share of the circle. For example,
            // startAngle 30 gives offset 0.083 and multiplier 0.833, so 0.5 stays 0.5.
            val multiplier = (1f - (2 * (startAngle / 360f)))
            val offset = startAngle / 360f
            return FloatArray (gradientArray.size) {
                offset + gradientPositionsArray[it] * multiplier
            }
        }
}
