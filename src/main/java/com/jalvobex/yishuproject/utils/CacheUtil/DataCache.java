/*
 * Holds a label list and the current user info in one eagerly created instance, so every caller of
 * getInstance reads and writes the same fields.
 */
package com.jalvobex.yishuproject.utils.CacheUtil;

import com.jalvobex.yishuproject.bean.LableBean;
import com.jalvobex.yishuproject.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 缓存数据
 */
public class DataCache {

    private static DataCache ourInstance = new DataCache();

    private List<LableBean> lableBeans = new ArrayList<>();
    private UserInfoBean userInfo;

    public static DataCache getInstance() {
        return ourInstance;
    }

    private DataCache() {
    }

    /***
     * @Description: 获取标签
     */
    public List<LableBean> getLableBeans() {
        // Returns the held list itself, not a copy, so edits made by one caller show up for all.
        return lableBeans;
    }
    /***
     * @Description: 设置标签
     * @param lableBeans
     */
    public void setLableBeans(List<LableBean> lableBeans) {
        this.lableBeans = lableBeans;
    }
    /***
     * @Description: 获取用户信息
     */
    public UserInfoBean getUserInfo() {
        // Null until setUserInfo is first called.
        return userInfo;
    }
    /***
     * @Description: 设置用户信息
     * @param userInfo
     */
    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
    /***
     * @Description: 清除数据
     */
    public void clearData() {
        // Only asks the JVM to run garbage collection; the label list and user info keep their
        // last values.
        System.gc();
    }

}
