/*
 * Shared reply fields that other replies extend: a numeric code and a message.
 */
package com.jalvobex.yishuproject.bean.CitySelect;

public class CityBaseBean {
    public int code = 0;

    public String msg = "";
}
