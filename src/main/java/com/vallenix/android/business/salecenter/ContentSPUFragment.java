/*
 * Shows one sale guide and lets the user start buying one of its offers. newInstance packs the
 * guide, as JSON, together with the pay and FAQ URLs into the fragment arguments, and onCreate
 * unpacks them, so the fields hold values only from onCreate on. onCreateView adds one row per
 * offer, and each row's buy button builds a Product and routes to the pay page with request code
 * 1129. When that page returns OK, onActivityResult finishes the host activity.
 */
package com.vallenix.android.business.salecenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.zhaojiao.R;

import unnamed.JsonUtils;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The page of one sale guide: its title, what it says about the content, and its offers with
 * price and sales; an offer's button opens the pay page (payUrl) for it.
 */
public class ContentSPUFragment extends Fragment {
    protected GuideCenter.SaleGuide saleGuide;
    protected String payUrl;
    protected String faqUrl;

    public static ContentSPUFragment newInstance(GuideCenter.SaleGuide saleGuide, String payUrl, String faqUrl) {
        ContentSPUFragment fragment = new ContentSPUFragment();
        fragment.setArguments(arguments(saleGuide, payUrl, faqUrl));
        return fragment;
    }

    /**
     * Protected so that subclasses can fill their own fragments the same way; the keys used here
     * must match the ones onCreate reads back.
     */
    protected static Bundle arguments(GuideCenter.SaleGuide saleGuide, String payUrl, String faqUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("saleGuide", JsonUtils.toJson(saleGuide));
        bundle.putString("payUrl", payUrl);
        bundle.putString("faqUrl", faqUrl);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This needs arguments set through arguments(), as newInstance does; a fragment created
        // without them has no arguments to read.
        saleGuide = JsonUtils.fromJson(getArguments().getString("saleGuide"), GuideCenter.SaleGuide.class);
        payUrl = getArguments().getString("payUrl");
        faqUrl = getArguments().getString("faqUrl");
        // A null or empty FAQ URL from the caller falls back to the guide's own.
        // SaleCentersActivity passes null by default, so its pages use the guide's URL.
        if (TextUtils.isEmpty(faqUrl)) {
            faqUrl = saleGuide.getSaleFAQUrl();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.sale_content_spu_fragment, container, false);
        ((TextView) root.findViewById(R.id.sale_guide_title)).setText(saleGuide.getTitle());
        ((TextView) root.findViewById(R.id.sale_guide_content)).setText(saleGuide.getContentDescription() == null
                ? "" : saleGuide.getContentDescription().content);
        LinearLayout centers = root.findViewById(R.id.sale_centers);
        // A guide with no offer list still shows its title and description, just with no rows.
        if (saleGuide.getSaleCenters() != null) {
            for (GuideCenter.SaleCenter saleCenter : saleGuide.getSaleCenters()) {
                // The row is inflated with the container for its layout params but is attached
                // only by the addView below.
                View item = inflater.inflate(R.layout.sale_center_item, centers, false);
                ((TextView) item.findViewById(R.id.sale_center_title)).setText(saleCenter.title);
                ((TextView) item.findViewById(R.id.sale_center_price)).setText(getString(R.string.sale_price, saleCenter.payPrice));
                ((TextView) item.findViewById(R.id.sale_center_sales)).setText(getString(R.string.sale_sales, saleCenter.sales, saleCenter.salesLimit));
                item.findViewById(R.id.sale_center_buy).setOnClickListener(createCenterClickListener(saleCenter));
                centers.addView(item);
            }
        }
        return root;
    }

    /** What buying an offer does: opens the pay page for it. */
    public View.OnClickListener createCenterClickListener(GuideCenter.SaleCenter saleCenter) {
        // Only the content type, id and title are copied, so the Product's price and payPrice stay
        // 0 here.
        return v -> {
            Product product = new Product();
            product.setContentType(saleCenter.contentType);
            product.setProductId(saleCenter.id);
            product.setTitle(saleCenter.title);
            openPay(product);
        };
    }

    /** Opens the pay page for the product; a paid result closes the sale page. */
    protected void openPay(Product product) {
        // An empty payUrl falls back to the default pay path, the same one SaleCentersActivity
        // passes. Opening from this fragment with code 1129 sends the result back to
        // onActivityResult below.
        Router.getInstance().open(this, new RouteRequest.Builder()
                .path(TextUtils.isEmpty(payUrl) ? "/sale/center/pay" : payUrl)
                .addParam("productInfo", product)
                .requestCode(1129)
                .build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only an OK result for 1129 closes the activity, and the null check skips a fragment that
        // is no longer attached; every other result goes to the default handling.
        if (requestCode == 1129 && resultCode == Activity.RESULT_OK && getActivity() != null) {
            getActivity().finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
