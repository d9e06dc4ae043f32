package com.baidu.navisdk.pronavi.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.baidu.navisdk.module.cloudconfig.CloudConfigManager;
import com.baidu.navisdk.pronavi.ui.base.RGUiContext;
import com.baidu.navisdk.ui.adapter.i.IBNUIAdapterSize;
import com.baidu.navisdk.ui.util.UiStyleUtils;
import com.baidu.navisdk.util.common.LogModule;
import com.baidu.navisdk.util.jar.style.BNInflaterFactory;
import com.baidu.navisdk.util.jar.style.DimenAttr;
import com.baidu.navisdk.util.jar.style.DimenCommonView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

import unnamed.DefaultConstructorMarker;
import unnamed.Metadata;
import unnamed.NonNull;
import unnamed.Nullable;

@Metadata(
   d1 = {"\u0000`\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u000f\u0018\u0000 92\u00020\u0001:\u00019B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0010\u0010\u0019\u001a\u00020\u001a2\u0006\u0010\u001b\u001a\u00020\u0010H\u0002J0\u0010\u001c\u001a\u0004\u0018\u00010\u001d2\u0010\u0010\u001e\u001a\f\u0012\u0006\b\u0001\u0012\u00020\u001d\u0018\u00010\u001f2\b\u0010 \u001a\u0004\u0018\u00010!2\b\u0010\"\u001a\u0004\u0018\u00010#H\u0014J \u0010$\u001a\n\u0012\u0006\b\u0001\u0012\u00020\u001d0\u001f2\u000e\u0010%\u001a\n\u0012\u0006\b\u0001\u0012\u00020\u001d0&H\u0014J\b\u0010'\u001a\u00020\u0001H\u0014J,\u0010(\u001a\u0004\u0018\u00010\u001d2\b\u0010)\u001a\u0004\u0018\u00010\u001d2\u0006\u0010*\u001a\u00020+2\u0006\u0010\"\u001a\u00020#2\u0006\u0010 \u001a\u00020!H\u0016J\"\u0010(\u001a\u0004\u0018\u00010\u001d2\u0006\u0010*\u001a\u00020+2\u0006\u0010\"\u001a\u00020#2\u0006\u0010 \u001a\u00020!H\u0016J*\u0010,\u001a\u00020\u001a2\b\u0010)\u001a\u0004\u0018\u00010\u001d2\u0006\u0010\"\u001a\u00020#2\u0006\u0010 \u001a\u00020!2\u0006\u0010-\u001a\u00020\u001dH\u0002J\u0010\u0010.\u001a\u00020\u001a2\b\u0010-\u001a\u0004\u0018\u00010\u001dJ\u0010\u0010/\u001a\u00020\u001a2\b\u0010-\u001a\u0004\u0018\u00010\u001dJ\u0006\u00100\u001a\u00020\u001aJ\b\u00101\u001a\u00020\u001aH\u0016J\u0010\u00102\u001a\u00020\u001a2\u0006\u0010-\u001a\u00020\u001dH\u0002J\u0010\u00103\u001a\u00020\u001a2\u0006\u00104\u001a\u00020\u0007H\u0016J\u001c\u00105\u001a\u00020\u001a2\b\u0010-\u001a\u0004\u0018\u00010\u001d2\n\b\u0002\u00106\u001a\u0004\u0018\u00010+J\u0006\u00107\u001a\u00020\u001aJ\u001c\u00108\u001a\u00020\u001a2\b\u0010-\u001a\u0004\u0018\u00010\u001d2\n\b\u0002\u00106\u001a\u0004\u0018\u00010+R\u001a\u0010\u0006\u001a\u00020\u0007X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0006\u0010\t\"\u0004\b\n\u0010\u000bR\u000e\u0010\f\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u001c\u0010\r\u001a\u0010\u0012\u0004\u0012\u00020\u000f\u0012\u0006\u0012\u0004\u0018\u00010\u00100\u000eX\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u001a\u0010\u0004\u001a\u00020\u0005X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0015\u0010\u0016\"\u0004\b\u0017\u0010\u0018\u00a8\u0006:"},
   d2 = {"Lcom/baidu/navisdk/pronavi/base/BNInflaterFactoryForSize;", "Lcom/baidu/navisdk/util/jar/style/BNInflaterFactory;", "uiContext", "Lcom/baidu/navisdk/pronavi/ui/base/RGUiContext;", "uiAdapterSize", "Lcom/baidu/navisdk/ui/adapter/i/IBNUIAdapterSize;", "isDimenResolveOff", "", "(Lcom/baidu/navisdk/pronavi/ui/base/RGUiContext;Lcom/baidu/navisdk/ui/adapter/i/IBNUIAdapterSize;Z)V", "()Z", "setDimenResolveOff", "(Z)V", "mDayStyle", "mDimenCommonViewMap", "Ljava/util/concurrent/ConcurrentHashMap;", "", "Lcom/baidu/navisdk/util/jar/style/DimenCommonView;", "getUiAdapterSize", "()Lcom/baidu/navisdk/ui/adapter/i/IBNUIAdapterSize;", "setUiAdapterSize", "(Lcom/baidu/navisdk/ui/adapter/i/IBNUIAdapterSize;)V", "getUiContext", "()Lcom/baidu/navisdk/pronavi/ui/base/RGUiContext;", "setUiContext", "(Lcom/baidu/navisdk/pronavi/ui/base/RGUiContext;)V", "addToDimenCache", "", "dimenCommonView", "createView", "Landroid/view/View;", "constructor", "Ljava/lang/reflect/Constructor;", "attrs", "Landroid/util/AttributeSet;", "context", "Landroid/content/Context;", "getConstructor", "c", "Ljava/lang/Class;", "getFactory2", "onCreateView", "parent", "name", "", "parseSizeAttrs", "view", "releaseDimenNullAttrByView", "releaseDimenNullAttrByViewWithChildren", "releaseDimenNullStyle", "releaseNullStyle", "removeDimenFromCache", "updateStyle", "dayStyle", "updateViewDimen", "tag", "updateViewDimenStyle", "updateViewDimenWithChildren", "Companion", "business-pronavi_release"},
   k = 1,
   mv = {1, 6, 0},
   xi = 48
)
public final class BNInflaterFactoryForSize extends BNInflaterFactory {
   @NonNull
   public RGUiContext uiContext;
   @NonNull
   public IBNUIAdapterSize uiAdapterSize;
   public boolean isDimenResolveOff;
   @NonNull
   public final ConcurrentHashMap<Integer, DimenCommonView> dimenCommonViewMap;
   public boolean dayStyle;

