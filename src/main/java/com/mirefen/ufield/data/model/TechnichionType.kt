/*
 * Pairs a numeric type id with a name; both have defaults.
 */
package com.mirefen.ufield.data.model

data class TechnichionType(var typeId:Int = 0 ,var name:String = "" )
