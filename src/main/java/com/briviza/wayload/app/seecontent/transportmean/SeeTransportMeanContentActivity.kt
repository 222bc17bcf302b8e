/*
 * Shows the detail screen for one transport mean. An activity builds a Koin view model from the
 * "asset_id" intent extra, records the user's connection, and hosts a Compose tree. Body stacks a
 * header, a ribbon, the asset card, a caption with the asset type and loaded count, and the list
 * of loaded transport means, then adds a snackbar driven by the view model's network quality
 * logic. The composables read view model observables and fall back to fixed values when the model
 * is null, so they still render without a view model. The card keeps a local flag that opens
 * either an offline notice or the status dialog, and confirming the status dialog passes the
 * change to changeStatus.
 */
package com.briviza.wayload.app.seecontent.transportmean

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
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
import androidx.databinding.ObservableArrayList
import com.briviza.wayload.R
import com.briviza.wayload.app.chooseaction.ChooseActionActivity
import com.briviza.wayload.app.seecontent.DialogStatus
import com.briviza.wayload.app.seecontent.Header
import com.briviza.wayload.app.seecontent.MaintenanceRibbon
import com.briviza.wayload.app.utils.AlertDialogCustom
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.LoadedMsnApiEntity
import com.briviza.wayload.model.vmentities.TransportMeanItemVM
import com.briviza.wayload.utils.composetheme.WayOverSizeTheme
import com.briviza.wayload.utils.fontDimensionResource
import com.briviza.wayload.utils.helpers.changeStatus
import com.briviza.wayload.utils.manageHttpError
import com.briviza.wayload.utils.observeAsState
import com.briviza.wayload.utils.onChange
import com.briviza.wayload.utils.setAssetIcon
import com.briviza.wayload.utils.SnackBarComponent
import io.reactivex.disposables.CompositeDisposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Hosts the Compose content and keeps the view model and Rx subscriptions tied to this activity's
 * lifecycle.
 */
class SeeTransportMeanContentActivity : ComponentActivity() {

    /**
     * Resolved lazily by Koin on first access, which is the updateUserLastConnection call in
     * onCreate. The "asset_id" extra is passed as the constructor parameter and may be null if the
     * launching intent did not set it.
     */
    private val seeTransportMeanContentViewModel: SeeTransportMeanContentViewModel by viewModel {
        parametersOf(intent.getStringExtra("asset_id"))
    }

    /**
     * Holds the connection-update subscription so onDestroy can release it.
     */
    private val disposables = CompositeDisposable()

