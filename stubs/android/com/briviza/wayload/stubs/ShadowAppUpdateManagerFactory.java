package com.briviza.wayload.stubs;

import android.content.Context;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Google Play's in-app update service, which can't be reached under Robolectric. Registered in
 * robolectric.properties, so every Robolectric run of the app (the tests and the launcher) gets it:
 * AppUpdateManagerFactory.create hands out Play's own FakeAppUpdateManager, one per application, which answers that
 * no update is available unless a test offers one (setUpdateAvailable).
 */
@Implements(AppUpdateManagerFactory.class)
public class ShadowAppUpdateManagerFactory {
    private static Context application;
    private static FakeAppUpdateManager manager;

    @Implementation
    public static AppUpdateManager create(Context context) {
        return of(context);
    }

    /** The stand-in that the update checks of this context's application talk to. */
    public static synchronized FakeAppUpdateManager of(Context context) {
        Context app = context.getApplicationContext();
        if (manager == null || application != app) {
            application = app;
            manager = new FakeAppUpdateManager(app);
        }
        return manager;
    }
}
