/*
 * Collects a nickname and an optional avatar, then sends them to the server as task 412. A picked
 * image is shown at once and uploaded in the background through the shared UploadQueue, with this
 * activity as the ResultCallback. If submit is tapped while that upload is still running,
 * submitData sets uploading and sends nothing. onResult then calls submitData again, which reads
 * the uploaded URL. The server outcome arrives as a UserDataHolder event, which opens MainActivity
 * and closes this screen.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.upload.ResultCallback;
import cn.com.zenvinia.library.upload.UploadQueue;
import cn.com.zenvinia.library.upload.UploadResult;
import cn.com.zenvinia.library.utils.CameraUtil;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.view.RoundImageView;
import cn.com.zenvinia.library.widgets.FocusPressLayout;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.event.UserDataHolder;
import cn.com.zenvinia.mlsz.module.MainFrameWork.ui.MainActivity;
import cn.com.zenvinia.mlsz.module.Mine.api.MineRequestManager;
import cn.com.zenvinia.mlsz.module.Mine.api.request.CompleteUserInfoRequest;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;
import cn.jiajixin.nuwa.Hack;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 完善资料
 */
public class CompleteDataActivity extends AppBaseActivity implements TextWatcher, View.OnClickListener, ResultCallback
{
    public static final String TAG = CompleteDataActivity.class.getSimpleName();

    private RoundImageView headerImage;
    private EditText nicknameEdit;

    private FocusPressLayout completeButton;

    private ImageLoader imageLoader = ImageLoader.getInstance();
    private LoginDataManager loginDataManager = LoginDataManager.getInstance();
    private UploadQueue imageUploader = UploadQueue.getInstance();

    /**
     * Local path of the last picked image; used as the key for getUploadedUrl, isUploading and
     * cancel in the queue.
     */
    private String avatarPath;
    /**
     * True only while a submit is waiting for the avatar upload; reset at the start of every
     * submitData.
     */
    private boolean uploading = false;

    public CompleteDataActivity()
    {
        // Reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_data);
        setTitle("完善资料");
        setBackButtonShow(new CompleteDataSkipListener(this));
        setRightButtonShow("跳过", new CompleteDataSubmitListener(this));

        completeButton = (FocusPressLayout) this.findViewById(R.id.id_activity_check_bt_focus);
        completeButton.setOnClickListener(this);
        // Enabled by onTextChanged once the nickname has a non-whitespace character.
        completeButton.setClickable(false);
        completeButton.setBgChange(false);

        headerImage = (RoundImageView) findViewById(R.id.user_header_iv);
        headerImage.setOnClickListener(this);

        nicknameEdit = (EditText) this.findViewById(R.id.nickname_et);
        nicknameEdit.addTextChangedListener(this);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        // Cancels everything in the shared upload queue when the screen goes away.
        imageUploader.cancelAll();
        super.onDestroy();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.user_header_iv:
                // Request code 2 is the one handled in onActivityResult.
                CameraUtil.startAlbum(this, 2, 1, null, true);
                break;
            case R.id.id_activity_check_bt_focus:
                submitData();
                break;
        }
    }

    /**
     * With no avatar, header stays "". With a finished upload, header is the uploaded URL. While
     * the upload is still running, the request is held back and the wait dialog stays up until
     * onResult calls this method again. For example: pick an image, tap submit mid-upload, and
     * nothing is sent; when the upload finishes, onResult reruns this, isUploading is now false,
     * and the request goes out with the URL.
     */
    private void submitData()
    {
        uploading = false;
        showWaitDialog("正在完善资料...");
        String header = "";
        if (!TextUtils.isEmpty(avatarPath))
        {
            //检查是否已上传
            header = imageUploader.getUploadedUrl(avatarPath);
            if (imageUploader.isUploading(avatarPath))
            {
                //正等待上传
                uploading = true;
            }
        }
        if (!uploading)
        {
            // The nickname is sent untrimmed, although enabling the button looks at the trimmed
            // text.
            String nickname = nicknameEdit.getText().toString();
            LoginDataManager manager = loginDataManager;
            MineRequestManager requestManager = manager.mineRequestManager;
            CompleteUserInfoRequest request = new CompleteUserInfoRequest(nickname, header);
            request.dbTaskId = 412;
            // Task 412 is answered to LoginDataManager; this screen only sees the UserDataHolder
            // event.
            request.callback = new WeakReference<>(manager);
            request.url = ServerConfig.apiBaseUrl + "member/perfect";
            requestManager.sendPostRequest(request);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            // 相册选图
            case 2:
                if (resultCode == RESULT_OK)
                {
                    //取消上一张头像的上传
                    imageUploader.cancel(avatarPath);
                    // If no path comes back, avatarPath becomes empty, so a later submit sends no
                    // avatar; the earlier upload has already been cancelled.
                    avatarPath = CameraUtil.getSelectedImagePath(this, data);
                    if (!TextUtils.isEmpty(avatarPath))
                    {
                        imageLoader.load(headerImage, avatarPath);
                        //上传头像
                        imageUploader.upload(avatarPath, 0, this);
                    } else
                    {
                        showNotifyMessage("获取图像失败，请重试!");
                    }
                }
                break;
        }
    }


    /**
     * ‘用户数据’回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserDataHolder holder)
    {
        // Any non-null holder moves on to MainActivity, with its name shown first as a message
        // when present.
        if (holder != null)
        {
            hideWaitDialog();
            if (!TextUtils.isEmpty(holder.name))
            {
                showNotifyMessage(holder.name);
            }
            startActivity(new Intent(CompleteDataActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // A nickname of only spaces counts as empty and keeps the button disabled.
        if (TextUtils.isEmpty(nicknameEdit.getText().toString().trim()))
        {
            completeButton.setClickable(false);
            completeButton.setBgChange(false);
        } else if (!TextUtils.isEmpty(nicknameEdit.getText().toString().trim()))
        {
            completeButton.setClickable(true);
            completeButton.setBgChange(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }

    @Override
    public final void onResult(UploadResult result)
    {
        if (uploading)
        {
            submitData();
        }
    }
}
