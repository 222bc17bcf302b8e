/*
 * Shows a bottom sheet for picking a jig, then resolves the chosen id from the web service when
 * online or from the local database when offline, and opens the next screen. The arguments
 * "asset_type", "asset_id" and "operation" steer the flow. With an "asset_id", the jig is saved as
 * a child of that asset and the load or unload transport screen follows. Otherwise the
 * choose-action screen opens with the jig id. Every view-model stream is subscribed in
 * onViewCreated into one CompositeDisposable, which onDestroyView clears, so no subscription
 * outlives the view.
 */
package com.briviza.wayload.app.scanasset.searchmanually.jig

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.briviza.wayload.R
import com.briviza.wayload.app.chooseaction.ChooseActionActivity
import com.briviza.wayload.app.load.transportmean.LoadTransportMeanActivity
import com.briviza.wayload.app.unload.transportmean.UnloadTransportMeanActivity
import com.briviza.wayload.databinding.DialogErrorBinding
import com.briviza.wayload.databinding.JigBottomSheetBinding
import com.briviza.wayload.model.local.OperationTypeEnum
import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.TrackerApiEntity
import com.briviza.wayload.utils.manageHttpError
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import timber.log.Timber

class SelectJigFragment : BottomSheetDialogFragment() {

    private val viewModel: SelectJigViewModel by inject()

    /**
     * Holds each subscription made in onViewCreated; clear() in onDestroyView disposes them but
     * keeps the container usable if the view is created again.
     */
    private val disposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // requireArguments throws when the fragment has no arguments; a missing "asset_type"
        // leaves viewModel.assetType unchanged.
        val assetType = requireArguments().getString("asset_type")
        assetType?.let {
            viewModel.assetType = it
        }

        val binding: JigBottomSheetBinding = DataBindingUtil.inflate(inflater, R.layout.jig_bottom_sheet, container, false)
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val extras = arguments

        viewModel.initAutoCompleteList()

        // Hides the soft keyboard using the window token of this fragment's view whenever the view
        // model asks for it.
        disposable.add(viewModel.hideKeyBoard.subscribe({
            val imm = (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }, {
            Timber.e(it)
        }))

        // When online the asset info is fetched from the web service, otherwise it is read from the local database
        disposable.add(viewModel.navigateToChooseScreen.flatMap { id -> viewModel.reachability.isConnectedToInternet().map { id to it } }.flatMap {
            // Here first is the id emitted by navigateToChooseScreen and second is the
            // connectivity flag. Offline with no "asset_id", nothing is looked up: the raw id is
            // wrapped in HttpData, which is why the success branch may receive a String.
            if (it.second) {
                if (extras != null && extras.getString("asset_id") != null ) {
                    // getInt returns 0 when "operation" is absent, so that value is what gets
                    // passed on.
                    viewModel.assetLogic.saveChildAssetInfoFromWS(extras.getString("asset_id")!!, it.first, extras.getInt("operation"))
                } else {
                    viewModel.assetLogic.saveAssetInfoFromWS(it.first)
                }
            } else {
                if (extras != null && extras.getString("asset_id") != null) {
                    viewModel.assetLogic.saveChildAssetInfoFromDB(extras.getString("asset_id")!!, it.first, extras.getInt("operation"))
                } else {
                    Observable.just(HttpData(it.first))
                }
            }
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            // An HttpError goes to manageHttpError and opens no screen. Any other result type is
            // ignored by this when.
            when (it) {
                is HttpError -> {
                    manageHttpError(requireContext(), it)
                }
                is HttpData -> {
                    if (extras != null && extras.getString("asset_id") != null) {
                        // Any value other than OperationTypeEnum.LOAD.operation opens the unload
                        // screen, and a missing "operation" reads as 0.
                        if (extras.getInt("operation") == OperationTypeEnum.LOAD.operation) {
                            val intent = Intent(context, LoadTransportMeanActivity::class.java).apply {
                                putExtra("asset_id", extras.getString("asset_id"))
                            }

                            startActivity(intent)
                        } else {
                            val intent = Intent(context, UnloadTransportMeanActivity::class.java).apply {
                                putExtra("asset_id", extras.getString("asset_id"))
                            }
                            startActivity(intent)
                        }
                    } else {
                        val intent = Intent(this.context, ChooseActionActivity::class.java)
                        // Online lookups yield a TrackerApiEntity whose id is forwarded. The
                        // offline path above yields the plain id string instead.
                        if (it.data is TrackerApiEntity) {
                            intent.putExtra("asset_id", it.data.id)
                        } else {
                            intent.putExtra("asset_id", it.data as String)
                        }
                        startActivity(intent)
                    }
                }
            }

            // Reached after every handled result, error or data, so the progress indicator is
            // cleared once each selection finishes.
            viewModel.inProgress.set(false)

        }, {
            Timber.e(it)
        }))

        disposable.add(viewModel.onBackTrigger.subscribe({
            dismiss()
        }, {
            Timber.e(it)
        }))

        // Kept outside the subscription so the confirm click can dismiss the dialog built for it.
        // Each emission creates a new dialog and replaces this reference.
        var noRightDialog: AlertDialog? = null
        disposable.add(viewModel.noFamilyRightDetected.subscribe({

            val binding = DataBindingUtil.inflate<DialogErrorBinding>(layoutInflater, R.layout.dialog_error, null, false)

            // With no attached context the builder is null, so no dialog is created or shown.
            val builder = context?.let { AlertDialog.Builder(it) }

            builder?.setView(binding.root)

            binding.viewModel = viewModel.noFamilyRightVM

            noRightDialog = builder?.create()

            with(binding) {
                confirmButton.setOnClickListener {
                    noRightDialog?.dismiss()
                    // Pushing onBackTrigger reaches the subscription above, which dismisses this
                    // bottom sheet along with the dialog.
                    this@SelectJigFragment.viewModel.onBackTrigger.onNext(true)
                }
            }

            noRightDialog?.show()

        }, {
            Timber.e(it)
        }))
    }
}
