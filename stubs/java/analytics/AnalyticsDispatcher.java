// Stand-in for a media library fragment that ProgressUpdateRunnable kind 2 calls (no job reaches it).
package analytics;

import source.PeriodId;

public interface AnalyticsDispatcher {
    void onPeriodEvent(int windowIndex, PeriodId periodId, int event);
}
