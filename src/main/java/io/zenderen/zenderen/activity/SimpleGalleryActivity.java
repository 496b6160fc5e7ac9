/*
 * Full-screen gallery viewer. It reads a parcelable list of items and a start position from the
 * intent, then hosts a GalleryDetailFragment that gets the list through its arguments. position is
 * kept in a static field instead of the fragment's arguments.
 */
package io.zenderen.zenderen.activity;

import app.ui.GalleryDetailFragment;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import io.zenderen.zenderen.R;
import java.util.ArrayList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;







public class SimpleGalleryActivity extends AppCompatActivity {

    /**
     * Keeps the empty default when there are no extras. With extras it takes whatever
     * "list_gallery" returns.
     */
    public ArrayList galleryList = new ArrayList<>();
    /**
     * Static, so the value is shared by all instances and outlives this activity.
     */
    public static int position;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_gallery);

        if(getIntent().getExtras()!=null){
            galleryList = getIntent().getExtras().getParcelableArrayList("list_gallery");
            position = getIntent().getExtras().getInt("position");
        }

        // The fragment is added only on first creation. After a recreation the FragmentManager
        // restores the existing fragment, so adding again would create a second one.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            Bundle arguments = new Bundle();
            arguments.putParcelableArrayList("list_gallery", galleryList);
            Fragment fragment = new GalleryDetailFragment();
            fragment.setArguments(arguments);
            // Tagged with the fragment's simple class name so it can be found later by tag.
            transaction.add(R.id.container_frame, fragment, GalleryDetailFragment.class.getSimpleName());
            transaction.commit();
        }
    }
}
