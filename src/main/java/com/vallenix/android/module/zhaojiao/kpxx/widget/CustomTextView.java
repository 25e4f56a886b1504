/*
 * Renders a fill-in-the-blank passage in one text view. parseText splits marked-up text into
 * cards, each a plain lead-in plus an answer with alternatives; the text is rebuilt as coloured
 * spans, and onDraw underlines each answer at the offsets parseText computed. compareInput
 * consumes recognised input card by card from currentIndex, sets each card's flag (1 matched, 2
 * missed, 0 treated as not yet answered) and reports progress through CardListener. A 10 ms timer
 * drives the underline blink and a roughly one-second error flash, and stopTimer resets that
 * shared state. Every rebuild keeps each card's text length unchanged, so start and end stay valid
 * for drawing and touch hit-testing.
 */
package com.vallenix.android.module.zhaojiao.kpxx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.vallenix.android.module.zhaojiao.kpxx.R;
import com.vallenix.android.module.zhaojiao.kpxx.data.CompareResult;
import com.vallenix.android.module.zhaojiao.kpxx.data.SpeechBingoData;
import unnamed.ThemePlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.CollectionUtils;
import unnamed.Disposable;
import unnamed.Flowable;
import unnamed.MainScheduler;
import unnamed.Schedulers;
import unnamed.TextNormalizer;

public class CustomTextView extends AppCompatTextView {
    /**
     * 画笔
     */
    public Paint paint = new Paint();
    /**
     * Scratch rectangle refilled by Layout.getLineBounds while drawing, so reading line bounds
     * needs no new object per call.
     */
    public Rect lineRect = new Rect();
    public String rawText;
    /**
     * Refreshed from the view padding on each onDraw; layout x positions are offset by it to get
     * view coordinates for underlines and touch rectangles.
     */
    public float paddingLeftPx;
    public float paddingRightPx;
    /**
     * True from startTimer until stopTimer; ticks toggle blinkOn only while it is set, and the
     * current card's underline blinks only then.
     */
    public boolean started;
    /**
     * Counts 10 ms ticks while showError is set; at 100 (about one second) the error flash ends
     * and the count returns to 0.
     */
    public int tickCount = 0;
    /**
     * Underline thickness in pixels, 1.5 dp converted in initPaints and reapplied to paint before
     * each underline.
     */
    public float strokeWidth;
    // 画线条的时候与底边距离
    public float lineBottomOffset;

    // 每行线左右间距
    public float horizontalInset;

    // 最后一行线条与底部距离
    public float lastLineOffset;

    /**
     * Subscription of the tick stream; startTimer returns early while it is live, so startTimer
     * never runs two streams at once.
     */
    public Disposable timer;
    public int positionInCardView;
    /**
     * When true, every answer is shown as text and every underline is drawn in colorBackground.
     */
    public boolean cardKeyVisible;
    /**
     * Set once compareInput moves past the last card; later calls return at once and all
     * underlines switch to colorBackground.
     */
    public boolean finished;
    public CardListener listener;
    /**
     * Set by showErrorState to paint the current card's underline in colorError until the timer
     * has counted 100 ticks.
     */
    public boolean showError;

    public InputClickListener inputClickListener;

    public void setOnInputClickListener(InputClickListener listener) {
        this.inputClickListener = listener;
    }

    public boolean getCardKeyVisible() {
        return cardKeyVisible;
    }

    /**
     * Returns the card's own pointLocation array (left x, line y, right x, line top, filled by
     * drawUnderline) for the last matched card, or null when rightIndex is past the list; its
     * values change on each redraw.
     */
    public float[] getPointLocationRight() {
        if (rightIndex >= cards.size()) {
            return null;
        }
        SpeechBingoData data = cards.get(rightIndex);
        return data.pointLocation;
    }

    /**
     * Same result as getPointCurr: the pointLocation of the card at currentIndex, or null once
     * every card has been passed.
     */
    public float[] getPointLocationError() {
        if (currentIndex >= cards.size()) {
            return null;
        }
        SpeechBingoData data = cards.get(currentIndex);
        return data.pointLocation;
    }

