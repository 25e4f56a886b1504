package com.vallenix.android.uni.feature.mkds.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.uni.data.question.solution.IdName;
import com.vallenix.android.zhaojiao.R;

import java.util.List;

import unnamed.MenuSelectListener;

/**
 * Dropdown dialog listing labels. Items, the selected id and margins come from the arguments, and
 * the choice is reported through listener.
 */
public class MkdsHomeActivity$MenuFragment extends FbDialogFragment {
    /**
     * Broadcast action sent on every dismissal.
     */
    private static String dismissKey;
    /**
     * Not part of the arguments, unlike the fields below. The caller sets it after showDialog.
     */
    MenuSelectListener listener;
    List<IdName> menuItems;
    private int selectedId;
    private int marginRight;
    private int marginTop;

    @ViewId(R.id.mkds_home_menu_container)
    private ViewGroup menuContainer;
    public static String menuDataKey = "menu.data";
    public static String selectedIdKey = "menu.data.id.curr";
    public static String marginRightKey = "margin.right";
    public static String marginTopKey = "margin.top";

    static {
        dismissKey = "MkdsHome.munu.dissmiss";
    }

    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // All four values come from the arguments put in by MkdsHomeActivity.LabelClickListener. A
        // missing int reads as 0.
        this.menuItems = this.getArguments().getParcelableArrayList(menuDataKey);
        this.selectedId = this.getArguments().getInt(selectedIdKey);
        this.marginRight = this.getArguments().getInt(marginRightKey);
        this.marginTop = this.getArguments().getInt(marginTopKey);
    }

    @Override
    protected final Dialog createDialog(final Bundle bundle) {
        // Translucent theme without a title. The menu is placed later through its container's
        // margins.
        final Dialog dialog = new Dialog((FbActivity) this.getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        final View inflate = LayoutInflater.from((FbActivity) this.getActivity()).inflate(R.layout.mkds_home_menu, null);
        dialog.setContentView(inflate);
        dialog.setCancelable(true);
        // The back key and a touch outside both close the menu.
        dialog.setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.container_root).setOnClickListener(new RootClickListener(this, dialog));
        return dialog;
    }

    @Override
    protected final void initDialog(final Dialog dialog) {
        super.initDialog(dialog);
        // Cleared first, so running initDialog again does not duplicate items.
        this.menuContainer.removeAllViews();
        for (int i = 0; i < this.menuItems.size(); ++i) {
            final IdName idName = this.menuItems.get(i);
            // The last item hides its divider.
            final boolean last = i == this.menuItems.size() - 1;
            final View itemView = LayoutInflater.from(this.getActivity()).inflate(R.layout.mkds_home_menu_item, null);
            ((TextView) itemView.findViewById(R.id.mkds_home_menu_text)).setText(idName.getName());
            if (last) {
                itemView.findViewById(R.id.mkds_home_menu_divider).setVisibility(View.GONE);
            }
            else {
                itemView.findViewById(R.id.mkds_home_menu_divider).setVisibility(View.VISIBLE);
            }
            // Matched by id, so every item carrying the selected id is marked.
            if (this.menuItems.get(i).getId() == this.selectedId) {
                itemView.setSelected(true);
            }
            // The index is stored as the tag and read back by ItemClickListener.
            itemView.setTag(Integer.valueOf(i));
            itemView.setOnClickListener(new ItemClickListener(this));
            this.menuContainer.addView(itemView);
        }
        // The cast requires the container's parent to be a RelativeLayout. The margins place it
        // under the label indicator.
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.menuContainer.getLayoutParams();
        layoutParams.rightMargin = this.marginRight;
        layoutParams.topMargin = this.marginTop;
    }

    public void onDismiss(final DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Sent on every dismissal: item click, root click, back key or outside touch.
        this.broadcastHelper.sendBroadcast(dismissKey, null);
    }

    /**
     * A click on the dialog's root view closes the menu without changing the selection.
     */
    static final class RootClickListener implements android.view.View.OnClickListener {

        private Dialog dialog;

        RootClickListener(MkdsHomeActivity$MenuFragment menuFragment, Dialog dialog) {
            super();
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }

    }

    /**
     * Item click. The tag is the item's index in menuItems, set in initDialog. The listener is
     * notified if there is one, then the menu always closes.
     */
    static final class ItemClickListener implements android.view.View.OnClickListener {

        private MkdsHomeActivity$MenuFragment fragment;

        ItemClickListener(MkdsHomeActivity$MenuFragment menuFragment) {
            super();
            fragment = menuFragment;
        }

        @Override
        public void onClick(View view) {
            int selectedIdx = (Integer) view.getTag();
            if (fragment.listener != null) {
                fragment.listener.onSelected(fragment.menuItems.get(selectedIdx));
            }
            fragment.dismiss();
        }

    }
}
