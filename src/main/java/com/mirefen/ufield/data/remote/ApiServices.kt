/*
 * Declares the Retrofit calls; each takes its target URL per call and returns the raw response,
 * leaving status checks and body parsing to the caller.
 */
package com.mirefen.ufield.data.remote

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/*
*Retrofit api services to access remote url using post,get,multipart
*/
interface ApiServices {
    /**
     * Every call here suspends, so it must run inside a coroutine; the body object is encoded by
     * the configured converter.
     */
    @POST
    suspend fun postRequest(@Url apiName:String, @Body requestParams: Any?): Response<ResponseBody>

    /**
     * Each map entry becomes one form field.
     */
    @FormUrlEncoded
    @POST
    suspend fun postRequestUrlEncoded(@Url apiName:String, @FieldMap requestParams: HashMap<String, Any>): Response<ResponseBody>

    @GET
    suspend fun getRequest(@Url apiName:String): Response<ResponseBody>

    /**
     * The two RequestBody parts go out under the names iStatusImage and iTicketId, while the file
     * part carries its own name.
     */
    @Multipart
    @POST
     suspend fun uploadImage(@Url apiName: String,
                             @Part(value = "iStatusImage") iStatusImage: RequestBody,
                             @Part(value = "iTicketId") iTicketId: RequestBody,
                             @Part file: MultipartBody.Part):Response<ResponseBody>

}
