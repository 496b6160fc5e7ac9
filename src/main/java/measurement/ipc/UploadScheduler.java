/*
 * Computes when the next upload attempt may run, using a delay that doubles with each attempt from
 * a base value and is capped at a maximum. attemptCount starts at 1, so the first computed time is
 * the current time plus the base delay.
 */
package measurement.ipc;

import common.Preconditions;

public final class UploadScheduler {
    public int attemptCount;
    public final MeasurementContext host;
    public long nextRunTime;

    public UploadScheduler(MeasurementContext context) {
        host = context;
        attemptCount = 1;
        nextRunTime = computeNextRunTime();
    }

    public final long computeNextRunTime() {
        MeasurementContext config = host;
        Preconditions.checkNotNull(config);
        long currentTime = ((Long) ServiceConstants.BACKOFF_BASE.get(null)).longValue();
        long maxTime = ((Long) ServiceConstants.BACKOFF_MAX.get(null)).longValue();
        // Double the delay for each attempt after the first, up to the maximum.
        for (int i = 1; i < attemptCount; i++) {
            // With base 30 and max 100 at attempt 4, the delay becomes 60 and then 120; 120 ends
            // the loop and min returns 100. The break also stops repeated doubling from
            // overflowing.
            currentTime += currentTime;
            if (currentTime >= maxTime) {
                break;
            }
        }
        config.getClock();
        // Adds the capped delay to the current wall-clock time.
        return System.currentTimeMillis() + Math.min(currentTime, maxTime);
    }
}
