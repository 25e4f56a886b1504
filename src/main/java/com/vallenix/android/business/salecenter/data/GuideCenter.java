/*
 * Holds a sale center as read from the service: its id, prefix and title, then its guides, each of
 * which lists its offers. SaleCentersActivity turns each guide into one page, and
 * ContentSPUFragment turns each SaleCenter into a row showing title, pay price and sales. When an
 * offer is bought, its id, content type and title are copied into a Product.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A sale center: its guides (one page each), and in each guide the sale centers (the offers) that
 * can be bought.
 */
public class GuideCenter extends BaseData {
    public long id;
    public String kePrefix;
    public String title;
    /**
     * When this is null, SaleCentersActivity shows no pages.
     */
    private List<SaleGuide> saleGuides;

    public List<SaleGuide> getSaleGuides() {
        return saleGuides;
    }

    public void setSaleGuides(List<SaleGuide> saleGuides) {
        this.saleGuides = saleGuides;
    }

    public static class SaleGuide extends BaseData {
        private long id;
        private String kePrefix;
        private String title;
        /**
         * ContentSPUFragment uses this only when its caller gives no FAQ URL.
         */
        private String saleFAQUrl;
        /**
         * May be null; the page then shows an empty description.
         */
        private ContentDescription contentDescription;
        private List<SaleCenter> saleCenters;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getKePrefix() {
            return kePrefix;
        }

        public void setKePrefix(String kePrefix) {
            this.kePrefix = kePrefix;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSaleFAQUrl() {
            return saleFAQUrl;
        }

        public void setSaleFAQUrl(String saleFAQUrl) {
            this.saleFAQUrl = saleFAQUrl;
        }

        public ContentDescription getContentDescription() {
            return contentDescription;
        }

        public void setContentDescription(ContentDescription contentDescription) {
            this.contentDescription = contentDescription;
        }

        public List<SaleCenter> getSaleCenters() {
            return saleCenters;
        }

        public void setSaleCenters(List<SaleCenter> saleCenters) {
            this.saleCenters = saleCenters;
        }
    }

    /** One offer: its price, sale window and how many are sold. */
    public static class SaleCenter extends BaseData {
        public long id;
        public int contentType;
        public int priceDisplayType;
        public float floorPrice;
        public float topPrice;
        public int saleMode;
        public int status;
        /**
         * Shown together with salesLimit through the sale_sales string.
         */
        public int sales;
        public int salesLimit;
        public long startSaleTime;
        public long stopSaleTime;
        public String title;
        public float price;
        /**
         * The price shown on an offer's row; price itself is not shown there.
         */
        public float payPrice;
        public String promotionSlogan;
        public SaleInfo.KeFuConfig keFuConfig;
    }
}
