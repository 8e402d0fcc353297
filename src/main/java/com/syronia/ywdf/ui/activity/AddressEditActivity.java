/*
 * Lets the user edit or delete a saved delivery address passed in through the intent extra "data".
 * onCreate fills the form from that DataAddress and asks the presenter for the region tree.
 * getRegionSuccess stores the tree in data, and the picker callbacks in onClickRegion walk it by
 * position to overwrite provinceId, cityId and districtId. Submit validates the form and sends it
 * with the address id to saveAddress, while delete first asks for confirmation and then calls
 * deleteAddress. Both success callbacks set RESULT_OK and finish on code 0, and call getToken on
 * code -401.
 */
package com.syronia.ywdf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.address.DataAddress;
import com.syronia.ywdf.mvp.model.address.DataRegion;
import com.syronia.ywdf.mvp.model.address.HttpParamAddressEdit;
import com.syronia.ywdf.mvp.model.address.HttpResultRegion;
import com.syronia.ywdf.mvp.model.address.Region;
import com.syronia.ywdf.mvp.model.address.RegionInfo;
import com.syronia.ywdf.mvp.presenter.AddressAddPresenter;
import com.syronia.ywdf.mvp.view.AddressAddView;
import com.syronia.ywdf.utils.NumberUtil;
import com.syronia.ywdf.widget.DialogHelper;
import com.syronia.ywdf.widget.address.AddressPicker;
import com.syronia.ywdf.widget.address.OnAddressPickerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑收货地址
 */

