/*
 * Turns the products list into fragment pages. getItem packs one product's logo and texts into
 * fragment arguments, and ProductFragment reads them back when its view is created, so a page can
 * be rebuilt from saved state without the list. The caller fills products and sets count, and the
 * pager shows count pages.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per product: its logo, name, slogan and description, and a button that opens its page.
 */
public class ProductPagerAdapter extends FragmentStatePagerAdapter {
    public List<ProductInfo> products = new ArrayList<>();
    /**
     * getCount returns this rather than products.size(), so it must not exceed the list's size, or
     * getItem throws on the positions past the end.
     */
    public int count;

    public ProductPagerAdapter(FragmentManager fragmentManager) {
        // Only the visible page reaches the resumed state; the other pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        ProductInfo product = products.get(position);
        Bundle args = new Bundle();
        args.putInt("logo", product.logoId);
        // The order matters: the fragment reads index 0 as the name, 1 as the slogan, 2 as the
        // description and 3 as the url for the open button.
        args.putStringArray("texts", new String[] {product.name, product.slogan, product.desc, product.url});
        ProductFragment fragment = new ProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return count;
    }

    public static class ProductFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.view_product_page, container, false);
            final String[] texts = getArguments().getStringArray("texts");
            ((ImageView) view.findViewById(R.id.product_logo)).setImageResource(getArguments().getInt("logo"));
            ((TextView) view.findViewById(R.id.product_name)).setText(texts[0]);
            ((TextView) view.findViewById(R.id.product_slogan)).setText(texts[1]);
            ((TextView) view.findViewById(R.id.product_desc)).setText(texts[2]);
            view.findViewById(R.id.product_open).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openBrowser(getActivity(), texts[3]);
                }
            });
            return view;
        }
    }
}
