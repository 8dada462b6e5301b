/*
 * Holds relative endpoint paths as companion-object strings, so callers read Apis.LOGIN without an
 * instance; every path has no leading slash.
 */
package com.mirefen.ufield.utilities

class Apis {
    companion object {
        val LOGIN = "oauth/signin"
        val LOGOUT = "user/sign-out"
        val GET_TICKET = "ticket/ticket-list"
        val UPDATE_TICKET = "ticket/update-status"
        val UPDATE_STATUS = "user/update-status"
        val REASON_LIST = "reason/reason-list"
        val UPLOAD_IMG = "ticket/upload-image"
        val TECHNISION_STATUS = "user/technician-status"
        val AVG_TIME = "user/avg-time"
        val FACE_PROBLEM = "ticket/raise-problem"
    }

}
