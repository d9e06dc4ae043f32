// Stand-in for the Baidu navigation SDK's BNRoadCondition guidance data; the stand-in guidance never reports it.
package com.baidu.navisdk.adapter.struct;

public class BNRoadCondition {
}
