/*
 * Updates and reads the technician's status through the injected repository, exposing each outcome
 * as LiveData. Both methods follow one pattern with separate fields: swap in a new loading
 * LiveData, launch the repository call in viewModelScope, post its Resource, and return the field
 * before the result arrives.
 */
package com.mirefen.ufield.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirefen.ufield.data.model.Resource
import com.mirefen.ufield.data.repository.StatusImpl
import com.mirefen.ufield.domain.repository.StatusInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

@HiltViewModel
class StatusViewModel @Inject constructor(statusImpl: StatusImpl) : ViewModel() {

    var statusInterface: StatusInterface = statusImpl

    var response: MutableLiveData<Resource<ResponseBody>> = MutableLiveData(Resource.loading(null))

    var technisionStatusResponse:  MutableLiveData<Resource<ResponseBody>> = MutableLiveData(Resource.loading(null))

    /**
     * Update Technision Status dynamically calls from API
     *
     * @param tiStatus to update technision status
     */
    fun updateStatus(tiStatus:Int):LiveData<Resource<ResponseBody>> {

        // Each update gets its own holder, so a later call does not reuse a LiveData already
        // carrying an earlier result.
        response = MutableLiveData(Resource.loading(null))

        viewModelScope.launch {
            response.postValue(statusInterface.updateStatus(tiStatus))
        }

        return response
    }

    /**
     * Get Technision Status dynamically calls from API
     * @return technision status response in LiveData
     *
     */
    fun getTechnisionStatus( ):LiveData<Resource<ResponseBody>> {

        technisionStatusResponse = MutableLiveData(Resource.loading(null))

        // If the ViewModel is cleared first, viewModelScope cancels this and nothing is posted.
        viewModelScope.launch {
            technisionStatusResponse.postValue(statusInterface.getStatus())
        }

        return technisionStatusResponse
    }
}
