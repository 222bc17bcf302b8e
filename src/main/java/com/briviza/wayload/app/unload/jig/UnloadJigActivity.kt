/*
 * Drives the jig unload screen. It binds the layout to an injected UnloadJigViewModel keyed by the
 * asset_id extra, then in onStart subscribes to the view model's click and result streams and
 * answers them with dialogs, toasts and navigation. Every subscription goes into one
 * CompositeDisposable that onStop clears, so the screen reacts only while started. Validation
 * takes two steps: the confirm click either shows the GPS activation prompt or emits true on
 * promptGPS, and onActivityResult emits the GPS answer on the same subject, whose subscriber runs
 * validateUnload and closes the validate dialog. Three dialog fields keep the open abandon,
 * validate and status popups so later clicks can dismiss them.
 */
package com.briviza.wayload.app.unload.jig

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.style.BulletSpan
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.briviza.wayload.R
import com.briviza.wayload.app.chooseaction.ChooseActionActivity
import com.briviza.wayload.app.operationcompleted.OperationCompletedActivity
import com.briviza.wayload.businesslogic.NetworkQualityLogic
import com.briviza.wayload.databinding.ActivityUnloadJigBinding
import com.briviza.wayload.databinding.DialogAbandonBinding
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

class UnloadJigActivity : AppCompatActivity() {

    /**
     * Resolved lazily on first access, with the asset_id intent extra passed as a Koin parameter;
     * the first access is in onCreate, when the intent is already set.
     */
    val unloadJigViewModel by inject<UnloadJigViewModel> { parametersOf(intent.getStringExtra("asset_id")) }

    val networkChangeService by inject<NetworkChangeService>()

    val locationService by inject<ILocationService>()

    val preferences by inject<IPreferences>()

    private val disposable = CompositeDisposable()

    /**
     * Carries the GPS state into validation and is fed from two places, the confirm click and
     * onActivityResult; as a PublishSubject it drops values emitted while nothing is subscribed.
     */
    private val promptGPS = PublishSubject.create<Boolean>()

    private lateinit var networkQualityLogic: NetworkQualityLogic

    /**
     * Each field is overwritten whenever a new popup of its kind is built, so a later dismiss acts
     * on the most recent one.
     */
    var abandonDialog: AlertDialog? = null
    private var alertDialog: AlertDialog? = null
    private var statusDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityUnloadJigBinding>(
            this,
            R.layout.activity_unload_jig
        )
        binding.viewModel = unloadJigViewModel

        // Set before any validate popup exists, since that popup binds to validateVM and shows
        // this title.
        unloadJigViewModel.validateVM.title = getString(R.string.validate_unload_popup_title)

