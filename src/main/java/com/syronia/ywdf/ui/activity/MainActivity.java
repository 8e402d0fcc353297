/*
 * The app's main screen: four tabs (home, category, cart, mine) share one container, and a bottom
 * bar switches between them by hiding and showing fragments. Each tab's initData runs only on
 * first selection, and the cart and mine tabs open LoginActivity instead when the stored login
 * flag is false. EventBus messages can switch tabs or update the cart badge. At start-up it asks
 * the server for the latest version, offers an update dialog, downloads the APK with
 * DownloadManager, and launches the installer from a receiver once the file's signatures match
 * this app's.
 */
package com.syronia.ywdf.ui.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.R;
import com.syronia.ywdf.constant.MSystemSetting;
import com.syronia.ywdf.model.MessageEvent;
import com.syronia.ywdf.mvp.model.version.DataVersion;
import com.syronia.ywdf.mvp.model.version.HttpResultVersion;
import com.syronia.ywdf.retrofit.ApiCallback;
import com.syronia.ywdf.ui.BaseActivity;
import com.syronia.ywdf.ui.fragment.CartFragment;
import com.syronia.ywdf.ui.fragment.CategoryFragment;
import com.syronia.ywdf.ui.fragment.HomeFragment;
import com.syronia.ywdf.ui.fragment.MineFragment;
import com.syronia.ywdf.utils.NetworkUtil;
import com.syronia.ywdf.utils.NotificationsUtils;
import com.syronia.ywdf.utils.PermissionTool;
import com.syronia.ywdf.widget.DialogHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    private Unbinder unbinder = null;
    /**
     * Zero means no first back press is pending; otherwise it holds that press time in
     * milliseconds.
     */
    private long mTimeQuitLast = 0;

    /**
     * Index into fragments (0 home, 1 category, 2 cart, 3 mine), kept in step with the selected
     * nav item.
     */
    public int currentTab = 0;
    /**
     * One flag per tab, set the first time that tab's initData is called so it is never called
     * twice.
     */
    private boolean[] tabInitValue = new boolean[4];

    @BindView(R.id.ll_nav1_home)
    LinearLayout ll_nav1_home = null;
    @BindView(R.id.iv_nav1_home)
    ImageView iv_nav1_home = null;
    @BindView(R.id.tv_nav1_home)
    TextView tv_nav1_home = null;
    @BindView(R.id.ll_nav2_cat)
    LinearLayout ll_nav2_cat = null;
    @BindView(R.id.iv_nav2_cat)
    ImageView iv_nav2_cat = null;
    @BindView(R.id.tv_nav2_cat)
    TextView tv_nav2_cat = null;
    @BindView(R.id.ll_nav3_cart)
    LinearLayout ll_nav3_cart = null;
    @BindView(R.id.iv_nav3_cart)
    ImageView iv_nav3_cart = null;
    @BindView(R.id.tv_nav3_cart)
    TextView tv_nav3_cart = null;
    @BindView(R.id.ll_nav4_mine)
    LinearLayout ll_nav4_mine = null;
    @BindView(R.id.iv_nav4_mine)
    ImageView iv_nav4_mine = null;
    @BindView(R.id.tv_nav4_mine)
    TextView tv_nav4_mine = null;

    @BindView(R.id.tv_num_cart)
    TextView tv_num_cart = null;

    /**
     * Order must match the tab indices used by setTabSelection and currentTab.
     */
    private Fragment[] fragments;
    private FragmentManager fragmentManager;
    /**
     * Reassigned by updateFragmentShow, since a transaction cannot be reused after commit.
     */
    private FragmentTransaction fragmentTransaction;

    private HomeFragment homeFragment = null;
    private CategoryFragment categoryFragment = null;
    private CartFragment cartFragment = null;
    private MineFragment mineFragment = null;

    /**
     * Stays null if the package lookup fails, and versionCompare then returns false, so no update
     * is offered.
     */
    private String usingVersion = null;
    /**
     * Set by the version request and read later by the dialog and by the permission listener.
     */
    private DataVersion dataVersion = null;
    /**
     * Rewritten when the user accepts an update, before the download starts; installApk looks for
     * the file by this same name.
     */
    private String apkName="bwg.apk";

    /**
     * Id of the most recent enqueued download; the receiver ignores completions with any other id.
     */
    private long mDownloadId;
    private MyReceiver mMyReceiver;
    private boolean isLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // After recreation the fragment manager brings back the old fragments into this container;
        // removing them in the same transaction leaves only the four new instances added below.
        if (savedInstanceState != null && fragmentManager.getFragments() != null) {
            for (Fragment f : fragmentManager.getFragments()) {
                if (f != null && f.getId() == R.id.layout_4_fragment) {
                    fragmentTransaction.remove(f);
                }
            }
        }

        homeFragment = new HomeFragment();
        categoryFragment = new CategoryFragment();
        cartFragment = new CartFragment();
        mineFragment = new MineFragment();

        fragments = new Fragment[]{homeFragment, categoryFragment, cartFragment, mineFragment};
        // All four are added in one transaction with three hidden, so home shows first and matches
        // currentTab 0.
        fragmentTransaction.add(R.id.layout_4_fragment, homeFragment)
                .add(R.id.layout_4_fragment, categoryFragment).hide(categoryFragment)
                .add(R.id.layout_4_fragment, cartFragment).hide(cartFragment)
                .add(R.id.layout_4_fragment, mineFragment).hide(mineFragment)
                .show(homeFragment).commit();
        ll_nav1_home.setSelected(true);
        // Home is already visible, so only its data load and its init flag are needed here.
        tabInitViewInitData(0);


        mMyReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Registered for every download completion; the receiver filters by id, and onDestroy
        // unregisters it.
        registerReceiver(mMyReceiver, intentFilter);

        try {
            usingVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
            Log.e("cc", e.getMessage());
        }
        // The version check runs only when a network is available; with no network no dialog
        // appears.
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("application_client_type", "android");
            addSubscription(apiStores().getAppVersion(MyApplication.getAuthentication(),
                    map), new ApiCallback<HttpResultVersion>() {
                @Override
                public void onSuccess(HttpResultVersion model) {

                    dataVersion = model.getData();
                    if (dataVersion != null) {
                        String version = dataVersion.getVersion();
                        // The dialog is offered only when a download URL is present and
                        // versionCompare reports the server version as newer.
                        if (!TextUtils.isEmpty(dataVersion.getDownload())) {
                            if (versionCompare(usingVersion, version))
                            {
                                showDialog();
                            }
                        }
                    }

                }

                @Override
                public void onFailure(String msg) {
                    toastShow(msg);
                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }
            });
        }
        if (!NotificationsUtils.isNotificationEnabled(this)) {
            PermissionTool.requestNotify(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEventMainThread(MessageEvent event) {
        if (event == null || event.getMessage() == null) {
            return;
        }
        switch (event.getMessage()) {
            case "show_main":
                // Expects an Integer tab index; values outside 0 to 3 fall into the default branch
                // and change nothing.
                setTabSelection((Integer) event.getObject());
                break;
            case "cart_num":
                // The count is saved to preferences as well as shown; the badge is visible only
                // when it is above zero.
                int num = (int) event.getObject();
                sharedPreferencesManager.editInt("cart_num", num);
                tv_num_cart.setText(String.valueOf(num));
                if (num > 0) {
                    tv_num_cart.setVisibility(View.VISIBLE);
                } else {
                    tv_num_cart.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mMyReceiver);
        unbinder.unbind();
    }

    @OnClick(R.id.ll_nav1_home)
    public void onNav1Click(View view) {
        setTabSelection(0);
    }

    @OnClick(R.id.ll_nav2_cat)
    public void onNav2Click(View view) {
        setTabSelection(1);
    }

    @OnClick(R.id.ll_nav3_cart)
    public void onNav3Click(View view) {
        // The flag is read again on each click, so a login that finished in another screen takes
        // effect at once.
        isLogin = sharedPreferencesManager.getBoolean("user_is_login");
        if (isLogin) {
            setTabSelection(2);
        } else {
            startActivity(new Intent(mActivity, LoginActivity.class));
        }
    }

    @OnClick(R.id.ll_nav4_mine)
    public void onNav4Click(View view) {
        isLogin = sharedPreferencesManager.getBoolean("user_is_login");
        if (isLogin) {
            setTabSelection(3);
        } else {
            startActivity(new Intent(mActivity, LoginActivity.class));
        }
    }

    /**
     * Calls the chosen fragment's initData on first use only; later calls for the same index do
     * nothing.
     */
    private void tabInitViewInitData(int index) {
        if (!tabInitValue[index]) {
            tabInitValue[index] = true;
            if (index == 0) {
                homeFragment.initData(this);
            } else if (index == 1) {
                categoryFragment.initData(this);
            } else if (index == 2) {
                cartFragment.initData(this);
            } else if (index == 3) {
                mineFragment.initData(this);
            }


        }
    }

    /**
     * Hides fragments[currentTab], so it must run before currentTab is changed.
     * commitAllowingStateLoss lets the commit go through even after the activity state has been
     * saved.
     */
    private void updateFragmentShow(int index) {
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(fragments[currentTab]);
        if (!fragments[index].isAdded()) {
            fragmentTransaction.add(R.id.layout_4_fragment,
                    fragments[index]);
        }
        fragmentTransaction.show(fragments[index]).commitAllowingStateLoss();
    }


    /**
     * Selecting the tab already shown returns at once. Otherwise the fragment is swapped, exactly
     * one nav item is marked selected, currentTab is updated, and the tab's data is loaded if this
     * is its first selection.
     */
    public void setTabSelection(int index) {
        switch (index) {
            case 0:
                if (currentTab == 0) {
                    return;
                }

                updateFragmentShow(0);
                ll_nav1_home.setSelected(true);
                ll_nav2_cat.setSelected(false);
                ll_nav3_cart.setSelected(false);
                ll_nav4_mine.setSelected(false);

                currentTab = 0;
                tabInitViewInitData(currentTab);
                break;
            case 1:
                if (currentTab == 1) {
                    return;
                }

                updateFragmentShow(1);
                ll_nav1_home.setSelected(false);
                ll_nav2_cat.setSelected(true);
                ll_nav3_cart.setSelected(false);
                ll_nav4_mine.setSelected(false);

                currentTab = 1;
                tabInitViewInitData(currentTab);
                break;
            case 2:
                if (currentTab == 2) {
                    return;
                }

                updateFragmentShow(2);

                ll_nav1_home.setSelected(false);
                ll_nav2_cat.setSelected(false);
                ll_nav3_cart.setSelected(true);
                ll_nav4_mine.setSelected(false);

                currentTab = 2;

                tabInitViewInitData(currentTab);
                break;
            case 3:
                if (currentTab == 3) {
                    return;
                }

                updateFragmentShow(3);
                ll_nav1_home.setSelected(false);
                ll_nav2_cat.setSelected(false);
                ll_nav3_cart.setSelected(false);
                ll_nav4_mine.setSelected(true);

                currentTab = 3;
                tabInitViewInitData(currentTab);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Two presses within 2000 ms exit. For example, a press at 10000 stores that time; a
            // press at 11500 gives 1500, which is at most 2000, so finish runs, while a press at
            // 12500 gives 2500, so the toast shows again and the time resets.
            long mTimeQuitCurrent = System.currentTimeMillis();
            if (mTimeQuitLast == 0) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                mTimeQuitLast = mTimeQuitCurrent;
            } else if (mTimeQuitCurrent - mTimeQuitLast <= 2000) {
                finish();
            } else {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                mTimeQuitLast = mTimeQuitCurrent;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only if newVersion is higher than usingVersion; empty or null input gives
     * false.
     */
    public boolean versionCompare(String usingVersion, String newVersion) {
        boolean ret = false;
        if (TextUtils.isEmpty(usingVersion) || TextUtils.isEmpty(newVersion))
            return ret;
        // Only strings of exactly five characters, such as "1.2.3", are compared; any other length
        // returns false.
        if (newVersion.length() == 5 && usingVersion.length() == 5) {
            String[] u = usingVersion.split("\\.");
            String[] n = newVersion.split("\\.");
            StringBuffer sbU = new StringBuffer();
            StringBuffer sbN = new StringBuffer();
            for (int i = 0; i < u.length; i++) {
                sbU.append(u[i]);
            }

            for (int i = 0; i < n.length; i++) {
                sbN.append(n[i]);
            }

            usingVersion = sbU.toString();
            newVersion = sbN.toString();


            // The dots are removed and the digits compared as integers, e.g. "1.2.9" gives 129 and
            // "1.3.0" gives 130, so 129 < 130 returns true. Integer.parseInt throws
            // NumberFormatException if a non-digit is left.
            if (Integer.parseInt(usingVersion) < Integer.parseInt(newVersion)) {
                ret = true;
            } else {
                ret = false;
            }
        }

        return ret;
    }

    public void showDialog() {

        // The second listener is null, so the decline button only closes the dialog.
        DialogHelper.getBaseDialogWithText(this, "下次再说", "立即更新", "检测到有新的版本V" + dataVersion.getVersion() + "，请下载升级。", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Putting the version in the file name ties the saved file to this release;
                // installApk builds the same name to find it.
                apkName="bwg"+dataVersion.getVersion()+".apk";
                Log.d("cc","apkName="+apkName);
                update(dataVersion.getDownload());
            }
        }, null).show();
    }


    /**
     * From API 23 on, storage permission is checked at run time; if missing it is requested with
     * code 100 and the download resumes in mPermissionListener. Older versions download at once.
     */
    public void update(String dataUrl) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (AndPermission.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                startDownload(dataUrl);
            } else {
                AndPermission.with(this).requestCode(100).permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").send();
            }
        } else {
            startDownload(dataUrl);
        }
    }


    private void startDownload(String dataUrl) {
        try {
            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(dataUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            // Saved under the app's own external "apk" folder, the same folder installApk reads
            // through getExternalFilesDir("apk").
            request.setDestinationInExternalFilesDir(this, "apk", apkName);
            request.allowScanningByMediaScanner();
            // Overwrites any earlier id, so only the latest download leads to an install.
            mDownloadId = manager.enqueue(request);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(MainActivity.this, "下载失败！", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Runs on each download-complete broadcast and installs only when the id matches mDownloadId.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Defaults to -1 when the extra is absent.
            long myDwonloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (mDownloadId == myDwonloadID) {
                if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                    installApk();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // AndPermission matches the result and calls mPermissionListener with the granted or
        // denied list.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, mPermissionListener);
    }

    private PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // Reads the URL from dataVersion again, since the listener gets no URL; dataVersion is
            // set before the dialog can appear.
            startDownload(dataVersion.getDownload());
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            Toast.makeText(MainActivity.this, "未获取sd卡读写权限，无法下载！", Toast.LENGTH_SHORT).show();
        }
    };

    private void installApk() {
        try {
            File apkFile = new File(getExternalFilesDir("apk"), apkName);
            // The installer starts only when the file exists and is signed with the same
            // signatures as this app.
            if (apkFile.exists() && isSignedLikeThisApp(apkFile)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri;
                // Above API 23 a FileProvider content URI with a read grant is used, and the
                // authority must match a provider declared for it. Older versions pass a plain
                // file URI and start in a new task.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    uri = FileProvider.getUriForFile(this, "com.syronia.ywdf.fileProvider", apkFile);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    uri = Uri.fromFile(apkFile);
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                startActivity(intent);
                // Sets a shared flag once the installer has been launched.
                MSystemSetting.IsFinishDownload = true;
            } else {
                Toast.makeText(MainActivity.this, "下载文件不完整！", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("TAG", "安装失败");
            e.printStackTrace();
        }
    }

    /**
     * True only when the archive parses, has this app's package name, and its signature set equals
     * the installed one. Sets are compared, so order does not matter; a missing signature array on
     * either side gives false.
     */
    private boolean isSignedLikeThisApp(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName) || archive.signatures == null) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
