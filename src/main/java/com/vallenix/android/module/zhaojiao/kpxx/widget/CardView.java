/*
 * Lays out one practice card and runs its answer checking. bindData splits the card text into
 * lines and builds one CustomTextView row per line; currentIndex, failTimes and textViews are the
 * state shared by the methods below. Answers reach compareAnswer, which feeds the text row by row
 * from currentIndex, passing each row's leftover input on to the next row and asking the host
 * CardPractiseActivity to show popups or move on. Rows report back through the two listener
 * interfaces: a completed card plays an SVGA animation and sound, a wrong cycle shakes an error
 * icon, and onCorrectInput scrolls the current point into view. layoutBottomBlank reads view
 * heights, so it only gives useful values after layout.
 */
package com.vallenix.android.module.zhaojiao.kpxx.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.SoundPool;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.module.zhaojiao.kpxx.R;
import com.vallenix.android.module.zhaojiao.kpxx.ZJKpxxUtil;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardContentBean;
import com.vallenix.android.module.zhaojiao.kpxx.data.CompareResult;
import com.vallenix.android.module.zhaojiao.kpxx.data.SpeechBingoData;
import com.vallenix.android.module.zhaojiao.kpxx.databinding.ZjkpxxCardContentPagerItemBinding;
import com.vallenix.android.module.zhaojiao.kpxx.ui.CardPractiseActivity;
import com.vallenix.android.module.zhaojiao.kpxx.ui.widget.ScheduleAnswerView;
import unnamed.ThemePlugin;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiServiceProvider;
import unnamed.AppContext;
import unnamed.DimenUtil;
import unnamed.EventTracker;
import unnamed.FeatureSwitch;
import unnamed.UserSession;
import unnamed.eye;

public class CardView extends FrameLayout implements CustomTextView.InputClickListener, CustomTextView.CardListener{
    /**
     * The pool and both sound ids come from the creator; the right sound plays from onCardComplete
     * and the error sound from onCycleStart.
     */
    public SoundPool soundPool;
    public int rightSoundId;
    public int errorSoundId;

    public TextView titleView;
    public SVGAImageView svgView;
    public ImageView errorView;
    public LinearLayout answerContainer;
    public NestedScrollView containerScroll;
    public ConstraintLayout rootLayout;
    public ImageView keyImage;
    public TextView keyInfoTitle;
    public TextView keyInfoContent;
    public ImageView jawImage;
    public View bottomBlankView;
    public View horizonLine;
    public ZjkpxxCardContentPagerItemBinding binding;

    /**
     * This is the height from the scroll view's top to the bottom of rootLayout. It is set only in
     * layoutBottomBlank and stays 0 until then.
     */
    public int visibleHeight;
    /**
     * Both icon sizes are in dp and are multiplied by display density whenever svgView or
     * errorView is positioned.
     */
    public float iconWidth = 30;
    public float iconHeight = 30;

    // 当前累计错误次数
    public int failTimes;
    /**
     * compareAnswer shows the input popup when failTimes equals this value exactly, then resets
     * the count.
     */
    public int maxFailTimes = 2;

    /**
     * This is the row now being answered. A value of textViews.size() or more means every row is
     * done.
     */
    public int currentIndex = 0;
    public List<CustomTextView> textViews = new ArrayList<>();
    public CardContentBean cardBean;
    /**
     * The mode is handed to each row and to compareInput. Mode 2 makes compareAnswer stop after
     * one finished row, and mode 0 together with isStudy shows jawImage.
     */
    public int mode;

    /**
     * Views are inflated here, so bindData can be called straight after construction.
     */
    public CardView(Context context, SoundPool soundPool, int rightSoundId, int errorSoundId, int mode) {
        super(context);
        this.mode = mode;
        initViews(soundPool, rightSoundId, errorSoundId);
    }

    /**
     * SvgLoadCallback plays the decoded animation for row index. The sound outside the try still
     * plays if decoding throws.
     */
    @Override
    public void onCardComplete(int index) {
        try {
            SVGAParser parser = new SVGAParser(AppContext.getContext());
            parser.decodeFromAssets("zjkpxx_right.svga", new SvgLoadCallback(
                    this, index));
        } catch (Exception e) {
            e.printStackTrace();
        }
        soundPool.play(rightSoundId, 1, 1, 0, 0, 1);
    }

