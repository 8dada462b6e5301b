/*
 * Callback pair for a finished operation: a URL string on completion, or an error.
 */
package com.mirefen.ufield.listener

interface CompleteListener {
    fun onCompleteListenr(url: String)
    fun onError()
}
