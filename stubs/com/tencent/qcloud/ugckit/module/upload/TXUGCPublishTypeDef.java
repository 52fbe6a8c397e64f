// Stand-in for Tencent UGCKit's publish types (com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef):
// the result the stand-in publisher hands to the app after an upload.
package com.tencent.qcloud.ugckit.module.upload;

public class TXUGCPublishTypeDef {

    public static final class TXPublishResult {
        public String descMsg;
        public String videoId;
        public String videoURL;
        public String coverURL;
    }
}
