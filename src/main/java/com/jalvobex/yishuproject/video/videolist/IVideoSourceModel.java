package com.jalvobex.yishuproject.video.videolist;

/**
 * 媒体源（视频或直播）
 */
public interface IVideoSourceModel {

    /**
     * 媒体源类型
     * @return 媒体源类型
     */
    VideoSourceType getSourceType();

    /**
     * 媒体源唯一ID
     * @return 媒体源唯一ID
     */
    String getUUID();

    /**
     * 视频资源的URL
     * @return 视频资源URL
     */
    String getVideoUrl();

    /**
     * 视频预览图
     * @return 封面地址
     */
    String getFirstFrame();

    /**
     * 用户id
     * @return 用户id
     */
    String getUserId();

}
