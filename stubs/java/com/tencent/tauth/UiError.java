// Stand-in for the QQ open SDK's UiError: why a QQ request failed.
package com.tencent.tauth;

/**
 * This stub carries only a message, while the real UiError also has errorCode and errorDetail.
 */
public class UiError {

    public final String errorMessage;

    UiError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
