/*
 * Lists the user's collected recite books and, when one is tapped, fetches that book's collected
 * cards, decrypts each card's title and content, and opens the practice screen with them.
 * onActivityCreated builds the adapter before attaching the tap listener to it, and onResume
 * reloads the books each time. Both requests subscribe on the IO scheduler and deliver on the main
 * thread. Each shows a progress dialog on subscribe that both its success and error callbacks
 * dismiss.
 */
package com.vallenix.android.module.zhaojiao.kpxx.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.zhaojiao.kpxx.R;
import com.vallenix.android.module.zhaojiao.kpxx.collect.bean.ZJCollectBookBean;
import com.vallenix.android.module.zhaojiao.kpxx.collect.bean.ZJCollectBooksBean;
import com.vallenix.android.module.zhaojiao.kpxx.collect.bean.ZJCollectCardsBean;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardContentBean;
import com.vallenix.android.module.zhaojiao.kpxx.ui.CardPractiseActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;

import java.util.List;

import unnamed.Function;
import unnamed.ItemActionListener;
import unnamed.MainScheduler;
import unnamed.PrefUtils;
import unnamed.Schedulers;
import unnamed.TextCipher;
import unnamed.ZJApi;
import unnamed.ZJCollectBookAdapter;

public class ZJCardCollectFragment extends FbFragment {

    /**
     * Set by ZJCardCollectFragment_ViewBinding, which looks the view up by this same id.
     */
    @BindView(R.id.viewCollectContent)
    public RecyclerView viewCollectContent;
    /**
     * Created in initRecyclerView. Its items list is cleared and refilled on every successful
     * load, and initBookClickListener sets its itemClickListener.
     */
    public ZJCollectBookAdapter adapter;

    /**
     * Becomes true once a tapped book has launched the practice screen; nothing in this class sets
     * it back to false.
     */
    public boolean practiseOpened;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zjkpxx_collect_fragment, container, false);
    }

    /**
     * Reads the saved exam target config from preferences; if none is stored, no request is made
     * and the list keeps what it showed. The course's subject id goes through Long.parseLong, so a
     * non-numeric id throws NumberFormatException before the request is built.
     */
    public final void loadCollectBooks() {
        final UserTargetConfig userTargetConfig =  (UserTargetConfig) PrefUtils.get("sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class);
        if (userTargetConfig != null) {
            ZJApi.getInstance().getCollectBooks(userTargetConfig.examDirect, userTargetConfig.schoolSection, Long.parseLong(CourseManager.getInstance().getCurrentCourse().courseSubjectId))
                .subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread())
                .doOnSubscribe(disposable -> {
                    getDialogManager().showProgress(getFbActivity(), "");
                })
                .subscribe(new ApiObserverCommon<BaseRsp<ZJCollectBooksBean>>(this, 0) {

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs the shared observer's error handling first, and the
                        // dialog opened in doOnSubscribe is closed afterwards.
                        super.onError(e);
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<ZJCollectBooksBean> rsp) {
                        getDialogManager().dismissProgress();
                        // A response without data leaves the list as it was. Otherwise the items
                        // are replaced rather than appended, so loading on every resume never
                        // duplicates books.
                        if (rsp.getData() != null) {
                            adapter.items.clear();
                            adapter.items.addAll(rsp.getData().collectReciteBooks);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initBookClickListener sets a field on the adapter that initRecyclerView
        // creates, so swapping the two calls would dereference a null adapter.
        initRecyclerView();
        initBookClickListener();
    }

    public final void initRecyclerView() {
        this.viewCollectContent.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ZJCollectBookAdapter(getContext());
        this.viewCollectContent.setAdapter(adapter);

    }

    public final void initBookClickListener() {
        adapter.itemClickListener = new ItemActionListener<ZJCollectBookBean>() {
            @Override
            public void onItemAction(int pos, ZJCollectBookBean data, View target) {
                // Each tap starts its own request for the tapped book's cards. The map step
                // rewrites the cards in place before the response reaches the observer.
                ZJApi.getInstance().getCollectCards(data.reciteBookId).map(new Function<BaseRsp<ZJCollectCardsBean>, BaseRsp<ZJCollectCardsBean>>() {
                    @Override
                    public BaseRsp<ZJCollectCardsBean> apply(BaseRsp<ZJCollectCardsBean> zjCollectCardsBean) throws Exception {
                        // Only responses with code 1 are decrypted; any other code passes through
                        // unchanged.
                        if (zjCollectCardsBean.getCode() == 1) {
                            List<CardContentBean> cardContentBeans = zjCollectCardsBean.getData().collectCards;
                            // If decrypting any card throws, the loop stops there and later cards
                            // keep the text they arrived with. The exception is only printed, and
                            // the response is still returned.
                            try {
                                // card title and content arrive encrypted
                                for (CardContentBean cardContentBean1 : cardContentBeans) {
                                    cardContentBean1.title = TextCipher.decrypt(cardContentBean1.title, "<content-decrypt-key>");
                                    cardContentBean1.content = TextCipher.decrypt(cardContentBean1.content, "<content-decrypt-key>");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return zjCollectCardsBean;
                    }
                })
                    .subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread())
                        .doOnSubscribe(disposable -> {
                            getDialogManager().showProgress(getFbActivity(), "");
                        }).subscribe(new ApiObserverCommon<BaseRsp<ZJCollectCardsBean>>(ZJCardCollectFragment.this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<ZJCollectCardsBean> rsp) {
                        getDialogManager().dismissProgress();
                        // The cards handed over are the ones decrypted in the map step, and the
                        // book id comes from the tapped item captured by this listener.
                        CardPractiseActivity.startPractiseWithType(getActivity(), rsp.getData().collectCards, data.reciteBookId, 0f, 0, 1);
                        practiseOpened = true;
                    }
                });
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again whenever the fragment returns to the foreground, for example
        // after the practice screen closes.
        loadCollectBooks();
    }
}
