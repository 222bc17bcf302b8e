/*
 * Wraps the default NFC adapter so that tags are sent to the foreground activity, and pulls a text
 * payload out of the resulting intents. start enables dispatch with no filters, so any tag reaches
 * the activity, and stop turns it off for that activity. resolveNfcIntent reads the first record
 * of the first NDEF message.
 */
package com.briviza.wayload.services

import android.app.Activity
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.os.Binder
import android.os.IBinder
import timber.log.Timber
import kotlin.text.Charsets

class NfcService(ctx: Context) : Service() {
    companion object {
        /**
         * It is kept in the companion object, so each new instance overwrites it for all
         * instances; it is null on a device without NFC.
         */
        private var nfcAdapter: NfcAdapter? = null
    }

    private val mBinder = Binder()

    init {
        nfcAdapter = NfcAdapter.getDefaultAdapter(ctx)
    }

    override fun onBind(intent: Intent?): IBinder {
        return mBinder
    }

    /**
     * A method to handle NFC intents
     */

    fun resolveNfcIntent(intent: Intent): String? {
        return when (intent.action) {
            // Foreground dispatch with null filters delivers tags as ACTION_TAG_DISCOVERED; the NDEF
            // messages come in the same extra, absent for a tag without NDEF.
            NfcAdapter.ACTION_NDEF_DISCOVERED, NfcAdapter.ACTION_TAG_DISCOVERED -> {
                val ndefMessage =
                    intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)?.get(0) as? NdefMessage ?: return null
                // The payload is read as a length byte for the language code, then the code, then
                // UTF-8 text. For example, [2,'e','n','h','i'] gives offset 3 and length 5-2-1=2,
                // which yields "hi".
                ndefMessage.records[0].payload.run {
                    val languageCodeLength = first().toInt()
                    String(
                        bytes = this,
                        offset = 1 + languageCodeLength,
                        length = this.size - languageCodeLength - 1,
                        charset = Charsets.UTF_8
                    )
                }
            }
            else -> null
        }
    }

    fun start(activity: Activity, pi: PendingIntent) {
        nfcAdapter?.let {
            it.enableForegroundDispatch(
                activity,
                pi,
                null,
                null
            )
        }
    }

    fun stop(activity: Activity) {
        try {
            nfcAdapter?.disableForegroundDispatch(activity)
        } catch (ex: IllegalStateException) {
            Timber.i("too late for disabling the NFC service")
        }
    }
}
