/*
 * Holds one https base address as a constant; its trailing slash lets a relative path be appended
 * directly.
 */
package com.jalvobex.yishuproject.base;

public class BaseUrl {
    public static final String BASE_URL = "https://beta-api.service.example/video/prod-api/";
}
