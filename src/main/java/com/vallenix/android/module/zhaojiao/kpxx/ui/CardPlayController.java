/*
 * Drives audio playback through a list of study cards and the settings popup for playback speed,
 * repeat mode and a listening time limit. Playback resolves each card's audio through
 * loadAudioMap, either from the cards themselves or from a batch request, and caches the result
 * per book. playCardAt is the hub: playNextCard, playPreviousCard and playNextBook all end up
 * there or in a book switch handed to callbacks. The playing flag, position, playedTime and the
 * stored preference values are shared by these paths. The popup writes speed, repeat and time
 * choices to preferences, and the playback methods read them back from there.
 */
package com.vallenix.android.module.zhaojiao.kpxx.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.zhaojiao.kpxx.R;
import com.vallenix.android.module.zhaojiao.kpxx.ZJKpxxUtil;
import com.vallenix.android.module.zhaojiao.kpxx.data.AudioBean;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardBookDetailBean;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardContentBean;
import com.vallenix.android.module.zhaojiao.kpxx.data.UserBookData;
import com.vallenix.android.retrofit.data.BaseRsp;
import unnamed.ThemePlugin;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EventTracker;
import unnamed.bte;
import unnamed.eye;
import unnamed.FeatureSwitch;
import unnamed.Consumer;
import unnamed.EmptyChecker;
import unnamed.jse;
import unnamed.AudioPlayerManager;
import unnamed.ApiServiceProvider;
import unnamed.PrefUtils;
import unnamed.TextCipher;
import unnamed.sse;
import unnamed.tse;
import unnamed.vre;
import unnamed.BookCardPosition;
import unnamed.SettingReporter;

/**
 * Not bound to a view of its own: the host supplies the activity and the card list, registers
 * callbacks, and calls the play methods. The shared singleton player does the actual audio work.
 */
public class CardPlayController {
    /**
     * Shared singleton taken from AudioPlayerManager in the constructor, so other screens using
     * the same manager see the same playback.
     */
    public AudioPlayerManager player;
    public FbActivity activity;

    public View bottomView;
    public TextView titleView;
    public TextView speedView;
    public View speedContainer;
    public ImageView closeIcon;
    public View speed1xDivider;
    public View speed15xDivider;
    public TextView repeatView;
    public View repeatContainer;
    public View singleCardDivider;
    public View singleBookDivider;
    public TextView timeView;
    public View timeContainer;
    public View timeNoneDivider;
    public View time10Divider;
    public View time15Divider;
    public View time30Divider;
    public TextView saveView;

    /**
     * The speed, repeat and time arrays below are filled only when the popup is first inflated.
     * Each ids array has one more slot than its views array, because highlightSelection anchors
     * the background between ids[i] and ids[i + 1].
     */
    public View speedBg;//当前选择倍速的背景view
    public TextView[] speedViews = new TextView[3];
    public int[] speedIds = new int[4];

    public View repeatBg;//当前选择循环状态的背景view
    public View[] repeatViews = new View[3];
    public int[] repeatIds = new int[4];

    public View timeBg;//当前选择时长的背景view
    public View[] timeViews = new View[5];
    public int[] timeIds = new int[6];

    /**
     * Inflated on the first showSettingPopup call and reused after that. The popup view fields
     * above stay null until then, so applyTheme and highlightSelection must not run before it.
     */
    public PopupWindow popup;

    /**
     * Replaced in place when playNextBook or playPreviousCard loads another book. Indexes passed
     * to the play methods refer to this list.
     */
    public List<CardContentBean> cards;
    /**
     * Start point in milliseconds for the next playAudioPath. It is set by setPosition, by
     * stopPlayback and as a side effect of getRewindPosition and getForwardPosition.
     */
    public long position;
    public int bookId;
    public int cardType;

    /**
     * These three hold popup selections that are not yet saved. Each reopen of the popup reloads
     * them from preferences.
     */
    public int speedMode = 0;//0是1倍 1是1.5倍 2是2倍
    public int repeatMode = 0;//0单张 1单本 2全部
    public int timeMode = 0;//0不开启 1是10分钟（60 * 10000）2是15分钟（60 * 15000） 3是30分钟（60 * 30000） 4是60分钟（60 * 60000）

    /**
     * Keyed by book id, then by card id. A book with an entry here is never fetched again.
     */
    public Map<Integer, Map<Long, AudioBean>> audioCache = new HashMap<>();
    /**
     * Gate for playCardAt: while false, a card is selected and reported but its audio is not
     * started.
     */
    public boolean playing;
    /**
     * Milliseconds moved by one rewind or forward step.
     */
    public int seekStep = 5000;

    /**
     * Used only when FeatureSwitch is on. A value of 0 means there is no previous or next book,
     * and any other value is passed to playBookCallback.
     */
    public int prevBookIndex;
    public int nextBookIndex;

    public Consumer<Integer> indexCallback;
    public Consumer<Boolean> stateCallback;
    public Consumer<Void> completeCallback;
    public PlaybackListener listener;
    /**
     * Milliseconds counted by checkTimeLimit since the last stop or time-setting change.
     */
    public long playedTime = 0;

    /**
     * Host hook consulted only when a single-book repeat reaches the end of the cards. prepareNext
     * is always called before canContinue.
     */
    public interface PlaybackListener {
        boolean canContinue();
        void prepareNext();
    }