        // Network optimisation
        networkQualityLogic =
            getKoinScope().get<NetworkQualityLogic>().also { it.initiate(binding.root) }
    }

    override fun onStart() {
        super.onStart()
        // Added on every start, as onStop clears it: the app comes back to the foreground through onStart.
        disposable.add(
            unloadJigViewModel.updateUserLastConnection()
                .subscribe(
                    { errorReceived ->
                        if (errorReceived is HttpError) {
                            manageHttpError(this@UnloadJigActivity, errorReceived)
                        }
                    }, Timber::e
                )
        )

        disposable.add(
            unloadJigViewModel.validateUnloadClick
                .subscribe(
                    {
                        // The validate popup opens only when at least one jig has been removed;
                        // with an empty list a short toast ends the flow.
                        if (unloadJigViewModel.deletedJigsList.size > 0) {
                            // Lines are appended to completedItem before the dialog is created;
                            // the dismiss listener below clears it, so reopening the popup does
                            // not repeat them.
                            fillSectionsListToLoad()
                            val popupBinding = DataBindingUtil.inflate<DialogValidateBinding>(
                                layoutInflater,
                                R.layout.dialog_validate,
                                null,
                                false
                            )
                            val alertDialogBuilder = AlertDialog.Builder(this)
                            alertDialogBuilder.setView(popupBinding.root)
                            popupBinding.viewModel = unloadJigViewModel.validateVM
                            alertDialog = alertDialogBuilder.create()

                            alertDialog?.setOnDismissListener {
                                unloadJigViewModel.validateVM.completedItem.clear()
                            }
                            alertDialog?.show()
                        } else {
                            Toast.makeText(
                                this@UnloadJigActivity,
                                getString(R.string.unload_empty_error),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    },
                    Timber::e
                )
        )

        disposable.add(
            unloadJigViewModel.validateVM.cancelButtonValidatePopupClick
                .subscribe({
                    alertDialog?.dismiss()
                }, Timber::e)
        )

        // Shared end of both GPS paths: validateUnload receives the state, true or false, and the
        // validate popup closes either way.
        disposable.add(
            promptGPS.subscribe { isGPSOn ->
                unloadJigViewModel.validateUnload(isGPSOn)
                alertDialog?.dismiss()
            }
        )

        disposable.add(
            unloadJigViewModel.validateVM.confirmButtonValidatePopupClick
                .subscribe({
                    // When location is off, this branch emits nothing itself, so promptGPS can
                    // then be fed only from onActivityResult.
                    if (!locationService.isLocationEnabled(this)) {
                        locationService.promptGPSActivationPopup(
                            this,
                            this
                        )
                    } else {
                        promptGPS.onNext(true)
                    }

                }, Timber::e)

        )

        disposable.add(
            unloadJigViewModel.navigateToCompletedScreen
                .subscribe(
                    {
                        // The incoming asset_id is read from the activity's intent before the
                        // local val of the same name shadows it, then forwarded with the unload
                        // operation type.
                        val assetId = intent.getStringExtra("asset_id")
                        val intent = Intent(this, OperationCompletedActivity::class.java)
                        intent.putExtra("asset_id", assetId)
                        intent.putExtra(
                            "operation_type",
                            OperationTypeEnum.UNLOAD.operation
                        )
                        startActivity(intent)
                    }, Timber::e
                )
        )

        disposable.add(
            unloadJigViewModel.backButtonClick.subscribe(
                {
                    // Same rule as onBackPressed: with no removed jigs, emitting on the abandon
                    // confirm subject goes straight to the ChooseActionActivity subscriber further
                    // down, skipping the popup.
                    if (unloadJigViewModel.deletedJigsList.isNullOrEmpty()) {
                        unloadJigViewModel.abandonVM.confirmButtonAbandonPopupClick.onNext(true)
                    } else {
                        showAbandonPopup()
                    }
                }, Timber::e
            )
        )

        disposable.add(
            unloadJigViewModel.abandonVM.cancelButtonAbandonPopupClick.subscribe(
                {
                    abandonDialog?.dismiss()
                }, Timber::e
            )
        )

        disposable.add(
            unloadJigViewModel.abandonVM.confirmButtonAbandonPopupClick.subscribe(
                {
                    // Starts ChooseActionActivity with the view model's assetId; this activity is
                    // not finished here.
                    startActivity(
                        Intent(this, ChooseActionActivity::class.java).putExtra(
                            "asset_id",
                            unloadJigViewModel.assetId
                        )
                    )
                }, Timber::e
            )
        )

        disposable.add(
            unloadJigViewModel.changeStatusClick.subscribe(
                {
                    val statusPopupBinding = DataBindingUtil.inflate<DialogStatusBinding>(
                        layoutInflater,
                        R.layout.dialog_status,
                        null,
                        false
                    )
                    statusPopupBinding.viewModel = unloadJigViewModel.statusVM
                    val alertDialogBuilder = AlertDialog.Builder(this)
                    alertDialogBuilder.setView(statusPopupBinding.root)
                    statusDialog = alertDialogBuilder.create()
                    // Outside touches do not close the status popup, so its buttons are the normal
                    // way out.
                    statusDialog?.setCanceledOnTouchOutside(false)
                    statusDialog?.show()
                }, Timber::e
            )
        )

        disposable.add(
            unloadJigViewModel.statusVM.cancelButtonStatusPopupClick.subscribe(
                {
                    statusDialog?.dismiss()
                }, Timber::e
            )
        )

        disposable.add(
            unloadJigViewModel.statusVM.confirmButtonStatusPopupClick.subscribe(
                {
                    // The status change is handed to the changeStatus helper together with the
                    // view model's own disposable rather than this activity's one.
                    changeStatus(unloadJigViewModel.asset.get(),
                        unloadJigViewModel.statusVM,
                        unloadJigViewModel.assetLogic,
                        this,
                        unloadJigViewModel.assetStatus,
                        unloadJigViewModel.disposable
                    )
                    statusDialog?.dismiss()
                }, Timber::e
            )
        )

        // Mirrors connectivity into isOffline for the bound layout while the screen is started.
        disposable.add(
            networkChangeService.isConnected
                .subscribe(
                    { isConnected ->
                        unloadJigViewModel.isOffline.set(!isConnected)
                    }, Timber::e
                )
        )

        disposable.add(

            unloadJigViewModel.errorValidateLoad
                .subscribe(
                    { errorValidateLoad ->
                        if (preferences.isNetworkOptimisationRefusedStillPending()) {
                            manageHttpError(applicationContext, errorValidateLoad)
                        } else {
                            val errorPopupInformation = ErrorVM().also { errorVM ->
                                errorVM.title = applicationContext.getString(R.string.validate_unload_error)
                                errorVM.okButtonText = applicationContext.getString(R.string.label_ok)
                                errorVM.cancelButtonText = applicationContext.getString(R.string.cancel)
                            }
                            manageAndDisplayHttpErrorWithPopup(errorValidateLoad,
                                errorPopupInformation, applicationContext, layoutInflater,
                                { unloadJigViewModel.isOffline.set(true) },
                                null,
                                {
                                    preferences.saveRefusingNetworkOptimisation()
                                }
                            )
                        }
                    }, Timber::e
                )
        )
    }

    override fun onStop() {
        super.onStop()
        // clear() disposes every subscription but leaves the container usable, so the next onStart
        // can add to it again.
        disposable.clear()
    }

    /**
     * super.onBackPressed is never called, so back never closes the screen directly; it either
     * emits the abandon confirmation or shows the abandon popup.
     */
    override fun onBackPressed() {
        // If there aren't any unloaded section, we don't display the abandon popup
        if (unloadJigViewModel.deletedJigsList.isNullOrEmpty()) {
            unloadJigViewModel.abandonVM.confirmButtonAbandonPopupClick.onNext(true)
        } else {
            showAbandonPopup()
        }
    }

    private fun showAbandonPopup() {
        val abandonPopupBinding = DataBindingUtil.inflate<DialogAbandonBinding>(
            layoutInflater,
            R.layout.dialog_abandon,
            null,
            false
        )
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setView(abandonPopupBinding.root)
        // The operation label is set on the shared abandonVM before binding, so the popup names
        // the unloading operation.
        unloadJigViewModel.abandonVM.operation = (
            getString(R.string.unloading)
        )
        abandonPopupBinding.viewModel = unloadJigViewModel.abandonVM

        abandonDialog = alertDialogBuilder.create()
        abandonDialog?.show()
    }

    // Adds a bulleted line per non-empty deleted jig to the validate popup content
    private fun fillSectionsListToLoad() {
        // Empty items are skipped, yet newLine still receives the full list size and each item's
        // position in the full list, empty ones included.
        unloadJigViewModel.deletedJigsList.forEachIndexed { index, itemVM ->
            if (!itemVM.isEmpty) {
                val line = String.format(
                    getString(R.string.section_item),
                    itemVM.section,
                    itemVM.msn
                )
                // Each line carries a BulletSpan with a 30-pixel gap in the primary colour,
                // applied exclusive-exclusive so text appended afterwards does not extend the
                // span.
                unloadJigViewModel.validateVM.completedItem.append(
                    newLine(
                        unloadJigViewModel.deletedJigsList.size,
                        line,
                        index
                    ), BulletSpan(30, getColor(R.color.colorPrimary)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 is handled; RESULT_OK emits true on promptGPS and any other result
        // code emits false, so the promptGPS subscriber validates in both cases.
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
}
