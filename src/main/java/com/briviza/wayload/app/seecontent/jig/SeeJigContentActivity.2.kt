package com.briviza.wayload.app.seecontent.jig

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.briviza.wayload.R
import com.briviza.wayload.app.seecontent.DialogStatus
import com.briviza.wayload.app.seecontent.Header
import com.briviza.wayload.app.seecontent.MaintenanceRibbon
import com.briviza.wayload.app.utils.AlertDialogCustom
import com.briviza.wayload.app.utils.SnackBarComponent
import com.briviza.wayload.model.vmentities.JigItemVM
import com.briviza.wayload.utils.composetheme.WayOverSizeTheme
import com.briviza.wayload.utils.fontDimensionResource
import com.briviza.wayload.utils.helpers.changeStatus
import com.briviza.wayload.utils.observeAsState
import com.briviza.wayload.utils.onChange
import com.briviza.wayload.utils.setAssetIcon

@Composable
fun Body(model: SeeJigContentViewModel?) {
    Column(
        modifier = Modifier.background(colorResource(id = R.color.colorDark)),
        verticalArrangement = Arrangement.Top ,
        horizontalAlignment = Alignment.Start) {

        Row(horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // The safe cast yields null when the context is not this activity, as in previews.
            Header(LocalContext.current as? SeeJigContentActivity, model?.assetId)
        }

        val offLineState = model?.isOffline?.let { isOffLine ->
            observeAsState(value = isOffLine)
        }

        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // With no model, or no offline flag, the ribbon is shown, so an unknown connection
            // state reads as offline.
            MaintenanceRibbon(offLineState?.value ?: true)
        }


        // The card row and the list row share the spare height 3:4. The count row between them
        // takes only its content height.
        Row(
            modifier = Modifier
                .weight(3f)
                .padding(dimensionResource(R.dimen.size_2_5)),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            SeeJigContentCard(model = model)
        }

        val loadedJigsNumberState = model?.loadedNumber?.let { loadedJigsNumber ->
            observeAsState(value = loadedJigsNumber)
        }
        val assetTypeState = model?.assetType?.let { assetType ->
            observeAsState(value = assetType)
        }

        // These defaults only apply without a model, giving a header such as "Jig (1000)".
        val assetType = assetTypeState?.value ?: "Jig"
        val loadedNumber = loadedJigsNumberState?.value ?: 1000

        Row(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.size_2_5),
                top =  dimensionResource(R.dimen.size_1),
                end = dimensionResource(R.dimen.size_2_5)),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

            Text(text = "$assetType ($loadedNumber)",
                 color = colorResource(id = R.color.white))
        }

        Row(
            modifier = Modifier
                .weight(4f)
                .padding(
                    start = dimensionResource(R.dimen.size_2_5),
                    top = dimensionResource(R.dimen.size_1),
                    end = dimensionResource(R.dimen.size_2_5),
                    bottom = dimensionResource(R.dimen.size_1)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            JigList(model)
        }
    }

    // The snack bar is emitted after the column in the caller's layout, not inside the column.
    SnackbarJig(model)
}

@Composable
fun JigList(model: SeeJigContentViewModel?) {

    val list = model?.loadedJigsList?.toMutableStateList()
    LazyColumn(modifier = Modifier.fillMaxHeight()) {
        // Without a model the list shows one placeholder section so previews have content. With a
        // model, the list is rebuilt from loadedJigsList on each recomposition.
        val jigs = list ?: mutableListOf(JigItemVM("Section 1", "123", true, false, null))

        items(jigs) { jig ->
            JigAssetView(jig = jig)
        }
    }
}


@Composable
fun SnackbarJig(model: SeeJigContentViewModel?) {

    //** Snack bar visibility state
    var snackbarVisibility by remember { mutableStateOf(false) }

    // Each emission of showSnackBar makes the snack bar visible again, even after an earlier
    // dismissal.
    model?.networkQualityLogic?.showSnackBar?.let{ snackBarObservable ->
        onChange(snackBarObservable) {
            snackbarVisibility = true
        }
    }

    //** Observe the selected snack bar behavior
    val showSnackbarState = model?.networkQualityLogic?.showSnackBar?.let { snackVM ->
        observeAsState(snackVM)
    }

    //** Content view
    if (snackbarVisibility) {

        // Until the observable has a value, the snack bar shows the label_ok text resource id.
        val message = showSnackbarState?.value?.message ?: R.string.label_ok

        //** Display the snack bar with the behavior callbacks
        SnackBarComponent(
            message = message,
            onDismiss = {
                showSnackbarState?.value?.onDissmiss?.invoke()
                snackbarVisibility = !snackbarVisibility
                        },
            onOk = {
                showSnackbarState?.value?.onOk?.invoke()
                snackbarVisibility = !snackbarVisibility
            })
    }
}


