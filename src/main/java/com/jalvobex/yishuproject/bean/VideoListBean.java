/*
 * Holds one video entry as a mutable bean, with plain getters and setters and no validation or
 * derived state. It also serves as a video-list source through IVideoSourceModel, whose five
 * methods read existing fields directly. The video URL comes from videoLink, the first frame from
 * videoCoverImgUrl, the UUID from aliyunVideoId and the user id from userInfoId. Setting those
 * fields therefore changes what the list sees, and the source type stays fixed at TYPE_URL
 * whatever the fields hold.
 */
package com.jalvobex.yishuproject.bean;

import com.jalvobex.yishuproject.video.videolist.IVideoSourceModel;
import com.jalvobex.yishuproject.video.videolist.VideoSourceType;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable only lets instances be serialized if every value stored in the fields
 * is serializable too. That includes the nested beans, list entries and anything placed in the
 * Object-typed fields.
 */
public class VideoListBean implements IVideoSourceModel, Serializable {
    /**
     * 广告
     */
    private AdverBean adverBean;

    /**
     * The audit fields below (createBy through remarks) are typed Object, so any value can be
     * stored. Their getters return it unchanged, and callers must cast before use.
     */
    private String delFlag;
    /**
     * Primitive counters and flags such as this one hold 0 until set, so a missing value cannot be
     * told apart from a real 0.
     */
    private int statu;
    private Object createBy;
    private Object createDate;
    private Object updateBy;
    private Object updateDate;
    private Object remarks;
    /**
     * This URL also serves as getFirstFrame(), so it acts as both the cover and the list's
     * first-frame image.
     */
    private String videoCoverImgUrl;
    private String videoIntroduction;
    /**
     * This URL also serves as getVideoUrl(), so changing it changes the address the video list
     * receives.
     */
    private String videoLink;
    private Object thumbnailLink;
    private Object updateId;
    private String id;
    private int cityId;
    private String cityName;//视频所属城市
    private int provinceId;
    /**
     * Kept separate from thumbs. Nothing here copies one into the other, so updating one leaves
     * the other stale.
     */
    private int thumbsNum;//点赞数量(界面点赞数量)
    private int commentNum;
    private int storeNum;
    private int shareNum;
    /**
     * Float that reads 0.0 until set. No code here checks or limits its range.
     */
    private float scale;
    private String uploadDate;
    private SignupBodyBean signupBody;
    private int isVideo;
    /**
     * A second AdverBean slot, separate from adverBean. getAdver() and getAdverBean() return
     * different fields, so setting one leaves the other unchanged.
     */
    private AdverBean adver;
    private int thumbs;//点赞数量(视频列表点赞数量)
    /**
     * Held as a String, unlike the int like counts, so it must be parsed before any arithmetic and
     * may be null.
     */
    private String thirtyDayThumbsNum;
    private String videoShareUrl;//视频的分享页
    //视频列表传递信息 start
    private String userInfoId;
    private String babyInfoId;
    private String signupBodyId;
    private String videoSubject;//视频标题(论文标题)
    private String musicImageUrl;//音乐封面地址
    private String musicName;//音乐名称
    private String videoSource;//视频来源
    /**
     * Left unset, this reads 0, which the listed codes treat as failed review rather than pending.
     */
    private int alyExamineStatus;//阿里云审核状态(0 失败,1成功,2审核中)
    private Object alyExamineDetails;//阿里云审核失败原因
    private Object examineId;//审核管理员ID
    private Object examineDate;//审核日期
    private String examineExplain;//审核说明
    private int vote;//投票数
    /**
     * Null until setVideoTagList is called. The getter hands back the stored list itself, so
     * callers that modify it change this bean's tags.
     */
    private List<VideoTagAppVO> videoTagList;//视频标签
    /**
     * Returned by getUUID() as the list identity, instead of the id field, so entries with no
     * value here report a null UUID.
     */
    private String aliyunVideoId;//阿里云视频id
    private String matches;//赛事id
    private Object taskId;//可视频投稿:任务id
    private Object videoInfo;//视频详细信息
    /**
     * Independent of userInfoId. getUserId() reads only userInfoId, so setting this nested bean
     * does not change the id the list sees.
     */
    private UserInfoBean userInfo;
    /**
     * Two separate SingleAdvert slots. Each has its own getter and setter, and neither falls back
     * to the other.
     */
    private SingleAdvert labelLinkAdvertAppVO;
    private SingleAdvert advertAppVO;
    /**
     * Starts false and changes only through setSeleted. It is not part of the IVideoSourceModel
     * methods.
     */
    private boolean seleted;
    /**
     * Boxed Boolean that stays null until set. Unboxing it straight into a boolean throws
     * NullPointerException, so check for null first.
     */
    private Boolean enableSupportJump;//是否支持跳转,true为支持,false为不支持
    private String videoLinkIconUrl; //动态图标
    private String videoLinkLabel;//视频标签
    /**
     * Boxed Integer, null until set, as with openVideoLinkMethod. Comparing it with == or unboxing
     * it needs a null check first.
     */
    private Integer videoLinkJumpType;//跳转类型1H5,2原生(原生支持视频,文章,商品)
    private Integer openVideoLinkMethod;//跳转功能(1:app内置浏览器打开,2:第三方浏览器打开)
    private String videoJumpLinkUrl;//跳转连接

