/*
 * Shows a city list sorted by sort letters with a side bar that jumps to a letter, and
 * reverse-geocodes the current stored coordinates into an address. onCreate fills the adapter with
 * fixed sample regions and sets up the HTTP client and GPS manager before getAddress sends an
 * asynchronous lookup. The lookup's listener writes a non-empty formatted address to the
 * "current_address" preference.
 */
package com.syronia.ywdf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.OkHttpFinalConfiguration;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.syronia.ywdf.R;
import com.syronia.ywdf.adapter.CitySortAdapter;
import com.syronia.ywdf.location.MyLocation;
import com.syronia.ywdf.location.MyLocationManager;
import com.syronia.ywdf.mvp.model.address.Region;
import com.syronia.ywdf.ui.BaseActivity;
import com.syronia.ywdf.widget.EditTextWithDel;
import com.syronia.ywdf.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;

/** 选择城市（定位） */
public class LocationActivity extends BaseActivity {
    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.et_search)
    EditTextWithDel et_search = null;
    @BindView(R.id.sidebar)
    SideBar sideBar = null;
    @BindView(R.id.tv_dialog)
    TextView tv_dialog = null;
    @BindView(R.id.listView)
    ListView listView = null;
    private CitySortAdapter adapter = null;

    private Timer timer = null;
    private PinyinComparator pinyinComparator;
    private GeocodeSearch geocodeSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        tv_title.setText("切换城市");


        // The side bar shows the touched letter in tv_dialog.
        sideBar.setTextView(tv_dialog);
        /** 创建适配器 */
        adapter = new CitySortAdapter(this, new ArrayList<Region>());
        listView.setAdapter(adapter);
        pinyinComparator = new PinyinComparator();
        List<Region> regions = getRegion();
        // After sorting by sort letters the list runs 10 北京 ("bj"), 10 南京 ("nj"), 10 青岛 ("qd"),
        // then 10 深圳 ("sz").
        Collections.sort(regions,pinyinComparator);
        adapter.setData(regions);

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                Log.d("cc","TouchingLetter s="+s);
                Log.d("cc","TouchingLetter s.charAt(0)="+s.charAt(0));
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                Log.d("cc","region myListView  position="+position);
                // A position of -1 means the adapter found no entry for that letter, and the list
                // is left where it is.
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });




        // The HTTP client is configured with default settings and the GPS manager started before
        // the address lookup begins.
        OkHttpFinalConfiguration.Builder builder = new OkHttpFinalConfiguration.Builder();
        OkHttpFinal.getInstance().init(builder.build());
        MyLocationManager.onCreateGPS(getApplication());
        geocodeSearch = new GeocodeSearch(this);
        Handler handler = new Handler();
        // Runs right after GPS setup, so it uses whatever coordinates MyLocation holds at that
        // moment.
        getAddress();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        finish();
    }



    /**
     * Builds 40 fixed entries, 10 for each of four cities, each with a lowercase two-letter sort
     * key.
     */
    private List<Region> getRegion(){
        List<Region> regions = new ArrayList<>();
        Region region;
        for (int i=0;i<10;i++){
            region = new Region();
            region.setName("青岛");
            region.setSortLetters("qd");
            regions.add(region);
        }
        for (int i=0;i<10;i++){
            region = new Region();
            region.setName("北京");
            region.setSortLetters("bj");
            regions.add(region);
        }
        for (int i=0;i<10;i++){
            region = new Region();
            region.setName("南京");
            region.setSortLetters("nj");
            regions.add(region);
        }
        for (int i=0;i<10;i++){
            region = new Region();
            region.setName("深圳");
            region.setSortLetters("sz");
            regions.add(region);
        }
        return regions;
    }

    /**
     * Reads the coordinates once, without waiting for a new fix, and posts one reverse-geocode
     * request with a 200 m radius.
     */
    public void getAddress() {
        Log.e("cc","latitude= "+MyLocation.getInstance().latitude);
        Log.e("cc","longitude= "+MyLocation.getInstance().longitude);
        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(MyLocation.getInstance().latitude, MyLocation.getInstance().longitude), 200, GeocodeSearch.AMAP);
        // The listener is set before the request is sent so that it is in place when the result
        // arrives.
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                try {
                    if (result != null && result.getRegeocodeAddress() != null) {
                        String address = result.getRegeocodeAddress().getFormatAddress();
                        Log.e("cc", "address=" + address);
                        // A null result or an empty address leaves the stored "current_address"
                        // unchanged, and any exception is only printed.
                        if (!TextUtils.isEmpty(address)) {
                            sharedPreferencesManager.editString("current_address", address);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

            }

        });

        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * Orders regions by plain String comparison of their sort letters, so it is case-sensitive,
     * and a region with null sort letters makes compare throw NullPointerException.
     */
    class PinyinComparator implements Comparator<Region> {

        @Override
        public int compare(Region o1, Region o2) {
            //这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }

}
