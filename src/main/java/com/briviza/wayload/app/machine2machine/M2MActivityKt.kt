/*
 * Request code that links the activity's phone permission request to its result callback.
 */
package com.briviza.wayload.app.machine2machine

const val PHONE_STATE_CODE = 3