    /**
     * The connection update is subscribed before setContent, so it runs once per activity creation
     * and not on each recomposition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // register user connection
        disposables.add(seeTransportMeanContentViewModel.updateUserLastConnection()
            .subscribe(
                { remoteEntity ->
                    if (remoteEntity is HttpError) {
                        // Only HttpError results are acted on here. Any other entity is ignored,
                        // and stream errors are only logged by the second callback.
                        manageHttpError(this, remoteEntity)
                    }
                },
                { it ->
                    Timber.e(it)
                }))

        // view content
        setContent {
            WayOverSizeTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    Body(model = seeTransportMeanContentViewModel)

                    // Replaces the default back behaviour. Back opens ChooseActionActivity with
                    // the same asset id instead of only popping this screen. No finish call or
                    // intent flags are set.
                    BackHandler(enabled = true) {

                        // Go back
                        val intent =
                            Intent(applicationContext, ChooseActionActivity::class.java)
                        intent.putExtra(
                            "asset_id",
                            seeTransportMeanContentViewModel.assetId
                        )
                        // Forwarding assetId lets the next screen stay on the same asset.
                        startActivity(intent)
                    }

                }
            }
        }

    }

    /**
     * clear disposes every subscription added to disposables. The container itself stays usable.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }
}

/**
 * Builds the full screen column. Rows without weight take their natural height first. The two
 * weighted rows then split the remaining height 3:4, so 700dp left over gives the card 300dp and
 * the list 400dp.
 */
@Composable
fun Body(
    model: SeeTransportMeanContentViewModel?,
) {
    Column(
        modifier = Modifier.background(colorResource(id = R.color.colorDark)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Holds the hosting activity, or null when the composition's context is not a
            // SeeTransportMeanContentActivity, as in previews.
            val transportMeanName =  LocalContext.current as? SeeTransportMeanContentActivity
            Header(
                activity = transportMeanName,
                assetId = model?.assetId
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Treated as offline (true) when there is no model or the observable has no value yet.
            val offline = model?.isOffline?.observeAsState()?.value ?: true
            MaintenanceRibbon(offline)
        }
        // Weight 3 of the 3:4 split between the card row and the list row.
        Row(
            modifier = Modifier
                .weight(3f)
                .padding(dimensionResource(id = R.dimen.size_2_5)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            SeeTransportMeanContentCard(model)
        }
        Row(
            modifier = Modifier
                .padding(
                    dimensionResource(id = R.dimen.size_2_5),
                    dimensionResource(id = R.dimen.size_1),
                    dimensionResource(id = R.dimen.size_2_5),
                    0.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Renders "<type> (<count>)". With no model, both fallbacks apply and this reads "Jig
            // (1000)".
            Text(
                text = "${
                    model?.assetType?.observeAsState()?.value ?: "Jig"
                } (${model?.loadedNumber?.observeAsState()?.value ?: 1000})",
                color = colorResource(id = R.color.white)
            )
        }
        // Weight 4 of the 3:4 split, so the list gets the larger share of the free height.
        Row(
            modifier = Modifier
                .weight(4f)
                .padding(
                    dimensionResource(id = R.dimen.size_2_5),
                    dimensionResource(id = R.dimen.size_1),
                    dimensionResource(id = R.dimen.size_2_5),
                    dimensionResource(id = R.dimen.size_1)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
           TransportMeanList(model)
        }
    }
    // Emitted after the Column rather than inside it, so the snackbar takes no part in the
    // column's weighted layout.
    SnackbarTransportMean(model)
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun DefaultPreview() {
    WayOverSizeTheme {
    }
}

@Preview(showBackground = true)
@Composable
fun HeaderPreview() {
    WayOverSizeTheme {
    }
}

@Preview(showBackground = true)
@Composable
fun MaintenanceRibbonPreview() {
    WayOverSizeTheme {
    }
}

/***
 * Card of the middle of the screen to show all information about the jig
 * @param model ViewModel
 */
@Composable
fun SeeTransportMeanContentCard(model: SeeTransportMeanContentViewModel?) {

    // Captured here because the validate lambda below runs outside composition, where
    // LocalContext.current cannot be read.
    val context = LocalContext.current
    val asset = model?.asset?.observeAsState()
    val assetType = model?.assetType?.observeAsState()
    val assetStatus = model?.assetStatus?.observeAsState()
    // Remembered per composition so the popup's open state survives recomposition. It is not
    // restored after the activity is recreated. Every dialog callback toggles it, and because the
    // dialogs only show while it is true, each toggle closes them.
    val showStatusPopup = remember { mutableStateOf(false) }

    //Card for all information regarding the asset selected
    Card(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight(), shape = RoundedCornerShape(15.dp),
        backgroundColor = colorResource(id = R.color.colorPrimaryDark)
    ) {
        Column(
            modifier = Modifier.padding(
                dimensionResource(
                    id = R.dimen.size_2
                )
            ),
            Arrangement.Top,
            Alignment.Start
        ) {
            //First row with the name and type of the jig/mesa/etc
            Row(
                modifier = Modifier
                    .wrapContentHeight(),
                Arrangement.Start,
                Alignment.Top
            ) {
                Text(
                    text = asset?.value?.name ?: "TR SA 20",
                    color = colorResource(id = R.color.white),
                    fontSize = fontDimensionResource(id = R.dimen.text_size_5),
                    fontWeight = FontWeight.Bold
                )
                // The weighted spacer pushes the type label to the far end of the row, after the
                // name.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = assetType?.value ?: "Jigo",
                    color = colorResource(id = R.color.white),
                    fontSize = fontDimensionResource(id = R.dimen.text_size_3)
                )
            }
            //Chip with the value and click for status
            Chip(
                modifier = Modifier
                    .wrapContentHeight(),
                border = ChipDefaults.outlinedBorder,
                colors = ChipDefaults.outlinedChipColors(backgroundColor = colorResource(
                    id = assetStatus?.value?.color ?: R.color.orange_status
                ), contentColor = Color.White),
                onClick = {
                    showStatusPopup.value = !showStatusPopup.value
                },
                leadingIcon = {
                    Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
                },
                content = {
                    AssetStatusLabel(assetStatus)
                })
            // setAssetIcon maps the asset type, possibly null, to a drawable id. The image then
            // fills the remaining card space inside padding.
            Image(
                painter = painterResource(
                    id = setAssetIcon(
                        LocalContext.current,
                        assetType?.value
                    )
                ),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(
                        dimensionResource(
                            id = R.dimen.size_2_5
                        )
                    )
            )
        }
    }

    //Show popup to change status
    if (showStatusPopup.value && model != null && model.statusVM != null) {

        // Read directly from the observable field, not from Compose state, so a later change in
        // connectivity alone does not swap which dialog is shown.
        val isOffline = model.isOffline.get()
        // A null connectivity value is handled as offline. The user then sees the three-part
        // no-internet notice, not the status picker, and validating it only closes it.
        if (isOffline == null || isOffline) {
            AlertDialogCustom(title = stringResource(
                id = R.string.status_popup_title
            ).format(model.assetType.get()), content = {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        modifier = Modifier
                            .padding(
                                vertical = dimensionResource(
                                    id = R.dimen.size_1_5
                                )
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.no_internet_q1),
                            fontSize = fontDimensionResource(id = R.dimen.text_size_4),
                            fontWeight = FontWeight.Bold,
                            color = colorResource(id = R.color.gray)
                        )
                    }
                    Column(
                        modifier = Modifier
                            .border(
                                dimensionResource(id = R.dimen.size_01),
                                colorResource(id = R.color.gray),
                                RoundedCornerShape(6f)
                            )
                            .padding(dimensionResource(id = R.dimen.size_1))
                    ) {
                        Text(
                            text = stringResource(id = R.string.no_internet_q2),
                            fontSize = fontDimensionResource(id = R.dimen.text_size_4),
                            fontWeight = FontWeight.Bold,
                            color = colorResource(id = R.color.gray)
                        )
                    }
                    Row(
                        modifier = Modifier
                            .padding(
                                vertical = dimensionResource(
                                    id = R.dimen.size_1_5
                                )
                            )
                            .wrapContentHeight(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.no_internet_q3),
                            fontSize = fontDimensionResource(id = R.dimen.text_size_4),
                            fontWeight = FontWeight.Bold,
                            color = colorResource(id = R.color.gray)
                        )
                    }
                }

            }, validate = { showStatusPopup.value = !showStatusPopup.value }, null)
        } else {
            // Only shown when the connection is known to be online. Validating hands the current
            // asset, the selected status from statusVM, the asset logic, context, the assetStatus
            // observable and the model's disposable to changeStatus, then closes the dialog.
            // Cancel just closes it.
            DialogStatus(model.statusVM, validate = {
                changeStatus(
                    asset?.value,
                    model.statusVM,
                    model.assetLogic,
                    context,
                    model.assetStatus,
                    model.disposable
                )
                showStatusPopup.value = !showStatusPopup.value
            }, cancel = {
                showStatusPopup.value = !showStatusPopup.value
            })
        }
    }
}

