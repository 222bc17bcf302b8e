/*
 * Shows a Material alert dialog with a bold title, a body supplied by the caller, and one or two
 * buttons, then hides itself once a button or a dismiss request is handled. AlertDialogCustom
 * keeps a remembered visibility flag and passes it to OneButtonRow or TwoButtonRow, picking
 * between them by whether cancel is null. Each button handler runs the caller's action first and
 * then clears the flag, so the dialog leaves composition on the next recomposition.
 */
package com.briviza.wayload.app.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.briviza.wayload.R
import com.briviza.wayload.utils.composetheme.WayOverSizeTheme
import com.briviza.wayload.utils.fontDimensionResource

@Composable
fun AlertDialogCustom(
    title: String,
    content: @Composable () -> Unit,
    validate: () -> Unit,
    cancel: (() -> Unit)?
) {

    // Nothing in this file sets the flag back to true, so once it is cleared the dialog stays
    // hidden for as long as this call site stays in composition.
    val isVisible = remember {
        mutableStateOf(true)
    }

    if (isVisible.value) {

        // Keyed on cancel and isVisible, so a new cancel lambda from the caller rebuilds the
        // handler; when cancel is null, the handler only hides the dialog.
        val onDismiss: () -> Unit = remember(cancel, isVisible) {
            {
                cancel?.invoke()
                isVisible.value = false
            }
        }

        // Back press and outside taps are turned off in the properties below, so the buttons are
        // the main way to close the dialog.
        androidx.compose.material.AlertDialog(
            onDismissRequest = onDismiss,
            buttons = {
                if (cancel != null) TwoButtonRow(isVisible, validate, cancel)
                else OneButtonRow(isVisible, validate)
            },
            title = {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = fontDimensionResource(id = R.dimen.text_size_5),
                    fontWeight = FontWeight.Bold,
                )
            },
            text = content,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        )
    }
}


/**
 * Passing cancel as null makes this preview render the single-button layout.
 */
@Preview(showBackground = true)
@Composable
fun AlertDialogOneButtonPreview() {
    WayOverSizeTheme {
        AlertDialogCustom(
            title = "Title Here",
            content = {

            },
            validate = {
            },
            cancel = null
        )
    }
}

/**
 * Right-aligns a single validate button that shares the caller's visibility flag.
 */
@Composable
private fun OneButtonRow(
    isVisible: MutableState<Boolean>,
    validate: () -> Unit,
) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.size_2)),
        horizontalArrangement = Arrangement.End
    ) {

        // The caller's action runs before the flag is cleared, so if validate throws, the dialog
        // stays visible.
        val onClick: () -> Unit = remember(validate, isVisible) {
            {
                validate()
                isVisible.value = false
            }
        }

        Button(
            onClick = onClick,
            elevation = ButtonDefaults.elevation(4.dp),
            colors = ButtonDefaults.buttonColors(colorResource(id = R.color.white)),
        ) {
            Text(
                text = stringResource(id = R.string.validate),
                fontWeight = FontWeight.Bold,
                color = colorResource(id = R.color.colorSecondaryDarkerBlue)
            )
        }
    }
}

/**
 * Lays out cancel and validate buttons separated by weighted spacers, and both handlers clear the
 * shared visibility flag.
 */
@Composable
private fun TwoButtonRow(
    isVisible: MutableState<Boolean>,
    validate: () -> Unit,
    cancel: () -> Unit
) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.size_2)),
        horizontalArrangement = Arrangement.Start
    ) {
        // Three spacers of weight 1f split the leftover width equally. For example, if a 300 dp
        // row holds 180 dp of buttons, each gap is 40 dp, which puts equal space before, between
        // and after the buttons.
        Spacer(Modifier.weight(1f))

        // Same pattern as the dialog's own dismiss handler: the caller's cancel runs first, then
        // the dialog hides.
        val onCancel: () -> Unit = remember(cancel, isVisible) {
            {
                cancel()
                isVisible.value = false
            }
        }

        Button(
            onClick = onCancel,
            elevation = ButtonDefaults.elevation(4.dp),
            colors = ButtonDefaults.buttonColors(colorResource(id = R.color.white)),
        ) {
            Text(
                text = stringResource(id = R.string.cancel),
                fontWeight = FontWeight.Bold,
                color = colorResource(id = R.color.colorSecondaryDarkerBlue)
            )
        }

        Spacer(Modifier.weight(1f))

        val onValidate: () -> Unit = remember(validate, isVisible) {
            {
                validate()
                isVisible.value = false
            }
        }

        // Validate is styled as the primary action, with a colorPrimaryDark background and white
        // text, the reverse of the cancel button's colors, and it keeps the default elevation.
        Button(
            onClick = onValidate,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(
                    id = R.color.colorPrimaryDark
                )
            ),
        ) {
            Text(
                text = stringResource(id = R.string.validate),
                fontWeight = FontWeight.Bold,
                color = colorResource(id = R.color.white)
            )
        }

        Spacer(Modifier.weight(1f))

    }
}
