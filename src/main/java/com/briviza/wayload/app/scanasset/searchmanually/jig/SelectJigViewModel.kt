/*
 * Backs a screen where the user picks a jig by choosing a family, then a name, in two
 * auto-complete fields. initAutoCompleteList fills the shared lists assetList, familyList and
 * nameList from the web service when online, or from the local database when offline. Picking a
 * family rebuilds nameList from that family's children and swaps in a new name adapter, while a
 * callback on family clears and disables the name field once the family text stops matching a
 * known family. Emitting on searchNext turns the chosen family and name into a category id
 * published on navigateToChooseScreen, and onCleared releases the subscriptions and the callback.
 */
package com.briviza.wayload.app.scanasset.searchmanually.jig

import android.content.Context
import android.widget.AdapterView
import android.widget.Toast
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.briviza.wayload.R
import com.briviza.wayload.app.scanasset.searchmanually.adapter.CustomAutoCompleteAdapter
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
 * The disposable defaults to a fresh CompositeDisposable and holds both the searchNext
 * subscription made in init and every web call started by initAutoCompleteList.
 */
class SelectJigViewModel(var context: Context, val assetLogic: AssetLogic, val reachability: IReachability, var disposable: CompositeDisposable = CompositeDisposable()): ViewModel() {

    /**
     * Emitted only after noFamilyRightVM has been given its title, button text and message, so the
     * view can build the popup from that object.
     */
    val noFamilyRightDetected: PublishSubject<Boolean> = PublishSubject.create()
    val onBackTrigger: PublishSubject<Boolean> = PublishSubject.create()
    val hideKeyBoard: PublishSubject<Boolean> = PublishSubject.create()
    val searchNext: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Carries the name's id when the name matches a child of the chosen family, the family's own
     * id when it does not, and an empty string when no family matches.
     */
    val navigateToChooseScreen: PublishSubject<String> = PublishSubject.create()

    /**
     * Passed by reference to familyAdapter, so it is filled in place and never replaced.
     */
    val familyList: ArrayList<String> = arrayListOf()
    var family = ObservableField("")
    val nameList: ArrayList<String> = arrayListOf()
    var name = ObservableField("")
    var isNameEnabled = ObservableField(false)
    /**
     * One entry per family, with its names as children; searchFamilyListener and searchNext both
     * find a family here by comparing display names.
     */
    val assetList = ArrayList<AssetCategoryVM>()
    var assetType = "Jig"
    /**
     * Starts true so the view shows progress before the first load finishes.
     */
    val inProgress = ObservableField(true)
    val goNextEnable = ObservableField(false)
    val noFamilyRightVM = ErrorVM()

    val familyAdapter = CustomAutoCompleteAdapter(context, R.layout.autocomplete_suggestion, familyList)
    /**
     * The clicked position is read against familyList, and the family is then looked up in
     * assetList by name.
     */
    val searchFamilyListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        for(asset in assetList){
            val children = asset.children
            // The first family with a matching name wins; if its children are null, nameList and
            // the name adapter stay as they were.
            if(asset.name == familyList[position] && children != null){
                nameList.clear()
                val tempList = arrayListOf<String>()
                children.forEach { child ->
                    tempList.add(child.name)
                }

                // Sorting into a temporary list keeps nameList in alphabetical order after it has
                // been cleared.
                tempList.sort()
                nameList.addAll(tempList)
                // Setting a new adapter through the ObservableField lets the bound view pick up
                // the rebuilt list.
                nameAdapter.set(CustomAutoCompleteAdapter(context, R.layout.autocomplete_suggestion, nameList))
                break // current family is found, we don't need to continue this loop
            }
        }

