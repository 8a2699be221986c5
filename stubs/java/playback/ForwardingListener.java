// Stand-in for a media library fragment that ProgressUpdateRunnable kind 2 reads (no job reaches it).
package playback;

public final class ForwardingListener {
    public final Owner owner;

    public ForwardingListener(Owner owner) {
        this.owner = owner;
    }

    public static final class Owner {
        public Object analytics;
    }
}
