/*
 * Lets the user submit a gift purchase request (demand text, phone number and optional photos)
 * through PurchasePresenter. Photos come from the camera or the gallery through onActivityResult,
 * land in mFilePhoto and are processed off the main thread by TaskDealPhoto. They are then stored
 * in mListPhoto and shown in the grid adapter, followed by an add-photo placeholder cell. On
 * submit, a form without photos goes straight to applyPurchase. Otherwise each photo is uploaded
 * separately, and uploadPicSuccess counts the replies against picNum, joining the returned paths
 * into images before the request is sent. mFilePhoto and mTakePicture are saved in the instance
 * state so a camera result can still be found after the activity is recreated.
 */
package com.syronia.ywdf.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.adapter.Adapter4PhotoAdd;
import com.syronia.ywdf.constant.MSystemSetting;
import com.syronia.ywdf.model.PictureInfo;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.presenter.PurchasePresenter;
import com.syronia.ywdf.mvp.view.PurchaseView;
import com.syronia.ywdf.utils.FileUtil;
import com.syronia.ywdf.utils.ImageUtils;
import com.syronia.ywdf.utils.NumberUtil;
import com.syronia.ywdf.widget.DialogHelper;
import com.syronia.ywdf.widget.NoScrollGridview;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PurchaseGiftCardActivity extends MvpActivity<PurchasePresenter> implements PurchaseView {
    /**
     * Holds the view bindings made in onCreate; onDestroy releases them, which clears the bound
     * view fields and click listeners.
     */
    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.gridView_photo)
    NoScrollGridview gridView_photo = null;
    @BindView(R.id.et_phone)
    EditText et_phone = null;
    @BindView(R.id.et_demand)
    EditText et_demand = null;
    @BindView(R.id.tv_count)
    TextView tv_count = null;

    /**
     * Target file for a camera shot, or the copy of a gallery image; its name is the elapsed
     * realtime plus a "123" extension.
     */
    private File mFilePhoto = null;
    /**
     * Picks the branch in onActivityResult: true means the camera already wrote mFilePhoto, false
     * means a gallery URI must be copied into it.
     */
    private boolean mTakePicture = true;
    /**
     * Processed photos in grid order; because the placeholder cell is always last, a grid position
     * below size() is also an index into this list.
     */
    private List<PictureInfo> mListPhoto = null;
    private Adapter4PhotoAdd mAdapter4Photo = null;

    private String userId = null;
    private String userName = null;

    /**
     * Uploaded paths joined with a leading comma, e.g. ",a,b" after two successful uploads;
     * substring(1) later gives "a,b".
     */
    private String images = null;
    private String desc = null;
    private String phone = null;

    /**
     * picNum is the number of uploads started and uploadNum the number of replies received; the
     * purchase request is sent when they become equal.
     */
    private int picNum = 0;
    private int uploadNum = 0;

    @SuppressLint("DefaultLocale")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // State is restored before the layout is set, so a camera result delivered after
        // recreation still finds its target file and branch.
        if (savedInstanceState != null) {
            String strFilePhoto = savedInstanceState.getString("purchase_file_photo");
            if (strFilePhoto != null) {
                mFilePhoto = new File(strFilePhoto);
            }
            mTakePicture = savedInstanceState.getBoolean("purchase_take_picture", true);
        }
        setContentView(R.layout.activity_purchase_gift);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);

        tv_title.setText("礼品代购");

        userId = sharedPreferencesManager.getString("user_info_id");
        userName = sharedPreferencesManager.getString("user_info_name");

        // The grid starts with only the placeholder, so the user first sees a single add cell.
        List<PictureInfo> AdapterPhoto = new ArrayList<>();
        if (mListPhoto == null) {
            mListPhoto = new ArrayList<PictureInfo>();
        }
        // The last photo is default for add photo
        PictureInfo pictureAdd = new PictureInfo();
        AdapterPhoto.add(pictureAdd);

        mAdapter4Photo = new Adapter4PhotoAdd(PurchaseGiftCardActivity.this);
        mAdapter4Photo.setData(AdapterPhoto);
        gridView_photo.setAdapter(mAdapter4Photo);
        gridView_photo.setOnItemClickListener(new OnItemClickListener4Photo());

        et_demand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String word = s.toString().trim();
                // The counter shows the trimmed length, so "  ab " counts as 2.
                tv_count.setText(String.format(getString(R.string.et_word_count), word.length()));
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mFilePhoto != null) {
            outState.putString("purchase_file_photo", mFilePhoto.getAbsolutePath());
        }
        // Saved even when no file is pending, so the restore step always reads the last branch
        // chosen.
        outState.putBoolean("purchase_take_picture", mTakePicture);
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

    @OnClick(R.id.bt_submit)
    public void onClickSubmit(View view) {

        // Both values are kept in fields because uploadPicSuccess builds the request from them
        // after the uploads finish.
        phone = et_phone.getText().toString().trim();
        desc = et_demand.getText().toString().trim();

        // The checks run in order (demand empty, phone empty, phone format, then photos); only the
        // first failure is shown.
        if (TextUtils.isEmpty(desc)) {
            toastShow("请填写定制需求");
        } else if (TextUtils.isEmpty(phone)) {
            toastShow("请填写联系电话");
        } else if (!NumberUtil.isTel(phone)) {
            toastShow("电话号码格式不正确");
        } else if (mListPhoto == null || mListPhoto.isEmpty()) {
            Map<String, String> data = new HashMap<>();
            data.put("application_client_type", "android");
            data.put("application", "1");
            data.put("user_id", userId);
            data.put("demand", desc);
            data.put("tel", phone);
            // The contact falls back to the phone number when no user name is stored.
            data.put("contact", TextUtils.isEmpty(userName) ? phone : userName);
            mvpPresenter.applyPurchase(data);
        } else if (mListPhoto != null && !mListPhoto.isEmpty()) {

            // The counters and images are reset on every submit, so an earlier attempt does not
            // leak paths into this one.
            picNum = mListPhoto.size();
            uploadNum = 0;
            images = "";
            showLoading();
            for (PictureInfo picture : mListPhoto) {
                Log.d("cc", "-------------name= " + picture.getName());
                Log.d("cc", "-------------path= " + picture.getPath());
                // Each photo is sent in its own request; completion is tracked only by counting
                // the replies.
                sendPhoto(picture);
            }

        }

    }

    /**
     * Builds one multipart upload: three text parts plus a file part named "file" that carries the
     * picture's name. The user id is read again from preferences.
     */
    private void sendPhoto(PictureInfo picture) {
        Map<String, RequestBody> maps = new HashMap<>();
        String user_id = sharedPreferencesManager.getString("user_info_id");
        maps.put("application_client_type", convertToRequestBody("android"));
        maps.put("user_id", convertToRequestBody(user_id));
        maps.put("place", convertToRequestBody("purchase"));

        File file = new File(picture.getPath());
        // The file is sent as a generic octet stream whatever its image format.
        RequestBody fileRQ = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", picture.getName(), fileRQ);

        //调用上传的接口
        mvpPresenter.uploadPic(maps, part);

    }

    private RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    /**
     * Runs the FileUtil processing off the main thread. params[0] is the request code (Integer)
     * and params[1] is the source File.
     */
    private class TaskDealPhoto extends AsyncTask<Object, Integer, File> {
        private int mRequestCode = -1;
        private String strPictureName;

        @Override
        protected void onPreExecute() {
            showLoading();
        }

        @Override
        protected File doInBackground(Object... params) {
            File filePhoto = null;
            File file = null;
            try {
                // A wrong parameter type lands in the catch, so null is returned.
                mRequestCode = (Integer) params[0];
                file = (File) params[1];

                strPictureName = FileUtil.BuildPhotoName("feedback", userId);
                filePhoto = FileUtil.BuildPhoto(strPictureName, file);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The source file is deleted in finally whether or not processing succeeded, so
                // mFilePhoto no longer exists after this task.
                if (file != null && file.isFile() && file.exists()) {
                    file.delete();
                }
            }

            return filePhoto;
        }

        @SuppressLint("DefaultLocale")
        @SuppressWarnings("unchecked")
        @Override
        protected void onPostExecute(File filePhoto) {
            try {
                hideLoading();
                // A null result is thrown into the catch below, so the list and grid are left
                // unchanged.
                if (filePhoto == null) {
                    throw new Exception("param file is invalie");
                } else {
                    // Any ".123" in the built name becomes ".jpg"; the PictureInfo takes this
                    // name, while its path stays that of the processed file.
                    strPictureName = strPictureName.replace(".123", ".jpg");
                }

                String strFilePath = filePhoto.getAbsolutePath();

                PictureInfo picture = new PictureInfo();
                picture.setUserId(userId);
                picture.setName(strPictureName);
                picture.setPath(strFilePath);

                // 32767 appends a new photo; any other code replaces the photo at that index.
                // onActivityResult passes only 32767 here.
                if (mRequestCode == 32767) {
                    mListPhoto.add(picture);
                } else {
                    mListPhoto.set(mRequestCode, picture);
                }

                List<PictureInfo> AdapterPhoto = new ArrayList<>();

                // The last photo is default for add photo
                PictureInfo pictureAdd = new PictureInfo();
                if (mListPhoto != null) {
                    AdapterPhoto.addAll(mListPhoto);
                }
                // The placeholder is added only while there are fewer than six entries: 5 photos
                // give 6 cells, and 6 photos leave no add cell.
                if (AdapterPhoto.size() < 6) {
                    AdapterPhoto.add(pictureAdd);
                }
                mAdapter4Photo.setData(AdapterPhoto);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected PurchasePresenter createPresenter() {
        return new PurchasePresenter(this);
    }

    @Override
    public void getDataSuccess(HttpResultBaseModel resultModel) {
        // Code 0 means the request was accepted and the activity is finished through
        // CacheActivity; -401 shows the message and calls getToken.
        if (resultModel.getCode() == 0) {
            toastShow("定制需求提交成功");
            CacheActivity.finishActivity();
        } else if (resultModel.getCode() == -401) {
            toastShow(resultModel.getMsg());
            getToken();
        } else {
            toastShow(resultModel.getMsg());
        }
    }

    @Override
    public void uploadPicSuccess(HttpResultBaseModel resultModel) {
        // Every reply is counted whatever its code, so the request is still sent when some uploads
        // fail; only code 0 adds a path.
        uploadNum ++;
        if (resultModel.getCode() == 0) {
            images = images + "," +resultModel.getData();
        }

        if (uploadNum == picNum) {
            Map<String, String> data = new HashMap<>();
            data.put("application_client_type", "android");
            data.put("application", "1");
            data.put("user_id", userId);
            data.put("demand", desc);
            data.put("tel", phone);
            data.put("contact", TextUtils.isEmpty(userName) ? phone : userName);
            // The length guard ensures at least one path follows the leading comma; with no
            // successful upload the request omits "images".
            if (!TextUtils.isEmpty(images) && images.length() > 1) {
                data.put("images", images.substring(1));
            }
            mvpPresenter.applyPurchase(data);
        }

    }

    @Override
    public void getDataFail(String msg) {
        toastShow(msg);
    }

    private class OnItemClickListener4Photo implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {

            // A cell is the add cell when it is last and at or beyond the photo count. With 2
            // photos, position 2 opens the camera/gallery choice, while position 1 opens the
            // view/delete dialog.
            if (mAdapter4Photo.isLast(i) && (mListPhoto == null || (mListPhoto != null && i >= mListPhoto.size()))) {
                // The last photo is default for add photo
                Dialog dialog = DialogHelper.getThreeOptionDialog(PurchaseGiftCardActivity.this,
                        getString(R.string.camera),
                        getString(R.string.gallery),
                        new View.OnClickListener() {
                            @SuppressLint("DefaultLocale")
                            @Override
                            public void onClick(View view) {
                                // Camera branch: takePhoto is given mFilePhoto's path as the place
                                // to write the shot.
                                mTakePicture = true;
                                mFilePhoto = new File(MSystemSetting.C_PATH_IMAGE,
                                        String.format("%d.%s", SystemClock.elapsedRealtime(), "123"));
                                takePhoto(32767,
                                        mFilePhoto.getPath());
                            }
                        },
                        new View.OnClickListener() {
                            @SuppressLint("DefaultLocale")
                            @Override
                            public void onClick(View view) {
                                // Gallery branch: mFilePhoto is only named here; onActivityResult
                                // copies the chosen image into it.
                                mTakePicture = false;
                                mFilePhoto = new File(MSystemSetting.C_PATH_IMAGE,
                                        String.format("%d.%s", SystemClock.elapsedRealtime(), "123"));
                                getPhotoFromAlbum(32767);
                            }
                        },
                        null);
                dialog.show();
            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(PurchaseGiftCardActivity.this);
                final AlertDialog dialog = builder.setTitle(getString(R.string.alert_title_prompt))
                        .setMessage(getString(R.string.alert_message_photo))
                        .setPositiveButton(getString(R.string.alert_button_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setNeutralButton(getString(R.string.alert_button_show), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PictureInfo picture = mListPhoto.get(i);
                                ArrayList<String> arrPath = new ArrayList<>();
                                for (PictureInfo pi : mListPhoto) {
                                    Log.d("cc", "-----------path=" + pi.getPath());
                                    arrPath.add(pi.getPath());
                                }
                                // The viewer receives every photo path plus the clicked position
                                // so it can open at that photo.
                                Intent intent = new Intent(PurchaseGiftCardActivity.this, PhotoActivity.class);
                                intent.putStringArrayListExtra("urls", arrPath);
                                intent.putExtra("position", i);
                                startActivity(intent);
                            }
                        }).setNegativeButton(getString(R.string.alert_button_delete), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // After removal the grid is rebuilt from mListPhoto, with the
                                // placeholder appended again.
                                mListPhoto.remove(i);
                                List<PictureInfo> AdapterPhoto = new ArrayList<>();

                                // The last photo is default for add photo
                                PictureInfo pictureAdd = new PictureInfo();
                                if (mListPhoto != null) {
                                    AdapterPhoto.addAll(mListPhoto);
                                }
                                AdapterPhoto.add(pictureAdd);
                                mAdapter4Photo.setData(AdapterPhoto);

                            }
                        }).create();
                dialog.show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 32767 is handled, and a cancelled or failed pick returns without
        // changes.
        if (requestCode == 32767) {
            if (resultCode != RESULT_OK) {
                return;
            }
            try {
                // For a camera shot, processing continues only if mFilePhoto exists as a regular
                // file.
                if (mTakePicture) {
                    if (mFilePhoto == null) {
                        return;
                    }
                    if (!mFilePhoto.exists()) {
                        return;
                    }
                    if (!mFilePhoto.isFile()) {
                        return;
                    }
                } else {
                    // For a gallery pick, the URI's DATA column gives a file path, which is copied
                    // into mFilePhoto so both branches end with the same file.
                    Uri uri = ImageUtils.getUri(PurchaseGiftCardActivity.this, data);
                    String[] proj = {MediaStore.Images.Media.DATA};
                    @SuppressWarnings("deprecation")
                    Cursor cursor = managedQuery(uri, proj, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                        FileUtil.copyFile(cursor.getString(column_index), mFilePhoto.getAbsolutePath());

                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                            cursor.close();
                        }
                    } else {
                        toastShow("图片读取失败");
                        return;
                    }
                }
                // The request code goes through to TaskDealPhoto, which uses it to decide between
                // appending and replacing.
                new TaskDealPhoto().execute(requestCode, mFilePhoto);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
