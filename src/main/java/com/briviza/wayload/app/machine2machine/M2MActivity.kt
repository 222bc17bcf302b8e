/*
 * Screen for asking for an m2m certificate: it binds the view model to the layout, sets up the
 * toolbar with a back arrow, and updates the user's last connection on creation. The menu's
 * ask-certificate item stays disabled until the view model's availability stream emits true.
 * Tapping it first needs a phone permission that depends on the API level, and only then asks the
 * view model for the certificate. A refused permission shows an explanatory dialog instead. Every
 * Rx subscription goes into one CompositeDisposable, which is cleared when the activity is
 * destroyed.
 */
package com.briviza.wayload.app.machine2machine

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.briviza.wayload.R
import com.briviza.wayload.databinding.ActivityM2mBinding
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.utils.manageHttpError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Activity to ask and manage m2m certificate
 */
class M2MActivity : AppCompatActivity() {

    val m2MViewModel: M2MViewModel by viewModel()

    /**
     * Holds the subscription from onCreate and the latest one from onPrepareOptionsMenu.
     */
    var disposable: CompositeDisposable = CompositeDisposable()

    /**
     * Availability subscription from the latest onPrepareOptionsMenu, kept so that it can be taken
     * out of disposable before a new one replaces it.
     */
    private var menuDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activityBinding = DataBindingUtil.setContentView<ActivityM2mBinding>(
            this,
            R.layout.activity_m2m
        )
        activityBinding.viewModel = m2MViewModel
        findViewById<Toolbar>(R.id.m2m_toolbar).navigationIcon = resources.getDrawable(R.drawable.ic_back_arrow, null)
        findViewById<Toolbar>(R.id.m2m_toolbar).title = getString(R.string.m2m_title_toolbar)

        setSupportActionBar(findViewById<Toolbar>(R.id.m2m_toolbar))

        findViewById<Toolbar>(R.id.m2m_toolbar).setNavigationOnClickListener { onBackPressed() }

        // An HttpError delivered as a value goes to the shared error handler, while a failure of
        // the stream itself is only logged.
        disposable.add(m2MViewModel.updateUserLastConnection().subscribe({
            if (it is HttpError) {
                manageHttpError(this@M2MActivity, it)
            }
        }, {
            Timber.e(it)
        })
        )
    }

    override fun onDestroy() {
        // Disposes the onCreate subscription and the current menu subscription before the activity
        // goes away.
        disposable.clear()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.m2m_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.ask_certificate) {
            // On API 30 (R) and later, READ_PHONE_NUMBERS is checked; on older versions,
            // READ_PHONE_STATE is checked.
            val permission =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    Manifest.permission.READ_PHONE_NUMBERS
                else Manifest.permission.READ_PHONE_STATE
            // When the permission is missing, it is requested, and askCertificate then runs from
            // onRequestPermissionsResult if the user grants it.
            if (ContextCompat.checkSelfPermission(applicationContext, permission) == PackageManager.PERMISSION_GRANTED)
                m2MViewModel.askCertificate()
            else
                requestPermissions(arrayOf(permission), PHONE_STATE_CODE)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.ask_certificate)
        // The item starts disabled, so it cannot be tapped before availability is known.
        item.isEnabled = false
        // Removing from a CompositeDisposable also disposes the subscription, so repeated menu
        // preparation leaves only one live availability observer.
        menuDisposable?.let { disposable.remove(it) }
        menuDisposable = m2MViewModel.isAskCertificateAvailable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                item.isEnabled = it
            }, { e ->
                Timber.e(e)
            }).also { disposable.add(it) }
        // True is emitted on the view model's subject only after the new subscription exists.
        m2MViewModel.certificateSubject.onNext(true)
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PHONE_STATE_CODE) {
            // An empty result array, which Android returns when the request is interrupted, is
            // treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                m2MViewModel.askCertificate()
            } else {
                val alertMessage =
                    AlertDialog.Builder(this)
                alertMessage.setTitle(getString(R.string.m2m_permission_title))
                alertMessage.setMessage(getString(R.string.m2m_permission_message))
                // The button only closes the dialog, and no certificate is requested.
                alertMessage.setPositiveButton(android.R.string.yes) { _, _ -> }
                alertMessage.show()
            }
        }
    }
}
