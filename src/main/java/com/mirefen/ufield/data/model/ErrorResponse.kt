/*
 * Carries one error message string; equality and copy come from the data class.
 */
package com.mirefen.ufield.data.model

data class ErrorResponse(var message : String)
