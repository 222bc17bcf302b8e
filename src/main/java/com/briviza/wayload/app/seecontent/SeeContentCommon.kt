/*
 * Shared Compose pieces for the content screen: a header bar whose search button opens
 * ChooseActionActivity with the asset id, a ribbon shown only when offline, and a status picker
 * dialog. DialogStatus seeds a remembered selection from the view model's stored button id and
 * passes that one MutableState to StatusComponent. StatusComponent draws a radio row per
 * StatusButton value and writes taps into it. Only the validate path copies the choice back into
 * the model before calling the caller's validate callback; cancel leaves the model untouched.
 */
package com.briviza.wayload.app.seecontent

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.briviza.wayload.R
import com.briviza.wayload.app.chooseaction.ChooseActionActivity
import com.briviza.wayload.app.utils.AlertDialogCustom
import com.briviza.wayload.model.vmentities.StatusViewModel
import com.briviza.wayload.utils.composetheme.WayOverSizeTheme
import com.briviza.wayload.utils.fontDimensionResource
import com.briviza.wayload.utils.helpers.StatusButton

/**
 * Top bar with the screen title on the left and a search icon on the right; assetId is forwarded
 * unchanged as the "asset_id" extra, so a null id reaches the next activity as a missing value.
 */
@Composable
fun Header(activity: ComponentActivity?, assetId: String?) {
    Row(
        modifier = Modifier
            .background(colorResource(id = R.color.colorPrimaryDark))
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = dimensionResource(id = R.dimen.size_2)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {
        Text(
            text = stringResource(id = R.string.content),
            color = colorResource(R.color.white),
            fontSize = fontDimensionResource(R.dimen.text_size_4),
            fontWeight = FontWeight.Bold
        )
        // The weighted spacer takes all free width, pushing the icon button to the row's end.
        Spacer(Modifier.weight(1f))
        IconButton(
            onClick = {
                val intent = Intent(activity?.applicationContext, ChooseActionActivity::class.java)
                intent.putExtra("asset_id", assetId)
                activity?.startActivity(intent)
            },
            content = {
                Icon(
                    imageVector = Icons.Outlined.Search,
                    contentDescription = "Choose Action",
                    tint = colorResource(R.color.white),
                    modifier = Modifier.size(35.dp)
                )
            }
        )
    }
}

@Composable
fun MaintenanceRibbon(isOffline: Boolean) {
    // When false nothing is composed, so the ribbon takes no height at all.
    if (isOffline == true){
        Row(
            modifier = Modifier
                .background(colorResource(R.color.orange_status))
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = dimensionResource(id = R.dimen.size_2)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically

        ) {
            Icon(
                painter = painterResource(R.drawable.ic_cloud_off_24px),
                contentDescription = "",
                modifier = Modifier.padding(end = dimensionResource(id = R.dimen.size_0_5)),
                tint = Color.White

            )
            Text(
                text = stringResource(id = R.string.internet_unavailable_info),
                color = colorResource(R.color.white),
                fontSize = fontDimensionResource(R.dimen.text_size_4)
            )
        }
    }
}


/**
 * Radio list whose single source of truth is selectedItem; the caller owns that state, so the
 * choice survives outside this composable and can be read on confirm.
 */
@Composable
fun StatusComponent(
    selectedItem : MutableState<StatusButton?>
) {
    // Rows appear in the enum's declaration order, one per StatusButton constant.
    val buttonList = StatusButton.values().asList()
    Column(
        Modifier
            .selectableGroup(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole row is the click target via selectable, and selectableGroup on the column lets
        // accessibility services treat the rows as one radio group.
        buttonList.forEach { button ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.size_6))
                    .selectable(
                        selected = (selectedItem.value == button),
                        onClick = { selectedItem.value = button },
                        role = Role.RadioButton
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // onClick is null so the button only shows state; taps are handled once by the
                // enclosing row instead of twice.
                RadioButton(
                    selected = (selectedItem.value == button),
                    onClick = null,
                    modifier = Modifier.padding(end = 16.dp),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = colorResource(id = R.color.colorPrimaryDark),
                        unselectedColor = Color.DarkGray,
                        disabledColor = Color.LightGray
                    )
                )
                Text(stringResource(button.message), fontSize = fontDimensionResource(R.dimen.text_size_4))
            }
        }
    }
}

/**
 * Status picker dialog; the model's assetStatusButton holds the chosen button's idButton and is
 * only written when the user confirms.
 */
@Composable
fun DialogStatus(model : StatusViewModel? = StatusViewModel(), validate: () -> Unit, cancel: () -> Unit){
    // remember keeps the pick across recompositions; find yields null when the model is null or no
    // idButton matches the stored value, in which case no row starts selected. Example: stored id
    // equal to the second constant's idButton preselects the second row.
    val selectedItem = remember{ mutableStateOf( StatusButton.values().find {it.idButton ==model?.assetStatusButton?.get()}) }
    AlertDialogCustom(
        title = String.format(stringResource(id = R.string.status_popup_title), model?.assetType),
        content = { StatusComponent(selectedItem) },
        validate =  {
            model?.assetStatusButton?.let { it.set(selectedItem.value?.idButton)}
            validate()
        },
        cancel = cancel
    )
}

//PREVIEW DIALOG
@Preview(showBackground = true)
@Composable
fun DialogStatusPreview() {
    // No model is passed, so the preview relies on the default StatusViewModel() instance.
    WayOverSizeTheme {
        DialogStatus(
            validate = {},
            cancel = {}
        )
    }
}
