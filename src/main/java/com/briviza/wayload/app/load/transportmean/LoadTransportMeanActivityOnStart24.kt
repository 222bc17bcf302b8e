/*
 * Completion callback that dismisses the delete dialog stored in the shared reference, whatever
 * the Boolean is; nothing happens when none is stored.
 */
package com.briviza.wayload.app.load.transportmean

import androidx.appcompat.app.AlertDialog

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class LoadTransportMeanActivityOnStart24(private val deleteDialog: Ref.ObjectRef<AlertDialog?>) : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(isCompleted: Boolean) {

        deleteDialog.element?.dismiss()
    }
}
