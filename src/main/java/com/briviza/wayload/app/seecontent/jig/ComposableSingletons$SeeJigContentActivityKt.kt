/*
 * Keeps six composable lambdas: a white settings icon, an offline message whose font size comes
 * from a dimension resource, and calls into Body, Header, MaintenanceRibbon and SnackbarJig. Each
 * lambda is built once when the object initializes and is shared by every caller.
 */
package com.briviza.wayload.app.seecontent.jig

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

internal object ComposableSingletonsSeeJigContentActivityKt {
	// White settings icon
	internal var lambda_1: @Composable () -> Unit = {
		Icon(
			imageVector = Icons.Filled.Settings,
			contentDescription = "",
			tint = Color.White
		)
	}

	// Offline status message
	internal var lambda_2: @Composable () -> Unit = {
		Text(
			text = stringResource(id = R.string.status_offline_message),
			fontSize = fontDimensionResource(R.dimen.text_size_4)
		)
	}

	/**
	 * Passes null, which leaves Body to handle the absent argument.
	 */
	internal var lambda_3: @Composable () -> Unit = {
		Body(null)
	}

	/**
	 * The arguments are fixed, so every caller of this lambda composes the same Header.
	 */
	internal var lambda_4: @Composable () -> Unit = {
		Header(null, null)
	}

	/**
	 * This is the only lambda here that passes a non-null literal.
	 */
	internal var lambda_5: @Composable () -> Unit = {
		MaintenanceRibbon(true)
	}

	/**
	 * This is the last of four lambdas that delegate to another composable with fixed arguments.
	 */
	internal var lambda_6: @Composable () -> Unit = {
		SnackbarJig(null)
	}
}