    /**
     * 监听键盘输入事件
     * @param speechBingoData 需要监听的 textview 栏
     * @param customTextView 点击的 textview
     */
    @Override
    public void onInputClick(SpeechBingoData speechBingoData, CustomTextView customTextView) {
        // All input clicks are ignored while the activity reports isMasterCommit.
        if (getContext() instanceof CardPractiseActivity && ((CardPractiseActivity)getContext()).isMasterCommit()) {
            return;
        }
        // These steps record which row and which position inside it the next compareAnswer call
        // starts from.
        currentIndex = customTextView.getPositionInCardView();
        customTextView.setCurrPos(speechBingoData.posInText);
        if (getContext() instanceof CardPractiseActivity) {
            ((CardPractiseActivity)getContext()).showInputKeyboard();
        }
    }

    /*
    在当前卡点位置显示错误标记并左右抖动
     */
    @Override
    public void onCycleStart() {
        // An index past the last row, or a row with no error location, leaves the icon untouched
        // and plays no sound.
        if (currentIndex >= textViews.size()) {
            return;
        }
        int scrollY = containerScroll.getTop() - containerScroll.getScrollY();
        CustomTextView customTextView = textViews.get(currentIndex);
        float[] errorLocation = customTextView.getPointLocationError();
        if (errorLocation == null) {
            return;
        }
        // Example with density 3 and iconWidth 30: half the icon is 45px. An error point spanning
        // x 100 to 200 has its midpoint at 150, so the icon goes at 105 plus rootLayout's left.
        float errorX = (errorLocation[0] + errorLocation[2]) / 2 - getContext().getResources().getDisplayMetrics().density * iconWidth / 2 + rootLayout.getLeft();
        // The icon is centred on the point's top edge, converted to screen space with the scroll
        // offset and row top, and lifted 14dp.
        float errorY = errorLocation[1] - getContext().getResources().getDisplayMetrics().density * iconHeight / 2 + scrollY - 14 * getContext().getResources().getDisplayMetrics().density + customTextView.getTop();
        errorView.setX(errorX);
        errorView.setY(errorY);
        errorView.setImageResource(R.drawable.zjkpxx_icon_error);
        // The keyframes move from centre to 4dp left, back to centre, to 4dp right and back to
        // centre over 330ms. With setRepeatCount(2) below, the shake runs three times, about 990ms
        // in total.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                errorView, "translationX", errorX, errorX - 4 * getContext().getResources().getDisplayMetrics().density,
                errorX, errorX + 4 * getContext().getResources().getDisplayMetrics().density, errorX).setDuration(330);
        objectAnimator.setRepeatCount(2);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The icon is visible only during the shake and is hidden again in onAnimationEnd.
                errorView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                errorView.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
        soundPool.play(errorSoundId, 1, 1, 0, 0, 1);
    }

    @Override
    public void onCorrectInput() {
        // The current point's array is read in the same left, top, right, bottom order as in
        // CardSvgCallback.
        if (currentIndex < textViews.size()) {
            CustomTextView customTextView = textViews.get(currentIndex);
            if (customTextView.getPointCurr() == null) {
                return;
            }

            // If the scroll offset is past the point's bottom edge, the point is above view, so
            // the view scrolls back until that edge sits at the top.
            if (containerScroll.getScrollY() > customTextView.getPointCurr()[3] + customTextView.getTop()) {
                containerScroll.scrollTo(0, (int) customTextView.getPointCurr()[3] + customTextView.getTop());
            } else if (customTextView.getPointCurr()[1] + customTextView.getTop() > visibleHeight - bottomBlankView.getHeight()) {
                int scrollY = (int) (customTextView.getPointCurr()[1] + customTextView.getTop() - (visibleHeight - bottomBlankView.getHeight()));
                containerScroll.scrollTo(0, scrollY);
            }
        }
    }

    /**
     * 比较内容是否正确
     * @param text
     * @param isFirst 为 false 时不累计错误次数
     */
    public void compareAnswer(String text, boolean isFirst) {
        // Null or empty text is ignored. Once all rows are done, any other text moves to the next
        // card.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (currentIndex >= textViews.size()) {
            if (getContext() instanceof CardPractiseActivity) {
                ((CardPractiseActivity)getContext()).onNextClicked();
            }
            return;
        }
        CompareResult compareResult;
        String input = text;
        boolean start = true;
        // Each row uses up part of the input and returns the rest in compareResult.res. That rest
        // is fed to the next row, with start true only for the first row.
        while (currentIndex < textViews.size()) {
            CustomTextView customTextView = textViews.get(currentIndex);
            customTextView.startTimer();
            compareResult =
                    customTextView.compareInput(input, start, failTimes, mode);
            // When isFirst is false the count is forced to 0, so no report is sent and the popup
            // is dismissed.
            if (isFirst) {
                failTimes = compareResult.faileTimes;
            } else {
                failTimes = 0;
            }
            // When either switch is on and the host is CardPractiseActivity, each failed
            // comparison reports the card id, the expected content and the remaining input.
            if (failTimes > 0 && getContext() instanceof CardPractiseActivity && (FeatureSwitch.isErrorReportEnabled() || FeatureSwitch.isErrorUploadEnabled())) {
                // 记录输入错误方案
                ApiServiceProvider.getApi().reportWrongAnswer(((CardPractiseActivity) getContext()).getReciteBookId(),
                        cardBean.id, compareResult.rightContent, compareResult.res, UserSession.getInstance().getUserId())
                        .C0(eye.b())
                        .w0();
            }
            // With maxFailTimes 2, the second failure shows the popup and resets the count, so the
            // next failure counts from 1 again. The reset happens only when the host is
            // CardPractiseActivity.
            if (failTimes == maxFailTimes) {
                if (getContext() instanceof CardPractiseActivity) {
                    EventTracker.trackEvent(60010340L);
                    ((CardPractiseActivity) getContext()).showInputPopup();
                    this.failTimes = 0;
                }
            } else if (failTimes == 0) {
                if (getContext() instanceof CardPractiseActivity) {
                    ((CardPractiseActivity) getContext()).dismissInputPopup();
                }
            }
            input = compareResult.res;
            // A finished row advances currentIndex and scrolls to the new current point. In mode 2
            // the loop stops even if input remains; otherwise the leftover goes on to the next
            // row.
            if (compareResult.isFinish) {
                currentIndex++;
                onCorrectInput();
                if (mode == 2) {
                    break;
                } else {
                    start = false;
                }
            } else {
                // An unfinished row keeps currentIndex where it is, to wait for more input.
                break;
            }
        }
        // The index may have run past the last row inside the loop, so the move to the next card
        // is checked again here.
        if (currentIndex >= textViews.size()) {
            if (getContext() instanceof CardPractiseActivity) {
                ((CardPractiseActivity)getContext()).onNextClicked();
            }
        }
    }

    /**
     * Timers on every row are stopped. The bottom blank is hidden only while rows remain
     * unanswered.
     */
    public void reset() {
        for (int i = 0; i < textViews.size(); i++) {
            textViews.get(i).stopTimer();
        }
        if (currentIndex >= textViews.size()) {
            return;
        }
        bottomBlankView.setVisibility(GONE);
    }

    public void bindData(CardContentBean data, int position, int count) {
        cardBean = data;
        String[] texts;
        // Lines are split on CRLF if any is present, otherwise on LF. String.split drops trailing
        // empty strings, so "a\n\n" gives one row.
        if (data.content.contains("\r\n")) {
            texts = data.content.split("\r\n");
        } else {
            texts = data.content.split("\n");
        }

        // For position 2 and count 10 the title reads 【3/10】 followed by the card title.
        titleView.setText("【" + (position + 1) + "/" + count + "】" + data.title);
        // Progress is reset before the rows are rebuilt, so the state left by the previous card
        // does not carry over.
        currentIndex = 0;
        failTimes = 0;

        createTextViews(texts);

        bindMemorySkill(data);
        // In mode 0 a study card shows jawImage. It also hides the card keys when the activity's
        // study mode is 2 and shows them otherwise.
        if (data.isStudy && mode == 0) {
            showJaw();
            if (getContext() instanceof CardPractiseActivity) {
                if (((CardPractiseActivity)getContext()).getCurrentStudyMode() == 2) {
                    setIsCardVisible(false);
                } else {
                    setIsCardVisible(true);
                }
            }
        } else {
            hideJaw();
        }
        // The theme is applied after createTextViews so that the new rows get the current colours.
        applyTheme();
        hideAnswerView();
    }

    public void hideAnswerView() {
        binding.viewAnswerView.setVisibility(GONE);
    }

    public void hideJaw() {
        if (jawImage != null) {
            jawImage.setVisibility(GONE);
        }
    }

    public void initViews(SoundPool soundPool, int rightSoundId, int errorSoundId) {
        // The layout is inflated without attaching it and then added as a child. The findViewById
        // calls below search that child.
        binding = ZjkpxxCardContentPagerItemBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
        titleView = findViewById(R.id.viewTitle);
        svgView = findViewById(R.id.viewSvg);
        errorView = findViewById(R.id.viewError);
        answerContainer = findViewById(R.id.viewContainer);
        containerScroll = findViewById(R.id.viewContainerParent);
        rootLayout = findViewById(R.id.viewRootCardView);
        keyImage = findViewById(R.id.viewKeyImg);
        keyInfoTitle = findViewById(R.id.viewKeyInfo);
        keyInfoContent = findViewById(R.id.viewkeyInfoContent);
        jawImage = findViewById(R.id.viewJaw);
        bottomBlankView = findViewById(R.id.bottomBlankView);
        horizonLine = findViewById(R.id.viewHorizon);

        this.soundPool = soundPool;
        this.rightSoundId = rightSoundId;
        this.errorSoundId = errorSoundId;
    }

    public void applyTheme() {
        ThemePlugin.THEME currentTheme = ZJKpxxUtil.getTheme();
        // Any theme other than DAY gets the night palette.
        if (currentTheme == ThemePlugin.THEME.DAY) {
            rootLayout.setBackgroundResource(R.drawable.zjkpxx_rec_ffffff_15);
            titleView.setTextColor(getContext().getResources().getColor(R.color.zjkpxx_9BA2B0));
            keyImage.setImageResource(R.drawable.zjkpxx_icon_orange_point);
            keyInfoContent.setTextColor(getContext().getResources().getColor(R.color.zjkpxx_FF6600));
            keyInfoContent.setBackgroundResource(R.drawable.zjkpxx_rec_fff9f2_8);
            horizonLine.setBackgroundColor(getContext().getResources().getColor(R.color.zjkpxx_F0F0F5));
            keyInfoTitle.setTextColor(getContext().getResources().getColor(R.color.zjkpxx_3C464F));
        } else {
            rootLayout.setBackgroundResource(R.drawable.zjkpxx_rec_1f272f_15);
            titleView.setTextColor(getContext().getResources().getColor(R.color.zjkpxx_666666));
            keyImage.setImageResource(R.drawable.zjkpxx_icon_orange_point_night);
            keyInfoContent.setTextColor(getContext().getResources().getColor(R.color.zjkpxx_ff6b08));
            keyInfoContent.setBackgroundResource(R.drawable.zjkpxx_rec_2a3239_8);
            horizonLine.setBackgroundColor(getContext().getResources().getColor(R.color.zjkpxx_f4f7ff));
            keyInfoTitle.setTextColor(getContext().getResources().getColor(R.color.zjkpxx_666666));
        }
        // Each row gets the same day or night theme as the card.
        for (CustomTextView customTextView : textViews) {
            customTextView.setDayNightColor(currentTheme);
            customTextView.setCardKeyVisible(customTextView.getCardKeyVisible());
        }
        invalidate();
        binding.viewAnswerView.applyTheme();
    }

    public final void bindMemorySkill(CardContentBean data) {
        // TextUtils.isEmpty covers both null and empty, and either case hides all three memory-tip
        // views.
        if (TextUtils.isEmpty(data.memorySkill)) {
            keyImage.setVisibility(GONE);
            keyInfoTitle.setVisibility(GONE);
            keyInfoContent.setVisibility(GONE);
        } else {
            keyImage.setVisibility(VISIBLE);
            keyInfoTitle.setVisibility(VISIBLE);
            keyInfoContent.setVisibility(VISIBLE);
            keyInfoContent.setText(data.memorySkill);
        }
    }

    public final void createTextViews(String[] texts) {
        answerContainer.removeAllViews();
        textViews.clear();
        for (int i = 0; i < texts.length; i++) {
            // The row layout's root must be a CustomTextView, or the cast throws.
            CustomTextView cardView = (CustomTextView) LayoutInflater.from(answerContainer.getContext())
                    .inflate(R.layout.zjkpxx_card_content_recycler_item, answerContainer, false);
            // Each row gets its line index and this view, the same index that onCardComplete later
            // receives and uses as currentIndex.
            cardView.setTextCus(texts[i], this, i, mode);
            cardView.setOnInputClickListener(this);
            answerContainer.addView(cardView);
            textViews.add(cardView);
        }
    }

    public void refreshAnswerState() {
        binding.viewAnswerView.setVisibility(View.VISIBLE);
        List<List<ScheduleAnswerView.AnswerPart>> result = new ArrayList<>();
        // A row yields one part for each non-empty SpeechBingoData, and a part is correct only
        // when its flag is 1.
        for (CustomTextView textView : textViews) {
            List<ScheduleAnswerView.AnswerPart> pieces = new ArrayList<>();
            for (SpeechBingoData data : textView.getSpeechBingoDatas()) {
                if (!TextUtils.isEmpty(data.content)) {
                    ScheduleAnswerView.AnswerPart part = new ScheduleAnswerView.AnswerPart();
                    part.isCorrect = data.flag == 1;
                    part.text = data.content;
                    pieces.add(part);
                }
            }
            result.add(pieces);
            textView.setCurrentText(true);
        }
        // Rows with no parts, or no rows at all, count as all correct.
        boolean isAllCorrect = true;
        for (List<ScheduleAnswerView.AnswerPart> answerParts : result) {
            for (ScheduleAnswerView.AnswerPart part : answerParts) {
                if (!part.isCorrect) {
                    isAllCorrect = false;
                    // This break leaves only the inner loop, but once the flag is false it can't
                    // become true again.
                    break;
                }
            }
        }
        binding.viewAnswerView.showResult(result, isAllCorrect);
        // The jaw image shows whether every part was correct and is made visible either way.
        if (isAllCorrect) {
            jawImage.setImageResource(R.drawable.zjkpxx_icon_jaw);
        } else {
            jawImage.setImageResource(R.drawable.zjkpxx_icon_jaw_uncontrol);
        }
        jawImage.setVisibility(VISIBLE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Row timers are stopped when the card leaves the window.
        for (int i = 0; i < textViews.size(); i++) {
            textViews.get(i).stopTimer();
        }
    }

    public void showJaw() {
        if (jawImage != null) {
            jawImage.setVisibility(VISIBLE);
        }
    }

    public void layoutBottomBlankDefault() {
        layoutBottomBlank(0, 0);
    }

    /**
     *  底部有 160dp 的空白占位， 保证不被键盘遮挡， 每次设置选择的文本后重新校正位置
     */
    public void layoutBottomBlank(int mode, int keyboardHeight) {
        // Every row is reset first, even if all rows are done.
        for (int i = 0; i < textViews.size(); i++) {
            textViews.get(i).setCardUnVisible();
            textViews.get(i).setCurrentText();
        }
        if (currentIndex >= textViews.size()) {
            return;
        }
        // Rows without cards are skipped, and this can move the index past the last row, which the
        // final check handles.
        while (currentIndex < textViews.size() && !textViews.get(currentIndex).hasCards()) {
            currentIndex++;
        }
        visibleHeight = rootLayout.getHeight() - containerScroll.getTop();
        bottomBlankView.setVisibility(VISIBLE);
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams)bottomBlankView.getLayoutParams();
        // This parameter mode hides the field of the same name. Value 1 sizes the blank to the
        // keyboard height; any other value uses 160dp.
        if (mode == 1) {
            layoutParams.height = keyboardHeight;
        } else {
            layoutParams.height = DimenUtil.dp2px(160.0f);
        }
        bottomBlankView.setLayoutParams(layoutParams);
        // Posting lets the new blank height be laid out before onCorrectInput measures and
        // scrolls.
        post(() -> onCorrectInput());
        if (currentIndex < textViews.size()) {
            textViews.get(currentIndex).startTimer();
        }
    }

    /**
     * The card-key visibility is applied to every row.
     */
    public void setIsCardVisible(boolean visible) {
        for (int i = 0 ; i < textViews.size(); i++) {
            textViews.get(i).setCardKeyVisible(visible);
        }
    }
}
