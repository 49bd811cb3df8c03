// Stand-in for the chaos in-app purchase plugin SDK (closed): the outcome of a purchase request,
// with a code and a name for the page script (the SDK's own codes are not known here).
package com.chaos.plugin.iap.model;

public enum IAPResultStatus {
    SUCCESS(0, "success"),
    FAIL(1, "fail"),
    CANCEL(2, "cancel"),
    NOT_INSTALL(3, "not_install"),
    NOT_SUPPORT(4, "not_support");

    private final int value;
    private final String key;

    IAPResultStatus(int value, String key) {
        this.value = value;
        this.key = key;
    }

    public int getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
