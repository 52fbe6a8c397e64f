/*
 * Pairs an OrderBean with a UserGoodsCertificate and a flag, each stored and returned as given.
 * The flag is a primitive boolean, so it reads false when never set. Unlike its neighbours, it
 * does not implement Serializable.
 */
package com.jalvobex.yishuproject.bean;

public class DingDanTiJiao {
    private OrderBean order;

    public UserGoodsCertificate getUserGoodsCertificate() {
        return userGoodsCertificate;
    }

    public void setUserGoodsCertificate(UserGoodsCertificate userGoodsCertificate) {
        this.userGoodsCertificate = userGoodsCertificate;
    }

    private UserGoodsCertificate userGoodsCertificate;

    public boolean isShowFirstOrderPictureFlag() {
        return showFirstOrderPictureFlag;
    }

    public void setShowFirstOrderPictureFlag(boolean showFirstOrderPictureFlag) {
        this.showFirstOrderPictureFlag = showFirstOrderPictureFlag;
    }

    private boolean showFirstOrderPictureFlag;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }
}
