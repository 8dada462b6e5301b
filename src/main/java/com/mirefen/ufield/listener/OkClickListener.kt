/*
 * Single callback that an implementer receives on an OK click.
 */
package com.mirefen.ufield.listener

interface OkClickListener {
    fun onOkClick()
}
