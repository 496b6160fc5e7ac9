package core;

import app.api.ApiService;

import io.zenderen.zenderen.database.AlbumDao;
import io.zenderen.zenderen.database.TrackDao;

import java.util.ArrayList;

/**
 * The content repository a view model keeps: the lyric languages the app offers, the API client
 * and the tables of downloaded albums and tracks. A holder built for API calls only leaves the
 * tables null.
 */
public final class RepositoryHolder {
    public ArrayList<String> languages;
    public ApiService api;
    public AlbumDao albumDao;
    public TrackDao trackDao;
}
