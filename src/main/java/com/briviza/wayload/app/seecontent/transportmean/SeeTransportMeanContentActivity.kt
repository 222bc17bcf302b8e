package com.briviza.wayload.app.seecontent.transportmean

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import com.briviza.wayload.app.chooseaction.ChooseActionActivity
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.utils.composetheme.WayOverSizeTheme
import com.briviza.wayload.utils.manageHttpError
import io.reactivex.disposables.CompositeDisposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class SeeTransportMeanContentActivity : ComponentActivity() {

    private val seeTransportMeanContentViewModel: SeeTransportMeanContentViewModel by viewModel {
        // Read lazily on first access in onCreate, when the intent is available; null if the extra
        // is absent.
        parametersOf(intent.getStringExtra("asset_id"))
    }

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // register user connection
        val disposable = seeTransportMeanContentViewModel.updateUserLastConnection()
            .subscribe(
                { remoteEntity ->
                    if (remoteEntity is HttpError) {
                        manageHttpError(this, remoteEntity)
                    }
                },
                { it ->
                    Timber.e(it)
                })
        disposables.add(disposable)

        // view content
        setContent {
            WayOverSizeTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    Body(seeTransportMeanContentViewModel = seeTransportMeanContentViewModel)

                    // Enabled unconditionally, so it replaces the default back action: instead of
                    // this screen closing by default, ChooseActionActivity is opened with the same
                    // asset id.
                    BackHandler(enabled = true) {

                        // Go back
                        val intent =
                            Intent(applicationContext, ChooseActionActivity::class.java)
                        intent.putExtra(
                            "asset_id",
                            seeTransportMeanContentViewModel.assetId
                        )
                        startActivity(intent)
                    }

                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the connection update so its callback cannot reach this destroyed activity.
        disposables.clear()
    }
}
