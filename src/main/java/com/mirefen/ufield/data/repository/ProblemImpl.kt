/*
 * Posts the face-problem request through the injected manager and returns the raw response body.
 */
package com.mirefen.ufield.data.repository

import com.mirefen.ufield.base.BaseReposetory
import com.mirefen.ufield.data.manger.RequestManger
import com.mirefen.ufield.data.model.Resource
import com.mirefen.ufield.domain.repository.ProblemInterface
import com.mirefen.ufield.utilities.Apis
import okhttp3.ResponseBody
import javax.inject.Inject

class ProblemImpl @Inject constructor(manger: RequestManger) : BaseReposetory(), ProblemInterface {
    init {
        this.manger = manger
    }


    override suspend fun faceProblem(): Resource<ResponseBody> {
        // The form body is an empty map, so the request carries no fields of its own.
        return manger.postRequestFormUrl(Apis.FACE_PROBLEM, HashMap())
    }
}