    public float[] getPointCurr() {
        if (currentIndex >= cards.size()) {
            return null;
        }
        SpeechBingoData data = cards.get(currentIndex);
        return data.pointLocation;
    }
    /**
     * Index of the card awaiting input; a value equal to cards.size() means every card has been
     * passed.
     */
    public int currentIndex;
    /**
     * Index of the most recently matched card.
     */
    public int rightIndex;
    /**
     * Flipped every 50 ticks (about 500 ms) while started, alternating the current underline
     * between colorActive and colorPending.
     */
    public boolean blinkOn = false;
    public List<SpeechBingoData> cards;
    /**
     * Set by notifyCardComplete; while set, refreshColors paints the card just before currentIndex
     * in colorBackground instead of colorRight.
     */
    public boolean showNextHighlight;


    public String getFontSufix() {
        return "</font>";
    }

    /**
     * Colours are hex strings parsed at each use; setDayNightColor swaps them, and spans built
     * earlier keep the old values until the text is rebuilt.
     */
    public String colorActive = "#3C7CFC";
    public String colorRight = "#00CC33";
    public String colorError = "#FC4C4C";
    public String colorBackground = "#FFFFFF";
    public String colorPending = "#f0f0f5";

    public int getPositionInCardView() {
        return positionInCardView;
    }

    public List<SpeechBingoData> getSpeechBingoDatas() {
        return cards;
    }

    /**
     * Matches recognised input against cards from currentIndex after normalising both sides
     * (punctuation removed, upper-cased, particles removed, with a TextNormalizer comparison as
     * fallback). Each hit consumes input up to the end of the match, so later cards match what
     * follows; a miss or empty input marks the card 2 and stops. Returns the unconsumed input and
     * the updated failure count. Example: input "ab的cd" with cards "AB" and "CD" becomes "ABCD",
     * AB matches at 0 leaving "CD", CD then leaves "", and currentIndex reaching the size sets
     * finished.
     */
    public CompareResult compareInput(String userInput, boolean isAddFailTime, int faileTimes, int sourceType) {
        CompareResult rs = new CompareResult();
        // Already finished or out of cards: the input comes back untouched and the failure count
        // is reset.
        if (finished) {
            rs.isFinish = true;
            rs.res = userInput;
            rs.faileTimes = 0;
            return rs;
        }
        if (currentIndex >= cards.size()) {
            rs.isFinish = true;
            rs.res = userInput;
            rs.faileTimes = 0;
            return rs;
        }
        String tmpUserInput = CustomTextView.removePunctuation(userInput);
        tmpUserInput = tmpUserInput.toUpperCase();
        tmpUserInput = removeParticles(tmpUserInput);
        int pos = -1;
        // The loop variable is the field itself, so each card passed over advances currentIndex
        // for good, while break leaves it on the card that stopped the loop.
        for (; currentIndex < cards.size(); currentIndex++) {
            SpeechBingoData data = cards.get(currentIndex);
            // Cards without an answer, such as trailing plain text, are passed over.
            if (TextUtils.isEmpty(data.content)) {
                continue;
            }
            data.contentInput = userInput;
            // Empty normalised input marks the card missed without counting a failure or flashing
            // the error.
            if (TextUtils.isEmpty(tmpUserInput)) {
                data.flag = 2;
                break;
            }
            boolean isFinded = false;
            // Alternatives come from the "||"-separated answer and the first one found in the
            // remaining input wins; rightContent keeps the last tried alternative, so on a hit it
            // is the matched one.
            for (int i = 0; i < data.contentsArr.length; i++) {
                String tmpContent = data.contentsArr[i];
                tmpContent = removePunctuation(tmpContent);
                tmpContent = tmpContent.toUpperCase();
                tmpContent = removeParticles(tmpContent);
                rs.rightContent = tmpContent;
                pos = tmpUserInput.indexOf(tmpContent);
                if (pos == -1) {
                    // In the fallback, pos indexes the normalised string, which is why the
                    // substring below checks its bound.
                    pos = TextNormalizer.normalize(tmpUserInput).indexOf(TextNormalizer.normalize(tmpContent));
                }
                if (pos != -1) {
                    isFinded = true;
                    break;
                }
            }
            if (!isFinded) {
                data.flag = 2;
                // A miss is counted only while isAddFailTime is still true; sourceType 2 counts it
                // without the error flash.
                if (isAddFailTime) {
                    if(sourceType!=2){
                        showErrorState();
                    }

                    faileTimes++;
                }
                break;
            } else {
                // A hit marks the card 1 and records it in rightIndex; sourceType 2 skips the
                // card-complete notification.
                rightIndex = currentIndex;
                data.flag = 1;
                String tmpContent = rs.rightContent;
                if (sourceType!=2) {
                    notifyCardComplete();
                }
                // Drops input up to the end of the match. Example: remaining "XABY" with
                // alternative "AB" at 1 gives substring(3), leaving "Y".
                if (pos + tmpContent.length() <= tmpUserInput.length()) {
                    tmpUserInput = tmpUserInput.substring(pos + tmpContent.length());
                }

                // listener must be set before any match, as it is called here without a null
                // check.
                listener.onCorrectInput();
                // After a hit, a later miss in the same call is not counted: with faileTimes 2
                // passed in, a hit followed by a miss returns 0.
                isAddFailTime = false;
                faileTimes = 0;
                // sourceType 2 handles one matched card per call.
                if(sourceType==2){
                    break;
                }
            }
        }
        // sourceType 2 always returns a failure count of 0.
        if(sourceType==2){
            faileTimes = 0;
        }
        // Rebuilds the text so the new flags show before the finish check.
        setCurrentText();
        if (currentIndex >= cards.size()) {
            finished = true;
            stopTimer();
            rs.isFinish = true;
        } else {
            rs.isFinish = false;
        }
        rs.res = tmpUserInput;
        rs.faileTimes = faileTimes;
        return rs;
    }

