package app.ui;

import java.util.ArrayList;

import io.zenderen.zenderen.models.DownloadTask;
import ui.LyricCallback;

/**
 * Takes the loaded lyrics into the player: kind 0 the lyrics of a voice card, kind 1 the lyrics
 * reloaded in another language, kind 2 the lyrics of the card that starts playing. Lines that are
 * translations go to translatedLines, the others to lyricLines; the line to show is worked out
 * again from the main player's position.
 */
public final class LyricsCallback implements LyricCallback {
    public final PlayerFragment fragment;
    public final int kind;

    public LyricsCallback(PlayerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onListLoaded(ArrayList lines) {
        PlayerFragment f = fragment;
        f.lyricLines.clear();
        f.translatedLines.clear();
        if (lines != null) {
            for (Object o : lines) {
                DownloadTask line = (DownloadTask) o;
                if (line.translated && kind != 0) {
                    f.translatedLines.add(line);
                } else {
                    f.lyricLines.add(line);
                }
            }
        }
        f.bookmarked = !f.translatedLines.isEmpty();
        f.highlightedLine = -1;
        f.isVerified = true;
        f.lyricsReady = true;
        if (f.exoPlayer != null) {
            f.currentLine = f.findLyricIndex(f.exoPlayer.getCurrentPosition());
        }
        if (f.isAdded()) {
            f.notifyLyricsChanged();
            if (kind == 2) {
                f.refreshPanel();
            }
        }
    }
}
