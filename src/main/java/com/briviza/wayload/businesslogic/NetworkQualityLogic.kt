/*
 * Turns network-type strings from the inspector into a coarse quality and, once that quality has
 * held steady for more than a minute, offers a snackbar to go offline on a poor link or back
 * online on a good one. The init block subscribes to the inspector's stream, and each emission
 * goes through reactToObserveNetworkType. That method returns a suggestion that picks one of the
 * two show methods. currentSnackbarState stops the same prompt from stacking until it is swiped or
 * accepted. initiate must supply the view before any prompt fires, and each prompt is both shown
 * directly and published in the showSnackBar field for a bound layout.
 */
package com.briviza.wayload.businesslogic

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.briviza.wayload.R
import com.briviza.wayload.WayOverSizeApplication
import com.briviza.wayload.services.INetworkQualityInspector
import com.briviza.wayload.services.IPreferences
import com.briviza.wayload.services.NetworkChangeService
import com.briviza.wayload.utils.Injectable
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Watches the network quality and suggests, through a snackbar,
 * to switch the app online or offline.
 */
class NetworkQualityLogic(
    private val context: Context,
    private val networkChangeService: NetworkChangeService,
    private val preferences: IPreferences,
    private val networkQualityInspector: INetworkQualityInspector,
) :
    Injectable<View>() {

    /**
     * Result of reactToObserveNetworkType, mapped one-to-one in the init subscription to the
     * online prompt, the offline prompt or nothing.
     */
    enum class NetworkModeSuggestion{
        SWITCH_ON,
        SWITCH_OFF,
        DO_NOTHING
    }

    enum class NetworkQuality{
        GOOD,
        POOR,
        UNKNOWN
    }

    /**
     * Set before a prompt is shown and reset to NO_SNACKBAR by every dismiss or OK callback, so a
     * repeated suggestion of the same kind is ignored while its prompt is up.
     */
    enum class SnackbarState{
        SNACKBAR_GOOD,
        SNACKBAR_POOR,
        NO_SNACKBAR
    }

    /**
     * Published through the showSnackBar field; the callbacks stored here also dismiss the live
     * Snackbar.
     */
    data class SnackBarBehavior(
        @StringRes val message: Int,
        val onDissmiss: () -> Unit,
        val onOk: () -> Unit
    )

    /**
     * Last Snackbar built by showSnackBar; the published callbacks dismiss it through this
     * reference.
     */
    private var snackBar: Snackbar? = null
    lateinit var view: View

    /**
     * Holds the inspector subscription made in init.
     */
    private val disposable = CompositeDisposable()

    /**
     * Network quality informations.
     *
     * [Pair.first] : Current network quality (Good, Poor and Unknown)
     * [Pair.second] : last time when the network has changed
     */
    private var latestNetworkType: Pair<NetworkQuality, DateTime> = Pair(
        first = networkQualityInspector.getNetworkType().toNetworkQuality(),
        second = DateTime()
    )


    private var currentSnackbarState = SnackbarState.NO_SNACKBAR


    val showSnackBar = ObservableField<SnackBarBehavior>()


    init{

        // An error is only logged, and it ends the Rx stream, so no further suggestions arrive
        // after one.
        disposable.add(networkQualityInspector.observeNetworkType()
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { networkType ->
                    val suggest = reactToObserveNetworkType(networkType.toNetworkQuality())

                    when(suggest){
                        NetworkModeSuggestion.SWITCH_ON -> {
                            showSwitchOnNetwork()
                        }
                        NetworkModeSuggestion.SWITCH_OFF -> {
                            showSwitchOffNetwork()
                        }
                        NetworkModeSuggestion.DO_NOTHING -> {
                        }
                    }


                },
                Timber::e
            ))
    }

    /**
     * A change of quality only records the new quality with the current time and suggests nothing.
     * A repeat of the same quality is acted on only once more than a minute has passed since that
     * record. The timestamp is not refreshed on repeats, so every repeat after the minute yields
     * the suggestion again, and currentSnackbarState stops the prompt from stacking. Example: POOR
     * first seen at t=0 returns DO_NOTHING, POOR again at t=30s is still inside the minute, and
     * POOR at t=70s is evaluated below.
     */
    internal fun reactToObserveNetworkType(networkQuality: NetworkQuality): NetworkModeSuggestion{

        if(latestNetworkType.first != networkQuality){
            Timber.d("SAME NETWORK :$networkQuality - DO NOTHING")
            //save new network : we need to wait 1 minute with the same state not to get spammed
            latestNetworkType = Pair(networkQuality, DateTime())
            return NetworkModeSuggestion.DO_NOTHING
        }else {
            Timber.d("DIFFERENT NETWORK :$networkQuality - TIME + one minute ${latestNetworkType.second.plusMinutes(1)} - isBeforeNow : ${latestNetworkType.second.plusMinutes(1).isBeforeNow}")

            val suggest =
                if (latestNetworkType.second.plusMinutes(1).isBeforeNow) {
                    when (networkQuality) {
                        NetworkQuality.GOOD -> {
                            // Compared with false, so a null connection value gives DO_NOTHING
                            // rather than a prompt.
                            if (networkChangeService.isConnected.value == false) {
                                NetworkModeSuggestion.SWITCH_ON
                            } else {
                                NetworkModeSuggestion.DO_NOTHING
                            }
                        }
                        NetworkQuality.POOR -> {
                            // Offline is suggested only while connected, while no earlier
                            // swipe-refusal is still pending in preferences, and once the
                            // application flag reports the API call done.
                            if (networkChangeService.isConnected.value == true
                                && !preferences.isNetworkOptimisationRefusedStillPending()
                            ) {
                                //SYNCHRO :
                                //need to know if app has been launched or not
                                // (trigger only when the app is already launched)
                                if (WayOverSizeApplication.isApiCallDone.get()) {
                                    NetworkModeSuggestion.SWITCH_OFF
                                } else {
                                    NetworkModeSuggestion.DO_NOTHING
                                }
                            } else {
                                NetworkModeSuggestion.DO_NOTHING
                            }
                        }
                        NetworkQuality.UNKNOWN -> {
                            NetworkModeSuggestion.DO_NOTHING
                        }
                    }
                } else {
                    NetworkModeSuggestion.DO_NOTHING
                }

            return suggest
        }

    }


    /**
     * The Snackbar is indefinite, so it stays until the user acts or code dismisses it. Only a
     * swipe runs onDissmiss from the callback. Tapping OK runs onOk and the Snackbar closes itself
     * with an action event, so onDissmiss is not also called.
     */
    fun showSnackBar(
        @StringRes message: Int,
        onDissmiss: () -> Unit,
        onOk: () -> Unit,
    ) {
        snackBar = Snackbar.make(
            view,
            context.getString(message),
            Snackbar.LENGTH_INDEFINITE
        )
            .addCallback(object: Snackbar.Callback(){
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    when(event) {
                        DISMISS_EVENT_SWIPE -> {
                            onDissmiss()
                        }
                    }
                }
            })
            .setActionTextColor(ContextCompat.getColor(context, R.color.orange_status))
            .setAction(context.getString(R.string.label_ok)) {onOk()}

        // Dismissing from these wrappers ends with a manual dismiss event, which the callback
        // above ignores, so onDissmiss runs only once.
        showSnackBar.set(
            SnackBarBehavior(
                message = message,
                onDissmiss = {
                    onDissmiss()
                    snackBar?.dismiss()
                },
                onOk = {
                    onOk()
                    snackBar?.dismiss()
                }
            )
        )


        snackBar?.show()
    }

    private fun showSwitchOffNetwork(){

        // The refusal saved on swipe makes reactToObserveNetworkType stop suggesting offline while
        // preferences report it pending. OK marks the offline state as voluntary and pushes false
        // to isConnected.
        if(currentSnackbarState!= SnackbarState.SNACKBAR_POOR){

            currentSnackbarState = SnackbarState.SNACKBAR_POOR

            showSnackBar(
                R.string.poor_quality_network,
                onDissmiss = {
                    //we save the fact that the user refused the network optimisation
                    preferences.saveRefusingNetworkOptimisation()
                    //we empty the snackbar
                    currentSnackbarState = SnackbarState.NO_SNACKBAR
                },
                onOk = {
                    networkChangeService.isOfflineVoluntary = true
                    networkChangeService.isConnected.onNext(false)
                    currentSnackbarState = SnackbarState.NO_SNACKBAR
                }
            )
        }

    }

    private fun showSwitchOnNetwork(){

        // OK clears the voluntary-offline flag and pushes true to isConnected. After that, the
        // GOOD branch no longer sees false and stops suggesting.
        if(currentSnackbarState!= SnackbarState.SNACKBAR_GOOD){

            currentSnackbarState = SnackbarState.SNACKBAR_GOOD

            showSnackBar(
                R.string.good_quality_network,
                onDissmiss = {
                    //we empty the snackbar
                    currentSnackbarState = SnackbarState.NO_SNACKBAR
                },
                onOk = {
                    networkChangeService.isOfflineVoluntary = false
                    networkChangeService.isConnected.onNext(true)
                    currentSnackbarState = SnackbarState.NO_SNACKBAR
                }
            )
        }

    }

    /**
     * Example: "H" maps to GOOD, "3G" to POOR, and any unlisted string to UNKNOWN, which never
     * leads to a prompt.
     */
    fun String.toNetworkQuality() =
        when(this) {
            "2G", "3G" -> NetworkQuality.POOR
            "4G", "5G", "H" -> NetworkQuality.GOOD
            else -> NetworkQuality.UNKNOWN
        }

    /**
     * Must run before the first prompt, because showSnackBar passes view to Snackbar.make and
     * reading an unset lateinit view throws.
     */
    override fun initiate(param: View) {
        view = param
    }
}
