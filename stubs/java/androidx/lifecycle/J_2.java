// Stand-in for a lifecycle library fragment that K_2 names (no job reaches it): just the member K_2 calls.
package androidx.lifecycle;

import androidx.activity.ComponentActivity;

public final class J_2 {
    private J_2() {}

    public static Object d(ComponentActivity activity) {
        return activity.getViewModelStore();
    }
}
