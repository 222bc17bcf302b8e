/*
 * Runs the screen for loading jigs onto an asset: it binds LoadJigViewModel to the layout, and in
 * onStart it subscribes to the view model's event streams. Those events open, confirm and dismiss
 * the validate, delete, new-section, status and abandon dialogs, and start the next screens. Every
 * subscription goes into one CompositeDisposable that onStop clears, so events are handled only
 * between onStart and onStop. Validation passes through a GPS step: the confirm click either asks
 * for GPS activation, whose answer comes back in onActivityResult, or emits true on promptGPS at
 * once, and both routes end in validateLoad. Open dialogs are kept in nullable fields so later
 * events can dismiss them.
 */
package com.briviza.wayload.app.load.jig

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.databinding.DataBindingUtil

import com.briviza.wayload.R
import com.briviza.wayload.app.chooseaction.ChooseActionActivity
import com.briviza.wayload.app.operationcompleted.OperationCompletedActivity
import com.briviza.wayload.businesslogic.NetworkQualityLogic
import com.briviza.wayload.databinding.ActivityLoadJigBinding
import com.briviza.wayload.databinding.DialogAbandonBinding
import com.briviza.wayload.databinding.DialogDeleteBinding
import com.briviza.wayload.databinding.DialogNewSectionBinding
import com.briviza.wayload.databinding.DialogStatusBinding
import com.briviza.wayload.databinding.DialogValidateBinding
import com.briviza.wayload.model.local.OperationTypeEnum
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.vmentities.ErrorVM
import com.briviza.wayload.services.IPreferences
import com.briviza.wayload.services.NetworkChangeService
import com.briviza.wayload.services.location.ILocationService
import com.briviza.wayload.utils.manageHttpError
import com.briviza.wayload.utils.newLine
import com.briviza.wayload.utils.onDone
import com.briviza.wayload.utils.startErrorDialog
import com.briviza.wayload.utils.helpers.changeStatus

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.net.SocketTimeoutException

import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import timber.log.Timber

class LoadJigActivity : AppCompatActivity() {

    /**
     * The view model is resolved lazily with the "asset_id" extra of the launching intent, so the
     * intent is read on first access (onCreate), not at construction.
     */
    val loadJigViewModel by inject<LoadJigViewModel>(parameters = { parametersOf(intent.getStringExtra("asset_id")) })
    val networkChangeService: NetworkChangeService by inject()
    val locationService: ILocationService by inject()
    val preferences: IPreferences by inject()

    /**
     * Cleared in onStop rather than disposed, so the same container can take the new subscriptions
     * made on the next onStart.
     */
    private val disposable = CompositeDisposable()
    /**
     * Carries whether GPS is usable. A PublishSubject delivers only to current subscribers, so a
     * value emitted while the activity is stopped (no subscription) is lost.
     */
    private val promptGPS: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Assigned in onCreate, before any other use; reading it earlier would throw.
     */
    private lateinit var networkQualityLogic: NetworkQualityLogic
    /**
     * Replaced by each showAbandonPopup call, so cancel dismisses only the most recent abandon
     * dialog.
     */
    var abandonDialog: AlertDialog? = null
    private var deleteDialog: AlertDialog? = null
    private var validateDialog: AlertDialog? = null
    private var statusDialog: AlertDialog? = null
    private var newSectionDialog: AlertDialog? = null

