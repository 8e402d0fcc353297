/*
 * Collects a feedback description, a contact phone number and a grid of photos, then submits them
 * through FeedbackPresenter. Tapping the grid's empty trailing cell launches the camera or gallery
 * with request code 32767. onActivityResult checks or fills the temporary file mFilePhoto, and
 * TaskDealPhoto turns it into a named photo off the main thread, adds it to mListPhoto and redraws
 * the grid. On submit, each listed photo is uploaded as its own request; uploadPicSuccess counts
 * the replies and, once the count reaches picNum, sends the feedback with the returned values
 * joined by commas. mFilePhoto and mTakePicture survive activity recreation through the
 * saved-instance bundle.
 */
package com.syronia.ywdf.ui.activity;

import android.app.AlertDialog;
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
import com.syronia.ywdf.mvp.presenter.FeedbackPresenter;
import com.syronia.ywdf.mvp.view.FeedbackView;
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

public class FeedbackActivity extends MvpActivity<FeedbackPresenter> implements FeedbackView {
    private Unbinder unbinder=null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back=null;
    @BindView(R.id.tv_title)
    TextView tv_title=null;
    @BindView(R.id.et_content)
    EditText et_content=null;
    @BindView(R.id.tv_count)
    TextView tv_count=null;
    @BindView(R.id.gridView_photo)
    NoScrollGridview gridView_photo=null;
    @BindView(R.id.et_phone)
    EditText et_phone=null;
    /**
     * Target file for the pending pick: the camera writes to it directly, a gallery image is
     * copied into it, and TaskDealPhoto deletes it once processed.
     */
    private File mFilePhoto=null;
    /**
     * Source of the pending pick: true for camera, false for gallery; onActivityResult branches on
     * it.
     */
    private boolean mTakePicture=true;
    /**
     * Photos already processed. The grid shows this list plus at most one empty PictureInfo that
     * acts as the add slot.
     */
    private List<PictureInfo> mListPhoto=null;
    private Adapter4PhotoAdd mAdapter4Photo=null;
    private String userId=null;
    /**
     * Built as ",a,b" during uploads, so the leading comma is stripped before sending.
     */
    private String images=null;
    private String desc=null;
    private String phone=null;
    /**
     * picNum is the number of uploads started for one submit and uploadNum the number of replies
     * received; the feedback is sent when they match.
     */
    private int picNum=0;
    private int uploadNum=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else so that a camera or gallery result arriving after
        // recreation still finds its target file and source.
        if (savedInstanceState!=null){
            String strFilePhoto=savedInstanceState.getString("feedback_file_photo");
            if (strFilePhoto!=null){
                mFilePhoto=new File(strFilePhoto);
            }
            mTakePicture=savedInstanceState.getBoolean("feedback_take_picture",true);
        }
        setContentView(R.layout.activity_feedback);
        CacheActivity.addActivity(this);
        unbinder=ButterKnife.bind(this);
        tv_title.setText("意见反馈");
        userId=sharedPreferencesManager.getString("user_info_id");
        List<PictureInfo> listData=new ArrayList<>();
        if (mListPhoto==null){
            mListPhoto=new ArrayList<>();
        }
        // The grid starts with a single empty PictureInfo, which serves as the add slot.
        listData.add(new PictureInfo());
        mAdapter4Photo=new Adapter4PhotoAdd(this);
        mAdapter4Photo.setData(listData);
        gridView_photo.setAdapter(mAdapter4Photo);
        gridView_photo.setOnItemClickListener(new OnItemClickListener4Photo());
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, so surrounding spaces are ignored; for example, "  ab "
                // shows 2.
                String str=s.toString().trim();
                tv_count.setText(String.format(getString(R.string.et_word_count),str.length()));
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mFilePhoto!=null){
            outState.putString("feedback_file_photo",mFilePhoto.getAbsolutePath());
        }
        outState.putBoolean("feedback_take_picture",mTakePicture);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view){
        finish();
    }

    @OnClick(R.id.bt_submit)
    public void onClickSubmit(View view){
        Log.d("cc","-------------images= "+images);
        // Checks run in order (description, phone present, phone format via NumberUtil.isTel), and
        // only the first failure is shown.
        desc=et_content.getText().toString().trim();
        phone=et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(desc)){
            toastShow("请填写问题描述");
        }else if (TextUtils.isEmpty(phone)){
            toastShow("请填写联系电话");
        }else if (!NumberUtil.isTel(phone)){
            toastShow("电话号码格式不正确");
        }else {
            if (mListPhoto!=null&&!mListPhoto.isEmpty()){
                // Counters and images are reset before any request goes out, so replies from this
                // submit are counted from zero.
                picNum=mListPhoto.size();
                uploadNum=0;
                images="";
                showLoading();
                // Every upload starts at once without waiting for earlier ones. Only the number of
                // replies matters, not their order.
                for (PictureInfo pictureInfo:mListPhoto){
                    Log.d("cc","-------------name= "+pictureInfo.getName());
                    Log.d("cc","-------------path= "+pictureInfo.getPath());
                    sendPhoto(pictureInfo);
                }
            }else {
                // With no photos the feedback is sent directly, with no "images" entry.
                Map<String,String> params=new HashMap<>();
                params.put("application_client_type","android");
                params.put("application","1");
                params.put("user_id",userId);
                params.put("desc",desc);
                params.put("mobile",phone);
                mvpPresenter.saveFeedback(params);
            }
        }
    }

    /**
     * 上传图片
     * @param pictureInfo
     */
    private void sendPhoto(PictureInfo pictureInfo){
        // Each text field is wrapped as a text/plain part. The image goes as
        // application/octet-stream under form field "file", using the PictureInfo name as its
        // filename.
        Map<String,RequestBody> params=new HashMap<>();
        String strUserId=sharedPreferencesManager.getString("user_info_id");
        params.put("application_client_type",convertToRequestBody("android"));
        params.put("user_id", convertToRequestBody(strUserId));
        params.put("place", convertToRequestBody("feedback"));
        String strPath=pictureInfo.getPath();
        File file=new File(strPath);
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/octet-stream"),file);
        MultipartBody.Part image=MultipartBody.Part.createFormData("file",pictureInfo.getName(),requestBody);
        mvpPresenter.uploadPic(params,image);
    }

    private RequestBody convertToRequestBody(String param){
        RequestBody requestBody=RequestBody.create(MediaType.parse("text/plain"),param);
        return requestBody;
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void saveFeedbackSuccess(HttpResultBaseModel baseEntity) {
        hideLoading();
        // 0 means success and closes the screen; -401 shows the message and calls getToken; any
        // other code shows the message and keeps the form.
        if (baseEntity.getCode()==0){
            toastShow("提交成功");
            finish();
        }else if (baseEntity.getCode()==-401){
            toastShow(baseEntity.getMsg());
            getToken();
        }else {
            toastShow(baseEntity.getMsg());
        }
    }

    @Override
    public void uploadPicSuccess(HttpResultBaseModel baseEntity) {
        // Counted before the code is checked, so failed uploads also count toward picNum. Example:
        // with 3 photos and the second failing, images ends as ",a,c" and the feedback is sent
        // after the third reply with "a,c".
        uploadNum++;
        if (baseEntity.getCode()==0){
            images=images+","+baseEntity.getData();
        }else if (baseEntity.getCode()==-401){
            toastShow(baseEntity.getMsg());
            getToken();
        }else {
            toastShow(baseEntity.getMsg());
        }
        if (uploadNum==picNum){
            Map<String,String> params=new HashMap<>();
            params.put("application_client_type","android");
            params.put("application","1");
            params.put("user_id",userId);
            params.put("desc",desc);
            params.put("mobile",phone);
            // If every upload failed, images is still "" and the "images" entry is left out.
            if (!TextUtils.isEmpty(images)&&images.length()>1){
                params.put("images",images.substring(1));
            }
            mvpPresenter.saveFeedback(params);
        }
    }

    @Override
    public void getDataFail(String msg) {
        hideLoading();
        toastShow(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pick started by this screen is handled; a cancelled or failed result leaves the
        // list unchanged.
        if (requestCode==32767){
            if (resultCode!=RESULT_OK){
                return;
            }
            try{
                // A camera result is used only if the target file exists and is a regular file;
                // otherwise it is dropped silently.
                if (mTakePicture){
                    if (mFilePhoto==null){return;}
                    if (!mFilePhoto.exists()){return;}
                    if (!mFilePhoto.isFile()){return;}
                }else {
                    //相册照片
                    Uri uri=ImageUtils.getUri(this,data);
                    // Gallery path: reads the image's file path from the DATA column and copies
                    // that file into mFilePhoto, so both sources hand the same file to
                    // TaskDealPhoto.
                    Cursor cursor=managedQuery(uri,new String[]{MediaStore.Images.Media.DATA},null,null,null);
                    if (cursor!=null && cursor.moveToFirst()){
                        int column_index=cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        String strPath=cursor.getString(column_index);
                        FileUtil.copyFile(strPath,mFilePhoto.getAbsolutePath());
                        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.ICE_CREAM_SANDWICH){
                            cursor.close();
                        }
                    }else {
                        toastShow("图片读取失败");
                        return;
                    }
                }
                // process the picked photo in the background
                TaskDealPhoto taskDealPhoto=new TaskDealPhoto();
                // Because the request code is 32767, the task appends the photo rather than
                // replacing one.
                taskDealPhoto.execute(requestCode,mFilePhoto);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private class OnItemClickListener4Photo implements AdapterView.OnItemClickListener{
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            boolean isScanPhoto=true;
            // Only the last cell can be the add slot. It is one when its position is at or past
            // the photo count: with 2 photos plus the slot, position 2 >= 2. With 6 photos there
            // is no slot, and position 5 < 6 opens the photo dialog.
            if (mAdapter4Photo.isLast(position)){
                if (mListPhoto==null){
                    isScanPhoto=false;
                }else if (mListPhoto!=null&&position>=mListPhoto.size()){
                    isScanPhoto=false;
                }else {
                    isScanPhoto=true;
                }
            }
            if (!isScanPhoto){
                DialogHelper.getThreeOptionDialog(FeedbackActivity.this,getString(R.string.camera),
                        getString(R.string.gallery),new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                mTakePicture=true;
                                //save
                                String strTemp=String.format("%d.%s",SystemClock.elapsedRealtime(),"123");
                                mFilePhoto=new File(MSystemSetting.C_PATH_IMAGE,strTemp);
                                takePhoto(32767,mFilePhoto.getPath());
                            }
                        },new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                mTakePicture=false;
                                //save
                                String strTemp=String.format("%d.%s",SystemClock.elapsedRealtime(),"123");
                                // The gallery branch also sets mFilePhoto, because
                                // onActivityResult copies the chosen image into it.
                                mFilePhoto=new File(MSystemSetting.C_PATH_IMAGE,strTemp);
                                getPhotoFromAlbum(32767);
                            }
                        },null).show();
            } else {
                new AlertDialog.Builder(FeedbackActivity.this).setTitle(getString(R.string.alert_title_prompt))
                        .setMessage(getString(R.string.alert_message_photo)).setPositiveButton(getString(R.string.alert_button_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //cancel
                            }
                        }).setNeutralButton(getString(R.string.alert_button_show), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //查看图片
                                PictureInfo pictureInfo=mListPhoto.get(position);
                                ArrayList<String> listPath=new ArrayList<>();
                                for (PictureInfo info:mListPhoto){
                                    Log.d("cc","-----------path="+info.getPath());
                                    listPath.add(info.getPath());
                                }
                                Intent intent=new Intent(FeedbackActivity.this,PhotoActivity.class);
                                // Passes every photo path along with the tapped position so the
                                // viewer opens on that photo.
                                intent.putStringArrayListExtra("urls",listPath);
                                intent.putExtra("position",position);
                                startActivity(intent);
                            }
                        }).setNegativeButton(getString(R.string.alert_button_delete), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //Delete
                                mListPhoto.remove(position);
                                List<PictureInfo> list=new ArrayList<>();
                                PictureInfo pictureInfo=new PictureInfo();
                                if (mListPhoto!=null){
                                    list.addAll(mListPhoto);
                                }
                                list.add(pictureInfo);
                                mAdapter4Photo.setData(list);
                            }
                        }).show();
            }
        }
    }

    /**
     * Arguments are expected as (Integer request code, File source). 32767 appends the result to
     * mListPhoto; any other code is used as the index to replace.
     */
    private class TaskDealPhoto extends AsyncTask<Object,Integer,File>{
        private int mRequestCode=-1;
        private String strPictureName;
        @Override
        protected void onPreExecute() {
            showLoading();
        }

        @Override
        protected File doInBackground(Object... params) {
            int iIndex=0;
            Object[] objects=params;
            File fileResource=null;
            File fileDestination=null;
            try{
                // A missing or mistyped argument throws here and is caught, so the task returns
                // null.
                mRequestCode=(Integer)objects[iIndex++];
                fileResource=(File)objects[iIndex];
                strPictureName=FileUtil.BuildPhotoName("feedback",userId);
                fileDestination=FileUtil.BuildPhoto(strPictureName,fileResource);
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                // The source file is deleted in finally, whether or not building the photo
                // succeeded, so the temporary pick file never outlives the task.
                if (fileResource!=null&&fileResource.isFile()&&fileResource.exists()){
                    fileResource.delete();
                }
            }
            return fileDestination;
        }

        @Override
        protected void onPostExecute(File result) {
            try{
                hideLoading();
                if (result==null){
                    // Thrown only to reach the catch below, which logs and leaves the list
                    // unchanged; loading has already been hidden.
                    throw new Exception("param file is invalie");
                }
                // Only the upload filename changes: any ".123" in it becomes ".jpg". The stored
                // path stays as BuildPhoto returned it.
                strPictureName=strPictureName.replace(".123",".jpg");
                String strPath=result.getAbsolutePath();
                PictureInfo pictureInfo=new PictureInfo();
                pictureInfo.setUserId(userId);
                pictureInfo.setName(strPictureName);
                pictureInfo.setPath(strPath);
                if (mRequestCode==32767){
                    mListPhoto.add(pictureInfo);
                }else {
                    mListPhoto.set(mRequestCode,pictureInfo);
                }
                List<PictureInfo> list=new ArrayList<>();
                PictureInfo pInfo=new PictureInfo();
                if (mListPhoto!=null){
                    list.addAll(mListPhoto);
                }
                // The add slot is appended only below six photos: 5 photos give 5 + slot = 6
                // cells, and 6 photos give 6 cells with no slot.
                if (list.size()<6){
                    list.add(pInfo);
                }
                mAdapter4Photo.setData(list);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
