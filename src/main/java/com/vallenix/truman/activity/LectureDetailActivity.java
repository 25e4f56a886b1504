/*
 * Shows the detail page for one lecture. The lecture comes from saved state or the launching
 * intent, and the header, buy bar and tab fragment are drawn as soon as a lecture object exists;
 * the lecture is then reloaded by id on every start. The buy button leads to login, an address
 * task or the pay screen, and the pay result returns through onActivityResult or handler messages.
 * A successful payment marks the lecture paid, shows a dialog, records a purchase and adds the
 * lecture to the cached list of owned lectures. initContent must run before any path that touches
 * detailView, bottomView, fragment, stickyLayout or handler.
 */
package com.vallenix.truman.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.easemob.helpdeskdemo.ui.LoginActivity;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.feature.pay.activity.PayActivity$GenOrderDialog;
import com.vallenix.android.uni.fragment.dialog.DefaultAlertDialogFragment;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.Lecture;
import com.vallenix.truman.fragment.LectureDetailFragment;
import com.vallenix.truman.ui.adapter.LectureDetailBottomView;
import com.vallenix.truman.ui.adapter.LectureDetailView;
import com.vallenix.truman.ui.bar.BackBar;
import com.vallenix.truman.ui.container.StickyLayout;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.gson.reflect.TypeToken;
import com.tencent.bugly.crashreport.BuglyLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AddressUpdateTask;
import unnamed.AnalyticsHelper;
import unnamed.AppUtils;
import unnamed.BroadcastFilter;
import unnamed.CacheHelper;
import unnamed.CustomerServiceHelper;
import unnamed.GsonProvider;
import unnamed.LectureLoadTask;
import unnamed.OnHeaderDismissListener;
import unnamed.OnHeaderShowListener;
import unnamed.PauseEvent;
import unnamed.UserPrefs;

/**
 * Implements the sticky layout's header callbacks so the go-to-top button is visible only while
 * the header is collapsed.
 */
