// Stand-in for the navigation SDK's API-center result (com.baidu.navisdk.apicenter.Result).
package com.baidu.navisdk.apicenter;

public class Result {
}
