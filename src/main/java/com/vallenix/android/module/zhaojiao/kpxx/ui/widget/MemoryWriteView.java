/*
 * Card view for a memory-writing exercise. It shows a card's title and content lines as
 * CustomTextView rows, plus an optional memory tip. Below these it shows either an input area
 * (text and one image) or a previously submitted answer. bindCard fills in the content and then
 * picks the input state or the answer state from answerBean; setAnswerBean can switch between the
 * two later. imagePath and images are shared by updateImage, the pick, delete and view taps, and
 * getImagePath. Text edits keep a character counter shown against a fixed 500.
 */
package com.vallenix.android.module.zhaojiao.kpxx.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.zhaojiao.kpxx.R;
import com.vallenix.android.module.zhaojiao.kpxx.ZJKpxxUtil;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardContentBean;
import com.vallenix.android.module.zhaojiao.kpxx.databinding.ZjkpxxLayoutMomeryWriteBinding;
import com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.bean.ScheduleBean;
import com.vallenix.android.module.zhaojiao.kpxx.widget.CustomTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.pickimage.Image;
import unnamed.ThemePlugin;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.DimenUtil;
import unnamed.ImagePickCallback;
import unnamed.ImageViewerCallback;
import unnamed.RouteRequest;
import unnamed.Router;

public class MemoryWriteView extends FrameLayout implements CustomTextView.CardListener {

    public ZjkpxxLayoutMomeryWriteBinding binding;

    /**
     * Rows built by addContentViews and rebuilt on each bind; applyTheme and setIsCardVisible
     * iterate over them.
     */
    public List<CustomTextView> cardViews = new ArrayList<>();
    /**
     * Length of the input text, refreshed after every edit and shown by updateCountText.
     */
    public long textCount;
    /**
     * Passed as the image list to the viewer route; in this class only bindCard fills it, with a
     * single entry, and the delete tap empties it.
     */
    public List<Image> images = new ArrayList<>();
    /**
     * Null or empty means no image. It decides whether updateImage shows the add icon or the
     * thumbnail, and whether tapping add picks a new image or opens the viewer.
     */
    public String imagePath;
    /**
     * Non-null means a submitted answer is shown in place of the input area.
     */
    public ScheduleBean.AnswerBean answerBean;
    /**
     * Built once in initView and reused for both the input thumbnail and the answer image.
     */
    public RequestOptions glideOptions;

    /**
     * Only a context constructor exists, so this view is created in code. Listeners are attached
     * after initView because they reference binding.
     */
    public MemoryWriteView(@NonNull Context context) {
        super(context);
        initView();
        setupListeners();
    }

    /**
     * The CardListener callbacks have empty bodies, so row events trigger nothing here.
     */
    @Override
    public void onCycleStart() {
    }

    @Override
    public void onCardComplete(int index) {

    }

    @Override
    public void onCorrectInput() {

    }