        // The value comes from familyList, so the family callback sees a known family and does not
        // clear name.
        family.set(familyList[position])
        isNameEnabled.set(true)
        hideKeyBoard.onNext(true)
        updateNextButton()
    }
    /**
     * At first this wraps nameList as loaded by initAutoCompleteList, which holds the names of
     * every family.
     */
    val nameAdapter = ObservableField(CustomAutoCompleteAdapter(context, R.layout.autocomplete_suggestion, nameList))
    val searchNameListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        name.set(nameList[position])
        hideKeyBoard.onNext(true)
        updateNextButton()
    }

    var callback: Observable.OnPropertyChangedCallback = object: Observable.OnPropertyChangedCallback(){
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            if(sender == family){
                //if familyVM is empty or modified by user
                val familyVM = family.get()!!
                // If the user edits the text of a chosen family so it no longer equals any entry,
                // or empties it, the name is reset and locked until a family is picked again from
                // the list.
                if(familyVM.isNullOrBlank() || familyList.contains(familyVM).not()){
                    name.set("")
                    isNameEnabled.set(false)
                    updateNextButton()
                }
            }
        }
    }

    init {
        family.addOnPropertyChangedCallback(callback)

        // Subscribed in init so the search works as soon as the view model exists; errors are only
        // logged.
        disposable.add(
            searchNext.subscribe({
            inProgress.set(true)
            // Stays empty if no family in assetList has the current family text.
            var categoryId = ""
            for(asset in assetList){
                if(asset.name == family.get()){
                    // The family id is the fallback, replaced only if a child's name equals the
                    // current name.
                    categoryId = asset.id
                    asset.children?.let{
                        for(assetCategoryVm in it){
                            if(assetCategoryVm.name == name.get()){
                                categoryId = assetCategoryVm.id
                                break
                            }
                        }
                    }
                    break // current family is found, we don't need to continue this loop
                }
            }
            navigateToChooseScreen.onNext(categoryId)
        },{
                Timber.e(it)
            }) )
    }

    /**
     * The lists are only appended to here, never cleared, so each call adds to what is already
     * loaded.
     */
    fun initAutoCompleteList() {
        inProgress.set(true)
        if(reachability.isConnectedToInternetSequential()) {
            disposable.add(
                assetLogic.getAssetByCategoryFromWS(assetType,)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({
                        when (it) {
                            is HttpError -> {
                                // error message
                                val error = it.error
                                // Only an HttpException carries a response body to inspect; any
                                // other error goes straight to manageHttpError.
                                if (error is HttpException) {
                                    error.response()?.let { response ->
                                        response.errorBody()?.let { errorBody ->
                                            errorBody.string()?.let { message ->
                                                val gson = GsonBuilder().create()
                                                // The body is parsed twice: first as
                                                // BasicResponseApiEntity, then its messageEntity as
                                                // MessageEntity; any parse failure is logged and
                                                // gives null, which falls back to the generic
                                                // handling.
                                                val messageEntity: MessageEntity? = try {
                                                    val errorEntity =
                                                        gson.fromJson(message, BasicResponseApiEntity::class.java)
                                                    gson.fromJson(errorEntity.messageEntity, MessageEntity::class.java)
                                                } catch (e: Exception) {
                                                    Timber.e(e)
                                                    null
                                                }

                                                // This message code alone triggers the no-rights
                                                // popup, shown with the server's own message text.
                                                if (messageEntity != null && messageEntity.messageCode == "LOAD_NO_RIGHTS_CATEGORY") {
                                                    // in that case, the user has no rights on this family
                                                    noFamilyRightVM.title = context.getString(R.string.no_family_right_popup_title)
                                                    noFamilyRightVM.okButtonText = context.getString(R.string.label_ok)
                                                    noFamilyRightVM.message = messageEntity.message
                                                    noFamilyRightDetected.onNext(true) // display the popup
                                                } else {
                                                    manageHttpError(context, it)
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    manageHttpError(context, it)

                                }
                            }
                            is HttpData -> {
                                // Assumes the payload is an array of AssetApiEntity.
                                val assets = it.data as Array<AssetApiEntity>
                                // An empty result shows an error Toast and leaves all lists
                                // unchanged.
                                if (assets.isNotEmpty()) {
                                    val names = ArrayList<String>()
                                    val list = ArrayList<AssetCategoryVM>()
                                    val family = ArrayList<String>()

                                    // Each remote category becomes a family entry whose assets
                                    // become its children, and those children get no children of
                                    // their own.
                                    assets.forEach { asset ->
                                        val values = ObservableArrayList<AssetCategoryVM>()
                                        asset.assets.forEach { subProperty ->
                                            values.add(
                                                AssetCategoryVM(
                                                    subProperty.id,
                                                    subProperty.name,
                                                    null,
                                                    null
                                                )
                                            )
                                            names.add(subProperty.name)
                                        }
                                        list.add(AssetCategoryVM(asset.id, asset.name, values, null))
                                        family.add(asset.name)
                                    }

                                    // nameList gets the names of every family, sorted, so before
                                    // any family is picked the name field suggests them all.
                                    nameList.addAll(names.sorted())
                                    assetList.addAll(list.sortedBy { it.name })
                                    familyList.addAll(family.sorted())
                                } else {
                                    Toast.makeText(
                                        context,
                                        context.getString(R.string.search_get_category_error),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                        // Runs after both the error and the data branches; a failure of the stream
                        // itself is only logged.
                        inProgress.set(false)
                    }) { Timber.e(it) }
            )
        } else {
            // Offline, saved assets are grouped by their family id; assets with no family all fall
            // under a null key.
            val savedAssetGroupByCategory = assetLogic.getAssetByCategoryFromDB(assetType).groupBy { it.family?.id }
            if(savedAssetGroupByCategory.isNotEmpty()) {

                val names = ArrayList<String>()
                val list = ArrayList<AssetCategoryVM>()
                val family = arrayListOf<String>()
                savedAssetGroupByCategory.forEach { entry -> //key is category.id
                    val values = ObservableArrayList<AssetCategoryVM>()
                    // Starts empty, so a group whose assets all lack a family adds an entry with
                    // empty id and name.
                    var categoryId: String? = ""
                    var categoryName: String? = ""
                    entry.value.forEach { asset: Asset ->
                        asset.family?.let {
                            categoryId = it.id
                            categoryName = it.name
                            values.add(AssetCategoryVM(asset.id, asset.name, null, null))
                            names.add(asset.name)
                            // Several groups can share a family name, so a name is added only
                            // once.
                            if (!family.contains(categoryName)) {
                                family.add(categoryName!!)
                            }
                        }
                    }
                    list.add(AssetCategoryVM(categoryId!!, categoryName!!, values, null))
                }

                nameList.addAll(names.sorted())
                assetList.addAll(list.sortedBy { it.name })
                familyList.addAll(family.sorted())
                familyList.distinct()
            }else{
                Toast.makeText(
                    context,
                    context.getString(R.string.search_get_category_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Set straight away, because the database read is synchronous.
            inProgress.set(false)
        }
    }

    fun updateNextButton(){
        // For example, family set and name empty gives false; both non-empty gives true.
        goNextEnable.set(family.get().isNullOrEmpty().not() && name.get().isNullOrEmpty().not())
    }

    /**
     * clear disposes the current subscriptions but keeps the composite usable; removing the
     * callback stops family from keeping a reference to this view model.
     */
    public override fun onCleared() {
        disposable.clear()
        family.removeOnPropertyChangedCallback(callback)
    }
}
