/*
 * Shows a bottom sheet where the user picks a transport mean, then saves that choice and opens the
 * next screen. The arguments set the behaviour: "asset_type" and "children_list" fill the view
 * model, and "asset_id" with "operation" mark that a child of a parent asset is being chosen. When
 * the view model emits a selected id, the fragment checks connectivity and saves asset info from
 * the web service or the local database. The result goes either to manageHttpError or to
 * manageHttData for navigation. Picking an item that has children opens another instance of this
 * fragment with the same parent id and operation.
 */
package com.briviza.wayload.app.scanasset.searchmanually.transportmean

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.briviza.wayload.R
import com.briviza.wayload.app.chooseaction.ChooseActionActivity
import com.briviza.wayload.app.load.transportmean.LoadTransportMeanActivity
import com.briviza.wayload.app.unload.transportmean.UnloadTransportMeanActivity
import com.briviza.wayload.databinding.DialogErrorBinding
import com.briviza.wayload.databinding.TransportMeanBottomSheetBinding
import com.briviza.wayload.model.local.OperationTypeEnum
import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.TrackerApiEntity
import com.briviza.wayload.model.vmentities.AssetBundleVM
import com.briviza.wayload.model.vmentities.AssetCategoryVM
import com.briviza.wayload.utils.manageHttpError
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import timber.log.Timber

class SelectTransportMeanFragment : BottomSheetDialogFragment() {

    val viewModel: SelectTransportMeanViewModel by inject()
    /**
     * Holds every subscription made in onViewCreated; it is cleared, not disposed, in
     * onDestroyView, so it can take new subscriptions if the view is recreated.
     */
    val disposable: CompositeDisposable = CompositeDisposable()

