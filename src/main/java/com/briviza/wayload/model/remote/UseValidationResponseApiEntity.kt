/*
 * Carries pk, ng and the sucess field, all three held as reassignable strings.
 */
package com.briviza.wayload.model.remote

data class UseValidationResponseApiEntity(

        var pk: String,

        var ng: String,

        var sucess: String
)
