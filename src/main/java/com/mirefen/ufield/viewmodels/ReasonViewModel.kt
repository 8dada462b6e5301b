/*
 * Fetches a reason list for a type through the injected repository and exposes it as LiveData.
 * Each call returns a new LiveData that starts as loading and receives the Resource once the
 * coroutine finishes.
 */
package com.mirefen.ufield.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirefen.ufield.data.model.Resource
import com.mirefen.ufield.data.repository.ReasonImpl
import com.mirefen.ufield.domain.repository.ReasonInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

@HiltViewModel
class ReasonViewModel @Inject constructor(reasonImpl:ReasonImpl): ViewModel() {

var reasonInterface: ReasonInterface = reasonImpl

    var reasonApiState: MutableLiveData<Resource<ResponseBody>> = MutableLiveData(Resource.loading(null))

    /**
     * get reason list dynamically calls from API
     *
     * @param tiType to get reason depending on type
     */
    fun getReasonList(tiType: Int):LiveData<Resource<ResponseBody>>{
        // Replaced on every call, so anyone still observing the earlier instance never gets this
        // request's result.
        reasonApiState = MutableLiveData(Resource.loading(null))
        viewModelScope.launch {
            reasonApiState.postValue(reasonInterface.getReasonList(tiType))
        }
        return reasonApiState
    }
}
