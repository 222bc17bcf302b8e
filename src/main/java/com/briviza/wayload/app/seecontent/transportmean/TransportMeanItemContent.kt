/*
 * Shows one transport mean as a full-width card on the dark primary colour, with its name in bold
 * and then one indented line per loaded section and MSN pair. Data goes straight from the
 * TransportMeanItemVM into Text calls, and no state is held or changed here.
 */
package com.briviza.wayload.app.seecontent.transportmean

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.briviza.wayload.R
import com.briviza.wayload.model.vmentities.TransportMeanItemVM
import com.briviza.wayload.utils.fontDimensionResource

/**
 * Composable qui rend la carte d'un moyen de transport.
 *
 * Affiche son nom et la liste des sections et MSN chargés.
 */
@Composable
fun TransportMeanListItem(transportMean: TransportMeanItemVM) {
        val item = transportMean
        // Only bottom padding is set, so the space sits below each card and none above it.
        Card(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = dimensionResource(R.dimen.size_1)),
            backgroundColor = colorResource(id = R.color.colorPrimaryDark)
        ) {
            Column(
                modifier = Modifier.padding(dimensionResource(R.dimen.size_2)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The name uses text_size_5, larger than the text_size_2 of the entry lines below
                // it.
                Text(
                    text = item.name,
                    color = colorResource(R.color.white),
                    fontSize = fontDimensionResource(id = R.dimen.text_size_5),
                    fontWeight = FontWeight.Bold
                )
                // If loadedMsn is null or empty, the card shows only the name.
                item.loadedMsn?.forEach {
                    // An entry is skipped when either its section or its msn is empty or only
                    // whitespace, so no line is shown with a missing half.
                    if (it.section.isNotBlank() && it.msn.isNotBlank()) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The section_item string is used as a format pattern, with the
                            // section as the first argument and the msn as the second, so its
                            // placeholders must take them in that order.
                            Text(
                                modifier = Modifier.padding(start = dimensionResource(R.dimen.size_2)),
                                text = stringResource(id = R.string.section_item).format(it.section, it.msn),
                                color = colorResource(R.color.white),
                                fontSize = fontDimensionResource(id = R.dimen.text_size_2)
                            )
                        }
                    }
                }
            }
        }
}