/**
 * Shows a snackbar whenever the network quality logic publishes a new showSnackBar value, using
 * that value's message and callbacks.
 */
@Composable
fun SnackbarTransportMean(model: SeeTransportMeanContentViewModel?) {

    val showSnackBar = remember { mutableStateOf(false) }
    // The onChange callback only raises the local flag. The displayed content comes from the
    // observed value read below.
    model?.networkQualityLogic?.showSnackBar?.onChange {
        showSnackBar.value = true
    }
    // Observed separately so the message and callbacks reflect the latest published value.
    val statusValue = model?.networkQualityLogic?.showSnackBar?.observeAsState()

    if(showSnackBar.value) {
        // Falls back to the label_ok string when no value carries a message. Dismiss and OK each
        // run the value's own callback, if any, before hiding the snackbar.
        SnackBarComponent(message = statusValue?.value?.message ?: R.string.label_ok, onDismiss = {
            statusValue?.value?.onDissmiss?.invoke()
            showSnackBar.value = !showSnackBar.value
        },
            onOk = {
                statusValue?.value?.onOk?.invoke()
                showSnackBar.value = !showSnackBar.value
            })
    }
}

@Composable
fun TransportMeanList(model: SeeTransportMeanContentViewModel?) {
    // Copies the observable list's current elements into a snapshot state list. The copy is not
    // remembered, so it is rebuilt each time this function recomposes.
    val loadedTransportMeanList = model?.loadedTransportMeanList?.toMutableStateList()
    LazyColumn(
        modifier = Modifier.fillMaxHeight()
    ){
        // With no model, the list falls back to a single hard-coded item with one loaded MSN
        // entry.
        items(loadedTransportMeanList ?: mutableListOf(TransportMeanItemVM(
            id = "8789",
            name = "Beluga",
            isOld = true,
            loadedMsn = listOf(
                LoadedMsnApiEntity(
                    section_msn = "123",
                    msn = "SA 65",
                    section = "SA KLJJ"
                )
            ).toCollection(ObservableArrayList()),
            onClickTrigger = null
        ))) {transportMean ->
            TransportMeanListItem(transportMean = transportMean)
        }
    }
}
