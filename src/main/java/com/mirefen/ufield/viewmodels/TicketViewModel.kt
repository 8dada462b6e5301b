package com.mirefen.ufield.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirefen.ufield.R
import com.mirefen.ufield.application.MyApp
import com.mirefen.ufield.data.model.Resource
import com.mirefen.ufield.data.repository.TicketImpl
import com.mirefen.ufield.domain.repository.TicketInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

@HiltViewModel
class TicketViewModel @Inject constructor(ticketImpl:TicketImpl):ViewModel() {

    var ticketInterface: TicketInterface = ticketImpl

    var response: MutableLiveData<Resource<ResponseBody>> = MutableLiveData(Resource.loading(null))
    var ticketState: MutableLiveData<Resource<ResponseBody>> = MutableLiveData(Resource.loading(null))

    var suammeryState: MutableLiveData<Resource<ResponseBody>> = MutableLiveData(Resource.loading(null))

    var stepOne: MutableLiveData<Int> = MutableLiveData( R.drawable.selected_fragment)
    var stepTow: MutableLiveData<Int> = MutableLiveData( R.drawable.unselected_fragment)
    var stepThree: MutableLiveData<Int> = MutableLiveData( R.drawable.unselected_fragment)
    var stepFour: MutableLiveData<Int> = MutableLiveData( R.drawable.unselected_fragment)
    var ids: String = ""


    /**
     * Update wizard from left side when move from one fragment to another
     *
     * @param currentStep it will update wizard step depending on it
     */
    fun updateWizard(currentStep: Int) {
        when (currentStep) {
            1 -> {
                stepOne.postValue(R.drawable.selected_fragment)
            }
            2 -> {
                stepOne.postValue(R.drawable.selected_fragment)
                stepTow.postValue(R.drawable.selected_fragment)
            }
            3 -> {
                stepOne.postValue(R.drawable.selected_fragment)
                stepTow.postValue(R.drawable.selected_fragment)
                stepThree.postValue(R.drawable.selected_fragment)
            }
            4 -> {
                stepOne.postValue(R.drawable.selected_fragment)
                stepTow.postValue(R.drawable.selected_fragment)
                stepThree.postValue(R.drawable.selected_fragment)
                stepFour.value = R.drawable.selected_fragment

            }
        }
    }

    /**
     * Update ticket happen in different steps from the app. Different status, visit feedback, notes
     * And store it in MutableLiveData .
     *
     * @param step current step of the ticket flow.
     * @param ticketId will be used in API.
     * @param iStatus determine which status technision will be in depending on this parameter
     * @param iReasonId will determine reason for status technision is in .
     * @param remark will be stored whether it entered or not.
     * @param visitFeedBack visit feedback of technision.
     * @param isClosedTicket if set to true will mark ticket closed
     * @param note technision notes
     * @param latitude created data of technision
     * @param longitude created data of technision
     */
    fun updateTicketStatus(
        step: Int,
        ticketId: Int,
        iStatus: Int,
        iReasonId: String,
        remark: String,
        visitFeedBack:String,
        isClosedTicket: Boolean,
        note: String,
        latitude: String,
        longitude: String
    ): LiveData<Resource<ResponseBody>> {

        ticketState = MutableLiveData(Resource.loading(null))

        viewModelScope.launch {
            ticketState.postValue(
                ticketInterface.updateStatus(step,
                    ticketId,
                    iStatus,
                    iReasonId,
                    remark,
                    visitFeedBack,
                    isClosedTicket,
                    note,
                    latitude,
                    longitude
                )
            )
        }

        return ticketState
    }

    /**
     * Calls ticket summery from API to pass it to summery fragment to display it .
     *
     * @return response of API in form of MutableLiveData
     */
    fun getSuammery(): LiveData<Resource<ResponseBody>> {

        suammeryState = MutableLiveData(Resource.loading(null))

        viewModelScope.launch {
            suammeryState.postValue(ticketInterface.getSuammary(MyApp.ticketResponse.responseData.iTickteId))
        }

        return suammeryState


    }

    /**
     * Calls current ticket from API which assigend to technision.
     *
     * @return response of API in form of MutableLiveData
     */
    fun getTicket():LiveData<Resource<ResponseBody>>{
        response = MutableLiveData(Resource.loading(null))

        viewModelScope.launch {
            response.postValue(ticketInterface.getTicket())
        }
        return response
    }


    /**
     * Maps the technision status of the ticket to the page number to open.
     *
     * @param status technision status in tickets.
     * @return fragment number to visit .
     */
    fun lastPageOpened(status:String):Int{
            if (status.equals("assign")) {
                return 1
            } else if (status.equals("confirm_visit")) {
                return 2
            } else if (status.equals("check_in")) {
                return 3
            }else if(status.equals("submit_data")){
                return 4
            }else if(status.equals("summary")){
                return 5
            }else {
                return 0
            }
    }
}
