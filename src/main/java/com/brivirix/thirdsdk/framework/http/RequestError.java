/*
 * Fixed client-side error codes and messages that HttpRequest and HttpCallback report when a
 * request can't be made or a response can't be used. The setters change the shared enum constant
 * for every later caller.
 */
package com.brivirix.thirdsdk.framework.http;

/**
 * 请求错误
 */
public enum RequestError {
    
    REQUEST_PARAMS(-10001, "请求参数错误"),
    PARSE_RESPONSE(-10002, "解析响应数据"),
    RESPONSE_DATA(-10003, "响应数据错误");

    private int errorCode;
    private String errorMsg;

    RequestError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
