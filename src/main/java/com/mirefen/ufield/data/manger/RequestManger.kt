/*
 * Turns every ApiServices call into a Resource, so callers receive a status value and never an
 * exception. All four methods take the same path. First, when there is no connection they return
 * noInterNet without calling the network. Next, they make the call, and a thrown exception becomes
 * an error that carries its message. A successful response becomes success with the raw
 * ResponseBody. Any other response has its error body parsed into an ErrorResponse. Then the
 * status code picks unAuthraize for Constatnts.UNAUTHRAIZE and error for every other code. The
 * only state is apiServices, so each call stands alone.
 */
package com.mirefen.ufield.data.manger

import com.google.gson.Gson
import com.mirefen.ufield.application.MyApp
import com.mirefen.ufield.data.model.ErrorResponse
import com.mirefen.ufield.data.model.Resource
import com.mirefen.ufield.data.remote.ApiServices
import com.mirefen.ufield.utilities.ApiStatus
import com.mirefen.ufield.utilities.Constatnts
import com.mirefen.ufield.utilities.Utils
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * apiServices comes in through the injected constructor and is shared by every request method.
 */
class RequestManger @Inject constructor(
    var apiServices: ApiServices
) {


    /**
     * apiName is handed to ApiServices.getRequest unchanged; the result follows the path the whole
     * class uses.
     */
    suspend fun getRequest(
        apiName: String

    ): Resource<ResponseBody> {
        // Checks connectivity with the application instance instead of a caller context, so any
        // caller can use it, and returns before any network work when offline.
        if (!Utils.isInternetConnected(MyApp.getInstance1())) {
            return Resource.noInterNet()
        }
        val response: Response<ResponseBody>
        // A separate try covers transport failures only; e.message.toString() turns a missing
        // message into the text "null".
        try {
            response = apiServices.getRequest(apiName)
        } catch (e: Exception) {
            return Resource.error(null, ApiStatus.ERROR, e.message.toString())
        }
        try {
            if (response.isSuccessful) {
                // A successful response whose body is null makes !! throw, and the outer catch
                // turns that into an error Resource.
                return Resource.success(response.body()!!)
            } else {
                val gson = Gson()
                 // string() reads the error body, which can be read only once; a null body makes
                 // !! throw and malformed JSON makes Gson throw, and both end in the outer catch.
                 val errorResponse = gson.fromJson(
                    response.errorBody()?.string()!!, ErrorResponse::class.java
                )
                val code = response.code()
                 // when picks the first matching branch, so if Constatnts.UNAUTHRAIZE matched 400,
                 // 404 or 500 the error branch would win. For example, a 404 whose body parses to
                 // an ErrorResponse gives Resource.error(null, ERROR, its message).
                 return when (code) {
                    400 ->
                        Resource.error(null, ApiStatus.ERROR, errorResponse.message)
                    404 ->
                        Resource.error(null, ApiStatus.ERROR, errorResponse.message)
                    500 ->
                        Resource.error(null, ApiStatus.ERROR, errorResponse.message)
                    Constatnts.UNAUTHRAIZE ->
                        Resource.unAuthraize(null, ApiStatus.UNAUTHRAIZE, errorResponse.message)


                    else -> Resource.error(null, ApiStatus.ERROR, errorResponse.message)
                }
            }
        } catch (e: Exception) {
            // Covers anything that fails after the response arrives, such as reading the body,
            // parsing it, or reading message from a null ErrorResponse.
            return Resource.error(null, ApiStatus.ERROR, e.message.toString())
        }
    }
    /**
     * obj may be null and is passed to ApiServices.postRequest as given; the handling matches
     * getRequest.
     */
    suspend fun postRequest(
        apiName: String , obj:Any?
    ): Resource<ResponseBody> {
        if (!Utils.isInternetConnected(MyApp.getInstance1())) {
            return Resource.noInterNet()
        }
        val response: Response<ResponseBody>
        try {
            response = apiServices.postRequest(apiName,obj)
        } catch (e: Exception) {
            return Resource.error(null, ApiStatus.ERROR, e.message.toString())
        }
        try {
            if (response.isSuccessful) {
                return Resource.success(response.body()!!)
            } else {
                val gson = Gson()
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string()!!, ErrorResponse::class.java
                )
                val code = response.code()
                return when (code) {
                    400 ->
                        Resource.error(null, ApiStatus.ERROR, errorResponse.message)
                    404 ->
                        Resource.error(null, ApiStatus.ERROR, errorResponse.message)
                    500 ->
                        Resource.error(null, ApiStatus.ERROR, errorResponse.message)
                    // This is the only branch that reports ApiStatus.UNAUTHRAIZE; every other
                    // failing code gives ApiStatus.ERROR.
                    Constatnts.UNAUTHRAIZE ->
                        Resource.unAuthraize(null, ApiStatus.UNAUTHRAIZE, errorResponse.message)


                    else -> Resource.error(null, ApiStatus.ERROR, errorResponse.message)
                }
            }
        } catch (e: Exception) {
            return Resource.error(null, ApiStatus.ERROR, e.message.toString())
        }
    }
    /**
     * Sends the map's entries through ApiServices.postRequestUrlEncoded; the handling matches
     * getRequest.
     */
    suspend fun postRequestFormUrl(
        apiName: String , obj:HashMap<String,Any>
    ): Resource<ResponseBody> {
        if (!Utils.isInternetConnected(MyApp.getInstance1())) {
            return Resource.noInterNet()
        }
        val response: Response<ResponseBody>
        try {
            response = apiServices.postRequestUrlEncoded(apiName,obj)
        } catch (e: Exception) {
            return Resource.error(null, ApiStatus.ERROR, e.message.toString())
        }
        try {
            if (response.isSuccessful) {
                return Resource.success(response.body()!!)
            } else {
                val gson = Gson()
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string()!!, ErrorResponse::class.java
                )
                val code = response.code()
                return when (code) {
                    400 ->
                        Resource.error(null, ApiStatus.ERROR, errorResponse.message)
                    404 ->
                        Resource.error(null, ApiStatus.ERROR, errorResponse.message)
                    500 ->
                        Resource.error(null, ApiStatus.ERROR, errorResponse.message)
                    Constatnts.UNAUTHRAIZE ->
                        Resource.unAuthraize(null, ApiStatus.UNAUTHRAIZE, errorResponse.message)


                    else -> Resource.error(null, ApiStatus.ERROR, errorResponse.message)
                }
            }
        } catch (e: Exception) {
            return Resource.error(null, ApiStatus.ERROR, e.message.toString())
        }
    }

    /**
     * The caller builds the two RequestBody parts and the file's MultipartBody.Part; they go to
     * ApiServices.uploadImage in that order.
     */
    suspend fun uploadImage(
        apiName: String , iStatus :RequestBody ,ticketId : RequestBody ,body: MultipartBody.Part
    ): Resource<ResponseBody> {
        if (!Utils.isInternetConnected(MyApp.getInstance1())) {
            return Resource.noInterNet()
        }
        val response: Response<ResponseBody>
        try {
            response = apiServices.uploadImage(apiName,iStatus,ticketId,body)
        } catch (e: Exception) {
            return Resource.error(null, ApiStatus.ERROR, e.message.toString())
        }
        try {
            if (response.isSuccessful) {
                return Resource.success(response.body()!!)
            } else {
                val gson = Gson()
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string()!!, ErrorResponse::class.java
                )
                val code = response.code()
                return when (code) {
                    400 ->
                        Resource.error(null, ApiStatus.ERROR, errorResponse.message)
                    404 ->
                        Resource.error(null, ApiStatus.ERROR, errorResponse.message)
                    500 ->
                        Resource.error(null, ApiStatus.ERROR, errorResponse.message)
                    Constatnts.UNAUTHRAIZE ->
                        Resource.unAuthraize(null, ApiStatus.UNAUTHRAIZE, errorResponse.message)


                    else -> Resource.error(null, ApiStatus.ERROR, errorResponse.message)
                }
            }
        } catch (e: Exception) {
            // As in the other methods, a failure after the response has arrived is reported as an
            // error with the exception's message.
            return Resource.error(null, ApiStatus.ERROR, e.message.toString())
        }
    }
}
