/*
 * Gives account and version checks one entry point over the remote data source, the local database
 * and stored preferences. Most methods return the data source's Observable unchanged, so their
 * subscribers handle threading and errors. Family rights are read directly from the database.
 * checkIfUpdateIsNeeded is the one method that turns a response into a Boolean.
 */
package com.briviza.wayload.businesslogic

import com.briviza.wayload.database.AppDatabase
import com.briviza.wayload.model.local.Family
import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.model.remote.VersionCodeApiEntity
import com.briviza.wayload.services.IDataSource
import com.briviza.wayload.services.IPreferences
import io.reactivex.Observable
import timber.log.Timber

class UserCheckingLogic(val dataSource: IDataSource,
                        private val appDatabase: AppDatabase,
                        private val preferences: IPreferences
){

    fun getProfilesStatus(): Observable<HttpStatus> {
        return dataSource.getAccountInfos()
    }

    fun getAccountStatus(): Observable<HttpStatus> {
        return  dataSource.getCheckAccount()
    }

    fun getUseValidationStatus(): Observable<HttpStatus> {
        return dataSource.getCheckUseValidation()
    }

    fun getFamiliesRightsFromDB(): List<Family> {
        // A null result from the DAO becomes an empty list, so callers never get null.
        return appDatabase.familyDAO().getAll()?: emptyList()
    }

    fun updateUserLastConnection(): Observable<HttpStatus> {
        // Uses the same data source call as getAccountStatus.
        return dataSource.getCheckAccount()
    }

    fun checkIfUpdateIsNeeded(): Observable<Boolean> = dataSource.getAppVersionCode()
            .map {
                val currentVersion = preferences.appVersionCode

                // Example: a stored version of 41 against a server minimum of 42 gives true, while
                // 42 against 42 gives false. An HttpError is rethrown, so subscribers get onError
                // rather than a value.
                when(it){
                    is HttpData -> {
                        Timber.d("AUTO UPDATE current version $currentVersion minversion : ${(it.data as VersionCodeApiEntity).versionCode}")
                        //if current version < minimum version, we have to upgrade the app
                        currentVersion < (it.data as VersionCodeApiEntity).versionCode
                    }
                    is HttpError -> throw it.error
                }
            }


    fun setUseValidationStatus():Observable<HttpStatus> {
        return dataSource.setUserUseValidation()
        }

    fun setFirstLoginStatus(): Observable<HttpStatus> {
        return dataSource.setFirstTimeLogin()
    }

}
