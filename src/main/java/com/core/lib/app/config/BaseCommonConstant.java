/*
 * Holds key names, package, service and class names, content URIs, property keys, device brand
 * names, URL prefixes and Chinese UI texts as public static strings. BaseAppConfig appends
 * liveM3u8Path to the configured base URL. The fields are non-final, so an assignment anywhere
 * replaces the value for every later reader.
 */
package com.core.lib.app.config;

public class BaseCommonConstant {

    /**
     * Key names for the device identifiers, written in upper case; string keys compare
     * case-sensitively, so readers must use these exact values.
     */
    public static String duidKey = "DUID";
    public static String auidKey = "AUID";
    public static String ouidKey = "OUID";
    public static String shareSdkKey = "shareSDK";

    // SAMSUNG
    public static String samsungDeviceIdPackage = "com.samsung.android.deviceidservice";
    /**
     * Package, service and component class names are plain strings, so a typo or a renamed
     * component only shows up at run time, when the name lookup fails.
     */
    public static String samsungDeviceIdService = "com.samsung.android.deviceidservice.DeviceIdService";
    /**
     * Content URIs for identifier providers. The VAID and AAID forms end with an underscore rather
     * than a path segment, unlike the OAID form.
     */
    public static String vivoOaidUri = "content://com.vivo.vms.IdProvider/IdentifierId/OAID";
    public static String vivoVaidUri = "content://com.vivo.vms.IdProvider/IdentifierId/VAID_";
    public static String vivoAaidUri = "content://com.vivo.vms.IdProvider/IdentifierId/AAID_";
    /**
     * Class and method names held as strings for lookup by name; the compiler cannot check them,
     * and the case must match exactly.
     */
    public static String idProviderImplClass = "com.android.id.impl.IdProviderImpl";
    public static String getDefaultUdidMethod = "getDefaultUDID";
    // 移动安全联盟msa SDK oaid
    public static String msaPackage = "com.mdid.msa";
    public static String msaKlServiceClass = "com.mdid.msa.service.MsaKlService";
    /**
     * Intent action and extra-key names. They must match, character for character, the strings the
     * receiving service expects.
     */
    public static String msaStartServiceAction = "com.bun.msa.action.start.service";
    public static String msaPkgNameParam = "com.bun.msa.param.pkgname";
    public static String msaRunInSetParam = "com.bun.msa.param.runinset";
    public static String msaIdServiceClass = "com.mdid.msa.service.MsaIdService";
    public static String msaBindToServiceAction = "com.bun.msa.action.bindto.service";
    public static String uodisOpenIdsService = "com.uodis.opendevice.OPENIDS_SERVICE";

    /**
     * 魅族oaid
     */
    public static String flymeOpenIdPackage = "com.meizu.flyme.openidsdk";
    /**
     * The trailing slash is part of this URI, so anything appended to it needs no extra separator.
     */
    public static String flymeOpenIdUri = "content://com.meizu.flyme.openidsdk/";
    public static String idKey = "id";
    public static String codeKey = "code";

    /**
     * nubia oaid
     */
    public static String nubiaIdentityUri = "content://cn.nubia.identity/identity";

    /**
     * Asus
     */
    public static String asusSupplementaryDidPackage = "com.asus.msa.SupplementaryDID";
    public static String asusAccessDidAction = "com.asus.msa.action.ACCESS_DID";
    public static String asusSupplementaryDidService = "com.asus.msa.SupplementaryDID.SupplementaryDIDService";

    public static String pkgInfoField = "pkgInfo";

    /**
     * 获取Msa OAID
     */
    public static String getOaidMethod = "getOAID";
    /**
     * 获取Msa VAID
     */
    public static String getVaidMethod = "getVAID";
    /**
     * 获取Msa AAID
     */
    public static String getAaidMethod = "getAAID";

    /* ColorOS */
    public static String heytapOpenIdPackage = "com.heytap.openid";
    public static String heytapIdentifyService = "com.heytap.openid.IdentifyService";
    public static String heytapOpenIdAction = "action.com.heytap.openid.OPEN_ID_SERVICE";

