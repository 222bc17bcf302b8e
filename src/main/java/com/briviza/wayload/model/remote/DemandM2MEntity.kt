/*
 * Holds machine, phone and contact details as seven non-null strings, compared by value.
 */
package com.briviza.wayload.model.remote

data class DemandM2MEntity(
    val machineId: String,
    val phoneModel: String,
    val phoneNum: String,
    val mail: String,
    val company: String,
    val airbusId: String,
    val name: String
)
