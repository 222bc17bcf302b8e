/*
 * Schedules and runs a background upload of offline operations through WorkManager. schedule
 * cancels any work carrying the upload tag, then enqueues one OfflineWorker request that waits for
 * a connected network, and emits a single Unit. Once that constraint is met, WorkManager calls
 * doWork on its worker thread. doWork asks AssetLogic whether anything needs syncing and sends it.
 * A thrown error asks WorkManager to retry later; otherwise the run ends as success.
 */
package com.briviza.wayload.businesslogic

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.Worker
import androidx.work.impl.WorkManagerImpl
import io.reactivex.Observable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class OfflineWorker(appContext: Context, workerParameters: WorkerParameters) : Worker(appContext, workerParameters), KoinComponent {

    val assetLogic: AssetLogic by inject()

    companion object {
        const val JOB_OPERATION_UPLOAD_TAG = "job_operation_upload"
        fun schedule(context: Context) = Observable.create<Unit> { emitter ->

            val operationUpload = WorkManagerImpl.getInstance(context)
            // Cancelling by tag before enqueueing makes repeated schedule calls replace the
            // pending upload instead of stacking several requests.
            operationUpload.cancelAllWorkByTag(JOB_OPERATION_UPLOAD_TAG)
            Timber.d("Worker offline: Scheduling the worker")
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val operationUploadWorker =  OneTimeWorkRequest.Builder(OfflineWorker::class.java).setConstraints(constraints).addTag(JOB_OPERATION_UPLOAD_TAG).build()

            operationUpload.enqueue(operationUploadWorker)
            emitter.onNext(Unit)
        }
    }


    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        Timber.d("Try to send data !!")
        try {
            // Sends only when the check emits true. blockingFirst waits on this worker thread; an
            // error throws and becomes a retry, while nothing to send ends as success.
            assetLogic.isItemToSynchronized()
                    .take(1)
                    .filter { it }
                .flatMap { assetLogic.sendOperationToSynchronized() }
                .map { Unit }
                .blockingFirst(Unit)

        }catch (e:Exception){
            Timber.e("Offline data send error, try later")
            // WorkManager runs the worker again later, still under the same network constraint.
            return Result.retry()
        }

        Timber.d("Offline data send OK, stop worker")
        return Result.success()
    }
}
