/*
 * Registers five logic classes as Koin singletons, each built lazily on first request with
 * constructor arguments resolved from the container.
 */
package com.briviza.wayload.businesslogic

val businessLogicModule = org.koin.dsl.module(createdAtStart = false) {
    single {
        AssetLogic(get(), get())
    }

    single {
        UserCheckingLogic(get(), get(), get())
    }

    single {
        CertificateLogic(get(), get())
    }

    single {
        M2MLogic(get(), get(), get())
    }

    single {
        NetworkQualityLogic(get(), get(), get(), get())
    }
}
