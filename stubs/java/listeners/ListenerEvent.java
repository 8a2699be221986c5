// Stand-in for a media library fragment that ProgressUpdateRunnable kind 1 calls (no job reaches it).
package listeners;

public interface ListenerEvent {
    void invoke(Object listener);
}