    private String jumpMatchId;//跳转赛事id
    private String jumpGoodsId;//跳转商品id
    /**
     * Returns the stored flag with no side effects. setSeleted is the only way to change it.
     */
    public boolean getSeleted() {
        return seleted;
    }

    public void setSeleted(boolean seleted) {
        this.seleted = seleted;
    }

    /**
     * Returns the same list reference, not a copy, and null if no list was ever set.
     */
    public List<VideoTagAppVO> getVideoTagList() {
        return videoTagList;
    }

    public void setVideoTagList(List<VideoTagAppVO> VideoTagList) {
        this.videoTagList = VideoTagList;
    }

    public SingleAdvert getLabelLinkAdvertAppVO() {
        return labelLinkAdvertAppVO;
    }

    public void setLabelLinkAdvertAppVO(SingleAdvert labelLinkAdvertAppVO) {
        this.labelLinkAdvertAppVO = labelLinkAdvertAppVO;
    }

    public SingleAdvert getAdvertAppVO() {
        return advertAppVO;
    }

    public void setAdvertAppVO(SingleAdvert advertAppVO) {
        this.advertAppVO = advertAppVO;
    }

    /**
     * May return null, which is a third state alongside true and false.
     */
    public Boolean getEnableSupportJump() {
        return enableSupportJump;
    }

    public void setEnableSupportJump(Boolean enableSupportJump) {
        this.enableSupportJump = enableSupportJump;
    }

    public String getVideoLinkIconUrl() {
        return videoLinkIconUrl;
    }

    public void setVideoLinkIconUrl(String videoLinkIconUrl) {
        this.videoLinkIconUrl = videoLinkIconUrl;
    }

    public String getVideoLinkLabel() {
        return videoLinkLabel;
    }

    public void setVideoLinkLabel(String videoLinkLabel) {
        this.videoLinkLabel = videoLinkLabel;
    }

    /**
     * May return null when no jump type was supplied.
     */
    public Integer getVideoLinkJumpType() {
        return videoLinkJumpType;
    }

    public void setVideoLinkJumpType(Integer videoLinkJumpType) {
        this.videoLinkJumpType = videoLinkJumpType;
    }

    public Integer getOpenVideoLinkMethod() {
        return openVideoLinkMethod;
    }

    public void setOpenVideoLinkMethod(Integer openVideoLinkMethod) {
        this.openVideoLinkMethod = openVideoLinkMethod;
    }

    public String getVideoJumpLinkUrl() {
        return videoJumpLinkUrl;
    }

    public void setVideoJumpLinkUrl(String videoJumpLinkUrl) {
        this.videoJumpLinkUrl = videoJumpLinkUrl;
    }

    public String getJumpMatchId() {
        return jumpMatchId;
    }

    public void setJumpMatchId(String jumpMatchId) {
        this.jumpMatchId = jumpMatchId;
    }

    public String getJumpGoodsId() {
        return jumpGoodsId;
    }

    public void setJumpGoodsId(String jumpGoodsId) {
        this.jumpGoodsId = jumpGoodsId;
    }

    /**
     * Returns only thumbsNum. Values written through setThumbs are not reflected here.
     */
    public int getThumbsNum() {
        return thumbsNum;
    }

    public void setThumbsNum(int thumbsNum) {
        this.thumbsNum = thumbsNum;
    }

    public Object getUpdateId() {
        return updateId;
    }

    public void setUpdateId(Object updateId) {
        this.updateId = updateId;
    }

    public String getVideoSubject() {
        return videoSubject;
    }

    public void setVideoSubject(String videoSubject) {
        this.videoSubject = videoSubject;
    }

    public int getThumbs() {
        return thumbs;
    }

    public void setThumbs(int thumbs) {
        this.thumbs = thumbs;
    }

    /**
     * Returns the raw string exactly as stored, with no parsing or default applied.
     */
    public String getThirtyDayThumbsNum() {
        return thirtyDayThumbsNum;
    }