    /**
     * Repeat value used when nothing has been stored yet: 2 (all) with FeatureSwitch on, otherwise
     * 1 (single book).
     */
    public final int defaultRepeatModeValue = FeatureSwitch.isEnabled() ? 2 : 1;
    /**
     * Receives a book index and a flag that is true when moving backwards, matching the calls in
     * playPreviousCard and playNextBook.
     */
    public sse<Integer, Boolean> playBookCallback;
    public sse<CardBookDetailBean, BookCardPosition> bookDetailCallback;

    public CardPlayController(FbActivity activity, int bookId, List<CardContentBean> cards, int cardType) {
        this.cardType = cardType;
        this.activity = activity;
        this.bookId = bookId;
        this.cards = cards;
        player = AudioPlayerManager.getInstance();
    }

    public long getPosition() {
        return position;
    }

    public void setIndexCallback(Consumer<Integer> indexCallback) {
        this.indexCallback = indexCallback;
    }

    public void setStateCallback(Consumer<Boolean> stateCallback) {
        this.stateCallback = stateCallback;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    /**
     * Moves back one seekStep from the live player position, clamps at 0, and stores the result in
     * position. Example: current 3000, step 5000, gives -2000, which is clamped to 0. Returns 0
     * without touching position when there is no source or no known duration.
     */
    public long getRewindPosition() {
        // duration still unset
        if (player.getCurrentSource() == null || player.getDuration() == -9223372036854775807L) {
            return 0;
        }

        position = player.getCurrentPosition() - seekStep;
        if (position < 0) {
            position = 0;
        }
        return position;
    }

    /**
     * Moves ahead one seekStep and caps the result at the track duration, storing it in position.
     * Example: current 58000, duration 60000, gives 63000, which is capped to 60000.
     */
    public long getForwardPosition() {
        // duration still unset
        if (player.getCurrentSource() == null || player.getDuration() == -9223372036854775807L) {
            return 0;
        }

        long current = player.getCurrentPosition();
        long dur = player.getDuration();
        position = current + seekStep;
        if (position > dur) {
            position = dur;
        }
        return position;
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public void setCompleteCallback(Consumer<Void> completeCallback) {
        this.completeCallback = completeCallback;
    }

    public void setBookDetailCallback(sse<CardBookDetailBean, BookCardPosition> bookDetailCallback) {
        this.bookDetailCallback = bookDetailCallback;
    }

    /**
     * Stores the current position only if audio is actually playing, so a later playAudioPath
     * resumes from the same point. The time-limit counter and the playing flag are reset on every
     * call, even when the player was already paused.
     */
    public void stopPlayback() {
        if (player != null && player.isPlaying()) {
            position = player.getCurrentPosition();
            player.pause();
        }
        playedTime = 0;
        if (stateCallback != null) {
            stateCallback.accept(false);
        }
        playing = false;
    }

    /**
     * Meant to be called repeatedly during playback: each call adds 50 ms to playedTime after
     * checking it against the stored time setting. Example: setting 1 gives 600000 ms. The check
     * runs before the increment, so the stop happens on the 12002nd call, when playedTime is
     * 600050. Setting 0 or any unknown value disables the limit.
     */
    public void checkTimeLimit() {
        long limitTime = 0;
        int settingVal = PrefUtils.get("sp_name_zhaojiao",
                "sp_zj_key_card_setting_time", 0);
        switch (settingVal) {
            case 1: {
                limitTime = 10 * 60 * 1000;
                break;
            }
            case 2: {
                limitTime = 15 * 60 * 1000;
                break;
            }
            case 3: {
                limitTime = 30 * 60 * 1000;
                break;
            }
            case 4: {
                limitTime = 60 * 60 * 1000;
                break;
            }
            default: {
                limitTime = 0;
            }
        }
        // stopPlayback resets playedTime to 0, and the add below then restarts the count at 50.
        if (limitTime > 0) {
            if (playedTime > limitTime) {
                stopPlayback();
            }
        }
        playedTime = playedTime + 50;
    }

    public boolean isSettingShowing() {
        if (popup != null && popup.isShowing()) {
            return true;
        }
        return false;
    }

    public void dismissSettingPopup() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    /**
     * For cardType 2 the repeat choice is never stored, and getRepeatSetting always reports
     * single-book repeat for it.
     */
    public void setRepeatSetting(int repeatVal) {
        if (cardType == 2) {
            // 当 cardType == 2 时停止录入
            return;
        }

        PrefUtils.put("sp_name_zhaojiao",
                "sp_zj_key_card_setting_repeat", repeatVal);
    }

    /**
     * Returns 0 for single card, 1 for single book or 2 for all books. cardType 2 is fixed at 1.
     */
    public int getRepeatSetting() {
        if (cardType == 2) {
            return 1;
        }
        return PrefUtils.get("sp_name_zhaojiao",
                "sp_zj_key_card_setting_repeat", defaultRepeatModeValue);
    }


    /**
     * Emits a map from card id to audio for the current book, on the thread selected through j0. A
     * cached map for bookId is emitted directly. With FeatureSwitch on, the map is built from each
     * card's own audio path. Otherwise all card ids go to one getAudios request. Only the network
     * path shows the progress dialog on subscribe, and playCardAt's observer dismisses it.
     */
    public final vre<Map<Long, AudioBean>> loadAudioMap() {
        Map<Long, AudioBean> audios = audioCache.get(bookId);
        if (audios == null) {
            if (FeatureSwitch.isEnabled()) {
                return vre.<Map<Long, AudioBean>>w(emitter -> {
                    Map<Long, AudioBean> data = new HashMap<>();
                    // Cards with an empty audio path are left out, so callers treat a missing key
                    // as "no audio". The map is cached even when it is empty.
                    for (CardContentBean card : cards) {
                        AudioBean bean = new AudioBean();
                        bean.bizId = card.id + "";
                        bean.audioFilePath = card.audio;
                        if (EmptyChecker.isNotEmpty(bean.audioFilePath)) {
                            data.put(card.id, bean);
                        }
                    }
                    audioCache.put(bookId, data);
                    emitter.onNext(data);
                    emitter.onComplete();
                }).C0(eye.b()).j0(jse.a());
            }

            // Joins ids with commas and no trailing comma. Example: ids 11, 12 and 13 give
            // "11,12,13". An empty card list sends an empty string.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < cards.size(); i++) {
                if (i != cards.size() - 1) {
                    sb.append(cards.get(i).id).append(",");
                } else {
                    sb.append(cards.get(i).id);
                }
            }
            return ApiServiceProvider.getApi().getAudios(sb.toString()).g0(new bte<BaseRsp<List<AudioBean>>, Map<Long, AudioBean>>() {
                @Override
                public Map<Long, AudioBean> apply(BaseRsp<List<AudioBean>> rsp) throws Exception {
                    Map<Long, AudioBean> result = new HashMap<>();
                    // The cache is written only for a successful, non-empty reply. A failed or
                    // empty reply returns an empty map and is requested again next time.
                    if (rsp.isSuccess() && rsp.getData() != null && rsp.getData().size() > 0) {
                        for (AudioBean audio : rsp.getData()) {
                            // Each bizId must parse as a long, otherwise parseLong throws inside
                            // the stream and the subscriber's failure path runs.
                            result.put(Long.parseLong(audio.bizId), audio);
                        }
                        audioCache.put(bookId, result);
                    }
                    return result;
                }
            }).C0(eye.b()).j0(jse.a())
                    .H(disposable -> activity.getDialogManager().showProgress(activity, ""));
        } else {
            return vre.d0(audios).j0(jse.a());
        }
    }

    /**
     * Issues the book detail and user book data requests and combines both replies through X0 with
     * the tse function into one response. The subscriber therefore gets a single BaseRsp whose
     * code reflects both requests.
     */
    public final vre<BaseRsp<CardBookDetailBean>> loadBookDetail(long bookId) {
        return vre.X0(
                ApiServiceProvider.getApi().getBookDetail(bookId).g0(new bte<BaseRsp<CardBookDetailBean>, BaseRsp<CardBookDetailBean>>() {
                    @Override
                    public BaseRsp<CardBookDetailBean> apply(BaseRsp<CardBookDetailBean> rsp) {
                        // Decrypts title and content of every card, only when the code is 1. An
                        // exception stops the loop but is swallowed, so the cards after the
                        // failing one keep their raw text while the response still goes through.
                        if (rsp.getCode() == 1) {
                            CardBookDetailBean bean = rsp.getData();
                            try {
                                for (CardContentBean card : bean.cardExts) {
                                    card.title = TextCipher.decrypt(card.title, "YOUR_16_CHAR_KEY");
                                    card.content = TextCipher.decrypt(card.content, "YOUR_16_CHAR_KEY");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return rsp;
                    }
                }),
                ApiServiceProvider.getApi().getUserBookData(bookId),
                new tse<BaseRsp<CardBookDetailBean>, BaseRsp<UserBookData>, BaseRsp<CardBookDetailBean>>() {
                    @Override
                    public BaseRsp<CardBookDetailBean> apply(BaseRsp<CardBookDetailBean> bookFire, BaseRsp<UserBookData> userBookFire) throws Exception {
                        if (bookFire.isSuccess() && userBookFire.isSuccess()) {
                            userBookFire.getData().todayStudyRate = userBookFire.getData().todayStudyRate;
                        } else if (!userBookFire.isSuccess()) {
                            bookFire.setCode(0);
                            bookFire.setMsg(userBookFire.getMsg());
                        }
                        return bookFire;
                    }
                });

    }

    /**
     * Resolves audio for the current book, then plays the first card at or after startIndex that
     * has audio. type is forwarded to every follow-up call. Compared with 1 it affects the repeat
     * decision when the end is reached, and playNextBook shows its entering toast only when it is
     * 0.
     */
    public void playCardAt(final int startIndex, int type) {
        loadAudioMap().subscribe(new ApiObserverCommon<Map<Long, AudioBean>>(activity) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                activity.getDialogManager().dismissProgress();
                if (stateCallback != null) {
                    stateCallback.accept(false);
                }
                playing = false;
            }

            @Override
            public void onSuccess(Map<Long, AudioBean> map) {
                activity.getDialogManager().dismissProgress();
                // Skips cards without audio. Example: ids 5, 6 and 7 where only 7 has audio,
                // starting at 0, selects index 2.
                int index = startIndex;
                while (index < cards.size()) {
                    if (map.get(cards.get(index).id) != null) {
                        break;
                    }
                    index++;
                }

                if (index < cards.size()) {
                    String audioPath = map.get(cards.get(index).id).audioFilePath;
                    // The index callback fires even when not playing, so the host can move to the
                    // card without starting audio.
                    if (playing) {
                        playAudioPath(audioPath);
                        if (stateCallback != null) {
                            stateCallback.accept(true);
                        }
                    }
                    if (indexCallback != null){
                        indexCallback.accept(index);
                    }
                } else {
                    // End of the list with no playable card left. With FeatureSwitch on, bookId -1
                    // cannot use all-books repeat, so it falls back to single-book repeat.
                    int repeat = getRepeatSetting();
                    if (FeatureSwitch.isEnabled() && repeat == 2 && bookId == -1) {
                        repeat = 1;
                    }
                    // Moves on to the next book unless repeat is single book and the call came
                    // with type 1 or cardType 2. Example: repeat 0 with type 1 still moves on to
                    // the next book here.
                    if (repeat != 1 || (type != 1 && cardType != 2)) {
                        // Starting from the first card means the whole book had no audio. If the
                        // stored book list holds only this book, moving on would reload the same
                        // book, so a toast is shown instead.
                        if (startIndex == 0 && !FeatureSwitch.isEnabled() && isSingleStoredBook()) {
                            ToastUtils.showShort("当前书籍无音频");
                            return;
                        }
                        playNextBook(type);
                        return;
                    }
                    // Single-book repeat: restarts from card 0 only if some card has audio and the
                    // listener, if any, agrees. Without this scan, a book with no audio would
                    // recurse forever.
                    boolean hasContent = false;
                    for (int i = 0; i < cards.size(); i++) {
                        if (map.get(cards.get(i).id) != null) {
                            hasContent = true;
                            break;
                        }
                    }

                    boolean replay = hasContent;
                    if (listener != null) {
                        listener.prepareNext();
                        replay = hasContent && listener.canContinue();
                    }

                    if (replay) {
                        playCardAt(0, type);
                    } else if (!hasContent) {
                        ToastUtils.showShort("当前书籍无音频");
                    }
                }
            }
        });
    }

    /**
     * True when the stored book list has exactly one entry and that entry is the current book.
     */
    private boolean isSingleStoredBook() {
        List<Integer> cardBookIds = PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_card_book_list", new TypeToken<ArrayList<Integer>>() {
        }.getType());
        return cardBookIds != null && cardBookIds.size() == 1 && cardBookIds.indexOf(bookId) != -1;
    }

