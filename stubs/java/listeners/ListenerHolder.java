// Stand-in for a media library fragment that ProgressUpdateRunnable kind 1 reads (no job reaches it).
package listeners;

import java.util.HashSet;
import java.util.Set;

public final class ListenerHolder {
    public final Object listener;
    public final Set<Integer> flags = new HashSet<>();
    public boolean released;
    public boolean needsFinishedEvent;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
