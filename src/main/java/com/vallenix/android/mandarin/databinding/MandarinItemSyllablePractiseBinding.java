/*
 * Wraps the inflated syllable-practise item layout so callers reach its root and eighteen child
 * views through typed final fields instead of repeated lookups. Callers either use one of the
 * inflate overloads, both of which end in bind, or pass an already inflated view straight to bind.
 * bind looks up each required id in a fixed order. It calls the constructor only when every lookup
 * succeeds, and the constructor just stores the references. If any view is absent, bind throws a
 * NullPointerException naming the first missing id, so bind never returns an instance with a null
 * field.
 */
package com.vallenix.android.mandarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.mandarin.R;
import com.vallenix.android.mandarin.ui.practise.widget.MicAniView;
import com.vallenix.android.ui.FbFlowLayout;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.RootViewBinding;

/**
 * Instances hold only the view references fixed at construction. Nothing is looked up again
 * afterwards, so views replaced in the tree later are not reflected here.
 */
public final class MandarinItemSyllablePractiseBinding implements RootViewBinding {

    /**
     * The same object bind received, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView viewAudio;

    @NonNull
    public final SVGAImageView viewAudioSvg;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final ImageView viewControl;

    @NonNull
    public final View viewErrorIcon;

    @NonNull
    public final TextView viewErrorLabel;

    @NonNull
    public final ImageView viewMic;

    @NonNull
    public final MicAniView viewMicAni;

    @NonNull
    public final View viewMissIcon;

    @NonNull
    public final TextView viewMissLabel;

    @NonNull
    public final TextView viewOrder;

    @NonNull
    public final View viewProgress;

    @NonNull
    public final TextView viewScore;

    @NonNull
    public final ImageView viewScoreBg;

    @NonNull
    public final TextView viewScoreLabel;

    @NonNull
    public final FbFlowLayout viewSyllableContainer;

    @NonNull
    public final TextView viewSyllableContent;

    @NonNull
    public final TextView viewUnread;

    /**
     * Stores each reference as given, without checks. The non-null guarantee comes from bind,
     * which only reaches this constructor after all eighteen lookups return non-null.
     */
    public MandarinItemSyllablePractiseBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView viewAudio, @NonNull SVGAImageView viewAudioSvg,
            @NonNull View viewBottom, @NonNull ImageView viewControl,
            @NonNull View viewErrorIcon, @NonNull TextView viewErrorLabel,
            @NonNull ImageView viewMic, @NonNull MicAniView viewMicAni,
            @NonNull View viewMissIcon, @NonNull TextView viewMissLabel,
            @NonNull TextView viewOrder, @NonNull View viewProgress, @NonNull TextView viewScore,
            @NonNull ImageView viewScoreBg, @NonNull TextView viewScoreLabel,
            @NonNull FbFlowLayout viewSyllableContainer, @NonNull TextView viewSyllableContent,
            @NonNull TextView viewUnread) {
        this.rootView = rootView;
        this.viewAudio = viewAudio;
        this.viewAudioSvg = viewAudioSvg;
        this.viewBottom = viewBottom;
        this.viewControl = viewControl;
        this.viewErrorIcon = viewErrorIcon;
        this.viewErrorLabel = viewErrorLabel;
        this.viewMic = viewMic;
        this.viewMicAni = viewMicAni;
        this.viewMissIcon = viewMissIcon;
        this.viewMissLabel = viewMissLabel;
        this.viewOrder = viewOrder;
        this.viewProgress = viewProgress;
        this.viewScore = viewScore;
        this.viewScoreBg = viewScoreBg;
        this.viewScoreLabel = viewScoreLabel;
        this.viewSyllableContainer = viewSyllableContainer;
        this.viewSyllableContent = viewSyllableContent;
        this.viewUnread = viewUnread;
    }

    /**
     * Satisfies RootViewBinding by returning the ConstraintLayout that bind was given, not a copy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has nothing to build layout params from, so the root's
     * layout attributes are not applied until the caller adds the root somewhere.
     */
    @NonNull
    public static MandarinItemSyllablePractiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MandarinItemSyllablePractiseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can turn the root's layout attributes into
        // matching layout params. attachToRoot stays false so that attaching is decided by the
        // step below.
        View root = inflater.inflate(R.layout.mandarin_item_syllable_practise, parent, false);
        // A true flag with a null parent makes parent.addView throw a NullPointerException before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing id still throws even though the root has
        // already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static MandarinItemSyllablePractiseBinding bind(@NonNull View rootView) {
        // Each step writes the id it is about to look up, so after a break this holds exactly the
        // view that was not found.
        int id;
        // The labelled block lets every failed lookup jump to one shared error path after the
        // block instead of repeating the throw eighteen times.
        missingId: {
            id = R.id.viewAudio;
            // findViewById searches rootView and all its descendants. A view of a different class
            // under this id fails here with a ClassCastException at the assignment, not with the
            // missing-id error.
            ImageView viewAudio = rootView.findViewById(id);
            if (viewAudio == null) {
                break missingId;
            }

            id = R.id.viewAudioSvg;
            SVGAImageView viewAudioSvg = rootView.findViewById(id);
            if (viewAudioSvg == null) {
                break missingId;
            }

            id = R.id.viewBottom;
            View viewBottom = rootView.findViewById(id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.viewControl;
            ImageView viewControl = rootView.findViewById(id);
            if (viewControl == null) {
                break missingId;
            }

            id = R.id.viewErrorIcon;
            View viewErrorIcon = rootView.findViewById(id);
            if (viewErrorIcon == null) {
                break missingId;
            }

            id = R.id.viewErrorLabel;
            TextView viewErrorLabel = rootView.findViewById(id);
            if (viewErrorLabel == null) {
                break missingId;
            }

            id = R.id.viewMic;
            ImageView viewMic = rootView.findViewById(id);
            if (viewMic == null) {
                break missingId;
            }

            id = R.id.viewMicAni;
            MicAniView viewMicAni = rootView.findViewById(id);
            if (viewMicAni == null) {
                break missingId;
            }

            id = R.id.viewMissIcon;
            View viewMissIcon = rootView.findViewById(id);
            if (viewMissIcon == null) {
                break missingId;
            }

            id = R.id.viewMissLabel;
            TextView viewMissLabel = rootView.findViewById(id);
            if (viewMissLabel == null) {
                break missingId;
            }

            id = R.id.viewOrder;
            TextView viewOrder = rootView.findViewById(id);
            if (viewOrder == null) {
                break missingId;
            }

            id = R.id.viewProgress;
            View viewProgress = rootView.findViewById(id);
            if (viewProgress == null) {
                break missingId;
            }

            id = R.id.viewScore;
            TextView viewScore = rootView.findViewById(id);
            if (viewScore == null) {
                break missingId;
            }

            id = R.id.viewScoreBg;
            ImageView viewScoreBg = rootView.findViewById(id);
            if (viewScoreBg == null) {
                break missingId;
            }

            id = R.id.viewScoreLabel;
            TextView viewScoreLabel = rootView.findViewById(id);
            if (viewScoreLabel == null) {
                break missingId;
            }

            id = R.id.viewSyllableContainer;
            FbFlowLayout viewSyllableContainer = rootView.findViewById(id);
            if (viewSyllableContainer == null) {
                break missingId;
            }

            id = R.id.viewSyllableContent;
            TextView viewSyllableContent = rootView.findViewById(id);
            if (viewSyllableContent == null) {
                break missingId;
            }

            id = R.id.viewUnread;
            TextView viewUnread = rootView.findViewById(id);
            if (viewUnread == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned non-null. The cast throws a
            // ClassCastException if the root passed in is not a ConstraintLayout.
            return new MandarinItemSyllablePractiseBinding((ConstraintLayout) rootView, viewAudio,
                    viewAudioSvg, viewBottom, viewControl, viewErrorIcon, viewErrorLabel, viewMic,
                    viewMicAni, viewMissIcon, viewMissLabel, viewOrder, viewProgress, viewScore,
                    viewScoreBg, viewScoreLabel, viewSyllableContainer, viewSyllableContent,
                    viewUnread);
        }
        // Runs only after a break. getResourceName turns the numeric id into its full
        // package:type/entry name, so a missing viewAudio is reported by its id name rather than
        // as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
