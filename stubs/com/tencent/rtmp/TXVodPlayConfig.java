// Stand-in for the Tencent LiteAV SDK's player settings (com.tencent.rtmp.TXVodPlayConfig). The
// stand-in player downloads nothing, so the cache settings have no effect.
package com.tencent.rtmp;

public class TXVodPlayConfig {

    public void setCacheFolderPath(String path) {
    }

    public void setMaxCacheItems(int maxItems) {
    }
}
