// Stand-in for the Tencent LiteAV SDK's player settings (com.tencent.rtmp.TXVodPlayConfig). The
// stand-in player downloads nothing, so the cache settings are only kept.
package com.tencent.rtmp;

public class TXVodPlayConfig {

    private String cacheFolderPath;
    private int maxCacheItems;

    public void setCacheFolderPath(String path) {
        this.cacheFolderPath = path;
    }

    public void setMaxCacheItems(int maxItems) {
        this.maxCacheItems = maxItems;
    }
}
