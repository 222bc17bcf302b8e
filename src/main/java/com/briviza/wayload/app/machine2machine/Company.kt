/*
 * Company enumeration for the machine-to-machine package, with an UNKNOWN value.
 */
package com.briviza.wayload.app.machine2machine

enum class Company { UNKNOWN, AIRBUS }
