/*
 * One call, faceProblem, returning a raw response body in Resource.
 */
package com.mirefen.ufield.domain.repository

import com.mirefen.ufield.data.model.Resource
import okhttp3.ResponseBody

interface ProblemInterface {
    suspend fun faceProblem(): Resource<ResponseBody>
}
