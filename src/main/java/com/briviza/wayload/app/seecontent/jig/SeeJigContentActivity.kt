package com.briviza.wayload.app.seecontent.jig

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
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.utils.composetheme.WayOverSizeTheme
import com.briviza.wayload.utils.manageHttpError
import io.reactivex.disposables.CompositeDisposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class SeeJigContentActivity : ComponentActivity() {

    /**
     * Created lazily on first access, with the "asset_id" extra as a Koin parameter. A missing
     * extra passes null.
     */
    val seeJigContentViewModel : SeeJigContentViewModel by viewModel {
        parametersOf(intent.getStringExtra("asset_id"))
    }
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Update Last User Connection
        disposables.add(
            seeJigContentViewModel.updateUserLastConnection().subscribe(
                { status: HttpStatus ->
                    if (status is HttpError) {
                        // Only HttpError statuses are reported; other statuses are ignored and
                        // stream errors are only logged.
                        manageHttpError(activity = this, httpStatus = status)
                    }
                }, { e ->
                    Timber.e(e)
                }
            )
        )
        setContent {
            WayOverSizeTheme {

                Surface(modifier = Modifier.fillMaxSize() ) {

                    Body(viewModel = seeJigContentViewModel)

                    // Passing true means back presses are always intercepted, so the default
                    // finish never runs. This opens ChooseActionActivity without finishing this
                    // activity.
                    BackHandler(true) {
                        // Used to handle on back press
                        val intentExtra = Intent(applicationContext, ChooseActionActivity::class.java)
                        // The same asset id is forwarded so the next screen keeps working on this
                        // asset.
                        intentExtra.putExtra("asset_id", seeJigContentViewModel.assetId)
                        startActivity(intentExtra)
                    }

                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending subscription so its callback cannot reach a destroyed activity.
        disposables.clear()
    }
}