public class AddressEditActivity extends MvpActivity<AddressAddPresenter> implements AddressAddView {
    // ButterKnife
    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.et_name)
    EditText et_name = null;
    @BindView(R.id.iv_clearName)
    ImageView iv_clearName = null;
    @BindView(R.id.et_phone)
    EditText et_phone = null;
    @BindView(R.id.iv_clearPhone)
    ImageView iv_clearPhone = null;
    @BindView(R.id.rl_region)
    RelativeLayout rl_region = null;
    @BindView(R.id.tv_region)
    TextView tv_region = null;
    @BindView(R.id.et_address)
    EditText et_address = null;
    @BindView(R.id.iv_clearAddress)
    ImageView iv_clearAddress = null;
    @BindView(R.id.iv_defaultSwift)
    ImageView iv_defaultSwift = null;
    @BindView(R.id.bt_delete)
    Button bt_delete = null;
    @BindView(R.id.bt_submit)
    Button bt_submit = null;

    // 省市区三级联动
    private AddressPicker addressPicker;
    /**
     * Shared by all picker callbacks; each callback reassigns it and then posts a Runnable that
     * reads the field when it runs 100 ms later, not at the moment it was posted.
     */
    private ArrayList<Region> list = null;
    /**
     * The three ids start from the stored address and are overwritten by the picker; submit sends
     * whatever they hold at that moment.
     */
    private String provinceId = null;
    private String district1Name = null;
    private String cityId = null;
    private String district2Name = null;
    private String districtId = null;
    private String district3Name = null;
    /**
     * Indexes into data: provincePosition selects a DataRegion, cityPosition a node under it, and
     * districtPosition a node under that city.
     */
    private int provincePosition = 0;
    private int cityPosition = 0;
    private int districtPosition = 0;

    // 请求参数
    HttpParamAddressEdit paramAddressEdit = null;
    // Data
    private boolean isDefault = false;
    /**
     * The address being edited; its id goes into both the save request and the delete request.
     */
    private DataAddress dataAddress = null;

    /**
     * Region tree from getRegionSuccess; it stays null until a region response with code 0
     * arrives.
     */
    private List<DataRegion> data = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the content view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit); // 设置布局文件

        CacheActivity.addActivity(this); // 添加管理
        unbinder = ButterKnife.bind(this); // 绑定ButterKnife

        tv_title.setText("编辑收货地址"); // 设置title
        // The delete button is made visible so the existing address can be removed from this
        // screen.
        bt_delete.setVisibility(View.VISIBLE);

        // 获取intent参数
        dataAddress = (DataAddress) getIntent().getSerializableExtra("data");
        if (dataAddress != null) {
            // Without the "data" extra the form stays empty, and neither the picker nor the region
            // request is created.
            initView();

            // 获取省市区
            addressPicker = new AddressPicker(this);
            mvpPresenter.getRegion();
        }
    }

    /**
     * 展示数据
     */
    private void initView() {
        // Fills the form from dataAddress. Only the region ids are kept for submitting; the region
        // names are used only for display.
        et_name.setText(dataAddress.getName()); // 收货人姓名
        et_phone.setText(dataAddress.getTel()); // 联系方式
        et_address.setText(dataAddress.getAddress()); // 详细地址
        // 省市区
        provinceId = dataAddress.getProvince();
        cityId = dataAddress.getCity();
        districtId = dataAddress.getCounty();
        // The names are joined with no separator, so "A", "B" and "C" display as "ABC".
        tv_region.setText(dataAddress.getProvince_name() + dataAddress.getCity_name() + dataAddress.getCounty_name());
        // 是否默认地址
        if (!TextUtils.isEmpty(dataAddress.getIs_default())) {
            // A value of "1" gives true and any other non-empty value gives false; an empty or
            // null value leaves isDefault at its initial false.
            if (dataAddress.getIs_default().equals("1")) {
                isDefault = true;
            } else {
                isDefault = false;
            }
        }
        iv_defaultSwift.setSelected(isDefault);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; the picker is dismissed only if it was created in
        // onCreate.
        unbinder.unbind(); // 解绑ButterKnife
        if (addressPicker != null) {
            addressPicker.dismiss();
        }
    }

    // ------------------------------------------------------------------------------ click
    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        // 返回
        finish();
    }

    @OnClick(R.id.iv_defaultSwift)
    public void onClickDefault(View view) {
        // The flipped value is what onClickSubmit later sends as is_default.
        isDefault = !isDefault; // 取反
        initDefault(); // 显示
    }

    private void initDefault() {
        if (isDefault) {
            iv_defaultSwift.setImageResource(R.drawable.switch_on);
        } else {
            iv_defaultSwift.setImageResource(R.drawable.switch_off);
        }
    }

    @OnClick(R.id.bt_delete)
    public void onClickDelete(View view) {
        // 删除
        DialogHelper.getBaseDialogWithText(this, getString(R.string.confirm_del), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 请求参数
                String userId = sharedPreferencesManager.getString("user_info_id");
                Map<String, String> map = new HashMap<>();
                map.put("application_client_type", "android");
                map.put("user_id", userId);
                map.put("id", dataAddress.getId());
                mvpPresenter.deleteAddress(map);
            }
        }, null).show();
    }

    @OnClick(R.id.bt_submit)
    public void onClickSubmit(View view) {
        String userId = sharedPreferencesManager.getString("user_info_id");
        String name = et_name.getText().toString().trim(); // 姓名
        String phone = et_phone.getText().toString().trim(); // 手机号
        String address = et_address.getText().toString().trim(); // 地址
        // Checks run in order and the first failure shows a toast and stops. For example, a
        // non-empty phone that NumberUtil.isMobile rejects stops at the format message before the
        // address or region is checked. All three region checks share one message.
        if (TextUtils.isEmpty(name)) {
            toastShow("请填写收货人姓名");
        } else if (TextUtils.isEmpty(phone)) {
            toastShow("请填写手机号码");
        } else if (!NumberUtil.isMobile(phone)) {
            toastShow("手机号码格式不正确");
        } else if (TextUtils.isEmpty(address)) {
            toastShow("请填写详细地址");
        } else if (TextUtils.isEmpty(provinceId)) {
            toastShow("请选择省市区");
        } else if (TextUtils.isEmpty(cityId)) {
            toastShow("请选择省市区");
        } else if (TextUtils.isEmpty(districtId)) {
            toastShow("请选择省市区");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("application_client_type", "android");
            map.put("user_id", userId);
            map.put("id", dataAddress.getId());
            map.put("name", name);
            map.put("tel", phone);
            map.put("province", provinceId);
            map.put("city", cityId);
            map.put("county", districtId);
            map.put("address", address);
            // Sent as "1" or "0", matching how initView parses is_default.
            map.put("is_default", isDefault ? "1" : "0");
            // 请求数据
            mvpPresenter.saveAddress(map);
        }
    }

    @OnClick(R.id.rl_region)
    public void onClickRegion(View view) {
        // 省市区
        Log.d("cc", "rl_region-----------------");
        // A new listener replaces the previous one on every click. Each callback receives the
        // position chosen at the previous level and uses it to index data.
        addressPicker.setOnAddressPickerListener(new OnAddressPickerListener() {
            @Override
            public void onProvinceStart() {
                // 省份
                list = new ArrayList<>();
                // If the region request has not succeeded, data is null and the picker receives an
                // empty province list.
                if (data != null && !data.isEmpty()) {
                    for (DataRegion regionInfo : data) {
                        Region region = new Region();
                        region.setId(regionInfo.getId());
                        region.setPid(regionInfo.getPid());
                        region.setName(regionInfo.getName());
                        list.add(region);
                    }
                }

                // 延迟0.1s
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addressPicker.provinceSuccess(list);
                    }
                }, 100);
            }

            @Override
            public void onCityStart(int provincePosition) {
                // 城市
                provinceId = data.get(provincePosition).getId();
                cityId = null;
                districtId = null;
                AddressEditActivity.this.provincePosition = provincePosition;

                Log.d("cc", "-----------provinceId= " + provinceId);
                list = new ArrayList<>();
                List<RegionInfo> cityNodes = data.get(AddressEditActivity.this.provincePosition).getNodes();
                if (cityNodes != null && !cityNodes.isEmpty()) {
                    for (RegionInfo regionInfo : cityNodes) {
                        Region region = new Region();
                        region.setId(regionInfo.getId());
                        region.setPid(regionInfo.getPid());
                        region.setName(regionInfo.getName());
                        list.add(region);
                    }
                }

                // The list is never null at this point, so this branch acts only when it is empty:
                // a province without cities closes the city level.
                if (list == null || list.isEmpty()) {
                    list = new ArrayList<>();
                    addressPicker.setOpenCity(false);
                }

                // 延迟0.1s
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addressPicker.citySuccess(list);
                    }
                }, 100);
            }

            @Override
            public void onDistrictStart(int cityPosition) {
                // 区县
                cityId = data.get(provincePosition).getNodes().get(cityPosition).getId();
                AddressEditActivity.this.cityPosition = cityPosition;

                Log.d("cc", "-----------cityId= " + cityId);
                list = new ArrayList<>();
                // The city's child nodes become the list directly, so the empty list created on
                // the line above is replaced at once.
                list = data.get(provincePosition).getNodes().get(AddressEditActivity.this.cityPosition).getNodes();
                if (list == null || list.isEmpty()) {
                    list = new ArrayList<>();
                    // A city without child nodes closes the district level, and the picker
                    // receives an empty list.
                    addressPicker.setOpenDistrict(false);
                }

                // 延迟0.1s
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addressPicker.districtSuccess(list);
                    }
                }, 100);
            }

            @Override
            public void onStreetStart(int districtPosition) {
                // 三级联动，没有街道这一级
                AddressEditActivity.this.districtPosition = districtPosition;
                // The third-level id comes from the node path built from the stored province and
                // city positions plus the chosen district position.
                districtId = data.get(provincePosition).getNodes().get(AddressEditActivity.this.cityPosition).getNodes().get(districtPosition).getId();

                Log.d("cc", "-----------districtId= " + districtId);
                // The street level is always closed and is answered with an empty list.
                addressPicker.setOpenStreet(false);
                list = new ArrayList<>();
                // 延迟0.1s
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addressPicker.streetSuccess(list);
                    }
                }, 100);
            }

            @Override
            public void onEnsure(int provincePosition, String provinceName, String cityName, String district1name, String district2name) {
                // Only the display text changes here; the ids were already set by the level
                // callbacks.
                tv_region.setText(provinceName + cityName + district1name + district2name);
            }
        });
        addressPicker.show();
    }

    // ------------------------------------------------------------------------------ logic
    @Override
    protected AddressAddPresenter createPresenter() {
        // The presenter is given this activity as its AddressAddView, so the callbacks below
        // receive its results.
        return new AddressAddPresenter(this);
    }

    @Override
    public void getRegionSuccess(HttpResultRegion httpResultRegion) {
        Log.d("cc", "getRegionSuccess()-------------");
        // Code 0 stores the tree; -401 shows the message and requests a new token; any other code
        // only shows the message.
        if (httpResultRegion.getCode() == 0) {
            data = httpResultRegion.getData();
        } else if (httpResultRegion.getCode() == -401) {
            // 401 重新获取新Token
            toastShow(httpResultRegion.getMsg());
            getToken();
        } else {
            toastShow(httpResultRegion.getMsg());
        }
    }

    @Override
    public void getDataFail(String error) {
        // Any failed request only shows the error text, and the screen stays open.
        toastShow(error);
    }

    @Override
    public void saveAddressSuccess(HttpResultBaseModel httpResultBaseModel) {
        // 编辑地址
        if (httpResultBaseModel != null) {
            // A null model is ignored. On code 0 the activity returns RESULT_OK with an empty
            // intent and closes.
            if (httpResultBaseModel.getCode() == 0) {
                // 请求成功
                toastShow("编辑地址成功");
                setResult(RESULT_OK, new Intent()); // 返回结果
                finish();
            } else if (httpResultBaseModel.getCode() == -401) {
                // 401 重新获取新Token
                toastShow(httpResultBaseModel.getMsg());
                getToken();
            } else {
                toastShow(httpResultBaseModel.getMsg());
            }
        }
    }

    @Override
    public void deleteAddressSuccess(HttpResultBaseModel httpResultBaseModel) {
        if (httpResultBaseModel != null) {
            // Same handling as saveAddressSuccess, with the delete-specific toast.
            if (httpResultBaseModel.getCode() == 0) {
                // 请求成功
                toastShow("删除成功");
                setResult(RESULT_OK, new Intent()); // 返回结果
                finish();
            } else if (httpResultBaseModel.getCode() == -401) {
                // 401 重新获取新Token
                toastShow(httpResultBaseModel.getMsg());
                getToken();
            } else {
                toastShow(httpResultBaseModel.getMsg());
            }
        }
    }
}
