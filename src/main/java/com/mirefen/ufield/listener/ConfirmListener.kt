/*
 * Single callback that an implementer receives on a yes click.
 */
package com.mirefen.ufield.listener

interface ConfirmListener {
    fun onYesClick()
}
