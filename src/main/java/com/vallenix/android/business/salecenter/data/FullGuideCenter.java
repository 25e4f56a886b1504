package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * The guides of a sale center with all their details.
 */
public class FullGuideCenter extends BaseData {
    private List<SaleGuide> saleGuides;

    public List<SaleGuide> getSaleGuides() {
        return saleGuides;
    }

    public void setSaleGuides(List<SaleGuide> saleGuides) {
        this.saleGuides = saleGuides;
    }

    public static class SaleGuide extends GuideCenter.SaleGuide {
    }
}
