package layouts;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/activity_qr_scan.xml, found by id. */
public class QrScanBinding extends LayoutViewsBinding {
    /** The SDK level the screen runs on (ViewDataBinding keeps its own copy package-private). */
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;
    /** The layout's root view (same as getRoot()). */
    public final View root;
    public final View contentView;
    public final View bottomView;
    public final TextView codeText;
    public final View rootLayout;
    public final DecoratedBarcodeView scannerView;
    public final View galleryButton;
    public final AppCompatEditText codeInput;
    public final View submitButton;
    /** Same view as {@link #scannerView}. */
    public final DecoratedBarcodeView scanView;
    /** Same view as {@link #rootLayout}. */
    public final View rootView;

    public QrScanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.contentView = root.findViewById(R.id.content_view);
        this.bottomView = root.findViewById(R.id.bottom_view);
        this.codeText = root.findViewById(R.id.code_text);
        this.rootLayout = root;
        this.root = root;
        this.scannerView = root.findViewById(R.id.scanner_view);
        this.galleryButton = root.findViewById(R.id.gallery_button);
        this.codeInput = root.findViewById(R.id.code_input);
        this.submitButton = root.findViewById(R.id.submit_button);
        this.scanView = this.scannerView;
        this.rootView = this.rootLayout;
        setRootTag(root);
    }
}
