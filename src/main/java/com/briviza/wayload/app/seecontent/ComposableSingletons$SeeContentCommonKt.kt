/*
 * Keeps two composable lambdas, a white close icon and a status dialog over a new StatusViewModel,
 * built once and shared by all callers.
 */
package com.briviza.wayload.app.seecontent

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.briviza.wayload.model.vmentities.StatusViewModel

/**
 * The fields are var, so a reassignment reaches every reader.
 */
internal object ComposableSingletonsSeeContentCommonKt {
	// White close icon
	internal var lambda_1: @Composable () -> Unit = {
		Icon(
			imageVector = Icons.Filled.Close,
			contentDescription = "",
			tint = Color.White
		)
	}

	// Status dialog with no-op dismiss and confirm callbacks
	internal var lambda_2: @Composable () -> Unit = {
		DialogStatus(StatusViewModel(), {}, {})
	}
}
