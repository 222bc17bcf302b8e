/*
 * Backs a screen that edits which section and msn pairs are loaded on a jig asset with a fixed
 * number of slots. At construction it reads the asset from the local database and builds one
 * JigItemVM per capacity slot, with filled slots ahead of empty ones. The slots already on the
 * asset are kept as the baseline for later comparison. Delete and undo clicks move items between
 * loadedJigsList and deletedJigsList while the slot count stays fixed. Choosing a section fetches
 * msn suggestions, and validateLoad either sends the changes to the web service or, offline,
 * writes them into the stored asset and schedules a sync worker.
 */
package com.briviza.wayload.app.load.jig

import android.content.Context
import android.widget.AdapterView
import android.widget.Toast
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.briviza.wayload.R
import com.briviza.wayload.app.scanasset.searchmanually.adapter.CustomObservableAutoCompleteAdapter
import com.briviza.wayload.businesslogic.AssetLogic
import com.briviza.wayload.businesslogic.OfflineWorker
import com.briviza.wayload.businesslogic.UserCheckingLogic
import com.briviza.wayload.model.local.Asset
import com.briviza.wayload.model.local.AssetStatusEnum
import com.briviza.wayload.model.local.EMPTY_ASSET_LOCATION
import com.briviza.wayload.model.local.LoadedElementEntity
import com.briviza.wayload.model.local.toAssetStatusEnum
import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.model.vmentities.AbandonViewModel
import com.briviza.wayload.model.vmentities.DeleteViewModel
import com.briviza.wayload.model.vmentities.JigItemVM
import com.briviza.wayload.model.vmentities.StatusViewModel
import com.briviza.wayload.model.vmentities.ValidateViewModel
import com.briviza.wayload.services.IDataSource
import com.briviza.wayload.services.IReachability
import com.briviza.wayload.services.location.ILocationService
import com.briviza.wayload.utils.AppLifecycleTracker
import com.briviza.wayload.utils.formatFullDate
import com.briviza.wayload.utils.manageHttpError
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.joda.time.DateTime
import timber.log.Timber
import java.util.Locale

/**
 * Takes the asset id to load and the logic, data, reachability and location services it calls. The
 * CompositeDisposable can be passed in and collects every subscription made in this class.
 */
