/*
 * Completion callback that ignores its Boolean and dismisses whatever status dialog the shared
 * reference holds; a null reference is skipped.
 */
package com.briviza.wayload.app.load.transportmean

import androidx.appcompat.app.AlertDialog

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class LoadTransportMeanActivityOnStart18(
    private val statusDialog: Ref.ObjectRef<AlertDialog?>
) : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(isCompleted: Boolean) {

        statusDialog.element?.dismiss()
    }
}
