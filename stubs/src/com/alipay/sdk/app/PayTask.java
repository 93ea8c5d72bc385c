/*
 * Stand-in for Alipay's PayTask (com.alipay.sdk.app). The served SDK's payV2 opens the Alipay app or page and
 * then waits without a timeout, so here it would never return. This one answers at once, unpaid: resultStatus
 * "6001" (cancelled) with a memo saying Alipay is not available. resultStatus is a static field only so that a
 * test can switch it to "9000" (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(resultStatus) ? "" : "支付已取消：此环境没有支付宝");
        return result;
    }
}
