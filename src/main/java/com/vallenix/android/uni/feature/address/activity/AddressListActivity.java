/*
 * Lists the user's addresses in one of two modes: mode 1 manages them (a tap opens
 * AddressEditActivity, a long press offers delete) and mode 2 selects one to hand back. The
 * starting mode and the preselected id come from the intent, and the title-bar confirm button
 * switches modes only when the screen was opened for selection. Each onResume shows the cached
 * list at once and then replaces it from AddressListApi. refreshSelection keeps the adapter's mode
 * and checked item in step with mode and selectedId, and leaving in select mode turns selectedId
 * into the activity result.
 */
package com.vallenix.android.uni.feature.address.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.feature.address.data.Address;
import com.vallenix.android.uni.ui.bar.BackAndFinishBar;
import com.vallenix.android.uni.ui.profile.ProfileItem;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AddressAdapter;
import unnamed.AddressDeleteApi;
import unnamed.AddressListApi;
import unnamed.AnalyticsHelper;
import unnamed.ApiException;
import unnamed.BackAndFinishDelegate;

public class AddressListActivity extends BaseActivity {
    @Override
    protected final int getLayoutId() {
        return R.layout.address_list;
    }

    /**
     * mode is the current mode and initialMode the one the screen opened with; 1 is manage and 2
     * is select.
     */
    int mode = 1;
    int initialMode = 1;

    // 选中项，以及初始选中地址ID
    private int initialId = -1;
    /**
     * 当前选中的id
     */
    int selectedId = initialId;

    @ViewId(R.id.address_list)
    ListView listView;
    AddressAdapter adapter;
    @ViewId(R.id.address_list_add)
    ProfileItem addAdressView;

