package io.zenderen.zenderen.models;

/**
 * How far a resumable card (a story) was played: album, card, percent played and title; kept in
 * AppConfig.progressRecords while the app runs.
 */
public final class PlaybackRecord {
    public final int albumNo;
    public final int cardNo;
    public final int percent;
    public final String title;

    public PlaybackRecord(int albumNo, int cardNo, int percent, String title) {
        this.albumNo = albumNo;
        this.cardNo = cardNo;
        this.percent = percent;
        this.title = title;
    }
}
