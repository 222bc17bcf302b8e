/*
 * Loads the transport-mean categories for one asset type and turns taps on them into navigation
 * events. initAssetList fills the observable assetList from one of three sources: childrenList
 * when it has entries, the web service when the device is online, or the local database otherwise.
 * inProgress is true while a load runs. Every AssetCategoryVM built here gets itemListClick, and
 * the subscription made in init decides whether a tapped entry opens its children or navigates to
 * the choose screen. All subscriptions go into disposable, which onCleared clears.
 */
package com.briviza.wayload.app.scanasset.searchmanually.transportmean

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.briviza.wayload.R
import com.briviza.wayload.businesslogic.AssetLogic
import com.briviza.wayload.model.local.Asset
import com.briviza.wayload.model.remote.AssetApiEntity
import com.briviza.wayload.model.remote.BasicResponseApiEntity
import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.MessageEntity
import com.briviza.wayload.model.vmentities.AssetCategoryVM
import com.briviza.wayload.model.vmentities.ErrorVM
import com.briviza.wayload.services.IReachability
import com.briviza.wayload.utils.manageHttpError
import com.google.gson.GsonBuilder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import retrofit2.HttpException

import timber.log.Timber

/**
 * appContext is used only for string resources, toasts and manageHttpError.
 */
@StabilityInferred(parameters = 0)
class SelectTransportMeanViewModel(
    val assetLogic: AssetLogic,
    var appContext: Context,
    val reachability: IReachability,
    var disposable: CompositeDisposable = CompositeDisposable()
) : ViewModel() {

    /**
     * Emits true once noFamilyRightVM has been given a title, a button text and the server
     * message.
     */
    val noFamilyRightDetected: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    val noFamilyRightVM = ErrorVM()

    val onBackTrigger: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    /**
     * Carries the id of the category, or of its only child, to open on the choose screen.
     */
    val navigateToChooseScreen: PublishSubject<String> = PublishSubject.create<String>()
    /**
     * Receives tapped entries with more than one child, so their children can be listed.
     */
    val showChildrenList: PublishSubject<AssetCategoryVM> = PublishSubject.create<AssetCategoryVM>()
    /**
     * Shared by every entry and child built here, so all taps reach the single subscriber set up
     * in init.
     */
    val itemListClick: PublishSubject<AssetCategoryVM> = PublishSubject.create<AssetCategoryVM>()

    /**
     * Passed unchanged to both the web service call and the database query.
     */
    var assetType: String = "Vessel"
    /**
     * Starts as true so the loading state shows before the first load finishes.
     */
    val inProgress: ObservableField<Boolean> = ObservableField(true)
    var assetList: ObservableArrayList<AssetCategoryVM> = ObservableArrayList()
    /**
     * When this list has entries, initAssetList shows them directly as leaf items and reads
     * neither the network nor the database.
     */
    var childrenList: ArrayList<AssetCategoryVM> = ArrayList()

    init {
        disposable.add(
            itemListClick.subscribe({
                // Example: an entry with three children goes to showChildrenList, one with a
                // single child navigates to that child's id, and one with null or empty children
                // navigates to its own id.
                if (null != it.children && it.children!!.size > 1) {
                    showChildrenList.onNext(it)
                } else {
                    // inProgress is set again before navigating and is not reset anywhere in this
                    // subscriber.
                    inProgress.set(true)
                    //avoid screen to be displayed with just one family option
                    if (null != it.children && it.children!!.size == 1) {
                        navigateToChooseScreen.onNext(it.children!![0].id)
                    } else {
                        navigateToChooseScreen.onNext(it.id)
                    }

                }
            }, { Timber.e(it) })
        )
    }

    fun initAssetList() {
        inProgress.set(true)

        if (childrenList.size > 0) {
            assetList.clear()
            childrenList.forEach {
                // Children are rebuilt with null children, so a tap on any of them navigates by
                // its own id.
                assetList.add(AssetCategoryVM(it.id, it.name, null, itemListClick))
            }
            inProgress.set(false)
        } else {

            // The connection check picks the data source for the whole load.
            if (reachability.isConnectedToInternetSequential()) {
                disposable.add(assetLogic.getAssetByCategoryFromWS(this.assetType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        when (response) {
                            is HttpError -> {
                                val exception = response.error

                                if (exception is HttpException) {
                                    // The error body is parsed twice: first as
                                    // BasicResponseApiEntity, whose messageEntity field is itself
                                    // a JSON string parsed into MessageEntity. With no error body,
                                    // nothing is reported and only inProgress is reset.
                                    exception.response()?.errorBody()?.string()?.let{
                                        val gson = GsonBuilder().create()
                                        val basicResponseEntity = gson.fromJson(
                                            it,
                                            BasicResponseApiEntity::class.java
                                        )
                                        val messageEntity = gson.fromJson(basicResponseEntity.messageEntity, MessageEntity::class.java)

                                        // Only this message code shows the no-rights popup; every
                                        // other code and every non-HTTP error goes to
                                        // manageHttpError.
                                        if (messageEntity.messageCode == "LOAD_NO_RIGHTS_CATEGORY") {
                                            noFamilyRightVM.title = appContext.getString(R.string.no_family_right_popup_title)
                                            noFamilyRightVM.okButtonText = appContext.getString(R.string.label_ok)
                                            noFamilyRightVM.message = messageEntity.message
                                            noFamilyRightDetected.onNext(true)
                                        } else {
                                            manageHttpError(appContext, response)
                                        }
                                    }
                                } else {
                                    manageHttpError(appContext, response)
                                }
                            }
                            is HttpData -> {
                                manageHttData(response)
                            }
                        }
                        // Reached for both HttpError and HttpData, so loading stops whatever the
                        // response type.
                        inProgress.set(false)

                    }, {
                        // This callback runs when the stream itself fails rather than emitting an
                        // HttpError value.
                        Timber.e(it)
                        inProgress.set(false)
                        Toast.makeText(
                            appContext,
                            appContext.getString(R.string.search_get_category_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }))
            } else {
                // This local shadows the field, so the additions below go through this.assetList.
                val assetList = assetLogic.getAssetByCategoryFromDB(this.assetType)

                // A linked map keeps the groups in the order their first asset appears, and the
                // null key collects assets with no family. Example: A(F1), B(no family), C(F1)
                // give F1=[A, C] and null=[B], so the list shows parent F1 with children A and C,
                // then B as a leaf.
                val assetGroupByFamily = linkedMapOf<String?, ArrayList<Asset>>()
                for (asset in assetList) {
                    val key = asset.family?.id
                    if (assetGroupByFamily[key] == null) {
                        assetGroupByFamily[key] = arrayListOf()
                    }
                    assetGroupByFamily[key]!!.add(asset)

                }

                if (assetGroupByFamily.entries.isNotEmpty()) {
                    for (familyGroup in assetGroupByFamily.entries) {
                        // Assets without a family are added as top-level leaves instead of under a
                        // parent entry.
                        if (familyGroup.key == null) {
                            familyGroup.value.forEach {
                                this.assetList.add(AssetCategoryVM(it.id, it.name, null, itemListClick))
                            }
                            continue
                        }
                        val list = ObservableArrayList<AssetCategoryVM>()
                        // The parent id and name come from the group's own assets. All of them
                        // share the family id, so the values from the last one are kept.
                        var parentId = ""
                        var parentName = ""

                        // Assets with a null family are listed on their own above, so every
                        // group reaching here has a family.
                        for (asset in familyGroup.value) {
                            if (asset.family != null) {
                                parentId = asset.family!!.id
                                parentName = asset.family!!.name
                                list.add(
                                    AssetCategoryVM(
                                        asset.id,
                                        asset.name,
                                        null,
                                        itemListClick
                                    )
                                )
                            }
                        }

                        // The children list attached here is what the init subscriber checks, so a
                        // family holding a single asset navigates straight to that asset.
                        this.assetList.add(
                            AssetCategoryVM(
                                parentId,
                                parentName,
                                list,
                                itemListClick
                            )
                        )
                    }
                } else {
                    // Shown only when the database returned no assets at all.
                    Toast.makeText(
                        appContext,
                        appContext.getString(R.string.search_get_category_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                inProgress.set(false)
            }
        }
    }

    fun manageHttData(status: HttpData) {
        // Each API category becomes a parent entry whose children are its assets. These entries
        // are appended to assetList in the order the server sends them.
        val assetCategoryEntityList = status.data as Array<AssetApiEntity>

        if (assetCategoryEntityList.isNotEmpty()) {
            assetCategoryEntityList.forEach { assetCatEntity ->
                val list = ObservableArrayList<AssetCategoryVM>()
                assetCatEntity.assets.forEach {
                    list.add(AssetCategoryVM(it.id, it.name, null, itemListClick)
                    )
                }
                assetList.add(
                    AssetCategoryVM(
                        assetCatEntity.id,
                        assetCatEntity.name,
                        list,
                        itemListClick
                    )
                )
            }
        } else {
            // An empty array from the server gets the same error toast as a failed request.
            Toast.makeText(
                appContext,
                appContext.getString(R.string.search_get_category_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onCleared() {
        // Clearing disposes every subscription, including the itemListClick subscriber made in
        // init, so taps are no longer handled afterwards.
        disposable.clear()
    }
}
