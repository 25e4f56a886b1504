/*
 * Binds the zjkpxx_layout_speech layout, whose root is a RelativeLayout, to sixteen final fields.
 * Besides the root these are a SoundWave, an SVGAImageView, four ImageViews, four TextViews, three
 * plain Views and two nested ConstraintLayouts. The inflate overloads inflate the layout without
 * attaching it, optionally add it to a parent, then pass the root to bind. bind fetches the
 * fifteen children by ID one after another, stops at the first that is absent and throws with that
 * ID's resource name. When every lookup succeeds, it casts the root and calls the constructor.
 */
package com.vallenix.android.module.zhaojiao.kpxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.zhaojiao.kpxx.R;
import com.vallenix.android.ui.SoundWave;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.RootViewProvider;

public final class ZjkpxxLayoutSpeechBinding implements RootViewProvider {

    @NonNull
    public final View bottomView;

    @NonNull
    public final ConstraintLayout bottomSpeechLayout;

    @NonNull
    public final View coverView;

    /**
     * findViewById is generic, so if the layout puts a view of another class under R.id.viewEye,
     * the failure is a ClassCastException at that assignment in bind, not a compile error.
     */
    @NonNull
    public final SVGAImageView eyeView;

    @NonNull
    public final ImageView eyeCloseIcon;

    @NonNull
    public final TextView infoText;

    /**
     * Bound from R.id.viewKeyBoard as a TextView, and separate from keyBoardArea
     * (R.id.viewKeyBoardArea, a plain View) and keyBoardIcon (R.id.viewKeyBoardIcon).
     */
    @NonNull
    public final TextView keyBoardText;

    /**
     * Typed only as View, so callers get no widget-specific methods from it; the same holds for
     * bottomView and coverView.
     */
    @NonNull
    public final View keyBoardArea;

    @NonNull
    public final ImageView keyBoardIcon;

    @NonNull
    public final ImageView microIcon;

    @NonNull
    public final TextView nextText;

    @NonNull
    public final ImageView ovalIcon;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Filled from R.id.viewSeechGroup exactly as that ID is spelled; the layout must carry that
     * name or bind throws.
     */
    @NonNull
    public final ConstraintLayout speechGroup;

    @NonNull
    public final TextView speechInputText;

    /**
     * Declared last, but it is the second constructor parameter and the first view bind looks up.
     */
    @NonNull
    public final SoundWave soundWave;

    /**
     * Takes the root first, then the children in the order bind finds them. bind's argument list
     * must keep this order, because several neighbouring parameters share a type and a swap would
     * still compile while mislabelling fields.
     */
    public ZjkpxxLayoutSpeechBinding(@NonNull RelativeLayout rootLayout,
            @NonNull SoundWave soundWave, @NonNull View bottomView,
            @NonNull ConstraintLayout bottomSpeechLayout, @NonNull View coverView,
            @NonNull SVGAImageView eyeView, @NonNull ImageView eyeCloseIcon,
            @NonNull TextView infoText, @NonNull TextView keyBoardText,
            @NonNull View keyBoardArea, @NonNull ImageView keyBoardIcon,
            @NonNull ImageView microIcon, @NonNull TextView nextText,
            @NonNull ImageView ovalIcon, @NonNull ConstraintLayout speechGroup,
            @NonNull TextView speechInputText) {
        this.rootLayout = rootLayout;
        this.soundWave = soundWave;
        this.bottomView = bottomView;
        this.bottomSpeechLayout = bottomSpeechLayout;
        this.coverView = coverView;
        this.eyeView = eyeView;
        this.eyeCloseIcon = eyeCloseIcon;
        this.infoText = infoText;
        this.keyBoardText = keyBoardText;
        this.keyBoardArea = keyBoardArea;
        this.keyBoardIcon = keyBoardIcon;
        this.microIcon = microIcon;
        this.nextText = nextText;
        this.ovalIcon = ovalIcon;
        this.speechGroup = speechGroup;
        this.speechInputText = speechInputText;
    }

