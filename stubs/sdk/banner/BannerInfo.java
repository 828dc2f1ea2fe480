// Stand-in for the banner-entry base class of XBanner (com.github.xiaohaibin:XBanner, not served),
// under the name the code imports. A page entry names the drawable it shows.
package banner;

public abstract class BannerInfo {

    public abstract int getBannerImage();
}
