/*
 * Connects the card practice screen's layout to typed fields. inflate builds the view tree from
 * R.layout.zjkpxx_card_practise_activity, optionally adds it to a parent, and passes the root to
 * bind. bind finds 23 children by id in a fixed order, casts each to its widget class, and hands
 * them with the root to the constructor. Binding stops at the first child that is absent, with a
 * NullPointerException naming that id. Seventeen views are also exposed under a second field name,
 * and each pair holds one object.
 */
package com.vallenix.android.module.zhaojiao.kpxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.kpxx.R;
import com.vallenix.android.module.zhaojiao.kpxx.ui.widget.BottomPlayView;
import com.vallenix.android.module.zhaojiao.kpxx.ui.widget.ScheduleBottomView;
import com.vallenix.android.module.zhaojiao.kpxx.ui.widget.SpeechView;
import com.vallenix.android.module.zhaojiao.kpxx.widget.CustomViewPager;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Holds one final reference per required view of the layout, plus the root. It keeps no other
 * state and does no work after construction, so each inflated tree needs its own binding.
 */
public final class ZjkpxxCardPractiseActivityBinding implements ViewBinding {
    /**
     * Root of the bound tree and the value getRoot returns. bind passes the same object as
     * rootLayout, so rootView, rootLayout and viewRoot are one view.
     */
    @NonNull
    public final RelativeLayout rootView;
    /**
     * ivPause is the first lookup in bind. A layout lacking it fails before any other child is
     * checked, and the message names ivPause.
     */
    @NonNull
    public final ImageView ivPause;
    /**
     * Declared as a plain View, so bind does no cast for it and accepts a view of any class with
     * this id.
     */
    @NonNull
    public final View viewBg;
    /** The same view as {@link #viewBg}, under the name the screen reads. */
    public final View viewProgressBg;
    /**
     * Cast to CustomViewPager in bind. A view with this id but another class throws
     * ClassCastException there instead of the missing-view NullPointerException.
     */
    @NonNull
    public final CustomViewPager viewContent;
    /** The same view as {@link #viewContent}, under the name the screen reads. */
    public final CustomViewPager viewPager;
    @NonNull
    public final TextView viewContinueStudy;
    @NonNull
    public final ImageView viewDayNightRight;
    @NonNull
    public final EditText viewInput;
    /** The same view as {@link #viewInput}, under the name the screen reads. */
    public final EditText viewInputEdit;
    @NonNull
    public final ConstraintLayout viewInputBottom;
    /** The same view as {@link #viewInputBottom}, under the name the screen reads. */
    public final ConstraintLayout viewBottomLayout;
    @NonNull
    public final RelativeLayout viewInputContainer;
    /** The same view as {@link #viewInputContainer}, under the name the screen reads. */
    public final RelativeLayout viewInputBar;
    @NonNull
    public final TextView viewInputSend;
    /**
     * Like viewBg, this is a plain View and is bound without a cast.
     */
    @NonNull
    public final View viewInputTop;
    /**
     * Typed as SVGAImageView from the com.opensource.svgaplayer library. The view with this id
     * must be that class or a subclass for the cast in bind to pass.
     */
    @NonNull
    public final SVGAImageView viewJaw;
    /** The same view as {@link #viewJaw}, under the name the screen reads. */
    public final SVGAImageView viewSvga;
    /**
     * BottomPlayView, ScheduleBottomView and SpeechView are this module's own widgets. bind casts
     * to each, so the layout must declare those classes or subclasses at these ids.
     */
    @NonNull
    public final BottomPlayView viewListenContainer;
    /** The same view as {@link #viewListenContainer}, under the name the screen reads. */
    public final BottomPlayView viewAudioControl;
    @NonNull
    public final ConstraintLayout viewPauseContainer;
    /** The same view as {@link #viewPauseContainer}, under the name the screen reads. */
    public final ConstraintLayout viewExitLayer;
    @NonNull
    public final ConstraintLayout viewPauseGroup;
    /** The same view as {@link #viewPauseGroup}, under the name the screen reads. */
    public final ConstraintLayout viewExitDialog;
    @NonNull
    public final ImageView viewProgressCover;
    /** The same view as {@link #viewProgressCover}, under the name the screen reads. */
    public final ImageView viewProgressValue;
    /**
     * Not looked up by id: bind casts the bound view itself, so this is the root and the same
     * object as rootView.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    /** The same view as {@link #rootLayout}, under the name the screen reads. */
    public final RelativeLayout viewRoot;
    @NonNull
    public final ScheduleBottomView viewScheduleBottom;
    /** The same view as {@link #viewScheduleBottom}, under the name the screen reads. */
    public final ScheduleBottomView viewScheduleBar;
    @NonNull
    public final ImageView viewSettingMore;
    @NonNull
    public final SpeechView viewSpeechContainer;
    /** The same view as {@link #viewSpeechContainer}, under the name the screen reads. */
    public final SpeechView viewRecite;
    @NonNull
    public final TextView viewStopStudy;
    /** The same view as {@link #viewStopStudy}, under the name the screen reads. */
    public final TextView viewTopStudy;
    @NonNull
    public final ImageView viewStudyMode;
    @NonNull
    public final TextView viewTitle;
    /** The same view as {@link #viewTitle}, under the name the screen reads. */
    public final TextView viewScheduleName;
    @NonNull
    public final ImageView viewTodayTask;
    /** The same view as {@link #viewTodayTask}, under the name the screen reads. */
    public final ImageView viewProgressLabel;
    @NonNull
    public final ConstraintLayout viewTop;
    /** The same view as {@link #viewTop}, under the name the screen reads. */
    public final ConstraintLayout viewTitleBar;

    public ZjkpxxCardPractiseActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPause, @NonNull View viewBg, @NonNull CustomViewPager viewContent, @NonNull TextView viewContinueStudy, @NonNull ImageView viewDayNightRight, @NonNull EditText viewInput, @NonNull ConstraintLayout viewInputBottom, @NonNull RelativeLayout viewInputContainer, @NonNull TextView viewInputSend, @NonNull View viewInputTop, @NonNull SVGAImageView viewJaw, @NonNull BottomPlayView viewListenContainer, @NonNull ConstraintLayout viewPauseContainer, @NonNull ConstraintLayout viewPauseGroup, @NonNull ImageView viewProgressCover, @NonNull RelativeLayout rootLayout, @NonNull ScheduleBottomView viewScheduleBottom, @NonNull ImageView viewSettingMore, @NonNull SpeechView viewSpeechContainer, @NonNull TextView viewStopStudy, @NonNull ImageView viewStudyMode, @NonNull TextView viewTitle, @NonNull ImageView viewTodayTask, @NonNull ConstraintLayout viewTop) {
        this.rootView = rootView;
        this.ivPause = ivPause;
        this.viewBg = viewBg;
        this.viewProgressBg = viewBg;
        this.viewContent = viewContent;
        this.viewPager = viewContent;
        this.viewContinueStudy = viewContinueStudy;
        this.viewDayNightRight = viewDayNightRight;
        this.viewInput = viewInput;
        this.viewInputEdit = viewInput;
        this.viewInputBottom = viewInputBottom;
        this.viewBottomLayout = viewInputBottom;
        this.viewInputContainer = viewInputContainer;
        this.viewInputBar = viewInputContainer;
        this.viewInputSend = viewInputSend;
        this.viewInputTop = viewInputTop;
        this.viewJaw = viewJaw;
        this.viewSvga = viewJaw;
        this.viewListenContainer = viewListenContainer;
        this.viewAudioControl = viewListenContainer;
        this.viewPauseContainer = viewPauseContainer;
        this.viewExitLayer = viewPauseContainer;
        this.viewPauseGroup = viewPauseGroup;
        this.viewExitDialog = viewPauseGroup;
        this.viewProgressCover = viewProgressCover;
        this.viewProgressValue = viewProgressCover;
        this.rootLayout = rootLayout;
        this.viewRoot = rootLayout;
        this.viewScheduleBottom = viewScheduleBottom;
        this.viewScheduleBar = viewScheduleBottom;
        this.viewSettingMore = viewSettingMore;
        this.viewSpeechContainer = viewSpeechContainer;
        this.viewRecite = viewSpeechContainer;
        this.viewStopStudy = viewStopStudy;
        this.viewTopStudy = viewStopStudy;
        this.viewStudyMode = viewStudyMode;
        this.viewTitle = viewTitle;
        this.viewScheduleName = viewTitle;
        this.viewTodayTask = viewTodayTask;
        this.viewProgressLabel = viewTodayTask;
        this.viewTop = viewTop;
        this.viewTitleBar = viewTop;
    }

    /**
     * Binds an already inflated tree. Each findViewById searches the view and its descendants, and
     * each result is checked before the next lookup; the constructor runs only when all 23 are
     * found. Example: if viewStopStudy is absent, the lookups through viewSpeechContainer succeed
     * and id is left at R.id.viewStopStudy. The message then names viewStopStudy, and later ids
     * such as viewTop are never checked.
     */
    @NonNull
    public static ZjkpxxCardPractiseActivityBinding bind(@NonNull View view) {
        // Holds the id being looked up so a missing view can be reported by name.
        int id = R.id.ivPause;
        // The cast runs before the null check. A null result passes the cast and is caught by the
        // check below, while a view of the wrong class throws ClassCastException at once.
        ImageView ivPause = (ImageView) view.findViewById(id);
        // The nesting makes lookup order the reporting order. Only the first missing id is ever
        // named, and adding it back to the layout may expose the next one.
        if (ivPause != null) {
            id = R.id.viewBg;
            View viewBg = view.findViewById(id);
            if (viewBg != null) {
                id = R.id.viewContent;
                CustomViewPager viewContent = (CustomViewPager) view.findViewById(id);
                if (viewContent != null) {
                    id = R.id.viewContinueStudy;
                    TextView viewContinueStudy = (TextView) view.findViewById(id);
                    if (viewContinueStudy != null) {
                        id = R.id.viewDayNightRight;
                        ImageView viewDayNightRight = (ImageView) view.findViewById(id);
                        if (viewDayNightRight != null) {
                            id = R.id.viewInput;
                            EditText viewInput = (EditText) view.findViewById(id);
                            if (viewInput != null) {
                                id = R.id.viewInputBottom;
                                ConstraintLayout viewInputBottom = (ConstraintLayout) view.findViewById(id);
                                if (viewInputBottom != null) {
                                    id = R.id.viewInputContainer;
                                    RelativeLayout viewInputContainer = (RelativeLayout) view.findViewById(id);
                                    if (viewInputContainer != null) {
                                        id = R.id.viewInputSend;
                                        TextView viewInputSend = (TextView) view.findViewById(id);
                                        if (viewInputSend != null) {
                                            id = R.id.viewInputTop;
                                            // No cast is needed, since the field is a plain View.
                                            View viewInputTop = view.findViewById(id);
                                            if (viewInputTop != null) {
                                                id = R.id.viewJaw;
                                                SVGAImageView viewJaw = (SVGAImageView) view.findViewById(id);
                                                if (viewJaw != null) {
                                                    id = R.id.viewListenContainer;
                                                    BottomPlayView viewListenContainer = (BottomPlayView) view.findViewById(id);
                                                    if (viewListenContainer != null) {
                                                        id = R.id.viewPauseContainer;
                                                        ConstraintLayout viewPauseContainer = (ConstraintLayout) view.findViewById(id);
                                                        if (viewPauseContainer != null) {
                                                            id = R.id.viewPauseGroup;
                                                            ConstraintLayout viewPauseGroup = (ConstraintLayout) view.findViewById(id);
                                                            if (viewPauseGroup != null) {
                                                                id = R.id.viewProgressCover;
                                                                ImageView viewProgressCover = (ImageView) view.findViewById(id);
                                                                if (viewProgressCover != null) {
                                                                    // The root is not found by id but cast from the
                                                                    // bound view itself. This runs only after the
                                                                    // fifteen lookups above succeed, so a layout with a
                                                                    // missing earlier child reports that child before
                                                                    // any ClassCastException for a non-RelativeLayout
                                                                    // root.
                                                                    RelativeLayout rootLayout = (RelativeLayout) view;
                                                                    id = R.id.viewScheduleBottom;
                                                                    ScheduleBottomView viewScheduleBottom = (ScheduleBottomView) view.findViewById(id);
                                                                    if (viewScheduleBottom != null) {
                                                                        id = R.id.viewSettingMore;
                                                                        ImageView viewSettingMore = (ImageView) view.findViewById(id);
                                                                        if (viewSettingMore != null) {
                                                                            id = R.id.viewSpeechContainer;
                                                                            SpeechView viewSpeechContainer = (SpeechView) view.findViewById(id);
                                                                            if (viewSpeechContainer != null) {
                                                                                id = R.id.viewStopStudy;
                                                                                TextView viewStopStudy = (TextView) view.findViewById(id);
                                                                                if (viewStopStudy != null) {
                                                                                    id = R.id.viewStudyMode;
                                                                                    ImageView viewStudyMode = (ImageView) view.findViewById(id);
                                                                                    if (viewStudyMode != null) {
                                                                                        id = R.id.viewTitle;
                                                                                        TextView viewTitle = (TextView) view.findViewById(id);
                                                                                        if (viewTitle != null) {
                                                                                            id = R.id.viewTodayTask;
                                                                                            ImageView viewTodayTask = (ImageView) view.findViewById(id);
                                                                                            if (viewTodayTask != null) {
                                                                                                id = R.id.viewTop;
                                                                                                ConstraintLayout viewTop = (ConstraintLayout) view.findViewById(id);
                                                                                                if (viewTop != null) {
                                                                                                    // rootLayout fills both the rootView and rootLayout
                                                                                                    // parameters, so getRoot() returns the same object
                                                                                                    // as the rootLayout field.
                                                                                                    return new ZjkpxxCardPractiseActivityBinding(rootLayout, ivPause, viewBg, viewContent, viewContinueStudy, viewDayNightRight, viewInput, viewInputBottom, viewInputContainer, viewInputSend, viewInputTop, viewJaw, viewListenContainer, viewPauseContainer, viewPauseGroup, viewProgressCover, rootLayout, viewScheduleBottom, viewSettingMore, viewSpeechContainer, viewStopStudy, viewStudyMode, viewTitle, viewTodayTask, viewTop);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. id still holds that lookup's id, and
        // getResourceName turns it into the package:type/entry name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and without attaching. With a null root the inflater builds no
     * LayoutParams from the root's layout_ attributes, so the caller supplies them when adding the
     * view.
     */
    @NonNull
    public static ZjkpxxCardPractiseActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers can use the root
     * without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false even when attaching, so viewGroup only supplies the root's
     * LayoutParams. When attachToParent is true the view is added afterwards with addView, and
     * viewGroup must then be non-null.
     */
    @NonNull
    public static ZjkpxxCardPractiseActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zjkpxx_card_practise_activity, viewGroup, false);
        if (attachToParent) {
            // Adding happens before bind, so if a required child is missing, the exception is
            // thrown with the view already attached to viewGroup.
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
