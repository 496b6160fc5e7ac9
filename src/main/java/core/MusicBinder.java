package core;

import android.os.Binder;

import io.zenderen.zenderen.common.MusicService;

/**
 * Binder that MusicService hands to the screens binding it; they read the running service from it.
 */
public class MusicBinder extends Binder {
    public final MusicService service;

    public MusicBinder(MusicService service) {
        this.service = service;
    }
}
