package com.app.pay;

import java.util.Map;

/**
 * The result map that the payment SDK hands back; its status tells paid, cancelled or failed.
 */
public final class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        this.resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
