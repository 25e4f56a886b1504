/*
 * Robolectric tests that sign in against a Backend, open the HomeActivity and drive the exercise
 * tab's ZJHomeFragment and its first card page, following each tap to the Intent that the host or
 * a child screen starts. The @Before step sets up the state every test shares: the backend, the
 * host, the home fragment found by its "exercise" tag, and the first ZJHomeCardFragment once its
 * card info is loaded and its tree list has more than two rows. Robolectric only records a started
 * Intent and does not launch the screen. Each test therefore reads the next Intent from the shadow
 * and builds that activity with Robolectric.buildActivity(...).setup(). openMoreMenu and tap serve
 * the more-menu tests, and tearDown signs out with the same backend.
 */
package com.vallenix.android.zjhome.zjhome.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.module.zhaojiao.kpxx.ui.CardDetailActivity;
import com.vallenix.android.module.zhaojiao.kpxx.ui.CardPractiseActivity;
import com.vallenix.android.module.zhaojiao.zjmind.adapter.ZJMindTreeAdapter;
import com.vallenix.android.module.zhaojiao.zjmkds.mkds.ZjEnrollActivity;
import com.vallenix.android.module.zhaojiao.zjzixi.gridroom.ZJRoomWrapperActivity;
import com.vallenix.android.module.zhaojiao.zjzixi.roomlist.ZJDrillRoomListActivity;
import com.vallenix.android.uni.UniApplication;
import com.vallenix.android.uni.activity.question.QuestionActivity;
import com.vallenix.android.uni.feature.mkds.view.MkdsListItemView;
import com.vallenix.android.zjhome.R;
import com.vallenix.android.zjhome.zjreport.ZJUserReportActivity;
import com.vallenix.backend.Backend;
import com.vallenix.truman.activity.HomeActivity;
import com.vallenix.truman.activity.HomeActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.HomeCardPagerAdapter;

