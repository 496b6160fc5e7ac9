// Stand-in for media3-cast (androidx.media3:media3-cast), which no registry here serves.
package androidx.media3.cast;

public interface SessionAvailabilityListener {
    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
