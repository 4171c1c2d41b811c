/*
 * Declares one Retrofit interface per theme list. Each has a single suspend GET whose page number
 * becomes the page query parameter and whose body is converted to that list's response type.
 * Relative paths resolve against ApiBaseUrl.url.
 */
package app.paging

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.ApiResponse
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.ApiResponse3D
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.ApiResponseForyou
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.ApiResponseGifs
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.ApiResponseHot
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.NewApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The themes API's base URL, read by every list's Retrofit builder; the start and the tests point it at their server. */
object ApiBaseUrl {
    /**
     * JvmField exposes url as a plain static field, so Java code assigns it directly without a
     * setter.
     */
    @JvmField
    var url: String = "https://api.example/"
}

interface ThemeApiService {
    /**
     * With the base ending in a slash, page 2 requests the base followed by themes?page=2.
     */
    @GET("themes")
    suspend fun load(@Query("page") page: Int): ApiResponse
}

interface HotThemeApiService {
    @GET("hot")
    suspend fun load(@Query("page") page: Int): ApiResponseHot
}

/**
 * As a suspend function, load must be called from a coroutine, and Retrofit throws an
 * HttpException for a non-2xx response instead of returning a body.
 */
interface Fragment3dApiService {
    @GET("3d")
    suspend fun load(@Query("page") page: Int): ApiResponse3D
}

interface ForYouApiService {
    @GET("foryou")
    suspend fun load(@Query("page") page: Int): ApiResponseForyou
}

interface GifsApiService {
    @GET("gifs")
    suspend fun load(@Query("page") page: Int): ApiResponseGifs
}

interface WallpaperApiService {
    @GET("wallpapers")
    suspend fun load(@Query("page") page: Int): NewApiResponse
}
