/*
 * Runs a memory-writing session over a book's cards, one pager page per card, where each answer is
 * text and/or an image. Cards, earlier answers and schedule details all come from bookExtBean;
 * answers live in answerMap keyed by card id, and currentIndex tracks the visible page. Saving
 * uploads the current page's answer and then records it locally. The next action walks the pages,
 * and past the last card it either finishes or submits the schedule. Leaving without an answer on
 * the current card asks to save first, and a toggle switches between day and night colors.
 */
package com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.memory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.UriUtils;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zhaojiao.kpxx.R;
import com.vallenix.android.module.zhaojiao.kpxx.ZJKpxxUtil;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardContentBean;
import com.vallenix.android.module.zhaojiao.kpxx.databinding.ZjkpxxMemoryWriteActivityBinding;
import com.vallenix.android.module.zhaojiao.kpxx.ui.bean.BookExtBean;
import com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.bean.ScheduleBean;
import com.vallenix.android.module.zhaojiao.kpxx.ui.widget.MemoryWriteView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import unnamed.ThemePlugin;
import com.vallenix.android.viewbinding.ViewBinding;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ApiServiceProvider;
import unnamed.CollectionUtils;
import unnamed.ImmersiveUtil;
import unnamed.MemoryPageAdapter;
import unnamed.StatusBarHelper;
import unnamed.eye;
import unnamed.jse;
import unnamed.vre;

@Route("/zjkpxx/momerywrite")
public class MemoryWriteActivity extends BaseActivity {
    /**
     * Must be set before onCreate runs, since loadCardList and initViews read it straight away.
     */
    @RequestParam
    public BookExtBean bookExtBean;
    public List<CardContentBean> cardContents;
    /**
     * Holds answers keyed by card id; a key mapped to null counts as unanswered, the same as a
     * missing key.
     */
    public Map<Long, ScheduleBean.AnswerBean> answerMap;
    /**
     * Index into cardContents of the page shown, kept in step with the pager by onPageSelected.
     */
    public int currentIndex;
    public MemoryPageAdapter pageAdapter;
    public AlertDialog exitDialog;

