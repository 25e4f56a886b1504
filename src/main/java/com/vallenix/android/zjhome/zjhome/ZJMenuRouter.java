/*
 * Maps a home-menu item's type string to an in-app route and tells the caller whether navigation
 * was attempted. tryOpenMenu switches on item.type. Most branches open a fixed path, some add a
 * course prefix taken from the Card or from CourseManager, and unmatched types fall back to the
 * item's own url. The challenge entry goes through routeToChallenge, which reads a stored
 * UserTargetConfig and asks UserTargetApi for a challenge center id. It then opens either a sale
 * guide page for that id or the plain challenge home, and keeps a progress dialog up while the
 * request runs.
 */
package com.vallenix.android.zjhome.zjhome;

import android.text.TextUtils;

import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.home.menu.MenuInfo;
import com.vallenix.android.module.home.tiku.cardloader.Card;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;

import unnamed.EventTracker;
import unnamed.Router;
import unnamed.eye;
import unnamed.jse;
import unnamed.PrefUtils;
import unnamed.LoginManager;
import unnamed.MenuActionHandler;
import unnamed.UserTargetApi;
import unnamed.RouteRequest;

public class ZJMenuRouter extends MenuActionHandler {
    @Override
    public boolean tryOpenMenu(FbActivity activity, MenuInfo.MenuItem item, Card card) {
        // jump starts true, so branches that ignore Router.open's result still report true. Only
        // branches that assign the open result, or the empty-url fallback, can return false.
        boolean jump = true;
        switch (item.type) {
            case "u_collect":
                Router.getInstance().open(activity, "/zj/collect?tiCourse=" + card.getCurrentCoursePrefix());
                break;
            case "paper":
                Router.getInstance().open(activity, "/zj/paperlist");
                break;
            case "jiaoshi_challenge":
                // This returns before any page opens, because the route is chosen when the request
                // completes. The branch therefore reports true even when routeToChallenge opens
                // nothing, for example when no config is stored.
                routeToChallenge(activity, card.getCurrentCoursePrefix());
                break;
            case "write_train":
                Router.getInstance().open(activity, "/zjmaterial/home?tikuPrefix=" + CourseManager.getInstance().getCurrPrefix());
                break;
            case "teacher_study_room":
            	jump = Router.getInstance().open(activity, "/zjstudyroom/home");
                break;
            case "zj_special":
                Router.getInstance().open(activity, "/zjtrain/home");
                break;
            case "zj_zixi":
                // The builder passes coursePrefix as a named parameter instead of concatenating it
                // into the path string.
                Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path("/zjzixi/room/list")
                        .addParam("coursePrefix", card.getCurrentCoursePrefix())
                        .build()
                );
                EventTracker.trackEvent(60012100L);
                break;
            case "zj_barrier":
                jump = Router.getInstance().open(activity, "/zjBarrier/home");
                break;
            case "one_to_end":
                Router.getInstance().open(activity, "/zjcombo/home");
                break;
            case "my_teacher":
                // Guests are sent to login instead, and jump stays true, so the caller treats the
                // tap as handled.
                if (LoginManager.getInstance().isGuest()) {
                    LoginManager.toLogin(activity);
                } else {
                    // The course set prefix becomes the first path segment: prefix "abc" gives
                    // "/abc/zjinterview/exercise/desc".
                    jump = Router.getInstance().open(activity, String.format("/%s/zjinterview/exercise/desc", card.getKeCoursetSetPrefix()));
                }
                break;
            case "pk":
                EventTracker.trackEvent(60011700L);
                Router.getInstance().open(activity, String.format("/pk/home/%s/%s",
                        card.getCurrentCoursePrefix(), card.getCurrentCourse()));
                break;
            case "zjMandarin":
                Router.getInstance().open(activity, "/mandarin/home");
                break;
            case "interview_skills":
                jump = Router.getInstance().open(activity, "/zjinterview/skill");
                break;
            // "zj_xsrm" has no fixed route and shares the default handling: it opens item.url when
            // that is non-empty, and otherwise returns false.
            case "zj_xsrm":
            default:
                if (!TextUtils.isEmpty(item.url)) {
                    jump = Router.getInstance().open(activity, item.url);
                } else {
                    jump = false;
                }
                break;

        }
        return jump;
    }

    /**
     * Opens the challenge entry asynchronously, so the page appears only after the center-id
     * request finishes. The lambda below shows a progress dialog, and onFinish dismisses it.
     */
    public final void routeToChallenge(FbActivity activity, String coursePrefix) {
        UserTargetConfig config = (UserTargetConfig) PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class);
        // With no stored config, nothing opens and no dialog is shown.
        if (config == null) {
            return;
        }

        UserTargetApi.getInstance().getChallengeCenterId(config.examDirect, config.schoolSection).C0(eye.b()).j0(jse.a())
                .H(disposable -> activity.getDialogManager().showProgress(activity, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<Integer>>(activity) {
                    @Override
                    public void onFailed(Throwable e) {
                        // A failed lookup still falls back to the generic challenge home, so the
                        // tap leads somewhere.
                        super.onFailed(e);
                        Router.getInstance().open(activity, "/zjChallenge/home");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Dismisses the dialog shown by the lambda above, after the base class's
                        // own finish handling.
                        activity.getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<Integer> rsp) {
                        // A nonzero id selects the sale guide page. For example, id 42 with prefix
                        // "xyz" gives "...?zcenterId=42&tiCourse=xyz". An id of 0 means no center,
                        // so the plain challenge home opens.
                        if (rsp.getData() != 0) {
                            Router.getInstance().open(activity, "/sale/guide/center_simply/xunlianying?zcenterId=" + String.valueOf(rsp.getData())+"&tiCourse="+coursePrefix);
                        } else {
                            Router.getInstance().open(activity, "/zjChallenge/home");
                        }
                    }
                });
    }
}
