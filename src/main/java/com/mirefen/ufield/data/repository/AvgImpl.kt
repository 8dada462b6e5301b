/*
 * Fetches the average time from the server with a parameterless GET through the injected manager
 * and passes back the raw response body.
 */
package com.mirefen.ufield.data.repository

import com.mirefen.ufield.base.BaseReposetory
import com.mirefen.ufield.data.manger.RequestManger
import com.mirefen.ufield.data.model.Resource
import com.mirefen.ufield.domain.repository.AvgInterface
import com.mirefen.ufield.utilities.Apis
import okhttp3.ResponseBody
import javax.inject.Inject

class AvgImpl @Inject constructor(manger: RequestManger): BaseReposetory(), AvgInterface {
    init {
        // Hands the injected manager to the inherited field that getAvg reads.
        this.manger = manger
    }

    override suspend fun getAvg(): Resource<ResponseBody> {
        return manger.getRequest(Apis.AVG_TIME)
    }

}
