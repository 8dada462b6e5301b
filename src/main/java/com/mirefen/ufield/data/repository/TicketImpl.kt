/*
 * Implements the ticket calls on top of a RequestManger held by the base repository. The current
 * ticket and a ticket summary are both GET requests on the same endpoint, and a status update is
 * posted as a form.
 */
package com.mirefen.ufield.data.repository

import com.mirefen.ufield.base.BaseReposetory
import com.mirefen.ufield.data.manger.RequestManger
import com.mirefen.ufield.data.model.Resource
import com.mirefen.ufield.domain.repository.TicketInterface
import com.mirefen.ufield.utilities.Apis
import okhttp3.ResponseBody
import javax.inject.Inject

class TicketImpl @Inject constructor(manger: RequestManger) : BaseReposetory(), TicketInterface {
    /**
     * Stores the injected manager in the base class's manger property, which every method below
     * goes through.
     */
    init {
        this.manger = manger
    }

    override suspend fun getTicket(): Resource<ResponseBody> {
        return manger.getRequest(Apis.GET_TICKET)
    }

    override suspend fun updateStatus(
        step: Int, ticketId: Int, iStatus: Int, iReasonId: String, remark: String, visitFeedBack: String,
        closed: Boolean, note: String, latitude: String, longitude: String
    ): Resource<ResponseBody> {
        // Each key is the field name the server expects, with one entry per parameter.
        val map: HashMap<String, Any> = HashMap()
        map["iStep"] = step
        map["iTicketId"] = ticketId
        map["iStatus"] = iStatus
        map["iReasonId"] = iReasonId
        map["vRemark"] = remark
        map["vVisitFeedBack"] = visitFeedBack
        map["isClosed"] = closed
        map["vNote"] = note
        map["vLatitude"] = latitude
        map["vLongitude"] = longitude
        return manger.postRequestFormUrl(Apis.UPDATE_TICKET, map)
    }

    override suspend fun getSuammary(ticketId: Int): Resource<ResponseBody> {
        // The summary reuses the ticket endpoint with a query parameter; for example, ticketId 201
        // appends ?iTicketId=201.
        return manger.getRequest(Apis.GET_TICKET + "?iTicketId=" + ticketId)
    }
}