    // 标题栏
    @ViewId(R.id.title_bar)
    BackAndFinishBar titleBar;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (getIntent() != null) {
            initialMode = getIntent().getIntExtra("mode", 1);
            mode = initialMode;
            initialId = getIntent().getIntExtra("id.select", -1);
            selectedId = initialId;
        }
        // Opened in manage mode there is no select mode to switch to, so the confirm button is
        // hidden.
        if (initialMode == 1) {
            titleBar.getFinishView().setVisibility(View.GONE);
        }
        adapter = new AddressAdapter(getBaseContext());
        adapter.setItems(new ArrayList<Address>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Address address = adapter.getItem(position);
                if (1 == mode) {
                    // 编辑模式的话，进入编辑页面
                    ActivityNavigator.toAddressEdit(AddressListActivity.this, 2, address, 10);

                    AnalyticsHelper.getInstance();
                    AnalyticsHelper.onEvent(getBaseContext(), "fb_address_edit");
                } else {
                    // 选择模式下，单击列表返回列表
                    selectedId = address.getId();
                    refreshSelection();
                    onBackPressed();
                }
            }
        });
        listView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                if (1 == mode) {
                    // Item id 6 is matched in onContextItemSelected; in select mode no item is
                    // added.
                    menu.add(0, 6, 0, R.string.delete);
                }
            }
        });
        titleBar.setDelegate(new BackAndFinishDelegate() {
            @Override
            public void onConfirm() {
                // Switching back to manage is always allowed, but switching into select needs the
                // screen to have opened in select mode.
                if (mode == 2) {
                    mode = 1;
                    refreshTitleBar();

                    AnalyticsHelper.getInstance();
                    AnalyticsHelper.onEvent(getBaseContext(), "address_manage");
                } else if (2 == initialMode && 1 == mode) {
                    mode = 2;
                    refreshTitleBar();
                    AnalyticsHelper.getInstance();
                    AnalyticsHelper.onEvent(getBaseContext(), "fb_address_manage_select");
                }
            }
        });

        // 新建地址
        addAdressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.toAddressAdd(AddressListActivity.this, 10);
                AnalyticsHelper.getInstance();
                AnalyticsHelper.onEvent(getBaseContext(), "fb_address_manage_new");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The cached list is shown first so the screen is not empty while the network call runs;
        // the callback then replaces it wholesale and reapplies the selection.
        List<Address> addresses = new AddressListApi().loadCache();
        adapter.clear();
        adapter.appendItems(addresses);
        refreshTitleBar();
        new AddressListApi() {
            @Override
            protected void onSuccess(List<Address> entity) {
                super.onSuccess(entity);
                adapter.clear();
                adapter.appendItems(entity);
                refreshSelection();
            }
        }.call(this);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        int position = info.position;
        // Ignores positions past the end of the list, which can happen if the list changed while
        // the menu was open.
        if (position >= listView.getCount()) {
            return false;
        }
        final Address address = adapter.getItem(position);
        if (item.getItemId() == 6) {
            delete(address.getId());
            return true;
        } else {
            return super.onContextItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Example with id.select 5: if 5 is still listed, it is returned with RESULT_OK. If it was
        // deleted in manage mode, nothing matches and 1000 is sent. RESULT_CANCELED needs
        // selectedId to be missing while initialId is still listed.
        if (2 == mode) {
            Address selected = null;
            boolean initHasRemoved = true;
            for (Address addr : adapter.getItems()) {
                if (selectedId == addr.getId()) {
                    selected = addr;
                }
                if (initialId == addr.getId()) {
                    initHasRemoved = false;
                }
            }
            if (selected != null) {
                Intent intent = new Intent();
                intent.putExtra("address", selected);
                setResult(RESULT_OK, intent);
            } else if (initHasRemoved) {
                // 初始选中的地址已被删除
                setResult(1000);
            } else {
                // 取消
                setResult(RESULT_CANCELED);
            }
            // super.onBackPressed still runs afterwards; in manage mode only it runs, so no result
            // is set.
            finish();
        }
        super.onBackPressed();
    }

    final void refreshTitleBar() {
        if (2 == mode) {
            titleBar.setTitle(R.string.address_select_title);
            titleBar.setRightText(getString(R.string.address_manager));
            // Select mode always needs a visible back button.
            if (titleBar.getBackView().getVisibility() == View.GONE) {
                titleBar.getBackView().setVisibility(View.VISIBLE);
            }
        } else {
            titleBar.setTitle(R.string.address_manager_title);
            titleBar.setRightText(getString(R.string.address_manager_cancel));
            // In manage mode the back button is hidden only while the finish button shows, which
            // is the case when the screen opened in select mode.
            if (titleBar.getFinishView().getVisibility() == View.VISIBLE) {
                titleBar.getBackView().setVisibility(View.GONE);
            }
        }
        refreshSelection();
    }

    final void refreshSelection() {
        // Copies mode into the adapter, marks the items whose id equals selectedId and clears the
        // flag on all others, then redraws.
        adapter.mode = mode;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getId() == selectedId) {
                adapter.getItem(i).setIsSelected(true);
            } else {
                adapter.getItem(i).setIsSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public static class DeleteDialog extends FbProgressDialogFragment {
        @Override
        protected final String getMessage() {
            return getString(R.string.deleting);
        }
    }

    /**
     * Removes only the first matching row, and only after the server confirms. A failed call
     * leaves the list unchanged and shows a toast. No result is set here; onBackPressed later
     * checks whether initialId is still listed.
     */
    private void delete(final int addressId) {
        // 删除
        dialogManager.showDialog(DeleteDialog.class, null);
        AddressDeleteApi t = new AddressDeleteApi(addressId) {
            @Override
            protected void onSuccess(Void entity) {
                super.onSuccess(entity);
                dialogManager.dismissDialog(DeleteDialog.class);

                for (Address address : adapter.getItems()) {
                    if (address.getId() == addressId) {
                        adapter.removeItem(address);
                        break;
                    }
                }
                refreshSelection();
            }

            @Override
            protected void onFailed(ApiException exception) {
                super.onFailed(exception);
                dialogManager.dismissDialog(DeleteDialog.class);
                Toast.makeText(getContext(), R.string.delete_fail, Toast.LENGTH_SHORT).show();
            }
        };
        t.call(this);
    }
}
