/*
 * Fetches the reason list for a tiType code, as a raw body.
 */
package com.mirefen.ufield.domain.repository

import com.mirefen.ufield.data.model.Resource
import okhttp3.ResponseBody

interface ReasonInterface {
    suspend fun getReasonList(tiType: Int): Resource<ResponseBody>
}
