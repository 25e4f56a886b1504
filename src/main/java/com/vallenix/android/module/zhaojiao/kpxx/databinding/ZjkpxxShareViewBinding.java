/*
 * Binds the zjkpxx_share_view layout, a ConstraintLayout root holding four image views, five text
 * views and a plain divider view, and exposes them as final fields. The inflate overloads hand the
 * inflated root to bind, and bind can also be called directly on a root inflated elsewhere. bind
 * resolves all ten children in a fixed order and either returns a complete holder or throws, so no
 * field of a returned holder is null.
 */
package com.vallenix.android.module.zhaojiao.kpxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.zhaojiao.kpxx.R;

import unnamed.RootBinding;

public final class ZjkpxxShareViewBinding implements RootBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView container;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView persons;

    @NonNull
    public final ImageView qrCode;

    @NonNull
    public final ImageView readLabel;

    @NonNull
    public final TextView studyedCourse;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView top;

    /**
     * Typed only as View, so the lookup accepts whatever widget class the layout uses for this id.
     */
    @NonNull
    public final View verticalDevider;

    public ZjkpxxShareViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView container,
            @NonNull TextView content, @NonNull TextView label, @NonNull TextView persons,
            @NonNull ImageView qrCode, @NonNull ImageView readLabel,
            @NonNull TextView studyedCourse, @NonNull TextView title, @NonNull ImageView top,
            @NonNull View verticalDevider) {
        this.rootView = rootView;
        this.container = container;
        this.content = content;
        this.label = label;
        this.persons = persons;
        this.qrCode = qrCode;
        this.readLabel = readLabel;
        this.studyedCourse = studyedCourse;
        this.title = title;
        this.top = top;
        this.verticalDevider = verticalDevider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjkpxxShareViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root is not attached to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjkpxxShareViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the inflater hands back the layout's own root.
        // With true it would return the parent, and bind would look up ids in the wrong view.
        View root = inflater.inflate(R.layout.zjkpxx_share_view, parent, false);
        // Attaching is done by hand after inflation, so attachToParent true with a null parent
        // fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjkpxxShareViewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives failures a single exit. Any null lookup breaks out past the
        // return, and id still holds the value set just before that lookup.
        missingId: {
            id = R.id.viewContainer;
            ImageView container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.viewContent;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.viewLabel;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            id = R.id.viewPersons;
            TextView persons = rootView.findViewById(id);
            if (persons == null) {
                break missingId;
            }

            id = R.id.viewQrCode;
            ImageView qrCode = rootView.findViewById(id);
            if (qrCode == null) {
                break missingId;
            }

            id = R.id.viewReadLabel;
            ImageView readLabel = rootView.findViewById(id);
            if (readLabel == null) {
                break missingId;
            }

            id = R.id.viewStudyedCourse;
            TextView studyedCourse = rootView.findViewById(id);
            if (studyedCourse == null) {
                break missingId;
            }

            id = R.id.viewTitle;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.viewTop;
            ImageView top = rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }

            // This is the last lookup; if it succeeds, all ten children exist and the holder can
            // be built.
            id = R.id.viewVerticalDevider;
            View verticalDevider = rootView.findViewById(id);
            if (verticalDevider == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout. bind on any other
            // root throws ClassCastException rather than the missing-view error below.
            return new ZjkpxxShareViewBinding((ConstraintLayout) rootView, container, content, label, persons, qrCode, readLabel, studyedCourse, title, top, verticalDevider);
        }
        // The message carries the full resource name of the missing id, of the form
        // package:id/viewQrCode when that image view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
