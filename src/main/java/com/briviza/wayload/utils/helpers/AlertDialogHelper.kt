/*
 * Builds and shows AlertDialogs from string resources. Each show method either turns an Int
 * message resource into a String with context.getString and hands off to its String twin, or calls
 * one of the two builders, shows the dialog and returns it. buildAlertDialog attaches one shared
 * listener to every button it adds, so that listener must tell the buttons apart by its which
 * argument. buildEditTextAlertDialog adds a single-line EditText and passes the typed text to a
 * callback only when the positive button is pressed.
 */
package com.briviza.wayload.utils.helpers

import android.content.Context
import android.content.DialogInterface
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.briviza.wayload.R

/**
 * Holds no state; every member sits in the companion object, so callers invoke them on the class
 * itself.
 */
class AlertDialogHelper {

    companion object {

        /**
         * Shows a two-button dialog with a ready-made message. A null neutral title is passed on,
         * so only the positive and negative buttons appear, and the returned DialogInterface lets
         * the caller dismiss it later.
         */
        fun showAlertDialog(context: Context,
                                    @StringRes alertTitle: Int? = null,
                                    alertMessage: String,
                                    @StringRes positiveButtonTitle: Int,
                                    @StringRes negativeButtonTitle: Int,
                                    buttonListener: DialogInterface.OnClickListener? = null)
                : DialogInterface {
            val dialog =  buildAlertDialog(context, alertTitle, alertMessage,
                    positiveButtonTitle, negativeButtonTitle, null, buttonListener)
            dialog.show()
            return dialog
        }

        /**
         * Resolves the message resource before building anything, so an invalid id throws
         * Resources.NotFoundException and no dialog is shown.
         */
        fun showAlertDialog(context: Context,
                                    @StringRes alertTitle: Int? = null,
                                    @StringRes alertMessage: Int,
                                    @StringRes positiveButtonTitle: Int,
                                    @StringRes negativeButtonTitle: Int,
                                    buttonListener: DialogInterface.OnClickListener? = null)
                : DialogInterface {
            val msg = context.getString(alertMessage)
            return showAlertDialog(context, alertTitle, msg, positiveButtonTitle,
                    negativeButtonTitle, buttonListener)
        }

        /**
         * Shows a text-input dialog. positiveListener receives the typed text, while
         * buttonListener is wired only to the negative button, so a positive click never reaches
         * it.
         */
        fun showEditTextDialog(context: Context,
                             @StringRes alertTitle: Int? = null,
                             alertMessage: String,
                             @StringRes positiveButtonTitle: Int,
                             @StringRes negativeButtonTitle: Int,
                             editTextValue: String?,
                             positiveListener: (text: String) -> Unit,
                             buttonListener: DialogInterface.OnClickListener? = null)
                : DialogInterface {
            val dialog =  buildEditTextAlertDialog(context, alertTitle, alertMessage,
                positiveButtonTitle, negativeButtonTitle, editTextValue, positiveListener, buttonListener)
            dialog.show()
            return dialog
        }

        /**
         * Resource variant of the text-input dialog; the message is read once here and stays fixed
         * while the dialog is open.
         */
        fun showEditTextDialog(context: Context,
                                @StringRes alertTitle: Int? = null,
                                @StringRes alertMessage: Int,
                                @StringRes positiveButtonTitle: Int,
                                @StringRes negativeButtonTitle: Int,
                                editTextValue: String?,
                                positiveListener: (text: String) -> Unit,
                                buttonListener: DialogInterface.OnClickListener? = null)
                : DialogInterface {
            val msg = context.getString(alertMessage)
            return showEditTextDialog(context, alertTitle, msg, positiveButtonTitle,
                negativeButtonTitle, editTextValue, positiveListener, buttonListener)
        }

        /**
         * Unlike the two-button variants, both the negative and neutral titles are nullable, so
         * passing null for either drops that button; this can show one, two or three buttons.
         */
        fun showThreeButtonsAlertDialog(context: Context,
                                    @StringRes alertTitle: Int? = null,
                                    @StringRes alertMessage: Int,
                                    @StringRes positiveButtonTitle: Int,
                                    @StringRes negativeButtonTitle: Int?,
                                    @StringRes neutralButtonTitle: Int?,
                                    buttonListener: DialogInterface.OnClickListener? = null)
            : DialogInterface {
            val msg = context.getString(alertMessage)
            return showThreeButtonsAlertDialog(context, alertTitle, msg, positiveButtonTitle,
                negativeButtonTitle, neutralButtonTitle, buttonListener)
        }

        fun showThreeButtonsAlertDialog(context: Context,
                                    @StringRes alertTitle: Int? = null,
                                    alertMessage: String,
                                    @StringRes positiveButtonTitle: Int,
                                    @StringRes negativeButtonTitle: Int?,
                                    @StringRes neutralButtonTitle: Int?,
                                    buttonListener: DialogInterface.OnClickListener? = null)
            : DialogInterface {
            val dialog =  buildAlertDialog(context, alertTitle, alertMessage,
                positiveButtonTitle, negativeButtonTitle, neutralButtonTitle, buttonListener)
            dialog.show()
            return dialog
        }

        /**
         * buttonTitle defaults to null, and the String overload then replaces it with
         * R.string.label_ok.
         */
        fun showOkAlert(context: Context,
                                @StringRes alertTitle: Int? = null,
                                @StringRes alertMessage: Int,
                                @StringRes buttonTitle: Int? = null,
                                buttonListener: DialogInterface.OnClickListener? = null)
                : DialogInterface {
            val msg = context.getString(alertMessage)
            return showOkAlert(context, alertTitle, msg, buttonTitle, buttonListener)
        }


        /**
         * Single-button alert: the negative and neutral titles are passed as null, so only the
         * positive button is added.
         */
        fun showOkAlert(context: Context,
                                @StringRes alertTitle: Int? = null,
                                alertMessage: String,
                                @StringRes buttonTitle: Int? = null,
                                buttonListener: DialogInterface.OnClickListener? = null)
                : DialogInterface {
            val dialog =  buildAlertDialog(context, alertTitle, alertMessage,
                buttonTitle ?: R.string.label_ok, null, null, buttonListener)
            dialog.show()
            return dialog
        }

        /**
         * Creates the dialog but does not show it, so callers must call show() themselves. The
         * same buttonListener goes to the positive, neutral and negative buttons, so it must check
         * which (BUTTON_POSITIVE, BUTTON_NEUTRAL or BUTTON_NEGATIVE). With a null listener the
         * buttons still dismiss the dialog. isBackCancelable set to true lets the back key cancel
         * it without calling any listener.
         */
        fun buildAlertDialog(context: Context,
                                     @StringRes alertTitle: Int?,
                                     alertMessage: String,
                                     @StringRes positiveButtonTitle: Int,
                                     @StringRes negativeButtonTitle: Int?,
                                     @StringRes neutralButtonTitle: Int?,
                                     buttonListener: DialogInterface.OnClickListener? = null,
                                     isBackCancelable: Boolean = true)
                : AlertDialog {

            val alertDialogBuilder = AlertDialog.Builder(context)

            // set title only if present
            if (alertTitle != null) {alertDialogBuilder.setTitle(context.getString(alertTitle))}

            // set dialog message
            alertDialogBuilder.setMessage(alertMessage).setPositiveButton(positiveButtonTitle,
                buttonListener)

            // set neutral button only if present
            if (neutralButtonTitle != null) {
                alertDialogBuilder.setNeutralButton(neutralButtonTitle, buttonListener)
            }

            // add cancel button only if present
            if (negativeButtonTitle != null) {
                alertDialogBuilder.setNegativeButton(negativeButtonTitle, buttonListener)
            }

            // check if back button is cancelable ot not
            alertDialogBuilder.setCancelable(isBackCancelable)

            // create alert dialog
            return alertDialogBuilder.create()
        }

        /**
         * Builds a dialog whose content view is a one-line text field prefilled with
         * editTextValue; a null value leaves the field empty. No neutral button is offered here.
         */
        fun buildEditTextAlertDialog(context: Context,
                                     @StringRes alertTitle: Int?,
                                     alertMessage: String,
                                     @StringRes positiveButtonTitle: Int,
                                     @StringRes negativeButtonTitle: Int?,
                                     editTextValue: String?,
                                     positiveListener: (text: String) -> Unit,
                                     otherButtonlistener: DialogInterface.OnClickListener? = null,
                                     isBackCancelable: Boolean = true)
                : AlertDialog {

            val alertDialogBuilder = AlertDialog.Builder(context)

            // set title only if present
            if (alertTitle != null) {alertDialogBuilder.setTitle(context.getString(alertTitle))}

            // set dialog message
            alertDialogBuilder.setMessage(alertMessage)

            // The field is kept as a local so the positive-button lambda below can read its text
            // when clicked, not when the dialog is built.
            val input = EditText(context)
            // TYPE_CLASS_TEXT with no variation flags asks for a plain text keyboard.
            input.inputType = EditorInfo.TYPE_CLASS_TEXT
            // setLines, maxLines and setSingleLine together hold the field to one row, and
            // single-line mode also stops Enter from inserting a newline.
            input.setLines(1)
            input.maxLines = 1
            input.setSingleLine(true)
            input.setText(editTextValue)

            alertDialogBuilder.setView(input)

            // The text is read at click time, so the callback gets the user's edits. For example,
            // a field prefilled with "A1" and edited to "A12" passes "A12". The dialog then closes
            // as it does for any AlertDialog button.
            alertDialogBuilder.setPositiveButton(positiveButtonTitle) { _, _ ->
                positiveListener.invoke(input.editableText.toString())
            }

            // add cancel button only if present
            if (negativeButtonTitle != null) {
                // otherButtonlistener is attached only here, so when negativeButtonTitle is null
                // it is never used.
                alertDialogBuilder.setNegativeButton(negativeButtonTitle, otherButtonlistener)
            }

            // check if back button is cancelable ot not
            alertDialogBuilder.setCancelable(isBackCancelable)

            // create dialog
            return alertDialogBuilder.create()

        }
    }
}