    /**
     * With type 1 and single-card repeat, the same index is played again. In every other case
     * playback advances by one, and playCardAt skips cards without audio and handles the end of
     * the list.
     */
    public void playNextCard(int playType, int currentIndex) {
        if (playType == 1) {
            int repeat = getRepeatSetting();
            if (FeatureSwitch.isEnabled() && repeat == 2 && bookId == -1) {
                repeat = 1;
            }
            if (repeat == 0) {
                playCardAt(currentIndex, playType);
                return;
            }
        }
        playCardAt(currentIndex + 1, playType);
    }

    /**
     * With FeatureSwitch on, the host switches books through playBookCallback and nextBookIndex.
     * Otherwise the next id is taken from the stored book list, its detail is loaded, and the new
     * cards go to bookDetailCallback with card index 0.
     */
    public final void playNextBook(int playType) {
        if (FeatureSwitch.isEnabled()) {
            if (nextBookIndex == 0) {
                ToastUtils.showShort("已经是最后一本手册了");
                stopPlayback();
                return;
            }
            if (playType == 0) {
                ToastUtils.showShort("正在进入下一本手册");
            }
            try {
                playBookCallback.accept(nextBookIndex, false);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("播放下本书籍失败");
            }
            return;
        }
        List<Integer> cardBookIds = PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_card_book_list", new TypeToken<ArrayList<Integer>>() {
        }.getType());
        // A missing list or a current book absent from it ends playback with a failure toast.
        if (cardBookIds == null) {
            if (stateCallback != null) {
                stateCallback.accept(false);
            }
            playing = false;
            ToastUtils.showShort("播放下本书籍失败");
            return;
        }

        int currentIndex = cardBookIds.indexOf(bookId);
        if (currentIndex == -1) {
            if (stateCallback != null) {
                stateCallback.accept(false);
            }
            playing = false;
            ToastUtils.showShort("播放下本书籍失败");
            return;
        }

        // A single-book list just restarts the current book from its first card.
        if (cardBookIds.size() == 1) {
            playCardAt(0, playType);
            return;
        }
        int nextBookId;
        // Wraps around. Example: list [3, 8, 9] with current book 9 (index 2, the last one) moves
        // to 3.
        if (currentIndex >= cardBookIds.size() - 1) {
            nextBookId = cardBookIds.get(0);
        } else {
            nextBookId = cardBookIds.get(currentIndex + 1);
        }

        loadBookDetail(nextBookId).C0(eye.b()).j0(jse.a())
                .H(disposable -> activity.getDialogManager().showProgress(activity, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<CardBookDetailBean>>(activity) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                activity.getDialogManager().dismissProgress();
                if (stateCallback != null) {
                    stateCallback.accept(false);
                }
                playing = false;
                ToastUtils.showShort("播放下本书籍失败");
            }

            @Override
            public void onSuccess(BaseRsp<CardBookDetailBean> rsp) {
                activity.getDialogManager().dismissProgress();
                if (rsp.getData() != null && rsp.getData().cardExts != null && rsp.getData().cardExts.size() > 0) {
                    try {
                        // bookId and cards are replaced before the callback runs, so later
                        // loadAudioMap calls and card indexes refer to the new book.
                        bookId = nextBookId;
                        cards = rsp.getData().cardExts;
                        BookCardPosition extra = new BookCardPosition();
                        extra.cardIndex = 0;
                        extra.bookId = nextBookId;
                        bookDetailCallback.accept(rsp.getData(), extra);
                    } catch (Exception e) {
                        if (stateCallback != null) {
                            stateCallback.accept(false);
                        }
                        playing = false;
                        ToastUtils.showShort("播放上本书籍失败");
                        e.printStackTrace();
                    }
                } else {
                    if (stateCallback != null) {
                        stateCallback.accept(false);
                    }
                    playing = false;
                    ToastUtils.showShort("播放下本书籍失败");
                }
            }
        });
    }

    /**
     * Steps back one card. Below index 0 it switches to the previous book, or stops with a toast
     * for cardType 2 or when FeatureSwitch reports no previous book. Within the book it replays
     * with type 1.
     */
    public void playPreviousCard(int currentIndex) {
        currentIndex--;
        if (currentIndex < 0) {
            if (FeatureSwitch.isEnabled()) {
                if (prevBookIndex == 0) {
                    ToastUtils.showShort("已经是第一本手册了");
                    stopPlayback();
                    return;
                }
                ToastUtils.showShort("正在进入上一本手册");
                try {
                    playBookCallback.accept(prevBookIndex, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            if (cardType == 2) {
                ToastUtils.showShort("已经是第一张卡片了");
                return;
            }
            List<Integer> cardBookIds = PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_card_book_list", new TypeToken<ArrayList<Integer>>() {
            }.getType());
            if (cardBookIds == null) {
                playing = false;
                if (stateCallback != null) {
                    stateCallback.accept(false);
                }
                ToastUtils.showShort("播放上本书籍失败");
                return;
            }

            int bookIndex = cardBookIds.indexOf(bookId);
            if (bookIndex == -1) {
                playing = false;
                if (stateCallback != null) {
                    stateCallback.accept(false);
                }
                ToastUtils.showShort("播放上本书籍失败");
                return;
            }

            if (cardBookIds.size() == 1) {
                playCardAt(0, 1);
                return;
            }

            int nextBookId;
            // Wraps backwards. Example: list [3, 8, 9] with current book 3 (index 0) moves to 9.
            if (bookIndex == 0) {
                nextBookId = cardBookIds.get(cardBookIds.size() - 1);
            } else {
                nextBookId = cardBookIds.get(bookIndex - 1);
            }

            ToastUtils.showShort("正在进入上一本手册");

            loadBookDetail(nextBookId).C0(eye.b()).j0(jse.a())
                    .H(disposable -> activity.getDialogManager().showProgress(activity, ""))
                    .subscribe(new ApiObserverCommon<BaseRsp<CardBookDetailBean>>(activity) {
                @Override
                public void onFailure(Throwable e) {
                    super.onFailure(e);
                    activity.getDialogManager().dismissProgress();
                    if (stateCallback != null) {
                        stateCallback.accept(false);
                    }
                    playing = false;
                    ToastUtils.showShort("播放上本书籍失败");
                }

                @Override
                public void onSuccess(BaseRsp<CardBookDetailBean> rsp) {
                    activity.getDialogManager().dismissProgress();
                    if (rsp.getData() != null && rsp.getData().cardExts != null && rsp.getData().cardExts.size() > 0) {
                        // Unlike the forward path, nothing is updated when no detail callback is
                        // set, so bookId and cards stay on the current book.
                        if (bookDetailCallback != null) {
                            try {
                                bookId = nextBookId;
                                cards = rsp.getData().cardExts;
                                BookCardPosition extra = new BookCardPosition();
                                // Backward navigation lands on the last card of the previous book.
                                extra.cardIndex = rsp.getData().cardExts.size() - 1;
                                extra.bookId = nextBookId;
                                bookDetailCallback.accept(rsp.getData(), extra);
                            } catch (Exception e) {
                                if (stateCallback != null) {
                                    stateCallback.accept(false);
                                }
                                playing = false;
                                ToastUtils.showShort("播放上本书籍失败");
                                e.printStackTrace();
                            }
                        }
                    } else {
                        if (stateCallback != null) {
                            stateCallback.accept(false);
                        }
                        playing = false;
                        ToastUtils.showShort("播放上本书籍失败");
                    }
                }
            });

        } else {
            playCardAt(currentIndex, 1);
        }
    }

    /**
     * Starts the given file from the stored position, so callers must set position first, or reset
     * it with setPosition(0) for a fresh card. completeCallback runs right after play is issued,
     * not when the audio ends.
     */
    public final void playAudioPath(String audioPath) {
        if (player != null) {
            player.play(audioPath, getPosition());
            if (completeCallback != null) {
                completeCallback.accept(null);
            }
        }
    }

    /**
     * Builds the popup once, wiring every option to update only the in-memory mode and its
     * highlight. Each time the popup is shown, the theme is reapplied and all three modes are
     * reloaded from preferences, so unsaved choices from an earlier opening are discarded.
     */
    public void showSettingPopup(ViewGroup rootView) {
        if (popup == null) {
            if (popup == null) {
                View view = LayoutInflater.from(activity).inflate(R.layout.zjkpxx_listen_setting_pop, rootView, false);
                popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popup.setOutsideTouchable(true);

                bottomView = view.findViewById(R.id.viewSettingBottom);
                titleView = view.findViewById(R.id.viewSettingTitle);
                speedView = view.findViewById(R.id.viewSettingSpeed);
                speedContainer = view.findViewById(R.id.viewSpeedContainer);
                closeIcon = view.findViewById(R.id.viewIconClose);
                speed1xDivider = view.findViewById(R.id.viewSpeed1xDivider);
                speed15xDivider = view.findViewById(R.id.viewSpped1_5xDivider);
                repeatView = view.findViewById(R.id.viewSettingRepeat);
                repeatContainer = view.findViewById(R.id.viewRepeatContainer);
                singleCardDivider = view.findViewById(R.id.viewRepeatSignleCardDivider);
                singleBookDivider = view.findViewById(R.id.viewRepeatSingleBookDivider);
                timeView = view.findViewById(R.id.viewTimeSetting);
                timeContainer = view.findViewById(R.id.viewTimeContainer);
                timeNoneDivider = view.findViewById(R.id.viewTimeNoneDivider);
                time10Divider = view.findViewById(R.id.viewTime10Divider);
                time15Divider = view.findViewById(R.id.viewTime15Divider);
                time30Divider = view.findViewById(R.id.viewTime30Divider);

                closeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissSettingPopup();
                    }
                });

                speedBg = view.findViewById(R.id.viewSpeedBg);
                TextView speed1xView = view.findViewById(R.id.viewSpeed1x);
                TextView speed15xView = view.findViewById(R.id.viewSpeed1_5x);
                TextView speed2xView = view.findViewById(R.id.viewSpeed2x);
                speedViews[0] = speed1xView;
                speedViews[1] = speed15xView;
                speedViews[2] = speed2xView;
                speedIds[0] = R.id.viewSpeed1x;
                speedIds[1] = R.id.viewSpeed1xDivider;
                speedIds[2] = R.id.viewSpped1_5xDivider;
                speedIds[3] = R.id.viewSpeed2x;
                for (int speedViewIndex = 0; speedViewIndex < speedViews.length; speedViewIndex++) {
                    final int index = speedViewIndex;
                    speedViews[speedViewIndex].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            speedMode = index;
                            highlightSelection(speedViews, speedIds, speedMode, speedBg);
                        }
                    });
                }

                repeatBg = view.findViewById(R.id.viewRepeatBg);
                View repeatSingleCard = view.findViewById(R.id.viewRepeatSignleCard);
                View repeatSingleBook = view.findViewById(R.id.viewRepeatSingleBook);
                View repeatAllBook = view.findViewById(R.id.viewRepeatAllBook);
                repeatViews[0] = repeatSingleCard;
                repeatViews[1] = repeatSingleBook;
                repeatViews[2] = repeatAllBook;
                repeatIds[0] = R.id.viewRepeatSignleCard;
                repeatIds[1] = R.id.viewRepeatSignleCardDivider;
                repeatIds[2] = R.id.viewRepeatSingleBookDivider;
                repeatIds[3] = R.id.viewRepeatAllBook;
                for (int repeatViewIndex = 0; repeatViewIndex < repeatViews.length; repeatViewIndex++) {
                    final int index = repeatViewIndex;
                    repeatViews[repeatViewIndex].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            repeatMode = index;
                            highlightSelection(repeatViews, repeatIds, repeatMode, repeatBg);
                        }
                    });
                }
                // cardType 2 hides the repeat row, which matches setRepeatSetting ignoring it.
                if (cardType == 2) {
                    repeatView.setVisibility(View.GONE);
                    repeatContainer.setVisibility(View.GONE);
                }

                timeBg = view.findViewById(R.id.viewTimeBg);
                View timeNone = view.findViewById(R.id.viewTimeNone);
                View time10 = view.findViewById(R.id.viewTime10);
                View time15 = view.findViewById(R.id.viewTime15);
                View time30 = view.findViewById(R.id.viewTime30);
                View time60 = view.findViewById(R.id.viewTime60);
                timeViews[0] = timeNone;
                timeViews[1] = time10;
                timeViews[2] = time15;
                timeViews[3] = time30;
                timeViews[4] = time60;
                timeIds[0] = R.id.viewTimeNone;
                timeIds[1] = R.id.viewTimeNoneDivider;
                timeIds[2] = R.id.viewTime10Divider;
                timeIds[3] = R.id.viewTime15Divider;
                timeIds[4] = R.id.viewTime30Divider;
                timeIds[5] = R.id.viewTime60;
                for (int timeViewIndex = 0; timeViewIndex < timeViews.length; timeViewIndex++) {
                    final int index = timeViewIndex;
                    timeViews[timeViewIndex].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            timeMode = index;
                            highlightSelection(timeViews, timeIds, timeMode, timeBg);
                        }
                    });
                }

                saveView = (TextView) view.findViewById(R.id.viewSettingSave);
                saveView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the stored time value before it is overwritten, so a changed limit
                        // restarts the played-time count from zero.
                        int settingVal = PrefUtils.get("sp_name_zhaojiao",
                                "sp_zj_key_card_setting_time", 0);
                        /*记录设置修改的值*/
                        if (settingVal != timeMode) {
                            playedTime = 0;
                        }
                        PrefUtils.put("sp_name_zhaojiao",
                                "sp_zj_key_card_setting_speed", speedMode);
                        setRepeatSetting(repeatMode);
                        PrefUtils.put("sp_name_zhaojiao",
                                "sp_zj_key_card_setting_time", timeMode);


                        EventTracker.track(10015038L);
                        dismissSettingPopup();

                        // Speed takes effect on the player immediately. Repeat and time are read
                        // from preferences at the next playback decision or time check.
                        applySpeedSetting();

                        // The labels below only feed analytics. Any mode outside the listed cases
                        // keeps its default label.
                        String speedVal = "正常";
                        switch (speedMode) {
                            case 1: {
                                speedVal = "1.5";
                                break;
                            }
                            case 2: {
                                speedVal = "2";
                                break;
                            }
                        }
                        EventTracker.track(60011103L, "倍速", speedVal);
                        EventTracker.track(10015039L, "倍速", speedVal);
                        String repeatVal = "单张";
                        switch (repeatMode) {
                            case 1: {
                                repeatVal = "单本";
                                break;
                            }
                            case 2: {
                                repeatVal = "全部";
                                break;
                            }
                        }
                        EventTracker.track(60011103L, "循环", repeatVal);
                        EventTracker.track(100150310L, "循环", repeatVal);
                        String timeVal = "不开启";
                        switch (timeMode) {
                            case 1: {
                                timeVal = "10";
                                break;
                            }
                            case 2: {
                                timeVal = "15";
                                break;
                            }
                            case 3: {
                                timeVal = "30";
                                break;
                            }
                            case 4: {
                                timeVal = "60";
                                break;
                            }
                        }
                        EventTracker.track(60011103L, "时长", timeVal);
                        EventTracker.track(100150311L, "时长", timeVal);
                        SettingReporter.report(speedVal, repeatVal, timeVal);
                    }
                });
            }
        }

        // Skipped while the popup is already visible, so a second call neither resets the
        // selections nor shows it twice.
        if (!popup.isShowing()) {
            applyTheme();
            speedMode = PrefUtils.get("sp_name_zhaojiao", "sp_zj_key_card_setting_speed", 0);
            highlightSelection(speedViews, speedIds, speedMode, speedBg);
            repeatMode = getRepeatSetting();
            highlightSelection(repeatViews, repeatIds, repeatMode, repeatBg);
            timeMode = PrefUtils.get("sp_name_zhaojiao", "sp_zj_key_card_setting_time", 0);
            highlightSelection(timeViews, timeIds, timeMode, timeBg);
            popup.showAtLocation(rootView, Gravity.TOP, 0, 0);
        }
    }

    /**
     * Any theme other than DAY gets the night resources. Must run after inflation, because every
     * view field used here is set in showSettingPopup.
     */
    public final void applyTheme() {
        ThemePlugin.THEME themeMode = ZJKpxxUtil.getTheme();
        if (themeMode == ThemePlugin.THEME.DAY) {
            bottomView.setBackgroundResource(R.drawable.zjkpxx_rec_ffffff_20_typ4);
            titleView.setTextColor(activity.getResources().getColor(R.color.zjkpxx_3C464F));
            speedView.setTextColor(activity.getResources().getColor(R.color.zjkpxx_9BA2B0));
            speedContainer.setBackgroundResource(R.drawable.zjkpxx_rec_f5f7fa_8_solid);
            closeIcon.setImageResource(R.drawable.zjkpxx_icon_close_gray);
            speed1xDivider.setBackgroundColor(activity.getResources().getColor(R.color.zjkpxx_e2e4e8));
            speed15xDivider.setBackgroundColor(activity.getResources().getColor(R.color.zjkpxx_e2e4e8));
            speedBg.setBackgroundResource(R.drawable.zjkpxx_rec_f5f7fa_8_solid);

            repeatView.setTextColor(activity.getResources().getColor(R.color.zjkpxx_9BA2B0));
            repeatContainer.setBackgroundResource(R.drawable.zjkpxx_rec_f5f7fa_8_solid);
            singleCardDivider.setBackgroundColor(activity.getResources().getColor(R.color.zjkpxx_e2e4e8));
            singleBookDivider.setBackgroundColor(activity.getResources().getColor(R.color.zjkpxx_e2e4e8));
            repeatBg.setBackgroundResource(R.drawable.zjkpxx_rec_f5f7fa_8_solid);

            timeView.setTextColor(activity.getResources().getColor(R.color.zjkpxx_9BA2B0));
            timeContainer.setBackgroundResource(R.drawable.zjkpxx_rec_f5f7fa_8_solid);
            timeBg.setBackgroundResource(R.drawable.zjkpxx_rec_f5f7fa_8_solid);
            timeNoneDivider.setBackgroundColor(activity.getResources().getColor(R.color.zjkpxx_e2e4e8));
            time10Divider.setBackgroundColor(activity.getResources().getColor(R.color.zjkpxx_e2e4e8));
            time15Divider.setBackgroundColor(activity.getResources().getColor(R.color.zjkpxx_e2e4e8));
            time30Divider.setBackgroundColor(activity.getResources().getColor(R.color.zjkpxx_e2e4e8));
            saveView.setBackgroundResource(R.drawable.zjkpxx_icon_save);
        } else {
            bottomView.setBackgroundResource(R.drawable.zjkpxx_rec_1f272f_20_typ4);
            titleView.setTextColor(activity.getResources().getColor(R.color.zjkpxx_8f8f8f));
            speedView.setTextColor(activity.getResources().getColor(R.color.zjkpxx_666666));
            speedContainer.setBackgroundResource(R.drawable.zjkpxx_rec_2a3239_8);
            closeIcon.setImageResource(R.drawable.zjkpxx_icon_close_gray_night);
            speed1xDivider.setBackgroundColor(activity.getResources().getColor(R.color.zjkpxx_666666));
            speed15xDivider.setBackgroundColor(activity.getResources().getColor(R.color.zjkpxx_666666));
            speedBg.setBackgroundResource(R.drawable.zjkpxx_rec_353f4a_8_solid);

            repeatView.setTextColor(activity.getResources().getColor(R.color.zjkpxx_666666));
            repeatContainer.setBackgroundResource(R.drawable.zjkpxx_rec_2a3239_8);
            singleCardDivider.setBackgroundColor(activity.getResources().getColor(R.color.zjkpxx_666666));
            singleBookDivider.setBackgroundColor(activity.getResources().getColor(R.color.zjkpxx_666666));
            repeatBg.setBackgroundResource(R.drawable.zjkpxx_rec_353f4a_8_solid);

            timeView.setTextColor(activity.getResources().getColor(R.color.zjkpxx_666666));
            timeContainer.setBackgroundResource(R.drawable.zjkpxx_rec_2a3239_8);
            timeBg.setBackgroundResource(R.drawable.zjkpxx_rec_353f4a_8_solid);
            timeNoneDivider.setBackgroundColor(activity.getResources().getColor(R.color.zjkpxx_666666));
            time10Divider.setBackgroundColor(activity.getResources().getColor(R.color.zjkpxx_666666));
            time15Divider.setBackgroundColor(activity.getResources().getColor(R.color.zjkpxx_666666));
            time30Divider.setBackgroundColor(activity.getResources().getColor(R.color.zjkpxx_666666));
            saveView.setBackgroundResource(R.drawable.zjkpxx_icon_save_night);
        }
    }

    /**
     * Reads the saved value rather than the speedMode field. Any stored value other than 0 or 1
     * plays at 2x.
     */
    public void applySpeedSetting() {
        int speedMode = PrefUtils.get("sp_name_zhaojiao", "sp_zj_key_card_setting_speed", 0);
        if (speedMode == 0) {
            player.setSpeed(1.0f);
        } else if (speedMode == 1) {
            player.setSpeed(1.5f);
        } else {
            player.setSpeed(2.0f);
        }
    }

    /**
     * Highlights views[currentIndex] and resets the others, then pins bg between ids[currentIndex]
     * and ids[currentIndex + 1]. Example: speed index 1 spans from the 1x divider to the 1.5x
     * divider. currentIndex must be in 0 to views.length - 1, or the ids lookup goes out of
     * bounds.
     */
    public final void highlightSelection(View[] views, int[] ids, int currentIndex, View bg) {
        ThemePlugin.THEME theme = ZJKpxxUtil.getTheme();
        for (int i = 0; i < views.length; i++) {
            if (i == currentIndex) {
                if (theme == ThemePlugin.THEME.DAY) {
                    views[i].setBackgroundResource(R.drawable.zjkpxx_bg_shadow_white);
                    if (views[i] instanceof TextView) {
                        ((TextView) views[i]).setTextColor(activity.getResources().getColor(R.color.zjkpxx_3C7CFC));
                    }
                } else {
                    views[i].setBackgroundResource(R.drawable.zjkpxx_bg_shadow_white_night);
                    if (views[i] instanceof TextView) {
                        ((TextView) views[i]).setTextColor(activity.getResources().getColor(R.color.zjkpxx_4c89fc));
                    }
                }
            } else {
                // Unselected options lose their background. Only TextView options carry a text
                // colour to reset.
                views[i].setBackground(null);
                if (views[i] instanceof TextView) {
                    if (theme == ThemePlugin.THEME.DAY) {
                        ((TextView) views[i]).setTextColor(activity.getResources().getColor(R.color.zjkpxx_1B2126));
                    } else {
                        ((TextView) views[i]).setTextColor(activity.getResources().getColor(R.color.zjkpxx_a8a8a8));
                    }
                }
            }
        }
        // bg must be laid out in a ConstraintLayout, because its layout params are cast to that
        // type.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bg.getLayoutParams();
        params.leftToLeft = ids[currentIndex];
        params.rightToRight = ids[currentIndex + 1];
        bg.setLayoutParams(params);
    }
}
