/*
 * Three region choice modes, each naming the province, city and district levels used.
 */
package com.jalvobex.yishuproject.enums;

/**
 * 地域仪选择的模式
 */
public enum  AddressTyep {
    PROVINCE_CITY,
    PROVINCE_CITY_DISTRICT,
    CITY_DISTRICT;

}
