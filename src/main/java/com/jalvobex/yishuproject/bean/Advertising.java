/*
 * Serializable pair of a flag and one SingleAdvert; when never set, the flag is false and the
 * advert is null.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class Advertising implements Serializable {


    /**
     * enableAdvert : true
     * singleAdvert : {}
     */

    private boolean enableAdvert;
    /**
     * Stored independently of enableAdvert; nothing here requires an advert when the flag is true.
     */
    private SingleAdvert singleAdvert;

    public boolean isEnableAdvert() {
        return enableAdvert;
    }

    public void setEnableAdvert(boolean enableAdvert) {
        this.enableAdvert = enableAdvert;
    }

    public SingleAdvert getSingleAdvert() {
        return singleAdvert;
    }

    public void setSingleAdvert(SingleAdvert singleAdvert) {
        this.singleAdvert = singleAdvert;
    }
}
