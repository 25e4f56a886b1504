/*
 * Gives typed access to the child views of a match list item whose root is a ShadowLinearLayout.
 * The inflate methods build the view tree from the moment_match_item layout and pass it to bind.
 * bind looks up each child by ID and either returns a complete binding or throws. getRoot hands
 * back the root layout; since the root is the item itself, rootView and root refer to the same
 * object.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.shadow.ShadowLinearLayout;

import unnamed.RootBinding;

public final class MomentMatchItemBinding implements RootBinding {
    @NonNull
    public final ShadowLinearLayout rootView;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final TextView fieldText;
    @NonNull
    public final ImageView matchIcon;
    @NonNull
    public final TextView matchTxt;
    @NonNull
    public final TextView positionRequire;
    @NonNull
    public final TextView resumeContent;
    /**
     * Same instance as rootView; bind passes the cast root view for both.
     */
    @NonNull
    public final ShadowLinearLayout root;

    public MomentMatchItemBinding(@NonNull ShadowLinearLayout rootView, @NonNull ShadowLinearLayout root, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull TextView fieldText, @NonNull ImageView matchIcon, @NonNull TextView matchTxt, @NonNull TextView positionRequire, @NonNull TextView resumeContent) {
        this.rootView = rootView;
        this.root = root;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.fieldText = fieldText;
        this.matchIcon = matchIcon;
        this.matchTxt = matchTxt;
        this.positionRequire = positionRequire;
        this.resumeContent = resumeContent;
    }

    /**
     * Casts the given view to ShadowLinearLayout, so a root of any other type fails with
     * ClassCastException before any lookup. Children are looked up in a fixed order, and the
     * search stops at the first one not found.
     */
    @NonNull
    public static MomentMatchItemBinding bind(@NonNull View view) {
        ShadowLinearLayout shadowLinearLayout = (ShadowLinearLayout) view;
        // i is set to each ID just before that ID is looked up, so when a search fails the
        // exception below names that exact view; for example, if divider1 is found but divider2 is
        // not, the message names divider2.
        int i = R.id.divider1;
        View viewById = view.findViewById(i);
        View divider2View;
        View divider3View;
        if (viewById != null && (divider2View = view.findViewById((i = R.id.divider2))) != null && (divider3View = view.findViewById((i = R.id.divider3))) != null) {
            i = R.id.field;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                i = R.id.match_icon;
                ImageView imageView = (ImageView) view.findViewById(i);
                if (imageView != null) {
                    i = R.id.match_txt;
                    TextView matchTxtView = (TextView) view.findViewById(i);
                    if (matchTxtView != null) {
                        i = R.id.position_require;
                        TextView positionRequireView = (TextView) view.findViewById(i);
                        if (positionRequireView != null) {
                            i = R.id.resume_content;
                            TextView resumeContentView = (TextView) view.findViewById(i);
                            if (resumeContentView != null) {
                                return new MomentMatchItemBinding(shadowLinearLayout, shadowLinearLayout, viewById, divider2View, divider3View, textView, imageView, matchTxtView, positionRequireView, resumeContentView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of i turns the numeric ID
        // into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates without attaching so the inflater can still use the parent to create layout params,
     * then adds the view to the parent itself when z is true; the parent must be non-null in that
     * case.
     */
    @NonNull
    public static MomentMatchItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.moment_match_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Inflates with no parent and does not attach the result.
     */
    @NonNull
    public static MomentMatchItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the same root layout that was passed to bind.
     */
    @Override // unnamed.RootBinding
    @NonNull
    public ShadowLinearLayout getRoot() {
        return this.rootView;
    }
}
