package loaders;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Fetches a picture's file in the background (run from an Observable on an I/O thread). Kind 5:
 * the picture at the URL, through Glide's disk cache, for the fragment that saves it
 * (GalleryDetailFragment).
 */
public final class FileLoadCallable implements Callable {
    public final int kind;
    public final Fragment fragment;
    public final String url;

    public FileLoadCallable(int kind, Fragment fragment, String url) {
        this.kind = kind;
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public File call() throws Exception {
        return Glide.with(this.fragment).asFile().load(this.url).submit().get();
    }
}
