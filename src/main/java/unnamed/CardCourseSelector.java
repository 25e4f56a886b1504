package unnamed;

import com.vallenix.android.module.home.tiku.cardloader.Card;

/**
 * Loads what a home card shows for one of its courses: the keypoints, the user's report, the
 * menu and the banners. The question-bank home's view model loads its cards through it too.
 */
public class CardCourseSelector {
    public vre<Card> selectCourse(Card card, int courseId) {
        return vre.w(emitter -> {
            HomeCardViewModel.Api api = HomeCardViewModel.api();
            card.currentCourse = courseId;
            card.coursePrefixToKeyPoints.put(card.getCurrentCoursePrefix(), api.keypoints(courseId).c().datas);
            card.userReport = api.report(courseId, UserSession.getInstance().getUserId()).c();
            card.menuInfo = api.menus(card.getCurrentCoursePrefix(), card.getQuizId()).c().getData();
            card.banner = api.banners(720, 240).c();
            card.infoLoaded = true;
            emitter.onNext(card);
            emitter.onComplete();
        });
    }
}
