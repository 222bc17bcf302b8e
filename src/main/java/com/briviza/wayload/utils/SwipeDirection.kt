/*
 * Three swipe states, each tied to an integer raw code from 0 to 2.
 */
package com.briviza.wayload.utils

enum class SwipeDirection(val raw: Int) {
    Left(0), Initial(1), Right(2)
}
