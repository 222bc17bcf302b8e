package com.briviza.wayload

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Filterable
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.briviza.wayload.app.chooseaction.ChooseActionActivity
import com.briviza.wayload.app.load.jig.LoadJigActivity
import com.briviza.wayload.app.load.transportmean.LoadTransportMeanActivity
import com.briviza.wayload.app.operationcompleted.OperationCompletedActivity
import com.briviza.wayload.app.scanasset.ScanAssetActivity
import com.briviza.wayload.app.scanasset.searchmanually.SelectAssetCategoryFragment
import com.briviza.wayload.app.scanasset.searchmanually.jig.SelectJigFragment
import com.briviza.wayload.app.seecontent.jig.SeeJigContentActivity
import com.briviza.wayload.app.seecontent.transportmean.SeeTransportMeanContentActivity
import com.briviza.wayload.app.unload.jig.UnloadJigActivity
import com.briviza.wayload.app.unload.transportmean.UnloadTransportMeanActivity
import com.briviza.wayload.businesslogic.OfflineWorker
import com.briviza.wayload.database.AppDatabase
import com.briviza.wayload.model.local.OperationTypeEnum
import com.briviza.wayload.model.remote.HttpError
import java.net.SocketTimeoutException
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 12-15, 17, 18: loading and unloading jigs and transport means, their content, the completed screen. */
class LoadUnloadJobsTest : AppTest() {
    private val locations get() = app.getSystemService(LocationManager::class.java)
    private val dao get() = KoinJavaComponent.get<AppDatabase>(AppDatabase::class.java).assetDAO()

    @Before
    fun device() {
        // A device whose user let the app read the phone state (home asks for it).
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE)
        // The device's GPS has a fix.
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 43.6; longitude = 1.44; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    @Test
    fun loadJig() {
        loadJig(chooseAction("Jig", "A350 S15 jigs", "JIG S15-01"), "0411", suggested = true)
        completed()
        assertEquals(listOf("S15|0411"), backend.contentOf("J-1001"))
        assertEquals("43.6,1.44", backend.locationOf("J-1001"))
    }

    @Test
    fun loadTransportMean() {
        loadTransportMean(chooseAction("Trailer", "Trailers", "Trailer 02"))
        completed()
        assertEquals(listOf("J-1001"), backend.contentOf("T-02"))
    }

    /** A loaded child deleted and restored, before another is added through the search sheets, stays loaded. */
    @Test
    fun aDeleteUndoneBeforeAddingAChildIsNotSent() {
        val load = trailer01WithJigS1501AddedAfter { first ->
            deleteAndUndo(first, "JIG S15-02", { first.loadTransportMeanViewModel.loadedTransportMeanList[0].let { it.onClickTrigger!!.onNext(it) } },
                { first.loadTransportMeanViewModel.deletedTransportMeanList[0].let { it.onClickTrigger!!.onNext(it) } })
        }
        settle { load.loadTransportMeanViewModel.loadedTransportMeanList.size == 2 }
        validate(load)
        completed()
        assertEquals(listOf("J-1002", "J-1001"), backend.contentOf("T-01"))
        assertRoomHoldsTheBackendsContent("T-01")
    }

    /** A loaded child deleted before another is added through the search sheets shows as removed only, and is unloaded. */
    @Test
    fun aChildDeletedBeforeAddingAnotherIsNoLongerListed() {
        val load = trailer01WithJigS1501AddedAfter { first ->
            dialog { first.loadTransportMeanViewModel.loadedTransportMeanList[0].let { it.onClickTrigger!!.onNext(it) } }.click("Yes")
            settle { !first.texts().contains("JIG S15-02") }
        }
        settle { load.loadTransportMeanViewModel.deletedTransportMeanList.size == 1 }
        assertEquals(listOf("J-1001"), load.loadTransportMeanViewModel.loadedTransportMeanList.map { it.id })
        validate(load)
        completed()
        assertEquals(listOf("J-1001"), backend.contentOf("T-01"))
        assertRoomHoldsTheBackendsContent("T-01")
    }

