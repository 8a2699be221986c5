// Stand-in for a TLS library fragment that K_2 names (no job reaches it): a holder of peer certificates.
package x3;

import java.util.List;

public final class k_2 {
    public Certificates d;

    public interface Certificates {
        List<?> a();
    }
}
