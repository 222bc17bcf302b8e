/*
 * Applies the server's answers to two paired sends to a list of assets, then saves those assets to
 * the database. The first status decides the fate of loadedElements and
 * unloadedFromLoadedElements, and the second decides unloadedElements. Each asset is changed in
 * place before anything is subscribed. The result is a stream that writes the assets and then
 * emits true.
 */
package com.briviza.wayload.businesslogic

import com.briviza.wayload.model.local.Asset
import com.briviza.wayload.model.local.LoadedElementEntity
import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.HttpStatus

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource

import retrofit2.HttpException

import timber.log.Timber

/**
 * Implementing the function type lets an instance be passed directly as a mapper from a status
 * pair to an ObservableSource, such as an RxJava flatMap argument.
 */
class OperationStatusHandler(
    private val assetsToSynchronized: java.util.ArrayList<Asset>,
    private val logic: AssetLogic
) : (Pair<com.briviza.wayload.model.remote.HttpStatus, com.briviza.wayload.model.remote.HttpStatus>) -> ObservableSource<Boolean> {

    override fun invoke(status: Pair<HttpStatus, HttpStatus>): ObservableSource<Boolean> {

        Timber.d("Offline send status : %s | %s", status.first, status.second)

        // Errors that are not an HttpException, or that carry code 401 or 500, leave the lists and
        // isSynchronized untouched, and so does any status that is neither HttpError nor HttpData.
        when (status.first) {
            is HttpError -> {
                // Rejected by the server (other than 401/500): drop the unsynchronized elements
                if ((status.first as HttpError).error is HttpException &&
                    ((status.first as HttpError).error as HttpException).code() != 401 &&
                    ((status.first as HttpError).error as HttpException).code() != 500
                ) {
                    // For example, loadedElements [A synced, B unsynced] becomes [A].
                    for (asset in this.assetsToSynchronized) {

                        // Entries are gathered first and removed after the loop, because removing
                        // while iterating would throw ConcurrentModificationException.
                        val objectsToDelete: java.util.ArrayList<LoadedElementEntity> =
                            java.util.ArrayList<LoadedElementEntity>()
                        for (le in asset.loadedElements) {
                            if (!le.synchronized) objectsToDelete.add(le)

                        }

                        val loadedObjectsToDelete: java.util.ArrayList<LoadedElementEntity> =
                            java.util.ArrayList()

                        for (lefu in asset.unloadedFromLoadedElements) {
                            if (!lefu.synchronized) loadedObjectsToDelete.add(lefu)
                        }

                        asset.unloadedFromLoadedElements.removeAll(loadedObjectsToDelete)

                        asset.loadedElements.removeAll(objectsToDelete)
                        // The asset is flagged as synchronized even though its unsent elements
                        // were discarded rather than sent.
                        asset.isSynchronized = true

                    }
                }
            }
            is HttpData -> {
                // On success, loaded elements are kept and marked as sent.
                for (asset in this.assetsToSynchronized) {

                    for (le in asset.loadedElements) {
                        if (!le.synchronized) {

                            le.synchronized = true
                        }
                    }

                    val objectsToDelete: java.util.ArrayList<LoadedElementEntity> =
                        java.util.ArrayList()

                    // Unsent entries here are removed on success as well as on rejection.
                    for (lefu in asset.unloadedFromLoadedElements) {
                        if (!lefu.synchronized) objectsToDelete.add(lefu)
                    }

                    asset.unloadedFromLoadedElements.removeAll(objectsToDelete)

                    asset.isSynchronized = true
                }
            }
        }

        // The second status is handled independently, so with a success first and a 404 second,
        // loaded elements are marked synchronized while unsent unloaded elements are removed.
        when (status.second) {
            is HttpError -> {
                if ((status.second as HttpError).error is HttpException &&
                    ((status.second as HttpError).error as HttpException).code() != 401 &&
                    ((status.second as HttpError).error as HttpException).code() != 500
                ) {
                    for (asset in this.assetsToSynchronized) {

                        val objectsToDelete: java.util.ArrayList<LoadedElementEntity> =
                            java.util.ArrayList<LoadedElementEntity>()
                        for (le in asset.unloadedElements) {
                            if (!le.synchronized) objectsToDelete.add(le)

                        }
                        asset.unloadedElements.removeAll(objectsToDelete)
                        asset.isSynchronized = true
                    }
                }

            }
            is HttpData -> {
                // This branch removes unsent unloadedElements exactly as the rejection branch
                // does.
                for (asset in this.assetsToSynchronized) {
                    val objectsToDelete: java.util.ArrayList<LoadedElementEntity> =
                        java.util.ArrayList()

                    for (lefu in asset.unloadedElements) {
                        if (!lefu.synchronized) objectsToDelete.add(lefu)
                    }

                    asset.unloadedElements.removeAll(objectsToDelete)

                    asset.isSynchronized = true

                }
            }
        }

        // Only the database write is deferred until subscription, and a failing insert surfaces as
        // onError instead of the true emission.
        return Completable.fromAction {
            logic.appDatabase.assetDAO().insertAssets(this.assetsToSynchronized)
        }.andThen(Observable.just(true))
    }
}
