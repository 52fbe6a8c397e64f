/*
 * Holds one goods item that can be redeemed with points: its name and classification, stock,
 * prices, required points, status codes, image and page URLs, audit fields and an optional outside
 * link. Each getter returns the stored value or reference unchanged, each setter overwrites it,
 * and no field is validated or computed from another. Primitive fields default to 0 or false,
 * while boxed and Object fields start as null, so readers must handle each kind. It is
 * Serializable without a declared serialVersionUID, so editing the field list breaks deserializing
 * older instances.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

public class GoodsBean implements Serializable {

	private String id;
	private String goodsName;//商品名称
	/**
	 * Typed Object rather than String, like goodsTypeName, remarks, imgFigUrl and
	 * imgThumbnailsUrl, so a reader gets whatever object was set and must check its type before
	 * casting it, for example before treating it as text.
	 */
	private Object goodsClassName;//商品分类(对应商品大的分类名称)
	private String goodsClassId;//商品分类id
	private Object goodsTypeName;//商品类型名称
	private int goodsType;//商品类型
	private String spec;//商品规格
	/**
	 * An int with no lower-bound check, so zero or negative stock is kept as set, and reaching 0
	 * does not change statusId.
	 */
	private int stock;//商品库存
	/**
	 * Prices are Strings, so any arithmetic or comparison first needs parsing, and a malformed or
	 * null value only fails at that point.
	 */
	private String goodsPrice;//商品价格
	private int goodsIntegral;//商品需要兑换的积分
	private String marketPrice;//市场售价
	/**
	 * Plain int codes: values other than the listed ones are kept, and a new bean holds 0, which
	 * matches no listed status.
	 */
	private int statusId;//商品状态;10:已上架,20:已下架,30:卖完下架
	/**
	 * This also defaults to 0, which is outside both listed codes.
	 */
	private int waysPurchasing;//购买方式 ;10:线上兑换,20:线下兑换
	private String goodsIntroduce;//商品介绍
	private int sort;//排序
	/**
	 * A String flag, so testing it means comparing text values, and the bean itself never filters
	 * out flagged items.
	 */
	private String delFlag;//删除标记	逻辑删除(数据字典)
	private String createBy;
	private String updateBy;
	/**
	 * Both timestamps are longs that callers set, since the bean never fills them in, so an unset
	 * one reads 0.
	 */
	private long createDate;
	private long updateDate;
	private Object remarks;//备注信息
	private int isExtension;//是否支持拓展
	private String imgBigUrl;//放大图片路径
	private Object imgFigUrl;//展示的图片路径
	private Object imgThumbnailsUrl;//缩略图路径
	private String goodsIntroduceUrl;//商品介绍地址(比如H5)
	private String goodsShareUrl;//商品分享地址(比如H5)
	private String recommendPicUrl;//推荐图片
	private String marketPriceSource;//市场售价(数据来源)
	//是否开启商品链接：true：开启，false：不开启
	private Boolean openLinkGoodsFlag;
	private String webGoodsLink;//商品链接(比如H5)
	private Integer linkOpenMethod;//链接打开方式：1：手机原生系统浏览器，2：APP内部H5界面


	/**
	 * Returns the boxed Boolean as stored, so it is null until set; writing if
	 * (getOpenLinkGoodsFlag()) on an unset bean unboxes null and throws NullPointerException.
	 */
	public Boolean getOpenLinkGoodsFlag() {
		return openLinkGoodsFlag;
	}

	public void setOpenLinkGoodsFlag(Boolean openLinkGoodsFlag) {
		this.openLinkGoodsFlag = openLinkGoodsFlag;
	}

	public String getWebGoodsLink() {
		return webGoodsLink;
	}

	public void setWebGoodsLink(String webGoodsLink) {
		this.webGoodsLink = webGoodsLink;
	}

	/**
	 * Integer rather than int as in GameBean, so this can be null as well as 1 or 2, and unboxing
	 * an unset value into an int throws NullPointerException.
	 */
	public Integer getLinkOpenMethod() {
		return linkOpenMethod;
	}

	public void setLinkOpenMethod(Integer linkOpenMethod) {
		this.linkOpenMethod = linkOpenMethod;
	}

	public String getMarketPriceSource() {
		return marketPriceSource;
	}

	public void setMarketPriceSource(String marketPriceSource) {
		this.marketPriceSource = marketPriceSource;
	}

	public String getRecommendPicUrl() {
		return recommendPicUrl;
	}

	public void setRecommendPicUrl(String recommendPicUrl) {
		this.recommendPicUrl = recommendPicUrl;
	}

	public String getGoodsShareUrl() {
		return goodsShareUrl;
	}

	public void setGoodsShareUrl(String goodsShareUrl) {
		this.goodsShareUrl = goodsShareUrl;
	}

	public String getGoodsIntroduceUrl() {
		return goodsIntroduceUrl;
	}

	public void setGoodsIntroduceUrl(String goodsIntroduceUrl) {
		this.goodsIntroduceUrl = goodsIntroduceUrl;
	}

	public String getImgBigUrl() {
		return imgBigUrl;
	}

	public void setImgBigUrl(String imgBigUrl) {
		this.imgBigUrl = imgBigUrl;
	}

	public Object getImgFigUrl() {
		return imgFigUrl;
	}

	public void setImgFigUrl(Object imgFigUrl) {
		this.imgFigUrl = imgFigUrl;
	}

	public Object getImgThumbnailsUrl() {
		return imgThumbnailsUrl;
	}

	public void setImgThumbnailsUrl(Object imgThumbnailsUrl) {
		this.imgThumbnailsUrl = imgThumbnailsUrl;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public Object getGoodsClassName() {
		return goodsClassName;
	}

	public void setGoodsClassName(Object goodsClassName) {
		this.goodsClassName = goodsClassName;
	}

	public String getGoodsClassId() {
		return goodsClassId;
	}

	public void setGoodsClassId(String goodsClassId) {
		this.goodsClassId = goodsClassId;
	}

	public Object getGoodsTypeName() {
		return goodsTypeName;
	}

	public void setGoodsTypeName(Object goodsTypeName) {
		this.goodsTypeName = goodsTypeName;
	}

	public int getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(int goodsType) {
		this.goodsType = goodsType;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public int getStock() {
		return stock;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public String getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(String goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public int getGoodsIntegral() {
		return goodsIntegral;
	}

	public void setGoodsIntegral(int goodsIntegral) {
		this.goodsIntegral = goodsIntegral;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}

	public int getStatusId() {
		return statusId;
	}

	public void setStatusId(int statusId) {
		this.statusId = statusId;
	}

	public int getWaysPurchasing() {
		return waysPurchasing;
	}

	public void setWaysPurchasing(int waysPurchasing) {
		this.waysPurchasing = waysPurchasing;
	}

	public String getGoodsIntroduce() {
		return goodsIntroduce;
	}

	public void setGoodsIntroduce(String goodsIntroduce) {
		this.goodsIntroduce = goodsIntroduce;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public String getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public String getUpdateBy() {
		return updateBy;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public long getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(long updateDate) {
		this.updateDate = updateDate;
	}

	public Object getRemarks() {
		return remarks;
	}

	public void setRemarks(Object remarks) {
		this.remarks = remarks;
	}

	public int getIsExtension() {
		return isExtension;
	}

	public void setIsExtension(int isExtension) {
		this.isExtension = isExtension;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
