/*
 * Drives the manual asset-category selection screen. At construction it fills categoryList from
 * the category rights stored in the local database, and wires each entry to categoryButtonClick.
 * initGenericTrailer looks up the generic-trailer assets, either from the web service when online
 * or from the database when not, and sends the result into the private itemFound subject. The
 * itemFound subscriber turns each item into an id on navigateToChooseScreen. All subscriptions
 * live in disposable and are cleared in onCleared.
 */
package com.briviza.wayload.app.scanasset.searchmanually

import android.content.Context
import android.widget.Toast
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.briviza.wayload.R
import com.briviza.wayload.businesslogic.AssetLogic
import com.briviza.wayload.businesslogic.UserCheckingLogic
import com.briviza.wayload.model.local.AssetTypeEnum
import com.briviza.wayload.model.remote.AssetApiEntity
import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.vmentities.AssetCategoryVM
import com.briviza.wayload.model.vmentities.CategoryViewModel
import com.briviza.wayload.services.IReachability
import com.briviza.wayload.utils.manageHttpError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class SelectAssetCategoryViewModel(
    val assetLogic: AssetLogic,
    val userCheckingLogic: UserCheckingLogic,
    var appContext: Context,
    val reachability: IReachability,
    var disposable: CompositeDisposable = CompositeDisposable()
) : ViewModel() {

    val onBackTrigger = PublishSubject.create<Boolean>()

    val categoryButtonClick: PublishSubject<AssetTypeEnum> = PublishSubject.create()

    val isOnlyJigTrailer: ObservableField<Boolean> = ObservableField(false)

    val showGenericTrailer: ObservableField<Boolean> = ObservableField(false)

    val navigateToChooseScreen: PublishSubject<String> = PublishSubject.create()

    private val itemFound: PublishSubject<AssetCategoryVM> = PublishSubject.create()

    private var childrenList : ArrayList<AssetCategoryVM> = ArrayList()

    /**
     * Resolved once from a string resource at construction. It is the category key passed to both
     * the web-service lookup and the database lookup.
     */
    var assetType : String = appContext.getString(AssetTypeEnum.GenericTrailer.type)

    val inProgress : ObservableField<Boolean> = ObservableField(false)

    val categoryList : ObservableArrayList<CategoryViewModel> = ObservableArrayList()


    init {
        // Every item reaches navigation through this subscriber, whether it comes from either
        // lookup or from an AssetCategoryVM, which is handed itemFound.
        disposable.add(itemFound.subscribe({
            inProgress.set(true)
            it.children?.apply {
                if(isNotEmpty()) {
                    // A family with children [a, b] navigates to a's id. An item with null or
                    // empty children falls through and navigates to its own id.
                    navigateToChooseScreen.onNext(first().id)

                    return@subscribe
                }
            }

            navigateToChooseScreen.onNext(it.id)

        }, {
            Timber.e(it)
        }))

        categoryList.clear()

        // Entries are sorted by category name, so the button order does not depend on database
        // order.
        categoryList.addAll(userCheckingLogic.getFamiliesRightsFromDB().map {
            CategoryViewModel(it.category, categoryButtonClick)
        }.sortedBy { it.category.name })

    }

    override fun onCleared() {
        disposable.clear()
    }



    fun initGenericTrailer() {

        inProgress.set(true)

        //get the generic trailer id and family id
        if (childrenList.size > 0) {

            // Only the first cached entry is emitted, and with null children, so navigation goes
            // straight to its id and no lookup follows.
            childrenList.firstOrNull()?.also { asset ->
                itemFound.onNext(AssetCategoryVM(asset.id,asset.name,null, itemFound))
            }

            inProgress.set(false)

            return
        }

        // Connectivity decides the source: online queries the web service, offline reads the local
        // database.
        if(reachability.isConnectedToInternetSequential())
            // Results are observed on the main thread because the handlers show Toasts and set
            // bound observable fields.
            disposable.add(assetLogic.getAssetByCategoryFromWS(assetType).observeOn(AndroidSchedulers.mainThread()).subscribe({

                when (it) {
                    is HttpError -> {
                        manageHttpError(appContext, it)
                    }
                    is HttpData -> {
                        manageHttData(it)
                    }
                }

                inProgress.set(false)
            }, { Timber.e(it) }))
        else
        {
            val assetList = assetLogic.getAssetByCategoryFromDB(assetType)

            // For example, assets A(F1), B(F1), C(F2) and D(no family) group to {F1: [A, B], F2:
            // [C]}. Only F1 is emitted, with children [A, B], so navigation goes to A's id.
            val assetListGroupFamily = assetList.filter { it.family != null }.groupBy { asset ->
                // group by family ID
                asset.family?.id
            }

            if(assetListGroupFamily.isNotEmpty())
                // Only the first family group is emitted, so a single navigation is triggered.
                // Assets with a null family are left out before grouping.
                assetListGroupFamily.entries.take(1).forEach { groupFamily ->

                    var fid = ""  //family id
                    var name = ""  //family name
                    var familyAssets = ObservableArrayList<AssetCategoryVM>()

                    // fid and name are overwritten for each asset, but every asset in a group
                    // shares the same family id.
                    groupFamily.value.forEach { asset ->
                        asset.family?.let { family ->
                            fid = family.id
                            name = family.name

                            familyAssets.add(AssetCategoryVM(asset.id, asset.name, null, itemFound))
                        }
                    }

                        //add family list with with obs meta list
                    itemFound.onNext(AssetCategoryVM(fid,name, familyAssets, itemFound))
                }
            else
                Toast.makeText(appContext, appContext.getString(R.string.search_get_category_error), Toast.LENGTH_SHORT).show()

            inProgress.set(false)
        }
    }

    fun manageHttData(data: HttpData) {
        // The payload is expected to be an Array<AssetApiEntity>, and the cast throws for any
        // other type.
        val result = data.data as Array<AssetApiEntity>

        // Only the first entity is used. An empty array shows the error Toast and emits nothing.
        result.firstOrNull()?.let {
            val list: ObservableArrayList<AssetCategoryVM> = ObservableArrayList()

            it.assets.forEach { asset ->
                list.add(AssetCategoryVM(asset.id,asset.name,null, itemFound))
            }

            itemFound.onNext(AssetCategoryVM(it.id,it.name,list, itemFound))
        } ?: Toast.makeText(appContext, appContext.getString(R.string.search_get_category_error), Toast.LENGTH_SHORT).show()

    }
}
