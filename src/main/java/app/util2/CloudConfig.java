package app.util2;

public abstract class CloudConfig {
    public static String appKey = "YOUR_APP_KEY";
    public static String accessKeyId = "YOUR_ACCESS_KEY_ID";
    public static String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";

    public static String host = "nls-meta.cn-shanghai.aliyuncs.com";
    /**
     * Built once at class load, so reassigning host later leaves baseUrl unchanged.
     */
    public static String baseUrl = "https://" + host;

}
