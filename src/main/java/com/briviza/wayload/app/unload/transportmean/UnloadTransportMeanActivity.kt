/*
 * Runs the unload screen for one asset: it binds the layout to a view model resolved with the
 * "asset_id" extra, then in onStart subscribes to that view model's click and event streams and
 * turns each into a dialog, a toast or a navigation. Every subscription goes into one
 * CompositeDisposable that onStop clears, so they are live only between onStart and onStop and are
 * rebuilt on each start. Validation runs through the validate popup, then a location check, and
 * ends in validateUnload with a flag telling whether location is on. A result with request code
 * 100 in onActivityResult is relayed through promptGPS to that last step. The three dialog fields
 * hold the popups most recently created, so the cancel and confirm streams can dismiss them.
 */
package com.briviza.wayload.app.unload.transportmean

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.briviza.wayload.R
import com.briviza.wayload.app.chooseaction.ChooseActionActivity
import com.briviza.wayload.app.operationcompleted.OperationCompletedActivity
import com.briviza.wayload.app.scan.ScanActivity
import com.briviza.wayload.app.scanasset.searchmanually.SelectAssetCategoryFragment
import com.briviza.wayload.databinding.ActivityUnloadTransportMeanBinding
import com.briviza.wayload.databinding.DialogAbandonBinding
import com.briviza.wayload.databinding.DialogStatusBinding
import com.briviza.wayload.databinding.DialogValidateBinding
import com.briviza.wayload.model.local.OperationTypeEnum
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.vmentities.ErrorVM
import com.briviza.wayload.businesslogic.NetworkQualityLogic
import com.briviza.wayload.services.IPreferences
import com.briviza.wayload.services.NetworkChangeService
import com.briviza.wayload.services.location.ILocationService
import com.briviza.wayload.utils.manageAndDisplayHttpErrorWithPopup
import com.briviza.wayload.utils.manageHttpError
import com.briviza.wayload.utils.newLine
import com.briviza.wayload.utils.helpers.changeStatus

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import timber.log.Timber

class UnloadTransportMeanActivity : AppCompatActivity() {

    /**
     * Koin's inject is lazy, so the "asset_id" extra is read on first access, which is the binding
     * assignment in onCreate.
     */
    val unloadTransportMeanViewModel: UnloadTransportMeanViewModel by inject {
        parametersOf(intent.getStringExtra("asset_id"))
    }
    /**
     * Set in onCreate after the content view exists; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkQualityLogic: NetworkQualityLogic
    val networkChangeService by inject<NetworkChangeService>()
    val locationService by inject<ILocationService>()
    val preferences by inject<IPreferences>()
    /**
     * clear() disposes every held subscription but leaves the container usable, which lets onStart
     * add fresh subscriptions after each onStop.
     */
    private val disposable = CompositeDisposable()
    /**
     * A PublishSubject delivers only to subscribers present at emission time, so a value emitted
     * while onStop has cleared the subscriptions is dropped.
     */
    private val promptGPS = PublishSubject.create<Boolean>()

    /**
     * Each popup method overwrites its field with the newly created dialog, so dismiss calls reach
     * only the latest one.
     */
    private var abandonDialog: AlertDialog? = null
    private var alertDialog: AlertDialog? = null
    private var statusDialog: AlertDialog? = null

