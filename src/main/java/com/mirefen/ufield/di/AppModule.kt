/*
 * Provides, for the whole app, the backend base URL, a single Retrofit ApiServices, the OkHttp
 * client under it, shared preferences and a few plain objects. The client's interceptor and
 * providePreferences open the same ufield preferences file. Whatever is stored under the
 * AUTHORIZATION entry there is therefore sent with the next request, without rebuilding the
 * client.
 */
package com.mirefen.ufield.di

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import com.mirefen.ufield.R
import com.mirefen.ufield.application.MyApp
import com.mirefen.ufield.data.remote.ApiServices
import com.mirefen.ufield.utilities.Constatnts
import com.mirefen.ufield.utilities.MyPrefrenceManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    const val PREFRENCE_NAME = "ufield"

    /**
     * The backend's base URL: the base_url setting, or the ufield.base_url system property when one is given.
     */
    @Provides
    fun providesUrl(): String =
        System.getProperty("ufield.base_url", MyApp.getInstance1().getString(R.string.base_url))

    /**
     * As a singleton, the base URL is read only once, when ApiServices is first built, so
     * ufield.base_url must be set before then; Retrofit also needs that URL to end in a slash.
     */
    @Provides
    @Singleton
    fun apiService(url: String): ApiServices = Retrofit.Builder()
        .baseUrl(url)
        .client(provideOkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiServices::class.java)

    // Every request carries the stored Authorization key.
    @Provides
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val key = MyApp.getInstance1().getSharedPreferences(PREFRENCE_NAME, Context.MODE_PRIVATE)
                .getString(Constatnts.AUTHORIZATION, "")!!
            // header replaces any Authorization already on the request; when nothing is stored, an
            // empty value is sent.
            chain.proceed(chain.request().newBuilder().header(Constatnts.AUTHORIZATION, key).build())
        }
        .build()

    @Provides
    fun provideFcmObj(): FirebaseStorage = FirebaseStorage.getInstance()

    @Provides
    fun providePreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences(PREFRENCE_NAME, Context.MODE_PRIVATE)

    @Provides
    fun provideSessionManager(preferences: SharedPreferences): MyPrefrenceManager = MyPrefrenceManager(preferences)

    @Provides
    fun provideGson(): Gson = Gson()
}
