/*
 * Ticket calls: fetch the current ticket, post a status update carrying step, reason, remarks and
 * coordinates, and fetch one ticket's summary by id.
 */
package com.mirefen.ufield.domain.repository

import com.mirefen.ufield.data.model.Resource
import okhttp3.ResponseBody

interface TicketInterface {
    suspend fun getTicket(): Resource<ResponseBody>
    suspend fun updateStatus(
        step: Int, ticketId: Int, iStatus: Int, iReasonId: String, remark: String, visitFeedBack: String,
        closed: Boolean, note: String, latitude: String, longitude: String
    ): Resource<ResponseBody>
    suspend fun getSuammary(ticketId: Int): Resource<ResponseBody>
}
