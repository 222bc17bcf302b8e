/*
 * Runs the load screen for one asset, whose id comes from the "asset_id" intent extra and is
 * handed to the injected view model. onCreate binds the layout to that view model; onStart
 * subscribes to its click subjects and to the network stream, which open the validate, status,
 * delete and abandon dialogs or start other screens. onStop clears every subscription, so they are
 * rebuilt on each start. Validation always goes through the promptGPS subject: confirming checks
 * location first, and the GPS answer from onActivityResult or the error popup's retry feeds the
 * same subject. Dialog fields keep the last dialog of each kind so that later button handlers can
 * dismiss it.
 */
package com.briviza.wayload.app.load.transportmean

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.briviza.wayload.R
import com.briviza.wayload.app.chooseaction.ChooseActionActivity
import com.briviza.wayload.app.operationcompleted.OperationCompletedActivity
import com.briviza.wayload.app.scan.ScanActivity
import com.briviza.wayload.app.scanasset.searchmanually.SelectAssetCategoryFragment
import com.briviza.wayload.businesslogic.NetworkQualityLogic
import com.briviza.wayload.databinding.ActivityLoadTransportMeanBinding
import com.briviza.wayload.databinding.DialogAbandonBinding
import com.briviza.wayload.databinding.DialogDeleteBinding
import com.briviza.wayload.databinding.DialogStatusBinding
import com.briviza.wayload.databinding.DialogValidateBinding
import com.briviza.wayload.model.local.OperationTypeEnum
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.vmentities.ErrorVM
import com.briviza.wayload.services.IPreferences
import com.briviza.wayload.services.NetworkChangeService
import com.briviza.wayload.services.location.ILocationService
import com.briviza.wayload.utils.helpers.changeStatus
import com.briviza.wayload.utils.manageAndDisplayHttpErrorWithPopup
import com.briviza.wayload.utils.manageHttpError
import com.briviza.wayload.utils.newLine

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import timber.log.Timber

@Suppress("ComplexMethod", "LongMethod")
class LoadTransportMeanActivity : AppCompatActivity() {
    /**
     * Koin's inject is lazy, so the view model is created on first access (binding in onCreate),
     * with the "asset_id" extra as its parameter; that extra may be null if the caller did not set
     * it.
     */
    val loadTransportMeanViewModel: LoadTransportMeanViewModel by inject {
        parametersOf(
            intent.getStringExtra("asset_id")
        )
    }

    val networkChangeService: NetworkChangeService by inject()
    val locationService: ILocationService by inject()
    val preferences: IPreferences by inject()

    /**
     * Assigned in onCreate from the Koin scope; any read before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var networkQualityLogic: NetworkQualityLogic
    /**
     * Collects every subscription made in onStart, including the nested save subscriptions added
     * from the scan and search handlers.
     */
    private val disposable = CompositeDisposable()
    /**
     * Each dialog field holds the most recently created dialog of its kind, or null before the
     * first one; the ?. calls make dismiss a no-op while it is null.
     */
    var abandonDialog: AlertDialog? = null
    private var statusDialog: AlertDialog? = null
    private var deleteDialog: AlertDialog? = null
    private var validateDialog: AlertDialog? = null