class LoadJigViewModel(
    val assetId: String,
    val userCheckingLogic: UserCheckingLogic,
    val assetLogic: AssetLogic,
    private val dataSource: IDataSource,
    private val contextApp: Context,
    val reachability: IReachability,
    private val locationService: ILocationService,
    var disposable: CompositeDisposable = CompositeDisposable()
) : ViewModel() {
    /**
     * Set by the view before deleteAsset runs; deleteAsset does nothing while it is null.
     */
    var itemToDelete: JigItemVM? = null
    /**
     * Snapshot of the slots that were already on the asset when it was read. validateLoad uses it
     * as the starting point when working out what was loaded and unloaded.
     */
    val initialJigItemList = ObservableArrayList<JigItemVM>()
    /**
     * Holds one entry per capacity slot once the asset is read. Delete swaps an item for an empty
     * slot, undo swaps an empty slot for an item, and addNewSection fills the first empty one.
     */
    var loadedJigsList = ObservableArrayList<JigItemVM>()
    /**
     * Count of non-empty slots, recomputed after each change to loadedJigsList.
     */
    var loadedNumber = ObservableField(0)
    /**
     * Holds items unloaded in this session, plus unsynchronized unloads read from the stored
     * asset. Each entry carries onAssetUndoClick, so clicking it restores the item.
     */
    var deletedJigsList = ObservableArrayList<JigItemVM>()
    var title = ObservableField<String>()
    var asset = ObservableField<Asset?>()
    val assetStatus = ObservableField<AssetStatusEnum?>()
    var sectionList = ObservableArrayList<String>()

    /**
     * True while a msn lookup or a load validation is running.
     */
    val inProgress = ObservableField(false)

    /**
     * Handed to every item in loadedJigsList as its click subject; this class does not subscribe
     * to it itself.
     */
    val onAssetDeleteClick = PublishSubject.create<JigItemVM>()
    /**
     * Handed to every item in deletedJigsList; the subscription in init restores the clicked item
     * into a free slot.
     */
    val onAssetUndoClick = PublishSubject.create<JigItemVM>()
    val validateVM = ValidateViewModel()
    val abandonVM = AbandonViewModel()
    val deleteVM = DeleteViewModel()
    val statusVM = StatusViewModel()
    /**
     * Read once at construction; later changes in connectivity do not update it here.
     */
    val isOffline = ObservableField(!reachability.isConnectedToInternetSequential())

    val showUnloaded = PublishSubject.create<Boolean>()
    /**
     * Flipped on each showUnloaded emission. It starts false, which the non-null assertion in the
     * toggle relies on.
     */
    val showUnloadedtem = ObservableField(false)

    val cancelNewSectionPopup = PublishSubject.create<Boolean>()
    val loadNewSectionPopup = PublishSubject.create<Boolean>()
    /**
     * Follows msn through the callback registered in init: true only while msn is neither null nor
     * empty.
     */
    val isLoadNewSectionEnabled = ObservableField(false)

    val msn = ObservableField("")
    val msnList: ObservableArrayList<String> = ObservableArrayList()

    val changeStatusClick = PublishSubject.create<Boolean>()
    val validateLoadClick = PublishSubject.create<Boolean>()
    val backButtonClick = PublishSubject.create<Boolean>()
    val hideKeyBoard = PublishSubject.create<Boolean>()
    val onSectionChanged = PublishSubject.create<String>()
    val navigateToCompletedScreen = PublishSubject.create<Boolean>()

    val msnAdapter = ObservableField(
        CustomObservableAutoCompleteAdapter(
            contextApp,
            R.layout.autocomplete_suggestion,
            msnList
        )
    )

    /**
     * Picking a suggestion copies the msn at that position in msnList into msn, which enables the
     * load button. It then asks the view to hide the keyboard.
     */
    val searchMsnListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        msn.set(msnList[position])
        hideKeyBoard.onNext(true)
    }
    /**
     * Carries the HttpError from a failed online validation so the view can show it.
     */
    val errorValidateLoad = PublishSubject.create<HttpError>()

    init {
        disposable.add(
            onAssetUndoClick.subscribe(
                { jigItemVM ->
                    val jigEmptySection = loadedJigsList.firstOrNull {
                        it.isEmpty
                    }
                    if (jigEmptySection != null) {
                        // Finds the unloaded entry with indexOf, using a probe built from the
                        // clicked item's section, msn and isOld, with isEmpty false and no
                        // subject. The lookup depends on JigItemVM equality matching that probe.
                        val jigDeletedItem = deletedJigsList[deletedJigsList.indexOf(
                            JigItemVM(
                                jigItemVM.section,
                                jigItemVM.msn,
                                false,
                                jigItemVM.isOld,
                                null
                            )
                        )]
                        // The empty slot is removed and the restored item is appended with
                        // onAssetDeleteClick, so it can be deleted again. The list length stays
                        // the same.
                        loadedJigsList.remove(jigEmptySection)
                        loadedJigsList.add(
                            JigItemVM(
                                jigDeletedItem.section,
                                jigDeletedItem.msn,
                                jigDeletedItem.isEmpty,
                                jigItemVM.isOld,
                                onAssetDeleteClick
                            )
                        )
                        // sortBy is stable and puts false before true, so filled slots move ahead
                        // of empty ones in their current order. For example, slots [A, empty,
                        // empty] with B undone become [A, empty, B] and then [A, B, empty].
                        if (loadedJigsList.size > 1) {
                            loadedJigsList.sortBy { it.isEmpty }
                        }
                        loadedNumber.set(loadedJigsList.filter { !it.isEmpty }.size)
                        // The entry leaves the unloaded list only after the slot swap. With no
                        // empty slot, it stays there and a toast is shown instead.
                        deletedJigsList.remove(jigDeletedItem)
                    } else
                        Toast.makeText(
                            contextApp,
                            contextApp.getString(R.string.add_section_error),
                            Toast.LENGTH_SHORT
                        ).show()
                },
                { Timber.e(it) }
            ))
        // The asset is read on a newThread worker and the success callback runs on the main thread.
        disposable.add(
            assetLogic.getAssetFromDb(assetId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // abandonVM gets the same Asset instance that asset holds.
                        asset.set(it)
                        abandonVM.asset = it
                        // The type check ignores case, so "trailer" and "TRAILER" both get the
                        // trailer wording.
                        if (it.type.equals("Trailer", true)) {
                            validateVM.firstMessage = (
                                String.format(contextApp.getString(R.string.validate_load_popup_first_message_trailer_jig))
                            )
                            validateVM.secondMessage = (
                                String.format(
                                    contextApp.getString(R.string.validate_load_popup_second_message_trailer_jig),
                                    asset.get()?.name
                                )
                            )
                        } else {
                            validateVM.firstMessage = (
                                String.format(contextApp.getString(R.string.validate_load_popup_first_message))
                            )
                            // The asset type goes into the second message with its first character
                            // upper-cased using Locale.ROOT, so "wagon" reads "Wagon"; a null type
                            // is passed to the format as null.
                            validateVM.secondMessage = (
                                String.format(
                                    contextApp.getString(R.string.validate_load_popup_second_message),
                                    it.type?.replaceFirstChar { c ->
                                        if (c.isLowerCase()) c.titlecase(
                                            Locale.ROOT
                                        ) else c.toString()
                                    },
                                    asset.get()?.name
                                )
                            )
                        }

                        // When the status is null or maps to no listed value, no radio button is
                        // set.
                        assetStatus.set(asset.get()?.status?.toAssetStatusEnum())
                        when (assetStatus.get()) {
                            AssetStatusEnum.IN_SERVICE -> statusVM.assetStatusButton.set(R.id.radio_service)
                            AssetStatusEnum.MAINTENANCE -> statusVM.assetStatusButton.set(R.id.radio_maintenace)
                            AssetStatusEnum.QUARANTINE -> statusVM.assetStatusButton.set(R.id.radio_quarantine)
                            else -> {}
                        }
                        asset.get()?.let {
                            it.capacity?.let { capacity ->
                                // Fill the jig slots up to the asset capacity, existing loaded elements first
                                if (it.loadedElements.isEmpty()) {
                                    // With nothing loaded, a capacity of 4 gives four empty slots
                                    // and a capacity of 0 gives none.
                                    for (position in 0 until capacity) {
                                        loadedJigsList.add(
                                            JigItemVM(
                                                "",
                                                "",
                                                isEmpty = true,
                                                isOld = false,
                                                onAssetDeleteClick
                                            )
                                        )
                                    }
                                } else {
                                    for (position in 0 until capacity) {
                                        // Elements beyond the capacity are not shown. With
                                        // capacity 3 and two stored elements, the slots are [e0,
                                        // e1, empty], and the stored ones are marked isOld true.
                                        // With capacity 2 and three elements, only e0 and e1
                                        // appear.
                                        if (position <= it.loadedElements.size - 1)
                                            loadedJigsList.add(
                                                JigItemVM(
                                                    it.loadedElements[position].section ?: "",
                                                    it.loadedElements[position].msn ?: "",
                                                    isEmpty = false,
                                                    isOld = true,
                                                    onAssetDeleteClick
                                                )
                                            )
                                        else
                                            loadedJigsList.add(
                                                JigItemVM(
                                                    "",
                                                    "",
                                                    isEmpty = true,
                                                    isOld = false,
                                                    onAssetDeleteClick
                                                )
                                            )
                                    }
                                }
                                // Only unloads not yet synchronized are shown as undoable. Their
                                // isEmpty comes from synchronized, which the filter makes false.
                                it.unloadedFromLoadedElements.filter { loadedElement -> !loadedElement.synchronized }
                                    .forEach { loadedElement ->
                                        deletedJigsList.add(
                                            JigItemVM(
                                                loadedElement.section ?: "",
                                                loadedElement.msn ?: "",
                                                loadedElement.synchronized,
                                                isOld = false,
                                                onAssetUndoClick
                                            )
                                        )
                                    }

                                // Filled slots already come first as built here, so this stable
                                // sort leaves their order unchanged.
                                if (loadedJigsList.size > 1) {
                                    loadedJigsList.sortBy { _it -> _it.isEmpty }
                                }
                                loadedNumber.set(loadedJigsList.filter { !it.isEmpty }.size)
                                // The baseline is the isOld slots, which are exactly the stored
                                // elements up to capacity. When capacity is null, none of this
                                // runs and the baseline stays empty.
                                initialJigItemList.clear()
                                loadedJigsList.forEach { loadedItem ->
                                    if (loadedItem.isOld == true)
                                        initialJigItemList.add(loadedItem)
                                }
                            }
                            title.set(it.name)
                            // Compatible sections are added sorted; a null list leaves sectionList
                            // empty. Title and sections are set even when capacity is null.
                            it.compatible_section_list?.let { data -> sectionList.addAll(data.sorted()) }
                        }
                    },
                    { Timber.e(it) }
                ))
        // Runs on every set of msn, including the reset to an empty string in addNewSection, which
        // disables the load button again.
        msn.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                if (!msn.get().isNullOrEmpty()) {
                    isLoadNewSectionEnabled.set(true)
                } else {
                    isLoadNewSectionEnabled.set(false)
                }
            }
        })
        disposable.add(showUnloaded.subscribe({
            showUnloadedtem.set(!showUnloadedtem.get()!!)
        },
            { Timber.e(it) }))

        // Each section change becomes a msn lookup. flatMap with delayErrors false passes the
        // first error to the error callback, which ends this subscription.
        disposable.add(
            onSectionChanged
                .flatMap({ sectionName ->
                    inProgress.set(true)
                    // Offline, an empty array is emitted instead of a request, so the suggestion
                    // list ends up empty.
                    if (!reachability.isConnectedToInternetSequential()) {
                        Observable.just(HttpData(emptyArray<String>()))
                    } else {
                        dataSource.getMsns(sectionName)
                    }
                },
                    false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ httpstatus ->
                    msnList.clear()
                    // msnList is cleared before the result is read, so an HttpError also leaves no
                    // suggestions.
                    inProgress.set(false)
                    when (httpstatus) {
                        is HttpError -> {
                            manageHttpError(contextApp, httpstatus)
                        }
                        is HttpData -> {
                            // The data is cast to an array of strings and sorted before it fills
                            // msnList.
                            msnList.addAll(
                                (httpstatus.data as Array<String>).sorted()
                            )
                            // A new adapter, as SelectJigViewModel does, so that the suggestions
                            // follow the chosen section.
                            msnAdapter.set(CustomObservableAutoCompleteAdapter(contextApp, R.layout.autocomplete_suggestion, msnList))
                        }
                    }
                },
                    { Timber.e(it) }))
    }

    /**
     * Fills the first empty slot with a new, not-old item. Because filled slots come first, this
     * keeps their order. The caller must leave at least one empty slot: otherwise indexOfFirst
     * gives -1 and the assignment throws.
     */
    fun addNewSection(section: String, msn: String) {
        val jigEmptySectionIndex = loadedJigsList.indexOfFirst {
            it.isEmpty
        }
        val jigItem = JigItemVM(section, msn, false, false, onAssetDeleteClick)
        loadedJigsList[jigEmptySectionIndex] = jigItem
        loadedNumber.set(loadedJigsList.filter { !it.isEmpty }.size)
        this.msn.set("")
    }

    /**
     * Moves itemToDelete from the slots to the unloaded list, finding it with the same kind of
     * probe as undo: section, msn, isOld, isEmpty false and no subject.
     */
    fun deleteAsset() {
        itemToDelete?.let {
            val jigItemVMDeletedIndex = loadedJigsList.indexOf(
                JigItemVM(
                    it.section,
                    it.msn,
                    false,
                    it.isOld,
                    null
                )
            )
            val jigItemVMDeleted = loadedJigsList[jigItemVMDeletedIndex]
            // The unloaded copy is marked isOld false and given onAssetUndoClick, so an undo
            // brings it back as a not-old item.
            deletedJigsList.add(
                JigItemVM(
                    jigItemVMDeleted.section,
                    jigItemVMDeleted.msn,
                    jigItemVMDeleted.isEmpty,
                    false,
                    onAssetUndoClick
                )
            )
            // The removed slot is replaced by an empty one at the end, so the list keeps its
            // length and filled slots stay first. For example, [A, B, C, empty] with B deleted
            // becomes [A, C, empty, empty].
            loadedJigsList.remove(loadedJigsList[jigItemVMDeletedIndex])
            loadedJigsList.add(JigItemVM("", "", true, false, onAssetDeleteClick))
            loadedNumber.set(loadedJigsList.filter { !it.isEmpty }.size)
        }
    }

    /**
     * clear disposes every subscription made in init and validateLoad and leaves the container
     * usable.
     */
    override fun onCleared() {
        disposable.clear()
    }

    /**
     * Each time the app comes to the foreground, this calls updateUserLastConnection and emits its
     * status. Nothing runs until the caller subscribes.
     */
    fun updateUserLastConnection(): Observable<HttpStatus> {
        return AppLifecycleTracker.moveToForeground
            .flatMap({ userCheckingLogic.updateUserLastConnection() },
                false)
    }

    /**
     * Starts two subscriptions on isConnectedToInternet: one keeps only online emissions and the
     * other only offline ones, so each emission goes down only one of the two paths. The user's
     * position is fetched only when withLocation is true and permission is granted; otherwise
     * EMPTY_ASSET_LOCATION is used. Does nothing if the asset has not been read yet.
     */
    fun validateLoad(withLocation: Boolean) {
        asset.get()?.let {
            inProgress.set(true)
            // Online: send the load changes to the web service
            disposable.add(reachability.isConnectedToInternet().filter { isOnline -> isOnline }
                .flatMapSingle {
                    if (withLocation && locationService.isLocationPermission(contextApp)) {
                        locationService.getUserLocation()
                    } else {
                        Single.just(
                            EMPTY_ASSET_LOCATION
                        )
                    }
                }
                .flatMap { myGps ->
                    val assetChangeList = assetLogic.differentiateJigItemList(
                        initialJigItemList,
                        loadedJigsList,
                        deletedJigsList
                    )
                    // assetLogic compares the baseline with the current slots and unloads, and
                    // sends the resulting load and unload lists with the asset and position.
                    assetLogic.putLoadJigsToWS(
                        it, assetChangeList.loadList, assetChangeList.unloadList, myGps
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ httpstatus ->
                    when (httpstatus) {
                        is HttpError -> {
                            // An error keeps the user on this screen and hands the error to the
                            // view; success emits navigateToCompletedScreen. Either way inProgress
                            // is reset afterwards.
                            errorValidateLoad.onNext(httpstatus)
                        }
                        is HttpData -> {
                            navigateToCompletedScreen.onNext(true)
                        }
                    }
                    inProgress.set(false)
                }) { t ->
                    Timber.e(
                        t
                    )
                    inProgress.set(false)
                }
            )

            // Offline: save the changes locally and schedule a later synchronization
            disposable.add(reachability.isConnectedToInternet().filter { isOnline -> !isOnline }
                .flatMapSingle {
                    if (withLocation && locationService.isLocationPermission(contextApp)) {
                        locationService.getUserLocation()
                    } else {
                        Single.just(
                            EMPTY_ASSET_LOCATION
                        )
                    }
                }
                .flatMap { myGps ->
                    it.isSynchronized = false
                    // An element already on the asset keeps its stored updateDate and synchronized
                    // flag. A new element gets the current time. Empty slots are skipped, as in
                    // putLoadJigsToWS.
                    val updatedLoadedList = loadedJigsList.filter { slot -> !slot.isEmpty }.map { genItem ->
                        val loadedItem = it.loadedElements.find { assetItem ->
                            assetItem.section == genItem.section && assetItem.msn == genItem.msn
                        }
                        // A slot counts as already stored when both section and msn match. For
                        // example, slot (S1, M1) stored with updateDate D and synchronized true is
                        // written back with D and true.
                        if (loadedItem != null) {
                            LoadedElementEntity(
                                null,
                                null,
                                genItem.section,
                                genItem.msn,
                                null,
                                loadedItem.updateDate
                                    ?: DateTime().formatFullDate(),
                                null,
                                loadedItem.synchronized
                            )
                        } else {
                            // A slot not on the stored asset gets the current time and takes its
                            // isOld flag as synchronized, or false when isOld is null.
                            LoadedElementEntity(
                                null,
                                null,
                                genItem.section,
                                genItem.msn,
                                null,
                                DateTime().formatFullDate(),
                                null,
                                genItem.isOld ?: false
                            )
                        }
                    }
                    // The stored list is replaced, not merged, with what the slots now hold.
                    it.loadedElements.clear()
                    it.loadedElements.addAll(updatedLoadedList)

                    // Every entry in deletedJigsList gets the current time, including entries read
                    // back from storage.
                    val updatedUnloadedList = deletedJigsList.map { unloadedItem ->
                        LoadedElementEntity(
                            null,
                            null,
                            unloadedItem.section,
                            unloadedItem.msn,
                            null,
                            DateTime().formatFullDate(),
                            null,
                            unloadedItem.isOld ?: false
                        )
                    }
                    it.unloadedFromLoadedElements.clear()
                    it.unloadedFromLoadedElements.addAll(updatedUnloadedList)
                    // The stored location is replaced only when a position was obtained; an empty
                    // one keeps the previous location.
                    if (!myGps.isEmpty()) {
                        it.location = myGps
                    }
                    // The asset, marked unsynchronized above, is saved first, and the worker is
                    // scheduled only after the save emits.
                    assetLogic.saveAssetInDb(it)
                }
                .flatMap {
                    OfflineWorker.schedule(
                        contextApp
                    )
                }
                .subscribe({ navigateToCompletedScreen.onNext(true) })
                { t ->
                    Timber.e(t)
                    // inProgress is reset only on error here; on success only
                    // navigateToCompletedScreen is emitted.
                    inProgress.set(false)
                })
        }
    }
}