@Composable
fun SeeJigContentCard(model: SeeJigContentViewModel?) {

    val context = LocalContext.current
    val assetState = model?.asset?.let { assetItemsVM ->
        observeAsState(assetItemsVM)
    }

    val assetTypeState = model?.assetType?.let { assetType ->
        observeAsState(assetType)
    }

    val assetStatusState = model?.assetStatus?.let { assetStatus ->
        observeAsState(value = assetStatus)
    }

    var openDialogStatus by remember { mutableStateOf(false) }

    Card(modifier = Modifier.fillMaxWidth().fillMaxHeight(), shape = RoundedCornerShape(15.dp),
        backgroundColor = colorResource(R.color.colorPrimaryDark)) {
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.size_3))) {
            Row(modifier = Modifier.wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                Text(text = assetState?.value?.name ?: "TR SA 20",
                     color = colorResource(id = R.color.white),
                     fontSize = fontDimensionResource(id = R.dimen.text_size_5),
                     fontWeight = FontWeight.Bold)
                // The spacer takes the free width, pushing the asset type to the right edge of the
                // row.
                Spacer(modifier = Modifier.weight(1f))
                Text(text = assetTypeState?.value ?: "Jigo" ,
                     color = colorResource(id = R.color.white),
                     fontSize = fontDimensionResource(R.dimen.text_size_3))
            }
            // This is a colour resource id, not a colour. Orange is used until a status is
            // observed.
            val colorStatus = assetStatusState?.value?.color ?: R.color.orange_status
            Chip(onClick = { openDialogStatus = !openDialogStatus },
                 modifier = Modifier.wrapContentHeight(),
                 border = ChipDefaults.outlinedBorder,
                 colors = ChipDefaults.outlinedChipColors(
                     backgroundColor = colorResource(id = colorStatus),
                     contentColor = Color.White),
                 leadingIcon = {
                     Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
                 }
            ) { Text(text = assetStatusState?.value?.label
                ?: stringResource(id = R.string.label_ok))
            }
            // The icon depends on the asset type; null is passed when there is no model or type
            // yet.
            Image(
                painter = painterResource(id = setAssetIcon(context, assetTypeState?.value)),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(dimensionResource(R.dimen.size_2_5)))
        }
    }

    //** Status Dialog
    if (openDialogStatus) {
        // The chip toggles the flag, but a dialog appears only when the model has a statusVM.
        if (model?.statusVM != null) {
            // Only an explicit false opens the status dialog. A null value from get() falls
            // through to the maintenance alert, the same as offline.
            if (model.isOffline.get() == false) {
                DialogStatus(model.statusVM,
                             onApply = {
                                 changeStatus(
                                      assetVM = assetState?.value,
                                      statusVM = model.statusVM,
                                      assetLogic = model.assetLogic,
                                      context = context,
                                      mainScreen = model.assetStatus,
                                      disposable = model.disposable)
    
                                 openDialogStatus = !openDialogStatus
                             }, onDismiss = {
                                 openDialogStatus = !openDialogStatus
                             })
            } else {
                // The alert title is the status_popup_title format filled with the current asset
                // type, which may be null.
                val popupTitle = String.format(
                    stringResource(R.string.status_popup_title),
                    model.assetType.get()
                )
    
                AlertDialogCustom(
                    title = popupTitle,
                    message = {
                        Text(text = stringResource(R.string.call_maintenance_to_change_status))
                    },
                    onConfirm = { openDialogStatus = !openDialogStatus },
                    onDismiss = null)
            }
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun DefaultPreview() {
    WayOverSizeTheme {
        // The preview builds a fresh view model so the observed states follow its initial values.
        Body(SeeJigContentViewModel())
    }
}

@Preview(showBackground = true)
@Composable
fun MaintenanceRibbonPreview() {
    WayOverSizeTheme {
        MaintenanceRibbon(true)
    }
}

@Preview(showBackground = true)
@Composable
fun HeaderPreview() {
    WayOverSizeTheme {
        Header(context = null)
    }
}

@Preview(showBackground = true)
@Composable
fun SnackBarPreview() {
    WayOverSizeTheme {
        SnackbarJig(model = null)
        }
}
