package com.welnetix.proapp

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {

    // 1. Buat Transaksi (GET)
    @GET("transaksi/apitrx.php")
    fun createTransaction(
        @Query("nama") nama: String,
        @Query("no") no: String,
        @Query("durasi") durasi: String,
        @Query("type") type: String,
        @Query("username") username: String?
    ): Call<TrxResponse>

    // 2. Cek Status (GET transaksi/cek.php)
    @GET("transaksi/cek.php")
    fun checkStatus(
        @Query("ref_id") refId: String,
        @Query("ref") ref: String
    ): Call<TrxResponse>

    /**
     * The get=price query is fixed in the path, so this call takes no parameters.
     */
    @GET("transaksi/apitrx.php?get=price")
    fun getPriceList(): Call<PriceResponse>

    // 1. AMBIL INFO USER
    @GET
    fun getUserInfo(
        @Url url: String,
        @Query("user") user: String,
        @Query("get-info") getInfo: String = "true"
    ): Call<String>

    // 2. LOGOUT
    @GET
    fun logout(
        @Url url: String,
        @Query("user") user: String,
        @Query("action") action: String = "logout"
    ): Call<String>

    // 3. LOGIN & AMBIL PLAYLIST (GENERIC)
    @GET
    fun loginAndGetPlaylist(
        @Url url: String,
        @Query("user") user: String,
        @Query("source") source: String
    ): Call<String>

    /**
     * The action defaults to get_sources, so callers pass only the URL and the user.
     */
    @GET
    fun getSources(
        @Url url: String,
        @Query("user") user: String, // Mengirim user ke server
        @Query("action") action: String = "get_sources" // Perintah khusus
    ): Call<String>

    /**
     * The backend's other actions in the same user/action style: the partner check, the update
     * check and the VPN server list. extra carries an action's own parameters.
     */
    @GET
    fun doAction(
        @Url url: String,
        @Query("user") user: String,
        @Query("action") action: String,
        @QueryMap extra: Map<String, String> = emptyMap()
    ): Call<String>
}
