package unnamed;

import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

/**
 * Whether a popup shown as a drop-down covers its anchor, on every API level.
 */
public final class PopupOverlapCompat {

    private PopupOverlapCompat() {
    }

    public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
        PopupWindowCompat.setOverlapAnchor(popupWindow, overlapAnchor);
    }
}
