// Stand-in for the navigation SDK's page UI context (com.baidu.navisdk.pageframe.ui.PageUiContext).
package com.baidu.navisdk.pageframe.ui;

import com.baidu.navisdk.uiframe.framework.UiContext;

public class PageUiContext extends UiContext {
}
