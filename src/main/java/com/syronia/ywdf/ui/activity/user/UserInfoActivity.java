/*
 * Shows the signed-in user's avatar, nickname and gender, and lets the user change them. onCreate
 * fills the views from values cached in sharedPreferencesManager. Tapping a row opens the camera,
 * the gallery or an edit screen, and onActivityResult turns each answer into a presenter call. A
 * new avatar passes through sendPhoto (upload), then uploadPicSuccess (save the returned value as
 * the avatar), then saveUserInfoSuccess (refetch). getUserInfoSuccess then writes the fresh values
 * back into the cache and the views. camerPath is the state shared between launching the camera or
 * picker and handling its result.
 */
package com.syronia.ywdf.ui.activity.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.mine.DataUserInfo;
import com.syronia.ywdf.mvp.model.mine.HttpResultUserInfo;
import com.syronia.ywdf.mvp.presenter.UserInfoPresenter;
import com.syronia.ywdf.mvp.view.UserInfoView;
import com.syronia.ywdf.ui.activity.CacheActivity;
import com.syronia.ywdf.widget.DialogHelper;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoActivity extends MvpActivity<UserInfoPresenter> implements UserInfoView {
    public static final String IMAGE_UNSPECIFIED = "image/*";
    public static final int PHOTORESOULT = 3;

    /**
     * Directory for camera shots; selectPhoto creates it when needed and names each file in it by
     * the current time in milliseconds.
     */
    public static final String USER_ICON_URL = Environment.getExternalStorageDirectory() + "/icon/";
    private static final int REQUEST_CODE_NAME = 11;
    private static final int REQUEST_CODE_GENDER = 12;
    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them, so each
     * must stay distinct from the others, including PHOTORESOULT.
     */
    private static final int RESULT_LOAD_IMAGE = 3022;
    private static final int CAMERA_WITH_DATA = 3023;

    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar = null;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname = null;
    @BindView(R.id.tv_gender)
    TextView tv_gender = null;
    private File tempFile;
    /**
     * Path of the image to upload. It is set before the camera starts and read when the camera
     * returns, or it is filled from the gallery result. It is kept across recreation through
     * onSaveInstanceState.
     */
    String camerPath = "";
    private String userId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the camera target path, since the activity can be destroyed and recreated
            // while the camera app is in front, and the result would otherwise point nowhere.
            camerPath = savedInstanceState.getString("camerPath", "");
        }
        setContentView(R.layout.activity_user_info);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);

        tv_title.setText("个人信息");

        // userId is read once here and sent with every profile request built in this class;
        // sendPhoto reads it from preferences again on its own.
        userId = sharedPreferencesManager.getString("user_info_id");

        int gender = sharedPreferencesManager.getInt("user_info_gender");
        String genderStr = "保密";
        // Gender codes: 1 shows the female label and 2 the male label; any other value keeps the
        // "private" label.
        if (gender == 1) {
            genderStr = "女";
        } else if (gender == 2) {
            genderStr = "男";
        }
        tv_gender.setText(genderStr);

        String nickname = sharedPreferencesManager.getString("user_info_name");
        tv_nickname.setText(nickname);

        String avatar_url = sharedPreferencesManager.getString("user_info_avatar");
        // Glide crops the avatar to a circle and shows the default avatar drawable if the load
        // fails.
        Glide.with(mActivity).load(avatar_url).apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.drawable.ic_avatar_default)).into(iv_avatar);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate so a pending camera shot survives a configuration
        // change or the process being killed.
        outState.putString("camerPath", camerPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields and click listeners; a second call throws.
        unbinder.unbind();
    }

    @OnClick({R.id.rl_back})
    public void onClickBack(View view) {
        this.finish();
    }

    @OnClick({R.id.rl_avatar})
    public void onClickAvatar(View view) {
        selectPhoto();
    }

    @OnClick({R.id.rl_name})
    public void onClickName(View view) {
        // Both edit screens report back through onActivityResult with the matching request code.
        startActivityForResult(new Intent(mActivity, NameEditActivity.class), REQUEST_CODE_NAME);
    }

    @OnClick({R.id.rl_gender})
    public void onClickGender(View view) {
        startActivityForResult(new Intent(mActivity, GenderEditActivity.class), REQUEST_CODE_GENDER);
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }


    @Override
    public void getUserInfoSuccess(HttpResultUserInfo httpResultUserInfo) {
        // A code of 0 means success and any other code shows the server message; when data is null
        // nothing changes.
        if (httpResultUserInfo.getCode() == 0) {
            DataUserInfo dataUserInfo = httpResultUserInfo.getData();
            if(dataUserInfo!=null) {
                String avatar = dataUserInfo.getAvatar();
                String nickname = dataUserInfo.getNickname();
                int gender = dataUserInfo.getGender();

                // Writes the fresh values under the same preference keys onCreate reads, so
                // reopening the screen shows them without a request.
                sharedPreferencesManager.edit("user_info_name", nickname);
                sharedPreferencesManager.editInt("user_info_gender", gender);
                sharedPreferencesManager.edit("user_info_avatar", avatar);


                String genderStr = "保密";
                if (gender == 1) {
                    genderStr = "女";
                } else if (gender == 2) {
                    genderStr = "男";
                }
                tv_gender.setText(genderStr);
                tv_nickname.setText(dataUserInfo.getNickname());
                Glide.with(mActivity).load(avatar).apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.drawable.ic_avatar_default)).into(iv_avatar);
            }
        } else {
            toastShow(httpResultUserInfo.getMsg());
        }

    }

    @Override
    public void saveUserInfoSuccess(HttpResultBaseModel httpResultBaseModel) {
        // After a successful save the profile is fetched again, and getUserInfoSuccess refreshes
        // the cache and views from that answer rather than from the values just sent.
        if (httpResultBaseModel.getCode() == 0) {
            toastShow("保存成功");

            Map<String,String> body = new HashMap<>();
            body.put("application_client_type","android");
            body.put("user_id",userId);
            mvpPresenter.getUserInfo(body);

        } else {
            toastShow(httpResultBaseModel.getMsg());
        }
    }

    @Override
    public void uploadPicSuccess(HttpResultBaseModel httpResultBaseModel) {
        // The upload answer's data is sent as the new avatar value in a save request; an empty
        // data string ends the chain with no toast.
        if (httpResultBaseModel.getCode() == 0) {
            if (!TextUtils.isEmpty(httpResultBaseModel.getData())) {
                Map<String, String> body = new HashMap<>();
                body.put("application_client_type", "android");
                body.put("user_id", userId);
                body.put("avatar", httpResultBaseModel.getData());

                mvpPresenter.saveUserInfo(body);
            }
        } else {
            toastShow(httpResultBaseModel.getMsg());
        }
    }

    @Override
    public void getDataFail(String errorMessage) {
        toastShow(errorMessage);
    }


    //****************************************选择图片*****************************************************

    public void selectPhoto() {
        Dialog selectDialog = null;

        // The first listener takes a camera shot and the second opens the gallery; the third
        // option gets no listener.
        selectDialog = DialogHelper.getThreeOptionDialog(this, getString(R.string.camera), getString(R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File outDir = new File(USER_ICON_URL);
                if (!outDir.exists()) {
                    outDir.mkdirs();
                }
                // Example: a shot started at 1234567 ms is stored as USER_ICON_URL +
                // "1234567.jpg".
                camerPath = USER_ICON_URL + Calendar.getInstance().getTimeInMillis() + ".jpg";
                Uri fileUri;

                int sdk_i = Build.VERSION.SDK_INT;
                final File cameraFile = new File(camerPath);
                // Below API 24 a plain file Uri can be handed to the camera app; from API 24 on,
                // exposing a file Uri to another app throws, so the other branch uses
                // FileProvider.
                if (sdk_i < 24) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    fileUri = Uri.fromFile(cameraFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    startActivityForResult(intent, CAMERA_WITH_DATA);
                } else {
                    /**
                     * API 24 及以上通过 FileProvider 获取 Uri
                     */
                    // The uri names cameraFile, so camerPath still names the file that
                    // sendPhoto reads after capture.
                    Uri uri = FileProvider.getUriForFile(UserInfoActivity.this, "com.syronia.ywdf.fileProvider", cameraFile);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    // Grants the camera app write access to the content Uri so it can store the
                    // picture in cameraFile.
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivityForResult(intent, CAMERA_WITH_DATA);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picks from the external image store; the answer arrives under RESULT_LOAD_IMAGE.
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i.setType(IMAGE_UNSPECIFIED);
                startActivityForResult(i, RESULT_LOAD_IMAGE);
            }
        }, null);

        selectDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("cc", "onActivityResult-requestCode:" + requestCode);
        // Only RESULT_OK results are handled; a cancelled or other result leaves camerPath and the
        // views unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case CAMERA_WITH_DATA://相机返回
                        // The camera writes to the file chosen in selectPhoto and returns no path,
                        // so the upload relies on camerPath as set then or as restored in
                        // onCreate.
                        sendPhoto(camerPath);
                        break;
                    case RESULT_LOAD_IMAGE://相册返回
                        try {
                            Uri selectedImage = data.getData();
                            // A file Uri already carries the path; only .jpg, .png and .jpeg paths
                            // are uploaded, and others return with no message.
                            if (selectedImage.toString().startsWith("file://")) {
                                String photoPath = selectedImage.getPath();
                                camerPath = photoPath;
                                if (!(photoPath.endsWith(".jpg") || photoPath.endsWith(".png") || photoPath.endsWith(".jpeg"))) {
                                    return;
                                }
                            } else {
                                // For content Uris the path is read from the DATA column of the
                                // resolver's answer.
                                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                                int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                                cursor.moveToFirst();
                                camerPath = cursor.getString(columnIndex);
                                cursor.close();
                                // When that column is empty, the Uri is treated as a document Uri:
                                // its id is split at the colon, and the part after it is looked up
                                // by _ID in the external image store. Example: document id
                                // "image:42" looks up _ID 42.
                                if (camerPath == null) {
                                    String wholeID = DocumentsContract.getDocumentId(selectedImage);
                                    String id = wholeID.split(":")[1];
                                    String[] column = {MediaStore.Images.Media.DATA};
                                    String sel = MediaStore.Images.Media._ID + "=?";
                                    Cursor cursor1 = getContentResolver().
                                            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, sel, new String[]{id}, null);
                                    int columnIndex1 = cursor1.getColumnIndex(column[0]);
                                    if (cursor1.moveToFirst()) {
                                        camerPath = cursor1.getString(columnIndex1);
                                    }
                                    cursor1.close();
                                }
                            }
                            Uri fileUri = Uri.fromFile(new File(camerPath));
                            sendPhoto(camerPath);
                        } catch (Exception e) {
                            // Any failure in this branch, such as a null intent, a missing column
                            // or an id without a colon, ends here and shows the load-failed toast
                            // instead of crashing.
                            e.printStackTrace();
                            toastShow("图片获取失败");
                        }
                        break;
                    // The value 3 equals PHOTORESOULT; this branch uploads the file named by
                    // tempFile when the result carries extras.
                    case 3:
                        if (data.getExtras() != null) {
                            //使用裁剪后的图片路径上传
                            camerPath = tempFile.toString();

                            sendPhoto(camerPath);

                        }
                        break;
                    case REQUEST_CODE_NAME:
                        // After the name screen returns, the profile is refetched so the new
                        // nickname comes from the server.
                        Map<String, String> body = new HashMap<>();
                        body.put("application_client_type", "android");
                        body.put("user_id", userId);
                        mvpPresenter.getUserInfo(body);
                        break;
                    case REQUEST_CODE_GENDER:
                        // The gender screen returns its choice as an int extra named "data", with
                        // 0 used if it is absent; the save is followed by a refetch in
                        // saveUserInfoSuccess.
                        int gender = data.getIntExtra("data", 0);

                        Map<String, String> body2 = new HashMap<>();
                        body2.put("application_client_type", "android");
                        body2.put("user_id", userId);
                        body2.put("gender", String.valueOf(gender));

                        mvpPresenter.saveUserInfo(body2);

                        break;

                }
                break;
            case Activity.RESULT_CANCELED:
                break;
        }
    }

    private void sendPhoto(String photoPath) {
        // Builds a multipart upload: three text/plain fields give the client type, the user and
        // the purpose, and the image is the part named "file" with its own file name.
        Map<String, RequestBody> body = new HashMap<>();
        String userId = sharedPreferencesManager.getString("user_info_id");
        body.put("application_client_type", convertToRequestBody("android"));
        body.put("user_id", convertToRequestBody(userId));
        body.put("place", convertToRequestBody("user-avatar"));

        final File imgFile = new File(photoPath);
        // OkHttp reads the file when the request body is written, so photoPath must still name a
        // readable file at upload time.
        RequestBody imgReqBody = RequestBody.create(MediaType.parse("application/octet-stream"), imgFile);

        MultipartBody.Part imgBody = MultipartBody.Part.createFormData("file", imgFile.getName(), imgReqBody);

        mvpPresenter.uploadPic(body, imgBody);
    }

    private RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }
    //****************************************选择图片*****************************************************

}