    @ViewBinding
    public ZjkpxxMemoryWriteActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // loadCardList must run before initViews, because the adapter is built from cardContents.
        super.onCreate(savedInstanceState);
        loadCardList();
        initViews();
        setupListeners();
    }

    public final void initViews() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        StatusBarHelper.setTransparent(getWindow());
        StatusBarHelper.setColor(getWindow(), Color.TRANSPARENT);
        ImmersiveUtil.setLightMode(getWindow());
        ImmersiveUtil.addStatusBarPadding(binding.topLayout);
        binding.titleText.setText(bookExtBean.scheduleName);

        answerMap = new HashMap<>();
        // Answers with neither text nor image are skipped, so their cards start as unanswered; if
        // two answers share an id, the later one wins.
        if (!CollectionUtils.isEmpty(bookExtBean.answerBeans)) {
            for (ScheduleBean.AnswerBean answerBean : bookExtBean.answerBeans) {
                if (answerBean != null && (!TextUtils.isEmpty(answerBean.text) || !TextUtils.isEmpty(answerBean.image))) {
                    answerMap.put(answerBean.id, answerBean);
                }
            }
        }

        pageAdapter = new MemoryPageAdapter(this, cardContents, answerMap);
        pageAdapter.cards = cardContents;
        binding.contentPager.setAdapter(pageAdapter);
        // ViewPager raises offscreen limits below 1 to 1, so neighbouring pages are still kept.
        binding.contentPager.setOffscreenPageLimit(0);

        // Sets the bottom bar for page 0, since onPageSelected does not fire for the initial page.
        updateSubmitState();

        applyTheme();

        // Pages change here through goToNextPage calling setCurrentItem.
        binding.contentPager.swipeEnabled = false;
    }

    /**
     * The day theme gets light status bar icons and light colors, and any other theme gets dark
     * ones; the icons and bottom bar are refreshed to match.
     */
    public void applyTheme() {
        ZjkpxxMemoryWriteActivityBinding binding = this.binding;
        if (ZJKpxxUtil.getTheme() == ThemePlugin.THEME.DAY) {
            ImmersiveUtil.setLightMode(getWindow());
            binding.container.setBackgroundColor(getResources().getColor(R.color.zjkpxx_F5F7FA));
            binding.titleText.setTextColor(getResources().getColor(R.color.zjcommon_3c464f));
        } else {
            ImmersiveUtil.setDarkMode(getWindow());
            binding.container.setBackgroundColor(getResources().getColor(R.color.zjkpxx_0d1114));
            binding.titleText.setTextColor(getResources().getColor(R.color.zjkpxx_80ffffff));
        }
        updateThemeIcons();
        binding.scheduleBottomView.refreshTheme();
    }

    public final void loadCardList() {
        cardContents = bookExtBean.cardListBean;
    }

    /**
     * Requires currentIndex to be a valid index into cardContents.
     */
    public final boolean isCurrentAnswered() {
        return answerMap.get(cardContents.get(currentIndex).id) != null;
    }

    public final void setupListeners() {
        // Saves the current card's answer without leaving the screen.
        binding.scheduleBottomView.setOnCommitClickListener(v -> {
            saveAnswer(false);
        });

        binding.contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                pageAdapter.onPageSelected(getCurrentWriteView(), position);
                updateSubmitState();
                // Labels the next button on the last page, e.g. with 3 cards only position 2 gets
                // the back-to-plan text (finished book) or the done text.
                if (position == cardContents.size() - 1) {
                    if (bookExtBean.bookFinished) {
                        binding.scheduleBottomView.setOnNextText("返回背练计划");
                    } else {
                        binding.scheduleBottomView.setOnNextText("完成");
                    }
                } else {
                    binding.scheduleBottomView.setOnNextText("下一个");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.scheduleBottomView.setOnMasterAgainListener(v -> {
            // Puts null instead of removing the key, which isCurrentAnswered still reads as
            // unanswered, then clears the page and the bottom bar state.
            answerMap.put(cardContents.get(currentIndex).id, null);
            getCurrentWriteView().setAnswerBean(null);
            updateSubmitState();
        });

        binding.pauseIcon.setOnClickListener(v -> {
            handleExit();
        });
        binding.dayNightRightIcon.setOnClickListener(v -> {
            toggleTheme();
        });
        binding.scheduleBottomView.setOnNextClickListener(v -> {
            goToNextPage();
        });
    }

    /**
     * With an answer already stored for the current card it leaves at once; otherwise the user is
     * offered a save first.
     */
    public final void handleExit() {
        if (isCurrentAnswered()) {
            finish();
        } else {
            showExitDialog();
        }
    }

    public final void showExitDialog() {
        // Avoids stacking a second dialog on repeated back presses.
        if (exitDialog != null && exitDialog.isShowing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setDialogManager(getDialogManager());
        // Not cancelable, so the user must pick a button; only the positive one has a handler
        // here, which saves and then exits.
        builder.setCancelable(false);
        builder.setMessage("填好的答案会保存进度哦~");
        builder.setPositiveButton("保存并退出");
        builder.setNegativeButton("继续学习");
        builder.setListener(new AlertDialog.Listener() {
            @Override
            public void onPositiveClick() {
                saveAnswer(true);
            }
        });

        exitDialog = builder.create();
        exitDialog.show();
    }

    public final void goToNextPage() {
        // Past the last card, e.g. currentIndex 2 with 3 cards gives 3 >= 3, a finished book just
        // closes and an unfinished one submits the schedule; otherwise the pager moves one page
        // on.
        if (currentIndex + 1 >= cardContents.size()) {
            if (bookExtBean.bookFinished) {
                finish();
            } else {
                submitSchedule(false);
            }
        } else {
            currentIndex++;
            binding.contentPager.setCurrentItem(currentIndex);
        }
    }

    public final void submitSchedule(boolean isAnswered) {
        // The true path is used by saveAnswer right before finish(), so it shows no progress and
        // handles no result.
        if (isAnswered) {
            ApiServiceProvider.get().submitSchedule(bookExtBean.trainCourseId, bookExtBean.levelId, 5L)
                    .C0(eye.b())
                    .j0(jse.a())
                    .w0();
        } else {
            // The false path shows progress, and on success shows the finish dialog, whose
            // callback closes the activity.
            getDialogManager().showProgress(this, "");
            ApiServiceProvider.get().submitSchedule(bookExtBean.trainCourseId, bookExtBean.levelId, 5L)
                    .C0(eye.b())
                    .j0(jse.a())
                    .subscribe(new ApiObserverCommon<BaseRsp>(this) {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            getDialogManager().dismissProgress();
                        }

                        @Override
                        public void onSuccess(BaseRsp rsp) {
                            ZJKpxxUtil.showFinishDialog(MemoryWriteActivity.this, bookExtBean.scheduleName,
                                    bookExtBean.scheduleNextName,
                                    binding.container, null,
                                    b -> finish(), 5);
                        }
                    });
        }
    }

    /**
     * Uploads the current page's answer, adding a multipart image only for a local path, then
     * stores it in answerMap and the page; with isExit true it also leaves once the save succeeds.
     */
    public final void saveAnswer(boolean isExit) {
        MultipartBody.Part body = null;
        String imagePath = getCurrentWriteView().getImagePath();
        if (!TextUtils.isEmpty(imagePath)) {
            // Paths starting with "http" are treated as already uploaded: nothing is sent for
            // them, but the URL is still kept in the saved answer.
            if (!imagePath.startsWith("http")) {
                // Compression may overwrite the local file before it is uploaded as the "file"
                // part.
                imagePath = compressImage(imagePath).getAbsolutePath();
                File imageFile = new File(imagePath);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), imageFile);
                body = MultipartBody.Part.createFormData("file", imageFile.getName(), requestBody);
            }
        }
        // The success callback needs final copies of the path, card id and text as they were when
        // the request was sent.
        String finalImagePath = imagePath;
        long cardId = cardContents.get(currentIndex).id;
        String text = getCurrentWriteView().getText();

        getDialogManager().showProgress(this, "");
        // Without an image part the text-only endpoint is used, even when an image URL is kept.
        vre<BaseRsp> observable = body == null
                ? ApiServiceProvider.get().saveAnswer(bookExtBean.levelId, bookExtBean.scheduleMode, cardId, text)
                : ApiServiceProvider.get().saveAnswerWithImage(body, bookExtBean.levelId, bookExtBean.scheduleMode, cardId, text);

        observable.C0(eye.b())
                .j0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp rsp) {
                        ScheduleBean.AnswerBean answerBean = new ScheduleBean.AnswerBean();
                        answerBean.id = cardId;
                        answerBean.image = finalImagePath;
                        answerBean.text = text;
                        answerMap.put(cardId, answerBean);
                        getCurrentWriteView().setAnswerBean(answerBean);
                        updateSubmitState();
                        if (isExit) {
                            // 最后一张卡片保存后退出时，顺带提交计划
                            if (!bookExtBean.bookFinished
                                    && currentIndex == cardContents.size() - 1) {
                                submitSchedule(true);
                            }
                            finish();
                        }
                    }
                });
    }

    /**
     * Switches the bottom bar mode by whether the current card has a stored answer.
     */
    public final void updateSubmitState() {
        if (isCurrentAnswered()) {
            binding.scheduleBottomView.setMasterCommitMode(true);
        } else {
            binding.scheduleBottomView.setMasterCommitMode(false);
        }
    }

    public final void toggleTheme() {
        if (ThemePlugin.THEME.NIGHT == ZJKpxxUtil.getTheme()) {
            ZJKpxxUtil.setTheme(ThemePlugin.THEME.DAY);
        } else {
            ZJKpxxUtil.setTheme(ThemePlugin.THEME.NIGHT);
        }
        applyTheme();
        // Besides the screen, only the current page's view is re-themed here.
        getCurrentWriteView().applyTheme();
    }

    public final void updateThemeIcons() {
        boolean isDay = ZJKpxxUtil.getTheme() == ThemePlugin.THEME.DAY;
        binding.pauseIcon.setImageResource(isDay ? R.drawable.zjkpxx_icon_back_type2 : R.drawable.zjkpxx_icon_back_type2_night);
        binding.dayNightRightIcon.setImageResource(isDay ? R.drawable.zjkpxx_icon_moon : R.drawable.zjkpxx_icon_sun);
    }

    // 压缩图片
    public static File compressImage(String imgPath) {
        // Resolves the path as a Uri to a file; files up to 500 KB are returned untouched.
        Uri urlEntity = Uri.parse(imgPath);
        File imgFile = UriUtils.uri2File(urlEntity);
        // 500 * 1024 = 512000 bytes; anything larger is shrunk and written back over the same
        // file.
        if (imgFile.length() > 500 * 1024) { // 大于500kb
            // Decodes with the width capped at 1000 px and no real height cap.
            Bitmap bitmap = ImageUtils.getBitmap(imgFile.getAbsolutePath(), 1000, Integer.MAX_VALUE);
            // Re-encodes by quality, aiming for at most 200 * 1024 = 204800 bytes, then decodes
            // those bytes and saves them as JPEG.
            byte[] bytes = ImageUtils.compressByQuality(bitmap, 200 * 1024L, true);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            ImageUtils.save(bitmap, imgFile.getPath(), Bitmap.CompressFormat.JPEG);
        }
        return imgFile;
    }

    public final MemoryWriteView getCurrentWriteView() {
        // Clamps an index past the end to the last card, e.g. 5 with 3 cards becomes 2, and stores
        // the clamped value back in currentIndex.
        if (currentIndex >= cardContents.size()) {
            currentIndex = cardContents.size() - 1;
        }
        return pageAdapter.getWriteView(currentIndex);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through handleExit, and returning true stops the default back handling from
        // closing the screen.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            handleExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
