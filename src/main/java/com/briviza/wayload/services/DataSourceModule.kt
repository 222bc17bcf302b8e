/*
 * Registers one shared ConnectedDataSource as IDataSource, with Koin resolving its four
 * dependencies.
 */
package com.briviza.wayload.services

import org.koin.dsl.module

val dataSourceModule = module {
    single<IDataSource> { ConnectedDataSource(get(), get(), get(), get()) }
}