    @NonNull
    public static ZjkpxxLayoutSpeechBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The chain runs in alphabetical order of the ID names, from soundWave through
            // viewSpeechInput. When several views are absent, this order decides which one is
            // reported, since only the first null is reached.
            id = R.id.soundWave;
            SoundWave soundWave = rootView.findViewById(id);
            if (soundWave != null) {
                id = R.id.viewBottom;
                View viewBottom = rootView.findViewById(id);
                if (viewBottom != null) {
                    id = R.id.viewBottomSpeech;
                    ConstraintLayout viewBottomSpeech = rootView
                            .findViewById(id);
                    if (viewBottomSpeech != null) {
                        id = R.id.viewCover;
                        View viewCover = rootView.findViewById(id);
                        if (viewCover != null) {
                            id = R.id.viewEye;
                            SVGAImageView viewEye = rootView.findViewById(id);
                            if (viewEye != null) {
                                id = R.id.viewEyeClose;
                                ImageView viewEyeClose = rootView.findViewById(id);
                                if (viewEyeClose != null) {
                                    id = R.id.viewInfo;
                                    TextView viewInfo = rootView.findViewById(id);
                                    if (viewInfo != null) {
                                        // The plain viewKeyBoard ID sorts before viewKeyBoardArea
                                        // and viewKeyBoardIcon, so the TextView stored as
                                        // keyBoardText is fetched ahead of them.
                                        id = R.id.viewKeyBoard;
                                        TextView viewKeyBoard = rootView
                                                .findViewById(id);
                                        if (viewKeyBoard != null) {
                                            id = R.id.viewKeyBoardArea;
                                            View viewKeyBoardArea = rootView.findViewById(id);
                                            if (viewKeyBoardArea != null) {
                                                id = R.id.viewKeyBoardIcon;
                                                ImageView viewKeyBoardIcon = rootView
                                                        .findViewById(id);
                                                if (viewKeyBoardIcon != null) {
                                                    id = R.id.viewMicro;
                                                    ImageView viewMicro = rootView
                                                            .findViewById(id);
                                                    if (viewMicro != null) {
                                                        id = R.id.viewNext;
                                                        TextView viewNext = rootView
                                                                .findViewById(id);
                                                        if (viewNext != null) {
                                                            id = R.id.viewOval;
                                                            ImageView viewOval = rootView
                                                                    .findViewById(id);
                                                            if (viewOval != null) {
                                                                // The ID is used as written, R.id.viewSeechGroup; it
                                                                // sorts just before R.id.viewSpeechInput because 'e'
                                                                // precedes 'p'.
                                                                id = R.id.viewSeechGroup;
                                                                ConstraintLayout viewSeechGroup = rootView
                                                                        .findViewById(id);
                                                                if (viewSeechGroup != null) {
                                                                    id = R.id.viewSpeechInput;
                                                                    TextView viewSpeechInput = rootView
                                                                            .findViewById(id);
                                                                    if (viewSpeechInput != null) {
                                                                        // The root is cast to RelativeLayout only after all
                                                                        // fifteen lookups have returned non-null views.
                                                                        return new ZjkpxxLayoutSpeechBinding((RelativeLayout) rootView,
                                                                                soundWave, viewBottom, viewBottomSpeech, viewCover, viewEye, viewEyeClose, viewInfo, viewKeyBoard, viewKeyBoardArea, viewKeyBoardIcon, viewMicro, viewNext, viewOval, viewSeechGroup, viewSpeechInput);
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
            // Reached by falling out of whichever if saw a null; id then holds that lookup's ID.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if viewOval is the first view missing, id is R.id.viewOval here and the message
        // ends with id/viewOval.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ZjkpxxLayoutSpeechBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to derive layout params from, so the root's
        // layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind received, typed narrowly so callers need no
        // cast.
        return this.rootLayout;
    }

    @NonNull
    public static ZjkpxxLayoutSpeechBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the inflated RelativeLayout rather than parent; when
        // attachToParent is set, the root is added afterwards, before bind runs.
        View root = inflater.inflate(R.layout.zjkpxx_layout_speech, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
