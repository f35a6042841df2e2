package com.brivirix.thirdsdk.framework.bean;

import java.io.Serializable;

/**
 * Server answer {code, msg, data}. data is kept as the raw string; callers parse it themselves.
 */
public class ThirdSDKHttpResponse implements Serializable {
    //服务器返回码，200为成功
    private int code;
    //服务器返回信息
    private String message;
    //返回数据
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Includes data in full, so logging a response writes the whole payload, however long.
        return "ThirdSDKHttpResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
