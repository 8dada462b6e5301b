/*
 * Updates and reads the technician status through the injected manager: updates post the new
 * status as a form field, while reads are plain GETs with no parameters.
 */
package com.mirefen.ufield.data.repository

import com.mirefen.ufield.base.BaseReposetory
import com.mirefen.ufield.data.manger.RequestManger
import com.mirefen.ufield.data.model.Resource
import com.mirefen.ufield.domain.repository.StatusInterface
import com.mirefen.ufield.utilities.Apis
import okhttp3.ResponseBody
import javax.inject.Inject

class StatusImpl @Inject constructor(manger: RequestManger): BaseReposetory(), StatusInterface {
    init {
        this.manger = manger
    }


    override suspend fun updateStatus(tiStatus: Int): Resource<ResponseBody> {
        var map: HashMap<String, Any> = HashMap()
        // Only tiStatus is sent, so updateStatus(3) posts one field with value 3.
        map["tiStatus"] = tiStatus

        return manger.postRequestFormUrl(Apis.UPDATE_STATUS,map)
    }

    override suspend fun getStatus(): Resource<ResponseBody> {
        return manger.getRequest(Apis.TECHNISION_STATUS)
    }

}
