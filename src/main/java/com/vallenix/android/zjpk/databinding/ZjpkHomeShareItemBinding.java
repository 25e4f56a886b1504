/*
 * Exposes the fifteen child views of the zjpk_home_share_item layout as typed final fields on a
 * ConstraintLayout root: text labels, QR code images, spacers and a divider. inflate builds the
 * layout and hands its root to bind. bind resolves each ID in turn and constructs the binding only
 * when all are present; otherwise it throws a NullPointerException that names the first absent ID.
 * Nothing here fills the views; callers set text and images through the fields after binding.
 */
package com.vallenix.android.zjpk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.zjpk.R;

public final class ZjpkHomeShareItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * viewInfo is filled from the ID R.id.ViewInfo, spelled with a capital V, so the layout and
     * any error message use that spelling rather than the field name.
     */
    @NonNull
    public final TextView viewInfo;
    /**
     * viewBottomSpace, viewDivider and viewTopSpace are typed only as View, so just View methods
     * such as visibility and size apply without a cast.
     */
    @NonNull
    public final View viewBottomSpace;
    @NonNull
    public final ConstraintLayout viewContentContainer;
    @NonNull
    public final TextView viewDefeatInfoLabel;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final TextView viewJoinInfoLabel;
    @NonNull
    public final TextView viewLabel;
    /**
     * viewQrCode and viewQrCodeBg are separate images; the binding holds both but sets no image on
     * either.
     */
    @NonNull
    public final ImageView viewQrCode;
    @NonNull
    public final ImageView viewQrCodeBg;
    @NonNull
    public final ImageView viewReadLabel;
    @NonNull
    public final TextView viewStudyInfoLabel;
    @NonNull
    public final TextView viewSummaryInfoLabel;
    @NonNull
    public final TextView viewTitle;
    @NonNull
    public final ImageView viewTop;
    @NonNull
    public final View viewTopSpace;

    public ZjpkHomeShareItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView viewInfo, @NonNull View viewBottomSpace, @NonNull ConstraintLayout viewContentContainer, @NonNull TextView viewDefeatInfoLabel, @NonNull View viewDivider, @NonNull TextView viewJoinInfoLabel, @NonNull TextView viewLabel, @NonNull ImageView viewQrCode, @NonNull ImageView viewQrCodeBg, @NonNull ImageView viewReadLabel, @NonNull TextView viewStudyInfoLabel, @NonNull TextView viewSummaryInfoLabel, @NonNull TextView viewTitle, @NonNull ImageView viewTop, @NonNull View viewTopSpace) {
        this.rootView = rootView;
        this.viewInfo = viewInfo;
        this.viewBottomSpace = viewBottomSpace;
        this.viewContentContainer = viewContentContainer;
        this.viewDefeatInfoLabel = viewDefeatInfoLabel;
        this.viewDivider = viewDivider;
        this.viewJoinInfoLabel = viewJoinInfoLabel;
        this.viewLabel = viewLabel;
        this.viewQrCode = viewQrCode;
        this.viewQrCodeBg = viewQrCodeBg;
        this.viewReadLabel = viewReadLabel;
        this.viewStudyInfoLabel = viewStudyInfoLabel;
        this.viewSummaryInfoLabel = viewSummaryInfoLabel;
        this.viewTitle = viewTitle;
        this.viewTop = viewTop;
        this.viewTopSpace = viewTopSpace;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjpkHomeShareItemBinding bind(@NonNull View view) {
        // id carries the last ID tried out of the labeled block so the error path can name it.
        int id;
        // Each null result breaks out of the block at once, so later IDs are never looked up; with
        // viewQrCode and viewTitle both missing, the error names viewQrCode.
        missingId: {
            id = R.id.ViewInfo;
            // findViewById searches the root and then its descendants, so an ID carried by the
            // root itself would bind the root.
            TextView viewInfo = view.findViewById(id);
            if (viewInfo == null) {
                break missingId;
            }

            id = R.id.viewBottomSpace;
            View viewBottomSpace = view.findViewById(id);
            if (viewBottomSpace == null) {
                break missingId;
            }

            id = R.id.viewContentContainer;
            ConstraintLayout viewContentContainer = view.findViewById(id);
            if (viewContentContainer == null) {
                break missingId;
            }

            id = R.id.viewDefeatInfoLabel;
            TextView viewDefeatInfoLabel = view.findViewById(id);
            if (viewDefeatInfoLabel == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = view.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.viewJoinInfoLabel;
            TextView viewJoinInfoLabel = view.findViewById(id);
            if (viewJoinInfoLabel == null) {
                break missingId;
            }

            id = R.id.viewLabel;
            TextView viewLabel = view.findViewById(id);
            if (viewLabel == null) {
                break missingId;
            }

            id = R.id.viewQrCode;
            ImageView viewQrCode = view.findViewById(id);
            if (viewQrCode == null) {
                break missingId;
            }

            id = R.id.viewQrCodeBg;
            ImageView viewQrCodeBg = view.findViewById(id);
            if (viewQrCodeBg == null) {
                break missingId;
            }

            id = R.id.viewReadLabel;
            ImageView viewReadLabel = view.findViewById(id);
            if (viewReadLabel == null) {
                break missingId;
            }

            id = R.id.viewStudyInfoLabel;
            TextView viewStudyInfoLabel = view.findViewById(id);
            if (viewStudyInfoLabel == null) {
                break missingId;
            }

            id = R.id.viewSummaryInfoLabel;
            TextView viewSummaryInfoLabel = view.findViewById(id);
            if (viewSummaryInfoLabel == null) {
                break missingId;
            }

            id = R.id.viewTitle;
            TextView viewTitle = view.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }

            id = R.id.viewTop;
            ImageView viewTop = view.findViewById(id);
            if (viewTop == null) {
                break missingId;
            }

            id = R.id.viewTopSpace;
            View viewTopSpace = view.findViewById(id);
            if (viewTopSpace == null) {
                break missingId;
            }

            // The root is cast, not looked up, so bind throws ClassCastException when the passed
            // view is not a ConstraintLayout.
            return new ZjpkHomeShareItemBinding((ConstraintLayout) view, viewInfo, viewBottomSpace,
                    viewContentContainer, viewDefeatInfoLabel, viewDivider, viewJoinInfoLabel,
                    viewLabel, viewQrCode, viewQrCodeBg, viewReadLabel, viewStudyInfoLabel,
                    viewSummaryInfoLabel, viewTitle, viewTop, viewTopSpace);
        }
        // getResourceName yields the package:type/entry form, so a missing viewTop gives a message
        // ending in id/viewTop.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ZjpkHomeShareItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjpkHomeShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attach false lets the parent build LayoutParams from the
        // root's layout attributes while inflate still returns the root itself.
        View root = inflater.inflate(R.layout.zjpk_home_share_item, parent, false);
        // The parent is touched only when attachToParent is true; a null parent is fine otherwise.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