    /**
     * Applies the visibility to every row that currently exists.
     */
    private void setIsCardVisible(boolean visible) {
        for (int i = 0; i < cardViews.size(); i++) {
            cardViews.get(i).setCardKeyVisible(visible);
        }
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getText() {
        return binding.input.getText().toString();
    }

    /**
     * cardIndex is zero-based and shown one-based, so 0 of 5 gives "【1/5】"; content must be
     * non-null because contains is called on it.
     */
    public void bindCard(CardContentBean cardContentBean, int cardIndex, int cardCount, ScheduleBean.AnswerBean answerBean) {
        this.answerBean = answerBean;

        String[] contents;
        // When any CRLF is present the text is split on CRLF only, so no trailing carriage returns
        // are left; otherwise it is split on LF. Trailing empty lines are dropped by split, and
        // empty content still yields one empty row.
        if (cardContentBean.content.contains("\r\n")) {
            contents = cardContentBean.content.split("\r\n");
        } else {
            contents = cardContentBean.content.split("\n");
        }

        binding.title.setText("【" + (cardIndex + 1) + "/" + cardCount + "】" + cardContentBean.title);

        // 主体内容
        addContentViews(contents);

        // 记忆口诀
        updateMemorySkill(cardContentBean);

        // The key parts of every row are made visible again on each bind.
        setIsCardVisible(true);

        // The theme is applied after the rows are created, so the new rows get the current
        // colours.
        applyTheme();

        // 提交过内容
        if (null != answerBean) {
            // A submitted answer seeds both the path and the single-entry images list that the
            // viewer routes use.
            imagePath = answerBean.image;
            Image image = new Image();
            image.setPath(imagePath);
            images.clear();
            images.add(image);
        }
        // The answer view is updated before the image view so the correct container is visible
        // when the image state refreshes.
        updateAnswerView();
        updateImage();
    }

    public final void initView() {
        binding = ZjkpxxLayoutMomeryWriteBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());

        RoundedCorners roundedCorners = new RoundedCorners(DimenUtil.dpToPx(10.0F));
        // The image is centre-cropped first, so the 10dp rounded corners are cut on the final
        // cropped bounds.
        glideOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), roundedCorners));
    }

    public void applyTheme() {
        ThemePlugin.THEME theme = ZJKpxxUtil.getTheme();
        if (theme == ThemePlugin.THEME.DAY) {
            binding.rootView.setBackgroundResource(R.drawable.zjkpxx_rec_ffffff_15);

            binding.title.setTextColor(getResources().getColor(R.color.zjkpxx_9BA2B0));
            binding.keyImg.setImageResource(R.drawable.zjkpxx_icon_orange_point);
            binding.keyInfoContent.setTextColor(getContext().getResources().getColor(R.color.zjkpxx_FF6600));
            binding.keyInfoContent.setBackgroundResource(R.drawable.zjkpxx_rec_fff9f2_8);
            binding.horizon.setBackgroundColor(getContext().getResources().getColor(R.color.zjkpxx_F0F0F5));
            binding.keyInfo.setTextColor(getContext().getResources().getColor(R.color.zjkpxx_3C464F));
            binding.answerLabel.setTextColor(getContext().getResources().getColor(R.color.zjcommon_1b2126));
            binding.answerText.setTextColor(getContext().getResources().getColor(R.color.zjcommon_1b2126));
            binding.inputBg.setBackgroundResource(R.drawable.zjkpxx_rec_f8f9fa_10);
            binding.add.setBackgroundResource(R.drawable.zjkpxx_rec_f8f9fa_10);
        } else {
            binding.rootView.setBackgroundResource(R.drawable.zjkpxx_rec_1f272f_15);
            binding.title.setTextColor(getContext().getResources().getColor(R.color.zjkpxx_666666));
            binding.keyImg.setImageResource(R.drawable.zjkpxx_icon_orange_point_night);
            binding.keyInfoContent.setTextColor(getContext().getResources().getColor(R.color.zjkpxx_ff6b08));
            binding.keyInfoContent.setBackgroundResource(R.drawable.zjkpxx_rec_2a3239_8);
            binding.horizon.setBackgroundColor(getContext().getResources().getColor(R.color.zjkpxx_f4f7ff));
            binding.keyInfo.setTextColor(getContext().getResources().getColor(R.color.zjkpxx_666666));
            binding.answerLabel.setTextColor(getContext().getResources().getColor(R.color.zjkpxx_80ffffff));
            binding.answerText.setTextColor(getContext().getResources().getColor(R.color.zjkpxx_80ffffff));
            binding.inputBg.setBackgroundResource(R.drawable.zjkpxx_rec_2a3239_10);
            binding.add.setBackgroundResource(R.drawable.zjkpxx_rec_2a3239_10);
        }

        // Each row receives the theme and re-applies its own current key visibility.
        for (CustomTextView view : cardViews) {
            view.setDayNightColor(theme);
            view.setCardKeyVisible(view.getCardKeyVisible());
        }

        invalidate();
    }

    public final void updateMemorySkill(CardContentBean cardContentBean) {
        // The tip icon, title and text are hidden together when the tip is null or empty.
        if (TextUtils.isEmpty(cardContentBean.memorySkill)) {
            binding.keyImg.setVisibility(GONE);
            binding.keyInfo.setVisibility(GONE);
            binding.keyInfoContent.setVisibility(GONE);
        } else {
            binding.keyImg.setVisibility(VISIBLE);
            binding.keyInfo.setVisibility(VISIBLE);
            binding.keyInfoContent.setVisibility(VISIBLE);
            binding.keyInfoContent.setText(cardContentBean.memorySkill);
        }
    }

    public final void addContentViews(String[] contents) {
        // Clearing both the container and the list keeps them in step across repeated binds.
        binding.container.removeAllViews();
        cardViews.clear();

        for (int index = 0; index < contents.length; index++) {
            View inflateView = LayoutInflater.from(getContext()).inflate(R.layout.zjkpxx_card_content_recycler_item, binding.container, false);
            // The row layout's root must be a CustomTextView, or this cast throws
            // ClassCastException.
            CustomTextView customTextView = (CustomTextView) inflateView;
            // Each row gets its line, this view as its listener, and its position in the content.
            customTextView.setTextCus(contents[index], this, index, 4);
            binding.container.addView(customTextView);

            cardViews.add(customTextView);
        }
    }

    public final void updateImage() {
        // With no image, only the add icon shows; with an image, the delete button and the
        // thumbnail show instead.
        if (TextUtils.isEmpty(imagePath)) {
            binding.addIcon.setVisibility(VISIBLE);
            binding.delete.setVisibility(GONE);
            binding.img.setVisibility(GONE);
        } else {
            binding.addIcon.setVisibility(GONE);
            binding.delete.setVisibility(VISIBLE);
            binding.img.setVisibility(VISIBLE);

            // Glide loads the image asynchronously into the thumbnail using the shared
            // crop-and-round options.
            Glide.with(getContext()).load(imagePath).apply(glideOptions).into(binding.img);
        }
    }

    public void setAnswerBean(ScheduleBean.AnswerBean answerBean) {
        this.answerBean = answerBean;
        // A null answer clears the text input and the image path so the input area starts empty; a
        // non-null answer leaves the input untouched and shows the answer container.
        if (answerBean == null) {
            imagePath = "";
            binding.input.setText("");
        }
        updateAnswerView();
        updateImage();
    }

    /**
     * Builds a label such as "12 / 500": the count is coloured with lineColor by its span, and the
     * rest takes numberColor from setTextColor.
     */
    public final void updateCountText() {
        int numberColor;
        int lineColor;
        if (ZJKpxxUtil.getTheme() == ThemePlugin.THEME.DAY) {
            numberColor = getResources().getColor(R.color.zjcommon_B1B5B9);
            lineColor = getResources().getColor(R.color.zjcommon_3c464f);
        } else {
            numberColor = getResources().getColor(R.color.zjkpxx_666666);
            lineColor = getResources().getColor(R.color.zjkpxx_a8a8a8);
        }

        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(String.valueOf(textCount));
        spanUtils.setForegroundColor(lineColor);
        spanUtils.append(" / ");
        // The limit shown in the label is fixed at 500.
        spanUtils.append(String.valueOf(500));
        binding.wordsNum.setTextColor(numberColor);
        binding.wordsNum.setText(spanUtils.create());
    }

    public void updateAnswerView() {
        if (null != answerBean) {
            binding.memoryInputContainer.setVisibility(GONE);
            binding.answerContainer.setVisibility(VISIBLE);

            // Empty answer text hides the text view, but the text is still assigned.
            if (TextUtils.isEmpty(answerBean.text)) {
                binding.answerText.setVisibility(View.GONE);
            } else {
                binding.answerText.setVisibility(View.VISIBLE);
            }
            binding.answerText.setText(answerBean.text);

            // The answer image is loaded every time an answer is shown, using the same options as
            // the thumbnail.
            Glide.with(getContext()).load(answerBean.image).apply(glideOptions).into(binding.answerImage);
        } else {
            binding.memoryInputContainer.setVisibility(VISIBLE);
            binding.answerContainer.setVisibility(GONE);
        }
    }

    public final void setupListeners() {
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every UTF-16 character in the input, including spaces and line breaks.
                textCount = s.length();
                updateCountText();
            }
        });

        binding.add.setOnClickListener(v -> {
            // Picking and viewing work only when the host is an FbActivity; otherwise the tap is
            // just tracked.
            if (getContext() instanceof FbActivity) {
                if (TextUtils.isEmpty(imagePath)) {
                    // With no image yet, the system picker is opened for images only, and its
                    // result goes to ImagePickCallback.
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    ((FbActivity) getContext()).getResultLauncher().startForResult(intent, new ImagePickCallback(MemoryWriteView.this));
                } else {
                    // With an image present, the viewer route opens on the first image with the
                    // delete action, and its result goes to ImageViewerCallback.
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.path("/moment/images/view");
                    builder.param("action", "delete");
                    builder.param("images", images);
                    builder.param("initIndex", 0);
                    RouteRequest routeRequest = builder.build();
                    ((FbActivity) getContext()).getResultLauncher().routeForResult(getContext(), routeRequest, new ImageViewerCallback(MemoryWriteView.this));
                }
            }
            // Click tracking runs on every path through this handler.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.answerImage.setOnClickListener(v -> {
            // The answer image tap checks imagePath, which bindCard copies from answerBean.image;
            // an empty path only tracks the click.
            if (TextUtils.isEmpty(imagePath)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.path("/moment/images/view");
            // Opens the viewer with the save action as a plain route, so no result comes back.
            builder.param("action", "save");
            builder.param("images", images);
            builder.param("initIndex", 0);
            RouteRequest routeRequest = builder.build();
            Router.getInstance().route(getContext(), routeRequest);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.delete.setOnClickListener(v -> {
            // Deleting resets both the path and the list, then refreshes the add and thumbnail
            // state.
            imagePath = null;
            images.clear();
            updateImage();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
