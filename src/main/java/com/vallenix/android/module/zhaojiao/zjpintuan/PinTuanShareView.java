/*
 * Renders a group-buy share poster off screen and returns it as an encoded string.
 * createShareImage builds the view and loads the background picture and a QR code for the given
 * link on the io scheduler, then on the main thread binds the member grid, title and count text
 * and captures the view to a bitmap for ImageEncoder. The layout is inflated in the constructor,
 * so the child view fields are set before any bind call, and everything must be bound before
 * captureBitmap since the capture reflects only the current state.
 */
package com.vallenix.android.module.zhaojiao.zjpintuan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zhaojiao.zjpintuan.home.GroupBuyHomeActivity;
import com.vallenix.android.module.zhaojiao.zjpintuan.home.GroupBuyHomeData;

import java.util.List;

import unnamed.Call;
import unnamed.DensityUtils;
import unnamed.Function;
import unnamed.ImageEncoder;
import unnamed.MainScheduler;
import unnamed.ObservableEmitter;
import unnamed.ObservableOnSubscribe;
import unnamed.QrCodeUtils;
import unnamed.ScreenUtil;
import unnamed.SchedulerProvider;
import unnamed.ViewBitmapUtils;

public class PinTuanShareView extends FrameLayout {
    public RecyclerView membersRecycler;
    public ImageView bottomPicView;
    public TextView titleView;
    public TextView countView;
    public ImageView qrView;

    public PinTuanShareView(@NonNull Context context) {
        this(context, null);
    }

    public PinTuanShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinTuanShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public static Call<String> createShareImage(Context context, List<GroupBuyHomeData.GroupUsersBean> members, String bottomPicUrl, String title, int needUserCount, String qrCodeUrl) {
        return Call.create(new ObservableOnSubscribe<PinTuanShareView>() {
            @Override
            public void subscribe(ObservableEmitter<PinTuanShareView> emitter) throws Exception {
                // Constructing the view inflates its layout, so the image views exist before
                // bindImages loads into them.
                PinTuanShareView pinTuanShareView = new PinTuanShareView(context);
                PinTuanShareView.bindImages(pinTuanShareView, bottomPicUrl, qrCodeUrl);
                emitter.onNext(pinTuanShareView);
            }
        })
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainScheduler.mainThread())
                .map(new Function<PinTuanShareView, String>() {
                    @Override
                    public String apply(PinTuanShareView pinTuanShareView) throws Exception {
                        // Members and text are bound just before the capture, so the bitmap
                        // includes them.
                        PinTuanShareView.bindMembers(pinTuanShareView, members, title, needUserCount);
                        return ImageEncoder.encode(pinTuanShareView.captureBitmap());
                    }
                });
    }

    public static void bindMembers(PinTuanShareView view, List<GroupBuyHomeData.GroupUsersBean> members, String title, int needUserCount) {
        view.bindData(members, title, needUserCount);
    }

    public static void bindImages(PinTuanShareView view, String bottomPicUrl, String qrCodeUrl) {
        view.loadImages(bottomPicUrl, qrCodeUrl);
    }

    /**
     * Draws the view's current state through ViewBitmapUtils; whatever is bound at that moment is
     * what the poster shows.
     */
    public Bitmap captureBitmap() {
        return ViewBitmapUtils.capture(this);
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.zjgroup_share_item, this, true);
        membersRecycler = findViewById(R.id.viewMembers);
        bottomPicView = findViewById(R.id.viewBottomPic);
        titleView = findViewById(R.id.viewTitle);
        countView = findViewById(R.id.viewCount);
        qrView = findViewById(R.id.viewQr);
        // Three columns, so members fill the grid three per row.
        membersRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    public final void bindData(List<GroupBuyHomeData.GroupUsersBean> members, String title, int needUserCount) {
        GroupBuyHomeActivity.MemberAdapter adapter = new GroupBuyHomeActivity.MemberAdapter(members);
        membersRecycler.setAdapter(adapter);
        titleView.setText(title);
        // Both variants share the colored prefix; a needUserCount of 0 selects the already-formed
        // suffix, while any other value, e.g. 2, is spliced into the text as the number of people
        // still needed.
        String count = ((needUserCount == 0) ? "成团<font color='#FBFE43'>免费送</font> · 已组团成功"
                : "成团<font color='#FBFE43'>免费送</font> · 仅差" + needUserCount + "人即可成团");
        countView.setText(Html.fromHtml(count));
    }

    public final void loadImages(String bottomPicUrl, String qrCodeUrl) {
        // The background is loaded for a width of the screen width minus 30dp; a null drawable
        // leaves the layout's default background in place.
        Drawable drawable = ViewBitmapUtils.loadDrawable(getContext(), bottomPicUrl, (ScreenUtil.getScreenWidth() - DensityUtils.dp2px(30)));
        if (drawable != null) {
            bottomPicView.setBackground(drawable);
        }
        // The QR code encodes qrCodeUrl as an 80dp square; if creation returns null, qrView keeps
        // its layout image.
        Bitmap qr = QrCodeUtils.createQrCode(qrCodeUrl, DensityUtils.dp2px(80), DensityUtils.dp2px(80));
        if (qr != null) {
            qrView.setImageBitmap(qr);
        }
    }
}
