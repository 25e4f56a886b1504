/*
 * Gives typed, final references to the views of the zjhome_more_menu_dialog layout. inflate
 * inflates the layout and passes its root to bind, or a caller calls bind directly on a root it
 * already has. bind casts the root, then finds each required id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find; only a complete set of views produces
 * an instance.
 */
package com.vallenix.android.zjhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.zjhome.R;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.HasRootView;

public final class ZjhomeMoreMenuDialogBinding implements HasRootView {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Filled from the same cast as rootLayout, so when built by bind both fields hold the root
     * view itself.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View viewBg;

    @NonNull
    public final ConstraintLayout viewContent;

    @NonNull
    public final TextView viewExercise;

    @NonNull
    public final TextView viewExercisePos;

    @NonNull
    public final SVGAImageView viewMoreDesAnim;

    @NonNull
    public final ImageView viewMoreMenu;

    @NonNull
    public final View viewStatusBar;

    @NonNull
    public final View viewStatusBarPos;

    /**
     * Assigns the arguments as given; their order must match the call in bind, since all of them
     * are passed by position.
     */
    public ZjhomeMoreMenuDialogBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout rootContainer, @NonNull RecyclerView recyclerView,
            @NonNull View viewBg, @NonNull ConstraintLayout viewContent,
            @NonNull TextView viewExercise, @NonNull TextView viewExercisePos,
            @NonNull SVGAImageView viewMoreDesAnim, @NonNull ImageView viewMoreMenu,
            @NonNull View viewStatusBar, @NonNull View viewStatusBarPos) {
        this.rootLayout = rootLayout;
        this.rootContainer = rootContainer;
        this.recyclerView = recyclerView;
        this.viewBg = viewBg;
        this.viewContent = viewContent;
        this.viewExercise = viewExercise;
        this.viewExercisePos = viewExercisePos;
        this.viewMoreDesAnim = viewMoreDesAnim;
        this.viewMoreMenu = viewMoreMenu;
        this.viewStatusBar = viewStatusBar;
        this.viewStatusBarPos = viewStatusBarPos;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ZjhomeMoreMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjhomeMoreMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; a given parent only
        // shapes its layout params, and addView below requires that parent to be non-null.
        View root = inflater.inflate(R.layout.zjhome_more_menu_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout containing every required id; otherwise bind throws
     * ClassCastException or NullPointerException.
     */
    @NonNull
    public static ZjhomeMoreMenuDialogBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of the wrong type fails with
            // ClassCastException before any missing id is checked.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.viewBg;
            View viewBg = rootView.findViewById(id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.viewContent;
            ConstraintLayout viewContent = rootView.findViewById(id);
            if (viewContent == null) {
                break missingId;
            }

            id = R.id.viewExercise;
            TextView viewExercise = rootView.findViewById(id);
            if (viewExercise == null) {
                break missingId;
            }

            id = R.id.viewExercisePos;
            TextView viewExercisePos = rootView.findViewById(id);
            if (viewExercisePos == null) {
                break missingId;
            }

            id = R.id.viewMoreDesAnim;
            SVGAImageView viewMoreDesAnim = rootView.findViewById(id);
            if (viewMoreDesAnim == null) {
                break missingId;
            }

            id = R.id.viewMoreMenu;
            ImageView viewMoreMenu = rootView.findViewById(id);
            if (viewMoreMenu == null) {
                break missingId;
            }

            id = R.id.viewStatusBar;
            View viewStatusBar = rootView.findViewById(id);
            if (viewStatusBar == null) {
                break missingId;
            }

            id = R.id.viewStatusBarPos;
            View viewStatusBarPos = rootView.findViewById(id);
            if (viewStatusBarPos == null) {
                break missingId;
            }

            // rootView is passed both as rootLayout and as rootContainer, so the two fields share
            // one object.
            return new ZjhomeMoreMenuDialogBinding((ConstraintLayout) rootView, rootContainer,
                    recyclerView, viewBg, viewContent, viewExercise, viewExercisePos,
                    viewMoreDesAnim, viewMoreMenu, viewStatusBar, viewStatusBarPos);
        }
        // For example, if viewExercise were missing, the break leaves id as R.id.viewExercise and
        // the message ends in id/viewExercise; the views after it are not looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
