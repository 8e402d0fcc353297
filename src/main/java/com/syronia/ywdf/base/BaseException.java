package com.syronia.ywdf.base;

/**
 * A failed request, with the message shown to the user and an error code.
 */
public class BaseException extends Exception {
    private String errorMsg;
    private int errorCode;

    public BaseException(String errorMsg, Throwable cause, int errorCode) {
        super(errorMsg, cause);
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
