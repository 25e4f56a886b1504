/*
 * Shows a form for one address: mode 1 creates it with AddressAddApi, and mode 2 updates it with
 * AddressUpdateApi and also offers deletion from the title bar. Mode falls back to 1 when no
 * address extra arrives. Three linked spinners pick province, city and county from PlaceManager:
 * choosing a province rebuilds the city list, choosing a city rebuilds the county list, and each
 * rebuild preselects the name stored in the shared address field. Saving validates name and phone,
 * copies the form into that same address, and shows a progress dialog until the API callback's
 * onSaveFinish. On success it returns the address under the "address" extra with RESULT_OK, while
 * a successful delete returns result code 1000 instead.
 */
package com.vallenix.android.uni.feature.address.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.feature.address.api.AddressAddApi;
import com.vallenix.android.uni.feature.address.data.Address;
import com.vallenix.android.uni.storage.table.Place;
import com.vallenix.android.uni.ui.bar.BackAndFinishBar;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressDeleteApi;
import unnamed.AddressUpdateApi;
import unnamed.AnalyticsHelper;
import unnamed.ApiException;
import unnamed.ApiResultCallback;
import unnamed.AppUtils;
import unnamed.BackAndFinishDelegate;
import unnamed.PlaceManager;
import unnamed.StringUtil;
import unnamed.UserPrefs;

public class AddressEditActivity extends BaseActivity {
    @Override
    protected final int getLayoutId() {
        return R.layout.address_edit;
    }

    /**
     * 1 means add and 2 means edit; onCreate reads it from the "mode" extra, and the save,
     * title-bar and delete code all branch on it.
     */
    int mode = 1;

    @ViewId(R.id.address_item_name)
    EditText nameView;
    @ViewId(R.id.address_item_phone)
    EditText phoneView;
    @ViewId(R.id.address_item_street)
    EditText streetView;
    /**
     * The address being edited, non-null once onCreate has run. Saving writes the form values into
     * it before sending, and loadCityOptions and loadCountyOptions read its city and county to
     * choose which spinner row to select.
     */
    Address address;
    @ViewId(R.id.addressProvince)
    Spinner provinceSelectView;
    @ViewId(R.id.addressCity)
    Spinner citySelectView;
    @ViewId(R.id.addressCountry)
    Spinner countrySelectView;

    /**
     * Each Place list is kept in the same order as the names in its adapter, so a spinner position
     * indexes straight into the matching list.
     */
    List<Place> provinces = new ArrayList<Place>();
    private ArrayAdapter<String> provinceAdapter;
    List<Place> cities = new ArrayList<Place>();
    private ArrayAdapter<String> cityAdapter;
    List<Place> counties = new ArrayList<Place>();
    private ArrayAdapter<String> countryAdapter;

