package unnamed;

/**
 * What this build of the course app is: its product (whose prefix names its download page) and
 * the features it offers.
 */
public class UniConfig {
    private static final UniConfig INSTANCE = new UniConfig();

    private final ProductInfo productInfo;

    private UniConfig() {
        String packageName = AppRuntime.getContext().getPackageName();
        productInfo = new ProductInfo(packageName.substring(packageName.lastIndexOf('.') + 1));
    }

    public static UniConfig getInstance() {
        return INSTANCE;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    /**
     * Whether the mock exams (mkds) are offered.
     */
    public boolean isMkdsEnable() {
        return true;
    }

    public static class ProductInfo {
        private final String prefix;

        ProductInfo(String prefix) {
            this.prefix = prefix;
        }

        /**
         * The product's short name, the last part of the package name ("zhaojiao").
         */
        public String getPrefix() {
            return prefix;
        }
    }
}
