// Stand-in for the navigation SDK's logic-frame context base (com.baidu.navisdk.logicframe.LogicContext).
package com.baidu.navisdk.logicframe;

public class LogicContext {
}
