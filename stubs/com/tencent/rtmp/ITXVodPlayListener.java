// Stand-in for the Tencent LiteAV SDK's player listener (com.tencent.rtmp.ITXVodPlayListener); see
// TXVodPlayer for what the stand-in player reports.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {

    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
