/*
 * Wraps the included page indicator: the given root becomes the panel, and its two texts are found
 * under it.
 */
package J7;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import io.zenderen.zenderen.R;

/** Views of res/layout/main_bottom.xml (the page indicator included in activity_main.xml). */
public class MainBottomBinding {
    public final LinearLayout bottomPanel;
    public final TextView currentPageText;
    public final TextView totalPagesText;

    /**
     * root must be a non-null LinearLayout, since it is first cast and then searched.
     */
    public MainBottomBinding(View root) {
        this.bottomPanel = (LinearLayout) root;
        this.currentPageText = root.findViewById(R.id.current_page_text);
        this.totalPagesText = root.findViewById(R.id.total_pages_text);
    }
}
