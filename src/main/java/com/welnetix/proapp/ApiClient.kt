/*
 * Builds the Retrofit client for the backend. getClient takes the base URL from the native library
 * and wraps an OkHttp client that trusts a CA certificate read from a raw resource, pins the base
 * URL's host to two pins that also come from native code, and adds one interceptor. That
 * interceptor rejects every request with an IOException when the device checks report a VPN, a
 * proxy, an emulator or root. Otherwise it adds key, time, device and user-agent headers to the
 * request.
 */
package com.welnetix.proapp

import android.content.Context
import android.util.Log
import com.google.android.gms.security.ProviderInstaller
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object ApiClient {

    // --- JNI BRIDGE ---
    external fun getBaseUrlFromJNI(): String
    external fun getSecretKey(): String
    external fun getEndpointPath(): String
    external fun checkAppSignature(context: Context): Boolean
    // Mengambil PIN 1
    external fun getCertPin1(): String
    // Mengambil PIN 2
    external fun getCertPin2(): String
    /**
     * This runs once, when ApiClient is first accessed. Every external function above needs this
     * library to be loaded first.
     */
    init { System.loadLibrary("native-lib") }

    /**
     * The getter runs on each read, so each use calls into the native library again.
     */
    val API_PATH: String
        get() = getEndpointPath()



    @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, java.io.IOException::class, CertificateException::class, KeyManagementException::class)
    private fun getSslConfig(context: Context): Pair<SSLSocketFactory, X509TrustManager> {
        // 1. Buat Factory untuk sertifikat X.509 (Standar web)
        val cf = CertificateFactory.getInstance("X.509")

        // 2. Buka file resource dari 'res/raw/isrgrootx1'
        val resourceCert = context.resources.openRawResource(R.raw.isrgrootx1)

        // use closes the resource stream even if parsing fails. A resource that is not X.509
        // throws a CertificateException out of getSslConfig.
        val ca: X509Certificate = resourceCert.use { inputStream ->
            cf.generateCertificate(inputStream) as X509Certificate
        }

        val keyStoreType = KeyStore.getDefaultType()
        val keyStore = KeyStore.getInstance(keyStoreType)
        // load(null, null) creates an empty store, so the only trusted entry is the one CA added
        // next. The device's built-in roots are not included.
        keyStore.load(null, null)

        keyStore.setCertificateEntry("ca", ca)

        val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
        val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
        tmf.init(keyStore)

        val sslContext = SSLContext.getInstance("TLSv1.2")
        sslContext.init(null, tmf.trustManagers, null)

        val sslSocketFactory = sslContext.socketFactory
        // The cast below throws ClassCastException if the first manager is not an
        // X509TrustManager.
        val trustManager = tmf.trustManagers[0]

        return Pair(sslSocketFactory, trustManager as X509TrustManager)
    }

    private fun getSecureOkHttpClient(context: Context): OkHttpClient {
        // Update provider keamanan
        try {
            // A failure here is only logged, and the client is still built.
            ProviderInstaller.installIfNeeded(context)
        } catch (e: Exception) {
            Log.e("ApiClient", "Gagal update SSL Provider: " + e.message)
        }

        val builder = OkHttpClient.Builder()

        // Set Timeouts
        builder.connectTimeout(30L, TimeUnit.SECONDS)
        builder.readTimeout(30L, TimeUnit.SECONDS)
        builder.writeTimeout(30L, TimeUnit.SECONDS)

        val spec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
            .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_3)
            .build()

        // CLEARTEXT lets plain http URLs connect. https connections use the spec limited to TLS
        // 1.2 and 1.3.
        builder.connectionSpecs(listOf(spec, ConnectionSpec.CLEARTEXT))
        // If getSslConfig throws, the error is only printed. The builder then keeps OkHttp's
        // default socket factory and trust, while the pinner below still applies.
        try {
            // Panggil fungsi yang sudah kita buat sebelumnya
            val sslConfig = getSslConfig(context)

            // Pasang SSLSocketFactory dan TrustManager ke OkHttp
            builder.sslSocketFactory(sslConfig.first, sslConfig.second)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Both pins are put into a set, so two identical values become one entry. They pin the
        // base URL's host.
        val certificatePinner = CertificatePinner.Builder()
            .add(getBaseUrlFromJNI().toHttpUrl().host, *setOf(getCertPin1(), getCertPin2()).toTypedArray())
            .build()
        builder.certificatePinner(certificatePinner)

        // --- KEAMANAN & HEADER REQUEST ---
        builder.addInterceptor(Interceptor { chain ->
            // 1. PAKSA CEK (termasuk root)
            try {
                // These checks run on every request, before any header is set.
                if (SecurityUtil.isVpnActive(context) || SecurityUtil.isProxyActive(context) ||
                    SecurityUtil.isEmulatorOrVM() || SecurityUtil.isRooted()
                ) {
                    // Blokir request jika terdeteksi ilegal
                    throw IOException("ILEGAL_ACCESS_DETECTED")
                }
            } catch (e: Exception) {
                // Error lain dari pengecekan diabaikan
                if (e.message == "ILEGAL_ACCESS_DETECTED") {
                    // Only the exception with this exact message is rethrown. Any other exception
                    // from the checks is dropped and the request goes on, so the two message
                    // strings must stay identical.
                    throw e
                }
            }
            val token = getSecretKey()
            // The header carries the MD5 of the native key, computed again on each request.
            val tokenApp = SecurityUtil.getMd5Hash(token)
            val originalRequest = chain.request()

            val builderReq = originalRequest.newBuilder()
            builderReq.header("x-api-key", tokenApp)
            // This is Unix seconds by integer division, for example 1700000123456 ms / 1000 =
            // 1700000123.
            builderReq.header("x-api-time", (System.currentTimeMillis() / 1000).toString())
            builderReq.header("x-device-id", SecurityUtil.getDeviceId(context))
            builderReq.header("x-device-name", SecurityUtil.getDeviceName())
            builderReq.header(
                "User-Agent",
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/144.0.0.0 Safari/537.36"
            )
            // Headers lain bisa ditambahkan di sini dengan cara yang sama

            chain.proceed(builderReq.build())
        })

        return builder.build()
    }

    /**
     * Konfigurasi Umum
     */
    fun getClient(context: Context): Retrofit {
        // Each call builds a new OkHttpClient, which repeats the CA parse, the provider install
        // and the pinner setup, with no connection pool shared between calls. Scalars comes first,
        // so String bodies are handled before Gson sees them.
        return Retrofit.Builder()
            .baseUrl(getBaseUrlFromJNI())
            .client(getSecureOkHttpClient(context))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }


}
