// Stand-in for Tencent GDT's hybrid ad settings (com.qq.e.ads.hybrid.HybridADSetting); the app
// sets nothing on it.
package com.qq.e.ads.hybrid;

public class HybridADSetting {
}
