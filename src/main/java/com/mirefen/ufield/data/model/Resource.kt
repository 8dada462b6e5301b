/*
 * Wraps a result with an ApiStatus, optional data and a message; the companion factories fix the
 * status for success, no-internet and loading, while error and unAuthraize take the status from
 * the caller.
 */
package com.mirefen.ufield.data.model

import com.mirefen.ufield.utilities.ApiStatus

class Resource<T>(val status: ApiStatus, val data: T?, val msg: String) {

    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(ApiStatus.SUCCESS, data, "")
        }

        fun <T> error(data: T?, status: ApiStatus, msg: String): Resource<T> {
            return Resource(status, data, msg)
        }


        /**
         * Data is always null and the message empty, so callers can rely only on the status.
         */
        fun <T> noInterNet(): Resource<T> {
            return Resource(ApiStatus.NOTINTERNET, null, "")
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(ApiStatus.LOADING, data, "")
        }


        fun <T> unAuthraize(data: T?, status: ApiStatus, msg: String): Resource<T> {
            return Resource(status, data, msg)
        }

    }


}
