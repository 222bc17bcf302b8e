/*
 * Registers a single Koin-provided AppDatabase; a schema version change without a migration drops
 * and recreates all tables.
 */
package com.briviza.wayload.database

import androidx.room.Room
import org.koin.dsl.module

val databaseModule = module {
    single {
        Room.databaseBuilder(get(), AppDatabase::class.java, "database-wayoversize")
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()
    }
}
