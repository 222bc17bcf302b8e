/*
 * Holds pk, ng and a validation flag, all three reassignable after construction.
 */
package com.briviza.wayload.model.remote

data class UseValidationApiEntity(

        var pk: String,

        var ng: String,

        var validation: Boolean


        )