    /* ZUI */
    public static String zuiDeviceIdPackage = "com.zui.deviceidservice";
    public static String zuiDeviceIdService = "com.zui.deviceidservice.DeviceidService";

    /* Freeme */
    public static String ssuiProductProperty = "ro.ssui.product";
    public static String freemeLabelProperty = "ro.build.freeme.label";

    /**
     * The scheme prefixes include the "://" separator and the suffix includes its leading dot, so
     * a plain startsWith or endsWith check on a URL string is enough.
     */
    public static String httpPrefix = "http://";
    public static String httpsPrefix = "https://";
    public static String rtmpPrefix = "rtmp://";
    public static String m3u8Suffix = ".m3u8";

    /**
     * Brand values are all upper case, so a case-sensitive comparison needs the device's brand
     * upper-cased first.
     */
    public static String brandMeizu = "MEIZU";
    public static String brandXiaomi = "XIAOMI";
    public static String brandHuawei = "HUAWEI";
    public static String brandZte = "ZTE";
    public static String brandOppo = "OPPO";
    public static String brandLenovo = "LENOVO";
    public static String brandSamsung = "SAMSUNG";
    public static String brandMotorola = "MOTOLORA";
    public static String brandNubia = "NUBIA";
    public static String brandOnePlus = "ONEPLUS";
    public static String brandVivo = "VIVO";
    public static String brandAsus = "ASUS";
    public static String brandBlackShark = "BLACKSHARK";

    public static String osSsui = "SSUI";
    public static String osFerrmeos = "FERRMEOS";

    /**
     * The hidden platform class android.os.SystemProperties and its method name, held as strings
     * so the class is reached by name at run time rather than compiled against.
     */
    public static String getMethodName = "get";
    public static String systemPropertiesClass = "android.os.SystemProperties";

    public static String huaweiHwidPackage = "com.huawei.hwid";

    /**
     * Same strings as Intent.ACTION_VIEW and the standard APK MIME type, the pair used to hand a
     * package file to the system installer.
     */
    public static String viewIntentAction = "android.intent.action.VIEW";
    public static String apkMimeType = "application/vnd.android.package-archive";

    /**
     * "http.agent" is the standard Java system property for the default HTTP user agent.
     * liveM3u8Path has no leading slash because BaseAppConfig inserts one only when the base URL
     * lacks it.
     */
    public static String httpAgent = "http.agent";
    public static String liveM3u8Path = "live/m3u8";

    /**
     * User-facing texts are hard-coded Chinese strings rather than Android string resources, so
     * they stay the same whatever the device locale.
     */
    public static String scanInPersonText = "当面扫码";
    public static String favoritedText = "已收藏";
    public static String moreText = "更多";
    public static String deletePostText = "删贴";
    public static String featureInDevelopmentText = "此功能正在开发中";
    public static String copiedToClipboardText = "已复制到剪切板";
    public static String shareSuccessText = "分享成功";
    public static String shareCancelText = "分享取消";
    public static String shareFailedQqNotInstalledText = "分享失败，QQ未安装";
    public static String downloadFailedText = "下载失败";
    public static String downloadingText = "下载中";
    public static String downloadCompleteText = "下载完成";
    public static String networkErrorText = "网络异常";
    public static String networkErrorRetryText = "网络异常，请稍后再试";
    public static String shareFailedText = "分享失败";
    public static String wechatFriendsText = "微信好友";
    public static String wechatMomentsText = "朋友圈";
    public static String qqFriendsText = "QQ好友";
    public static String qzoneText = "QQ空间";
    public static String sinaWeiboText = "新浪微博";
    public static String faceToFaceText = "面对面";
    public static String saveText = "保存";
    public static String copyText = "复制";
    public static String deleteText = "删除";
    public static String reportText = "举报";
    public static String favoriteText = "收藏";
    public static String linkText = "链接";
    public static String shareCommandText = "斗口令";
}
