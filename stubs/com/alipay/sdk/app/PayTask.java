// Stand-in for the Alipay SDK (com.alipay.sdk, not served by any registry here): only the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** 支付宝支付任务。此处没有支付宝服务，每笔支付都以“用户取消”（6001）结束，不会付款。 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    /** 同步调用（需在子线程），返回 resultStatus、memo、result */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
