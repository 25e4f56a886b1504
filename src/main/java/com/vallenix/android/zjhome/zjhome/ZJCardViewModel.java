/*
 * Loads the data for the card home screen and publishes it as Resource values in LiveData. Each
 * load method first disposes its earlier subscription and stores the new handle in onSubscribe, so
 * a newer call cancels an older one. onCleared disposes all four handles. The mind tree response
 * is rebuilt by buildTree before it is posted: each node gets its parent, its index and leaf nodes
 * for its mind maps. setFavoriteQuiz syncs the chosen quiz, refreshes the stored user and picks
 * the card's current course, reporting through the caller's callbacks instead of LiveData.
 */
package com.vallenix.android.zjhome.zjhome;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;
import com.vallenix.android.module.account.area.data.UserStudyStateBean;
import com.vallenix.android.module.home.tiku.cardloader.Card;
import com.vallenix.android.module.zhaojiao.kpxx.data.ReciteBookConfigBean;
import com.vallenix.android.module.zhaojiao.kpxx.data.ReciteBookConfigListBean;
import com.vallenix.android.module.zhaojiao.zjmind.data.ZJMindMapSimpleBean;
import com.vallenix.android.module.zhaojiao.zjmind.data.ZJMindTreeBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.data.TiRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.bte;
import unnamed.eye;
import unnamed.UserApi;
import unnamed.FavoriteQuizApi;
import unnamed.EmptyChecker;
import unnamed.CardCourseSelector;
import unnamed.jse;
import unnamed.RxCallable;
import unnamed.ApiServiceProvider;
import unnamed.mse;
import unnamed.StudyStateApi;
import unnamed.PrefUtils;
import unnamed.UserSession;
import unnamed.ZJMindTreeApi;
import unnamed.Mapper;
import unnamed.vre;
import unnamed.Resource;

public class ZJCardViewModel extends ViewModel {

    /**
     * Each LiveData is paired with a handle captured in onSubscribe, so a reload can cancel the
     * earlier request before starting a new one.
     */
    public MutableLiveData<Resource<UserStudyStateBean>> studyStateLiveData = new MutableLiveData<>();
    public mse studyStateDisposable;

    public MutableLiveData<Resource<ZJMindTreeBean>> mindTreeLiveData = new MutableLiveData<>();
    public mse mindTreeDisposable;

    public MutableLiveData<Resource<ReciteBookConfigListBean>> reciteConfigLiveData = new MutableLiveData<>();
    public mse reciteConfigDisposable;

    /**
     * Has no LiveData; the result of setFavoriteQuiz goes to the callbacks passed in.
     */
    public mse favoriteDisposable;

    @Override
    protected void onCleared() {
        super.onCleared();
        if (studyStateDisposable != null && !studyStateDisposable.isDisposed()) {
            studyStateDisposable.dispose();
        }
        if (mindTreeDisposable != null && !mindTreeDisposable.isDisposed()) {
            mindTreeDisposable.dispose();
        }
        if (reciteConfigDisposable != null && !reciteConfigDisposable.isDisposed()) {
            reciteConfigDisposable.dispose();
        }
        if (favoriteDisposable != null && !favoriteDisposable.isDisposed()) {
            favoriteDisposable.dispose();
        }
    }

    // Links every node to its parent and prepends the node's mind maps as leaf children
    public final void buildTree(List<ZJMindTreeBean.ZJMindTreeBeanEve> list,
            ZJMindTreeBean.ZJMindTreeBeanEve parent,
            int startIndex) {
        // A null or empty list ends the recursion.
        if (list == null || list.size() <= 0) {
            return;
        }

        // Example: a node with 2 mind maps and 3 existing children. The recursion gives the
        // children indices 2, 3 and 4, and then two leaves with indices 0 and 1 are inserted in
        // front, so list positions match indexInParent.
        for (int i = 0; i < list.size(); i++) {
            ZJMindTreeBean.ZJMindTreeBeanEve child = list.get(i);
            // At the top level startIndex is 0; below a node with mind maps it is that node's mind
            // map count.
            child.indexInParent = i + startIndex;
            child.parent = parent;
            List<ZJMindMapSimpleBean>  mindMaps = list.get(i).mindMaps;
            if (mindMaps != null && mindMaps.size() > 0) {
                List<ZJMindTreeBean.ZJMindTreeBeanEve> treeBeanEves = child.children;
                // A node with mind maps but no children list gets a new list to hold the leaves.
                if (treeBeanEves == null) {
                    treeBeanEves = new ArrayList<>();
                    child.children = treeBeanEves;
                } else if (treeBeanEves.size() > 0) {
                    // Existing children are indexed after the mind map leaves added below
                    buildTree(treeBeanEves, child, mindMaps.size());
                }
                List<ZJMindTreeBean.ZJMindTreeBeanEve> mindMapEves = new ArrayList<>();
                for (int j = 0; j < mindMaps.size(); j++) {
                    ZJMindMapSimpleBean simpleBean = mindMaps.get(j);
                    ZJMindTreeBean.ZJMindTreeBeanEve treeBeanEve = new ZJMindTreeBean.ZJMindTreeBeanEve();
                    treeBeanEve.setId(simpleBean.id);
                    treeBeanEve.setName(simpleBean.title);
                    // Each leaf keeps its source bean in mindMapBean, has type set to 1, and has
                    // the current node as its parent.
                    treeBeanEve.mindMapBean = simpleBean;
                    treeBeanEve.type = 1;
                    treeBeanEve.indexInParent = j;
                    treeBeanEve.parent = child;
                    mindMapEves.add(treeBeanEve);
                }
                // Leaves go in at position 0 after the recursion, so they are not walked
                // themselves and sit ahead of the existing children.
                treeBeanEves.addAll(0, mindMapEves);
            } else {
                // Nodes without mind maps still recurse into their children, starting at index 0.
                List<ZJMindTreeBean.ZJMindTreeBeanEve> treeBeanEves = child.children;
                if (treeBeanEves != null) {
                    if (treeBeanEves.size() > 0) {
                        buildTree(treeBeanEves, child, 0);
                    }
                }
            }
        }
    }

