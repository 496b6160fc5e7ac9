/*
 * Records a name together with the milliseconds since boot at the moment the object is created.
 */
package measurement.ipc;

import android.os.SystemClock;

public final class NamedTimestamp {
    public final String name;
    public final long timestampMillis;

    public NamedTimestamp(MeasurementContext context, String name) {
        this.name = name;
        context.getClock();
        timestampMillis = SystemClock.elapsedRealtime();
    }
}
