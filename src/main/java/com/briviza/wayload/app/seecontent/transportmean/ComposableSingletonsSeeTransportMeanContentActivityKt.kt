/*
 * Keeps five fixed composable lambdas as shared values so other composables can reuse the same
 * instances. They hold a white settings icon, an offline status text, and calls to Body, Header
 * and MaintenanceRibbon with fixed arguments. None of them read parameters or state, so each
 * renders the same way on every call.
 */
package com.briviza.wayload.app.seecontent.transportmean

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.briviza.wayload.R
import com.briviza.wayload.app.seecontent.Header
import com.briviza.wayload.app.seecontent.MaintenanceRibbon
import com.briviza.wayload.utils.fontDimensionResource

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsSeeTransportMeanContentActivityKt {
    val lambda_1: @Composable () -> Unit = {
        Icon(Icons.Filled.Settings, "", tint = Color.White)
    }

    val lambda_2: @Composable () -> Unit = {
        Text(
            stringResource(R.string.status_offline_message),
            fontSize = fontDimensionResource(R.dimen.text_size_4)
        )
    }

    val lambda_3: @Composable () -> Unit = {
        Body(null)
    }

    val lambda_4: @Composable () -> Unit = {
        Header(null, null)
    }

    val lambda_5: @Composable () -> Unit = {
        MaintenanceRibbon(true)
    }
}
