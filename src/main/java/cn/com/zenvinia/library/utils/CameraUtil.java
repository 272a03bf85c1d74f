/*
 * Starts Android activities for taking a photo, choosing images from an in-app album or the system
 * picker, and cropping, then turns the returned intents into file paths. Two static fields carry
 * state from a start call to its later result call. capturePath is set by takePhoto, cleared by
 * pickImage and preferred by getCapturedPath whenever its file exists; cropOutputPath is set by
 * cropImage and read once by consumeCropPath. Results must therefore be read after the matching
 * start call and before another start of the same kind. isMediaStoreUnavailable decides whether
 * startAlbum and getSelectedImagePath use the album or the system picker.
 */
package cn.com.zenvinia.library.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import cn.com.zenvinia.library.LocalGallery.ui.LocalAlbumActivity;
import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.event.CachePaths;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 【摄像机接口】
 *	  1. 拍照, 获取照片
 *	  2. 打开相册,获取多张照片
 *	  3. 图片裁剪
 */
public final class CameraUtil
{
    /**
     * Target path of the latest takePhoto call, or null before any call and after pickImage; being
     * static, it is shared by every caller in the process.
     */
    private static String capturePath = null;
    
    /**
     * 
     * 拍照
     * 
     * @param activity 调用者activity 用于activityForResult返回数据
     * @param folder 拍摄照片保存的目录  不可为null
     * @param photoName 照片的名称   不可为null
     * 
     * @return 照片绝对路径   没有为null 
     */
    public static String takePhoto(Activity activity, String folder, String photoName)
    {
        String photoPath = null;
        // Plain concatenation with no separator, so folder must end with one: "dir/" + "a.jpg"
        // gives "dir/a.jpg", but "dir" gives "dira.jpg". The field is updated even if the folder
        // check below fails.
        capturePath = folder + photoName;
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        
        // When the folder does not exist, no intent is sent and null is returned.
        boolean sdcardExist = (new File(folder)).exists();
        if (sdcardExist) 
        {
            // EXTRA_OUTPUT asks the camera app to write the full image to capturePath, so the
            // result intent need not carry it.
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(capturePath)));
            try
            {
                // Request code 99 marks the camera result for the caller's onActivityResult. If no
                // app handles the capture action, the exception is dropped and null is returned,
                // because photoPath is set only after a successful start.
                activity.startActivityForResult(getImageByCamera, 99);
                photoPath = capturePath;
            } 
            catch (ActivityNotFoundException ignored)
            {
            }
        }
        return photoPath;
    }
    
    /**
     * 获取拍照后照片的路径
     * 
     * @param context 上下文
     * @param intent 拍照返回的Intent
     * @param pictureDir 照片保存目录
     * @return 照片路径  为null表示失败
     */
    public static String getCapturedPath(Context context, Intent intent, String pictureDir)
    {
        Log.e("CameraUtil", "filePath = " + capturePath);
        // An existing file at capturePath wins, so the intent is consulted only when the camera
        // wrote nothing there or pickImage cleared the field.
        if (capturePath != null && (new File(capturePath)).exists())
        {
            return capturePath;
        }
        else
        {
            return resolvePhotoFromIntent(context, intent, pictureDir);
        }
    }
    
    /**
     * Tries three sources in order: a content resolver query on a URI built from the intent, then
     * the file path of the intent's data URI, then an inline bitmap extra saved under pictureDir.
     * Null is returned when an argument is null or no source gives a path.
     */
    private static String resolvePhotoFromIntent(Context context, Intent data, String pictureDir)
    {
        String photoPath = null;
        if (context == null || data == null || pictureDir == null)
        {
            Log.e("CameraUtil", "resolvePhotoFromIntent fail, invalid argument");
            return photoPath;
        }
        // toURI serializes the whole intent, not just its data URI, and that string becomes the
        // query URI.
        Uri mImageUri = Uri.parse(data.toURI());
        Cursor cursor = context.getContentResolver().query(mImageUri, null, null, null, null);
        // A null or empty cursor moves on to the next source.
        if (cursor != null && cursor.getCount() > 0)
        {
            try
            {
                cursor.moveToFirst();
                int dataColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                
                // The orientation is read before the path, so if either column lookup throws, the
                // catch leaves photoPath null.
                String imageRotation = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION));
                Log.e("CameraUtil", "orition: " + imageRotation);
                
                photoPath = cursor.getString(dataColumn);
                Log.d("CameraUtil", "photo from resolver, path:" + photoPath);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else if (data.getData() != null)
        {
            // The data URI's path is used as a local file path and kept only when a file exists
            // there.
            photoPath = data.getData().getPath();
            File f = new File(photoPath);
            if (!f.exists())
            {
                photoPath = null;
            }
            Log.d("CameraUtil", "photo file from data, path:" + photoPath);
        }
        else if (data.getAction() != null && data.getAction().equals("inline-data"))
        {
            try
            {
                // Named from the current milliseconds plus ".jpg"; pictureDir needs a trailing
                // separator, as folder does in takePhoto.
                photoPath = pictureDir + System.currentTimeMillis() + ".jpg";
                Bitmap bitmap = (Bitmap)data.getExtras().get("data");
                File file = new File(photoPath);
                if(!file.exists())
                {
                    file.createNewFile();
                }
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                // Quality 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.close();
                Log.d("CameraUtil", "photo image from data, path:" + photoPath);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            // This branch returns early, so it closes the cursor itself; the other three branches
            // reach the close below.
            if (cursor != null)
            {
                cursor.close();
            }
            Log.e("CameraUtil", "resolve photo from intent failed");
            return photoPath;
        }
        if (cursor != null)
        {
            cursor.close();
        }
        return photoPath;
    }
    
    /**
     * Shortcut for request code 2, at most 5 images and no crop; lastImages may be null.
     */
    public static void openAlbum(Activity activity, ArrayList<LocalImageInfo> lastImages)
    {
        startAlbum(activity, 2, 5, lastImages, false);
    }
    
    /**
     * 打开本地相册
     * 
     * @param activity 调用者activity 用于activityForResult返回数据
     * @param requestCode 标识
     * @param maxImageNum 最多选择相片数
     * @param currentImages null表示没有
     */
    public static void startAlbum(Activity activity, int requestCode, int maxImageNum, ArrayList<LocalImageInfo> currentImages, boolean isNeedCrop)
    {
        // When the media store query fails, the single-image system picker is used instead, and
        // maxImageNum, currentImages and isNeedCrop are ignored.
        if (CameraUtil.isMediaStoreUnavailable(activity))
        {
            pickImage(activity, requestCode);
        }
        else
        {
            Intent intent = new Intent(activity, LocalAlbumActivity.class);
            // The selection is expected back under a different key, "select_photo_list", which
            // getSelectedImages reads.
            intent.putExtra("CameraUtil_INPUT_MAX", maxImageNum);
            if(currentImages != null){
            	intent.putParcelableArrayListExtra("CameraUtil_SELECT_IMG_LIST", currentImages);
            }
            intent.putExtra("CameraUtilSELECT_IMG_NEED_CROP", isNeedCrop);
            // FLAG_ACTIVITY_CLEAR_TOP reuses an album already in the task, finishing the
            // activities above it, instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivityForResult(intent, requestCode);
        }
    }
    
    /**
     * 启动选择图片
     * 
     * @param activity 调用者activity 用于activityForResult返回数据
     * @param requestCode 标识
     */
    public static void pickImage(Activity activity, int requestCode)
    {
        // Cleared so getCapturedPath takes the picked image from the result intent rather than
        // from an earlier capture file.
        capturePath = null;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }
    
    /**
     * 根据返回的Intent获取已选图片列表
     * 
     * @param data 返回的Intent
     * @return 已选图片列表, 操作取消或操作失败时为空列表
     */
    public static ArrayList<LocalImageInfo> getSelectedImages(Intent data)
    {
        // Never null: a null intent or a missing extra yields a new empty list, so callers can
        // test size() directly.
        ArrayList<LocalImageInfo> selectedImgs = null;
        
        if (data != null)
        {
            selectedImgs = data.getParcelableArrayListExtra("select_photo_list");
        }
        if (selectedImgs == null)
        {
            selectedImgs = new ArrayList<LocalImageInfo>();
        }
        
        return selectedImgs;
    }
    
    /**
     * 获取单选图片
     * 
     * @param activity 
     *        data      启动时回传的resultCode Intent
     * @return 结果是null的时候,说明操作取消或操作失败
     */
    public static String getSelectedImagePath(Activity activity,Intent data)
    {
    	String imagePath = null;
    	if(data != null){
    		// Re-runs the check startAlbum used to choose between picker and album. Picker results
    		// are resolved from the intent; album results give the first returned image's path.
    		if (CameraUtil.isMediaStoreUnavailable(activity))
            {
               // getCapturedPath checks the static capturePath first; pickImage clears it, so a
               // photo from an earlier takePhoto does not win over this result.
               imagePath =  CameraUtil.getCapturedPath(activity, data, CachePaths.getImagePhotoDir());
            }else{
        		ArrayList<LocalImageInfo> imgs = getSelectedImages(data);  
        		if(imgs != null && imgs.size() > 0){
        			imagePath = imgs.get(0).getPath();
        		}
        	}
    	}
    	
    	return imagePath;
    }
    
    /**
     * 判断MediaStore失效(权限失限,被卸载等),如失效使用其他功能做替代方式
     * 
     * @param context 上下文
     * @return ture表示失效
     */
    private static boolean isMediaStoreUnavailable(Context context)
    {
        // A null cursor is the only failure signal; a non-null one is closed at once because only
        // its presence matters.
        Cursor c = MediaStoreUtils.queryBucketImages(context, (String) null);
        if (c == null) // 据估计已经失效
        {
            return true;
        }
        c.close();
        
        return false;
    }
    
    public static void scanMediaFile(String path)
    {
        // Uses the application instance as context. With null MIME types the scanner infers the
        // type from the extension, and no callback is given.
        MediaScannerConnection.scanFile(AppApplication.instance, new String[]
        {
            path
        }, null, null);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////   裁剪功能   //////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    private static String cropOutputPath = null;

    /**
     * Requests a 1:1 crop scaled to 250 by 250 and saved as JPEG to a new file in the image cache
     * directory, with request code 100. With return-data false the result is the file, whose path
     * is kept in cropOutputPath for consumeCropPath.
     */
    public static void cropImage(Activity activity, String filePath){
    	 Uri uri = Uri.fromFile(new File(filePath));
         Intent photoCutIntent = new Intent("com.android.camera.action.CROP");
         photoCutIntent.setDataAndType(uri, "image/*");
         photoCutIntent.putExtra("crop", "true");
         photoCutIntent.putExtra("aspectX", 1);
         photoCutIntent.putExtra("aspectY", 1);
         photoCutIntent.putExtra("outputX", 250);
         photoCutIntent.putExtra("outputY", 250);
         photoCutIntent.putExtra("outputFormat", "JPEG");
         photoCutIntent.putExtra("noFaceDetection", true);
         photoCutIntent.putExtra("return-data", false);
         
         File targetDir = new File(CachePaths.getImagePhotoDir());
         if(!targetDir.exists()){
        	 // mkdir creates only the last directory level, so its parent must already exist.
        	 targetDir.mkdir();
         }
         File newFile = new File(CachePaths.getImagePhotoDir(), System.currentTimeMillis() + ".jpg");
         // Recorded before the crop starts; another cropImage before consumeCropPath replaces it.
         cropOutputPath = newFile.getAbsolutePath();
         photoCutIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(newFile));
         
         activity.startActivityForResult(photoCutIntent, 100);
    }
    
    // 返回裁剪结果的路径, 文件不存在为null
    // 接受一次清空一次
    public static String consumeCropPath(){
    	// Read and cleared together, so a second call returns null. Null also comes back when no
    	// file exists at the path, for example when nothing was saved.
    	String temp = cropOutputPath;
    	cropOutputPath = null;
    	if(TextUtils.isEmpty(temp) || !new File(temp).exists()){
    		return null;
    	}
    	return temp;
    }
}