/** The exercise tab's home as the home shows it once the privacy terms are agreed, on a phone's screen (the list under the header shows its first rows). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ZJHomeFragmentTest {

    /**
     * Returned by signIn and handed back to signOut in tearDown, so each test's sign-in is undone
     * with the same instance.
     */
    private Backend backend;
    private HomeActivity host;
    private ZJHomeFragment home;
    /** The first card, 小学语文. */
    private ZJHomeCardFragment card;

    @Before
    public void openTheFirstCard() throws Exception {
        backend = HomeActivityTest.signIn();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        host = HomeActivityTest.open();
        home = (ZJHomeFragment) host.getSupportFragmentManager().findFragmentByTag("exercise");
        // The pager's adapter and its first fragment can both still be null when the host opens.
        // Both are awaited before the cast to HomeCardPagerAdapter and the getFragment(0) on the
        // next line.
        HomeActivityTest.waitFor(() -> home.viewPager.getAdapter() != null && ((HomeCardPagerAdapter) home.viewPager.getAdapter()).getFragment(0) != null);
        card = (ZJHomeCardFragment) ((HomeCardPagerAdapter) home.viewPager.getAdapter()).getFragment(0);
        // The tests treat more than two rows as a loaded card.
        // eachEntryOfTheRowUnderTheKeypointsOpensItsScreen reads the adapter's last row at once
        // with no wait of its own, so this wait is what makes that row present.
        HomeActivityTest.waitFor(() -> card.card.infoLoaded && card.treeView.getAdapter() != null && card.treeView.getAdapter().getCount() > 2);
        // Fails the setup here if the wait returned while the card info is still not loaded,
        // rather than in some later step of a test.
        assertTrue(card.card.infoLoaded);
    }

    @After
    public void tearDown() throws Exception {
        HomeActivityTest.signOut(backend);
    }

    /**
     * Taps three entries of the more menu in turn. Each tap consumes exactly one started Intent
     * from the host's shadow, so the taps and the assertions must stay in the same order.
     */
    @Test
    public void showsTheZhaojiaoCardsAndItsMoreMenuOpensTheChallengePkAndMockExam() throws Exception {
        ZJHomeMoreMenuFragment menu = openMoreMenu();
        // The target's exam has a challenge center, which the challenge entry opens.
        assertEquals("com.vallenix.android.zjsale.ui.ZJChallengeSaleCenterActivity", tap(menu, host, "闯关").getComponent().getClassName());
        assertEquals("com.vallenix.android.zjpk.home.ZJPkHomeActivity", tap(menu, host, "PK").getComponent().getClassName());
        // An item of the server's menu with no case of its own opens its url: the mock exam's
        // enrolment, which lists the exams of the home's course (no course set of the course-tree
        // home is chosen).
        Intent mkds = tap(menu, host, "模考大赛");
        assertEquals(ZjEnrollActivity.class.getName(), mkds.getComponent().getClassName());
        // The enrolment screen is built from the Intent the menu produced, so it gets the extras
        // the url carried. Its list id comes from the zhaojiao module's R, not this module's.
        ListView list = Robolectric.buildActivity(ZjEnrollActivity.class, mkds).setup().get().findViewById(com.vallenix.android.zhaojiao.R.id.mkds_list);
        // The wait asks for more than one row so that position 1, the row asserted below, exists;
        // row 0 is not checked.
        HomeActivityTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // getView with a null convert view inflates a fresh MkdsListItemView, so its title can be
        // read without the ListView laying it out.
        assertEquals("教师招聘全国模考·小学语文", ((MkdsListItemView) list.getAdapter().getView(1, null, list)).mkdsTitle.getText().toString());
    }

    /**
     * Switches the card page between its knowledge cards and its mind map by tapping two labels.
     * Both lists are shown in the same card.treeView, whose adapter changes with each tap, so each
     * check waits for a row id of the new list.
     */
    @Test
    public void theKnowledgeCardsAndTheMindMapShowTheirPages() throws Exception {
        View cards = card.requireView().findViewById(R.id.viewCardLabel);
        HomeActivityTest.waitFor(() -> cards.getVisibility() == View.VISIBLE);
        cards.performClick();
        // findViewById searches the list's laid-out children depth first, so it returns the name
        // view of the first card row present.
        HomeActivityTest.waitFor(() -> card.treeView.findViewById(R.id.view_card_name) != null);
        assertEquals("教育学基础", ((TextView) card.treeView.findViewById(R.id.view_card_name)).getText().toString());

        card.requireView().findViewById(R.id.viewMindContent).performClick();
        HomeActivityTest.waitFor(() -> card.treeView.findViewById(com.vallenix.android.zhaojiao.R.id.keypoint_name) != null);
        // The tree list carries header views, so getAdapter returns a HeaderViewListAdapter and
        // the mind-map adapter is the wrapped one inside it.
        assertTrue(((HeaderViewListAdapter) card.treeView.getAdapter()).getWrappedAdapter() instanceof ZJMindTreeAdapter);
        assertEquals("语文基础知识", ((TextView) card.treeView.findViewById(com.vallenix.android.zhaojiao.R.id.keypoint_name)).getText().toString());
    }

    /**
     * Walks from the knowledge-card list into a card book, then its recitation, then its question
     * practice. Each next screen is built from the Intent its predecessor started, so every
     * getNextStartedActivity is read from the shadow of the screen that was tapped.
     */
    @Test
    public void aKnowledgeCardBookRecitedOffersThePracticeOfItsQuestions() throws Exception {
        View cards = card.requireView().findViewById(R.id.viewCardLabel);
        HomeActivityTest.waitFor(() -> cards.getVisibility() == View.VISIBLE);
        cards.performClick();
        HomeActivityTest.waitFor(() -> card.treeView.findViewById(R.id.view_card_name) != null);
        View row = card.treeView.findViewById(R.id.view_card_name);
        // Climbs from the name view up its parents until it reaches the list's direct child, the
        // whole row the tap is made on.
        while (row.getParent() != card.treeView) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Read from the host's shadow because the row was tapped inside the host's fragment.
        CardDetailActivity book = Robolectric.buildActivity(CardDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView study = book.findViewById(com.vallenix.android.zhaojiao.R.id.viewStudy);
        // The study button is tapped only once its text reads 去学习, which is when the book screen
        // has finished setting it.
        HomeActivityTest.waitFor(() -> "去学习".contentEquals(study.getText()));
        study.performClick();
        CardPractiseActivity practise = Robolectric.buildActivity(CardPractiseActivity.class, shadowOf(book).getNextStartedActivity()).setup().get();

        // Both cards recited, the book's finish offers its practice: the exercise of its keypoint.
        practise.mainBinding.viewRecite.binding.nextText.performClick();
        // Each tap of next moves the recitation one card on. Waiting for currentIndex 1 makes the
        // second tap land on the second card, and that tap brings up the finish popup awaited
        // below.
        HomeActivityTest.waitFor(() -> practise.currentIndex == 1);
        practise.mainBinding.viewRecite.binding.nextText.performClick();
        HomeActivityTest.waitFor(() -> practise.finishPopup != null && practise.finishPopup.isShowing());
        assertEquals(View.VISIBLE, practise.exerciseContainer.getVisibility());
        practise.exerciseContainer.performClick();
        // peekNextStartedActivity leaves the Intent queued, so getNextStartedActivity on the next
        // line still returns it.
        HomeActivityTest.waitFor(() -> shadowOf(practise).peekNextStartedActivity() != null);
        QuestionActivity questions = Robolectric.buildActivity(QuestionActivity.class, shadowOf(practise).getNextStartedActivity()).setup().get();
        ViewPager pager = questions.findViewById(com.vallenix.android.zhaojiao.R.id.view_pager);
        HomeActivityTest.waitFor(() -> pager.getAdapter() != null);
        // One pager page per question: nine pages for the keypoint's exercise.
        assertEquals(9, pager.getAdapter().getCount());
    }

    /**
     * Taps every entry of the last row of the card's tree list and records each entry's label with
     * the simple class name of the screen it opens. The whole list is then checked in one
     * assertion, so a change of order, count or target shows up as a single diff.
     */
    @Test
    public void eachEntryOfTheRowUnderTheKeypointsOpensItsScreen() throws Exception {
        ListAdapter list = card.treeView.getAdapter();
        // Inflates the last position with no convert view; its first child is the group whose
        // children are the entries tapped below.
        ViewGroup row = (ViewGroup) ((ViewGroup) list.getView(list.getCount() - 1, null, card.treeView)).getChildAt(0);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).performClick();
            // A one-slot array lets the lambda store the Intent it polls for, since a lambda
            // cannot assign a local variable.
            Intent[] next = new Intent[1];
            // getNextStartedActivity removes the Intent it returns, so one entry's start cannot be
            // read again for the next entry.
            HomeActivityTest.waitFor(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);
            String screen = next[0].getComponent().getClassName();
            // Keeps the text after the last dot, so "a.b.ZJPkHomeActivity" becomes
            // "ZJPkHomeActivity". Each entry must be a TextView for the cast.
            opened.add(((TextView) row.getChildAt(i)).getText() + " " + screen.substring(screen.lastIndexOf('.') + 1));
        }
        // As the more menu opens them: the seed's entries name a type, one (模考大赛) a url.
        assertEquals("[闯关 ZJChallengeSaleCenterActivity, PK ZJPkHomeActivity, 一站到底 ZJComboHomeActivity, "
                + "自习室 ZJStudyRoomHomeActivity, 收藏 CollectActivity, 专项特训 ZJTrainHomeActivity, 面试演练 ZJDrillRoomListActivity, "
                + "面试老师 ZjExerciseDescActivity, 普通话 MandarHomeActivity, 模考大赛 ZjEnrollActivity]", opened.toString());
    }

    /**
     * The report's Intent is read straight after the tap with no wait, so the forecast area starts
     * it synchronously. It carries the course in tiCourse.
     */
    @Test
    public void theForecastScoreOpensTheCoursesReport() throws Exception {
        card.requireView().findViewById(R.id.viewPreArea).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("jszpxxyw", next.getStringExtra("tiCourse"));
        ZJUserReportActivity report = Robolectric.buildActivity(ZJUserReportActivity.class, next).setup().get();
        HomeActivityTest.waitFor(() -> report.report != null);
        // A delta of 0 makes the float comparison exact.
        assertEquals(100f, report.report.fullMark, 0);
    }

    /**
     * Goes from the more menu's drill entry to the room list. It binds the third room and follows
     * its tap to the room wrapper screen.
     */
    @Test
    public void theDrillRoomOfTheMoreMenuListsTheCoursesRoomWhichOpens() throws Exception {
        Intent next = tap(openMoreMenu(), host, "面试演练");
        ZJDrillRoomListActivity rooms = Robolectric.buildActivity(ZJDrillRoomListActivity.class, next).setup().get();
        RecyclerView list = rooms.findViewById(com.vallenix.android.module.zixi.R.id.list_view);
        // The test counts on exactly three items here, and position 2 is the course's room bound
        // below.
        HomeActivityTest.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The holder is created with position 2's own view type so that binding it uses that row's
        // layout.
        RecyclerView.ViewHolder lesson = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(2));
        list.getAdapter().bindViewHolder(lesson, 2);
        assertEquals("小学语文 试讲演练  0/6 人", ((TextView) lesson.itemView).getText().toString());
        lesson.itemView.performClick();
        Intent[] room = new Intent[1];
        HomeActivityTest.waitFor(() -> (room[0] = shadowOf(rooms).getNextStartedActivity()) != null);
        assertEquals(ZJRoomWrapperActivity.class.getName(), room[0].getComponent().getClassName());
        // String.valueOf lets the check pass whether lessonId was put as a number or as a string.
        assertEquals("9303", String.valueOf(room[0].getExtras().get("lessonId")));
    }

    /**
     * Opens the more menu, found by the tag equal to its class name once the fragment transaction
     * has run.
     */
    private ZJHomeMoreMenuFragment openMoreMenu() throws InterruptedException {
        home.viewMore.performClick();
        HomeActivityTest.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag(ZJHomeMoreMenuFragment.class.getName()) != null);
        return (ZJHomeMoreMenuFragment) host.getSupportFragmentManager().findFragmentByTag(ZJHomeMoreMenuFragment.class.getName());
    }

    /** Taps the menu entry of that name and answers the screen it opens. */
    private static Intent tap(ZJHomeMoreMenuFragment menu, HomeActivity host, String name) throws InterruptedException {
        RecyclerView.Adapter adapter = menu.recyclerView.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Every item is bound in a holder of view type 0, so each entry is expected to share
            // the layout holding ti_home_menu_item_text.
            RecyclerView.ViewHolder item = adapter.createViewHolder(menu.recyclerView, 0);
            adapter.bindViewHolder(item, i);
            if (name.equals(((TextView) item.itemView.findViewById(R.id.ti_home_menu_item_text)).getText().toString())) {
                item.itemView.performClick();
                Intent[] opened = new Intent[1];
                HomeActivityTest.waitFor(() -> (opened[0] = shadowOf(host).getNextStartedActivity()) != null);
                return opened[0];
            }
        }
        // No entry has that name; the caller's getComponent call then fails on the null.
        return null;
    }
}
