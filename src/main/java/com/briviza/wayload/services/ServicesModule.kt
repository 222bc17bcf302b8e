/*
 * Declares the Koin singletons for authentication, NFC, HTTP interceptors, reachability,
 * preferences and network monitoring; each `get()` takes its constructor argument from this same
 * container by type.
 */
package com.briviza.wayload.services

import android.content.Context
import com.renvivel.sso.Authenticator
import com.renvivel.sso.authentication.utils.AuthenticationKind
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val servicesModule = module {
    single <Authenticator> { getAuthenticator(get()) }
    single<NfcService> { NfcService(get())}
    single<TokenInterceptor> { TokenInterceptor(get(),get(),get()) }
    single<ResponseInterceptor> { ResponseInterceptor() }
    single<M2MInterceptor> { M2MInterceptor(get(),get()) }
    single<ThreadSafeSynchronousAuthenticator> { ThreadSafeSynchronousAuthenticator(get(),get(),get()) }
    // `androidContext()` needs Koin to have been started with an Android context, or building this
    // binding fails.
    single<IReachability> { Reachability(androidContext(), get()) }
    single<IPreferences> { Preferences(get(),get()) }
    single<NetworkChangeService> { NetworkChangeService(get(),get()) }
    single<INetworkQualityInspector> { NetworkQualityInspector(get()) }
}

/**
 * Resolves the PRODUCTION kind from its name on every call.
 */
fun getAuthenticator(context: Context): Authenticator =
    Authenticator.Provider.get(
        context,
        AuthenticationKind.valueOf("PRODUCTION")
    )
