// Stand-in for a media library fragment that ProgressUpdateRunnable kind 3 reads (no job reaches it).
package events;

public final class EventRecord {
    public final int code;
    public final Object data;

    public EventRecord(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
