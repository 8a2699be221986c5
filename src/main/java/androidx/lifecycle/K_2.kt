package androidx.lifecycle

import androidx.activity.ComponentActivity
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.internal.connection.RealConnection
import kotlin.jvm.internal.Lambda

class K_2(val kind: Int, val source: Any?) : Lambda<Any?>(0), () -> Any? {

    /**
     * A supplier-only construction always runs the kind 2 branch.
     */
    constructor(supplier: () -> Any?) : this(kind = 2, source = supplier)

    // `kind` selects which of the merged lambda bodies runs
    override fun invoke(): Any? = when (kind) {
        0 -> (source as ComponentActivity).viewModelStore
        1 -> source as List<*>
        2 -> {
            // Empty list when the peer could not be verified
            try {
                (source as Function0<*>).invoke() as List<*>
            } catch (e: SSLPeerUnverifiedException) {
                // An unverified peer yields an empty certificate list instead of passing the
                // exception on to the caller.
                emptyList<Any?>()
            }
        }
        else -> (source as RealConnection).handshake()!!.peerCertificates.map { it as X509Certificate }
    }
}
