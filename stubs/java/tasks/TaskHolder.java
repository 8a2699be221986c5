// Stand-in for a library fragment that ProgressUpdateRunnable's default kind calls (no job reaches it).
package tasks;

import java.io.Serializable;

public final class TaskHolder {
    public final Receiver receiver;

    public TaskHolder(Receiver receiver) {
        this.receiver = receiver;
    }

    public interface Receiver {
        void deliver(int code, Serializable result);
    }
}
