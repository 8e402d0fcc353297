/*
 * Shows a confirmation screen for redeeming a gift package: the chosen gift and card credentials
 * come from the launching Intent, the package's goods become list rows, the default shipping
 * address is fetched through the presenter, and an exchange request is built when the user
 * confirms. Goods with associate entries are held back as scarce items, and a dialog sends the
 * user to a selection screen whose result is merged with the plain goods into goodsAll. Shared
 * fields (address, goodsAll, size, isOutOfStock) decide whether confirm shows the out-of-stock
 * dialog, reopens the scarce dialog, or submits. Out-of-stock goods lead to a dialog that can
 * place a phone call once CALL_PHONE is granted.
 */
package com.syronia.ywdf.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syronia.ywdf.R;
import com.syronia.ywdf.base.BaseModel1;
import com.syronia.ywdf.base.MvpActivity1;
import com.syronia.ywdf.mvp.model.address.DataAddress;
import com.syronia.ywdf.mvp.model.address.HttpResultAddress;
import com.syronia.ywdf.mvp.model.gift.DataGift;
import com.syronia.ywdf.mvp.model.gift.HttpParamGiftExchange;
import com.syronia.ywdf.mvp.model.gift.HttpResultGiftExchange;
import com.syronia.ywdf.mvp.model.gift.PackageGoods;
import com.syronia.ywdf.mvp.model.gift.ParamGoods;
import com.syronia.ywdf.mvp.model.gift.RelatedGoods;
import com.syronia.ywdf.mvp.presenter.GiftExchangePresenter;
import com.syronia.ywdf.mvp.view.GiftExchangeView;
import com.syronia.ywdf.utils.ClickUtil;
import com.syronia.ywdf.widget.DialogHelper;
import com.syronia.ywdf.widget.NoScrollListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements GiftExchangeView so the presenter built in createPresenter delivers address and
 * exchange results back through the callback methods below.
 */
