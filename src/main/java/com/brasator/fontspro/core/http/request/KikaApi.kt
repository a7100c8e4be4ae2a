/*
 * Retrofit GET calls to the theme endpoint, sending the key as the themeKey query; the two differ
 * only in nullable return.
 */
package com.brasator.fontspro.core.http.request

import com.brasator.fontspro.data.ResultData
import com.brasator.fontspro.data.Theme

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface KikaApi {
    @GET("pre-resource/theme")
    fun getUser(@Query("themeKey") key: String?): Call<ResultData<Theme>>?
    @GET("pre-resource/theme")
    fun fetchTheme(@Query("themeKey") key: String?): Call<ResultData<Theme>>
}
