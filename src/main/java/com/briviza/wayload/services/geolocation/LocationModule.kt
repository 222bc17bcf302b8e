/*
 * Koin factory bindings: each injection gets a new GPSHelper and an InternationalLocationService
 * as ILocationService.
 */
package com.briviza.wayload.services.geolocation

import android.content.Context
import com.briviza.wayload.services.location.ILocationService
import org.koin.dsl.module

val locationModule= module{
    factory{ GPSHelper(get<Context>()) }
    factory<ILocationService> { InternationalLocationService(get()) }

}
