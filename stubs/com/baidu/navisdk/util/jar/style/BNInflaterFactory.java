// Stand-in for the navigation SDK's layout inflater factory (com.baidu.navisdk.util.jar.style.BNInflaterFactory):
// builds framework and custom views by reflection and keeps the style resources (background, text
// colour, image) of each view so that a day/night change can load them again.
package com.baidu.navisdk.util.jar.style;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BNInflaterFactory implements LayoutInflater.Factory2 {
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    private static final String[] NO_PREFIX = {""};

    /** Style attribute (name -> resource id) of each view created. */
    private final Map<WeakReference<View>, Map<String, Integer>> styleViews = new ConcurrentHashMap<>();

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return onCreateView(name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View view = handleCreateView(name, context, attrs);
        if (view != null) {
            parseAttrs(context, attrs, view);
        }
        return view;
    }

    /** Null lets the LayoutInflater build the view itself. */
    public View handleCreateView(String name, Context context, AttributeSet attrs) {
        for (String prefix : name.indexOf('.') < 0 ? PREFIXES : NO_PREFIX) {
            try {
                Class<? extends View> c = context.getClassLoader().loadClass(prefix + name).asSubclass(View.class);
                return createView(getConstructor(c), attrs, context);
            } catch (ClassNotFoundException e) {
                // try the next package
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public Constructor<? extends View> getConstructor(Class<? extends View> c) throws NoSuchMethodException {
        return c.getConstructor(Context.class, AttributeSet.class);
    }

    public View createView(Constructor<? extends View> constructor, AttributeSet attrs, Context context) throws Exception {
        return constructor == null ? null : constructor.newInstance(context, attrs);
    }

    public void parseAttrs(Context context, AttributeSet attrs, View view) {
        Map<String, Integer> styles = null;
        for (int i = 0, n = attrs.getAttributeCount(); i < n; i++) {
            String name = attrs.getAttributeName(i);
            String value = attrs.getAttributeValue(i);
            if (("background".equals(name) || "textColor".equals(name) || "src".equals(name))
                    && value != null && value.matches("@[0-9]+")) {
                if (styles == null) styles = new ConcurrentHashMap<>();
                styles.put(name, Integer.parseInt(value.substring(1)));
            }
        }
        if (styles != null) {
            styleViews.put(new WeakReference<>(view), styles);
        }
    }

    public void updateStyle(boolean dayStyle) {
        handleUpdateStyle();
    }

    /** Loads every kept style resource again, so the current day or night values show. */
    public void handleUpdateStyle() {
        for (Map.Entry<WeakReference<View>, Map<String, Integer>> entry : styleViews.entrySet()) {
            View view = entry.getKey().get();
            if (view == null) continue;
            Resources res = view.getResources();
            for (Map.Entry<String, Integer> style : entry.getValue().entrySet()) {
                int id = style.getValue();
                switch (style.getKey()) {
                    case "background": view.setBackground(res.getDrawable(id, view.getContext().getTheme())); break;
                    case "textColor":
                        if (view instanceof TextView) ((TextView) view).setTextColor(res.getColorStateList(id, view.getContext().getTheme()));
                        break;
                    default:
                        if (view instanceof ImageView) ((ImageView) view).setImageDrawable(res.getDrawable(id, view.getContext().getTheme()));
                        break;
                }
            }
        }
    }

    /** Drops the styles of views that are gone. */
    public void releaseNullStyle() {
        Iterator<WeakReference<View>> it = styleViews.keySet().iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) it.remove();
        }
    }

    public BNInflaterFactory getFactory2() {
        return this;
    }
}