    /**
     * Starts the error flash; the running timer reports onCycleStart on its first tick and clears
     * the flag after 100 ticks, and without a running timer the flag stays set until stopTimer
     * clears it.
     */
    public final void showErrorState() {
        showError = true;
        tickCount = 0;
        invalidate();
    }

    /**
     * Reports positionInCardView to the listener and sets showNextHighlight, so the next standard
     * rebuild paints the just-matched card in colorBackground.
     */
    public final void notifyCardComplete() {
        showNextHighlight = true;
        if (listener != null) {
            listener.onCardComplete(positionInCardView);
        }
        invalidate();
    }

    /**
     * Deletes every 的 and 地, so matching ignores whether the input includes these characters.
     */
    final static public String removeParticles(String txt) {

        txt = txt.replaceAll("的", "");

        txt = txt.replaceAll("地", "");
        return txt;
    }

    // 去除中英文标点符号
    final public static String removePunctuation(String txt) {
        // The class lists ASCII and full-width punctuation plus a space, so spaces are stripped
        // too; the final - is literal because it ends the class.
        String regEx = "[`~!@#$^&*()+=|{}':;',\\[\\].<>/?~！@#￥……& *（）——+|{}【】‘；：”“’。，、？|-]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(txt);
        return m.replaceAll("");

    }

