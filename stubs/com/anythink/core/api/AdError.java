// Stand-in for the TopOn ad SDK's AdError: a code and a message.
package com.anythink.core.api;

public class AdError {
    private final String mCode;
    private final String mDesc;

    public AdError(String code, String desc) {
        mCode = code;
        mDesc = desc;
    }

    public String getFullErrorInfo() {
        return "code[" + mCode + "], desc[" + mDesc + "]";
    }

    public String printStackTrace() {
        return getFullErrorInfo();
    }
}
