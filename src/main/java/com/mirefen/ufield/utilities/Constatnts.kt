/*
 * Collects app-wide constants in a companion object: preference keys, a platform code, the HTTP
 * codes 200 and 401, and numeric technician status codes.
 */
package com.mirefen.ufield.utilities

class Constatnts {

    companion object {

        // Request Code 0
        val CLOSE = 0

        //Request Code 0
        val OFFLINE = 0

        //Constants
        val TOKEN = "token"
        val REMMBER_ME = "REMMBER_ME"
        val ANDROID = 1
        val USER_NAME = "USER_NAME"
        val PASSWORD = "PASSWORD"



        //network Keys
        val UNAUTHRAIZE = 401
        val AUTHORIZATION = "Authorization"
        val LOGIN_OBJ = "login"
        val TDD = "TDD";

        //code for all request
        val SUCESS = 200
        //Technision handel Status
        val ONLINE = 1
        val ENGAGED = 2
        val REQUEE = 8
        val REASHED = 3
        val CLOSED = 4
        val CANCEL = 6
        /**
         * Declared var, so any code can reassign it; it ends at the saddr= query parameter, ready
         * for a start location to be appended.
         */
        var GOOGLE_MAPS_LINK = "http://maps.google.com/maps?saddr="



    }


}
