/*
 * Loads data through AvgInterface. getAvg replaces response with a new LiveData in the loading
 * state, launches a coroutine in viewModelScope, posts the repository result to it and returns
 * that LiveData for the caller to observe.
 */
package com.mirefen.ufield.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirefen.ufield.data.model.Resource
import com.mirefen.ufield.data.repository.AvgImpl
import com.mirefen.ufield.domain.repository.AvgInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

@HiltViewModel
class AvgViewModel @Inject constructor(avgImpl: AvgImpl) : ViewModel() {
    var avgInterface : AvgInterface = avgImpl

    var response = MutableLiveData<Resource<ResponseBody>>(Resource.loading(null))

    fun getAvg(): LiveData<Resource<ResponseBody>> {

        // A new LiveData per call, so observers of an earlier call keep the old instance.
        response = MutableLiveData<Resource<ResponseBody>>(Resource.loading(null))
        viewModelScope.launch {
            response.postValue(avgInterface.getAvg())
        }
        return response
    }



}
