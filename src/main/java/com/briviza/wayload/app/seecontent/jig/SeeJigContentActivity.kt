/*
 * Shows one jig asset's contents in Compose. The Koin-built view model is keyed by the "asset_id"
 * intent extra. The screen stacks a header, an offline ribbon, an asset card with a status chip
 * and dialog, a "type (count)" label, a lazy list of jig items and a network snackbar. onCreate
 * first subscribes to a last-connection update through Rx; onDestroy clears that subscription.
 * Each composable takes a nullable model and falls back to fixed sample values, so the previews at
 * the end can render Body and its parts with null.
 */
package com.briviza.wayload.app.seecontent.jig

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.briviza.wayload.R
import com.briviza.wayload.app.chooseaction.ChooseActionActivity
import com.briviza.wayload.app.seecontent.DialogStatus
import com.briviza.wayload.app.seecontent.Header
import com.briviza.wayload.app.seecontent.MaintenanceRibbon
import com.briviza.wayload.app.utils.AlertDialogCustom
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.model.vmentities.JigItemVM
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

class SeeJigContentActivity : ComponentActivity() {

    /**
     * Built lazily by Koin on first access, which happens in onCreate. The "asset_id" extra is its
     * parameter, and it is null when the intent lacks that extra. The back handler sends the same
     * assetId on to the next screen.
     */
    val seeJigContentViewModel : SeeJigContentViewModel by viewModel {
        parametersOf(intent.getStringExtra("asset_id"))
    }
    /**
     * Holds the last-connection subscription so onDestroy can clear it, which stops its callbacks
     * from running against a destroyed activity.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Update Last User Connection
        disposables.add(
            seeJigContentViewModel.updateUserLastConnection().subscribe(
                { status: HttpStatus ->
                    if (status is HttpError) {
                        // Only HttpError statuses are acted on and other statuses are ignored.
                        // Errors thrown by the stream itself go to the error lambda below and are
                        // only logged.
                        manageHttpError(context = this, status = status)
                    }
                }, { e ->
                    Timber.e(e)
                }
            )
        )
        setContent {
            WayOverSizeTheme {

                Surface(modifier = Modifier.fillMaxSize() ) {

                    Body(model = seeJigContentViewModel)

                    // Enabled unconditionally, so every back press opens ChooseActionActivity
                    // carrying this screen's asset_id instead of performing the default back
                    // navigation.
                    BackHandler(true) {
                        // Used to handle on back press
                        val intentExtra = Intent(applicationContext, ChooseActionActivity::class.java)
                        intentExtra.putExtra("asset_id", seeJigContentViewModel.assetId)
                        startActivity(intentExtra)
                    }

                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }
}

@Composable
fun Body(model: SeeJigContentViewModel?) {
    Column(
        modifier = Modifier.background(colorResource(id = R.color.colorDark)),
        verticalArrangement = Arrangement.Top ,
        horizontalAlignment = Alignment.Start) {

        Row(horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // The safe cast yields null when the composition is not hosted by this activity, as in
            // previews. Header then receives a null activity.
            Header(LocalContext.current as? SeeJigContentActivity, model?.assetId)
        }

        // With a null model there is no state, and the ribbon below defaults to true. A preview
        // therefore shows the offline ribbon.
        val offLineState = model?.isOffline?.let { isOffLine ->
            isOffLine.observeAsState()
        }

        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            MaintenanceRibbon(offLineState?.value ?: true)
        }


        // Weights 3 and 4 split the height left over by the unweighted rows. The card gets 3/7 and
        // the jig list 4/7, for example 300 and 400 of 700 free pixels.
        Row(
            modifier = Modifier
                .weight(3f)
                .padding(dimensionResource(R.dimen.size_2_5)),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            SeeJigContentCard(model = model)
        }

        val loadedJigsNumberState = model?.loadedNumber?.let { loadedJigsNumber ->
            loadedJigsNumber.observeAsState()
        }
        val assetTypeState = model?.assetType?.let { assetType ->
            assetType.observeAsState()
        }

        // Fallbacks used when the model is null or has not emitted yet. The label then reads "Jig
        // (1000)".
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

    SnackbarJig(model)
}

@Composable
fun JigList(model: SeeJigContentViewModel?) {

    // Rebuilt from the model's list on every recomposition because nothing is remembered. When the
    // model is null, a single sample item is shown instead.
    val list = model?.loadedJigsList?.toMutableStateList()
    LazyColumn(modifier = Modifier.fillMaxHeight()) {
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

    // Registers a change callback on the snackbar behaviour source. Any new value flips visibility
    // on, even if it equals the previous one. The state read below supplies the message and
    // callbacks for that value.
    model?.networkQualityLogic?.showSnackBar?.let{ snackBarObservable ->
        snackBarObservable.onChange {
            snackbarVisibility = true
        }
    }

    //** Observe the selected snack bar behavior
    val showSnackbarState = model?.networkQualityLogic?.showSnackBar?.let { snackVM ->
        snackVM.observeAsState()
    }

    //** Content view
    if (snackbarVisibility) {

        // The message is a string resource id, and R.string.label_ok stands in when no behaviour
        // has been emitted.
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
    // asset, assetType and assetStatus are each observed separately, so the name, type text, chip
    // colour and icon recompose independently as each one changes.
    val assetState = model?.asset?.let { assetItemsVM ->
        assetItemsVM.observeAsState()
    }

    val assetTypeState = model?.assetType?.let { assetType ->
        assetType.observeAsState()
    }

    val assetStatusState = model?.assetStatus?.let { assetStatus ->
        assetStatus.observeAsState()
    }

    // Local and remembered per composition. Tapping the chip toggles it, and every dialog button
    // toggles it back, which closes the dialog.
    var openDialogStatus by remember { mutableStateOf(false) }

    Card(modifier = Modifier.fillMaxWidth().fillMaxHeight(), shape = RoundedCornerShape(15.dp),
        backgroundColor = colorResource(R.color.colorPrimaryDark)) {
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.size_3))) {
            Row(modifier = Modifier.wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                // The hard-coded texts are shown only while the model is null or its values are
                // unset, as in DefaultPreview.
                Text(text = assetState?.value?.name ?: "TR SA 20",
                     color = colorResource(id = R.color.white),
                     fontSize = fontDimensionResource(id = R.dimen.text_size_5),
                     fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.weight(1f))
                Text(text = assetTypeState?.value ?: "Jigo" ,
                     color = colorResource(id = R.color.white),
                     fontSize = fontDimensionResource(R.dimen.text_size_3))
            }
            // A colour resource id taken from the status, with orange as the fallback before any
            // status arrives.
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
            ) { SeeJigContentStatusText(assetStatusState) }
            // setAssetIcon turns the possibly null asset type into a drawable resource id, and the
            // image stretches to fill the card's remaining area.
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
        // Without statusVM, tapping the chip sets the flag but shows nothing. The flag then stays
        // set until the next tap clears it.
        if (model?.statusVM != null) {
            // Only an explicit false counts as online. A null offline value falls into the else
            // branch and shows the maintenance message.
            if (model.isOffline.get() == false) {
                // Validation hands the current asset, status model, asset logic and the view
                // model's disposable to changeStatus. It also passes the assetStatus holder, which
                // changeStatus can update so the chip recolours.
                DialogStatus(model.statusVM,
                             validate = {
                                 changeStatus(
                                      assetEntity = assetState?.value,
                                      statusVM = model.statusVM,
                                      assetLogic = model.assetLogic,
                                      context = context,
                                      assetStatus = model.assetStatus,
                                      disposable = model.disposable)
    
                                 openDialogStatus = !openDialogStatus
                             }, cancel = {
                                 openDialogStatus = !openDialogStatus
                             })
            } else {
                // The title template from R.string.status_popup_title is filled with the asset
                // type's current value.
                val popupTitle = String.format(
                    stringResource(R.string.status_popup_title),
                    model.assetType.get()
                )
    
                // An information-only dialog with no cancel action, whose single button just
                // closes it.
                AlertDialogCustom(
                    title = popupTitle,
                    content = {
                        Text(text = stringResource(R.string.call_maintenance_to_change_status))
                    },
                    validate = { openDialogStatus = !openDialogStatus },
                    cancel = null)
            }
        }
    }
}

/**
 * Passing null exercises every fallback in Body, including the sample jig row, the "Jig (1000)"
 * label and the offline ribbon.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun DefaultPreview() {
    WayOverSizeTheme {
        Body(null)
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
        Header(activity = null, assetId = null)
    }
}

@Preview(showBackground = true)
@Composable
fun SnackBarPreview() {
    WayOverSizeTheme {
        // With a null model no callback is registered and visibility stays false, so this preview
        // renders nothing.
        SnackbarJig(model = null)
        }
}
