/*
 * Composable that pins a snackbar to the bottom centre of the area it is given, with an OK text
 * button in the action slot. The message is a string resource id, resolved during composition.
 * Swiping in either direction leads to the same onDismiss, so both directions behave alike.
 */
package com.briviza.wayload.utils

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.briviza.wayload.R

/**
 * Compose form of NetworkQualityLogic's snackbar: swiping it away calls onDismiss, its OK action
 * calls onOk.
 */
@Composable
fun SnackBarComponent(@StringRes message: Int, onDismiss: () -> Unit, onOk: () -> Unit) {
    // fillMaxSize with BottomCenter lets the Box take the whole parent while the snackbar sits at
    // its lower edge.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // Padded by the size_1 dimension on every side.
        Snackbar(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.size_1))
                .swipeableLeftRight(onLeft = onDismiss, onRight = onDismiss),
            action = {
                TextButton(onClick = onOk) {
                    Text(text = stringResource(R.string.label_ok), color = colorResource(R.color.orange_status))
                }
            }
        ) {
            Text(text = stringResource(message))
        }
    }
}
