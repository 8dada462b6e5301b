/*
 * Observable form state: each text entry is a MutableLiveData string, and most have a Boolean
 * checked flag starting false; a type count, comment, type name and a plain list of uploaded
 * images complete it.
 */
package com.mirefen.ufield.data.model

import androidx.lifecycle.MutableLiveData

import java.util.ArrayList

class TechnisionLink() {

    /**
     * Like the LiveData fields below, update with setValue on the main thread or postValue from
     * other threads.
     */
    var numberOfTypes = MutableLiveData<Int>(0)

    var interNetSpeed = MutableLiveData<String>("")
    var interNetSpeedChecked = MutableLiveData<Boolean>(false)

    var pingRoute = MutableLiveData<String>("")
    var pingRouteChecked = MutableLiveData<Boolean>(false)

    var cabel = MutableLiveData<String>("")
    var cabelChecked = MutableLiveData<Boolean>(false)

    var cpe = MutableLiveData<String>("")
    var cpeChecked = MutableLiveData<Boolean>(false)

    var externalRoute = MutableLiveData<String>("")
    var externalRouteChecked = MutableLiveData<Boolean>(false)

    var internalRoute = MutableLiveData<String>("")
    var internalRouteChecked = MutableLiveData<Boolean>(false)

    var imageInstallation = MutableLiveData<String>("")
    var imageInstallationChecked = MutableLiveData<Boolean>(false)

    var comment = MutableLiveData<String>("")

    var technisionTypeName = MutableLiveData<String>("")

    /**
     * A plain list rather than LiveData, so adding images notifies no observers.
     */
    var uploadedImages : ArrayList<String> = arrayListOf()


}
