/*
 * Sets up the application process. The constructor stores the single Application object in a
 * companion field, so static code can reach its context. onCreate starts Koin with the app's
 * modules and then registers a lifecycle tracker that it resolves from Koin. The companion also
 * holds two volatile flags that threads share.
 */
package com.briviza.wayload

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableBoolean
import com.briviza.wayload.app.appModule
import com.briviza.wayload.businesslogic.businessLogicModule
import com.briviza.wayload.database.databaseModule
import com.briviza.wayload.services.dataSourceModule
import com.briviza.wayload.services.servicesModule
import com.briviza.wayload.services.geolocation.locationModule
import com.briviza.wayload.utils.AppLifecycleTracker
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class WayOverSizeApplication : Application() {
    init {
        // This runs before onCreate, so applicationContext() works as soon as the object exists.
        instance = this
    }

    companion object {
        private var instance: WayOverSizeApplication? = null

        @Volatile
        var isOnM2M = false

        @Volatile
        var isApiCallDone: ObservableBoolean = ObservableBoolean(true)

        fun applicationContext(): Context {
            // This throws if it is called before the Application object is constructed.
            return instance!!.applicationContext
        }
    }

    override fun onCreate() {
        super.onCreate()

        startKoin {
            // declare used Android context
            androidContext(this@WayOverSizeApplication)
            // declare modules
            modules(
                listOf(
                    appModule,
                    databaseModule,
                    dataSourceModule,
                    servicesModule,
                    businessLogicModule,
                    locationModule
                )
            )
        }
        // This must come after startKoin, because get resolves the tracker from the modules loaded
        // there.
        registerActivityLifecycleCallbacks(get<AppLifecycleTracker>())
    }
}
