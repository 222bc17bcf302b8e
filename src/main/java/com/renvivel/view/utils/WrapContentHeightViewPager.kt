/*
 * Sizes the pager's height to its first child. After the normal measure pass, that child is
 * measured again with the parent's specs, and its height is fitted to the height constraint.
 */
package com.renvivel.view.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.min

class WrapContentHeightViewPager : ViewPager {

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    fun measureHeight(measureSpec: Int, view: View?): Int {
        val mode = View.MeasureSpec.getMode(measureSpec)
        val size = View.MeasureSpec.getSize(measureSpec)
        return when (mode) {
            View.MeasureSpec.EXACTLY -> size
            // The child's height is capped at the spec limit. For example, a 300px child under
            // AT_MOST 200 gives 200.
            View.MeasureSpec.AT_MOST -> min(view?.measuredHeight ?: 0, size)
            else -> view?.measuredHeight ?: 0
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The super call sets measuredWidth, which is reused below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val testView = getChildAt(0)
        // This is null when there are no children, and the height then becomes 0 unless the mode
        // is EXACTLY.
        testView?.measure(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(measuredWidth, measureHeight(heightMeasureSpec, testView))

    }
}
