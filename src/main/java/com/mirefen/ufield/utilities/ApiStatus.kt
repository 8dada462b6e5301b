package com.mirefen.ufield.utilities

/**
 * Request outcomes a screen can react to, with the no-connection and rejected-token cases kept
 * apart from ERROR.
 */
enum class ApiStatus {
    SUCCESS,
    ERROR,
    LOADING,
    NOTINTERNET,
    //this For unAuthrized token
    UNAUTHRAIZE,
}
