/*
 * Adds a line break after text unless counter is the list's last index.
 */
package com.briviza.wayload.utils

fun newLine(listSize: Int, text: String, counter: Int) =
        if (counter < listSize - 1) text + "\n" else text