    public void loadMindTree(int courseId, int setId) {
        if (mindTreeDisposable != null && !mindTreeDisposable.isDisposed()) {
            mindTreeDisposable.dispose();
        }

        // The response passes through the apply step below before reaching the observer, and a
        // loading state is posted when the subscription starts.
        ZJMindTreeApi.getService().getMindTree(courseId, setId).g0(new bte<BaseRsp<ZJMindTreeBean>,
                BaseRsp<ZJMindTreeBean>>() {
            @Override
            public BaseRsp<ZJMindTreeBean> apply(BaseRsp<ZJMindTreeBean> zjMindTreeBeanBaseRsp)
                    throws Exception {
                // Only code 1 is rebuilt. A new root node holds the top-level list as its children
                // and becomes the parent of each top-level node, but the root itself is not
                // posted. Other codes pass through unchanged.
                if (zjMindTreeBeanBaseRsp.getCode() == 1) {
                    ZJMindTreeBean.ZJMindTreeBeanEve rootEve = new ZJMindTreeBean.ZJMindTreeBeanEve();
                    rootEve.children = zjMindTreeBeanBaseRsp.getData().examPointTrees;
                    buildTree(zjMindTreeBeanBaseRsp.getData().examPointTrees, rootEve, 0);
                }
                return zjMindTreeBeanBaseRsp;
            }
        }).C0(eye.b()).j0(jse.a()).H(disposable -> mindTreeLiveData.postValue(Resource.loading()))
                .subscribe(new ApiObserverCommon<BaseRsp<ZJMindTreeBean>>(0) {
            @Override
            public void onFailure(Throwable e) {
                // Failure prints and posts an error state to mindTreeLiveData.
                e.printStackTrace();
                mindTreeLiveData.postValue(Resource.error(""));
            }

            @Override
            public void onSuccess(BaseRsp<ZJMindTreeBean> zjMindTreeBeanBaseRsp) {
                mindTreeLiveData.postValue(Resource.success(zjMindTreeBeanBaseRsp.getData()));
            }

            @Override
            public void onSubscribe(mse d) {
                super.onSubscribe(d);
                // Keeping the handle lets the next loadMindTree call or onCleared cancel this
                // request.
                mindTreeDisposable = d;
            }
        });
    }

