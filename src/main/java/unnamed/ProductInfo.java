/*
 * Immutable holder of one product's display data, read by the product pager: logoId is a drawable
 * resource id shown as the logo, and url is what the page's open button loads in the browser.
 */
package unnamed;

/**
 * Another app of the maker, as the more-products screen shows it.
 */
public class ProductInfo {
    public final int logoId;
    public final String name;
    public final String slogan;
    public final String desc;
    public final String url;
    public final String packageName;
    public final String channel;

    public ProductInfo(int logoId, String name, String slogan, String desc, String url, String packageName, String channel) {
        this.logoId = logoId;
        this.name = name;
        this.slogan = slogan;
        this.desc = desc;
        this.url = url;
        this.packageName = packageName;
        this.channel = channel;
    }
}
