/*
 * Four integer constants that name the stages of a location lookup and are compared by value.
 */
package com.jalvobex.yishuproject.bean.CitySelect;

/**
 * describe：定位状态
 */


public class LocateState {

    public static final int LOCATING = 111;//定位中
    public static final int SUCCESS = 888;//定位成功
    public static final int FAILED = 666;//定位失败
    public static final int INIT = 999;//尚未开始定位


}