    /**
     * JIG S13-01 holds S13|10501 and S14|10502: S14/10503 and S13/10504 are added, each picked from the MSNs of the
     * section chosen, and S14/10502 is removed.
     */
    @Test
    fun onlineJigLoadKeepsWhatTheJigHeld() {
        chooseAction("Jig", "A320 S13 jigs", "JIG S13-01").window.decorView.click("Load")
        val load = next(LoadJigActivity::class.java)
        settle { load.texts().contains("S14 - MSN 10502") }
        val emptySlot = { load.loadJigViewModel.loadedJigsList.first { it.isEmpty }.let { it.onClickTrigger!!.onNext(it) } }
        val first = dialog(emptySlot)
        val field = first.findViewById<AutoCompleteTextView>(R.id.search_msn)
        settle { load.loadJigViewModel.msnList.size == 4 }
        assertEquals(listOf("10501", "10502", "10503", "10504"), suggestions(field, "1050"))   // S13's, the first section
        first.findViewById<Spinner>(R.id.popup_new_section_type_spinner).setSelection(1)
        settle { load.loadJigViewModel.msnList.size == 3 }
        assertEquals(listOf("10501", "10502", "10503"), suggestions(field, "1050"))            // S14's
        pick(field, "10503")
        first.click("Validate")
        settle { load.texts().contains("S14 - MSN 10503") }
        val second = dialog(emptySlot)
        pick(second.findViewById(R.id.search_msn), "10504")
        second.click("Validate")
        settle { load.loadJigViewModel.loadedJigsList.any { it.section == "S13" && it.msn == "10504" } }
        dialog { load.loadJigViewModel.loadedJigsList.first { it.msn == "10502" }.let { it.onClickTrigger!!.onNext(it) } }.click("Yes")
        validate(load)
        completed()
        assertEquals(listOf("S13|10501", "S14|10503", "S13|10504"), backend.contentOf("J-2001"))
        assertRoomHoldsTheBackendsContent("J-2001")
    }

    /** After an online load, the asset's row in Room holds what the backend holds, and no removal waits to be sent. */
    private fun assertRoomHoldsTheBackendsContent(assetId: String) {
        val row = dao.getAssetById(assetId)
        assertEquals(backend.contentOf(assetId), row.loadedElements.map { it.id })
        assertEquals(emptyList<Any>(), row.unloadedFromLoadedElements)
    }

    /** Offline, JIG S13-01 unloaded of S14/10502 keeps S13/10501 as it was (synchronised) and stores no empty slot. */
    @Test
    fun offlineJigUnloadKeepsWhatStays() {
        val home = reachHome()
        offline()
        chooseAction("Jig", "A320 S13 jigs", "JIG S13-01", home).window.decorView.click("Unload")
        val unload = next(UnloadJigActivity::class.java)
        settle { unload.texts().contains("S14 - MSN 10502") }
        unload.unloadJigViewModel.unloadedJigsList.first { it.msn == "10502" }.let { it.onClickTrigger!!.onNext(it) }
        validate(unload)
        completed()
        assertEquals(listOf("S13|10501" to true), dao.getAssetById("J-2001").loadedElements.map { "${it.section}|${it.msn}" to it.synchronized })
    }

    /** Offline, JIG S15-02 taken off Trailer 01 and put back stays as it was (synchronised), so the sync does not send it again. */
    @Test
    fun offlineADeleteUndoneOnATrailerKeepsTheChildSynchronised() {
        val home = reachHome()
        offline()
        chooseAction("Trailer", "Trailers", "Trailer 01", home).window.decorView.click("Load")
        val load = next(LoadTransportMeanActivity::class.java)
        settle { load.texts().contains("JIG S15-02") }
        deleteAndUndo(load, "JIG S15-02", { load.loadTransportMeanViewModel.loadedTransportMeanList[0].let { it.onClickTrigger!!.onNext(it) } },
            { load.loadTransportMeanViewModel.deletedTransportMeanList[0].let { it.onClickTrigger!!.onNext(it) } })
        validate(load)
        completed()
        assertEquals(listOf("J-1002" to true), dao.getAssetById("T-01").loadedElements.map { it.id to it.synchronized })
    }

    @Test
    fun unloadJig() {
        unloadJig(chooseAction("Jig", "A350 S15 jigs", "JIG S15-02"))
        completed()
        assertEquals(emptyList<String>(), backend.contentOf("J-1002"))
        assertEquals("43.6,1.44", backend.locationOf("J-1002"))
    }

    @Test
    fun unloadTransportMean() {
        unloadTransportMean(chooseAction("Trailer", "Trailers", "Trailer 01"))
        completed()
        assertEquals(emptyList<String>(), backend.contentOf("T-01"))
    }