   static {
      new BNInflaterFactoryForSize.Companion(null);
   }

   public BNInflaterFactoryForSize(@NonNull RGUiContext uiContext, @NonNull IBNUIAdapterSize uiAdapterSize, boolean isDimenResolveOff) {
      super();
      Intrinsics.checkNotNullParameter(uiContext, "uiContext");
      Intrinsics.checkNotNullParameter(uiAdapterSize, "uiAdapterSize");
      this.uiContext = uiContext;
      this.uiAdapterSize = uiAdapterSize;
      this.isDimenResolveOff = isDimenResolveOff;
      this.dimenCommonViewMap = new ConcurrentHashMap<>();
      this.dayStyle = UiStyleUtils.isDayStyle();
   }

   @Override
   @Nullable
   public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(attrs, "attrs");
      View view = this.handleCreateView(name, context, attrs);
      if (view == null) {
         if (LogModule.PRO_NAV.isEnabled()) {
            LogModule.PRO_NAV.log("BNInflaterFactoryForSize", "view is null name:" + name);
         }
      } else {
         if (!CloudConfigManager.getInstance().config.disableParseAttrs) {
            this.parseAttrs(context, attrs, view);
         }

         if (!this.isDimenResolveOff) {
            this.parseSizeAttrs(parent, context, attrs, view);
         }
      }

