/*
 * Turns a failed network call, wrapped in HttpError, into feedback for the user: either a message
 * written into an ErrorVM and shown in a blocking dialog, or a Toast. For an HttpException other
 * than 500, both paths read the response error body as JSON into BasicResponseApiEntity, then
 * parse its messageEntity field again into MessageEntity to get the text.
 * manageAndDisplayHttpErrorWithPopup builds its dialog through startErrorDialog, which only
 * creates the dialog and wires its buttons; the caller shows it. displayDialog is a separate
 * dialog for plain information text that the user cannot cancel.
 */
package com.briviza.wayload.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.briviza.wayload.R
import com.briviza.wayload.databinding.CustomDialogBinding
import com.briviza.wayload.databinding.DialogErrorBinding
import com.briviza.wayload.model.remote.BasicResponseApiEntity
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.MessageEntity
import com.briviza.wayload.model.vmentities.ErrorVM
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import java.net.SocketTimeoutException
import java.util.concurrent.Executor
import retrofit2.HttpException
import timber.log.Timber

/**
 * customAction runs before the message is worked out. errorVM.message keeps its earlier value for
 * any other error type, and also when the HTTP error body is missing.
 */
fun manageAndDisplayHttpErrorWithPopup(
    status: HttpError,
    errorVM: ErrorVM,
    context: Context,
    layoutInflater: LayoutInflater,
    callbackConfirm: () -> Unit,
    customAction: (() -> Unit)? = null,
    callbackCancel: (() -> Unit)? = null,
) {
    Timber.e(status.error)
    customAction?.invoke()
    when (status.error) {
        is HttpException -> {
            if (status.error.code() == 500) {
                errorVM.message = context.getString(R.string.unexpected_server_error_occurred)
            } else {
                try {
                    // Two-stage parse: the outer JSON carries messageEntity, which goes through
                    // Gson a second time. Malformed JSON lands in the JsonSyntaxException branch,
                    // and other failures, such as an IOException while reading the body, land in
                    // the generic catch.
                    status.error.response()?.errorBody()
                        ?.string()?.let { errorBodyStr ->
                            val gson = GsonBuilder().create()
                            val apiEntity: BasicResponseApiEntity =
                                gson.fromJson(errorBodyStr, BasicResponseApiEntity::class.java)
                            val messageEntity: MessageEntity =
                                gson.fromJson(
                                    apiEntity.messageEntity,
                                    MessageEntity::class.java
                                )
                            // A null message falls back to the generic server error text.
                            errorVM.message = messageEntity.message
                                ?: context.getString(R.string.unexpected_server_error_occurred)
                        }
                } catch (e: JsonSyntaxException) {
                    errorVM.message =
                        "Unexpected error in payload : ${e.localizedMessage}"
                } catch (e: Exception) {
                    errorVM.message = e.message.toString()
                }
            }
        }

        is SocketTimeoutException -> {
            errorVM.message = context.getString(R.string.poor_quality_network_timeout)
        }
    }

    // startErrorDialog returns a dialog that is not yet visible, so this show() is what displays
    // it.
    startErrorDialog(
        context,
        layoutInflater,
        errorVM,
        callbackConfirm,
        callbackCancel
    )?.apply {
        show()
    }
}

fun manageHttpError(
    context: Context,
    status: HttpError
) {
    Timber.e(status.error)
    // All the work is posted to the main executor, so this can be called from a background thread,
    // since a Toast needs a thread with a Looper.
    val mainExecutor: Executor = ContextCompat.getMainExecutor(context)
    mainExecutor.execute {
        when (status.error) {
            is HttpException -> {
                // A 500 gets a short generic toast; other HTTP codes show the server's message for
                // longer.
                if (status.error.code() == 500) {
                    Toast.makeText(
                        context, context.getString(R.string.unexpected_server_error_occurred),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    try {
                        status.error.response()?.errorBody()
                            ?.string()?.let { errorBodyStr ->
                                val gson = GsonBuilder().create()
                                val apiEntity: BasicResponseApiEntity =
                                    gson.fromJson(errorBodyStr, BasicResponseApiEntity::class.java)
                                val messageEntity: MessageEntity =
                                    gson.fromJson(
                                        apiEntity.messageEntity,
                                        MessageEntity::class.java
                                    )
                                Toast.makeText(context, messageEntity.message, Toast.LENGTH_LONG)
                                    .show()
                            }
                    } catch (e: JsonSyntaxException) {
                        Toast.makeText(
                            context,
                            "Unexpected error in payload : ${e.localizedMessage}",
                            Toast.LENGTH_LONG
                        ).show()
                    } catch (e: Exception) {
                        Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
                    }
                }
            }

            else -> {
                // Non-HTTP errors, timeouts included, end up here and show the exception's
                // toString.
                Toast.makeText(
                    context,
                    "An unexpected error occurred : ${status.error}",
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }
    }
}


/**
 * Puts the text into the custom layout and turns off both back-press and outside-touch cancelling,
 * so the dialog stays until it is dismissed from code.
 */
fun Activity.displayDialog(message: String) {
    val customDialogBinding = CustomDialogBinding.inflate(this.layoutInflater)
    customDialogBinding.infoTextCustomDialog.text = message
    val dialogBuilder = AlertDialog.Builder(this)
    dialogBuilder.setView(customDialogBinding.root)
    val dialog = dialogBuilder.create()
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
}


fun startErrorDialog(
    context: Context,
    layoutInflater: LayoutInflater,
    scanErrorVM: ErrorVM,
    callbackConfirm: () -> Unit,
    callbackCancel: (() -> Unit)? = null,
): AlertDialog? {
    val binding: DialogErrorBinding =
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_error,
            null,
            false
        )
    val dialogBuilder = AlertDialog.Builder(context)
    dialogBuilder.setView(binding.root)
    // Binding the ErrorVM lets the layout read the message that the caller set beforehand.
    binding.viewModel = scanErrorVM
    val dialog = dialogBuilder.create()
    // The dialog cannot be cancelled, so only the buttons below close it.
    dialog.setCancelable(false)
    // Both confirm buttons act the same way: they run callbackConfirm first, then dismiss.
    binding.confirmButton.setOnClickListener {
        callbackConfirm.invoke()
        dialog?.dismiss()
    }
    binding.confirmButtonWithCancel.setOnClickListener {
        callbackConfirm.invoke()
        dialog?.dismiss()
    }
    // Cancel still closes the dialog when no callbackCancel was given.
    binding.cancelButton.setOnClickListener {
        callbackCancel?.invoke()
        dialog?.dismiss()
    }
    return dialog
}
