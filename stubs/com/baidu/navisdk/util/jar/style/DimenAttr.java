// Stand-in for the navigation SDK's size attribute (com.baidu.navisdk.util.jar.style.DimenAttr): a
// layout attribute's size in design units (dp, or sp for text).
package com.baidu.navisdk.util.jar.style;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DimenAttr {
    public static final Companion Companion = new Companion();
    private static final Pattern DIMEN = Pattern.compile("(-?[0-9]*\\.?[0-9]+)(px|dip|dp|sp|pt|in|mm)");

    public final String name;
    public final float value;

    private DimenAttr(String name, float value) {
        this.name = name;
        this.value = value;
    }

    public static final class Companion {
        private Companion() {
        }

        /** Null when the value is no size (match_parent, wrap_content, ?attr, ...). */
        public DimenAttr createDimenAttr(String name, String value, Resources res) {
            if (name == null || value == null) return null;
            float number;
            int unit;
            if (value.matches("@[0-9]+")) {
                TypedValue tv = new TypedValue();
                try {
                    res.getValue(Integer.parseInt(value.substring(1)), tv, true);
                } catch (Resources.NotFoundException e) {
                    return null;
                }
                if (tv.type != TypedValue.TYPE_DIMENSION) return null;
                number = TypedValue.complexToFloat(tv.data);
                unit = tv.getComplexUnit();
            } else {
                Matcher m = DIMEN.matcher(value.trim());
                if (!m.matches()) return null;
                number = Float.parseFloat(m.group(1));
                unit = unitOf(m.group(2));
            }
            if (unit != TypedValue.COMPLEX_UNIT_DIP && unit != TypedValue.COMPLEX_UNIT_SP) {
                DisplayMetrics dm = res.getDisplayMetrics();
                number = TypedValue.applyDimension(unit, number, dm) / dm.density;
            }
            return new DimenAttr(name, number);
        }

        private static int unitOf(String unit) {
            switch (unit) {
                case "px": return TypedValue.COMPLEX_UNIT_PX;
                case "sp": return TypedValue.COMPLEX_UNIT_SP;
                case "pt": return TypedValue.COMPLEX_UNIT_PT;
                case "in": return TypedValue.COMPLEX_UNIT_IN;
                case "mm": return TypedValue.COMPLEX_UNIT_MM;
                default: return TypedValue.COMPLEX_UNIT_DIP;
            }
        }
    }
}
