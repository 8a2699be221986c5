// Stand-in for a media library fragment that ProgressUpdateRunnable kind 3 calls (no job reaches it).
package events;

public interface EventTarget {
    void handle(int code, Object data, int index);
}
