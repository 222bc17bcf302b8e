/*
 * Robolectric tests that drive the scan, manual search, choose-action, status and load screens the
 * way a user would. The helpers set up the NFC and camera shadows, read the data bindings of
 * activities and fragments, and follow the intents the app starts. A typical test reaches home,
 * clicks a bound view, then builds the started activity from its intent with nextController or
 * next. Many tests run a step online and check backend.calls(). They then call offline() and
 * repeat the step to check the Room path. awaitStart only peeks at the queued intent, while
 * nextController and assertStarted consume it, so each start is taken exactly once.
 */
package com.briviza.wayload

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.os.Looper
import android.os.Parcelable
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.briviza.wayload.app.chooseaction.ChooseActionActivity
import com.briviza.wayload.app.load.jig.LoadJigActivity
import com.briviza.wayload.app.load.transportmean.LoadTransportMeanActivity
import com.briviza.wayload.app.scan.ScanActivity
import com.briviza.wayload.app.scanasset.ScanAssetActivity
import com.briviza.wayload.app.scanasset.searchmanually.SelectAssetCategoryFragment
import com.briviza.wayload.app.scanasset.searchmanually.jig.SelectJigFragment
import com.briviza.wayload.app.scanasset.searchmanually.transportmean.SelectTransportMeanFragment
import com.briviza.wayload.app.seecontent.jig.SeeJigContentActivity
import com.briviza.wayload.app.seecontent.transportmean.SeeTransportMeanContentActivity
import com.briviza.wayload.app.unload.jig.UnloadJigActivity
import com.briviza.wayload.app.unload.transportmean.UnloadTransportMeanActivity
import com.briviza.wayload.database.AppDatabase
import com.briviza.wayload.databinding.ActivityChooseActionBinding
import com.briviza.wayload.databinding.AssetCategoryBottomSheetBinding
import com.briviza.wayload.databinding.ActivityLoadTransportMeanBinding
import com.briviza.wayload.databinding.ActivityScanAssetBinding
import com.briviza.wayload.databinding.ActivityScanBinding
import com.briviza.wayload.databinding.DialogStatusBinding
import com.briviza.wayload.databinding.ItemScannedJigsBinding
import com.briviza.wayload.databinding.JigBottomSheetBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder

class ScanSearchJobsTest : AppTest() {

    // ---- devices and screens ----

    /** A phone with NFC switched on (the NFC permission is a normal one, granted at install). */
    private fun nfcOn() {
        // On a device without FEATURE_NFC, getDefaultAdapter gives null, so the feature is
        // declared before the adapter is read below. Tests that skip nfcOn therefore run on a
        // device with no NFC.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(app).grantPermissions(Manifest.permission.NFC)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
    }

