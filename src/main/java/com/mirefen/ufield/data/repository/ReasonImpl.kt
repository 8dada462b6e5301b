/*
 * Requests the reason list for one type code as a form-URL POST through the injected manager.
 */
package com.mirefen.ufield.data.repository

import com.mirefen.ufield.base.BaseReposetory
import com.mirefen.ufield.data.manger.RequestManger
import com.mirefen.ufield.data.model.Resource
import com.mirefen.ufield.domain.repository.ReasonInterface
import com.mirefen.ufield.utilities.Apis
import okhttp3.ResponseBody
import javax.inject.Inject

class ReasonImpl @Inject constructor(manger: RequestManger) : BaseReposetory(), ReasonInterface {
    init {
        this.manger = manger
    }


    override suspend fun getReasonList(tiType: Int): Resource<ResponseBody> {
        val map: HashMap<String, Any> = HashMap()
        // The type goes in unchanged under tiType, e.g. getReasonList(1) sends a single field
        // tiType with value 1.
        map["tiType"] = tiType
        return manger.postRequestFormUrl(Apis.REASON_LIST, map)
    }

}
