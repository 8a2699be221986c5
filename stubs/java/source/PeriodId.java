// Stand-in for a media library fragment that ProgressUpdateRunnable kind 2 passes on (no job reaches it).
package source;

public final class PeriodId {
}
