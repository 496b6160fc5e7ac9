/*
 * Reacts to view layout changes in one of four ways chosen by kind, casting target to the matching
 * type. Kind 0 keeps a SpinnerDialog's selected row in view when the list's bottom edge moves.
 * Kind 1 resizes and re-anchors a PopupController's showing settings window after the view's size
 * changes, and kind 2 decides whether a BottomSheetHelper switches to minimal mode. Any other kind
 * posts a LayoutRunnable for a CarouselLayoutManager when any edge moves; work for kind 2 and the
 * default is posted to the view rather than run inside the layout pass.
 */
package app.ui.listeners2;

import layout.LayoutRunnable;

import controls.BottomSheetHelper;
import controls.PopupController;
import controls.PopupRunnable;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final Object target;
    /**
     * Picks the branch and fixes the type target must have; a mismatched pair fails with
     * ClassCastException on the first layout change.
     */
    public final int kind;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch(kind) {
            case 0: {
                SpinnerDialog dialog = (SpinnerDialog) target;
                // Both branches do the same, so any move of the bottom edge, up or down, scrolls
                // the selected row to the top over 10 ms. An unchanged bottom or a negative
                // selectedPosition does nothing.
                if(bottom < oldBottom) {
                    int position = dialog.selectedPosition;
                    if(position >= 0) {
                        if(dialog.listView.isSmoothScrollbarEnabled()) {
                            dialog.listView.smoothScrollToPositionFromTop(dialog.selectedPosition, 0, 10);
                        }
                    }
                } else if(bottom > oldBottom) {
                    int position = dialog.selectedPosition;
                    if(position >= 0) {
                        if(dialog.listView.isSmoothScrollbarEnabled()) {
                            dialog.listView.smoothScrollToPositionFromTop(dialog.selectedPosition, 0, 10);
                        }
                    }
                }
                break;
            }
            case 1: {
                PopupController controller = (PopupController) target;
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    PopupWindow window = controller.settingsWindow;
                    if (window.isShowing()) {
                        controller.updateSettingsWindowSize();
                        // With controller width 1000, window width 300 and margin 16, the x offset
                        // is 684 and the y offset is minus the window height minus 16; the -1
                        // sizes keep the window's current width and height.
                        int offsetX = controller.getWidth() - window.getWidth();
                        int margin = controller.settingsWindowMargin;
                        window.update(view, offsetX - margin, -window.getHeight() - margin, -1, -1);
                    }
                }
                break;
            }
            case 2: {
                BottomSheetHelper helper = (BottomSheetHelper) target;
                View container = helper.container;
                // Space inside the container's padding, compared below with what the full layout
                // needs.
                int availableWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                int availableHeight = container.getHeight() - container.getPaddingBottom() - container.getPaddingTop();

                View center = helper.centerView;
                int centerWidth = BottomSheetHelper.getWidthWithMargins(center);
                int centerHorizontalPadding;
                if(center == null) {
                    centerHorizontalPadding = 0;
                } else {
                    centerHorizontalPadding = center.getPaddingLeft() + center.getPaddingRight();
                }
                int centerContentWidth = centerWidth - centerHorizontalPadding;

                int centerHeight;
                if(center == null) {
                    centerHeight = 0;
                } else {
                    centerHeight = center.getHeight();
                    ViewGroup.LayoutParams params = center.getLayoutParams();
                    if(params instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                        centerHeight += marginParams.topMargin + marginParams.bottomMargin;
                    }
                }

                int centerVerticalPadding;
                if(center == null) {
                    centerVerticalPadding = 0;
                } else {
                    centerVerticalPadding = center.getPaddingTop() + center.getPaddingBottom();
                }
                int centerContentHeight = centerHeight - centerVerticalPadding;

                int timeWidth = BottomSheetHelper.getWidthWithMargins(helper.timeView);
                // The full layout needs the wider of the center content and the controls and time
                // views placed side by side.
                int requiredWidth = Math.max(centerContentWidth, BottomSheetHelper.getWidthWithMargins(helper.controlsView) + timeWidth);

                View bottomBar = helper.bottomBar;
                int bottomBarHeight;
                if(bottomBar == null) {
                    bottomBarHeight = 0;
                } else {
                    bottomBarHeight = bottomBar.getHeight();
                    ViewGroup.LayoutParams params = bottomBar.getLayoutParams();
                    if(params instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                        bottomBarHeight += marginParams.topMargin + marginParams.bottomMargin;
                    }
                }

                // Minimal mode when the full controls do not fit into the available space
                boolean minimal;
                // Full mode needs strictly more room both ways, with two bottom-bar heights
                // reserved vertically: width 800 against 600 passes, but height 480 against 2 *
                // 100 + 300 = 500 fails, so minimal becomes true.
                if(availableWidth > requiredWidth && availableHeight > bottomBarHeight * 2 + centerContentHeight) {
                    minimal = false;
                } else {
                    minimal = true;
                }

                // Posts only when the computed mode differs from the stored one, so repeated
                // layouts in the same mode post nothing.
                if(helper.isMinimalMode != minimal) {
                    helper.isMinimalMode = minimal;
                    view.post(new PopupRunnable(helper, 1));
                }

                boolean widthChanged = right - left != oldRight - oldLeft;

                // In full mode a width change alone posts the second runnable, even without a mode
                // switch.
                if(!helper.isMinimalMode && widthChanged) {
                    view.post(new PopupRunnable(helper, 2));
                }
                break;
            }
            default:
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new LayoutRunnable(15, (CarouselLayoutManager) target));
                }
                break;
        }
    }
}