    /**
     * Appends one bulleted line per deleted transport mean to validateVM.completedItem; i++ hands
     * newLine the current index before incrementing, so a list of two yields calls with (2, first
     * name, 0) then (2, second name, 1). Nothing clears completedItem here; the validate dialog's
     * dismiss listener does, which keeps a second opening from repeating the lines.
     */
    private fun fillTransportMeanListToLoad() {
        var i = 0
        for (deletedTransportMeanVM in unloadTransportMeanViewModel.deletedTransportMeanList) {
            unloadTransportMeanViewModel
                .validateVM
                .completedItem
                .append(
                    newLine(
                        unloadTransportMeanViewModel.deletedTransportMeanList.size,
                        deletedTransportMeanVM.name,
                        i++
                    ),
                    BulletSpan(30, getColor(R.color.colorPrimary)),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
        }
    }

    /**
     * Only request code 100 is handled; RESULT_OK forwards true and every other result code,
     * including a cancel, forwards false into promptGPS.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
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
        // With no deleted transport means (null or empty) the abandon confirmation is emitted
        // directly, which leads straight to ChooseActionActivity without a popup.
        // super.onBackPressed is never called, so back never finishes this activity by itself.
        if (unloadTransportMeanViewModel.deletedTransportMeanList == null || unloadTransportMeanViewModel.deletedTransportMeanList.isNullOrEmpty()) {
            unloadTransportMeanViewModel.abandonVM.confirmButtonAbandonPopupClick.onNext(true)
        } else {
            showAbandonPopup()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding =
            DataBindingUtil.setContentView<ActivityUnloadTransportMeanBinding>(
                this,
                R.layout.activity_unload_transport_mean
            )
        binding.viewModel = unloadTransportMeanViewModel

        // initiate receives the root view, so this must follow setContentView.
        networkQualityLogic = getKoinScope().get<NetworkQualityLogic>().apply {
            initiate(binding.root)
        }
    }

    override fun onStart() {
        super.onStart()
        // Only results that are HttpError instances are handled; any other emitted value is
        // ignored and stream errors are only logged.
        disposable.add(
            unloadTransportMeanViewModel.updateUserLastConnection().subscribe(
                { t1 ->
                    if (t1 is HttpError)
                        manageHttpError(this, t1)
                },
                {
                    Timber.e(it)
                }
            )
        )

        disposable.add(
            unloadTransportMeanViewModel.validateUnloadClick.subscribe(
                {
                    // At least one deleted transport mean is needed to open the validate popup;
                    // with none, a short toast is shown instead.
                    if (unloadTransportMeanViewModel.deletedTransportMeanList.size > 0) {

                        fillTransportMeanListToLoad()

                        // show  validate popup
                        val dialogValidate =
                            DataBindingUtil.inflate<DialogValidateBinding>(
                                layoutInflater,
                                R.layout.dialog_validate,
                                null,
                                false
                            )
                        val alertDialogBuilder = AlertDialog.Builder(this)
                        alertDialogBuilder.setView(dialogValidate.root)
                        dialogValidate.viewModel = unloadTransportMeanViewModel.validateVM
                        alertDialog = alertDialogBuilder.create()
                        // Clearing on dismiss undoes fillTransportMeanListToLoad, whether the
                        // dialog closes by cancel, by validation or by touching outside.
                        alertDialog?.setOnDismissListener {
                            unloadTransportMeanViewModel.validateVM.completedItem.clear()
                        }
                        alertDialog?.show()
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.unload_empty_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                },
                {
                    Timber.e(it)
                }
            )
        )

        disposable.add(
            unloadTransportMeanViewModel.validateVM.cancelButtonValidatePopupClick.subscribe(
                {
                    alertDialog?.dismiss()
                },
                {
                    Timber.e(it)
                }
            )
        )

        // Both outcomes reach validateUnload: true when location was already on or the prompt
        // returned RESULT_OK, false otherwise. The validate dialog closes either way.
        disposable.add(
            promptGPS.subscribe {b ->
                unloadTransportMeanViewModel.validateUnload(b)
                alertDialog?.dismiss()
            }
        )
        disposable.add(
            unloadTransportMeanViewModel.validateVM.confirmButtonValidatePopupClick.subscribe(
                {
                    // When location is off the prompt is shown and the flow pauses until
                    // onActivityResult emits into promptGPS; when it is on, true is emitted at
                    // once.
                    if (!locationService.isLocationEnabled(this)) {
                        locationService.promptGPSActivationPopup(this, this)
                    } else {
                        promptGPS.onNext(true)
                    }

                },
                {
                    Timber.e(it)
                }
            )
        )

        disposable.add(
            unloadTransportMeanViewModel.navigateToCompletedScreen
                .subscribe({

                    // The same asset id extra and the UNLOAD operation value are forwarded; this
                    // activity is not finished, so it stays on the back stack.
                    var assetID = intent.getStringExtra("asset_id")
                    val i = Intent(this@UnloadTransportMeanActivity, OperationCompletedActivity::class.java)
                    i.putExtra("asset_id", assetID)
                    i.putExtra("operation_type", OperationTypeEnum.UNLOAD.operation)
                    startActivity(i)
                }, {
                    Timber.e(it)
                })
        )

        disposable.add(
            unloadTransportMeanViewModel.backButtonClick.subscribe(
                {
                    // Same decision as onBackPressed, so the on-screen back button and the system
                    // back key behave alike.
                    if (unloadTransportMeanViewModel.deletedTransportMeanList == null || unloadTransportMeanViewModel.deletedTransportMeanList.isNullOrEmpty()) {
                        unloadTransportMeanViewModel.abandonVM.confirmButtonAbandonPopupClick.onNext(
                            true
                        )
                    } else {
                        showAbandonPopup()
                    }
                },
                {
                    Timber.e(it)
                }
            )
        )

        disposable.add(
            unloadTransportMeanViewModel.abandonVM.cancelButtonAbandonPopupClick.subscribe(
                {
                    abandonDialog?.dismiss()
                },
                {
                    Timber.e(it)
                }
            )
        )

        disposable.add(
            unloadTransportMeanViewModel.abandonVM.confirmButtonAbandonPopupClick.subscribe(
                {
                    // Uses the view model's assetId rather than re-reading the intent extra as the
                    // other navigations do.
                    val i = Intent(
                        this,
                        ChooseActionActivity::class.java
                    )
                    i.putExtra(
                        "asset_id",
                        unloadTransportMeanViewModel.assetId
                    )
                    startActivity(i)
                },
                {
                    Timber.e(it)
                }
            )
        )

        disposable.add(
            unloadTransportMeanViewModel.scanJigsClick.subscribe(
                {
                    // The save is not awaited before navigating. It is added to the view model's
                    // disposable, so this activity's onStop does not clear it.
                    unloadTransportMeanViewModel.disposable.add(
                        unloadTransportMeanViewModel.assetLogic.saveAssetInDb(
                            unloadTransportMeanViewModel.asset.get()
                        ).subscribe({
                            //success nothing to do
                        }, {
                            Timber.e(it)
                        })
                    )

                    // Navigation proceeds at once, so ScanActivity may start before the save above
                    // completes.
                    val assetID = intent.getStringExtra("asset_id")
                    val i =
                        Intent(
                            this@UnloadTransportMeanActivity,
                            ScanActivity::class.java
                        )
                    i.putExtra("asset_id", assetID)
                    i.putExtra(
                        "operation_type",
                        OperationTypeEnum.UNLOAD.operation
                    )
                    startActivity(i)
                },
                {
                    Timber.e(it)
                })
        )
        disposable.add(unloadTransportMeanViewModel
            .searchButtonClick
            .subscribe(
                {
                    // Unlike the scan path, this save is held by the activity's disposable, so
                    // onStop's clear disposes it if it is still running.
                    disposable.add(
                        unloadTransportMeanViewModel.assetLogic.saveAssetInDb(
                            unloadTransportMeanViewModel.asset.get()
                        ).subscribe({
                            //success nothing to do
                        }, {
                            Timber.e(it)
                        })
                    )

                    val selectAssetCategoryFragment =
                        SelectAssetCategoryFragment()
                    val assetID = intent.getStringExtra("asset_id")
                    val args = Bundle()
                    args.putString("asset_id", assetID)
                    args.putInt("operation", OperationTypeEnum.UNLOAD.operation)
                    // Safe calls let a missing asset or type put a null string into the arguments
                    // instead of throwing.
                    args.putString("asset_type", unloadTransportMeanViewModel.asset?.get()?.type)
                    selectAssetCategoryFragment.arguments = args
                    selectAssetCategoryFragment.show(supportFragmentManager, SelectAssetCategoryFragment::class.java.name)

                },
                {
                    Timber.e(it)
                })
        )

        disposable.add(unloadTransportMeanViewModel.changeStatusClick.subscribe(
            {
                val dialogStatus =
                    DataBindingUtil.inflate<DialogStatusBinding>(
                        layoutInflater,
                        R.layout.dialog_status,
                        null,
                        false
                    )
                dialogStatus.viewModel = unloadTransportMeanViewModel.statusVM
                val alertDialogBuilder = AlertDialog.Builder(this)
                alertDialogBuilder.setView(dialogStatus.root)
                statusDialog = alertDialogBuilder.create()
                // Touching outside does not close the status dialog; it closes through the cancel
                // or confirm streams below.
                statusDialog?.setCanceledOnTouchOutside(false)
                statusDialog?.show()

            },
            {
                Timber.e(it)
            }
        ))


        disposable.add(unloadTransportMeanViewModel.statusVM.cancelButtonStatusPopupClick.subscribe(
            {
                statusDialog?.dismiss()
            },
            {
                Timber.e(it)
            }
        ))

        disposable.add(unloadTransportMeanViewModel.statusVM.confirmButtonStatusPopupClick.subscribe(
            {
                // The view model's disposable is passed, so the status change work is not
                // cancelled by this activity's onStop; the dialog is dismissed right after the
                // call without waiting for it.
                changeStatus(
                    unloadTransportMeanViewModel.asset?.get(),
                    unloadTransportMeanViewModel.statusVM,
                    unloadTransportMeanViewModel.assetLogic,
                    this,
                    unloadTransportMeanViewModel.assetStatus,
                    unloadTransportMeanViewModel.disposable
                )
                statusDialog?.dismiss()
            },
            {
                Timber.e(it)
            }
        ))

        // isOffline is the inverse of each connectivity value, e.g. false connectivity sets
        // isOffline to true.
        disposable.add(
            networkChangeService
                .isConnected
                .subscribe(
                    { isConnected ->
                        unloadTransportMeanViewModel.isOffline.set(isConnected.not())
                    },
                    { t ->
                        Timber.e(t)
                    }
                )
        )
        // While a refused network optimisation is still pending, the error is handled without a
        // choice popup. Otherwise a popup titled with the validate-unload error is shown; its
        // first callback switches the view model to offline, the second slot is null and the third
        // records the refusal in preferences, which routes later errors down the first branch.
        disposable.add(unloadTransportMeanViewModel.errorValidateLoad.subscribe(
            { t1 ->
                if (preferences.isNetworkOptimisationRefusedStillPending()) {
                    manageHttpError(applicationContext, t1)
                } else {
                    val errorVM = ErrorVM()
                    errorVM.title = applicationContext.getString(R.string.validate_unload_error)
                    errorVM.okButtonText = applicationContext.getString(R.string.label_ok)
                    errorVM.cancelButtonText = applicationContext.getString(R.string.cancel)
                    manageAndDisplayHttpErrorWithPopup(t1,
                        errorVM,
                        applicationContext,
                        layoutInflater,
                        {
                            unloadTransportMeanViewModel.isOffline.set(true)
                        },
                        null,
                        {
                            preferences.saveRefusingNetworkOptimisation()
                        }
                    )
                }
            },
            {
                Timber.e(it)
            }
        ))
    }

    override fun onStop() {
        super.onStop()
        // Clearing here pairs with the adds in onStart, so returning to the screen does not double
        // every subscription.
        disposable.clear()
    }

    private fun showAbandonPopup() {
        // show  abandon popup
        val dialogAbandon =
            DataBindingUtil.inflate<DialogAbandonBinding>(
                layoutInflater,
                R.layout.dialog_abandon,
                null,
                false
            )
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setView(dialogAbandon.root)
        // The operation label is set before the view model is bound, so the abandon dialog shows
        // the unloading text from its first draw.
        unloadTransportMeanViewModel.abandonVM.operation = getString(R.string.unloading)
        dialogAbandon.viewModel = unloadTransportMeanViewModel.abandonVM
        abandonDialog = alertDialogBuilder.create()
        abandonDialog?.show()
    }
}