    /**
     * Without a saved UserTargetConfig no request is made and nothing is posted. Unlike the other
     * loaders, this one posts no loading state.
     */
    public void loadReciteBooks(int areaCode, long zjPositionId) {
        if (reciteConfigDisposable != null && !reciteConfigDisposable.isDisposed()) {
            reciteConfigDisposable.dispose();
        }

        UserTargetConfig userTargetConfig = (UserTargetConfig) PrefUtils
                .getObject("sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class);
        // The saved config supplies examDirect and schoolSection; zjPositionId comes from the
        // caller.
        if (userTargetConfig != null) {
            ApiServiceProvider.getApi().getReciteBookConfigs(userTargetConfig.examDirect, userTargetConfig.schoolSection, zjPositionId)
                    .C0(eye.b()).j0(jse.a()).subscribe(new ApiObserverCommon<BaseRsp<ReciteBookConfigListBean>>(0) {
                @Override
                public void onFailure(Throwable e) {
                    reciteConfigLiveData.postValue(Resource.error(""));
                }

                @Override
                public void onSuccess(BaseRsp<ReciteBookConfigListBean> reciteBookConfigListBeanBaseRsp) {
                    reciteConfigLiveData.postValue(Resource.success(reciteBookConfigListBeanBaseRsp.getData()));
                    // Ids are collected from entries that have a reciteBook and saved under the
                    // card book list key. When the list is null or empty, the saved value is left
                    // as it was.
                    if (reciteBookConfigListBeanBaseRsp.getData() != null && reciteBookConfigListBeanBaseRsp.getData().reciteBookExts != null
                            && reciteBookConfigListBeanBaseRsp.getData().reciteBookExts.size() > 0) {
                        List<Integer> reciteBookList = new ArrayList<>();
                        for (ReciteBookConfigBean bean : reciteBookConfigListBeanBaseRsp.getData().reciteBookExts) {
                            if (bean.reciteBook != null) {
                                reciteBookList.add(bean.reciteBook.id);
                            }
                        }
                        PrefUtils.put("sp_name_zhaojiao", "sp_zj_key_card_book_list", reciteBookList);
                    }
                }

                @Override
                public void onSubscribe(mse d) {
                    super.onSubscribe(d);
                    reciteConfigDisposable = d;
                }
            });
        }
    }

    /**
     * Takes no arguments and posts loading, success or error to studyStateLiveData.
     */
    public void loadStudyState() {
        if (studyStateDisposable != null && !studyStateDisposable.isDisposed()) {
            studyStateDisposable.dispose();
        }

        StudyStateApi.getApi().getUserStudyState().C0(eye.b()).j0(jse.a())
                .H(disposable -> studyStateLiveData.postValue(Resource.loading()))
                .subscribe(new ApiObserverCommon<BaseRsp<UserStudyStateBean>>(0) {
            @Override
            public void onFailure(Throwable e) {
                studyStateLiveData.postValue(Resource.error(""));
            }

            @Override
            public void onSuccess(BaseRsp<UserStudyStateBean> userStudyStateBeanBaseRsp) {
                studyStateLiveData.postValue(Resource.success(userStudyStateBeanBaseRsp.getData()));
            }

            @Override
            public void onSubscribe(mse d) {
                super.onSubscribe(d);
                studyStateDisposable = d;
            }
        });
    }

    /**
     * card.favoriteQuiz is read once and used throughout. The callable below dereferences it, so
     * the card must carry one.
     */
    public void setFavoriteQuiz(LifecycleOwner pageContext, final Card card, final int zjCourseId,
            Mapper<Card, Boolean> successCallback,
            Mapper<Throwable, Boolean> errorCallback) {
        if (favoriteDisposable != null && !favoriteDisposable.isDisposed()) {
            favoriteDisposable.dispose();
        }
        final FavoriteQuiz favoriteQuiz = card.favoriteQuiz;

        RxCallable.create(() -> {
            // The quiz is synced only when one is set; the user refresh below runs either way.
            if (favoriteQuiz.getQuiz() != null) {
                FavoriteQuizApi favoriteQuizApi = new FavoriteQuizApi(favoriteQuiz.getCourseSet().getPrefix(),
                        favoriteQuiz.getQuiz().getId());
                favoriteQuizApi.syncCall(null);
            }

            // Refresh the cached user so it carries the newly chosen quiz
            TiRsp<User> rsp = UserApi.create(UserSession.getInstance().getUserId()).call();
            User user = rsp.getData();
            if (user != null) {
                user.setQuiz(favoriteQuiz.getQuiz());
                UserSession.getInstance().setUser(user);
                if (TextUtils.isEmpty(UserSession.getInstance().getAccount())) {
                    if (!TextUtils.isEmpty(user.getPhone())) {
                        UserSession.getInstance().setAccount(user.getPhone());
                    } else if (!TextUtils.isEmpty(user.getEmail())) {
                        UserSession.getInstance().setAccount(user.getEmail());
                    }
                }
            }
            return favoriteQuiz;
        }).o0(favoriteQuiz).g0(new bte<FavoriteQuiz, FavoriteQuiz>() {
            @Override
            public FavoriteQuiz apply(FavoriteQuiz s) throws Exception {
                return s;
            }
        }).o0(favoriteQuiz).Q(quiz -> new CardCourseSelector().selectCourse(card, zjCourseId))
                .C0(eye.b()).j0(jse.a()).subscribe(new ApiObserverCommon<Card>(pageContext) {
            @Override
            public void onSuccess(Card card1) {
                // An empty course list sets currentCourse to 0. Otherwise currentCourse becomes
                // zjCourseId when hasApplyCourse holds, and the first course's id when it does
                // not. For example, with course ids [5, 7] and zjCourseId 9, the result is 5.
                if (EmptyChecker.isEmpty(card.courseList)) {
                    card.currentCourse = 0;
                } else {
                    boolean hasApplyCourse = vre.W(card.courseList).b(
                            course -> zjCourseId == course.getId()
                    ).c();
                    if (hasApplyCourse) {
                        card.currentCourse = zjCourseId;
                    } else {
                        card.currentCourse = card.courseList.get(0).getId();
                    }
                }
                // Both callbacks are optional, and a null callback is skipped.
                if (successCallback != null) {
                    successCallback.apply(card);
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first; errorCallback then gets the same throwable.
                super.onError(e);
                if (errorCallback != null) {
                    errorCallback.apply(e);
                }
                e.printStackTrace();
            }

            @Override
            public void onSubscribe(mse d) {
                super.onSubscribe(d);
                // Kept so that the next setFavoriteQuiz call or onCleared can cancel this chain.
                favoriteDisposable = d;
            }
        });
    }
}
