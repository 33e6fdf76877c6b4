package app.bridge;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.HashMap;

/**
 * What the app tracks of its media: the context and handler that a content read uses, and the
 * queue of media periods with the playing, reading and current one and the timeline of each.
 */
public final class MediaState {
    public Object context;
    public Object handler;
    public Object mediaPeriodQueue;
    public Object playingMediaPeriod;
    public Object readingMediaPeriod;
    public Object currentPlayerMediaPeriod;
    public final HashMap<Object, Object> mediaPeriodTimelines = new HashMap<>();

    // The queue entry that the player is on now, or null when the queue does not hold it.
    public static Object findCurrentPlayerMediaPeriodInQueue(Object player, ImmutableList<?> queue, k0.D_2 playingMediaPeriod, R.O_2 period) {
        Object current = ((Y.D_2) player).Z.b;
        for (Object entry : queue) {
            if (entry.equals(current)) {
                return entry;
            }
        }
        return null;
    }

    // Every period the state names, queued, playing, reading or current, is paired with timeline.
    public void updateMediaPeriodTimelines(Object timeline) {
        mediaPeriodTimelines.clear();
        for (Object period : (Collection) mediaPeriodQueue) {
            mediaPeriodTimelines.put(period, timeline);
        }
        for (Object period : new Object[]{playingMediaPeriod, readingMediaPeriod, currentPlayerMediaPeriod}) {
            if (period != null) {
                mediaPeriodTimelines.put(period, timeline);
            }
        }
    }
}