    /** A back camera as CameraX reads it (facing, hardware level, output sizes), and the camera permission given. */
    private fun cameraOn() {
        // Both camera feature flags are declared, so a check on either one passes.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // One back-facing camera at FULL hardware level, with a 1280x720 output for YUV_420_888
        // and for PRIVATE, the formats CameraX asks for analysis and preview.
        val back = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(back).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
            .addOutputSize(ImageFormat.YUV_420_888, Size(1280, 720)).addOutputSize(ImageFormat.PRIVATE, Size(1280, 720)).build())
        // The camera is registered under id "0" so that CameraManager lists it.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", back)
    }

    /**
     * Marks the default network inactive, so from here on the tests expect the app's offline
     * branch and check Room instead of backend calls.
     */
    private fun offline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)

    /**
     * A getter, not a stored value: each read asks Koin for the AppDatabase it holds at that
     * moment.
     */
    private val room get() = GlobalContext.get().get<AppDatabase>().assetDAO()

    /**
     * Takes the first child of the content frame, which is the root set by the activity's layout.
     * The !! throws if that root was not inflated through data binding.
     */
    private fun <B : ViewDataBinding> Activity.binding(): B =
        DataBindingUtil.getBinding(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    private fun <B : ViewDataBinding> androidx.fragment.app.Fragment.binding(): B = DataBindingUtil.getBinding(requireView())!!

    /**
     * nextStartedActivity removes the intent from the queue, so a second call sees the start after
     * it. setup() runs create, start, resume and makes the activity visible with that exact
     * intent, extras included.
     */
    private fun <A : Activity> nextController(type: Class<A>): ActivityController<A> {
        val intent = checkNotNull(shadowOf(app).nextStartedActivity) { "no activity started" }
        check(intent.component?.className == type.name) { "started $intent, not ${type.name}" }
        return Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * Only peeks, so the intent stays queued for nextController, next or assertStarted.
     */
    private fun awaitStart(type: Class<out Activity>) =
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == type.name }

    /** Waits for the app to start [type] and checks the asset that it passes. */
    private fun assertStarted(type: Class<out Activity>, assetId: String?) {
        awaitStart(type)
        // null is expected when the started screen gets no asset_id extra, for example going back
        // to home.
        assertEquals(assetId, shadowOf(app).nextStartedActivity.getStringExtra("asset_id"))
    }

    /**
     * Waits on the latest dialog's texts; a dialog with no window or decor view counts as not
     * shown yet.
     */
    private fun assertDialogShows(text: String) = idleUntil { latestDialog()?.window?.decorView?.texts()?.contains(text) == true }

    /** Waits until CameraX has started and the screen's camera set-up, run on the main thread, is done. */
    private fun awaitCamera() {
        val provider = ProcessCameraProvider.getInstance(app)
        // The provider future completes off the main thread, and its follow-up work is posted
        // there. Idling the main looper afterwards lets the screen finish binding the camera.
        idleUntil { provider.isDone }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Android's part of a tag read: the foreground dispatch's PendingIntent, filled in with the tag's NDEF text, reaches onNewIntent. */
    private fun ActivityController<ScanActivity>.tap(text: String) {
        // The shadow adapter records the PendingIntent passed to enableForegroundDispatch. This
        // fails when the screen has not enabled dispatch, or has given it up.
        val dispatch = checkNotNull(shadowOf(NfcAdapter.getDefaultAdapter(app)).intent) { "no foreground dispatch" }
        // The intent saved in the PendingIntent is copied and given the tag action plus one NDEF
        // message holding a single "en" text record. newIntent delivers it to onNewIntent as the
        // system would.
        newIntent(Intent(shadowOf(dispatch).savedIntent).setAction(NfcAdapter.ACTION_TAG_DISCOVERED)
            .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf<Parcelable>(NdefMessage(NdefRecord.createTextRecord("en", text)))))
    }

    private fun ScanAssetActivity.openScan(): ActivityController<ScanActivity> {
        binding<ActivityScanAssetBinding>().scanAssetScanButton.performClick()
        return nextController(ScanActivity::class.java)
    }

    /** Home -> scan -> tag -> ChooseAction, with the asset shown. */
    private fun ScanAssetActivity.chooseActionFor(sn: String): ChooseActionActivity {
        // The tag is read on a new ScanActivity. The helper then waits for ChooseAction to be
        // started and built, and returns only once the asset name is bound, meaning the asset has
        // loaded.
        openScan().tap(sn)
        awaitStart(ChooseActionActivity::class.java)
        return next(ChooseActionActivity::class.java).also { ca ->
            idleUntil { ca.binding<ActivityChooseActionBinding>().tvAssetName.text.isNotEmpty() }
        }
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals [text],
     * ignoring case, or null. A RecyclerView only holds the rows laid out, so rows off screen are
     * not found.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString().equals(text, true) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    private inline fun <reified F : androidx.fragment.app.Fragment> FragmentActivity.sheet(): F {
        // Waits until a fragment of type F has its view. The last match is the one most recently
        // added, so when a second sheet of the same class opens, it is the one returned.
        idleUntil { supportFragmentManager.fragments.lastOrNull { it is F }?.view != null }
        return supportFragmentManager.fragments.last { it is F } as F
    }

    /** Home search -> category sheet -> Jig -> jig sheet -> family and name picked from their lists -> next. */
    private fun ScanAssetActivity.searchJig(family: String, name: String) {
        binding<ActivityScanAssetBinding>().btnSearchManually.performClick()
        val categories = sheet<SelectAssetCategoryFragment>()
        // The category rows arrive asynchronously, so the click waits until the "Jig" row exists.
        idleUntil { categories.requireView().find("Jig") != null }
        categories.requireView().find("Jig")!!.performClick()
        val jig = sheet<SelectJigFragment>().binding<JigBottomSheetBinding>()
        // The family list must hold [family] before its field's adapter can offer it; the name is
        // then picked after the family, in the order a user picks them.
        idleUntil { jig.viewModel!!.familyList.contains(family) }
        jig.searchFamily.pick(family)
        jig.searchName.pick(name)
        jig.nextButton.performClick()
    }

    /** The user picks [text] in the field's suggestion list. */
    private fun android.widget.AutoCompleteTextView.pick(text: String) {
        // Index of the first suggestion whose toString equals [text]. first throws
        // NoSuchElementException when no suggestion matches.
        val position = (0 until adapter.count).first { adapter.getItem(it).toString() == text }
        // The listener is called directly with a null AdapterView, so this only works for
        // listeners that ignore that argument.
        onItemClickListener.onItemClick(null, this, position, position.toLong())
    }

    // ---- job 8 ----

    @Test
    fun scanAnAsset() {
        nfcOn()
        val home = reachHome()
        // Online, the tag is resolved through POST assets/trackers.
        home.openScan().tap("SN100101")
        assertStarted(ChooseActionActivity::class.java, "J-1001")
        assertTrue(backend.calls().contains("POST assets/trackers"))
        offline()
        // Offline, the second tag resolves without the backend, so the tracker call count stays at
        // 1.
        home.openScan().tap("SN500101")
        assertStarted(ChooseActionActivity::class.java, "V-01")
        assertEquals(1, backend.calls().count { it == "POST assets/trackers" })
    }

    @Test
    fun unknownTrackerIsReportedAndTheScannerStaysOpen() {
        nfcOn()
        val home = reachHome()
        val scan = home.openScan()
        // Online, an unknown tag gives a dialog with the message and an OK button.
        scan.tap("SN000000")
        assertDialogShows("Tracker SN000000 not found")
        assertDialogShows("OK")
        offline()
        val offlineScan = home.openScan()
        offlineScan.tap("SN000000")
        // Offline, the same tag shows error_tv on the screen instead. The later tap on the same
        // controller shows the screen still accepts tags.
        idleUntil { offlineScan.get().findViewById<View>(R.id.error_tv).visibility == View.VISIBLE }
        assertEquals("No asset found for this tag", offlineScan.get().findViewById<TextView>(R.id.error_tv).text.toString())
        offlineScan.tap("SN100101")
        assertStarted(ChooseActionActivity::class.java, "J-1001")
    }

    @Test
    fun withoutNfcTheScanFallsBackToTheCamera() {
        // Only the camera is set up, so the screen sees no NFC, shows the nfc_not_supported toast
        // and the viewFinder.
        cameraOn()
        val scan = reachHome().openScan()
        awaitCamera()
        assertTrue(ShadowToast.showedToast(app.getString(R.string.nfc_not_supported)))
        assertEquals(View.VISIBLE, scan.get().findViewById<View>(R.id.viewFinder).visibility)
    }

    @Test
    fun switchingToTheCameraStopsTheNfcDispatch() {
        nfcOn()
        cameraOn()
        val scan = reachHome().openScan()
        scan.get().binding<ActivityScanBinding>().toggleNfcCamera.performClick()
        awaitCamera()
        // The shadow adapter records the activity passed to disableForegroundDispatch; it must be
        // this scan screen.
        assertSame(scan.get(), shadowOf(NfcAdapter.getDefaultAdapter(app)).disabledActivity)
        assertEquals(View.VISIBLE, scan.get().findViewById<View>(R.id.viewFinder).visibility)
    }

    // ---- job 9 ----

    @Test
    fun searchAnAssetByHand() {
        val home = reachHome()
        home.searchJig("A350 S15 jigs", "JIG S15-01")
        assertStarted(ChooseActionActivity::class.java, "J-1001")
        // The online pick loads the jig through GET assets/J-1001/loading; the offline pick that
        // follows reaches ChooseAction for J-1002 too.
        assertTrue(backend.calls().contains("GET assets/J-1001/loading"))
        offline()
        home.searchJig("A350 S15 jigs", "JIG S15-02")
        assertStarted(ChooseActionActivity::class.java, "J-1002")
    }

    @Test
    fun noRightsOnACategoryShowsTheNoRightsDialog() {
        val home = reachHome()
        // With only "jig" revoked, both the Beluga and the Jig category lead to the no-rights
        // dialog. Each message names its own category in lower case.
        backend.revokeCategory("jig")
        for (category in listOf("Beluga", "Jig")) {   // the transport-mean sheet, then the jig sheet
            home.binding<ActivityScanAssetBinding>().btnSearchManually.performClick()
            val categories = home.sheet<SelectAssetCategoryFragment>()
            idleUntil { categories.requireView().find(category) != null }
            categories.requireView().find(category)!!.performClick()
            assertDialogShows("You have no rights on the category ${category.lowercase()}")
            assertDialogShows("OK")
            // Closes the dialog before the next round clicks search again.
            latestDialog()!!.dismiss()
        }
    }

    @Test
    fun aSecondPickOnTheTransportMeanSheetGoesOnToo() {
        val home = reachHome()
        home.binding<ActivityScanAssetBinding>().btnSearchManually.performClick()
        val categories = home.sheet<SelectAssetCategoryFragment>()
        // Scrolls to the last category so the Vessel row is laid out and find can see it.
        categories.binding<AssetCategoryBottomSheetBinding>().categoryRecyclerView.scrollToPosition(categories.viewModel.categoryList.size - 1)
        idleUntil { categories.requireView().find("Vessel") != null }
        categories.requireView().find("Vessel")!!.performClick()
        val families = home.sheet<SelectTransportMeanFragment>()
        idleUntil { families.requireView().find("Vessels") != null }
        (families.requireView().find("Vessels")!!.parent as View).performClick()
        // Picking a family opens a second SelectTransportMeanFragment for the models; once there
        // are two, sheet returns the newer one.
        idleUntil { home.supportFragmentManager.fragments.count { it is SelectTransportMeanFragment } == 2 }
        val models = home.sheet<SelectTransportMeanFragment>()
        idleUntil { models.requireView().find("Ciudad de Cadiz") != null }
        (models.requireView().find("Ville de Bordeaux")!!.parent as View).performClick()
        assertStarted(ChooseActionActivity::class.java, "V-01")
        (models.requireView().find("Ciudad de Cadiz")!!.parent as View).performClick()
        assertStarted(ChooseActionActivity::class.java, "V-02")
    }

    // ---- job 10 ----

    @Test
    fun chooseAnAction() {
        nfcOn()
        val home = reachHome()
        // For the jig, each action button starts its screen with J-1001. The back button starts
        // home with no asset_id.
        val jig = home.chooseActionFor("SN100101").binding<ActivityChooseActionBinding>()
        jig.seeContent.performClick()
        assertStarted(SeeJigContentActivity::class.java, "J-1001")
        jig.btnLoad.performClick()
        assertStarted(LoadJigActivity::class.java, "J-1001")
        jig.btnUnload.performClick()
        assertStarted(UnloadJigActivity::class.java, "J-1001")
        jig.backButton.performClick()
        assertStarted(ScanAssetActivity::class.java, null)
        // The transport mean's see-content and unload buttons start the transport-mean screens
        // with V-01.
        val vessel = home.chooseActionFor("SN500101").binding<ActivityChooseActionBinding>()
        vessel.seeContent.performClick()
        assertStarted(SeeTransportMeanContentActivity::class.java, "V-01")
        vessel.btnUnload.performClick()
        assertStarted(UnloadTransportMeanActivity::class.java, "V-01")
        val quarantined = home.chooseActionFor("SN100301").binding<ActivityChooseActionBinding>()
        // The OR is false only if both buttons are disabled.
        assertFalse(quarantined.btnLoad.isEnabled || quarantined.btnUnload.isEnabled)
    }

    // ---- job 11 ----

    @Test
    fun changeAnAssetsStatus() {
        nfcOn()
        val home = reachHome()
        home.chooseActionFor("SN100101").binding<ActivityChooseActionBinding>().tvAssetStatus.performClick()
        idleUntil { latestDialog() != null }
        // The dialog's binding is found from its radio_service view, since the dialog has no
        // binding of its own to read.
        val dialog = DataBindingUtil.findBinding<DialogStatusBinding>(latestDialog()!!.findViewById(R.id.radio_service))!!
        dialog.radioMaintenace.performClick()
        dialog.deletePopupConfirmButton.performClick()
        // The new status first lands in Room, and the backend holds the same value.
        idleUntil { room.getAssetById("J-1001").status == "maintenance" }
        assertEquals("maintenance", backend.statusOf("J-1001"))
        offline()
        home.chooseActionFor("SN100201").binding<ActivityChooseActionBinding>().tvAssetStatus.performClick()
        // Offline, tapping the status shows the offline message instead of the status dialog. The
        // PUT count staying at 1 shows no update was sent.
        assertDialogShows(app.getString(R.string.status_offline_message))
        assertEquals(1, backend.calls().count { it.startsWith("PUT") })
    }

    // ---- job 16 ----

    @Test
    fun scanChildrenIntoATransportMean() {
        nfcOn()
        reachHome().chooseActionFor("SN500201").binding<ActivityChooseActionBinding>().btnLoad.performClick()
        // The load screen's scan button opens ScanActivity for the transport mean of SN500201.
        next(LoadTransportMeanActivity::class.java).binding<ActivityLoadTransportMeanBinding>().scanAssetScanButton.performClick()
        val scan = nextController(ScanActivity::class.java)
        val screen = scan.get().binding<ActivityScanBinding>()
        val vm = screen.viewModel!!
        // Tags are sent only once the view model has loaded the parent asset.
        idleUntil { vm.asset != null }
        scan.tap("SN100101")
        idleUntil { vm.scannedItem.size == 1 }
        scan.tap("SN200101")
        idleUntil { vm.scannedItem.size == 2 }
        // The second title tab shows the scanned list; its rows are waited for before the first
        // one is used.
        screen.titleListLayout.getChildAt(1).performClick()
        idleUntil { screen.scannedItemList.childCount > 0 }
        // Undoing the first row drops the list from two children to one.
        DataBindingUtil.getBinding<ItemScannedJigsBinding>(screen.scannedItemList.getChildAt(0))!!.itemUndoScanJigButton.performClick()
        idleUntil { vm.scannedItem.size == 1 }
        offline()
        // Offline, a third tag is still added, bringing the list back to two.
        scan.tap("SN100201")
        idleUntil { vm.scannedItem.size == 2 }
        screen.scanDoneButton.performClick()
        assertStarted(LoadTransportMeanActivity::class.java, "V-02")
        // After the done button, Room's V-02 holds the two remaining children in this order.
        assertEquals(listOf("J-2001", "J-1002"), room.getAssetById("V-02").loadedElements.map { it.id })
    }

    @Test
    fun offlineAChildPickedOnTheCategorySheetIsAddedInRoom() {
        nfcOn()
        reachHome().chooseActionFor("SN500201").binding<ActivityChooseActionBinding>().btnLoad.performClick()
        val load = next(LoadTransportMeanActivity::class.java)
        offline()
        // Offline, a child picked directly on the load screen's category sheet opens ChooseAction
        // for G-01. It is also added to V-02's loaded elements in Room.
        load.binding<ActivityLoadTransportMeanBinding>().btnSearchManually.performClick()
        val categories = load.sheet<SelectAssetCategoryFragment>()
        idleUntil { categories.requireView().find("Generic-Trailer") != null }
        categories.requireView().find("Generic-Trailer")!!.performClick()
        assertStarted(ChooseActionActivity::class.java, "G-01")
        assertTrue(room.getAssetById("V-02").loadedElements.any { it.id == "G-01" })
    }
}
