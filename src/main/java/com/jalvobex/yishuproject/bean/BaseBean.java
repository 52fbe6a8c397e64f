package com.jalvobex.yishuproject.bean;

/**
 * The envelope of every answer: {ret, msg, data}. ret "200" is success and "202" an expired
 * token; msg is the text to show; data is the answer itself, of the type the caller names.
 */
public class BaseBean<T> {
    private String ret;
    private String msg;
    private T data;

    public String getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
