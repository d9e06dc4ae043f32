// Stand-in for the navigation SDK's UI-frame context base (com.baidu.navisdk.uiframe.framework.UiContext).
package com.baidu.navisdk.uiframe.framework;

public class UiContext {
}
