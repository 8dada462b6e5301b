/*
 * Fetches averages as a raw response body wrapped in Resource.
 */
package com.mirefen.ufield.domain.repository

import com.mirefen.ufield.data.model.Resource
import okhttp3.ResponseBody

interface AvgInterface {
    suspend fun getAvg(): Resource<ResponseBody>
}
