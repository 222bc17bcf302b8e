/*
 * Gives a button pressed-state feedback by switching its background while it is being touched.
 */
package com.renvivel.view.fragments.extensions

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import com.renvivel.passport.application.activities.R

fun Button.setBackGroundOnClick() {
    setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Gray is shown only while the finger is down.
                    v?.setBackgroundColor(Color.GRAY)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Cancel is handled as well, so a drag off the button restores the bordered
                    // drawable.
                    v?.setBackgroundResource(R.drawable.btn_border_transparent)
                }
            }

            // Passing the event on to the view's own handler keeps normal click handling working.
            // A null view returns true.
            return v?.onTouchEvent(event) ?: true
        }
    })
}
