package com.jalvobex.yishuproject.utils;

/**
 * Single-method callback; tag is passed through exactly as the caller gives it.
 */
public interface WebViewJavaScriptFunction {
    /**
     * onJsFunctionCalled 方法名 根据需求 自定义
     */
    void onJsFunctionCalled(String tag);

}
