// Stand-in for Unity Ads (an ad service, not served).
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public String errorCode;
    public String errorMessage;
}
