/*
 * Shows the current asset status as a bold label, taking the string resource id from the status
 * enum's status property.
 */
package com.briviza.wayload.app.seecontent.jig

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.briviza.wayload.R
import com.briviza.wayload.model.local.AssetStatusEnum
import com.briviza.wayload.utils.fontDimensionResource

@Composable
fun SeeJigContentStatusText(
        assetStatusEnum : MutableState<AssetStatusEnum?>?
) {
        // Reading value from the MutableState during composition subscribes this composable, so a
        // new status recomposes the text.
        Text(
                // Falls back to the quarantine label when no status is known
                text = stringResource(
                        assetStatusEnum?.value?.status ?: R.string.in_quarantine
                ),
                fontSize = fontDimensionResource(id = R.dimen.text_size_3),
                fontWeight = FontWeight.Bold
        )
}