    /**
     * Measured again on each read; the cast fails with ClassCastException if the context is not an
     * Activity.
     */
    val windowHeight: Int
        get() {
            val displayMetrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    /**
     * With a parent "asset_id", opens the load or unload screen and passes the parent's id, not
     * the selected one; "operation" equal to LOAD picks load, and any other value, including 0
     * when the key is absent, picks unload. Without a parent, ChooseActionActivity gets the id
     * from a TrackerApiEntity, or else casts the data to String, which covers the offline case at
     * the wrapping step below.
     */
    fun manageHttData(arguments: Bundle?, httpStatus: HttpData) {

        if (arguments?.getString("asset_id") != null) {
            if (arguments.getInt("operation") == OperationTypeEnum.LOAD.operation) {
                val intent = Intent(context, LoadTransportMeanActivity::class.java).apply {
                    putExtra("asset_id", arguments.getString("asset_id"))
                }
                startActivity(intent, null)
            } else {
                val intent = Intent(context, UnloadTransportMeanActivity::class.java).apply {
                    putExtra("asset_id", arguments.getString("asset_id"))
                }
                startActivity(intent, null)
            }
        } else {
            val intent = Intent(context, ChooseActionActivity::class.java).apply {
                if (httpStatus.data is TrackerApiEntity) {
                    putExtra("asset_id", httpStatus.data.id)
                } else {
                    putExtra("asset_id", httpStatus.data as String)
                }
            }
            startActivity(intent, null)
        }
    }

    @SuppressLint("PrivateResource")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view only exists once the dialog is shown, so the height is applied in the
        // show listener.
        dialog.setOnShowListener {
            setupFullHeight(it as BottomSheetDialog)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // requireArguments throws if the fragment was created without a bundle, so even the first
        // level needs one.
        requireArguments().getString("asset_type")?.let { assetType ->
            viewModel.assetType = assetType
        }

        // Each child becomes an AssetCategoryVM wired to the view model's shared itemListClick
        // handler, so taps on nested items reach the same streams.
        requireArguments().getParcelableArrayList<AssetBundleVM>("children_list")?.let { childrenList ->
            for (child in childrenList) {
                viewModel.childrenList.add(AssetCategoryVM(child.id, child.name, null, viewModel.itemListClick))
            }
        }
        val binding: TransportMeanBottomSheetBinding = DataBindingUtil.inflate(inflater, R.layout.transport_mean_bottom_sheet, container, false)
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable.clear()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Only "asset_id" and "operation" are copied into the new bundle, which becomes the
        // arguments of any nested sheet opened below, so the parent context passes down each
        // level.
        val prevBundle = arguments
        val bundle = Bundle()

        if (prevBundle != null) {
            bundle.putString("asset_id", prevBundle.getString("asset_id"))
            bundle.putInt("operation", prevBundle.getInt("operation"))
        }
        // The list is initialised before any subscription is made, so early emissions from the
        // view model streams can be missed.
        viewModel.initAssetList()

        /*
         * Saves the selected asset info from the web service when connected,
         * from the local database otherwise.
         */
        val obs = viewModel.navigateToChooseScreen.flatMap { id -> viewModel.reachability.isConnectedToInternet().map { id to it } }
            .flatMap { statusAndConnectivity ->
                if (statusAndConnectivity.second) {
                    // Inside a parent flow, the selected id is saved as a child of that parent for
                    // the given operation.
                    if (prevBundle?.getString("asset_id") != null) {
                        viewModel.assetLogic.saveChildAssetInfoFromWS(
                            prevBundle.getString("asset_id")!!,
                            statusAndConnectivity.first,
                            prevBundle.getInt("operation")
                        )
                    } else {
                        viewModel.assetLogic.saveAssetInfoFromWS(statusAndConnectivity.first)
                    }
                } else {
                    if (prevBundle?.getString("asset_id") != null) {
                        viewModel.assetLogic.saveChildAssetInfoFromDB(
                            prevBundle.getString("asset_id")!!,
                            statusAndConnectivity.first,
                            prevBundle.getInt("operation")
                        )
                    } else {
                        // Offline with no parent, nothing is looked up; the raw id is wrapped in
                        // HttpData, so manageHttData sends it on as a String.
                        Observable.just(HttpData(statusAndConnectivity.first))
                    }
                }
            }.observeOn(AndroidSchedulers.mainThread())

        // An error is only logged, and it ends this chain, so later selections are no longer
        // handled and inProgress is not reset.
        disposable.add(
            obs.subscribe({
                if (it is HttpError) {
                    manageHttpError(requireContext(), it)
                } else if (it is HttpData) {
                    manageHttData(prevBundle, it)
                }
                // Reset after both error and success results, so the progress indicator stops in
                // either case.
                viewModel.inProgress.set(false)
            }, { throwable ->
                Timber.e(throwable)
            })
        )

        disposable.add(
            viewModel.showChildrenList.subscribe({ asset ->

                activity?.supportFragmentManager?.let {

                    val fragment = SelectTransportMeanFragment().apply {
                        // The outer fragment's name is required here; inside apply, a bare
                        // viewModel would mean the new fragment's own view model. The same bundle
                        // object is reused on every tap, so its values are overwritten each time.
                        bundle.putString("asset_type", this@SelectTransportMeanFragment.viewModel.assetType)

                        val list = ArrayList<AssetBundleVM>()
                        asset.children?.forEach { assetChild ->
                            list.add(AssetBundleVM(assetChild.id, assetChild.name))
                        }
                        bundle.putParcelableArrayList("children_list", list)

                        arguments = bundle
                    }

                    // Shown on the activity's fragment manager with the class name as tag, so
                    // several levels can be stacked.
                    fragment.show(
                        it,
                        SelectTransportMeanFragment::class.java.name
                    )
                }

            }, { throwable ->
                Timber.e(throwable)
            })
        )

        disposable.add(
            viewModel.onBackTrigger.subscribe({
                // Also reached from the error dialog's confirm button through onBackTrigger.
                dismiss()
            }, { throwable ->
                Timber.e(throwable)
            })
        )

        /*
         * dialog creation to handle errors
         */
        var noRightDialog: AlertDialog? = null

        // A new dialog is built on each emission; noRightDialog keeps only the latest one, which
        // the confirm button dismisses before it triggers back.
        disposable.add(
            viewModel.noFamilyRightDetected.subscribe({
                val alertDialogBuilder: AlertDialog.Builder?
                val dialogError: DialogErrorBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_error, null, false)
                // With no context the builder is null, so no dialog is created or shown.
                alertDialogBuilder = context?.let { context -> AlertDialog.Builder(context) }
                alertDialogBuilder?.setView(dialogError.root)
                dialogError.viewModel = viewModel.noFamilyRightVM

                noRightDialog = alertDialogBuilder?.create()
                dialogError.confirmButton.setOnClickListener {
                    noRightDialog?.dismiss()
                    viewModel.onBackTrigger.onNext(true)
                }
                noRightDialog?.show()

            }, { throwable ->
                Timber.e(throwable)
            })
        )
    }

    /**
     * Sets the sheet's height to the full window height and forces the expanded state, so it opens
     * at full size rather than at peek height. The !! throws if the layout has no
     * design_bottom_sheet view.
     */
    fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet: FrameLayout? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
        val bottomSheetBehaviour: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
        val layoutParams: ViewGroup.LayoutParams? = bottomSheet.layoutParams
        layoutParams?.height = windowHeight
        bottomSheet.layoutParams = layoutParams
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
