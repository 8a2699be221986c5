package com.welnetix.proapp

import android.content.Context
import android.util.Log
import j.f1_2
import l2.a_2
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import t3.Q_2
import y3.f_2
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
     * The object initializer loads the native library on first access, before any external
     * function can run.
     */
    init { System.loadLibrary("native-lib") }

    /**
     * This is read from native code on every access and is not cached.
     */
    val API_PATH: String
        get() = getEndpointPath()



    @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, java.io.IOException::class, CertificateException::class, KeyManagementException::class)
    private fun getSslConfig(context: Context): Pair<SSLSocketFactory, X509TrustManager> {
        // 1. Buat Factory untuk sertifikat X.509 (Standar web)
        val cf = CertificateFactory.getInstance("X.509")

        // 2. Buka file resource dari 'res/raw/isrgrootx1'
        val resourceCert = context.resources.openRawResource(R.raw.isrgrootx1)

        // The use block closes the raw resource stream even when certificate parsing throws.
        val ca: X509Certificate = resourceCert.use { inputStream ->
            cf.generateCertificate(inputStream) as X509Certificate
        }

        val keyStoreType = KeyStore.getDefaultType()
        val keyStore = KeyStore.getInstance(keyStoreType)
        // Loading with null creates an empty store, so the bundled certificate is its only trusted
        // entry.
        keyStore.load(null, null)

        keyStore.setCertificateEntry("ca", ca)

        val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
        val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
        tmf.init(keyStore)

        val sslContext = SSLContext.getInstance("TLSv1.2")
        // Trust comes only from that one-entry store. With no key managers, no client certificate
        // is presented.
        sslContext.init(null, tmf.trustManagers, null)

        val sslSocketFactory = sslContext.socketFactory
        // Only the first trust manager is returned, and the cast assumes it is an
        // X509TrustManager.
        val trustManager = tmf.trustManagers[0]

        return Pair(sslSocketFactory, trustManager as X509TrustManager)
    }

    private fun getSecureOkHttpClient(context: Context): t3.B_2 {
        // Update provider keamanan
        try {
            // A failed provider update is only logged, and the client is still built.
            a_2.a(context)
        } catch (e: Exception) {
            Log.e("ApiClient", "Gagal update SSL Provider: " + e.message)
        }

        val builder = t3.A_2()

        // Set Timeouts
        builder.v = u3.b_2.b("timeout", 30L, TimeUnit.SECONDS)
        builder.a(30L, TimeUnit.SECONDS)
        builder.x = u3.b_2.b("timeout", 30L, TimeUnit.SECONDS)

        val specBuilder = f1_2(t3.l_2.e)
        specBuilder.e(Q_2.TLS_1_2, Q_2.TLS_1_3)
        val spec = specBuilder.a()

        val connectionSpecs = listOf(spec, t3.l_2.f)
        // Konfigurasi berubah: reset nilai A
        if (connectionSpecs != builder.q) {
            builder.A = null
        }
        builder.q = u3.b_2.w(connectionSpecs)
        try {
            // Panggil fungsi yang sudah kita buat sebelumnya
            val sslConfig = getSslConfig(context)

            // Pasang SSLSocketFactory dan TrustManager ke OkHttp
            builder.b(sslConfig.first, sslConfig.second)
        } catch (e: Exception) {
            // If the bundled certificate cannot be loaded, the stack trace is printed and the
            // custom socket factory is never set on the builder.
            e.printStackTrace()
        }
        // Both pins are put into a set, so two identical values become one entry.
        val certificatePinner = t3.i_2(
            listOf(getCertPin1(), getCertPin2()).map {
                t3.g_2(it)
            }.toSet(),
            null
        )
        if (certificatePinner != builder.t) {
            builder.A = null
        }
        builder.t = certificatePinner

        // --- KEAMANAN & HEADER REQUEST ---
        builder.c.add(t3.v_2 { chain ->
            // 1. PAKSA CEK (termasuk root)
            try {
                // Check errors other than the marker exception are swallowed, so the request goes
                // ahead.
                if (SecurityUtil.isVpnActive(context) || SecurityUtil.isProxyActive(context) ||
                    SecurityUtil.isEmulatorOrVM() || SecurityUtil.isRooted()
                ) {
                    // Blokir request jika terdeteksi ilegal
                    throw IOException("ILEGAL_ACCESS_DETECTED")
                }
            } catch (e: Exception) {
                // Error lain dari pengecekan diabaikan
                if (e.message == "ILEGAL_ACCESS_DETECTED") {
                    throw e
                }
            }
            val token = getSecretKey()
            // The key is sent only as its MD5 hash, never in plain form.
            val tokenApp = SecurityUtil.getMd5Hash(token)
            val realChain = chain as f_2
            val originalRequest = realChain.f

            val builderReq = originalRequest.a()
            builderReq.b("x-api-key", tokenApp)
            // This is Unix time in whole seconds, e.g. 1234567 ms becomes "1234".
            builderReq.b("x-api-time", (System.currentTimeMillis() / 1000).toString())
            builderReq.b("x-device-id", SecurityUtil.getDeviceId(context))
            builderReq.b("x-device-name", SecurityUtil.getDeviceName())
            builderReq.b(
                "User-Agent",
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/144.0.0.0 Safari/537.36"
            )
            // Headers lain bisa ditambahkan di sini dengan cara yang sama

            realChain.b(builderReq.a())
        })

        // Each getClient call builds a new client. No instance is shared.
        return t3.B_2(builder)
    }

    /**
     * Konfigurasi Umum
     */
    fun getClient(context: Context): Retrofit {
        // Scalars is added before Gson, so String responses are read as raw text and not parsed as
        // JSON.
        return Retrofit.Builder()
            .baseUrl(getBaseUrlFromJNI())
            .client(getSecureOkHttpClient(context))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }


}
