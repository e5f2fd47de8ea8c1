// Stand-in for the TopOn ad SDK's error.
package com.anythink.core.api;

public class AdError {
    private final String code, info;

    AdError(String code, String info) {
        this.code = code;
        this.info = info;
    }

    public String getCode() {
        return code;
    }

    public String getFullErrorInfo() {
        return info;
    }
}
