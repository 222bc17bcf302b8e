/*
 * Completion callback that ignores the Boolean and dismisses the validation dialog held in the
 * shared reference; if that reference is null, nothing happens.
 */
package com.briviza.wayload.app.load.transportmean

import androidx.appcompat.app.AlertDialog

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class LoadTransportMeanActivityOnStart11(private val validateDialog: Ref.ObjectRef<AlertDialog?>) : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(isCompleted: Boolean) {

        validateDialog.element?.dismiss()
    }
}
