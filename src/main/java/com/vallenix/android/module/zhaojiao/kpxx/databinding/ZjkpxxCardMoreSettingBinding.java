/*
 * Holds typed references to the FrameLayout root and the twelve child views of the
 * zjkpxx_card_more_setting layout. Either inflate overload inflates the layout and passes the root
 * to bind; bind can also be called on a tree inflated elsewhere. bind looks up each child by id in
 * a fixed order and hands them, with the root, to the constructor. On the first missing id it
 * throws NullPointerException naming it, so a returned instance has every field filled.
 */
package com.vallenix.android.module.zhaojiao.kpxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.kpxx.R;

public final class ZjkpxxCardMoreSettingBinding implements ViewBinding {
    /**
     * Unlike the other two bindings, the root is a FrameLayout, and getRoot returns it with that
     * type; bind casts the view it receives to FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView viewAudio;

    @NonNull
    public final TextView viewAudioLabel;

    @NonNull
    public final ConstraintLayout viewAudioSettingContainer;

    @NonNull
    public final ImageView viewCollect;

    @NonNull
    public final ConstraintLayout viewCollectContainer;

    @NonNull
    public final TextView viewCollectLabel;

    /**
     * Declared as CheckedTextView, so its checked state can be read and set directly; bind fails
     * with ClassCastException if the view under this id is of another class.
     */
    @NonNull
    public final CheckedTextView viewDayNight;

    @NonNull
    public final ConstraintLayout viewMoreSettingContainer;

    @NonNull
    public final ImageView viewShare;

    @NonNull
    public final ConstraintLayout viewShareContainer;

    @NonNull
    public final TextView viewShareLabel;

    /**
     * Typed only as View, so bind accepts any view class under this id.
     */
    @NonNull
    public final View viewTopSpace;

    /**
     * Stores references without null checks; only bind ensures they are non-null before calling
     * this.
     */
    public ZjkpxxCardMoreSettingBinding(@NonNull FrameLayout rootView, @NonNull ImageView viewAudio,
            @NonNull TextView viewAudioLabel, @NonNull ConstraintLayout viewAudioSettingContainer,
            @NonNull ImageView viewCollect, @NonNull ConstraintLayout viewCollectContainer,
            @NonNull TextView viewCollectLabel, @NonNull CheckedTextView viewDayNight,
            @NonNull ConstraintLayout viewMoreSettingContainer, @NonNull ImageView viewShare,
            @NonNull ConstraintLayout viewShareContainer, @NonNull TextView viewShareLabel,
            @NonNull View viewTopSpace) {
        this.rootView = rootView;
        this.viewAudio = viewAudio;
        this.viewAudioLabel = viewAudioLabel;
        this.viewAudioSettingContainer = viewAudioSettingContainer;
        this.viewCollect = viewCollect;
        this.viewCollectContainer = viewCollectContainer;
        this.viewCollectLabel = viewCollectLabel;
        this.viewDayNight = viewDayNight;
        this.viewMoreSettingContainer = viewMoreSettingContainer;
        this.viewShare = viewShare;
        this.viewShareContainer = viewShareContainer;
        this.viewShareLabel = viewShareLabel;
        this.viewTopSpace = viewTopSpace;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjkpxxCardMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no container layout params and stays detached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjkpxxCardMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because with true the inflater would
        // return the parent, and bind would search and cast that instead of the layout root.
        View root = inflater.inflate(R.layout.zjkpxx_card_more_setting, parent, false);
        if (attachToParent) {
            // A null parent here with attachToParent true throws NullPointerException from
            // addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjkpxxCardMoreSettingBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each failed lookup breaks out of this block with id set to the id being sought, which
        // skips the return and reaches the error path below.
        missingId: {
            id = R.id.viewAudio;
            ImageView viewAudio = rootView.findViewById(id);
            if (viewAudio == null) {
                break missingId;
            }

            id = R.id.viewAudioLabel;
            TextView viewAudioLabel = rootView.findViewById(id);
            if (viewAudioLabel == null) {
                break missingId;
            }

            id = R.id.viewAudioSettingContainer;
            ConstraintLayout viewAudioSettingContainer = rootView.findViewById(id);
            if (viewAudioSettingContainer == null) {
                break missingId;
            }

            id = R.id.viewCollect;
            ImageView viewCollect = rootView.findViewById(id);
            if (viewCollect == null) {
                break missingId;
            }

            id = R.id.viewCollectContainer;
            ConstraintLayout viewCollectContainer = rootView.findViewById(id);
            if (viewCollectContainer == null) {
                break missingId;
            }

            id = R.id.viewCollectLabel;
            TextView viewCollectLabel = rootView.findViewById(id);
            if (viewCollectLabel == null) {
                break missingId;
            }

            id = R.id.viewDayNight;
            CheckedTextView viewDayNight = rootView.findViewById(id);
            if (viewDayNight == null) {
                break missingId;
            }

            id = R.id.viewMoreSettingContainer;
            ConstraintLayout viewMoreSettingContainer = rootView.findViewById(id);
            if (viewMoreSettingContainer == null) {
                break missingId;
            }

            id = R.id.viewShare;
            ImageView viewShare = rootView.findViewById(id);
            if (viewShare == null) {
                break missingId;
            }

            id = R.id.viewShareContainer;
            ConstraintLayout viewShareContainer = rootView.findViewById(id);
            if (viewShareContainer == null) {
                break missingId;
            }

            id = R.id.viewShareLabel;
            TextView viewShareLabel = rootView.findViewById(id);
            if (viewShareLabel == null) {
                break missingId;
            }

            id = R.id.viewTopSpace;
            View viewTopSpace = rootView.findViewById(id);
            if (viewTopSpace == null) {
                break missingId;
            }

            // The FrameLayout cast runs only once all twelve children are found, so a missing
            // child is reported ahead of a wrong root type.
            return new ZjkpxxCardMoreSettingBinding((FrameLayout) rootView, viewAudio, viewAudioLabel,
                    viewAudioSettingContainer, viewCollect, viewCollectContainer, viewCollectLabel,
                    viewDayNight, viewMoreSettingContainer, viewShare, viewShareContainer,
                    viewShareLabel, viewTopSpace);
        }
        // Example: if the first six lookups succeed and viewDayNight is absent, id equals
        // R.id.viewDayNight, and the message ends with its full resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