      return view;
   }

   @Override
   @Nullable
   public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(attrs, "attrs");
      View view = this.handleCreateView(name, context, attrs);
      if (view == null) {
         if (LogModule.PRO_NAV.isEnabled()) {
            LogModule.PRO_NAV.log("BNInflaterFactoryForSize", "view is null name:" + name);
         }
      } else {
         if (!CloudConfigManager.getInstance().config.disableParseAttrs) {
            this.parseAttrs(context, attrs, view);
         }

         if (!this.isDimenResolveOff) {
            this.parseSizeAttrs(null, context, attrs, view);
         }
      }

      return view;
   }

   @Override
   @NonNull
   public Constructor<? extends View> getConstructor(@NonNull Class<? extends View> c) throws NoSuchMethodException {
      Intrinsics.checkNotNullParameter(c, "c");

      Constructor<? extends View> constructor;
      try {
         constructor = c.getConstructor(RGUiContext.class, AttributeSet.class);
         Intrinsics.checkNotNullExpressionValue(constructor, "{\n            c.getConst…et::class.java)\n        }");
      } catch (NoSuchMethodException e) {
         constructor = super.getConstructor(c);
         Intrinsics.checkNotNullExpressionValue(constructor, "{\n            super.getConstructor(c)\n        }");
      }

      return constructor;
   }

   @Override
   @Nullable
   public View createView(@Nullable Constructor<? extends View> constructor, @Nullable AttributeSet attrs, @Nullable Context context) throws Exception {
      if (constructor == null) {
         return null;
      }
      Class<?>[] params = constructor.getParameterTypes();
      Intrinsics.checkNotNullExpressionValue(params, "parameterTypes");
      // Views that take the UI context as their first argument are built with it
      if (params.length != 0 && Intrinsics.areEqual(params[0], RGUiContext.class)) {
         return constructor.newInstance(this.uiContext, attrs);
      }

      return super.createView(constructor, attrs, context);
   }

   @Override
   public void releaseNullStyle() {
      super.releaseNullStyle();
   }

   @Override
   public void updateStyle(boolean dayStyle) {
      if (dayStyle != this.dayStyle) {
         this.dayStyle = dayStyle;
         this.handleUpdateStyle();
      }

   }

   private final synchronized void addToDimenCache(DimenCommonView dimenCommonView) {
      this.dimenCommonViewMap.put(dimenCommonView.getMKey(), dimenCommonView);
   }

   public final void updateViewDimenStyle() {
      if (!this.dimenCommonViewMap.isEmpty()) {
         Iterator<Map.Entry<Integer, DimenCommonView>> iterator = this.dimenCommonViewMap.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry<Integer, DimenCommonView> next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "iterator.next()");
            DimenCommonView dimenCommonView = next.getValue();
            View view;
            if (dimenCommonView == null) {
               view = null;
            } else {
               WeakReference<View> viewRef = dimenCommonView.getMView();
               if (viewRef == null) {
                  view = null;
               } else {
                  view = viewRef.get();
               }
            }

            if (view == null) {
               if (dimenCommonView != null) {
                  dimenCommonView.clear();
               }

               iterator.remove();
            } else {
               updateViewDimen$default(this, view, null, 2, null);
            }
         }
      }

   }

   public final void updateViewDimen(@Nullable View view, @Nullable String tag) {
      if (view != null) {
         int hashKey = view.hashCode();
         DimenCommonView dimenCommonView = this.dimenCommonViewMap.get(hashKey);
         if (tag != null) {
            if (LogModule.PRO_NAV.isEnabled()) {
               String oldTag = dimenCommonView != null ? dimenCommonView.getMWidgetTag() : null;
               if (!Intrinsics.areEqual(oldTag, tag)) {
                  LogModule.PRO_NAV.log("BNInflaterFactoryForSize", "updateViewDimen tag diff:" + oldTag + " -> " + tag);
               }
            }

            if (dimenCommonView != null) {
               dimenCommonView.setMWidgetTag(tag);
            }
         }

         if (dimenCommonView != null) {
            dimenCommonView.updateDimen(this.uiAdapterSize);
         }
      }

   }

   public static void updateViewDimen$default(BNInflaterFactoryForSize factory, View view, String tag, int mask, Object marker) {
      if ((mask & 2) != 0) {
         tag = null;
      }

      factory.updateViewDimen(view, tag);
   }

   public final void updateViewDimenWithChildren(@Nullable View view, @Nullable String tag) {
      if (!this.dimenCommonViewMap.isEmpty()) {
         this.updateViewDimen(view, tag);
         ViewGroup group = null;
         if (view instanceof ViewGroup) {
            group = (ViewGroup)view;
         }

         if (group != null) {
            int childCount = group.getChildCount();

            for(int index = 0; index < childCount; ++index) {
               View child = group.getChildAt(index);
               this.updateViewDimenWithChildren(child, tag);
            }
         }
      }

   }

   private final void parseSizeAttrs(View parent, Context context, AttributeSet attrs, View createdView) {
      if (createdView == null) {
         if (LogModule.PRO_NAV.isEnabled()) {
            LogModule.PRO_NAV.log("BNInflaterFactoryForSize", "parseSizeAttrs fail view is null");
         }

      } else {
         Resources resources = context.getResources();
         int attributeCount = attrs.getAttributeCount();
         DimenAttr paddingLeftAttr = null;
         DimenAttr paddingTopAttr = null;
         DimenAttr paddingRightAttr = null;
         DimenAttr paddingBottomAttr = null;
         List<DimenAttr> sizeAttrList = null;

         for(int index = 0; index < attributeCount; ++index) {
            String attrName = attrs.getAttributeName(index);
            String attrValue = attrs.getAttributeValue(index);
            DimenAttr sizeAttr = null;
            if (attrName != null) {
               Intrinsics.checkNotNullExpressionValue(attrName, "attrName");
               switch(attrName) {
               case "paddingLeft":
                  paddingLeftAttr = DimenAttr.Companion.createDimenAttr(attrName, attrValue, resources);
                  break;
               case "paddingTop":
                  paddingTopAttr = DimenAttr.Companion.createDimenAttr(attrName, attrValue, resources);
                  break;
               case "paddingRight":
                  paddingRightAttr = DimenAttr.Companion.createDimenAttr(attrName, attrValue, resources);
                  break;
               case "paddingBottom":
                  paddingBottomAttr = DimenAttr.Companion.createDimenAttr(attrName, attrValue, resources);
                  break;
               case "paddingHorizontal":
                  paddingLeftAttr = DimenAttr.Companion.createDimenAttr(attrName, attrValue, resources);
                  paddingRightAttr = paddingLeftAttr;
                  break;
               case "paddingVertical":
                  paddingTopAttr = DimenAttr.Companion.createDimenAttr(attrName, attrValue, resources);
                  paddingBottomAttr = paddingTopAttr;
                  break;
               case "paddingStart":
               case "paddingEnd": {
                  DimenAttr directionAttr = DimenAttr.Companion.createDimenAttr(attrName, attrValue, resources);
                  // start/end map to left/right by layout direction
                  boolean toLeft = ViewCompat.getLayoutDirection(createdView) == ViewCompat.LAYOUT_DIRECTION_RTL
                        ? !Intrinsics.areEqual(attrName, "paddingStart")
                        : Intrinsics.areEqual(attrName, "paddingStart");
                  if (toLeft) {
                     paddingLeftAttr = directionAttr;
                  } else {
                     paddingRightAttr = directionAttr;
                  }
                  break;
               }
               case "layout_width":
               case "layout_height":
               case "minWidth":
               case "minHeight":
               case "textSize":
               case "layout_marginLeft":
               case "layout_marginTop":
               case "layout_marginRight":
               case "layout_marginBottom":
               case "layout_marginStart":
               case "layout_marginEnd":
               case "layout_marginVertical":
               case "layout_marginHorizontal":
               case "layout_goneMarginLeft":
               case "layout_goneMarginTop":
               case "layout_goneMarginRight":
               case "layout_goneMarginBottom":
               case "layout_goneMarginStart":
               case "layout_goneMarginEnd":
                  sizeAttr = DimenAttr.Companion.createDimenAttr(attrName, attrValue, resources);
                  break;
               default:
                  break;
               }
            }

            if (sizeAttr != null) {
               if (sizeAttrList == null) {
                  sizeAttrList = new ArrayList<>();
               }

               sizeAttrList.add(sizeAttr);
            }
         }

         if (paddingLeftAttr != null || paddingTopAttr != null || paddingRightAttr != null || paddingBottomAttr != null
               || sizeAttrList != null && sizeAttrList.size() > 0) {
            DimenCommonView dimenCommonView = new DimenCommonView(createdView, sizeAttrList);
            dimenCommonView.setPaddingAttr(paddingLeftAttr, paddingTopAttr, paddingRightAttr, paddingBottomAttr);
            this.addToDimenCache(dimenCommonView);
         }

      }
   }

   public final void releaseDimenNullStyle() {
      long startTime = SystemClock.elapsedRealtime();
      Iterator<Map.Entry<Integer, DimenCommonView>> iterator = this.dimenCommonViewMap.entrySet().iterator();

      while(iterator.hasNext()) {
         DimenCommonView dimenCommonView = iterator.next().getValue();
         View view;
         if (dimenCommonView == null) {
            view = null;
         } else {
            WeakReference<View> viewRef = dimenCommonView.getMView();
            if (viewRef == null) {
               view = null;
            } else {
               view = viewRef.get();
            }
         }

         if (view == null) {
            if (dimenCommonView != null) {
               dimenCommonView.clear();
            }

            iterator.remove();
         }
      }

      if (LogModule.PRO_NAV.isEnabled()) {
         long costTime = SystemClock.elapsedRealtime() - startTime;
         LogModule.PRO_NAV.logE("BNInflaterFactoryForSize", "releaseDimenNullStyle cost time:" + costTime);
      }

   }

   @Override
   @NonNull
   public BNInflaterFactory getFactory2() {
      return this;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
