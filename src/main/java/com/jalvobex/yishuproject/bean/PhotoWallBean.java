/*
 * Holds one wall photo: its id, the address of its large image and babyInfoId, the id of the baby
 * it belongs to.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * A photo on a baby's photo wall.
 */
public class PhotoWallBean implements Serializable {
    private String id;
    private String imgBigUrl;
    private String babyInfoId;

    public String getId() {
        return id;
    }

    public String getImgBigUrl() {
        return imgBigUrl;
    }

    public String getBabyInfoId() {
        return babyInfoId;
    }
}
