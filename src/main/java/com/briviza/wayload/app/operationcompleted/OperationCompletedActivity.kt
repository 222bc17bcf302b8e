/*
 * Shows the screen that follows a finished load or unload of an asset, binding its layout to a
 * view model created from the asset id and operation label taken from the intent. The view model
 * and network service come lazily from the Koin scope on first access, and the view model is first
 * read in onCreate. Subscriptions to the last-connection update, the back-to-home clicks and
 * connectivity changes are made in onStart and cleared in onStop, so they run only while the
 * screen is visible. Back presses do nothing, so the home button is the way out.
 */
package com.briviza.wayload.app.operationcompleted

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.briviza.wayload.R
import com.briviza.wayload.app.scanasset.ScanAssetActivity
import com.briviza.wayload.businesslogic.NetworkQualityLogic
import com.briviza.wayload.databinding.ActivityOperationCompletedBinding
import com.briviza.wayload.model.local.OperationTypeEnum
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.services.NetworkChangeService
import com.briviza.wayload.utils.manageHttpError
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class OperationCompletedActivity : AppCompatActivity() {

    /**
     * Intent extras are read at first access and passed, in this order, as the asset id and
     * operation label constructor parameters.
     */
    private val operationCompletedViewModelDelegate =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoinScope().get<OperationCompletedViewModel> {
                parametersOf(
                    intent.getStringExtra("asset_id"),
                    getOperationType()
                )
            }
        }
    val operationCompletedViewModel: OperationCompletedViewModel by operationCompletedViewModelDelegate

    private val disposable = CompositeDisposable()

    private lateinit var networkQualityLogic: NetworkQualityLogic

    // Network
    private val networkChangeServiceDelegate =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<NetworkChangeService>() }
    private val networkChangeService: NetworkChangeService by networkChangeServiceDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityOperationCompletedBinding: ActivityOperationCompletedBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_operation_completed)
        activityOperationCompletedBinding.viewModel = operationCompletedViewModel

        // Initiated with the bound root view, so it has to run after setContentView has created
        // the binding.
        networkQualityLogic = getKoinScope().get<NetworkQualityLogic>().apply {
            initiate(activityOperationCompletedBinding.root)
        }
    }

    /**
     * The enum's operation value is compared with the int extra and also used as a string resource
     * id for the label. Any other value, including the default 0 when the extra is absent, falls
     * back to the load label.
     */
    private fun getOperationType(): String {
        return when (intent.getIntExtra("operation_type", 0)) {
            OperationTypeEnum.LOAD.operation -> getString(OperationTypeEnum.LOAD.operation)
            OperationTypeEnum.UNLOAD.operation -> getString(OperationTypeEnum.UNLOAD.operation)
            else -> getString(OperationTypeEnum.LOAD.operation)
        }
    }


    override fun onStart() {
        super.onStart()
        // Added on every start, as onStop clears it: the app comes back to the foreground through onStart.
        disposable.add(operationCompletedViewModel.updateUserLastConnection()
            .subscribe({
                // Only HttpError results are handed on; any other status is ignored here.
                if (it is HttpError) {
                    manageHttpError(this, it)
                }
            }) {
                Timber.e(it)
            })

        // Back to home button click
        disposable.add(operationCompletedViewModel.backToHomeButtonClick.subscribe(
            {
                // Go to ScanAssetActivity
                startActivity(Intent(this, ScanAssetActivity::class.java))
            },
            {
                Timber.e(it)
            }
        ))

        // isConnected emits true when online, so the flag is stored inverted for the layout to
        // bind to.
        disposable.add(networkChangeService.isConnected.subscribe(
            {
                operationCompletedViewModel.isOffline.set(!it)
            },
            {
                Timber.e(it)
            }))
    }

    override fun onStop() {
        super.onStop()
        // clear, rather than dispose, leaves the container usable so the next onStart can add new
        // subscriptions to it.
        disposable.clear()
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
