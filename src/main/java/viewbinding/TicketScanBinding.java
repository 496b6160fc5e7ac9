package viewbinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/activity_ticket_scan.xml, found by id. */
public class TicketScanBinding extends LayoutViewsBinding {
    /** Binding flags of the layout (this layout has no bound variables). */
    public static final int DEFAULT_FLAGS = 0;
    /** The layout's root view (same as getRoot()). */
    public final View root;
    public final DecoratedBarcodeView barcodeScanner;
    public final View closeButton;
    public final TextView guideText;
    public final View scanFrame;

    public TicketScanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.root = root;
        this.barcodeScanner = root.findViewById(R.id.barcode_scanner);
        this.closeButton = root.findViewById(R.id.close_button);
        this.guideText = root.findViewById(R.id.guide_text);
        this.scanFrame = root.findViewById(R.id.scan_frame);
        setRootTag(root);
    }
}
