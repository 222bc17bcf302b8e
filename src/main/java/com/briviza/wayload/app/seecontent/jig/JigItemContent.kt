/*
 * Renders one jig item as a padded, top-start column holding a single white text line built from
 * the item's section and msn. The class is itself a composable function value: a caller builds it
 * with an item and then invokes it, as JigAssetView does inside its card.
 */
package com.briviza.wayload.app.seecontent.jig

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.briviza.wayload.R
import com.briviza.wayload.model.vmentities.JigItemVM
import com.briviza.wayload.utils.fontDimensionResource

class JigItemContent(
        private val item : JigItemVM
) : @Composable () -> Unit  {
    @Composable
    override fun invoke() {
        Column(
                modifier = Modifier.padding(
                        dimensionResource(R.dimen.size_2)
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ){

            // The section_item string is used as a format pattern, with section filled in first
            // and msn second.
            Text(
                    text = stringResource(id = R.string.section_item).format(item.section, item.msn),
                    color = colorResource(id = R.color.white),
                    fontSize = fontDimensionResource(id = R.dimen.text_size_5)
            )
        }
    }
}
