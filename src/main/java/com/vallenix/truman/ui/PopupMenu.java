/*
 * Shows a dropdown menu of icon-and-title rows in a PopupWindow anchored to a view, dimming the
 * host activity window while it is open. The constructor inflates a container, wraps it in the
 * popup window and adds a MenuList; setItems rebuilds one MenuItemView row per item. Row clicks
 * are forwarded to the public listener field. The window alpha is set to 0.7 by show and back to
 * 1.0 by dismiss and by the dismiss listener.
 */
package com.vallenix.truman.ui;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.PopupMenuItem;
import unnamed.PopupMenuListener;

public final class PopupMenu
{
    /**
     * The dimmed window belongs to this activity, and its layout inflater builds the container.
     */
    private Activity activity;
    private LinearLayout container;
    private PopupWindow popupWindow;
    private MenuList menuList;

    /**
     * Receives the clicked item and is read at click time, so it can be set or replaced after
     * setItems.
     */
    public PopupMenuListener listener;
    public Object tag;

    public PopupMenu(Activity activity)
    {
        this.activity = activity;
        this.container = (LinearLayout) activity.getLayoutInflater()
            .inflate(R.layout.popup_menu_container, null);

        // The container is the popup content, so rows added to menuList later appear in the
        // window.
        popupWindow = new PopupWindow(container, WRAP_CONTENT, WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // 0xffffff has a zero alpha byte, so the background is fully transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffff));
        // Restores full opacity whenever the popup closes, including closes caused by an outside
        // touch that skip dismiss().
        popupWindow.setOnDismissListener(new OnDismissListener()
        {
            @Override
            public final void onDismiss()
            {
                setWindowAlpha(1.0f);
            }
        });
        menuList = new MenuList(this, activity);
        container.addView(menuList, WRAP_CONTENT, WRAP_CONTENT);

        new Handler(new Handler.Callback()
        {
            @Override
            public final boolean handleMessage(Message msg)
            {
                switch (msg.what) {
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Dims the host window before showing, offset by xoff and yoff pixels from the anchor.
     */
    public final void show(View anchor, int xoff, int yoff)
    {
        this.setWindowAlpha(0.7f);
        this.popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public final void dismiss()
    {
        this.popupWindow.dismiss();
        this.setWindowAlpha(1.0f);
    }

    public final boolean isShowing()
    {
        // Guards against a null window before asking the PopupWindow whether it is showing.
        return this.popupWindow != null && this.popupWindow.isShowing();
    }

    public final void setItems(List<? extends PopupMenuItem> items)
    {
        this.menuList.set(items);
    }

    /**
     * Vertical list of row views; it keeps its own copy of the items so click handlers read from
     * it rather than the caller's list.
     */
    public class MenuList extends LinearLayout
    {
        final PopupMenu menu;
        List<PopupMenuItem> items = new ArrayList<PopupMenuItem>();

        public MenuList(PopupMenu menu, Context context)
        {
            this(menu, context, null);
        }

        private MenuList(PopupMenu menu, Context context, AttributeSet attrs)
        {
            super(context, null);

            this.menu = menu;
            this.setOrientation(LinearLayout.VERTICAL);
        }

        /**
         * A null list keeps the previous items and just rebuilds their rows; a non-null list
         * replaces them, and an empty one clears the menu.
         */
        public void set(List<? extends PopupMenuItem> list)
        {
            if (list != null)
            {
                items.clear();
                for (PopupMenuItem bean : list)
                    items.add(bean);
            }
            // Existing rows are removed first so repeated calls do not stack duplicates.
            this.removeAllViews();
            for (int i = 0; i < items.size(); i++)
            {
                PopupMenuItem item = items.get(i);

                MenuItemView menuItemView = new MenuItemView(menu, getContext());
                addView(menuItemView, WRAP_CONTENT, WRAP_CONTENT);

                ImageView iconView = menuItemView.getIconView();
                TextView titleView = menuItemView.getTitleView();
                // An iconResId of 0 means no icon, and the icon view is then removed from layout
                // with GONE.
                if (item.iconResId != 0)
                {
                    iconView.setImageDrawable(getResources().getDrawable(item.iconResId));
                    iconView.setVisibility(View.VISIBLE);
                }
                else
                {
                    iconView.setVisibility(View.GONE);
                }
                titleView.setText(item.title);

                // Only the first row hides its divider, so dividers sit between rows, not above
                // the first.
                if (i == 0)
                {
                    menuItemView.divider.setVisibility(View.GONE);
                }
                else
                {
                    menuItemView.divider.setVisibility(View.VISIBLE);
                }

                // The index is captured per row; the item is looked up from items when clicked.
                final int position = i;
                menuItemView.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public final void onClick(View v)
                    {
                        PopupMenuItem item = items.get(position);
                        if (menu.listener != null)
                            menu.listener.onMenuItemClick(item);
                    }
                });
            }
        }
    }

    /**
     * One menu row inflated from popup_menu_item, exposing its divider, icon and title views for
     * MenuList to fill.
     */
    public static class MenuItemView extends LinearLayout
    {
        View divider;
        private ImageView iconView;
        private TextView titleView;

        public MenuItemView(PopupMenu menu, Context context)
        {
            this(menu, context, null);
        }

        private MenuItemView(PopupMenu menu, Context context, AttributeSet attrs)
        {
            super(context, null);

            // Inflating with this as root attaches the row layout to this view and returns this
            // view, so the lookups search the new children.
            View root = inflate(getContext(), R.layout.popup_menu_item, this);
            divider = root.findViewById(R.id.menu_divider);
            iconView = (ImageView) root.findViewById(R.id.menu_icon);
            titleView = (TextView) root.findViewById(R.id.menu_title);
        }

        public ImageView getIconView()
        {
            return iconView;
        }

        public TextView getTitleView()
        {
            return titleView;
        }
    }

    /**
     * Changes the alpha on the activity window's layout parameters and writes them back, since
     * changing the returned object alone is not applied.
     */
    private void setWindowAlpha(float alpha)
    {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
