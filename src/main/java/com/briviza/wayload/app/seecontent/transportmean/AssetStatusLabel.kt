package com.briviza.wayload.app.seecontent.transportmean

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.briviza.wayload.R
import com.briviza.wayload.model.local.AssetStatusEnum
import com.briviza.wayload.utils.fontDimensionResource

/**
 * Composable qui affiche le libellé du statut de l'asset.
 *
 * L'enum [AssetStatusEnum] stocke l'identifiant de ressource du libellé, d'où le besoin
 * d'obtenir la véritable chaîne de caractère liée aux ressources via l'identifiant récupéré.
 * Sans statut, le libellé « en quarantaine » est affiché.
 */
@Composable
fun AssetStatusLabel(
    assetStatusEnum: MutableState<AssetStatusEnum?>?,
) {
        // A null state holder and a null status both fall back to the quarantine label; status is
        // a string resource id, not text.
        val status = assetStatusEnum?.value?.status ?: R.string.in_quarantine

        // The id is resolved here, at composition, so the shown text follows the current resource
        // configuration.
        Text(
            text = stringResource(status),
            fontSize = fontDimensionResource(id = R.dimen.text_size_3),
            fontWeight = FontWeight.Bold
        )
}
