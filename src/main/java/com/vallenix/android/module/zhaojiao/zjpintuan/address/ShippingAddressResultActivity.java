/*
 * Sends the chosen address for a group-buy activity when the page opens and shows the images the
 * server returns as a vertical list under a header row. onCreate wires the submit button to open
 * the group-buy home route and close this page. It then attaches the adapter and posts the
 * activity, course and address ids. A successful response hands its image URLs to the adapter. A
 * failed one shows the API message or a default text. A progress indicator covers the request and
 * is dismissed in both callbacks.
 */
package com.vallenix.android.module.zhaojiao.zjpintuan.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zhaojiao.zjpintuan.R;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.EmptyChecker;
import unnamed.ImageLoader;
import unnamed.RequestOptions;
import unnamed.Router;
import unnamed.RouteRequest;
import com.vallenix.android.module.zhaojiao.zjpintuan.PintuanApis;

@Route("/group/shipping/address/result")
public class ShippingAddressResultActivity extends BaseActivity {

    @RequestParam
    public int courseId;

    @RequestParam
    public int activityId;

    @RequestParam
    public int addressId;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * The adapter is attached before any data arrives and starts with an empty list, so nothing
     * shows, not even the header, until a response fills it.
     */
    public ShippingAddressResultAdapter adapter = new ShippingAddressResultAdapter();

    @Override
    public int getLayoutResId() {
        return R.layout.kygroup_buy_shipping_address_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.submit).setOnClickListener(v -> {
            Router router = Router.getInstance();
            getActivity();
            router.open(this, new RouteRequest.RouteRequestBuilder()
                    .path("/group/buy/home")
                    .build());
            // Finishing after opening the home route keeps this result page off the back stack.
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        getDialogManager().showProgress(this, null);
        PintuanApis.getApi().postGroupAddressV2(activityId, courseId, addressId).subscribe(new ApiObserver<BaseRsp<AddressResultData>>(this) {
            @Override
            public void onSuccess(BaseRsp<AddressResultData> resultBaseRsp) {
                getDialogManager().dismissProgress();
                // A missing body or data leaves the adapter empty, so the list, header included,
                // stays blank.
                if (resultBaseRsp != null && resultBaseRsp.getData() != null) {
                    AddressResultData data = resultBaseRsp.getData();
                    adapter.setImgUrls(data.getImgUrls());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                getDialogManager().dismissProgress();
                String msg = null;
                // Only an ApiFailException carries a server message; any other error falls back to
                // the default text.
                if (throwable instanceof ApiFailException) {
                    msg = ((ApiFailException) throwable).getMsg();
                }
                if (EmptyChecker.isEmpty(msg)) {
                    msg = "加载失败";
                }
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Row 0 is the header and the other rows are images; since setImgUrls puts a placeholder at
     * index 0, a row's position is also its index into imgUrls.
     */
    public static class ShippingAddressResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<String> imgUrls = new ArrayList<>();

        private ShippingAddressResultAdapter() {}

        @Override
        public int getItemCount() {
            return imgUrls.size();
        }

        /**
         * A null list becomes an empty one and the placeholder is then inserted at index 0: three
         * URLs give a count of 4 with images at positions 1 to 3, while null gives a count of 1,
         * the header only. The list that is passed in gets this entry and is kept as it is.
         */
        public void setImgUrls(List<String> urls) {
            if (urls == null) {
                urls = new ArrayList<>();
            }

            // empty entry at position 0 stands for the header row
            urls.add(0, "");
            this.imgUrls = urls;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // The header row has a HeaderViewHolder, so the empty placeholder entry is never
            // loaded as an image.
            if (viewHolder instanceof ItemViewHolder) {
                ((ItemViewHolder) viewHolder).loadImage(imgUrls.get(i));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Type 1 comes from getItemViewType for position 0; every other type makes an image
            // row.
            if (i == 1) {
                return new HeaderViewHolder(viewGroup);
            } else {
                return new ItemViewHolder(viewGroup);
            }
        }

        // 1: header, 0: image item
        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 1 : 0;
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ItemViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.kygroup_buy_shipping_address_result_item, parent, false));
            imageView = itemView.findViewById(R.id.imageView);
        }

        /**
         * The same gray logo is shown while loading and when loading fails.
         */
        public void loadImage(String url) {
            ImageLoader.with(itemView)
                    .load(url)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.logo_gray)
                            .error(R.drawable.logo_gray))
                    .into(imageView);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(@NonNull ViewGroup parent) {
            // The header only inflates its layout and binds no data.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.kygroup_buy_shipping_address_result_header, parent, false));
        }
    }
}
