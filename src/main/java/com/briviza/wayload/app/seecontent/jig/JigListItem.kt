/*
 * Shows a jig item as a full-width card with a dark primary background and a small bottom gap, and
 * hands the inner layout to JigItemContent.
 */
package com.briviza.wayload.app.seecontent.jig

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.briviza.wayload.R
import com.briviza.wayload.model.vmentities.JigItemVM

@Composable
fun JigAssetView(jig: JigItemVM) {
        with(jig) {
            // An item whose section or msn is blank renders nothing, so no empty card takes up
            // space.
            if (section.isNotBlank() && msn.isNotBlank()) {
                Card(
                        modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(bottom = dimensionResource(id = R.dimen.size_1)),
                        backgroundColor = colorResource(id = R.color.colorPrimaryDark)
                ) {
                    // Inside with(jig), this is the JigItemVM, so the content is built for the
                    // same item and invoked at once.
                    JigItemContent(this)()
                }
            }
        }
}
