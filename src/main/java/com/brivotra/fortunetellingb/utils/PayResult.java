/*
 * Copies the status and result entries out of a pay result map once, at construction. The map
 * itself is not kept.
 */
package com.brivotra.fortunetellingb.utils;

import java.util.Map;

/**
 * 名称：支付宝支付结果（payV2 返回的 Map）
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map, or a missing key, leaves the matching field null, so the getters return
        // null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    //结果码，"9000" 为支付成功
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