    public CustomTextView(Context context) {
        super(context);
        initPaints();
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Converts dp to pixels with display density: at density 2 the stroke is 3 px, the bottom
     * offset 8 px, the last-line offset 4 px and the inset 8 px.
     */
    public final void initPaints() {
        paint.setColor(Color.parseColor("#F0F0F5"));
        strokeWidth = (float)(1.5 * getContext().getResources().getDisplayMetrics().density);
        paint.setStrokeWidth(strokeWidth);

        // 画线条的时候与底边距离
        lineBottomOffset = 4 * getContext().getResources().getDisplayMetrics().density;

        // 最后一行线条与底部距离
        lastLineOffset = 2 * getContext().getResources().getDisplayMetrics().density;

        // 每行距离左右间距
        horizontalInset = 4 * getContext().getResources().getDisplayMetrics().density;

    }

    /**
     * True when some card has a non-empty answer, and startTimer does nothing otherwise; cards
     * must already be parsed, since the loop reads the list directly.
     */
    public final boolean hasContent() {
        CollectionUtils.isEmpty(cards);
        for (SpeechBingoData card : cards) {
            if (!TextUtils.isEmpty(card.content)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits on </kg> and then <kg>, so each card is the text before an answer plus the answer.
     * Example: "AB<kg>cd</kg>EF" becomes "AB <kg>cd</kg> EF", giving card 0 (lead "AB ", answer
     * "cd", start 3, end 5) and card 1 (lead " EF", no answer, start 8, end 8). start and end are
     * offsets into the concatenated lead-plus-answer text that every rebuild produces.
     */
    public final void parseText(String rawText) {
        cards = new ArrayList<>();

        // 拆分文档部分
        rawText = rawText.replaceAll("<kg>", " <kg>");
        // The added trailing space also keeps a final part after the last </kg>, because split
        // drops trailing empty strings.
        rawText = rawText.replaceAll("</kg>", "</kg> ");
        String splitFlag = "</kg>";

        String[] partsOrigin = rawText.split(splitFlag);
        int resultTextLength = 0;
        for (int i = 0; i < partsOrigin.length; i++) {
            String[] items = partsOrigin[i].split("<kg>");
            SpeechBingoData card = new SpeechBingoData();
            card.pointLocation = new float[4];
            card.inputRects = new ArrayList<>();
            card.posInText = i;
            cards.add(card);

            // Only the first two pieces are used; a part without <kg> becomes a card with an empty
            // answer.
            if (items.length > 1) {
                card.contentLeft = items[0];
                card.content = items[1];
            } else {
                card.contentLeft = items[0];
                card.content = "";
            }
            if (card.content != null) {
                // The first alternative is displayed and used for offsets, while compareInput
                // accepts any of them. Example: "cat||kitty" shows "cat".
                card.contentsArr = card.content.split("\\|\\|");
                card.content = card.contentsArr[0];
            }

            // Offsets accumulate across cards: start skips this card's lead-in, and end follows
            // its displayed answer.
            card.start = resultTextLength + card.contentLeft.length();
            resultTextLength = card.start + card.content.length();
            card.end = resultTextLength;
        }
    }

    /**
     * onCardComplete gets positionInCardView after a match outside sourceType 2, onCycleStart
     * fires on the first tick of an error flash, and onCorrectInput fires on every match.
     */
    public interface CardListener {
        void onCardComplete(int poistion);
        void onCycleStart();
        void onCorrectInput();
    }

    /**
     * Receives the card whose underline area was touched, together with this view.
     */
    public interface InputClickListener {
        void onInputClick(SpeechBingoData data,CustomTextView customTextView);
    }

    public boolean hasCards() {
        return cards != null && cards.size() != 0;
    }

    public void setTextCus(String rawText, CardListener listener, int position) {
        setTextCus(rawText, listener, position, 0);
    }

    /**
     * Stores the inputs and reparses, which replaces all cards and their flags, then shows the
     * answers unless mode is 2; setCardKeyVisible also stops the timer, so a new passage starts
     * with no blink or error.
     */
    public void setTextCus(String rawText, CardListener listener, int postion, int mode) {
        this.rawText = rawText;
        this.listener = listener;
        this.positionInCardView = postion;
        this.mode = mode;
        parseText(rawText);
        if (mode == 2) {
            setCardKeyVisible(false);
        } else {
            setCardKeyVisible(true);
        }
    }

    /**
     * Standard rendering: leads keep the view text colour and each answer gets a span, colorRight
     * when matched unless it is the card just before currentIndex while showNextHighlight is set,
     * and colorBackground otherwise.
     */
    public final void refreshColors() {
        if (cards == null) {
            return;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (int i = 0; i < cards.size(); i++) {
            SpeechBingoData data = cards.get(i);
            String color = colorBackground;
            if (data.flag == 0) {
                color = colorBackground;
            } else if (data.flag == 1) {
                color = colorRight;
                if(showNextHighlight&&currentIndex == i+1){
                    color = colorBackground;
                }
            } else {
                color = colorBackground;
            }
            String rawText = data.contentLeft + data.content;
            SpannableString sp = new SpannableString(rawText);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor(color)), data.contentLeft.length(), rawText.length(), 0);
            ssb.append(sp);
        }
        setText(ssb);
    }
    /**
     * 2 selects master mode: answers start hidden and the text is rebuilt by
     * setCurrentTextInMasterMode.
     */
    public int mode;

    /**
     * Shows what was entered in place of each answer while keeping each card's length equal to its
     * answer's. Example: answer "ABCD" with input "XY" shows "XY" coloured then "CD" in
     * colorBackground; input "XYZWV" shows "XYZW".
     */
    private void setCurrentTextInMasterMode(boolean showRawWords) {
        if (cards == null) {
            return;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (int i = 0; i < cards.size(); i++) {
            SpeechBingoData data = cards.get(i);
            int length = data.contentInput != null ? data.contentInput.length() : 0;

            String color;
            // With showRawWords the colour follows the flag (matched, missed or untouched);
            // otherwise entered cards are colorActive and the rest colorBackground.
            if (showRawWords) {
                if (data.flag==0) {
                    color = colorBackground;
                } else if (cards.get(i).flag==1) {
                    color = colorRight;
                } else {
                    color = colorError;
                }
            } else if (length == 0) {
                color = colorBackground;
            } else {
                color = colorActive;
            }

            if (length != 0) {
                if (length<data.content.length()) {
                    // 已输入部分用当前颜色，未输入的剩余内容用背景色
                    ssb.append(buildColoredSpan(data.contentLeft, data.contentInput, color));
                    ssb.append(buildColoredSpan("", data.content.substring(length), colorBackground));
                } else {
                    // Truncating to the answer length keeps the start and end offsets right for
                    // onDraw.
                    String rawText = data.contentInput.substring(0, data.content.length());
                    ssb.append(buildColoredSpan(data.contentLeft, rawText, color));
                }
            } else {
                String rawText = data.content;
                ssb.append(buildColoredSpan(data.contentLeft, rawText, color));
            }
        }
        setText(ssb);
    }

    /**
     * Chooses master or standard rendering by mode; both keep card lengths unchanged.
     */
    public void setCurrentText(boolean showRawWords) {
        if(mode==2){
            setCurrentTextInMasterMode(showRawWords);
        }else {
            refreshColors();
        }
    }

    /**
     * Clears the post-match override and rebuilds, so in standard mode the last matched answer
     * shows in colorRight again.
     */
    public void resetHighlight(){
        showNextHighlight = false;
        setCurrentText();
    }
    public void setCurrentText() {
        setCurrentText(false);
    }

    /**
     * Moves the card awaiting input without touching any flags, then rebuilds the text.
     */
    public void setCurrPos(int i) {
        currentIndex = i;
        setCurrentText();
    }

    /**
     * true rebuilds every answer visibly (colorRight if matched, colorActive otherwise) and makes
     * every underline colorBackground; false falls back to the mode rendering. Both paths stop the
     * timer.
     */
    public void setCardKeyVisible(boolean visible) {
        this.cardKeyVisible = visible;
        if (visible) {
            if (cards == null) {
                return;
            }
            String color;
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            for (int i = 0; i < cards.size(); i++) {
                SpeechBingoData data = cards.get(i);
                color = cards.get(i).flag == 1 ? colorRight : colorActive;
                String rawText = data.contentLeft + data.content;
                SpannableString sp = new SpannableString(rawText);
                sp.setSpan(new ForegroundColorSpan(Color.parseColor(color)), data.contentLeft.length(), rawText.length(), 0);
                ssb.append(sp);
            }

            setText(ssb);
        } else {
            setCurrentText();
        }
        stopTimer();
    }

    /**
     * Only clears the flag; the text and the timer are left as they are.
     */
    public void setCardUnVisible() {
        this.cardKeyVisible = false;
    }

    /**
     * Only the base text colour applies at once; answer spans and underlines pick up the new
     * colours on the next text rebuild or draw.
     */
    public void setDayNightColor(ThemePlugin.THEME theme) {
        int colorFont;
        if (theme == ThemePlugin.THEME.DAY) {
            colorActive = "#3C7CFC";
            colorBackground = "#FFFFFF";
            colorPending = "#f0f0f5";
            colorFont = getContext().getResources().getColor(R.color.zjkpxx_1B2126);
        } else {
            colorActive = "#4c89fc";
            colorBackground = "#1f272f";
            colorPending = "#19f4f7ff";
            colorFont = getContext().getResources().getColor(R.color.zjkpxx_8f8f8f);
        }
        setTextColor(colorFont);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposes the tick stream so it stops invalidating a detached view.
        stopTimer();
    }

    /**
     * Starts a tick stream every 10 ms, subscribed on the io scheduler and observed on the main
     * thread, unless one is already live or no card has an answer.
     */
    public void startTimer() {
        if (timer != null && !timer.isDisposed()) {
            return;
        }
        if (!hasContent()) {
            return;
        }
        timer = Flowable.interval(0,10, TimeUnit.MILLISECONDS).onBackpressureDrop().subscribeOn(Schedulers.io()).observeOn((MainScheduler.mainThread()))
                .subscribe(l -> {
                    // Error flash: onCycleStart fires on its first tick, and after 100 ticks
                    // (about 1 s) showError clears and the view is redrawn.
                    if (showError) {
                        if(tickCount==0&&listener!=null){
                            listener.onCycleStart();
                        }
                        tickCount++;
                        if (tickCount == 100) {
                            tickCount =0;
                            showError = false;
                            invalidate();
                        }
                    }
                    // Every 50th emission (about 500 ms) toggles the blink; l counts emissions
                    // from 0.
                    if (l%50 == 0) {
                        if (started) {
                            blinkOn = !blinkOn;
                            invalidate();
                        }
                    }
                }, e -> e.printStackTrace());
        started = true;
    }

    /**
     * Disposes the stream and resets the running, error and highlight state, so the next draw
     * shows steady underlines.
     */
    public void stopTimer() {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        started = false;
        showError = false;
        showNextHighlight = false;
        tickCount = 0;
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Padding is read on each draw because layout coordinates exclude it.
        paddingLeftPx = getPaddingLeft();
        paddingRightPx = getPaddingRight();

        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                SpeechBingoData data = cards.get(i);
                // Only cards with an answer get an underline.
                if (TextUtils.isEmpty(data.content)) {
                    continue;
                }
                drawUnderline(data.start, data.end, canvas, i);
            }
        }
    }

    /**
     * Draws the answer underline for characters start to stop, one segment per text line, and
     * rebuilds the card's inputRects and pointLocation from the same geometry. pointLocation keeps
     * the widest segment in layout coordinates without padding, while inputRects include padding.
     * Needs a laid-out text, since getLayout is used directly.
     */
    public final void drawUnderline(int start, int stop, Canvas canvas, int index) {


        Layout layout = getLayout();
        int startLine = layout.getLineForOffset(start);
        layout.getLineBounds(startLine, lineRect);

        int startTop = lineRect.top;
        int startBottom = lineRect.bottom;
        float startXFrom = layout.getPrimaryHorizontal(start);
        float startXTo = layout.getSecondaryHorizontal(start);
        float startY = layout.getLineDescent(startLine);

        int stopLine = layout.getLineForOffset(stop);
        layout.getLineBounds(stopLine, lineRect);

        int stopTop = lineRect.top;
        int stopBottom = lineRect.bottom;

        float stopXFrom = layout.getPrimaryHorizontal(stop);
        float stopXTo = layout.getSecondaryHorizontal(stop);



        SpeechBingoData data = cards.get(index);
        data.inputRects.clear();

        // Visible answers and matched cards get colorBackground; untouched cards get colorPending,
        // the current one blinking with colorActive while the timer runs; all of them turn
        // colorBackground once finished.
        if(cardKeyVisible){
            paint.setColor(Color.parseColor(colorBackground));
        }else {
            if (data.flag == 1) {
                paint.setColor(Color.parseColor(colorBackground));
            }else if(data.flag == 0){
                if (currentIndex == index) {
                    if(finished){
                        paint.setColor(Color.parseColor(colorBackground));
                    }else if (started) {
                        if (blinkOn) {
                            paint.setColor(Color.parseColor(colorActive));
                        } else {
                            paint.setColor(Color.parseColor(colorPending));
                        }
                    }else{
                        paint.setColor(Color.parseColor(colorPending));
                    }

                } else {

                    if(finished){
                        paint.setColor(Color.parseColor(colorBackground));
                    }else {
                        paint.setColor(Color.parseColor(colorPending));
                    }
                }
            } else {
                // A missed card at currentIndex shows colorError during the flash, and otherwise
                // the same blink or pending colour as an untouched current card.
                if(currentIndex == index){
                    if(showError){
                        paint.setColor(Color.parseColor(colorError));
                    }else {
                        if(finished){
                            paint.setColor(Color.parseColor(colorBackground));
                        }else{
                            if (started) {
                                if (blinkOn) {
                                    paint.setColor(Color.parseColor(colorActive));
                                } else {
                                    paint.setColor(Color.parseColor(colorPending));
                                }
                            }else {
                                paint.setColor(Color.parseColor(colorPending));
                            }
                        }
                    }
                }
            }

        }
        paint.setStrokeWidth(strokeWidth);

        // Multi-line answer: the first segment runs from the answer start to the line end, middle
        // lines are drawn full width, and the last runs from the line start to the answer end.
        if (startLine != stopLine) {
            int cursor = startLine;
            // preWidth holds the widest segment so far, so pointLocation ends on the longest line.
            float preWidth = 0;

            while (cursor <= stopLine) {
                layout.getLineBounds(cursor, lineRect);
                stopTop = lineRect.top;
                stopBottom = lineRect.bottom;
                int stopLeft = lineRect.left;
                int stopRight = lineRect.right;
                float currentX = 0;
                float currentY = 0;

                if (cursor == startLine) {
                    currentY = stopBottom - lineBottomOffset;
                    canvas.drawLine((paddingLeftPx + startXFrom + horizontalInset), currentY, (paddingLeftPx + stopRight), currentY, paint);
                    currentX = stopRight - startXFrom;
                    data.pointLocation[0] = startXFrom;
                    data.pointLocation[2] = stopRight;
                    data.pointLocation[1] = currentY;
                    data.pointLocation[3] = startTop;
                    preWidth = currentX;
                    // Each hit rectangle reaches from the top of the answer's first line down to
                    // this segment's line, so rectangles of one card overlap vertically.
                    Rect rect = new Rect(
                            (int)(paddingLeftPx + startXFrom + horizontalInset), (int)startTop,
                            (int)(paddingLeftPx + stopRight), (int)currentY
                            );
                    data.inputRects.add(rect);
                } else if (cursor == stopLine) {
                    currentY = stopBottom - lineBottomOffset;
                    // Lines sit lineBottomOffset above the line bottom, except on the view's last
                    // line, where they go lastLineOffset below it. Example at density 2 with
                    // bottom 100: y is 92 normally and 104 on the last line.
                    if (stopLine == getLineCount() - 1) {
                        currentY = stopBottom + lastLineOffset;
                    }
                    canvas.drawLine((paddingLeftPx + stopLeft), currentY, (paddingLeftPx + stopXTo - horizontalInset), currentY, paint);
                    currentX = stopXTo - stopLeft;
                    // The stored point is replaced only when this segment is wider than every
                    // earlier one.
                    if (currentX > preWidth) {
                        data.pointLocation[0] = stopLeft;
                        data.pointLocation[2] = stopXTo;
                        data.pointLocation[1] = currentY;
                        data.pointLocation[3] = stopTop;
                        preWidth = currentX;
                    }

                    Rect rect = new Rect(
                            (int)(paddingLeftPx + stopLeft), (int)startTop,
                            (int)(paddingLeftPx + stopXTo - horizontalInset), (int)currentY
                    );
                    data.inputRects.add(rect);
                } else {
                    currentY = stopBottom - lineBottomOffset;
                    canvas.drawLine((paddingLeftPx + stopLeft), currentY, (paddingLeftPx + stopRight), currentY, paint);
                    currentX = stopRight - stopLeft;
                    if (currentX > preWidth) {
                        data.pointLocation[0] = stopLeft;
                        data.pointLocation[2] = stopRight;
                        data.pointLocation[1] = currentY;
                        data.pointLocation[3] = stopTop;
                        preWidth = currentX;
                    }

                    Rect rect = new Rect(
                            (int)(paddingLeftPx + stopLeft), (int)startTop,
                            (int)(paddingLeftPx + stopRight), (int)currentY
                    );
                    data.inputRects.add(rect);

                }
                cursor++;
            }
        } else {
            // Single line: one segment, inset on both sides by horizontalInset.
            float currentY = stopBottom - lineBottomOffset;
            if (stopLine == getLineCount() - 1) {
                currentY = stopBottom + lastLineOffset;
            }

            canvas.drawLine((paddingLeftPx + startXFrom + horizontalInset), currentY, (paddingLeftPx + stopXTo - horizontalInset), currentY, paint);

            data.pointLocation[0] = startXFrom;
            data.pointLocation[2] = stopXTo;
            data.pointLocation[1] = currentY;
            data.pointLocation[3] = startTop;

            Rect rect = new Rect(
                    (int)(paddingLeftPx + startXFrom + horizontalInset), (int)startTop,
                    (int)(paddingLeftPx + stopXTo - horizontalInset), (int)currentY
            );
            data.inputRects.add(rect);


        }
    }

    /**
     * Returns raw followed by text, with only text coloured. Example: raw "AB" and text "cd"
     * colour offsets 2 to 4.
     */
    public final SpannableString buildColoredSpan(String raw, String text, String color) {
        SpannableString sp = new SpannableString(raw + text);
        sp.setSpan(
                new ForegroundColorSpan(Color.parseColor(color)),
                raw.length(), (raw + text).length(), 0);
        return sp;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            // A down touch inside any card's last drawn rectangle passes that card to the listener
            // and consumes the event; otherwise, or with no listener, normal handling follows.
            case MotionEvent.ACTION_DOWN: {
                final float x = event.getX();
                final float y = event.getY();
                if (!CollectionUtils.isEmpty(cards)) {
                    for (int i = 0; i < cards.size(); i++) {
                        SpeechBingoData data = cards.get(i);
                        // inputRects hold what the last onDraw produced, so touches before the
                        // first draw match nothing.
                        for (Rect rect:data.inputRects){
                            if (x >= rect.left
                                    && x <= rect.right
                                    && y >= rect.top
                                    && y <= rect.bottom) {
                                if (inputClickListener != null) {
                                    inputClickListener.onInputClick(data, this);
                                    return true;
                                }
                            }
                        }

                    }
                }

            }
            break;
        }
        return super.onTouchEvent(event);
    }
}