    // 标题栏
    @ViewId(R.id.title_bar)
    private BackAndFinishBar titleBar;
    @ViewId(R.id.address_submit)
    private View saveBtn;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getIntent() != null) {
            mode = getIntent().getIntExtra("mode", 1);
            address = getIntent().getParcelableExtra("address");
            // Without an address extra there is nothing to update or delete, so a requested mode 2
            // is forced back to add.
            if (address == null) {
                mode = 1;
            }
        }
        if (address == null) {
            address = new Address();
        }

        // This delegate only acts in mode 2, and in that mode it is replaced by the one set
        // further down in onCreate.
        titleBar.setDelegate(new BackAndFinishDelegate() {
            @Override
            public void onConfirm() {
                if (2 == mode) {
                    // 删除地址
                    delete();

                    AnalyticsHelper.getInstance();
                    AnalyticsHelper.onEvent(getBaseContext(), "fb_address_edit_delete");
                }
            }
        });
        // 保存信息
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 保存前检查数据有效性
                boolean isLegal = true;
                // The checks run in order and stop at the first failure, which also takes the
                // focus; the street field is not checked.
                if (nameView.getEditableText().toString().isEmpty()) {
                    isLegal = false;
                    nameView.requestFocus();
                } else if (!AppUtils.isPhoneValid(AddressEditActivity.this, phoneView)) {
                    isLegal = false;
                    phoneView.requestFocus();
                } else {
                    if (address == null) {
                        address = new Address();
                    }
                    // The spinners hold the plain names built by getPlaceNames, so each selected
                    // item casts to String and is stored as the place name.
                    address.setProvince((String) provinceSelectView.getSelectedItem());
                    address.setCity((String) citySelectView.getSelectedItem());
                    address.setCounty((String) countrySelectView.getSelectedItem());
                    address.setUserId(UserPrefs.getInstance().getUserId());
                    address.setName(nameView.getEditableText().toString());
                    address.setPhone(phoneView.getEditableText().toString());
                    address.setAddress(streetView.getEditableText().toString());
                }
                if (!isLegal) {
                    // 不合法
                    Toast.makeText(AddressEditActivity.this, R.string.address_edit_illegal, Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is dismissed in onSaveFinish of whichever callback runs, not in
                    // the success or error branches.
                    dialogManager.showDialog(SaveDialog.class, null);

                    if (1 == mode) {
                        new AddressAddApi(address, new ApiResultCallback<AddressAddApi.ApiResult>() {
                            @Override
                            public void onSaveSuccess(AddressAddApi.ApiResult result) {
                                super.onSaveSuccess(result);
                                // When the server returns data, that object replaces the local
                                // address, so the extra handed back is the server's copy. Without
                                // data, the error message is shown instead, and showMessage falls
                                // back to save_fail when it is blank.
                                if (result.getData() != null) {
                                    address = result.getData();
                                    Toast.makeText(AddressEditActivity.this, R.string.save_succ, Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent();
                                    intent.putExtra("address", address);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } else {
                                    showMessage(result.getErrorMessage());
                                }
                            }

                            @Override
                            public void onSaveError(ApiException exception) {
                                super.onSaveError(exception);
                                showMessage(getString(R.string.save_fail));
                            }

                            @Override
                            public void onSaveFinish() {
                                super.onSaveFinish();
                                dialogManager.dismissDialog(SaveDialog.class);
                            }
                        }).call(AddressEditActivity.this);
                    } else {
                        // The update returns no body, so the local address, already filled from
                        // the form, is what goes back to the caller.
                        new AddressUpdateApi(address, new ApiResultCallback<Void>() {
                            @Override
                            public void onSaveSuccess(Void newEntity) {
                                super.onSaveSuccess(newEntity);
                                Toast.makeText(AddressEditActivity.this, R.string.save_succ, Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                intent.putExtra("address", address);
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onSaveError(ApiException exception) {
                                super.onSaveError(exception);
                                showMessage(getString(R.string.save_fail));
                            }

                            @Override
                            public void onSaveFinish() {
                                super.onSaveFinish();
                                dialogManager.dismissDialog(SaveDialog.class);
                            }
                        }).call(AddressEditActivity.this);
                    }
                }
                // Logged on every tap, including taps that fail validation.
                AnalyticsHelper.getInstance();
                AnalyticsHelper.onEvent(getBaseContext(), "fb_address_edit_save");
            }
        });

        PlaceManager.getInstance();
        // The province list must not be empty, because loadCityOptions falls back to its first
        // entry.
        provinces = PlaceManager.getProvinces();
        ArrayList<String> provinceOptions = getPlaceNames(provinces);
        provinceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        provinceAdapter.addAll(provinceOptions);
        provinceSelectView.setAdapter(provinceAdapter);
        provinceSelectView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                if (i > provinces.size()) {
                    return;
                }
                // Rebuilding the cities changes the city selection, and that in turn rebuilds the
                // counties through the city listener.
                loadCityOptions();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        cities = new ArrayList<Place>();
        cityAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySelectView.setAdapter(cityAdapter);
        citySelectView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                if (i > cities.size()) {
                    return;
                }
                loadCountyOptions();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        counties = new ArrayList<Place>();
        countryAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySelectView.setAdapter(countryAdapter);
        // The county spinner is the last level, so its selection triggers no further loading.
        countrySelectView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // init title content
        if (1 == mode) {
            // The finish view carries the delete action, which has no meaning while adding.
            titleBar.getFinishView().setVisibility(View.GONE);
        } else {
            titleBar.getFinishView().setVisibility(View.VISIBLE);
        }

        if (address != null) {
            // In mode 2 this replaces the delegate set at the top of onCreate, so delete now runs
            // without the analytics event.
            if (2 == mode) {
                titleBar.setRightText(getString(R.string.delete));

                titleBar.setDelegate(new BackAndFinishDelegate() {
                    @Override
                    public void onConfirm() {
                        // 删除地址
                        delete();
                    }
                });
            }

            nameView.setText(address.getName());
            phoneView.setText(address.getPhone());
            streetView.setText(address.getAddress());

            // findPlaceIndex returns 0 when the saved province is blank or unknown, so the first
            // province is shown.
            int index = findPlaceIndex(provinces, address.getProvince());
            provinceSelectView.setSelection(index);
            // Called directly so both dependent spinners are filled from the saved address before
            // onCreate returns, not only through the selection listeners. The order matters
            // because loadCountyOptions reads the city spinner that loadCityOptions has just set.
            loadCityOptions();
            loadCountyOptions();
        }
    }

    /**
     * Rebuilds the city spinner for the province currently selected in the spinner. An unknown
     * province falls back to the first province. A province with no
     * cities becomes its own single city entry, so the spinner is never empty and its name is
     * saved as the city.
     */
    final void loadCityOptions() {
        PlaceManager.getInstance();
        // Looks up the province by the selected name at level 1.
        Place province = PlaceManager.findPlace(1, (String) provinceSelectView.getSelectedItem());
        if (province == null) {
            // This fallback throws if PlaceManager returned no provinces.
            province = provinces.get(0);
        }
        PlaceManager.getInstance();
        cities = PlaceManager.getCities(province.getId());
        if (cities == null) {
            cities = new ArrayList<Place>();
        }
        if (cities.size() == 0) {
            // Example: a province with no cities gives cities = [province], so the city spinner
            // shows the province name and that name is what gets saved as the city.
            cities.add(province);
        }
        cityAdapter.clear();
        cityAdapter.addAll(getPlaceNames(cities));
        cityAdapter.notifyDataSetChanged();
        // After the user picks another province, address still holds the old city; if that name is
        // not in the new list, the index is 0.
        int index = findPlaceIndex(cities, address.getCity());
        citySelectView.setSelection(index);
    }

    /**
     * Works like loadCityOptions one level down. It looks up the selected city at level 2, falls
     * back to cities.get(0), loads that city's counties, uses the city itself when it has none,
     * and selects address.getCounty() or index 0.
     */
    final void loadCountyOptions() {
        PlaceManager.getInstance();
        Place city = PlaceManager.findPlace(2, (String) citySelectView.getSelectedItem());
        if (city == null) {
            city = cities.get(0);
        }
        PlaceManager.getInstance();
        counties = PlaceManager.getCounties(city.getId());
        if (counties == null) {
            counties = new ArrayList<Place>();
        }
        if (counties.size() == 0) {
            counties.add(city);
        }
        countryAdapter.clear();
        countryAdapter.addAll(getPlaceNames(counties));
        countryAdapter.notifyDataSetChanged();
        int index = findPlaceIndex(counties, address.getCounty());
        countrySelectView.setSelection(index);
    }

    /**
     * Matching ignores case, the first match wins, and a blank name or no match gives 0. Example:
     * names [Alpha, Beta, Gamma] with "beta" give 1, and "Delta" gives 0.
     */
    private static int findPlaceIndex(List<Place> list, String name) {
        int selectIndex = 0;
        if (!StringUtil.isBlank(name)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equalsIgnoreCase(name)) {
                    selectIndex = i;
                    break;
                }
            }
        }
        return selectIndex;
    }

    /**
     * Keeps the list order, so adapter positions line up with the Place lists.
     */
    private static ArrayList<String> getPlaceNames(List<Place> list) {
        ArrayList<String> options = new ArrayList<String>();
        for (Place place : list) {
            options.add(place.getName());
        }
        return options;
    }

    /**
     * The progress dialog shown while an add or update runs; dialogManager shows and dismisses it
     * by class.
     */
    public static class SaveDialog extends FbProgressDialogFragment {
        @Override
        protected final String getMessage() {
            return getString(R.string.saving);
        }
    }

    final void delete() {
        // 删除地址
        dialogManager.showDialog(DeleteDialog.class, null);
        // Uses the id of the address passed in with the intent, since delete is only offered in
        // mode 2.
        AddressDeleteApi t = new AddressDeleteApi(address.getId()) {
            @Override
            protected void onSuccess(Void entity) {
                super.onSuccess(entity);
                dialogManager.dismissDialog(DeleteDialog.class);

                // 1000 is the same code that AddressListActivity's onBackPressed sends when the
                // address chosen at start no longer exists. It tells the caller the address is
                // gone, and no extra is attached.
                setResult(1000);
                finish();
            }

            @Override
            protected void onFailed(ApiException exception) {
                super.onFailed(exception);
                dialogManager.dismissDialog(DeleteDialog.class);
                // On failure the screen stays open so the user can retry.
                Toast.makeText(getContext(), R.string.delete_fail, Toast.LENGTH_SHORT).show();
            }
        };
        t.call(this);
    }

    public static class DeleteDialog extends FbProgressDialogFragment {
        @Override
        protected final String getMessage() {
            return getString(R.string.deleting);
        }
    }

    /**
     * 弹出文本提示
     */
    private void showMessage(String text) {
        // A blank message from the server falls back to the generic save-failure text.
        if (StringUtil.isBlank(text)) {
            text = getString(R.string.save_fail);
        }
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
