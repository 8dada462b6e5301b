/*
 * Raises a problem through ProblemInterface. faceProblem swaps in a new LiveData holding
 * Resource.loading(null), starts a viewModelScope coroutine that posts the repository result to
 * it, and returns it, so the caller observes the loading state first and then the result.
 */
package com.mirefen.ufield.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirefen.ufield.data.model.Resource
import com.mirefen.ufield.data.repository.ProblemImpl
import com.mirefen.ufield.domain.repository.ProblemInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

@HiltViewModel
class ProblemViewModel @Inject constructor(problemImpl: ProblemImpl) : ViewModel() {
    var problemInterface: ProblemInterface = problemImpl

    var faceProblem = MutableLiveData<Resource<ResponseBody>>(Resource.loading(null))

    fun faceProblem(): LiveData<Resource<ResponseBody>> {

        // Recreated on each call, so earlier observers keep their previous instance.
        faceProblem = MutableLiveData<Resource<ResponseBody>>(Resource.loading(null))
        viewModelScope.launch {
            faceProblem.postValue(problemInterface.faceProblem())
        }
        return faceProblem
    }



}