    /**
     * Appends one bulleted line (30 px gap, primary colour) to validateVM.completedItem for each
     * non-empty loaded item. The list size and each item's index are passed to newLine along with
     * the formatted section/MSN text. The text is only appended to here; the validate dialog's
     * dismiss listener clears it, so reopening the dialog does not repeat entries.
     */
    private fun fillSectionsListToLoad() {
        loadJigViewModel.loadedJigsList.forEachIndexed { index, assetMetaDataItem ->
            if (!assetMetaDataItem.isEmpty) {
                loadJigViewModel.validateVM.completedItem.append(
                    newLine(
                        loadJigViewModel.loadedJigsList.size,
                        getString(R.string.section_item).format(assetMetaDataItem.section, assetMetaDataItem.msn),
                        index
                    ),
                    BulletSpan(30, getColor(R.color.colorPrimary)),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Request code 100 is the GPS activation request. RESULT_OK emits true; any other result,
     * including a cancel, emits false. Either way the promptGPS subscriber then calls validateLoad
     * with that value.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);

        when (requestCode) {
            // GPS activation request
            100 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        Timber.d("StatusG : On")
                        promptGPS.onNext(true)
                    }
                    else -> {
                        Timber.d("StatusG : Off")
                        promptGPS.onNext(false)
                    }
                }
            }
        }
    }

    /**
     * If the loaded list still equals the initial one (List == compares elements in order),
     * nothing has changed, so the abandon confirmation is emitted directly and skips the popup.
     * super is not called, so the back press alone never finishes the activity.
     */
    override fun onBackPressed() {
        if (loadJigViewModel.initialJigItemList == loadJigViewModel.loadedJigsList)
            loadJigViewModel.abandonVM.confirmButtonAbandonPopupClick.onNext(true)
        else
            showAbandonPopup()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityLoadJigBinding = DataBindingUtil.setContentView(this, R.layout.activity_load_jig)
        binding.viewModel = loadJigViewModel
        // Set once here; the validate dialog created later binds to this same validateVM.
        loadJigViewModel.validateVM.title = getString(R.string.validate_load_popup_title)
        // NetworkQualityLogic comes from the activity's Koin scope and is initiated with the root
        // view before anything else uses it.
        networkQualityLogic = getKoinScope().get<NetworkQualityLogic>().apply {
            initiate(binding.root)
        }
    }

    override fun onStart() {
        super.onStart()
        // Added on every start, as onStop clears it: the app comes back to the foreground through onStart.
        disposable.add(loadJigViewModel.updateUserLastConnection()
            .subscribe(
                {
                    // Only HttpError results are reported; any other emitted value is ignored.
                    if (it is HttpError) {
                        manageHttpError(this, it)
                    }
                },
                { t -> Timber.e(t) }))

        disposable.add(loadJigViewModel.cancelNewSectionPopup
            .subscribe(
                { newSectionDialog?.dismiss() },
                { t -> Timber.e(t) }
                 ))

        disposable.add(loadJigViewModel.loadNewSectionPopup
            .subscribe(
                {
                    // The spinner selection and the MSN text are read from the dialog's views at
                    // the moment of confirmation, so newSectionDialog must still be the dialog the
                    // user filled in.
                    loadJigViewModel.addNewSection(
                        (newSectionDialog?.findViewById<Spinner>(R.id.popup_new_section_type_spinner)?.selectedItem) as String,
                        newSectionDialog?.findViewById<AppCompatAutoCompleteTextView>(R.id.search_msn)?.text.toString()
                    )
                    newSectionDialog?.dismiss()
                },
                {t -> Timber.e(t)}
            ))

        // Same rule as onBackPressed: an unchanged list leaves at once, a changed one asks for
        // confirmation first.
        disposable.add(loadJigViewModel.backButtonClick
            .subscribe({
                if (loadJigViewModel.initialJigItemList == loadJigViewModel.loadedJigsList)
                    loadJigViewModel.abandonVM.confirmButtonAbandonPopupClick.onNext(true)
                else
                    showAbandonPopup()
            }, { t -> Timber.e(t) }))

        disposable.add(loadJigViewModel.abandonVM.cancelButtonAbandonPopupClick.subscribe({
            abandonDialog?.dismiss()
        }, {
            Timber.e(it)
        }))

        // Opens ChooseActionActivity for the same asset. This activity is not finished here, so it
        // stays in the back stack.
        disposable.add(loadJigViewModel.abandonVM.confirmButtonAbandonPopupClick.subscribe({
            val intent = Intent(this, ChooseActionActivity::class.java)
            intent.putExtra("asset_id", loadJigViewModel.assetId)
            startActivity(intent)
        }, {
            Timber.e(it)
        }))

        disposable.add(loadJigViewModel.validateLoadClick
            .subscribe(
                {
                    // Validation needs at least one non-empty item; with only empty slots a toast
                    // is shown and no dialog opens.
                    if (loadJigViewModel.loadedJigsList.any { !it.isEmpty }) {
                        fillSectionsListToLoad()
                        val binding = DataBindingUtil.inflate<DialogValidateBinding>(
                            layoutInflater, R.layout.dialog_validate, null, false
                        )

                        val dialogBuilder = AlertDialog.Builder(this)
                        dialogBuilder.setView(binding.root)

                        binding.viewModel = loadJigViewModel.validateVM

                        validateDialog = dialogBuilder.create()

                        // Clearing here keeps completedItem empty between openings, because
                        // fillSectionsListToLoad only appends.
                        validateDialog?.setOnDismissListener {
                            loadJigViewModel.validateVM.completedItem.clear()
                        }
                        validateDialog?.show()
                    } else Toast.makeText(this, this.getString(R.string.load_empty_error), Toast.LENGTH_SHORT).show()
                },
                { t -> Timber.e(t) }
            ))

        disposable.add(loadJigViewModel.navigateToCompletedScreen
            .subscribe(
                {
                    // Takes the asset id from this activity's intent rather than from the view
                    // model. The local val named intent hides the activity's intent property from
                    // this point on.
                    val extras = intent.getStringExtra("asset_id")
                    val intent = Intent(this, OperationCompletedActivity::class.java).apply {
                        putExtra("asset_id", extras)
                        putExtra("operation_type", OperationTypeEnum.LOAD.operation)
                    }
                    startActivity(intent)
                }, { t -> Timber.e(t) }
            ))

        disposable.add(loadJigViewModel.validateVM.cancelButtonValidatePopupClick
            .subscribe(
                { validateDialog?.dismiss() },
                { t -> Timber.e(t) }
            ))

        // Reached either straight from the confirm click (true) or from onActivityResult (true or
        // false). The flag goes to validateLoad, then the validate dialog is closed. No error
        // handler is given to this subscription.
        disposable.add(promptGPS
            .subscribe {
                loadJigViewModel.validateLoad(it)
                validateDialog?.dismiss()
            })

        disposable.add(loadJigViewModel.validateVM.confirmButtonValidatePopupClick
            .subscribe(
                {
                    // When location is off, the activation popup is shown and promptGPS waits for
                    // onActivityResult. When location is on, true is emitted immediately.
                    if (!locationService.isLocationEnabled(this))
                        locationService.promptGPSActivationPopup(this, this)
                    else
                        promptGPS.onNext(true)

                },
                { t -> Timber.e(t) }
            ))

        disposable.add(loadJigViewModel.changeStatusClick.subscribe(
            {
                val binding = DataBindingUtil.inflate<DialogStatusBinding>(
                    layoutInflater, R.layout.dialog_status, null, false
                ).also { it.viewModel = loadJigViewModel.statusVM }

                val dialogBuilder = AlertDialog.Builder(this)
                dialogBuilder.setView(binding.root)

                statusDialog = dialogBuilder.create()
                // Prevents a touch outside from closing the dialog, so only its buttons end it.
                statusDialog?.setCanceledOnTouchOutside(false)

                statusDialog?.show()
            },
            { t -> Timber.e(t) }
        ))

        disposable.add(loadJigViewModel.statusVM.cancelButtonStatusPopupClick.subscribe(
            { statusDialog?.dismiss() },
            { t -> Timber.e(t) }))

        disposable.add(loadJigViewModel.statusVM.confirmButtonStatusPopupClick.subscribe(
            {
                // Hands the current asset, the status view model, the asset logic, this context,
                // the status field and the view model's own disposable to changeStatus. The dialog
                // is dismissed right after the call returns.
                changeStatus(loadJigViewModel.asset.get(),
                    loadJigViewModel.statusVM,
                    loadJigViewModel.assetLogic,
                    this,
                    loadJigViewModel.assetStatus,
                    loadJigViewModel.disposable
                )
                statusDialog?.dismiss()
            },
            { t -> Timber.e(t) }))

        // An empty slot opens the new-section dialog; a filled slot opens the delete confirmation
        // for that item.
        disposable.add(loadJigViewModel.onAssetDeleteClick
            .subscribe(
                { assetLoaded ->
                    if (assetLoaded.isEmpty) {
                        DataBindingUtil.inflate<DialogNewSectionBinding>(
                            layoutInflater, R.layout.dialog_new_section, null, false
                        ).also { newSectionBinding ->
                            newSectionBinding.viewModel = loadJigViewModel

                            // Pressing done on the MSN field emits loadNewSectionPopup, the same
                            // stream the confirm button uses, so both paths add the section the
                            // same way.
                            newSectionBinding.searchMsn.onDone {
                                loadJigViewModel.loadNewSectionPopup.onNext(true)
                            }

                            val dialogBuilder = AlertDialog.Builder(this)
                            dialogBuilder.setView(newSectionBinding.root)
                            newSectionDialog = dialogBuilder.create()

                            newSectionDialog?.setCanceledOnTouchOutside(false)
                            newSectionDialog?.show()
                        }
                    } else {
                        // Must be set before retrieveSectionToDelete, which builds its message
                        // from itemToDelete.
                        loadJigViewModel.itemToDelete = assetLoaded
                        retrieveSectionToDelete()

                        val binding = DataBindingUtil.inflate<DialogDeleteBinding>(
                            layoutInflater, R.layout.dialog_delete, null, false
                        )

                        val dialogBuilder = AlertDialog.Builder(this)
                        dialogBuilder.setView(binding.root)

                        binding.viewModel = loadJigViewModel.deleteVM

                        deleteDialog = dialogBuilder.create()
                        deleteDialog?.show()
                    }
                },
                { t -> Timber.e(t) }
            ))

        disposable.add(loadJigViewModel.deleteVM.cancelButtonDeletePopupClick
            .subscribe(
                { deleteDialog?.dismiss() },
                { t -> Timber.e(t) }
            ))

        disposable.add(loadJigViewModel.deleteVM.confirmButtonDeletePopupClick
            .subscribe(
                {
                    // deleteAsset runs before the dialog closes; the item it removes is the
                    // itemToDelete chosen when the dialog opened.
                    loadJigViewModel.deleteAsset()
                    deleteDialog?.dismiss()
                },
                { t -> Timber.e(t) }
            ))

        // isOffline is kept as the negation of each connectivity value.
        disposable.add(networkChangeService.isConnected
            .subscribe(
                { loadJigViewModel.isOffline.set(!it) },
                { t -> Timber.e(t) }
            ))

        disposable.add(loadJigViewModel.errorValidateLoad
            .subscribe({ error ->
                when {
                    // While the refusal preference is pending, every validation error goes to the
                    // standard HTTP error handling, even a timeout.
                    preferences.isNetworkOptimisationRefusedStillPending() -> manageHttpError(applicationContext, error)
                    // A socket timeout opens an error dialog. The first callback switches the
                    // screen to offline; the second saves the refusal of network optimisation in
                    // preferences.
                    error.error is SocketTimeoutException -> {
                        startErrorDialog(applicationContext,
                                layoutInflater,
                                ErrorVM().apply {
                                    title = applicationContext.getString(R.string.validate_load_error)
                                    okButtonText = applicationContext.getString(R.string.label_ok)
                                    cancelButtonText = applicationContext.getString(R.string.cancel)
                                },
                                { loadJigViewModel.isOffline.set(true) },
                                { preferences.saveRefusingNetworkOptimisation() })?.show()
                    }
                    else -> manageHttpError(applicationContext, error)
                }
            }, { Timber.e(it) }))
    }

    /**
     * Stopping removes every subscription made in onStart, so no dialog or navigation reacts while
     * the screen is not visible.
     */
    override fun onStop() {
        super.onStop()
        disposable.clear()
    }

    /**
     * Builds the delete message "start + space + section + space + end" and colours and bolds the
     * section. Both spans run from start.length to start.length + section.length + 1, which covers
     * the space before the section and the section itself. Example: start "Delete" (6) and section
     * "S1" (2) give "Delete S1 …" with spans over [6, 9), that is " S1". The item is looked up
     * with indexOf, so the first element equal to itemToDelete is used.
     */
    private fun retrieveSectionToDelete() {
        loadJigViewModel.itemToDelete?.let {
            val assetMetaDataItemToLoad =
                loadJigViewModel.loadedJigsList[loadJigViewModel.loadedJigsList.indexOf(it)]

            val sectionToDelete =
                getString(R.string.section_item).format(assetMetaDataItemToLoad.section, assetMetaDataItemToLoad.msn)
            loadJigViewModel.deleteVM.messageDeletePopup = SpannableString(
                getString(R.string.delete_popup_message_start)
                        + " " + sectionToDelete + " "
                        + getString(R.string.delete_popup_message_end)
            )
            val colorText = ForegroundColorSpan(getColor(R.color.colorPrimary))
            val boldText = StyleSpan(Typeface.BOLD)

            loadJigViewModel.deleteVM.messageDeletePopup?.setSpan(
                colorText,
                getString(R.string.delete_popup_message_start).length,
                getString(R.string.delete_popup_message_start).length + sectionToDelete.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            loadJigViewModel.deleteVM.messageDeletePopup?.setSpan(
                boldText,
                getString(R.string.delete_popup_message_start).length,
                getString(R.string.delete_popup_message_start).length + sectionToDelete.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Creates a new abandon dialog on every call. The operation label is set to the loading string
     * before binding, so the dialog text names this operation.
     */
    private fun showAbandonPopup() {
        val binding = DataBindingUtil.inflate<DialogAbandonBinding>(
            layoutInflater, R.layout.dialog_abandon, null, false
        )

        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setView(binding.root)

        loadJigViewModel.abandonVM.operation = getString(R.string.loading)
        binding.viewModel = loadJigViewModel.abandonVM
        abandonDialog = dialogBuilder.create()
        abandonDialog?.show()
    }
}
