/*
 * Collects a company application form with phone, contact, company name, credit code and a licence
 * image, then submits it through SaveCompanyPresenter. The image comes from the camera or the
 * gallery via selectPhoto. onActivityResult resolves it to a file path in camerPath, sendPhoto
 * uploads that file as multipart, and uploadPicSuccess stores the returned URL in licenseUrl and
 * shows it. onClickSave submits only when every field and licenseUrl are non-empty, so the upload
 * must succeed first. A "data" extra pre-fills the text fields but not the licence.
 */
package com.syronia.ywdf.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.applyCompany.DataApplyCompany;
import com.syronia.ywdf.mvp.presenter.SaveCompanyPresenter;
import com.syronia.ywdf.mvp.view.SaveCompanyView;
import com.syronia.ywdf.widget.DialogHelper;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApplyBusinessActivity extends MvpActivity<SaveCompanyPresenter> implements SaveCompanyView{

    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title=null;
    @BindView(R.id.iv_clearTel)
    ImageView iv_clearTel=null;
    @BindView(R.id.et_tel)
    EditText et_tel=null;
    @BindView(R.id.iv_clearContact)
    ImageView iv_clearContact=null;
    @BindView(R.id.et_contact)
    EditText et_contact=null;
    @BindView(R.id.iv_clearCompany)
    ImageView iv_clearCompany=null;
    @BindView(R.id.et_company)
    EditText et_company=null;
    @BindView(R.id.iv_clearCreditCode)
    ImageView iv_clearCreditCode=null;
    @BindView(R.id.et_creditCode)
    EditText et_creditCode=null;
    @BindView(R.id.ll_license_empty)
    LinearLayout ll_license_empty=null;
    @BindView(R.id.iv_license)
    ImageView iv_license=null;

    /**
     * Directory on external storage where camera photos are written; the path is computed once,
     * when the class loads.
     */
    public static final String LICENSE_URL = Environment.getExternalStorageDirectory()+ "/icon/";
    /**
     * Request codes that tell camera results from gallery results in onActivityResult.
     */
    private static final int CAMERA_WITH_DATA = 3023;
    private static final int RESULT_LOAD_IMAGE = 3022;
    public static final String IMAGE_UNSPECIFIED = "image/*";
    private String userId=null;
    /**
     * Set only by a successful upload; while it is empty, submitting is refused.
     */
    private String licenseUrl=null;
    /**
     * Path of the image to upload. It is set before the camera starts and saved in
     * onSaveInstanceState, because the activity can be recreated while the camera is open.
     */
    String camerPath="";
    public static final int PHOTORESOULT = 3;
    private File tempFile;
    private DataApplyCompany data=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored before the layout is set up so that a camera result delivered after
            // recreation uploads the right file.
            camerPath = savedInstanceState.getString("camerPath", "");
        }
        setContentView(R.layout.activity_apply_business);
        CacheActivity.addActivity(this);
        unbinder= ButterKnife.bind(this);

        userId=sharedPreferencesManager.getString("user_info_id");
        tv_title.setText("申请企业客户");
        ll_license_empty.setVisibility(View.VISIBLE);
        iv_license.setVisibility(View.GONE);

        // Pre-filling leaves licenseUrl null, so an existing application still needs a new licence
        // upload before it can be resubmitted.
        data= (DataApplyCompany) getIntent().getSerializableExtra("data");
        if(data!=null){
            et_company.setText(data.getCompany());
            et_contact.setText(data.getContacts());
            et_tel.setText(data.getTelephone());
            et_creditCode.setText(data.getUscc());
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camerPath", camerPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View v){
        finish();
    }
    @OnClick(R.id.ll_license_empty)
    public void onClickLicense(View v){
        selectPhoto();
    }

    @OnClick(R.id.button_submit)
    public void onClickSave(View v){

        // Trimming makes input that is only whitespace count as empty.
        String tel=et_tel.getText().toString().trim();
        String contact=et_contact.getText().toString().trim();
        String company=et_company.getText().toString().trim();
        String creditCode=et_creditCode.getText().toString().trim();

        // Checks run in order and only the first missing item is reported, so the user gets one
        // toast per tap.
        if(TextUtils.isEmpty(tel)){
            toastShow("请填写联系电话");
        }else if(TextUtils.isEmpty(contact)){
            toastShow("请填写联系人姓名");
        }else if(TextUtils.isEmpty(company)){
            toastShow("请填写企业名称");
        }else if(TextUtils.isEmpty(creditCode)){
            toastShow("请填写统一社会信用代码");
        }else if(TextUtils.isEmpty(licenseUrl)){
            toastShow("请上传企业营业执照");
        }else {
            Map<String,String> map=new HashMap<>();
            map.put("application_client_type", "android");
            map.put("application", "1");
            map.put("user_id", userId);
            map.put("company", company);
            map.put("contacts", contact);
            map.put("telephone", tel);
            map.put("uscc", creditCode);
            map.put("licence", licenseUrl);

            mvpPresenter.saveCompany(map);

        }


    }


    @Override
    protected SaveCompanyPresenter createPresenter() {
        return new SaveCompanyPresenter(this);
    }

    @Override
    public void saveCompanySuccess(HttpResultBaseModel httpResponse) {
        // Success closes the screen; any other code keeps the form so it can be sent again.
        if (httpResponse.getCode() == 0) {
            toastShow("提交成功");
            finish();
        } else if (httpResponse.getCode() == -401) {
            toastShow(httpResponse.getMsg());
            getToken();
        } else {
            toastShow(httpResponse.getMsg());
        }
    }

    @Override
    public void uploadPicSuccess(HttpResultBaseModel httpResponse) {
        if (httpResponse.getCode() == 0) {
            // The response data is taken as the image URL. If it is empty, the placeholder stays
            // visible and submitting stays blocked.
            licenseUrl=httpResponse.getData();
            if(!TextUtils.isEmpty(licenseUrl)){
                ll_license_empty.setVisibility(View.GONE);
                iv_license.setVisibility(View.VISIBLE);
                Glide.with(mActivity).load(licenseUrl).into(iv_license);

            }

        } else if (httpResponse.getCode() == -401) {
            toastShow(httpResponse.getMsg());
            getToken();
        } else {
            toastShow(httpResponse.getMsg());
        }
    }

    @Override
    public void getDataFail(String error) {
        toastShow(error);
    }

    /**
     * 选择图片来源（拍照或相册）
     */
    public void selectPhoto() {
        // The first listener handles the camera option and the second handles the gallery; no
        // third action is given.
        DialogHelper.getThreeOptionDialog(this, getString(R.string.camera), getString(R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建存储图片的文件夹
                File file=new File(LICENSE_URL);
                if(!file.exists()){
                    file.mkdirs();
                }

                //用当前时间给取得的图片命名
                camerPath = LICENSE_URL + Calendar.getInstance().getTimeInMillis() + ".jpg";
                int currentApiVersion = Build.VERSION.SDK_INT;
                File path = new File(camerPath);
                if (currentApiVersion < 24) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(path));
                    startActivityForResult(intent, CAMERA_WITH_DATA);
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, path.getAbsolutePath());
                    Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, CAMERA_WITH_DATA);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType(IMAGE_UNSPECIFIED);
                startActivityForResult(intent, RESULT_LOAD_IMAGE);
            }
        }, null).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("cc", "onActivityResult-requestCode:" + requestCode);
        // Non-OK results are ignored, so a cancelled capture leaves camerPath set but uploads
        // nothing.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case RESULT_LOAD_IMAGE:
                    try {
                        Uri uri = data.getData();
                        if (uri.toString().startsWith("file://")) {
                            camerPath = uri.getPath();
                            // 只接受图片文件
                            if (!camerPath.endsWith(".jpg") && !camerPath.endsWith(".png") && !camerPath.endsWith(".jpeg")) {
                                return;
                            }
                        } else {
                            // For a content Uri the file path is read from the DATA column of the
                            // query result.
                            String[] proj = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                            //获得用户选择的图片的索引值
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            //将光标移至开头
                            cursor.moveToFirst();
                            //最后根据索引值获取图片路径
                            camerPath = cursor.getString(column_index);
                            cursor.close();
                            if (camerPath == null) {
                                // If DATA is null, the document id has the form "type:id"; for
                                // "image:42" the split yields "42", which is looked up by _ID
                                // among external images.
                                String actualimagecursor = DocumentsContract.getDocumentId(uri);
                                String[] split = actualimagecursor.split(":");
                                String imgId = split[1];
                                String[] filePathColumns = {MediaStore.Images.Media.DATA};
                                Cursor imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, filePathColumns, MediaStore.Images.Media._ID + "=?", new String[]{imgId}, null);
                                int columnIndex = imageCursor.getColumnIndex(filePathColumns[0]);
                                if (imageCursor.moveToFirst()) {
                                    camerPath = imageCursor.getString(columnIndex);
                                }
                                imageCursor.close();
                            }
                        }
                        uri = Uri.fromFile(new File(camerPath));
                        sendPhoto(camerPath);
                    } catch (Exception e) {
                        // Any failure along the way, such as missing result data or an unreadable
                        // cursor, ends in the failure toast.
                        e.printStackTrace();
                        toastShow("图片获取失败");
                    }
                    break;
                case CAMERA_WITH_DATA:  //拍照
                    // The camera wrote to the path chosen before launch, so that path is uploaded
                    // as it is.
                    sendPhoto(camerPath);
                    break;
                case PHOTORESOULT:
                    if (data.getExtras() != null) {
                        camerPath = tempFile.toString();
                        sendPhoto(camerPath);
                    }
                    break;
            }
        }

    }
    /**
     * Sends the text fields plus the file as the "file" part under its own name. The result comes
     * back in uploadPicSuccess or getDataFail.
     */
    private void sendPhoto(String filePath){
        Map<String, RequestBody> map = new HashMap<>();
        String userId = sharedPreferencesManager.getString("user_info_id");
        map.put("application_client_type", convertToRequestBody("android"));
        map.put("user_id", convertToRequestBody(userId));
        map.put("place", convertToRequestBody("company-licence"));

        File file=new File(filePath);
        // 创建 RequestBody，用于封装构建RequestBody

        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);


        // MultipartBody.Part，partName为file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        //执行请求操作
        mvpPresenter.uploadPic(map, body);
    }
    /**
     * Wraps a text value as a text/plain body so it can go into the multipart field map.
     */
    private RequestBody convertToRequestBody(String param) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), param);
        return requestBody;
    }


}