    @Test
    fun offlineLoadsAndUnloadsWaitInRoomForTheWorker() {
        var home = reachHome()
        offline()
        for ((search, operation) in listOf<Pair<List<String>, (ChooseActionActivity) -> Unit>>(
            listOf("Jig", "A350 S15 jigs", "JIG S15-01") to { loadJig(it, "0411", suggested = false) },
            listOf("Jig", "A350 S15 jigs", "JIG S15-02") to { unloadJig(it) },
            listOf("Trailer", "Trailers", "Trailer 02") to { loadTransportMean(it) },
            listOf("Trailer", "Trailers", "Trailer 01") to { unloadTransportMean(it) })) {
            operation(chooseAction(search[0], search[1], search[2], home))
            val done = completed()
            assertTrue(done.texts().toString(), done.texts().any { it.endsWith("offline. It will be sent when the network is back.") })
            done.window.decorView.click("Back to home")
            home = next(ScanAssetActivity::class.java)
        }
        val rows = dao.getAllNotSynchronized().associateBy { it.id }
        assertEquals(setOf("J-1001", "J-1002", "T-02", "T-01"), rows.keys)
        assertEquals(listOf("S15|0411"), rows.getValue("J-1001").loadedElements.map { "${it.section}|${it.msn}" })   // no empty slot
        assertEquals("43.6", rows.getValue("J-1001").location?.latitude)
        assertTrue(rows.getValue("J-1002").unloadedElements.any { it.section == "S15" && it.msn == "0412" })
        assertTrue(rows.getValue("T-02").loadedElements.any { it.id == "J-1001" })
        assertTrue(rows.getValue("T-01").unloadedElements.any { it.id == "J-1002" })
        val work = WorkManager.getInstance(app).getWorkInfosByTag(OfflineWorker.JOB_OPERATION_UPLOAD_TAG).get()
        assertTrue(work.toString(), work.any { it.state == WorkInfo.State.ENQUEUED })
        assertEquals(listOf("S15|0412"), backend.contentOf("J-1002"))
    }

    @Test
    fun seeContent() {
        val choose = chooseAction("Jig", "A350 S15 jigs", "JIG S15-02")
        choose.window.decorView.click("Content")
        val jig = next(SeeJigContentActivity::class.java).window.decorView
        settle { jig.composed().contains("S15 - MSN 0412") }
        assertTrue(jig.composed().toString(), jig.composed().containsAll(listOf("JIG S15-02", "Jig", "In service", "Jig (1)")))
        assertFalse(jig.composed().contains("No internet connection"))
        val status = dialog { jig.tap("In service") }
        settle { status.composed().contains("Quarantine") }
        status.tap("Cancel")
        jig.tap("Choose Action")
        next(ChooseActionActivity::class.java).window.decorView.click("Back")
        val home = next(ScanAssetActivity::class.java)
        offline()
        chooseAction("Trailer", "Trailers", "Trailer 01", home).window.decorView.click("Content")
        val trailer = next(SeeTransportMeanContentActivity::class.java).window.decorView
        settle { trailer.composed().contains("JIG S15-02") }
        assertTrue(trailer.composed().toString(), trailer.composed().containsAll(listOf("Trailer 01", "No internet connection", "S15 - MSN 0412")))
        val maintenance = dialog { trailer.tap("In service") }
        settle { maintenance.composed().contains("The status cannot be changed offline.") }
    }

    @Test
    fun operationCompleted() {
        reachHome()
        val done = Robolectric.buildActivity(OperationCompletedActivity::class.java, Intent(app, OperationCompletedActivity::class.java)
            .putExtra("asset_id", "J-1002").putExtra("operation_type", OperationTypeEnum.UNLOAD.operation)).setup().get()
        settle { done.texts().contains("Jig JIG S15-02") }
        assertTrue(done.texts().toString(), done.texts().containsAll(listOf("In service", "The asset has been unloaded.")))
        done.window.decorView.click("Back to home")
        next(ScanAssetActivity::class.java)
    }

