/*
 * Callback that passes a checked item's position to its implementer.
 */
package com.mirefen.ufield.listener

interface CheckedListen {
    fun onCheckedListener(position:Int)
}