    /**
     * Carries the GPS flag into validateLoad: true when location is already on or the error popup
     * retries, and the activity result for request code 100 otherwise. A PublishSubject drops
     * values sent while nothing is subscribed.
     */
    private val promptGPS: PublishSubject<Boolean> = PublishSubject.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityLoadTransportMeanBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_load_transport_mean)
        binding.viewModel = loadTransportMeanViewModel
        // Set once here, before any validate dialog binds validateVM.
        loadTransportMeanViewModel.validateVM.title = getString(R.string.validate_load_popup_title)

        networkQualityLogic = getKoinScope().get()
        networkQualityLogic.initiate(binding.root)
    }

    @Suppress("LongMethod")
    override fun onStart() {
        super.onStart()
        // Added on every start, as onStop clears it: the app comes back to the foreground through onStart.
        disposable.add(
            loadTransportMeanViewModel.updateUserLastConnection()
                .subscribe(
                    {
                         // Only HttpError results are handled; any other emitted value is ignored.
                         when (it) {
                            is HttpError -> {
                                manageHttpError(this@LoadTransportMeanActivity, it)
                            }
                            else -> {}
                        }
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
        // Back button pressed

        disposable.add(
            loadTransportMeanViewModel.backButtonClick
                .subscribe(
                    {
                        // List equality compares elements, so an unchanged load skips the popup
                        // and emits on the abandon-confirm subject directly, which leads to
                        // ChooseActionActivity; any change asks for confirmation first.
                        if (loadTransportMeanViewModel.initialTmItemList == loadTransportMeanViewModel.loadedTransportMeanList) {
                            loadTransportMeanViewModel.abandonVM.confirmButtonAbandonPopupClick.onNext(true)
                        } else {
                            showAbandonPopup()
                        }
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
        // Abandon Popup
        disposable.add(
            loadTransportMeanViewModel.abandonVM.cancelButtonAbandonPopupClick
                .subscribe({
                    abandonDialog?.dismiss()
                }, { Timber.e(it) })
        )

        // Starts ChooseActionActivity with the view model's assetId; this activity is not finished
        // here.
        disposable.add(
            loadTransportMeanViewModel.abandonVM.confirmButtonAbandonPopupClick
                .subscribe({
                    val optionIntent =
                        Intent(this@LoadTransportMeanActivity, ChooseActionActivity::class.java)
                    optionIntent.putExtra("asset_id", loadTransportMeanViewModel.assetId)
                    startActivity(optionIntent)
                }, { Timber.e(it) })
        )

        // Validate popup
        disposable.add(
            loadTransportMeanViewModel.validateLoadClick
                .subscribe({
                    // An empty loaded list only shows a toast; no dialog is built.
                    if (loadTransportMeanViewModel.loadedTransportMeanList.size > 0) {
                        // completedItem must be filled before the dialog binds validateVM. The
                        // dismiss listener clears it, otherwise reopening would append again: with
                        // two loaded items, a second opening would show four bullets.
                        fillTransportMeanListToLoad()
                        val dialogValidateBinding: DialogValidateBinding =
                            DataBindingUtil.inflate(
                                layoutInflater,
                                R.layout.dialog_validate,
                                null,
                                false
                            )
                        val builder = AlertDialog.Builder(this)
                        builder.setView(dialogValidateBinding.root)
                        dialogValidateBinding.viewModel = loadTransportMeanViewModel.validateVM
                        validateDialog = builder.create()
                        validateDialog?.setOnDismissListener { loadTransportMeanViewModel.validateVM.completedItem.clear() }
                        validateDialog?.show()
                    } else {
                        Toast.makeText(this, this.getString(R.string.load_empty_error), Toast.LENGTH_SHORT)
                            .show()
                    }
                }, { Timber.e(it) })
        )

        // Observer to navigate to completed screen
        disposable.add(
            loadTransportMeanViewModel.navigateToCompletedScreen
                .subscribe({
                    // Reads the asset id from the intent again rather than from the view model.
                    val assetMcc: String? = intent.getStringExtra("asset_id")
                    val completedIntent =
                        Intent(this@LoadTransportMeanActivity, OperationCompletedActivity::class.java)
                    completedIntent.putExtra("asset_id", assetMcc)
                    completedIntent.putExtra("operation_type", OperationTypeEnum.LOAD.operation)
                    startActivity(completedIntent)

                }, { Timber.e(it) })
        )

        disposable.add(
            loadTransportMeanViewModel.validateVM.cancelButtonValidatePopupClick
                .subscribe({
                    validateDialog?.dismiss()
                }, { Timber.e(it) })
        )

        // Every value, true or false, runs validateLoad with that flag and then dismisses the
        // validate dialog. This subscription has no error consumer.
        disposable.add(
            promptGPS
                .subscribe {
                    loadTransportMeanViewModel.validateLoad(it)
                    validateDialog?.dismiss()
                }
        )

        disposable.add(
            loadTransportMeanViewModel.validateVM.confirmButtonValidatePopupClick
                .subscribe({
                    // With location off, the GPS activation prompt is shown and the answer arrives
                    // later through onActivityResult; with it on, validation proceeds at once with
                    // true.
                    if (!locationService.isLocationEnabled(this@LoadTransportMeanActivity)) {
                        locationService.promptGPSActivationPopup(this@LoadTransportMeanActivity, this)
                    } else {
                        promptGPS.onNext(true)
                    }
                }, { Timber.e(it) })
        )

        disposable.add(
            loadTransportMeanViewModel.changeStatusClick
                .subscribe({
                    val dialogStatusBinding: DialogStatusBinding =
                        DataBindingUtil.inflate(
                            layoutInflater,
                            R.layout.dialog_status,
                            null,
                            false
                        )
                    dialogStatusBinding.viewModel = loadTransportMeanViewModel.statusVM
                    val builder = AlertDialog.Builder(this)
                    builder.setView(dialogStatusBinding.root)
                    statusDialog = builder.create()
                    // The status dialog closes only through its cancel or confirm buttons, not by
                    // tapping outside.
                    statusDialog?.setCanceledOnTouchOutside(false)
                    statusDialog?.show()
                }, { Timber.e(it) })
        )

        disposable.add(
            loadTransportMeanViewModel.statusVM.cancelButtonStatusPopupClick
                .subscribe({
                    statusDialog?.dismiss()
                }, { Timber.e(it) })
        )

        disposable.add(
            loadTransportMeanViewModel.statusVM.confirmButtonStatusPopupClick
                .subscribe({
                    // changeStatus receives the view model's own disposable, so its work is tied
                    // to the view model rather than to this activity's subscriptions.
                    changeStatus(
                        loadTransportMeanViewModel.asset.get(),
                        loadTransportMeanViewModel.statusVM,
                        loadTransportMeanViewModel.assetLogic,
                        this,
                        loadTransportMeanViewModel.assetStatus,
                        loadTransportMeanViewModel.disposable
                    )

                    // Dismissed right after changeStatus is called, without waiting for it to
                    // finish.
                    statusDialog?.dismiss()
                }, { Timber.e(it) })
        )

        disposable.add(
            loadTransportMeanViewModel.onAssetDeleteClick
                .subscribe({
                    // Must be stored before retrieveJigToDelete, which reads itemToDelete to build
                    // the popup message.
                    loadTransportMeanViewModel.itemToDelete = it
                    retrieveJigToDelete()
                    val dialogDeleteBinding: DialogDeleteBinding =
                        DataBindingUtil.inflate(
                            layoutInflater, R.layout.dialog_delete, null, false
                        )
                    val builder = AlertDialog.Builder(this)
                    builder.setView(dialogDeleteBinding.root)
                    dialogDeleteBinding.viewModel = loadTransportMeanViewModel.deleteVM
                    deleteDialog = builder.create()
                    deleteDialog?.show()
                }, { Timber.e(it) })
        )

        // Delete dialog buttons
        disposable.add(
            loadTransportMeanViewModel.deleteVM.cancelButtonDeletePopupClick
                .subscribe({
                    deleteDialog?.dismiss()
                }, { Timber.e(it) })
        )

        disposable.add(
            loadTransportMeanViewModel.deleteVM.confirmButtonDeletePopupClick
                .subscribe({
                    // The dialog is dismissed right after deleteAsset is called.
                    loadTransportMeanViewModel.deleteAsset()
                    deleteDialog?.dismiss()
                }, { Timber.e(it) })
        )

        // The asset save is started but not awaited: ScanActivity is launched in the same handler,
        // so the save can still be running when the next screen opens.
        disposable.add(
            loadTransportMeanViewModel.scanJigsClick
                .subscribe({
                    // Save asset and then go to scanactivity
                    disposable.add(
                        loadTransportMeanViewModel.assetLogic.saveAssetInDb(
                            loadTransportMeanViewModel.asset.get()
                        ).subscribe(
                            {
                                // Asset updated in db
                            },
                            { error -> Timber.e(error) }
                        )
                    )
                    val assetMcc: String? = intent.getStringExtra("asset_id")
                    val scanIntent =
                        Intent(this@LoadTransportMeanActivity, ScanActivity::class.java)
                    scanIntent.putExtra("asset_id", assetMcc)
                    scanIntent.putExtra("operation_type", OperationTypeEnum.LOAD.operation)
                    startActivity(scanIntent)
                }, { Timber.e(it) })
        )

        disposable.add(
            loadTransportMeanViewModel.searchButtonClick
                .subscribe({
                    // Save asset and then go to searchactivity
                    disposable.add(
                        loadTransportMeanViewModel.assetLogic.saveAssetInDb(
                            loadTransportMeanViewModel.asset.get()
                        ).subscribe(
                            {
                                // Asset updated in db
                            },
                            { error -> Timber.e(error) }
                        )
                    )

                    // The category picker is shown as a dialog fragment tagged with its class name
                    // and receives the asset id, the LOAD operation code and the current asset
                    // type.
                    val searchFragment = SelectAssetCategoryFragment()
                    val assetMcc: String? = intent.getStringExtra("asset_id")
                    val arguments = Bundle()
                    arguments.putString("asset_id", assetMcc)
                    arguments.putInt("operation", OperationTypeEnum.LOAD.operation)
                    arguments.putString("asset_type", loadTransportMeanViewModel.asset.get()?.type)
                    searchFragment.arguments = arguments
                    searchFragment.show(
                        this@LoadTransportMeanActivity.supportFragmentManager,
                        SelectAssetCategoryFragment::class.java.name
                    )

                }, { Timber.e(it) })
        )

        // isOffline is the negation of each connection value, so it follows every network change
        // while the activity is started.
        disposable.add(
            networkChangeService.isConnected
                .subscribe({
                    loadTransportMeanViewModel.isOffline.set(!it)
                }, { Timber.e(it) })
        )

        disposable.add(
            loadTransportMeanViewModel.errorValidateLoad
                .subscribe({
                    // While the network optimisation refusal is still pending, the error goes to
                    // manageHttpError only. Otherwise an ErrorVM popup is built; its first
                    // callback emits true on promptGPS, which reruns validateLoad, and its last
                    // one dismisses the validate dialog.
                    if (preferences.isNetworkOptimisationRefusedStillPending()) {
                        manageHttpError(applicationContext, it)
                    } else {
                        val bindingVM = ErrorVM()
                        bindingVM.title = applicationContext.getString(R.string.validate_load_error)
                        bindingVM.okButtonText = applicationContext.getString(R.string.label_ok)
                        bindingVM.cancelButtonText =
                            applicationContext.getString(R.string.cancel)

                        manageAndDisplayHttpErrorWithPopup(
                            it,
                            bindingVM,
                            applicationContext,
                            layoutInflater,
                            { promptGPS.onNext(true) },
                            null,
                            { validateDialog?.dismiss() }
                        )
                    }
                }, { Timber.e(it) })
        )
    }

    override fun onStop() {
        super.onStop()
        // clear disposes the subscriptions but keeps the composite usable, which the
        // resubscription in onStart needs.
        disposable.clear()
    }

    // All functions of LoadTransportMeanActivity

    // --------------------------- //
    // -------- Functions -------- //
    // --------------------------- //

    private fun fillTransportMeanListToLoad() {
        // Each loaded transport mean becomes one line built by newLine from the list size, its
        // name and its index, marked with a 30 px gap bullet in the primary color.
        for ((cpt, transportMeanListItem) in loadTransportMeanViewModel.loadedTransportMeanList.withIndex()) {
            loadTransportMeanViewModel.validateVM.completedItem.append(
                newLine(
                    loadTransportMeanViewModel.loadedTransportMeanList.size,
                    transportMeanListItem.name,
                    cpt
                ),
                BulletSpan(30, getColor(R.color.colorPrimary)),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 is handled. RESULT_OK sends true and any other result sends false,
        // so validateLoad runs either way. onActivityResult comes after onStart, so the promptGPS
        // subscription exists by then.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                Timber.d("StatusG : On")
                promptGPS.onNext(true)
            } else {
                Timber.d("StatusG : Off")
                promptGPS.onNext(false)
            }
        }
    }

    override fun onBackPressed() {
        // Applies the same rule as backButtonClick. super is never called, so the system back
        // action does not finish the activity directly.
        if (loadTransportMeanViewModel.initialTmItemList == loadTransportMeanViewModel.loadedTransportMeanList) {
            loadTransportMeanViewModel.abandonVM.confirmButtonAbandonPopupClick.onNext(true)
        } else {
            showAbandonPopup()
        }
    }

    private fun retrieveJigToDelete() {
        // Nothing happens without a selected item. The item is looked up in
        // loadedTransportMeanList to get the name shown in the message.
        if (loadTransportMeanViewModel.itemToDelete != null) {
            val index: Int =
                loadTransportMeanViewModel.loadedTransportMeanList.indexOf(loadTransportMeanViewModel.itemToDelete)
            val nameTransportMean =
                loadTransportMeanViewModel.loadedTransportMeanList[index].name
            val firstString = getString(R.string.delete_transport_mean_popup_message_start)
            val secondString = getString(R.string.delete_transport_mean_popup_message_end)
            // secondString is a format pattern that receives the asset type.
            val categoryAsset = String.format(secondString, loadTransportMeanViewModel.asset.get()?.type)
            loadTransportMeanViewModel.deleteVM.messageDeletePopup =
                SpannableString("$firstString $nameTransportMean $categoryAsset")
            val transportMeanColor = ForegroundColorSpan(getColor(R.color.colorPrimary))
            val boldSpan = StyleSpan(Typeface.BOLD)

            // The span starts at firstString.length, which is the space after the first part, and
            // covers that space plus the name. For a 6-character first part and the name "TM1" it
            // covers 6 to 10, which is " TM1".
            loadTransportMeanViewModel.deleteVM.messageDeletePopup?.setSpan(
                transportMeanColor,
                firstString.length, firstString.length + nameTransportMean.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The bold span uses the same range as the color span, so the name is both colored and
            // bold.
            loadTransportMeanViewModel.deleteVM.messageDeletePopup?.setSpan(
                boldSpan,
                firstString.length, firstString.length + nameTransportMean.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // Show cancel operation popup
    private fun showAbandonPopup() {
        // A new dialog is inflated on every call and replaces abandonDialog, so the cancel handler
        // always dismisses the latest one.
        val dialogAbandonBinding: DialogAbandonBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_abandon, null, false
        )
        val builder = AlertDialog.Builder(this)
        builder.setView(dialogAbandonBinding.root)
        // The operation label must be set before abandonVM is bound to the dialog.
        loadTransportMeanViewModel.abandonVM.operation = getString(R.string.loading)
        dialogAbandonBinding.viewModel = loadTransportMeanViewModel.abandonVM
        abandonDialog = builder.create()
        abandonDialog?.show()
    }

}
