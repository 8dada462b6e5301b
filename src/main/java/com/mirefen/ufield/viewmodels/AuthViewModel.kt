/*
 * Holds the login form fields and runs the login and logout calls through AuthInterface. Each call
 * creates a fresh MutableLiveData starting at Resource.loading(null), launches a coroutine in
 * viewModelScope that posts the repository result into it, and returns that LiveData. Callers must
 * observe the returned value, because the property is replaced on every call.
 */
package com.mirefen.ufield.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirefen.ufield.data.model.Resource
import com.mirefen.ufield.data.repository.AuthImpl
import com.mirefen.ufield.domain.repository.AuthInterface
import com.mirefen.ufield.utilities.Constatnts
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

@HiltViewModel
class AuthViewModel @Inject constructor(
    loginImpl: AuthImpl,
) : ViewModel() {
    /**
     * Typed as the interface but assigned the injected AuthImpl, so calls below go through
     * AuthInterface.
     */
    var authInterface: AuthInterface = loginImpl

    var userName = MutableLiveData("")
    var password = MutableLiveData("")

    var loginResponse =
        MutableLiveData<Resource<ResponseBody>>(Resource.loading(null))

    var logOut = MutableLiveData<Resource<ResponseBody>>(Resource.loading(null))

    //setter Function For set Value
    fun setUserName(text: String) {
        userName.value = text
    }

    fun setPassword(text: String) {
        password.value = text
    }

    //Getter function
    fun getUserName(): LiveData<String> {
        return userName
    }

    fun getPassword(): LiveData<String> {
        return password
    }

    //Validate UserName and Password
    fun validateFiled(): Boolean {
        // Returns true when the form is not ready: userName "a" with password "" gives !(true &&
        // false) = true. The !! holds because both fields start as "" and setters take non-null
        // text.
        return !(userName.value!!.isNotEmpty() && password.value!!.isNotEmpty())
    }


    fun logOut(): LiveData<Resource<ResponseBody>> {

        // Replaced before launching, so each logOut call starts its own loading state.
        logOut = MutableLiveData<Resource<ResponseBody>>(Resource.loading(null))
        viewModelScope.launch {
            logOut.postValue(authInterface.logOut())
        }
        return logOut
    }

    fun loginApi(): LiveData<Resource<ResponseBody>> {
        loginResponse = MutableLiveData<Resource<ResponseBody>>(Resource.loading(null))
        // Reads userName and password when the coroutine runs and sends Constatnts.ANDROID as the
        // platform code.
        viewModelScope.launch {
            loginResponse.postValue(
                authInterface.loginApi(
                    userName.value.toString(),
                    password.value.toString(),
                    Constatnts.ANDROID
                )
            )
        }

        return loginResponse
    }


}
