/*
 * Runs the form for adding a shipping address. On start it asks the presenter for the whole region
 * tree. The user picks province, city and district through AddressPicker, and the typed fields are
 * checked before they go to the presenter to be saved. The picker drives selection through
 * listener callbacks: each builds the next level's list from the cached data tree and hands it
 * back after 100 ms, and each records the chosen ids and indexes in fields that submit reads
 * later. A save reply with code 0 returns a result and closes the screen.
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
import com.syronia.ywdf.mvp.model.address.DataRegion;
import com.syronia.ywdf.mvp.model.address.HttpParamAddressEdit;
import com.syronia.ywdf.mvp.model.address.HttpResultRegion;
import com.syronia.ywdf.mvp.model.address.Region;
import com.syronia.ywdf.mvp.model.address.RegionInfo;
import com.syronia.ywdf.mvp.presenter.AddressAddPresenter;
import com.syronia.ywdf.mvp.view.AddressAddView;
import com.syronia.ywdf.utils.NumberUtil;
import com.syronia.ywdf.widget.address.AddressPicker;
import com.syronia.ywdf.widget.address.OnAddressPickerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 新增收货地址界面
 */
public class AddressAddActivity extends MvpActivity<AddressAddPresenter> implements AddressAddView{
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

    /**
     * These fields are shared by the picker callbacks: list is the level being delivered, the ids
     * are what submit sends, and the positions index into data to reach the next level.
     */
    private AddressPicker addressPicker;
    private ArrayList<Region> list = null;
    private String provinceId = null;
    private String district1Name = null;
    private String cityId = null;
    private String district2Name = null;
    private String districtId = null;
    private String district3Name = null;
    private int provincePosition = 0;
    private int cityPosition = 0;
    private int districtPosition = 0;
    HttpParamAddressEdit paramAddressEdit = null;
    private boolean isDefault = false;// 默认不是默认地址
    /**
     * getRegionSuccess stores the region tree here; it stays null until a reply with code 0
     * arrives, and until then the picker gets an empty province list.
     */
    private List<DataRegion> data = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binding looks up views from the
        // window's decor view.
        setContentView(R.layout.activity_address_edit);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);

        tv_title.setText("新增收货地址");
        bt_delete.setVisibility(View.GONE);// 地址添加界面不显示地址删除button

        addressPicker = new AddressPicker(this);
        // Region data is requested only once, here; opening the picker before the reply arrives
        // finds data still null.
        mvpPresenter.getRegion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        addressPicker.dismiss();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        finish();
    }

    @OnClick(R.id.iv_defaultSwift)
    public void onClickDefault(View view) {
        // Flips the flag and redraws the switch image; on submit the flag is sent as is_default
        // "1" or "0".
        isDefault = !isDefault;
        initDefault();
    }

    /**
     * 设置默认地址状态图片
     */
    private void initDefault() {
        if (isDefault) {
            iv_defaultSwift.setImageResource(R.drawable.switch_on);
        } else {
            iv_defaultSwift.setImageResource(R.drawable.switch_off);
        }
    }

    @OnClick(R.id.bt_submit)
    public void onClickSubmit(View view) {

        // user_info_id is read from stored preferences and sent as user_id as it is.
        String user_info_id = sharedPreferencesManager.getString("user_info_id");
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String address = et_address.getText().toString().trim();

        // The checks run in order and only the first failure is shown. For example, a valid name
        // and phone with a blank address shows only the address message, and the region is not
        // checked until the address is filled.
        if (TextUtils.isEmpty(name)) {
            toastShow("请填写收货人姓名");
        } else if (TextUtils.isEmpty(phone)) {
            toastShow("请填写手机号码");
        } else if (!NumberUtil.isMobile(phone)) {
            toastShow("手机号码格式不正确");
        } else if (TextUtils.isEmpty(address)) {
            toastShow("请填写详细地址");
        } else if (TextUtils.isEmpty(provinceId)) {
            // All three region checks show the same message. After a province change, cityId and
            // districtId stay null until the user picks them again.
            toastShow("请选择省市区");
        } else if (TextUtils.isEmpty(cityId)) {
            toastShow("请选择省市区");
        } else if (TextUtils.isEmpty(districtId)) {
            toastShow("请选择省市区");
        } else {
            // province, city and county carry the region ids picked in the callbacks, not the
            // names shown in tv_region.
            Map<String, String> map = new HashMap<>();
            map.put("application_client_type", "android");
            map.put("user_id", user_info_id);
            map.put("name", name);
            map.put("tel", phone);
            map.put("province", provinceId);
            map.put("city", cityId);
            map.put("county", districtId);
            map.put("address", address);
            map.put("is_default", isDefault ? "1":"0");
            mvpPresenter.saveAddress(map);
        }
    }

    @OnClick(R.id.rl_region)
    public void onClickRegion(View view) {
        Log.d("cc", "rl_region-----------------");
        // A new listener is set on each tap; its callbacks read and write this activity's
        // selection fields.
        addressPicker.setOnAddressPickerListener(new OnAddressPickerListener() {
            @Override
            public void onProvinceStart() {//获取省份
                // Builds the top level from data; if there is no data, the list stays empty.
                list = new ArrayList<>();
                if (data == null || data.isEmpty()) {

                } else {
                    for (DataRegion dataRegion : data) {
                        Region region = new Region();
                        region.setId(dataRegion.getId());
                        region.setPid(dataRegion.getPid());
                        region.setName(dataRegion.getName());
                        list.add(region);
                    }
                }
                // The runnable reads the list field when it runs, 100 ms later on the thread that
                // created the Handler, so it delivers whatever list holds at that moment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addressPicker.provinceSuccess(list);
                    }
                }, 100);
            }

            @Override
            public void onCityStart(int id) {//获取城市
                // id is an index into data, not a region id. Picking a province resets the lower
                // ids, so a city or district from an earlier pick cannot be submitted.
                provinceId = data.get(id).getId();
                cityId = null;
                districtId = null;
                provincePosition = id;
                Log.d("cc", "-----------provinceId= " + provinceId);

                list = new ArrayList<>();
                List<RegionInfo> nodes = data.get(provincePosition).getNodes();
                if (!(nodes == null || nodes.isEmpty())) {
                    for (RegionInfo regionInfo : nodes) {
                        Region region = new Region();
                        region.setId(regionInfo.getId());
                        region.setPid(regionInfo.getPid());
                        region.setName(regionInfo.getName());
                        list.add(region);
                    }
                }

                // A province with no cities turns off the city level in the picker and delivers an
                // empty list.
                if (list == null || list.isEmpty()) {
                    list = new ArrayList<>();
                    addressPicker.setOpenCity(false);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addressPicker.citySuccess(list);
                    }
                }, 100);
            }

            @Override
            public void onDistrictStart(int id) {//获取区
                // The city is looked up under the province stored in provincePosition, so the
                // picker must call the levels in order: province, then city, then district.
                cityId = data.get(provincePosition).getNodes().get(id).getId();
                cityPosition = id;
                Log.d("cc", "-----------cityId= " + cityId);

                list = new ArrayList<>();
                // The district level is taken straight from the city's nodes, instead of being
                // copied into Region objects as the upper levels are.
                list = data.get(provincePosition).getNodes().get(cityPosition).getNodes();
                if (list == null || list.isEmpty()) {
                    list = new ArrayList<>();
                    addressPicker.setOpenDistrict(false);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addressPicker.districtSuccess(list);
                    }
                }, 100);
            }

            @Override
            public void onStreetStart(int id) {//获取街道
                districtPosition = id;
                // Picking a district completes the selection, so the street level is turned off
                // and an empty list is delivered.
                districtId = data.get(provincePosition).getNodes().get(cityPosition).getNodes().get(districtPosition).getId();
                Log.d("cc", "-----------districtId= " + districtId);
                addressPicker.setOpenStreet(false);

                list = new ArrayList<>();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addressPicker.streetSuccess(list);
                    }
                }, 100);
            }

            @Override
            public void onEnsure(int provincePosition, String province, String city,
                                 String district, String street) {
                // This sets only the displayed text, joining the parts with no separators; the
                // submitted ids come from the earlier callbacks.
                tv_region.setText(province + city + district + street);
            }
        });
        addressPicker.show();
    }

    @Override
    protected AddressAddPresenter createPresenter() {
        return new AddressAddPresenter(this);
    }

    @Override
    public void getRegionSuccess(HttpResultRegion model) {
        Log.d("cc", "getRegionSuccess()-------------");
        // Any non-zero code leaves data unchanged and shows no message.
        if (model.getCode() == 0) {
            data = model.getData();
        }
    }

    @Override
    public void getDataFail(String fail) {
        toastShow(fail);
    }

    @Override
    public void saveAddressSuccess(HttpResultBaseModel model) {
        // A null reply is ignored and gives no feedback.
        if (model != null) {
            if (model.getCode() == 0) {
                toastShow("新增地址成功");
                Intent intent = new Intent();
                // -1 is Activity.RESULT_OK, which tells the caller that a new address was saved.
                setResult(-1, intent);
                finish();
            } else if (model.getCode() == -401) {
                toastShow(model.getMsg());
                getToken();
            } else {
                toastShow(model.getMsg());
            }
        }
    }

    @Override
    public void deleteAddressSuccess(HttpResultBaseModel model) {

    }
}
