/*
 * Scales ViewPager2 pages by their distance from the centre, so side pages shrink as they move
 * away.
 */
package app.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import io.zenderen.zenderen.fragment.SwiperFragment;

import java.util.HashMap;

public final class ScalePageTransformer implements ViewPager2.PageTransformer {
    public final int mode;

    public ScalePageTransformer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void transformPage(View view, float f) {
        float f2;
        float scale;
        switch (this.mode) {
            case 0: {
                HashMap resourceIconMap = SwiperFragment.resourceIconMap;
                // f is the page offset from the centre: 0 when centred, plus or minus 1 one page
                // away. Only its size matters.
                f2 = Math.abs(f);
                // Mode 0 maps offsets 0 to 1 onto scales 1.0 to 0.85. For example, f = 0.5 gives
                // 0.5*0.15+0.85 = 0.925, and offsets beyond 1 fall below 0.85.
                scale = (1.0f - f2) * 0.15f + 0.85f;
                view.setScaleX(scale);
                view.setScaleY(scale);
                break;
            }
            default: {
                f2 = Math.abs(f);
                // Any other mode maps offsets 0 to 1 onto 1.0 to 0.8, so f = 0.5 gives 0.9.
                scale = (1.0f - f2) * 0.2f + 0.8f;
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        }
    }
}
