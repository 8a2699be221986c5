/*
 * A Runnable whose kind selects one of five jobs, so that one class can be posted for each of
 * them. first and second hold the captured objects, and index carries an int that is handed to the
 * chosen target. The two constructors differ only in the order of the second and index arguments,
 * and both set all four fields.
 */
package com.welnetix.proapp;

import android.util.Pair;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.source.MediaSource;

import events.EventRecord;
import events.EventTarget;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArraySet;

import listeners.ListenerHolder;

import playback.ForwardingListener;

import tasks.TaskHolder;

public final class ProgressUpdateRunnable implements Runnable {
    public final Object first;
    public final int index;
    public final int kind;
    public final Object second;

    public ProgressUpdateRunnable(Object first, int index, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.index = index;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SplashActivity.updateDownloadProgress((ProgressBar) this.first, this.index, (TextView) this.second);
                break;
            case 1:
                // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners added or removed
                // during a callback do not disturb this loop. Released holders are skipped. A flag
                // of -1 means no flag is recorded, but the event is still delivered and
                // needsFinishedEvent is still set.
                for (ListenerHolder holder : (CopyOnWriteArraySet<ListenerHolder>) this.first) {
                    if (!holder.released) {
                        int flag = this.index;
                        if (flag != -1) {
                            holder.flags.add(flag);
                        }
                        holder.needsFinishedEvent = true;
                        ((ListenerSet.Event) this.second).invoke(holder.listener);
                    }
                }
                break;
            case 2:
                // The analytics object is reached through the forwarding listener's owner and cast
                // to AnalyticsCollector before use.
                AnalyticsCollector dispatcher = (AnalyticsCollector) ((ForwardingListener) this.first).owner.analytics;
                // The pair must hold an Integer first and a MediaPeriodId second.
                Pair pair = (Pair) this.second;
                dispatcher.onDrmSessionAcquired((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, this.index);
                break;
            case 3:
                // The record's code and data are passed to the target together with index.
                EventRecord record = (EventRecord) this.first;
                int code = record.code;
                ((EventTarget) this.second).handle(code, record.data, this.index);
                break;
            default:
                // Default branch: index and second are delivered to the holder's receiver, and
                // second must be Serializable.
                TaskHolder taskHolder = (TaskHolder) this.first;
                taskHolder.receiver.deliver(this.index, (Serializable) this.second);
                break;
        }
    }

    /**
     * Java picks between the two constructors by the static types of the second and third
     * arguments, an Object versus an int.
     */
    public ProgressUpdateRunnable(Object first, Object second, int index, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
    }
}
