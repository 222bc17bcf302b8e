package com.briviza.wayload.stubs;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.function.Supplier;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Google Play services location, which can't answer under Robolectric. Registered in
 * robolectric.properties, so every Robolectric run of the app (the tests and the launcher) gets it. LocationServices
 * hands out a FusedLocationProviderClient whose getCurrentLocation answers from Android's LocationManager (the GPS
 * provider's current fix), and a SettingsClient whose checkLocationSettings answers from the GPS provider's state:
 * success when it is on; when it is off, a ResolvableApiException (RESOLUTION_REQUIRED) whose resolution opens the
 * system's location settings. Only the members the app calls; any other call throws.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {
    @Implementation
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return answering(FusedLocationProviderClient.class, "getCurrentLocation", () -> {
            TaskCompletionSource<Location> fix = new TaskCompletionSource<>();
            gps(context).getCurrentLocation(LocationManager.GPS_PROVIDER, null, context.getMainExecutor(), fix::setResult);
            return fix.getTask();
        });
    }

    @Implementation
    public static SettingsClient getSettingsClient(Activity activity) {
        return answering(SettingsClient.class, "checkLocationSettings", () -> {
            if (gps(activity).isProviderEnabled(LocationManager.GPS_PROVIDER))
                return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, null)));
            PendingIntent settings = PendingIntent.getActivity(activity, 0,
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            return Tasks.forException(new ResolvableApiException(
                    new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is off", settings)));
        });
    }

    private static LocationManager gps(Context context) {
        return context.getSystemService(LocationManager.class);
    }

    /** A client of [type] whose [method] gives [answer]'s task. */
    private static <T> T answering(Class<T> type, String method, Supplier<Task<?>> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (client, called, args) -> {
            if (called.getName().equals(method)) return answer.get();
            throw new UnsupportedOperationException(type.getSimpleName() + "." + called.getName());
        }));
    }
}
