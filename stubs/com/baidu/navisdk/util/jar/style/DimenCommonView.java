// Stand-in for the navigation SDK's sized-view record (com.baidu.navisdk.util.jar.style.DimenCommonView):
// the size attributes of one inflated view, applied again through a screen adapter.
package com.baidu.navisdk.util.jar.style;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.navisdk.ui.adapter.i.IBNUIAdapterSize;

import java.lang.ref.WeakReference;
import java.util.List;

public final class DimenCommonView {
    private final int mKey;
    private final WeakReference<View> mView;
    private List<DimenAttr> attrs;
    private DimenAttr[] padding = new DimenAttr[4];
    private String mWidgetTag;

    public DimenCommonView(View view, List<DimenAttr> attrs) {
        this.mKey = view.hashCode();
        this.mView = new WeakReference<>(view);
        this.attrs = attrs;
    }

    public void setPaddingAttr(DimenAttr left, DimenAttr top, DimenAttr right, DimenAttr bottom) {
        padding = new DimenAttr[]{left, top, right, bottom};
    }

    public int getMKey() {
        return mKey;
    }

    public WeakReference<View> getMView() {
        return mView;
    }

    public String getMWidgetTag() {
        return mWidgetTag;
    }

    public void setMWidgetTag(String tag) {
        mWidgetTag = tag;
    }

    public void updateDimen(IBNUIAdapterSize size) {
        View view = mView.get();
        if (view == null) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        ViewGroup.MarginLayoutParams mlp = lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : null;
        if (attrs != null) {
            for (DimenAttr attr : attrs) {
                int px = size.adaptSize(Math.round(attr.value));
                switch (attr.name) {
                    case "layout_width": if (lp != null) lp.width = px; break;
                    case "layout_height": if (lp != null) lp.height = px; break;
                    case "minWidth":
                        if (view instanceof TextView) ((TextView) view).setMinWidth(px); else view.setMinimumWidth(px);
                        break;
                    case "minHeight":
                        if (view instanceof TextView) ((TextView) view).setMinHeight(px); else view.setMinimumHeight(px);
                        break;
                    case "textSize":
                        if (view instanceof TextView) {
                            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, size.adaptTextSize(attr.value));
                        }
                        break;
                    default:
                        if (mlp != null) setMargin(mlp, attr.name, px);
                        break;
                }
            }
        }
        if (padding[0] != null || padding[1] != null || padding[2] != null || padding[3] != null) {
            view.setPadding(pad(size, 0, view.getPaddingLeft()), pad(size, 1, view.getPaddingTop()),
                    pad(size, 2, view.getPaddingRight()), pad(size, 3, view.getPaddingBottom()));
        }
        if (lp != null) view.setLayoutParams(lp);
    }

    private int pad(IBNUIAdapterSize size, int side, int current) {
        return padding[side] == null ? current : size.adaptSize(Math.round(padding[side].value));
    }

    private static void setMargin(ViewGroup.MarginLayoutParams lp, String name, int px) {
        switch (name) {
            case "layout_marginLeft": lp.leftMargin = px; break;
            case "layout_marginTop": lp.topMargin = px; break;
            case "layout_marginRight": lp.rightMargin = px; break;
            case "layout_marginBottom": lp.bottomMargin = px; break;
            case "layout_marginStart": lp.setMarginStart(px); break;
            case "layout_marginEnd": lp.setMarginEnd(px); break;
            case "layout_marginVertical": lp.topMargin = px; lp.bottomMargin = px; break;
            case "layout_marginHorizontal": lp.leftMargin = px; lp.rightMargin = px; break;
            default: break; // gone margins belong to ConstraintLayout's params
        }
    }

    public void clear() {
        mView.clear();
        attrs = null;
        padding = new DimenAttr[4];
    }
}
