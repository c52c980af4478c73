// Stand-in for Unity Ads' BannerErrorInfo (the stand-in's banners do not fail).
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