public class GiftConfirmActivity extends MvpActivity1<GiftExchangePresenter> implements GiftExchangeView{

    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)         RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)        TextView       tv_title = null;
    @BindView(R.id.rl_address)      RelativeLayout rl_address = null;
    @BindView(R.id.tv_phone)        TextView       tv_phone = null;
    @BindView(R.id.tv_name)         TextView       tv_name = null;
    @BindView(R.id.tv_address)      TextView       tv_address = null;
    @BindView(R.id.ll_address_empty)LinearLayout   ll_address_empty = null;
    @BindView(R.id.iv_card)         ImageView      iv_card = null;
    @BindView(R.id.tv_card_name)    TextView       tv_card_name = null;
    @BindView(R.id.listView)        NoScrollListView listView = null;
    @BindView(R.id.tv_size)         TextView       tv_size = null;


    /**
     * Request codes matched in onActivityResult; the permission request uses the separate code 17.
     */
    private static final int REQUEST_CODE_ADDRESS  = 5;
    private static final int REQUEST_CODE_GOODS    = 12;

    private String addressId     = null;
    private String giftId        = null;

    private DataGift selectedGift      = null;
    private List<PackageGoods> scarceGoodsList = null;                 //所有的稀缺商品
    private List<RelatedGoods> availableGoodsList= null;               //所有的可用商品
    private List<RelatedGoods> goodsAll = null;                        //选择的商品 和  可用商品列表的汇总
    private String userId = null;
    private String card_no = null;
    private String card_pwd = null;
    private String baseId = null;
    /**
     * Read from the Intent extra "size" with default 0; the scarce dialog shows its left button
     * only when this exceeds 1, and it is also handed to the out-of-stock dialog.
     */
    private int cardListSize = 0;

    private RelatedGoodsAdapter adapter = null;
    private DataAddress address = null;
    /**
     * Number of goods in the package; confirm requires goodsAll to reach this count, e.g. 4 goods
     * with 1 scarce gives 3 plain items, so confirm passes only after the selection screen returns
     * exactly 1 item (3 + 1 = 4).
     */
    private int size = 0;
    /**
     * Set when any item's have_inventory is "0"; recomputed from goodsAll after a scarce selection
     * returns.
     */
    private boolean isOutOfStock = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_confirm);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        tv_title.setText("兑换确认");
        // An empty user id later blocks confirm with the login toast.
        userId = sharedPreferencesManager.getString("user_info_id");
        selectedGift = (DataGift) getIntent().getSerializableExtra("data");
        card_no = getIntent().getStringExtra("card_no");
        card_pwd = getIntent().getStringExtra("card_pwd");
        cardListSize = getIntent().getIntExtra("size", 0);
        // With no gift the screen keeps only the toast, but the default address request below
        // still runs.
        if (selectedGift == null){  //兑换的礼品为空
            toastShow("参数错误");
        }else{
            giftId = selectedGift.getId();
            baseId = selectedGift.getBase_id();
            tv_card_name.setText(selectedGift.getTitle());
            Glide.with(mActivity)
                    .load(selectedGift.getImages())
                    .apply(RequestOptions
                            .bitmapTransform(new CircleCrop())
                            .error(R.drawable.ic_goods_default_small))
                    .into(iv_card);

            // The count label starts at 0 and is replaced only when the package has goods.
            tv_size.setText("本组合所包含的商品（0）");
            // Must run before the goodsAll assignment below, because it creates availableGoodsList
            // and may already set isOutOfStock.
            scarceGoodsList = getScarceGoodsList();//获得稀缺商品List
            List<PackageGoods> packagesGoods = selectedGift.getPackages_goods();
            List<RelatedGoods> list = new ArrayList<>();
            // Every package item, scarce ones included, becomes a row here, so the list first
            // shows the whole package; the adapter is only created in this branch, so it exists
            // only when the package has goods.
            if (packagesGoods != null && !packagesGoods.isEmpty()){
                size = packagesGoods.size();
                tv_size.setText("本组合所包含的商品（"+ size +"）");
                for (PackageGoods pg : packagesGoods){
                    RelatedGoods relatedGoods = new RelatedGoods();
                    // Only the exact string "0" marks an item out of stock; null or empty
                    // have_inventory counts as in stock.
                    if (!TextUtils.isEmpty(pg.getHave_inventory()) &&pg.getHave_inventory().equals("0")){
                        isOutOfStock = true;
                        relatedGoods.setOutOfStock(true);
                    }

                    // The spec base id goes into id (later sent as skuId), the package item's id
                    // into goods_id, and stock into num (later sent as count).
                    relatedGoods.setId(pg.getGoods_spec_base_id());
                    relatedGoods.setGoods_id(pg.getId());
                    relatedGoods.setTitle(pg.getTitle());
                    relatedGoods.setImages(pg.getImages());
                    relatedGoods.setNum(pg.getStock());
                    list.add(relatedGoods);
                }

                adapter = new RelatedGoodsAdapter(mActivity);
                listView.setAdapter(adapter);
                adapter.setData(list);
            }

            // Tapping a row opens GoodsActivity with that row's goods id under the "data" extra.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String goods_id = adapter.getItem(position).getGoods_id();
                    Intent intent = new Intent(mActivity, GoodsActivity.class);
                    intent.putExtra("data", goods_id);
                    startActivity(intent);
                }
            });

            // With scarce goods, goodsAll starts as only the plain goods, so its size stays below
            // size until a selection returns; without them goodsAll is the full list and the
            // out-of-stock dialog appears at once when needed.
            if (scarceGoodsList != null && !scarceGoodsList.isEmpty()){
                goodsAll = availableGoodsList;
                scarceGoodsDialog();
            }else{
                goodsAll = list;
                if (isOutOfStock){
                    showOutOfStockDialog();
                }
            }
        }

        // The default-address result arrives in getAddressSuccess, which fills the address section
        // through initAddress.
        Map<String, String> param = new HashMap<>();
        param.put("application_client_type", "android");
        param.put("user_id", userId);
        param.put("is_default", "1");
        mvpPresenter.getDefaultAddress(param);
        // Called at startup and again whenever a response carries code -401.
        getToken();
    }


    @Override
    protected void onDestroy() {
        // Dismisses the scarce-goods dialog so it is not left attached to a window that is going
        // away.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view){
        finish();
    }

    @OnClick(R.id.tv_confirm)
    public void onClickConfirm(View view){
        // Returns early when ClickUtil reports a consecutive click, so a quick double tap does not
        // send two exchange requests.
        if (ClickUtil.isConsecutiveClick()){
            return;
        }

        // Checks run in order and only the first failing one shows its toast.
        if (TextUtils.isEmpty(userId)){
            toastShow("请先登录");
        }else if (TextUtils.isEmpty(addressId)){        //没有选择或没有收货地址
            toastShow("请选择地址");
        }else if (TextUtils.isEmpty(giftId)){          //没有选择获取的礼品
            toastShow("请选择礼品");
        }else if (selectedGift == null || selectedGift.getPackages_goods() == null || selectedGift.getPackages_goods().isEmpty()){
            toastShow("礼品数量错误");
        }else if (goodsAll == null || goodsAll.isEmpty()){
            toastShow("礼品数量错误");
        }else{

            Log.d("cc", "-------------------selectedGift.getPackages_goods().size()= " + selectedGift.getPackages_goods().size());
            Log.d("cc", "-------------------goodsAll().size()= " + goodsAll.size());

            // Stock is checked before the count, so an out-of-stock item always wins; e.g. size 4
            // with goodsAll holding 3 and nothing out of stock reopens the scarce dialog.
            if (isOutOfStock){
                showOutOfStockDialog();
            }else if (size != goodsAll.size()){
                scarceGoodsDialog();
            }else{
                // A non-empty addressId means initAddress has also set address, so its fields are
                // present here; province, city and county are expected as numeric ids since each
                // goes through Integer.parseInt.
                HttpParamGiftExchange params = new HttpParamGiftExchange();
                params.setAddress(address.getAddress());
                params.setAddressee(address.getName());
                params.setReceiveProvince(Integer.parseInt(address.getProvince()));
                params.setReceiveCity(Integer.parseInt(address.getCity()));
                params.setReceiveCounty(Integer.parseInt(address.getCounty()));
                params.setPhoneNumber(address.getTel());
                params.setApplication_client_type("android");
                params.setGiftCardNo(card_no);
                params.setVerifyCode(card_pwd);
                // The package itself is identified by the gift's base_id, parsed to an int.
                params.setPackageGoodsSkuId(Integer.parseInt(selectedGift.getBase_id()));

                List<ParamGoods> mList = new ArrayList<>();
                // Each merged row contributes its sku id, goods id and count, all parsed from
                // strings.
                for (RelatedGoods relatedGoods : goodsAll){
                    ParamGoods goods = new ParamGoods();
                    goods.setSkuId(Integer.parseInt(relatedGoods.getId()));
                    goods.setGoodsId(Integer.parseInt(relatedGoods.getGoods_id()));
                    goods.setCount(Integer.parseInt(relatedGoods.getNum()));
                    mList.add(goods);
                }
                params.setGoods(mList);

                mvpPresenter.exchangeGift2(params);
            }
        }
    }

    @OnClick(R.id.rl_address)
    public void onClickAddress(View view){
        Intent intent = new Intent(this, AddressActivity.class);
        // The extra "data" = 1 is passed to AddressActivity; the picked address comes back under
        // "data" as a DataAddress.
        intent.putExtra("data", 1);
        startActivityForResult(intent, REQUEST_CODE_ADDRESS);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the previous address and goods selection stay in
        // place.
        if (resultCode != Activity.RESULT_OK){
            return;
        }

        switch (requestCode){
            case REQUEST_CODE_ADDRESS:
                // A missing data Intent or a wrong extra type is caught and printed, leaving the
                // current address unchanged.
                try {
                    address = (DataAddress) data.getSerializableExtra("data");
                    initAddress(address);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_GOODS:
                try {
                    // The scarce dialog stayed open while the selection screen ran; it is closed
                    // once a selection arrives.
                    if (mDialog != null && mDialog.isShowing()){
                        mDialog.dismiss();
                    }
                    List<RelatedGoods> mList = (List<RelatedGoods>) data.getSerializableExtra("data");

                     // goodsAll is rebuilt from scratch each time, so a second selection replaces
                     // the first rather than adding to it; e.g. 3 plain goods plus 1 returned item
                     // gives 4.
                     goodsAll = new ArrayList<>();
                    if (availableGoodsList != null && !availableGoodsList.isEmpty()){
                        goodsAll.addAll(availableGoodsList);
                    }
                    if (mList != null && !mList.isEmpty()){
                        goodsAll.addAll(mList);
                    }

                    // Recomputed only from the merged list, so a stock flag set at startup by a
                    // scarce item that is no longer in goodsAll no longer blocks confirm.
                    isOutOfStock = false;
                    for (RelatedGoods relatedGoods : goodsAll){
                        if (relatedGoods.isOutOfStock()){
                            isOutOfStock = true;
                        }
                    }

                    // The main list now shows the merged goods instead of the full package list
                    // built in onCreate.
                    adapter.setData(goodsAll);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }




    /** 没有库存的商品拨打客服电话*/
    private void showOutOfStockDialog(){
        // The first listener tries to place the call; the second closes this screen.
        DialogHelper.getDialogWhenOutOfStock(this
                , cardListSize
                , new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拨打电话
                if (!hasPermission()){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 17);
                    }else{
                        intentToCall();
                    }
                }else{
                    intentToCall();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).show();
    }


    /** 判断是否有拨打电话的权限*/
    private boolean hasPermission(){
        // Below Android 6 permissions are granted at install time, so the runtime check is skipped
        // and treated as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return true;
        }
        int check = checkSelfPermission(Manifest.permission.CALL_PHONE);
        return (check == PackageManager.PERMISSION_GRANTED);
    }
    /** 拨打电话*/
    private void intentToCall(){
        // ACTION_CALL places the call directly instead of opening the dialer, which is why
        // CALL_PHONE is checked first.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + "4000000000");
        intent.setData(data);
        startActivity(intent);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 17 matches the code passed to requestPermissions in showOutOfStockDialog; other codes
        // are left to the superclass.
        if (requestCode == 17){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                intentToCall();
            }else{
                toastShow("拨打电话权限被拒绝");
            }
        }
    }




    @Override
    protected GiftExchangePresenter createPresenter() {
        return new GiftExchangePresenter(this);
    }


    /** 兑换礼品返回结果*/
    @Override
    public void exchangeGiftSuccess(HttpResultGiftExchange httpResultGiftExchange) {
        // Any code of 0 or above counts as success: the success screen is started, then
        // CacheActivity.finishActivity() is called, the same cache this activity joined in
        // onCreate.
        if (httpResultGiftExchange.getCode()>= 0){
            Intent intent = new Intent(this, GiftSuccessActivity.class);
            startActivity(intent);
            CacheActivity.finishActivity();
        }else if (httpResultGiftExchange.getCode() == -401){
            toastShow(httpResultGiftExchange.getMsg());
            getToken();
        }else{
            toastShow(httpResultGiftExchange.getMsg());
        }
    }

    /** 获取默认地址的结果*/
    @Override
    public void getAddressSuccess(HttpResultAddress httpResultAddress) {
        // Unlike the exchange result, only code 0 counts as success here; the first address in the
        // list is used, and an empty list leaves the address unset so confirm still asks for one.
        if (httpResultAddress.getCode() == 0){
            List<DataAddress> addressList = httpResultAddress.getData();
            if (addressList != null && !addressList.isEmpty()){
                initAddress(addressList.get(0));
            }
        }else if (httpResultAddress.getCode() == -401){
            toastShow(httpResultAddress.getMsg());
            getToken();
        }else{
            toastShow(httpResultAddress.getMsg());
        }
    }

    /**
     * Network and presenter failures only surface as a toast; no screen state is changed.
     */
    @Override
    public void getDataFail(String msg) {
        toastShow(msg);
    }

    @Override
    public void showError(String errorMsg) {
        toastShow(errorMsg);
    }

    @Override
    public void onErrorCode(BaseModel1 model) {
        // Server-side error codes show the model's message and leave the screen as it is.
        toastShow(model.getMsg());
    }


    /** 填充收货人信息和地址信息*/
    private void initAddress(DataAddress address){
        // A non-null address fills both address and addressId and swaps the two layouts; null
        // clears both fields so confirm shows the select-address toast.
        if (address != null){
            this.address = address;
            addressId = this.address.getId();
            rl_address.setVisibility(View.VISIBLE);
            ll_address_empty.setVisibility(View.INVISIBLE);
            tv_name.setText(this.address.getName());
            tv_phone.setText(this.address.getTel());
            // The region names are joined without separators and the street follows after a space,
            // e.g. "A", "B", "C" and "D" give "ABC D".
            tv_address.setText(this.address.getProvince_name() + this.address.getCity_name() + this.address.getCounty_name() + " " + this.address.getAddress());
        }else{
            addressId = null;
            this.address = null;
            rl_address.setVisibility(View.INVISIBLE);
            ll_address_empty.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Splits the package goods: items with a non-empty associate list are returned as scarce, the
     * rest become RelatedGoods in a freshly created availableGoodsList; e.g. 4 goods with one
     * having associates returns 1 item and leaves 3 available.
     */
    private List<PackageGoods> getScarceGoodsList(){
        Log.d("cc", "--------------getScarceGoodsList()");
        availableGoodsList = new ArrayList<>();
        List<PackageGoods> scarceList = new ArrayList<>();
        List<PackageGoods> packageGoodsList = selectedGift.getPackages_goods();
        if (packageGoodsList != null && !packageGoodsList.isEmpty()){
            for (PackageGoods goods : packageGoodsList){
                if (goods.getAssociate() != null && !goods.getAssociate().isEmpty()){
                    scarceList.add(goods);
                }else{

                    RelatedGoods relatedGoods = new RelatedGoods();
                    if (!TextUtils.isEmpty(goods.getHave_inventory()) && goods.getHave_inventory().equals("0")){
                        isOutOfStock = true;
                        relatedGoods.setOutOfStock(true);
                    }

                    relatedGoods.setId(goods.getGoods_spec_base_id());
                    relatedGoods.setGoods_id(goods.getId());
                    relatedGoods.setTitle(goods.getTitle());
                    relatedGoods.setImages(goods.getImages());
                    relatedGoods.setNum(goods.getStock());
                    availableGoodsList.add(relatedGoods);

                }
            }
        }
        Log.d("cc", "--------------scarceList.size()= " + scarceList.size());
        return scarceList;
    }


    /**
     * Holds the most recent scarce dialog; each call to scarceGoodsDialog builds a new one and
     * overwrites this reference.
     */
    private Dialog mDialog = null;
    /** 稀缺商品选择*/
    private void scarceGoodsDialog(){
        Log.d("cc", "------------------scarceGoodsDialog()");

        // Inflated with no parent because the view becomes the dialog's content view.
        View mView = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_scarce_goods, null);
        mDialog = new Dialog(this, R.style.cancel_dialog);
        mDialog.setContentView(mView);
        NoScrollListView listView = mView.findViewById(R.id.listView);
        Button bt_left = mView.findViewById(R.id.bt_left);
        Button bt_right = mView.findViewById(R.id.bt_right);

                // The left button is shown only when cardListSize exceeds 1; it dismisses the
                // dialog and finishes this screen.
                if (cardListSize > 1){
                    bt_left.setVisibility(View.VISIBLE);
                }else{
                    bt_left.setVisibility(View.GONE);
                }


        ScarceGoodsAdapter adapter = new ScarceGoodsAdapter(mActivity);
        listView.setAdapter(adapter);
        adapter.setData(scarceGoodsList);

        bt_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                finish();
            }
        });

        // The selection screen receives the scarce list as a Serializable extra and returns its
        // choice under REQUEST_CODE_GOODS, where the dialog is dismissed.
        mView.findViewById(R.id.bt_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GiftConfirmActivity.this, GiftExchangeGoodsActivity.class);
                intent.putExtra("data", (Serializable) scarceGoodsList);
                startActivityForResult(intent, REQUEST_CODE_GOODS);
            }
        });

        mDialog.show();
    }


    /**
     * Fills the scarce dialog's list with each scarce item's image, title and stock count.
     */
    private class ScarceGoodsAdapter extends BaseAdapter {
        private Activity mActivity = null;
        private List<PackageGoods> mListData = null;

        public ScarceGoodsAdapter(Activity mActivity){
            this.mActivity = mActivity;
        }
        public void setData(List<PackageGoods> mListData){
            this.mListData = mListData;
            notifyDataSetChanged();
        }
        public void clear(){
            this.mListData = new ArrayList<>();
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            // A null list counts as zero rows, so the list can be attached before data arrives.
            return (mListData == null ? 0 : mListData.size());
        }
        @Override
        public long getItemId(int i) {
            // Every row reports id 0; nothing here relies on stable ids.
            return 0;
        }
        @Override
        public PackageGoods getItem(int i) {
            // An out-of-range index or a null list is caught and printed, and null is returned
            // instead of throwing.
            PackageGoods cardGroup = null;
            try {
                cardGroup = mListData.get(i);
            }catch (Exception e){
                e.printStackTrace();
            }
            return cardGroup;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View convert = null;
            ViewHolder mHolder = null;
            try{
                // A new row inflates the layout and stores its views in a holder tag; a recycled
                // row reuses that holder to skip the lookups.
                if (convertView == null){
                    mHolder = new ViewHolder();
                    convert = LayoutInflater.from(mActivity).inflate(R.layout.list_item_scarce_goods, null);
                    mHolder.imageView = convert.findViewById(R.id.imageView);
                    mHolder.tv_name = convert.findViewById(R.id.tv_name);
                    mHolder.tv_spec = convert.findViewById(R.id.tv_spec);
                    mHolder.tv_num = convert.findViewById(R.id.tv_num);
                    convert.setTag(mHolder);
                }else{
                    convert = convertView;
                    mHolder = (ViewHolder) convertView.getTag();
                }


                PackageGoods packageGoods = mListData.get(position);
                mHolder.tv_name.setText(packageGoods.getTitle());
                // The count is drawn from the item's stock field, e.g. stock "2" shows " * 2".
                mHolder.tv_num.setText(" * " + packageGoods.getStock());

                Glide.with(mActivity)
                        .load(packageGoods.getImages())
                        .apply(new RequestOptions()
                                .error(R.drawable.ic_goods_default_small)
                                .placeholder(R.drawable.ic_goods_default_small))
                        .into(mHolder.imageView);
            }catch (Exception e){
                e.printStackTrace();
                convert = null;
            }
            return convert;
        }


        class ViewHolder{
            ImageView imageView = null;
            TextView tv_name    = null;
            TextView tv_spec    = null;
            TextView tv_num     = null;
        }
    }



    /**
     * Fills the main goods list, first with every package item and after a scarce selection with
     * the merged goodsAll.
     */
    private class RelatedGoodsAdapter extends BaseAdapter {
        private Activity mActivity = null;
        private List<RelatedGoods> mListData = null;

        public RelatedGoodsAdapter(Activity mActivity){
            this.mActivity = mActivity;
        }
        public void setData(List<RelatedGoods> mListData){
            this.mListData = mListData;
            notifyDataSetChanged();
        }
        public void clear(){
            this.mListData = new ArrayList<>();
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            // A null list counts as zero rows, matching the adapter's state before setData is
            // first called.
            return (mListData == null ? 0 : mListData.size());
        }
        @Override
        public long getItemId(int i) {
            return 0;
        }
        @Override
        public RelatedGoods getItem(int i) {
            // An out-of-range index or a null list is caught and printed, and null is returned
            // instead of throwing.
            RelatedGoods cardGroup = null;
            try {
                cardGroup = mListData.get(i);
            }catch (Exception e){
                e.printStackTrace();
            }
            return cardGroup;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View convert = null;
            ViewHolder mHolder = null;
            try{
                // A new row inflates the layout and stores its five views in a holder tag; a
                // recycled row reuses that holder.
                if (convertView == null){
                    mHolder = new ViewHolder();
                    convert = LayoutInflater.from(mActivity).inflate(R.layout.list_item_gift_confirm, null);
                    mHolder.imageView= convert.findViewById(R.id.imageView);
                    mHolder.tv_name = convert.findViewById(R.id.tv_name);
                    mHolder.tv_spec = convert.findViewById(R.id.tv_spec);
                    mHolder.tv_num  = convert.findViewById(R.id.tv_num);
                    mHolder.tv_stock = convert.findViewById(R.id.tv_stock);
                    convert.setTag(mHolder);
                }else{
                    convert = convertView;
                    mHolder = (ViewHolder) convertView.getTag();
                }

                RelatedGoods relatedGoods = mListData.get(position);
                mHolder.tv_name.setText(relatedGoods.getTitle());
                mHolder.tv_spec.setText(relatedGoods.getSpec());
                // Shows the quantity with a multiplication sign, e.g. num "3" becomes "×3".
                mHolder.tv_num.setText("×" + relatedGoods.getNum());

                // Visibility is set in both branches because a recycled row may still carry the
                // out-of-stock label from an earlier item.
                if (relatedGoods.isOutOfStock()){
                    mHolder.tv_stock.setVisibility(View.VISIBLE);
                }else{
                    mHolder.tv_stock.setVisibility(View.GONE);
                }


                // The placeholder shows while loading and the error image replaces a missing or
                // failed image.
                Glide.with(mActivity)
                        .load(relatedGoods.getImages())
                        .apply(new RequestOptions()
                                .error(R.drawable.ic_goods_default_small)
                                .placeholder(R.drawable.ic_goods_default_small))
                        .into(mHolder.imageView);


            }catch (Exception e){
                e.printStackTrace();
                convert = null;
            }

            return convert;
        }


        class ViewHolder{
            ImageView imageView = null;
            TextView tv_name    = null;
            TextView tv_spec    = null;
            TextView tv_num     = null;
            TextView tv_stock   = null;
        }

    }

}