    public void setThirtyDayThumbsNum(String thirtyDayThumbsNum) {
        this.thirtyDayThumbsNum = thirtyDayThumbsNum;
    }

    public Object getThumbnailLink() {
        return thumbnailLink;
    }

    public void setThumbnailLink(Object thumbnailLink) {
        this.thumbnailLink = thumbnailLink;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public String getMatches() {
        return matches;
    }

    public void setMatches(String matches) {
        this.matches = matches;
    }

    public int getStoreNum() {
        return storeNum;
    }

    public void setStoreNum(int storeNum) {
        this.storeNum = storeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public Object getTaskId() {
        return taskId;
    }

    public void setTaskId(Object taskId) {
        this.taskId = taskId;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public Object getAlyExamineDetails() {
        return alyExamineDetails;
    }

    public void setAlyExamineDetails(Object alyExamineDetails) {
        this.alyExamineDetails = alyExamineDetails;
    }

    public Object getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(Object videoInfo) {
        this.videoInfo = videoInfo;
    }

    public Object getExamineId() {
        return examineId;
    }

    public void setExamineId(Object examineId) {
        this.examineId = examineId;
    }

    public Object getExamineDate() {
        return examineDate;
    }

    public void setExamineDate(Object examineDate) {
        this.examineDate = examineDate;
    }

    public String getExamineExplain() {
        return examineExplain;
    }

    public void setExamineExplain(String examineExplain) {
        this.examineExplain = examineExplain;
    }

    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public AdverBean getAdverBean() {
        return adverBean;
    }

    public void setAdverBean(AdverBean adverBean) {
        this.adverBean = adverBean;
    }

    public SignupBodyBean getSignupBody() {
        return signupBody;
    }

    public void setSignupBody(SignupBodyBean signupBody) {
        this.signupBody = signupBody;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public String getBabyInfoId() {
        return babyInfoId;
    }

    public void setBabyInfoId(String babyInfoId) {
        this.babyInfoId = babyInfoId;
    }

    public String getSignupBodyId() {
        return signupBodyId;
    }

    public void setSignupBodyId(String signupBodyId) {
        this.signupBodyId = signupBodyId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getVideoCoverImgUrl() {
        return videoCoverImgUrl;
    }

    public void setVideoCoverImgUrl(String videoCoverImgUrl) {
        this.videoCoverImgUrl = videoCoverImgUrl;
    }

    public String getVideoIntroduction() {
        return videoIntroduction;
    }

    public void setVideoIntroduction(String videoIntroduction) {
        this.videoIntroduction = videoIntroduction;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getAliyunVideoId() {
        return aliyunVideoId;
    }

    public void setAliyunVideoId(String aliyunVideoId) {
        this.aliyunVideoId = aliyunVideoId;
    }

    public String getMusicImageUrl() {
        return musicImageUrl;
    }

    public void setMusicImageUrl(String musicImageUrl) {
        this.musicImageUrl = musicImageUrl;
    }

    public String getMusicName() {

        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getVideoSource() {
        return videoSource;
    }

    public void setVideoSource(String videoSource) {
        this.videoSource = videoSource;
    }

    /**
     * Returns the stored int unchecked. Values outside 0 to 2 pass through unchanged.
     */
    public int getAlyExamineStatus() {
        return alyExamineStatus;
    }

    public void setAlyExamineStatus(int alyExamineStatus) {
        this.alyExamineStatus = alyExamineStatus;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getVideoShareUrl() {
        return videoShareUrl;
    }

    public void setVideoShareUrl(String videoShareUrl) {
        this.videoShareUrl = videoShareUrl;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    /**
     * Reads the adver field, not adverBean, even though both hold AdverBean.
     */
    public AdverBean getAdver() {
        return adver;
    }

    public void setAdver(AdverBean adver) {
        this.adver = adver;
    }



    //videolist抽象源数据接口
    @Override
    public VideoSourceType getSourceType() {
        // Constant regardless of field values. An entry with a null videoLink still reports
        // TYPE_URL.
        return VideoSourceType.TYPE_URL;
    }

    @Override
    public String getVideoUrl() {
        // Returns videoLink as is, so the result is null when no link was set.
        return videoLink;
    }

    @Override
    public String getFirstFrame() {
        // Returns the cover image URL, the same value getVideoCoverImgUrl() gives.
        return videoCoverImgUrl;
    }

    @Override
    public String getUUID() {
        // Uses aliyunVideoId as the UUID. Two entries sharing that value report the same UUID even
        // if their id fields differ.
        return aliyunVideoId;
    }

    @Override
    public String getUserId() {
        // Returns userInfoId, not an id taken from the userInfo bean.
        return userInfoId;
    }

}
