/*
 * Routes the user, for the asset whose id comes in the launching intent's "asset_id" extra, to the
 * load, unload or see-content screen for either a jig or a transport mean, and opens a
 * status-change dialog. onCreate binds the layout to the injected view model and starts the
 * network quality logic on the root view. onStart subscribes to the view model's click subjects
 * and to the connectivity stream, all held in one CompositeDisposable that onStop clears, so the
 * handlers only run while the screen is visible. Connectivity updates write isOffline in the view
 * model, and the status click reads that value to choose between the status dialog and an offline
 * notice.
 */
package com.briviza.wayload.app.chooseaction

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.briviza.wayload.R
import com.briviza.wayload.app.load.jig.LoadJigActivity
import com.briviza.wayload.app.load.transportmean.LoadTransportMeanActivity
import com.briviza.wayload.app.scanasset.ScanAssetActivity
import com.briviza.wayload.app.seecontent.jig.SeeJigContentActivity
import com.briviza.wayload.app.seecontent.transportmean.SeeTransportMeanContentActivity
import com.briviza.wayload.app.unload.jig.UnloadJigActivity
import com.briviza.wayload.app.unload.transportmean.UnloadTransportMeanActivity
import com.briviza.wayload.businesslogic.NetworkQualityLogic
import com.briviza.wayload.databinding.ActivityChooseActionBinding
import com.briviza.wayload.databinding.DialogStatusBinding
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.services.NetworkChangeService
import com.briviza.wayload.utils.helpers.changeStatus
import com.briviza.wayload.utils.manageHttpError
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class ChooseActionActivity : AppCompatActivity() {

    /**
     * Resolved lazily with the "asset_id" extra as its parameter; each handler below reads the
     * same extra again and forwards it to the next screen, so a missing extra is passed on as
     * null.
     */
    val chooseActionViewModel: ChooseActionViewModel by inject { parametersOf(intent.getStringExtra("asset_id")) }

    /**
     * Assigned in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var networkQualityLogic: NetworkQualityLogic

    val networkChangeService: NetworkChangeService by inject()
    /**
     * Cleared in onStop rather than disposed, so the same container can take the new subscriptions
     * on the next onStart.
     */
    val disposable = CompositeDisposable()
    /**
     * Only assigned by the online branch of the status click; the cancel and confirm handlers
     * dismiss it with a safe call, so they do nothing if it was never shown.
     */
    private var statusDialog: AlertDialog? = null

    /**
     * Starts the scan screen instead of calling super, so this activity is not finished and stays
     * on the back stack.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, ScanAssetActivity::class.java))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityChooseActionBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_choose_action)

        binding.viewModel = chooseActionViewModel

        // Needs binding.root, which only exists after setContentView above.
        networkQualityLogic = getKoinScope().get<NetworkQualityLogic>().apply {
            initiate(binding.root)
        }
    }

    override fun onStart() {
        super.onStart()
        // Added on every start, as onStop clears it: the app comes back to the foreground through onStart.
        disposable.add(chooseActionViewModel.updateUserLastConnection().subscribe({
            // Any result other than an HttpError is ignored.
            if (it is HttpError) {
                manageHttpError(this, it)
            }
        }, { Timber.e(it) }))
        disposable.add(chooseActionViewModel.consultButtonClick.subscribe({
            // The asset is consulted on the see-content screens.
            chooseActionViewModel.seeContentButtonClick.onNext(it)
        }, { Timber.e(it) }))

        disposable.add(chooseActionViewModel.seeContentButtonClick.subscribe({
            val id = intent.getStringExtra("asset_id")
            // Only an isJig of exactly true picks the jig screen; a null asset or a null isJig
            // falls to the transport mean branch, so an asset with isJig = null opens
            // SeeTransportMeanContentActivity.
            if (chooseActionViewModel.asset.get()?.isJig != null && chooseActionViewModel.asset.get()?.isJig!!) {
                val contentPackageIntent = Intent(this, SeeJigContentActivity::class.java)
                contentPackageIntent.putExtra("asset_id", id)
                startActivity(contentPackageIntent)
            } else {
                val contentPackageIntent = Intent(this, SeeTransportMeanContentActivity::class.java)
                contentPackageIntent.putExtra("asset_id", id)
                startActivity(contentPackageIntent)
            }
        }, { Timber.e(it) }))

        disposable.add(chooseActionViewModel.loadButtonClick.subscribe({
            val id = intent.getStringExtra("asset_id")
            // The same jig test as for see-content decides between the two load screens.
            if (chooseActionViewModel.asset.get()?.isJig != null && chooseActionViewModel.asset.get()?.isJig!!) {
                val loadIntent = Intent(this, LoadJigActivity::class.java)
                loadIntent.putExtra("asset_id", id)
                startActivity(loadIntent)
            } else {
                val loadIntent = Intent(this, LoadTransportMeanActivity::class.java)
                loadIntent.putExtra("asset_id", id)
                startActivity(loadIntent)
            }
        }, { Timber.e(it) }))

        disposable.add(chooseActionViewModel.unloadButtonClick.subscribe({
            val id = intent.getStringExtra("asset_id")
            // The same jig test decides between the two unload screens.
            if (chooseActionViewModel.asset.get()?.isJig != null && chooseActionViewModel.asset.get()?.isJig!!) {
                val unloadIntent = Intent(this, UnloadJigActivity::class.java)
                unloadIntent.putExtra("asset_id", id)
                startActivity(unloadIntent)
            } else {
                val unloadIntent = Intent(this, UnloadTransportMeanActivity::class.java)
                unloadIntent.putExtra("asset_id", id)
                startActivity(unloadIntent)
            }
        }, { Timber.e(it) }))

        disposable.add(
            chooseActionViewModel.changeStatusClick.subscribe({
                // The status dialog opens only when isOffline is explicitly false; a null value,
                // as before any connectivity emission has been set, shows the offline message
                // instead.
                if (chooseActionViewModel.isOffline.get() != null && !chooseActionViewModel.isOffline.get()!!) {
                    val statusBinding =
                        DataBindingUtil.inflate<DialogStatusBinding>(
                            layoutInflater,
                            R.layout.dialog_status,
                            null,
                            false
                        )
                    statusBinding.viewModel = chooseActionViewModel.statusVM

                    val statusDialogBuilder = AlertDialog.Builder(this).apply {
                        setView(statusBinding.root)
                    }
                    statusDialog = statusDialogBuilder.create()
                    // Touching outside does not close the dialog; the cancel and confirm handlers
                    // below dismiss it.
                    statusDialog?.setCanceledOnTouchOutside(false)
                    statusDialog?.show()
                } else {
                    val builder = AlertDialog.Builder(this)

                    // assetType is filled into the status_popup_title format string.
                    val title =
                        String.format(
                            getString(R.string.status_popup_title),
                            chooseActionViewModel.assetType.get()
                        )
                    builder.setTitle(title)
                    builder.setMessage(getString(R.string.status_offline_message))
                    builder.setPositiveButton(android.R.string.yes) { dialog, _ ->
                        dialog.dismiss()
                    }
                    builder.create().apply {
                        setCanceledOnTouchOutside(false)
                        show()
                    }
                }
            }, { Timber.e(it) })
        )

        disposable.add(chooseActionViewModel.statusVM.cancelButtonStatusPopupClick.subscribe({
            statusDialog?.dismiss()
        }, { Timber.e(it) }))

        disposable.add(chooseActionViewModel.statusVM.confirmButtonStatusPopupClick.subscribe({
            // The view model's own disposable is passed, so the status change work is not cleared
            // by this activity's onStop; the dialog is dismissed right after the call, not when
            // that work finishes.
            changeStatus(
                assetEntity = chooseActionViewModel.asset.get(),
                statusVM = chooseActionViewModel.statusVM,
                assetLogic = chooseActionViewModel.assetLogic,
                context = this,
                assetStatus = chooseActionViewModel.assetStatus,
                disposable = chooseActionViewModel.disposable
            )
            statusDialog?.dismiss()
        }, { Timber.e(it) }))

        disposable.add(chooseActionViewModel.backButtonClick.subscribe({
            // The layout's back button follows the same path as the system back key.
            onBackPressed()
        }, { Timber.e(it) }))

        disposable.add(networkChangeService.isConnected.subscribe({
            // isConnected true becomes isOffline false, which is the value the status click
            // checks.
            chooseActionViewModel.isOffline.set(!it)
        }, { Timber.e(it) }))
    }


    override fun onStop() {
        super.onStop()
        // clear keeps the container reusable; a disposed CompositeDisposable would immediately
        // dispose anything added to it on a later onStart.
        disposable.clear()
    }

}
