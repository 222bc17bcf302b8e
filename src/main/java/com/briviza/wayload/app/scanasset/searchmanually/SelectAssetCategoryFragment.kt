/*
 * Shows a bottom sheet where the user picks an asset category, then either opens a follow-up
 * selection dialog or saves the chosen asset and starts ChooseActionActivity. onCreateView binds
 * the injected view model to the layout. onViewCreated copies the incoming asset_id and operation
 * into one shared Bundle, sets two view-model flags from the arguments and subscribes to three
 * view-model streams. Every subscription goes into a single CompositeDisposable that onDestroyView
 * clears, so the streams live only as long as the view.
 */
package com.briviza.wayload.app.scanasset.searchmanually

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.briviza.wayload.R
import com.briviza.wayload.app.chooseaction.ChooseActionActivity
import com.briviza.wayload.app.scanasset.searchmanually.jig.SelectJigFragment
import com.briviza.wayload.app.scanasset.searchmanually.transportmean.SelectTransportMeanFragment
import com.briviza.wayload.databinding.AssetCategoryBottomSheetBinding
import com.briviza.wayload.model.local.AssetTypeEnum
import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.model.remote.TrackerApiEntity
import com.briviza.wayload.utils.manageHttpError
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import timber.log.Timber

class SelectAssetCategoryFragment : BottomSheetDialogFragment() {
    /**
     * Resolved lazily through Koin, so the first access happens in onCreateView when the view
     * model is bound to the layout.
     */
    val viewModel by inject<SelectAssetCategoryViewModel>()

    /**
     * CompositeDisposable.clear keeps the container usable, so a recreated view can add new
     * subscriptions to it.
     */
    val disposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding: AssetCategoryBottomSheetBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.asset_category_bottom_sheet,
                container,
                false
            )
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends all three subscriptions, so no callback can dismiss the sheet or start an activity
        // after the view is gone.
        disposable.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val args = this.arguments

        // The click handler below captures this Bundle and reuses it for every click, overwriting
        // asset_type each time.
        val bundle = Bundle()

        // With no arguments, the bundle stays empty and neither view-model flag is set here.
        args?.let {
            bundle.apply {
                putString("asset_id", args.getString("asset_id"))
                // getInt returns 0 when the key is absent.
                putInt("operation", args.getInt("operation"))
                val assetType = args.getString("asset_type", "")
                // The comparison ignores case, so "vessel" or "BELUGA" sets the flag to true,
                // while any other value, including the empty default, sets it to false.
                viewModel.isOnlyJigTrailer.set(assetType.equals("Vessel", true) || assetType.equals("Beluga", true))
                // When the key is absent, this defaults to false.
                viewModel.showGenericTrailer.set(args.getBoolean("from_scan_asset", false))
            }
        }

        disposable.add(viewModel.categoryButtonClick
            .subscribe({ asset ->
                asset?.let {
                    // If the fragment is detached, activity is null and the click is dropped.
                    activity?.supportFragmentManager?.let { fragmentManager ->
                        when (asset) {
                            // Beluga and Vessel open the same transport-mean dialog and differ
                            // only in the asset_type they pass.
                            AssetTypeEnum.Beluga -> {
                                val dialog = SelectTransportMeanFragment()
                                bundle.apply {
                                    putString("asset_type", "Beluga")
                                }
                                dialog.arguments = bundle
                                dialog.show(fragmentManager, SelectTransportMeanFragment::class.java.name)
                            }
                            AssetTypeEnum.Vessel -> {
                                val dialog = SelectTransportMeanFragment()
                                bundle.apply {
                                    putString("asset_type", "Vessel")
                                }
                                dialog.arguments = bundle
                                dialog.show(fragmentManager, SelectTransportMeanFragment::class.java.name)
                            }
                            // Jig and Trailer both open SelectJigFragment and are told apart only
                            // by asset_type.
                            AssetTypeEnum.Jig -> {
                                val dialog = SelectJigFragment()
                                bundle.apply {
                                    putString("asset_type", "Jig")
                                }
                                dialog.arguments = bundle
                                dialog.show(fragmentManager, SelectJigFragment::class.java.name)
                            }
                            AssetTypeEnum.Trailer -> {
                                val dialog = SelectJigFragment()
                                bundle.apply {
                                    putString("asset_type", "Trailer")
                                }
                                dialog.arguments = bundle
                                dialog.show(fragmentManager, SelectJigFragment::class.java.name)
                            }
                            // No dialog opens for this category; the view model handles it
                            // directly.
                            AssetTypeEnum.GenericTrailer -> viewModel.initGenericTrailer()
                            else -> { }
                        }
                    }
                }
            }, { error ->
                Timber.e(error)
            }))

        // Online: save the asset from the web service; offline: from the local DB,
        // or pass the id straight through when there is no parent asset.
        disposable.add(viewModel.navigateToChooseScreen
            .flatMap { id -> viewModel.reachability.isConnectedToInternet().map { id to it } }
            .flatMap { it ->
                if (it.second) {
                    // When a parent asset_id exists, the selected id is saved as its child along
                    // with the operation code. Otherwise it is saved on its own.
                    if (args != null && args.getString("asset_id") != null) {
                        viewModel.assetLogic.saveChildAssetInfoFromWS(
                            args.getString("asset_id")!!,
                            it.first,
                            args.getInt("operation")
                        )
                    } else {
                        viewModel.assetLogic.saveAssetInfoFromWS(it.first)
                    }
                } else {
                    // The offline child save's own result is discarded and replaced with the
                    // selected id. For example, picking id "A1" yields HttpData("A1"), so the
                    // subscriber receives a String rather than an entity.
                    if (args != null && args.getString("asset_id") != null) { viewModel.assetLogic.saveChildAssetInfoFromDB(
                        args.getString("asset_id")!!,
                        it.first,
                        args.getInt("operation")).map { _ -> HttpData(it.first) }
                    } else {
                            Observable.just(HttpData(it.first))
                        }
                }

            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ status: HttpStatus ->
                when (status) {
                    is HttpError -> {
                        // requireContext throws if the fragment is no longer attached when the
                        // status arrives.
                        manageHttpError(requireContext(), status)
                    }
                    is HttpData -> {
                        val intent = Intent(context, ChooseActionActivity::class.java)
                        // Online saves can return a TrackerApiEntity, whose id is used. The
                        // offline paths carry the raw id String, which the cast in the else branch
                        // expects.
                        when (val assetInfo = status.data) {
                            is TrackerApiEntity -> intent.putExtra("asset_id", assetInfo.id)
                            else -> intent.putExtra("asset_id", assetInfo as String)
                        }
                        startActivity(intent, null)
                    }
                }
                // Runs after both error and data statuses, so the progress flag clears either way.
                viewModel.inProgress.set(false)
            },{ error ->
                Timber.e(error)
            }))

        // Closes the sheet whenever the view model emits a back event.
        disposable.add(viewModel.onBackTrigger
            .subscribe({
                dismiss()
            }, { error ->
                Timber.e(error)
            })
        )
    }
}
