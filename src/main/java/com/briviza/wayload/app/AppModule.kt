/*
 * Registers with Koin how to build each screen's view model and two app-wide services. Each get()
 * is resolved by the type of the constructor parameter it fills, from whatever modules are loaded
 * with this one, so any dependency not registered anywhere makes Koin throw when that view model
 * is first requested. Blocks that take a destructured lambda receive values the caller supplies
 * through parametersOf, matched by position rather than by name.
 */
package com.briviza.wayload.app

import com.briviza.wayload.app.chooseaction.ChooseActionViewModel
import com.briviza.wayload.app.load.jig.LoadJigViewModel
import com.briviza.wayload.app.load.transportmean.LoadTransportMeanViewModel
import com.briviza.wayload.app.machine2machine.M2MViewModel
import com.briviza.wayload.app.operationcompleted.OperationCompletedViewModel
import com.briviza.wayload.app.scan.ScanViewModel
import com.briviza.wayload.app.scanasset.ScanAssetViewModel
import com.briviza.wayload.app.scanasset.searchmanually.SelectAssetCategoryViewModel
import com.briviza.wayload.app.scanasset.searchmanually.jig.SelectJigViewModel
import com.briviza.wayload.app.scanasset.searchmanually.transportmean.SelectTransportMeanViewModel
import com.briviza.wayload.app.seecontent.jig.SeeJigContentViewModel
import com.briviza.wayload.app.seecontent.transportmean.SeeTransportMeanContentViewModel
import com.briviza.wayload.app.splashscreen.SplashScreenViewModel
import com.briviza.wayload.app.unload.jig.UnloadJigViewModel
import com.briviza.wayload.app.unload.transportmean.UnloadTransportMeanViewModel
import com.briviza.wayload.services.KeystoreService
import com.briviza.wayload.utils.AppLifecycleTracker
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * This definition has no effect until it is passed to Koin's module loading at startup.
 */
val appModule = module {
    // The order of the get() calls does not matter, because each resolves by its parameter's type;
    // two parameters of the same type receive the same definition.
    viewModel { SplashScreenViewModel(get(), get(), get(), get(), get(),
        get(), get(), get()) }
    viewModel {
        ScanAssetViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // The caller must pass a String as the first parameter, or Koin fails when it destructures the
    // parameters.
    viewModel { (scannedAssetId: String) ->
        ChooseActionViewModel(
            scannedAssetId,
            get(),
            get(),
            get()
        )
    }
    // Both parameters are Strings and are matched by position, so a caller that swaps the id and
    // the type is not caught by the type checker.
    viewModel { (scannedAssetId: String, scannedAssetType: String) ->
        OperationCompletedViewModel(
            scannedAssetId,
            scannedAssetType,
            get(),
            get(),
            get()
        )
    }
    viewModel { (scannedAssetId: String) ->
        LoadJigViewModel(
            scannedAssetId,
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel { (scannedAssetId: String) ->
        LoadTransportMeanViewModel(
            scannedAssetId,
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel { (scannedAssetId: String) ->
        UnloadJigViewModel(
            scannedAssetId,
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel { (scannedAssetId: String) ->
        UnloadTransportMeanViewModel(
            scannedAssetId,
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // Both parameters are nullable, so a caller may pass null for either.
    viewModel { (scannedAssetId: String?, uriPicture: Int?) ->
        ScanViewModel(
            scannedAssetId,
            uriPicture,
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel { SelectAssetCategoryViewModel(get(), get(), get(), get()) }
    viewModel { SelectTransportMeanViewModel(get(), get(), get()) }
    viewModel { SelectJigViewModel(get(), get(), get()) }
    viewModel { M2MViewModel(get(), get(), get(), get(), get()) }
    viewModel { (scannedAssetId: String) ->
        SeeJigContentViewModel(
            scannedAssetId,
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel { (scannedAssetId: String) ->
        SeeTransportMeanContentViewModel(
            scannedAssetId,
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // One instance is created on first request and then shared by every view model that depends on
    // it.
    single { KeystoreService(get()) }
    // It has no dependencies, and being a single means all consumers receive the same instance.
    single { AppLifecycleTracker() }
}