public class LectureDetailActivity extends BaseActivity
        implements OnHeaderDismissListener, OnHeaderShowListener {
    /**
     * Receives the LectureDetailView built in initContent, while lectureBuyInfoContainer receives
     * the bottom buy bar.
     */
    @ViewId(R.id.sticky_header)
    private ViewGroup lectureInfoContainer;
    @ViewId(R.id.lecture_buy_info_container)
    private ViewGroup lectureBuyInfoContainer;
    @ViewId(R.id.title_bar)
    private BackBar titleBar;
    @ViewId(R.id.btn_go_to_top)
    private Button btnGoToTop;

    /**
     * Zero means no id was given. onCreate finishes the activity when neither a lecture nor a
     * nonzero id arrives, and once a lecture is known its own id overwrites this value.
     */
    private int lectureId;
    Lecture lecture;
    String fromSource;
    /**
     * Keeps onStart from launching a second load task while one is still running; the task's
     * onFinish clears it on both success and failure.
     */
    boolean loading = false;
    /**
     * Set at the top of initContent. It decides whether a loaded lecture builds the views or only
     * rebinds them, and whether the loading dialog is shown and dismissed.
     */
    boolean viewsCreated = false;
    /**
     * Created in initContent, so it is null until the first lecture has been drawn.
     */
    private Handler handler;

    StickyLayout stickyLayout;
    LectureDetailFragment fragment;

    /**
     * Used both as the pay screen's request code and as the message code that shows the order
     * dialog. onActivityResult compares against the literal 1, which equals this value.
     */
    private static final int PAY = 1;
    private static final int PAY_SUCC = 2;
    private static final int PAY_FAIL = 3;

    /**
     * Progress dialog shown by onStart only while no views exist yet, so a page already drawn from
     * an intent lecture reloads without a blocking dialog.
     */
    public static class LoadingDialog extends FbProgressDialogFragment {
        @Override
        protected String getMessage() {
            return getString(R.string.loading);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state is used only when it holds the "lecture" key. onSaveInstanceState always
        // writes that key, even with a null value, so a restore without a lecture still takes the
        // saved id.
        if (savedInstanceState != null && savedInstanceState.containsKey("lecture")) {
            lecture = savedInstanceState.getParcelable("lecture");
            lectureId = savedInstanceState.getInt("lecture_id", 0);
            fromSource = savedInstanceState.getString("from");
        } else {
            lecture = getIntent().getParcelableExtra("lecture");
            if (lecture == null) {
                lectureId = getIntent().getIntExtra("lecture_id", 0);
            }
            // Neither a lecture nor an id means there is nothing to load; the activity is asked to
            // finish.
            if (lecture == null && lectureId == 0) {
                finish();
            }
            fromSource = getIntent().getStringExtra("from");
        }
        titleBar.setTitle(R.string.lecture_detail_title);

        if (lecture != null) {
            // draw immediately
            lectureId = lecture.getId();
            initContent();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, not just the first, so returning to the page refetches the lecture
        // by lectureId.
        if (!loading) {
            loading = true;
            if (!viewsCreated) {
                dialogManager.showDialog(LoadingDialog.class, null);
            }
            // Example: with a lecture passed in the intent, onCreate has already drawn the views,
            // no dialog is shown, and success only rebinds the views. With only an id, the dialog
            // shows and success builds the views.
            new LectureLoadTask(lectureId) {
                @Override
                protected void onSuccess(Object object) {
                    Lecture l = (Lecture) object;
                    super.onSuccess(l);

                    lecture = l;
                    if (!viewsCreated) {
                        initContent();
                        dialogManager.dismissDialog(LectureDetailActivity.LoadingDialog.class);
                    } else {
                        // Rebinding passes false as the bottom view's second argument, whereas the
                        // first bind in initContent passes true.
                        detailView.bindLecture(lecture);
                        bottomView.bindLecture(lecture, false);
                    }
                }

                @Override
                protected void onFinish() {
                    super.onFinish();
                    loading = false;
                    // Dismissing here too covers a failed load, so the loading dialog does not
                    // stay on screen when onSuccess never ran.
                    if (!viewsCreated) {
                        dialogManager.dismissDialog(LectureDetailActivity.LoadingDialog.class);
                    }
                }
            }.execute(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onEvent(this, "lecture_detail");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Writes all three values every time, which lets onCreate restore the page without the
        // intent.
        outState.putParcelable("lecture", lecture);
        outState.putInt("lecture_id", lectureId);
        outState.putString("from", fromSource);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_lecture_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the pay request is handled. RESULT_OK counts as success, result code 10 shows the
        // error dialog, and any other result, such as a back press, does nothing.
        if ((1 == requestCode)) {
            if (Activity.RESULT_OK == resultCode) {
                onPaySuccess();
            } else if (10 == resultCode) {
                showPayError();
            }
        }
    }

    /**
     * Builds the page once from the current lecture. It must not run twice, because each run adds
     * another pair of views to the containers and registers the listeners again.
     */
    final void initContent() {
        viewsCreated = true;

        detailView = new LectureDetailView(this);
        bottomView = new LectureDetailBottomView(this);

        lectureInfoContainer.addView(detailView);
        lectureBuyInfoContainer.addView(bottomView);

        detailView.bindLecture(lecture);
        bottomView.bindLecture(lecture, true);

        // The fragment manager may already hold a restored fragment after recreation, so a new one
        // is added only when none is found; otherwise two fragments would stack in the container.
        fragment = (LectureDetailFragment) getSupportFragmentManager()
                .findFragmentById(R.id.lecture_detail_container);
        if (fragment == null) {
            fragment = LectureDetailFragment.newInstance(lecture);
            // commitAllowingStateLoss lets this run from a load callback that arrives after the
            // state has been saved, without throwing.
            getSupportFragmentManager().beginTransaction().add(
                    R.id.lecture_detail_container, fragment).commitAllowingStateLoss();
        }

        bottomView.getBuyBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The analytics label depends only on whether the page was opened with "banner" as
                // its source; every other source, including null, is logged as the tab.
                if ("banner".equals(fromSource)) {
                    MobclickAgent.onEvent(LectureDetailActivity.this, "fb_banner_buy");
                    AnalyticsHelper.getInstance().recordEvent(
                            "lecture_detail_page", "buy", "from_banner");
                } else {
                    MobclickAgent.onEvent(LectureDetailActivity.this, "fb_lecture_buy");
                    AnalyticsHelper.getInstance().recordEvent(
                            "lecture_detail_page", "buy", "from_tab_alive");
                }
                if (lecture.getPrice() == 0) {
                    MobclickAgent.onEvent(LectureDetailActivity.this, "fb_lecture_buy_free");
                }
                // Logged-out users go to login first. A free lecture without an address runs the
                // address task instead of paying, and every other case opens the pay screen with
                // request code PAY.
                if (UserPrefs.getInstance().isLogin()) {
                    if (lecture.getPrice() == 0 && !lecture.isHasAddress()) {
                        new AddressUpdateTask(LectureDetailActivity.this).execute();
                    } else {
                        ActivityNavigator.startPay(
                                LectureDetailActivity.this, lecture, fromSource, PAY);
                    }
                } else {
                    ActivityNavigator.startLogin(LectureDetailActivity.this, null, null, false);
                }
            }
        });
        // Message codes: PAY shows the order dialog, while PAY_SUCC and PAY_FAIL dismiss it before
        // reporting. Unknown codes return false so that they stay unhandled.
        handler = new android.os.Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case PAY:
                        dialogManager.showDialog(PayActivity$GenOrderDialog.class, null);
                        break;
                    case PAY_SUCC:
                        dialogManager.dismissDialog(PayActivity$GenOrderDialog.class);
                        onPaySuccess();
                        break;
                    case PAY_FAIL:
                        dialogManager.dismissDialog(PayActivity$GenOrderDialog.class);
                        showPayError();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
        detailView.getConsultButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogManager.showDialog(ConsultConfirmDialog.class, null);
            }
        });
        stickyLayout = (StickyLayout) findViewById(R.id.sticky_layout);
        // The fragment serves as the layout's give-up-touch listener, so the selected tab's scroll
        // position decides when the header may take over a drag.
        stickyLayout.setOnGiveUpTouchEventListener(fragment);
        stickyLayout.setOnHeaderDismissListener(this);
        stickyLayout.setOnHeaderShowListener(this);
        btnGoToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset the list of the selected tab to its top, then expand the header again.
                if (fragment.descTabSelected)
                    fragment.scrollToTop(0);
                // Dispatching a cancel event ends any touch gesture the list is still tracking
                // before it jumps to the first row; the lists are null-checked because a tab's
                // content may not have been created.
                if (fragment.descEpisodeSelected && fragment.episodeContentView != null) {
                    fragment.episodeContentView.dispatchTouchEvent(MotionEvent.obtain(
                            SystemClock.uptimeMillis(),
                            SystemClock.uptimeMillis(),
                            MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0));
                    fragment.episodeContentView.setSelection(0);
                }
                if (fragment.descTeacherSelected && fragment.teacherContentView != null) {
                    fragment.teacherContentView.dispatchTouchEvent(MotionEvent.obtain(
                            SystemClock.uptimeMillis(),
                            SystemClock.uptimeMillis(),
                            MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0));
                    fragment.teacherContentView.setSelection(0);
                }
                // Expands the header from its current height back to its original height over 500
                // ms, then hides the button at once rather than waiting for the header-show
                // callback.
                stickyLayout.smoothSetHeaderHeight(
                        stickyLayout.getHeaderHeight(),
                        stickyLayout.getmOriginalHeaderHeight(),
                        500);
                v.setVisibility(View.GONE);
            }
        });

        // On the description tab this returns true, which consumes the touch so the click listener
        // above never fires there; on other tabs it returns false, so the click path runs.
        btnGoToTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On the description tab, feed the touch to the description view as a down event
                // and expand the header right away.
                if (fragment.descTabSelected) {
                    // Rewrites the incoming event in place as a down event, so the description
                    // view treats this as a fresh touch while the page jumps to the top.
                    event.setAction(MotionEvent.ACTION_DOWN);
                    fragment.descContentView.onTouchEvent(event);
                    fragment.scrollToTop(0);
                    stickyLayout.smoothSetHeaderHeight(
                            stickyLayout.getHeaderHeight(),
                            stickyLayout.getmOriginalHeaderHeight(),
                            500);
                    v.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Reached from a RESULT_OK pay result or a PAY_SUCC message. It updates the buy bar to the
     * paid state before showing the dialog, and it finishes by adding the lecture to the
     * owned-lecture cache.
     */
    public final void onPaySuccess() {
        lecture.setPaid(true);
        bottomView.bindLecture(lecture, false);
        Bundle b = new Bundle();
        if (lecture != null) {
            b.putParcelable("lecture", lecture);
        }
        dialogManager.showDialog(PaySuccDialog.class, b);
        // The price is truncated to whole units for this event; for example, 9.9 is recorded as 9.
        AnalyticsHelper.getInstance().recordEvent("pay_success_popup", "show",
                "interview-lecture", (int) (lecture.getPrice()));
        AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance();
        String productId = "" + lecture.getId();
        String title = lecture.getTitle();
        float price = lecture.getPrice();
        // The purchase is sent as a single-item product hit, with the lecture id as a string, the
        // title as the name, and the float price.
        Product product = new Product().setId(productId).setName(title).setPrice(price).setQuantity(1);
        analyticsHelper.tracker.send(new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(new ProductAction("purchase"))
                .build());
        addToMyLectures();
    }

    final void showPayError() {
        dialogManager.showDialog(PayErrorDialog.class, null);
    }

    /**
     * Reads the cached owned-lecture list, creates an empty list if the cache has none, and
     * inserts the lecture at the front only when no entry has the same id. Example: cached ids [5,
     * 7] with lecture 7 stays [5, 7], while lecture 9 becomes [9, 5, 7] and is written back as
     * JSON.
     */
    private void addToMyLectures() {
        if (lecture != null) {
            List<Lecture> lectureList = CacheHelper.getInstance().getCache(
                    "lecture.mine",
                    new TypeToken<List<Lecture>>() {
                    },
                    true);
            if (lectureList == null)
                lectureList = new ArrayList<Lecture>();
            boolean found = false;
            for (Lecture l : lectureList) {
                if (l.getId() == lecture.getId()) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                lectureList.add(0, lecture);
                CacheHelper.getInstance().putCache(
                        "lecture.mine",
                        GsonProvider.getGson().toJson(lectureList),
                        true);
            }
        }
    }

    /**
     * Success dialog built from the lecture in its arguments. Without that argument it shows the
     * bare layout, and no buttons are wired.
     */
    public static class PaySuccDialog extends FbDialogFragment {
        Lecture lecture;

        @Override
        protected Dialog createDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(
                    (FbActivity) getActivity(), android.R.style.Theme_Translucent_NoTitleBar);


            View contentView = LayoutInflater.from((FbActivity) getActivity())
                    .inflate(R.layout.pay_succ, null);
            dialog.setContentView(contentView);
            // Cancelability is set on both the dialog and the fragment so that back-press and
            // outside-touch behaviour match.
            dialog.setCancelable(isCancelable());
            this.setCancelable(isCancelable());

            if (getArguments() != null) {
                lecture = getArguments().getParcelable("lecture");
            }
            if (lecture != null) {
                TextView name = (TextView) contentView.findViewById(R.id.pay_succ_tip);
                name.setText(getString(R.string.pay_succ_tip, lecture.getTitle()));
                TextView tipTxt = (TextView) contentView.findViewById(R.id.pay_succ_goto_tip);
                TextView btn = (TextView) contentView.findViewById(R.id.pay_succ_goto);
                // Lectures with an address lead to the logistics screen and the others lead to the
                // episode list; the button's click runs the same test again at click time.
                if (lecture.isHasAddress()) {
                    btn.setText(getString(R.string.pay_succ_to_logistics_btn));
                    tipTxt.setText(getString(R.string.pay_succ_to_logistics));
                } else {
                    btn.setText(getString(R.string.pay_succ_to_lecture_btn));
                    tipTxt.setText(getString(R.string.pay_succ_to_lecture));
                }
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (lecture.isHasAddress()) {
                            ActivityNavigator.startLogistics(getActivity());
                            AnalyticsHelper.getInstance().recordEvent(
                                    (FbActivity) getActivity(), "fb_lecture_buy_success_logistics");
                        } else {
                            ActivityNavigator.startEpisodeList(getActivity(), lecture, false);
                            AnalyticsHelper.getInstance().recordEvent(
                                    (FbActivity) getActivity(), "fb_lecture_buy_success_episode_list");
                        }
                    }
                });
                contentView.findViewById(R.id.pay_succ_close).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
            }

            return dialog;
        }
    }

    /**
     * Error dialog whose close and back buttons share one listener that only dismisses it.
     */
    public static class PayErrorDialog extends FbDialogFragment {
        @Override
        protected Dialog createDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(
                    (FbActivity) getActivity(), android.R.style.Theme_Translucent_NoTitleBar);

            View contentView = LayoutInflater.from((FbActivity) getActivity()).inflate(
                    R.layout.pay_error, null);
            dialog.setContentView(contentView);
            dialog.setCancelable(isCancelable());
            this.setCancelable(isCancelable());

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            };
            contentView.findViewById(R.id.pay_error_close).setOnClickListener(clickListener);
            contentView.findViewById(R.id.pay_error_back).setOnClickListener(clickListener);

            return dialog;
        }
    }

    /**
     * Yes/no prompt shown by the consult button; onBroadcast reacts to the button broadcast that
     * this dialog triggers.
     */
    public static class ConsultConfirmDialog extends DefaultAlertDialogFragment {
        @Override
        protected String getMessage() {
            return getString(R.string.episode_confirm_consult);
        }

        @Override
        protected String getPositiveButtonLabel() {
            return getString(R.string.yes);
        }

        @Override
        protected String getNegativeButtonLabel() {
            return getString(R.string.no);
        }
    }

    /**
     * Subscribes to dialog cancel and button-click broadcasts, but onBroadcast acts only on button
     * clicks.
     */
    @Override
    public final BroadcastFilter createBroadcastConfig() {
        return super.createBroadcastConfig()
                .addAction("DIALOG_CANCELED", this)
                .addAction("DIALOG_BUTTON_CLICKED", this);
    }

    @Override
    public final void onBroadcast(Intent intent) {
        if (intent.getAction().equals("DIALOG_BUTTON_CLICKED")) {
            PauseEvent pe = new PauseEvent(intent);
            // Proceeds only when pe.handle returns true for ConsultConfirmDialog, so clicks from
            // the other dialogs on this page are ignored.
            if ((pe.handle(this, ConsultConfirmDialog.class))) {
                BuglyLog.w("LectureDetailActivity", "enter customer service");
                MobclickAgent.onEvent(LectureDetailActivity.this, "fb_lecture_customer_service");
                CustomerServiceHelper.getInstance().startConsult(getApplicationContext(), this);
                // The consult info is read by position as email, phone and nickname, so the list
                // must hold at least three entries.
                ArrayList<String> consultinfo = AppUtils.getConsultInfo();
                String emailStr = consultinfo.get(0);
                String phoneStr = consultinfo.get(1);
                String nickStr = consultinfo.get(2);
                String title = lecture.getTitle();
                Float price = lecture.getPrice();
                // The chat screen receives the user's contact details and the lecture's title and
                // price, and ActivityNavigator starts it with the flag set to true.
                Intent i = new Intent();
                i.putExtra("message_user_email", emailStr);
                i.putExtra("message_user_phone_number", phoneStr);
                i.putExtra("message_user_nick", nickStr);
                i.putExtra("message_to", 2);
                i.putExtra("lecture.title", title);
                i.putExtra("lecture.price", price);
                i.putExtra("message.type", 1);
                i.setClass(LectureDetailActivity.this, LoginActivity.class);
                ActivityNavigator.startIntent(LectureDetailActivity.this, i, true);
            }
        }
    }

    LectureDetailView detailView;
    LectureDetailBottomView bottomView;

    /**
     * Called when the sticky header collapses; the go-to-top button becomes visible.
     */
    @Override
    public void onHeaderDismiss() {
        btnGoToTop.setVisibility(View.VISIBLE);
    }

    /**
     * Called when the header expands again. The button is hidden, and the fragment's list is
     * scrolled to its top so the header and content stay aligned.
     */
    @Override
    public void onHeaderShow() {
        btnGoToTop.setVisibility(View.GONE);
        fragment.scrollToTop(0);
    }
}
