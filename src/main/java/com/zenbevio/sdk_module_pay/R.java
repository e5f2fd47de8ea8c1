package com.zenbevio.sdk_module_pay;

public final class R {
    private R() {
    }
}
