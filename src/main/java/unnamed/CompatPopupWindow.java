/*
 * Builds a PopupWindow whose overlapAnchor flag and background come from style attributes, read
 * once by initAttrs in either constructor from AppCompat's PopupWindow styleable. Where the
 * platform cannot overlap the anchor itself, the flag stays in the overlapAnchor field, and each
 * overridden show or update call shifts the popup up by the anchor's height before handing off to
 * PopupWindow.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.R;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.widget.PopupWindowCompat;

/**
 * 带兼容style属性设置的PopupWindow。
 *
 * 目前可设置的属性：
 * app:overlapAnchor="true"
 * android:popupBackground="@drawable/divider"
 */

public class CompatPopupWindow extends PopupWindow {
	// 是否为 5.0 以下版本
	public static final boolean PRE_LOLLIPOP = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
	// 5.0 以下版本记录 overlapAnchor，显示时手动按 anchor 高度偏移
	public boolean overlapAnchor;

	public CompatPopupWindow(@NonNull Context context, @Nullable AttributeSet attrs,
	                         @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// Runs after the superclass constructor, so values read here override whatever the
		// platform set up from the same attributes.
		initAttrs(context, attrs, defStyleAttr, 0);
	}

	public CompatPopupWindow(@NonNull Context context, @Nullable AttributeSet attrs,
	                         @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		initAttrs(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Below API 21 the flag is only stored, and the show/update overrides apply it as a y-offset.
	 * From API 21 on, PopupWindowCompat sets it on the window itself.
	 */
	private void setOverlapAnchorCompat(boolean overlapAnchor) {
		if (PRE_LOLLIPOP) {
			this.overlapAnchor = overlapAnchor;
		} else {
			PopupWindowCompat.setOverlapAnchor(this, overlapAnchor);
		}
	}

	private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		TintTypedArray a = TintTypedArray.obtainStyledAttributes(
				context, attrs, R.styleable.PopupWindow, defStyleAttr, defStyleRes);

		// Only an explicitly set attribute changes the overlap setting; when it is absent the
		// window keeps its existing behaviour.
		if (a.hasValue(R.styleable.PopupWindow_overlapAnchor)) {
			setOverlapAnchorCompat(a.getBoolean(R.styleable.PopupWindow_overlapAnchor, false));
		}

		setBackgroundDrawable(a.getDrawable(R.styleable.PopupWindow_android_popupBackground));

		// Comes after both values are read, since the array must not be read once recycled.
		a.recycle();
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		// Subtracting the anchor height places the popup on the anchor instead of below it: with a
		// 48 px anchor and yoff 10, the popup is shown at offset -38, which is 10 px below the
		// anchor's top edge.
		yoff = PRE_LOLLIPOP && overlapAnchor ? yoff - anchor.getHeight() : yoff;
		super.showAsDropDown(anchor, xoff, yoff);
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
		yoff = PRE_LOLLIPOP && overlapAnchor ? yoff - anchor.getHeight() : yoff;
		super.showAsDropDown(anchor, xoff, yoff, gravity);
	}

	@Override
	public void update(View anchor, int xoff, int yoff, int width, int height) {
		yoff = PRE_LOLLIPOP && overlapAnchor ? yoff - anchor.getHeight() : yoff;
		super.update(anchor, xoff, yoff, width, height);
	}
}