    @Test
    fun unloadJigAsksForLocationOnlyWhenTheUserValidates() {
        val choose = chooseAction("Jig", "A350 S15 jigs", "JIG S15-02")
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        choose.window.decorView.click("Unload")
        val unload = next(UnloadJigActivity::class.java)
        settle { unload.texts().contains("S15 - MSN 0412") }
        assertNull("location asked for before any validation", shadowOf(app).peekNextStartedActivity())
        unload.unloadJigViewModel.unloadedJigsList[0].let { it.onClickTrigger!!.onNext(it) }
        validate(unload)
        // Play's answer to the GPS being off: its resolution, started for result 100, opens the location settings.
        settle { shadowOf(unload).lastIntentSenderRequest != null }
        assertEquals(100, shadowOf(unload).lastIntentSenderRequest.requestCode)
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)
        val popup = latestDialog()!!
        // The settings screen covers the unload screen, which comes back to the foreground with the result.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnStop(unload); callActivityOnRestart(unload); callActivityOnStart(unload) }
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(unload).callOnActivityResult(100, Activity.RESULT_OK, null)
        completed()
        assertFalse("the validation popup is closed", popup.isShowing)
        assertEquals(emptyList<String>(), backend.contentOf("J-1002"))
    }

    @Test
    fun loadJigTimeOutOffersOfflineMode() {
        chooseAction("Jig", "A350 S15 jigs", "JIG S15-01").window.decorView.click("Load")
        val load = next(LoadJigActivity::class.java)
        // What the validation's PUT gives when the backend does not answer in time.
        val error = dialog { load.loadJigViewModel.errorValidateLoad.onNext(HttpError(SocketTimeoutException())) }
        assertTrue(error.texts().toString(), error.texts().contains("Loading could not be validated."))
        error.click("OK")
        assertTrue(load.loadJigViewModel.isOffline.get()!!)
    }

    // ---- the jobs' gestures, from the ChooseAction screen to the validation ----

    /** Load: an empty validation is refused; a new S15 section fills the first slot, is deleted and undone; validated. */
    private fun loadJig(choose: ChooseActionActivity, msn: String, suggested: Boolean) {
        choose.window.decorView.click("Load")
        val load = next(LoadJigActivity::class.java)
        settle { load.texts().count { it == "Load" } == 2 }
        load.window.decorView.click("Validate")
        assertTrue(ShadowToast.showedToast("Nothing to load."))
        val section = dialog { load.window.decorView.click("Load") }
        val field = section.findViewById<AutoCompleteTextView>(R.id.search_msn)
        if (suggested) pick(field, msn) else field.setText(msn)
        section.click("Validate")
        settle { load.texts().contains("S15 - MSN $msn") }
        // A list item's delete or undo button emits the item on its trigger, as here.
        deleteAndUndo(load, "S15 - MSN $msn", { load.loadJigViewModel.loadedJigsList[0].let { it.onClickTrigger!!.onNext(it) } },
            { load.loadJigViewModel.deletedJigsList[0].let { it.onClickTrigger!!.onNext(it) } })
        validate(load)
    }

    /** Unload: the filled slot is deleted; validated. */
    private fun unloadJig(choose: ChooseActionActivity) {
        choose.window.decorView.click("Unload")
        val unload = next(UnloadJigActivity::class.java)
        settle { unload.texts().contains("S15 - MSN 0412") }
        unload.unloadJigViewModel.unloadedJigsList[0].let { it.onClickTrigger!!.onNext(it) }
        validate(unload)
    }

    /** Load a trailer: a jig is found with the search sheets, deleted and undone; validated. */
    private fun loadTransportMean(choose: ChooseActionActivity) {
        choose.window.decorView.click("Load")
        val first = next(LoadTransportMeanActivity::class.java)
        settle { first.loadTransportMeanViewModel.asset.get() != null }
        first.window.decorView.click("Search manually")
        search(first, "Jig", "A350 S15 jigs", "JIG S15-01")
        val load = next(LoadTransportMeanActivity::class.java)
        settle { load.texts().contains("JIG S15-01") }
        deleteAndUndo(load, "JIG S15-01", { load.loadTransportMeanViewModel.loadedTransportMeanList[0].let { it.onClickTrigger!!.onNext(it) } },
            { load.loadTransportMeanViewModel.deletedTransportMeanList[0].let { it.onClickTrigger!!.onNext(it) } })
        validate(load)
    }

    /** Trailer 01's load screen (holding JIG S15-02) after [gesture], left through the search sheets to add JIG S15-01: the load screen that follows. */
    private fun trailer01WithJigS1501AddedAfter(gesture: (LoadTransportMeanActivity) -> Unit): LoadTransportMeanActivity {
        chooseAction("Trailer", "Trailers", "Trailer 01").window.decorView.click("Load")
        val first = next(LoadTransportMeanActivity::class.java)
        settle { first.texts().contains("JIG S15-02") }
        gesture(first)
        first.window.decorView.click("Search manually")
        search(first, "Jig", "A350 S15 jigs", "JIG S15-01")
        return next(LoadTransportMeanActivity::class.java)
    }

    /** Unload a trailer: its jig is found with the search sheets; validated. */
    private fun unloadTransportMean(choose: ChooseActionActivity) {
        choose.window.decorView.click("Unload")
        val first = next(UnloadTransportMeanActivity::class.java)
        settle { first.unloadTransportMeanViewModel.asset.get() != null }
        first.window.decorView.click("Search manually")
        search(first, "Jig", "A350 S15 jigs", "JIG S15-02")
        val unload = next(UnloadTransportMeanActivity::class.java)
        settle { unload.unloadTransportMeanViewModel.deletedTransportMeanList.any { it.id == "J-1002" } }
        validate(unload)
    }

    /** The listed item showing [text] is deleted ([delete], then Yes) and leaves the list, then is restored ([undo]). */
    private fun deleteAndUndo(screen: Activity, text: String, delete: () -> Unit, undo: () -> Unit) {
        dialog(delete).click("Yes")
        settle { !screen.texts().contains(text) }
        undo()
    }

    private fun validate(screen: Activity) {
        dialog { screen.window.decorView.click("Validate") }.click("Validate")
    }

    private fun completed(): OperationCompletedActivity {
        settle { shadowOf(app).peekNextStartedActivity() != null }
        return next(OperationCompletedActivity::class.java)
    }

    // ---- the app's way to a screen, and the user's gestures ----

    /** Home -> search sheets: category, then family and name picked -> the ChooseAction screen they open. */
    private fun chooseAction(category: String, family: String, name: String, home: ScanAssetActivity = reachHome()): ChooseActionActivity {
        home.window.decorView.click("Search manually")
        search(home, category, family, name)
        val choose = next(ChooseActionActivity::class.java)
        settle { choose.texts().contains(name) }
        return choose
    }

    /** In the search sheets opened on [host]: the category, then the family and the name picked from their lists, then Next. */
    private fun search(host: FragmentActivity, category: String, family: String, name: String) {
        sheet(host, SelectAssetCategoryFragment::class.java.name).click(category)
        val jigs = sheet(host, SelectJigFragment::class.java.name)
        val (families, names) = jigs.all<AutoCompleteTextView>()
        pick(families, family)
        pick(names, name)
        jigs.click("Next")
        settle { shadowOf(app).peekNextStartedActivity() != null }
    }

    private fun sheet(host: FragmentActivity, tag: String): View {
        settle { (host.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view?.let { it.texts().size > 1 } == true }
        return host.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    /** The dialog that [open] shows. */
    private fun dialog(open: () -> Unit): View {
        val before = ShadowDialog.getLatestDialog()
        open()
        settle { latestDialog()?.let { it !== before } == true }
        return latestDialog()!!.window!!.decorView
    }

    /** What [field] suggests once [typed] is typed in it. */
    private fun suggestions(field: AutoCompleteTextView, typed: String): List<String> {
        var shown = false
        (field.adapter as Filterable).filter.filter(typed) { shown = true }
        settle { shown }
        return (0 until field.adapter.count).map { field.adapter.getItem(it) as String }
    }

    /** Picks [value] from the suggestions of [field], as a tap on that suggestion does. */
    private fun pick(field: AutoCompleteTextView, value: String) {
        settle { field.adapter?.let { a -> (0 until a.count).any { a.getItem(it) == value } } == true }
        val i = (0 until field.adapter.count).first { field.adapter.getItem(it) == value }
        field.setText(value, false)
        field.onItemClickListener.onItemClick(null, field, i, i.toLong())
    }

    /** Taps the view that shows [text], or its nearest parent that takes taps. */
    private fun View.click(text: String) {
        var v: View = find(text) ?: error("no '$text' in ${texts()}")
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    private fun View.find(text: String): View? = when {
        visibility != View.VISIBLE -> null
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    private fun View.tree(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

    private inline fun <reified V : View> View.all(): List<V> = tree().filterIsInstance<V>()

    private fun View.semantics(): List<SemanticsNode> = tree().filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    /** Texts of the Compose content under this view. */
    private fun View.composed(): List<String> = semantics().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the Compose node that shows, or is described by, [label]. */
    private fun View.tap(label: String) = semantics().first { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } || n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label)
    }.config[SemanticsActions.OnClick].action!!.invoke()

    /** The device loses its network: no active network, and the default-network callbacks hear it. */
    private fun offline() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
    }

    /** Lets the main looper run, frames included, until [done] holds. */
    private fun settle(done: () -> Boolean) = idleUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }
}
