/*
 * Wraps the face-change backend endpoints on the tricks host together with the local image
 * preparation they need. Upload methods can first shrink the source image into a JPEG cache file
 * next to it, then pass that path, a request-parameter object and a result mapper to
 * HttpRequester. Fusion, baby and age-fusion calls send parameters with an empty file path
 * instead. The cache files are state shared across calls: once one exists, later calls for the
 * same source path return it without decoding again. Separate helpers turn JSON response objects
 * into PagedResult lists of beans.
 */
package app.ads.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.annotation.VisibleForTesting;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.context.core.AppContextHolder;

import app.promo.ui.tab.host.HostUrls;
import app.net3.HttpRequester;
import app.net3.ApiException;
import app.net3.PagedResult;
import app.net3.ProgressListener;
import app.beauty.core.media.util.FileUtils;
import app.imaging.bitmap.BitmapUtil;

import kotlin.text.StringsKt;

/**
 * 脸厂相关接口
 */
public final class ChangeFaceApi {

    /**
     * Shared instance. The class has no fields, so each call depends only on its arguments and on
     * cache files already on disk.
     */
    public static final ChangeFaceApi INSTANCE = new ChangeFaceApi();

    /**
     * 脸厂
     */
    public final String requestChangeFace(final String id,final String path, final ProgressListener progressListener,
                                          final int requestCount, final boolean useCache) throws ApiException {
        // Chooses the endpoint from id: "1" is magicface, "2" the 3D variant and "3" the portrait
        // variant. Any other value falls back to the same endpoint as "1".
        String url;
        switch (id){
            case "1":
                url = HostUrls.getTricksHost()+"v2/camera/changeface/magicface";
                break;
            case "2":
                url = HostUrls.getTricksHost()+"v2/camera/changeface/3D_magicface";
                break;
            case "3":
                url = HostUrls.getTricksHost()+"v2/camera/changeface/portrait_magicface";
                break;
            default:
                url = HostUrls.getTricksHost()+"v2/camera/changeface/magicface";
        }

        // With useCache, the image is compressed first so its long side is at most 2000 pixels,
        // and the resulting path is uploaded. Otherwise an empty string goes in place of a path.
        // The raw path still reaches the checksum setter, and useCache is forwarded to uploadFile.
        String inputStreamOrPath = useCache ? compressImage(path) : "";

        return HttpRequester.uploadFile(
                url,
                inputStreamOrPath,
                new SelectModeChecksumSetter(requestCount, useCache,path),
                progressListener,
                ToStringMapper.INSTANCE,
                useCache
        );
    }

    /**
     * 脸厂（普通/3D）
     */
    public final String requestMagicFace(final String path, final ProgressListener progressListener,
                                         final int requestCount, final boolean is3D, final boolean useCache) throws ApiException {
        // Same flow as requestChangeFace, except that is3D alone picks the endpoint and a
        // different setter class builds the parameters.
        return HttpRequester.uploadFile(
                HostUrls.getTricksHost()+"v2/camera/changeface/"+(is3D ? "3D_magicface" : "magicface"),
                useCache ? compressImage(path) : "",
                new SelectModeChecksumSetterAlt(requestCount, useCache, path),
                progressListener,
                ToStringMapper.INSTANCE,
                useCache
        );
    }

    /**
     * 颜值打分
     */
    public final PagedResult<FaceRecord> requestAppearanceScore(final String path, final ProgressListener progressListener,
                                                                final boolean isSimple, final int requestCount) throws ApiException {
        // isSimple picks the 1024-pixel variant, which aims for about 1 MB; otherwise the
        // 2000-pixel variant is used. Either one can return the original path when the file is
        // missing, already small enough or not decodable.
        String compressedPath = isSimple ? compressImageToSize(path) : compressImage(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight for the file that is actually
        // uploaded, without allocating pixels. These options are then handed to ImageSizeRequest.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(compressedPath, options);
        // The unchecked cast assumes the mapper built from the options produces FaceRecord items.
        return (PagedResult<FaceRecord>) HttpRequester.uploadFile$default(
                HostUrls.getTricksHost()+"v1/camera/changeface/appearance/score",
                compressedPath,
                new FortuneDetectRequest(requestCount,isSimple),
                progressListener,
                new ImageSizeRequest(options),
                false,
                32,
                null
        );
    }

    /**
     * 融合
     */
    public final PagedResult<FaceFusionBean> requestFusionV1(final String id, final String thirdAid,
                                                             final String thirdMid, final String mid,
                                                             final JSONArray jsonFaces,
                                                             final int requestCount) throws ApiException {
        // Sends parameters only: an empty file path, no progress listener, and false for the last
        // flag, where the image uploads pass useCache.
        return HttpRequester.uploadFile(
                HostUrls.getTricksHost()+"v1/camera/changeface/fusion",
                "",
                new FaceMergeRequest(requestCount,mid,thirdAid,thirdMid,id,jsonFaces),
                null,
                FaceResultMapper.INSTANCE,
                false
        );
    }

    /**
     * 融合V2
     */
    public final String requestFusionV2(final String inputThirdAid, final String inputThirdMid,
                                        final String inputMid, final int requestCount) throws ApiException {
        // Parameter-only version 2 of the fusion call. It returns the mapped string instead of a
        // list.
        return HttpRequester.uploadFile(
                HostUrls.getTricksHost()+"v2/camera/changeface/fusion",
                "",
                new ThirdPartyAuthRequest(inputThirdAid,inputThirdMid,inputMid,requestCount),
                null,
                StringResultMapperB.INSTANCE,
                false
        );
    }

    /**
     * 颜值时光机 性别相关接口
     */
    public final String requestGender(final List<Integer> coeffs, final String path,
                                      final ProgressListener progressListener, final int requestCount, final boolean useCache) throws ApiException {
        // Compresses only when useCache is set, as requestChangeFace does.
        return HttpRequester.uploadFile(
                HostUrls.getTricksHost()+"v2/camera/changeface/gender",
                useCache ? compressImage(path) : "",
                new CoeffsChecksumRequest(requestCount,coeffs,useCache, path),
                progressListener,
                StringResultMapper.INSTANCE,
                useCache
        );
    }

    /**
     * 颜值时光机 年龄接口
     */
    public final String requestAge(final List<Integer> coeffs, final String path, final ProgressListener progressListener,
                                   final int requestCount, final boolean useCache) throws ApiException {
        // Unlike requestGender, this compresses the image whatever useCache is. The flag still
        // reaches the setter and uploadFile.
        return HttpRequester.uploadFile(
                HostUrls.getTricksHost()+"v2/camera/changeface/age",
                compressImage(path),
                new CoeffsChecksumSetter(requestCount,coeffs,useCache, path),
                progressListener,
                StringResultMapperAlt.INSTANCE,
                useCache
        );
    }

    /**
     * 颜值时光机 融合v2
     */
    public final String requestAgeFusionV2(final String inputChecksum, final String inputMid,
                                           final String coeff,final int requestCount, final String gender,
                                           final String age, final String faceId, final String recordId) throws ApiException {
        // All eight inputs go into MaterialAgeRequest, and no file is uploaded.
        return HttpRequester.uploadFile(
                HostUrls.getTricksHost()+"v2/camera/changeface/age_fusion",
                "",
                new MaterialAgeRequest(inputChecksum,inputMid,coeff,requestCount,gender,age,faceId,recordId),
                null,
                StringResultMapperC.INSTANCE,
                false
        );
    }

    /**
     * 颜值时光机 融合v1
     */
    public final PagedResult<TricksBean> requestAgeFusionV1(final String id, final String gender,
                                                            final String coeff,final FaceBounds faceLocation,
                                                            final int requestCount, final String faceId, final String recordId) throws ApiException {
        // Version 1 of age fusion returns TricksBean items instead of a string. faceLocation
        // travels inside the request object.
        return HttpRequester.uploadFile(
                HostUrls.getTricksHost()+"v1/camera/changeface/age_fusion",
                "",
                new FaceLocationRequest(requestCount,coeff,gender,id,faceId,recordId,faceLocation),
                null,
                ResponseMapper.INSTANCE,
                false
        );
    }

    /**
     * 宝宝脸
     */
    public final PagedResult<TricksBean> requestBaby(final String coeff, final String age, final String checksum,
                                                            final JSONArray jsonFaces, final int requestCount) throws ApiException {
        // Parameter-only call. The face array and checksum come from an earlier scoring or fusion
        // response.
        return HttpRequester.uploadFile(
                HostUrls.getTricksHost()+"v1/camera/changeface/baby",
                "",
                new AgeFaceRequest(requestCount,checksum,jsonFaces,coeff,age),
                null,
                ResponseMapperAlt.INSTANCE,
                false
        );
    }

    /**
     * 查询记录结果
     */
    public final PagedResult<TricksBean> requestRecordResult(final String id
            , final int requestCount) throws ApiException {
        // The only call here that posts JSON instead of going through uploadFile. The id selects a
        // stored record.
        return HttpRequester.postJson(
                HostUrls.getTricksHost()+"v2/camera/changeface/record/result",
                new SelectModeIdSetter(requestCount,id),
                ListResultMapper.INSTANCE
        );
    }

    /**
     * 压缩图的缓存路径
     */
    public final String getCachePath(String path) {
        // Null, empty or whitespace-only paths give an empty string instead of a cache name.
        if (path == null || StringsKt.isBlank(path)) {
            return "";
        }
        // The path must contain a dot, or substring is handed -1 and throws. For example,
        // "/a/b.png" becomes "/a/b_c.jpg". compressImage maps a path to this cache file, and
        // compressImageToSize to a separate one ending in "_c_1024.jpg".
        return path.substring(0, path.lastIndexOf(".")) + "_c.jpg";
    }

    /**
     * 计算采样率
     */
    public final int calcSampleSize1024(int srcWidth, int srcHeight) {
        // Returns a power-of-two sample size that brings the decoded long side to at most 1024
        // pixels.
        int ret = 1;   // 不缩放
        int w = srcWidth;
        int h = srcHeight;

        // Each odd dimension is rounded up to the next even number before the comparison. An even
        // value is kept as it is.
        if(0==w%2){
            w = srcWidth;
        }else{
            w = w + 1;
        }
        if(0==h%2){
            h = h;
        }else{
            h = h + 1;
        }

        // Only the longer side picks the band. Example: 3001 x 2000 becomes 3002 x 2000, whose
        // long side 3002 falls in (2048, 4096] and gives 4, so the decode comes out near 750 x
        // 500.
        w = Math.max(w,h);
        if(w<=1024){
            ret = 1;
        }else if(w>1024 && w<=2048){
            ret = 2;
        }else if(w>2048 && w<=4096){
            ret = 4;
        }else if(w>4096 && w<=8192){
            ret = 8;
        }else if(w>8192 && w<=16384){
            ret = 16;
        }else if(w>16384 && w<=32768){
            ret = 32;
        }else if(w>32768 && w<=65536){
            ret = 64;
        }else{
            // Beyond 65536, the result is the smallest power of two from 2^6 upward that is at
            // least ceil(w / 1024). Here num already exceeds 64, so the first match is 128 or
            // more. Example: w = 70000 gives num = 69 and ret = 128.
            double num = Math.ceil(w*1.0/1024);
            for(int i=6;i<Integer.MAX_VALUE;i++){
                double po = Math.pow(2, i);
                if(num<=po){
                    ret = (int) po;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * 计算采样率
     */
    public final int calcSampleSize2000(int srcWidth, int srcHeight) {
        // Same scheme as calcSampleSize1024, but with bands of 2000 times a power of two;
        // compressImage uses it. Example: 3001 x 2000 has long side 3002, which falls in (2000,
        // 4000] and gives 2, so it decodes near 1500 x 1000.
        int ret = 1;   // 不缩放
        int w = srcWidth;
        int h = srcHeight;

        if(0==w%2){
            w = srcWidth;
        }else{
            w = w + 1;
        }
        if(0==h%2){
            h = h;
        }else{
            h = h + 1;
        }

        w = Math.max(w,h);
        if(w<=2000){
            ret = 1;
        }else if(w>2000 && w<=4000){
            ret = 2;
        }else if(w>4000 && w<=8000){
            ret = 4;
        }else if(w>8000 && w<=16000){
            ret = 8;
        }else if(w>16000 && w<=32000){
            ret = 16;
        }else if(w>32000 && w<=64000){
            ret = 32;
        }else if(w>64000 && w<=128000){
            ret = 64;
        }else{
            // Past 128000, i counts up from 6 until 2^i reaches ceil(w / 2000). Example: w =
            // 130000 gives num = 65 and ret = 128.
            double num = Math.ceil(w*1.0/2000);
            int i = 6;
            while(num > Math.pow(2, i)){
                i++;
            }
            ret = (int) Math.pow(2, i);
        }
        return ret;
    }

    /**
     * 压缩图片，长边不超过1024，文件尽量不超过1M
     */
    @VisibleForTesting
    public final String compressImageToSize(String oldPath) {
        //如果该文件不存在，直接退出
        File file = new File(oldPath);
        // A missing source is returned unchanged, and no cache file is created.
        if(!file.exists()){
            return oldPath;
        }
        // Size in megabytes, compared against 1 below. A 1.5 MB file counts as too large even when
        // both sides fit.
        float size = file.length()/1024F/1024F;//单位是MB

        String cachePath = getCachePath(oldPath);
        // Replaces the trailing ".jpg" (four characters) of the compressImage cache name. Example:
        // "/a/b.png" gives "/a/b_c_1024.jpg". The source exists at this point, so the path is
        // never blank.
        cachePath = cachePath.substring(0, cachePath.length() - 4) + "_1024.jpg";
        File cacheFile = new File(cachePath);
        // An existing cache file is returned as it is, without checking its size or age. It is
        // kept apart from the compressImage cache file for the same path.
        if(cacheFile.exists()){
            return cachePath;
        }

        //读取图片属性
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only decode fills outWidth, outHeight and outMimeType without loading pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(oldPath, options);

        /**
         * 达到一下要求：
         * 1.长边<=1024
         * 2.采用JPEG格式
         * 3.逐步降低画质，直到文件<=1M或画质降到20
         */
        if((options.outWidth>1024)||(options.outHeight>1024)||(size>1)){
            // Bounds-only mode is switched off only in this branch. When the image already fits
            // and is at most 1 MB, inJustDecodeBounds stays true, so the decode below yields no
            // bitmap. The original path then comes back with no cache file and no rotation.
            options.inJustDecodeBounds = false;
            // 计算缩放比例
            options.inSampleSize = calcSampleSize1024(options.outWidth, options.outHeight);
        }

        FileOutputStream fileOutputStream = null;
        ByteArrayOutputStream baos = null;
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(oldPath, options);
            if(bitmap==null){
                return oldPath;
            }
            // Only JPEG sources get their EXIF rotation applied to the pixels, since the
            // re-encoded JPEG carries no orientation tag from the source. Other types are kept as
            // decoded.
            if("image/jpg".equals(options.outMimeType) || "image/jpeg".equals(options.outMimeType)){
                int degree = BitmapUtil.getExifRotation(oldPath);
                // rotateBitmap may recycle the old bitmap, so the variable is reassigned to keep
                // only the live one.
                bitmap = rotateBitmap(bitmap, degree*1F);
            }
            baos = new ByteArrayOutputStream();
            // Quality starts at 90 and then steps down by 10 while the output is over 1048576
            // bytes. The qualities tried are 90, 80, 70 and so on down to 20. Once c reaches 10
            // the loop stops, so 20 is the lowest and the result may still be over 1 MB.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
            int c = 80;
            while(baos.toByteArray().length > 1024*1024 && c != 10){
                baos.reset();
                // 确保结果不会大于规定的大小
                bitmap.compress(Bitmap.CompressFormat.JPEG, c, baos);
                c-=10;
            }
            // The cache file is opened only after encoding finishes, so a failed decode or encode
            // never creates it.
            fileOutputStream = new FileOutputStream(cacheFile);
            byte[] t = baos.toByteArray();
            fileOutputStream.write(t);
            fileOutputStream.flush();

            baos.close();
            // Recycling frees the pixel memory once the bytes are on disk.
            bitmap.recycle();
        } catch (Exception e) {
            // Any failure deletes a possibly partial cache file, so a later call cannot return it
            // as finished. The original path is returned instead.
            cacheFile.delete();
            return oldPath;
        }finally {
            // Closing a second time is harmless, and close errors are ignored so they cannot
            // replace the return value.
            try {
                if(fileOutputStream!=null) {
                    fileOutputStream.close();
                }
            }catch (Exception ex){}
            try {
                if(baos!=null) {
                    baos.close();
                }
            }catch (Exception ex){}
        }

        return cachePath;
    }

    /**
     * 图片压缩
     */
    public final String compressImage(String path) {
        //如果该文件不存在，直接退出
        File file = new File(path);
        if(!file.exists()){
            return path;
        }
        // The size limit here is 5 MB, looser than the 1 MB in compressImageToSize.
        float size = file.length()/1024F/1024F;//单位是MB

        String cachePath = getCachePath(path);
        File cacheFile = new File(cachePath);
        // An existing cache file is returned without encoding again, so changes made to the source
        // after the first call are not picked up.
        if(cacheFile.exists()){
            return cachePath;
        }

        //读取图片属性
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        /**
         * 达到一下要求：
         * 1.长边<=2000
         * 2.采用JPEG格式
         */
        if((options.outWidth>2000)||(options.outHeight>2000)||(size>5)){
            // As in compressImageToSize, only this branch clears bounds-only mode. Images within
            // 2000 pixels and no larger than 5 MB decode to null below and return the original
            // path.
            options.inJustDecodeBounds = false;
            // 计算缩放比例
            options.inSampleSize = calcSampleSize2000(options.outWidth, options.outHeight);
        }

        FileOutputStream fileOutputStream = null;
        ByteArrayOutputStream baos = null;
        try {

            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if(bitmap==null){
                return path;
            }
            if("image/jpg".equals(options.outMimeType) || "image/jpeg".equals(options.outMimeType)){
                int degree = BitmapUtil.getExifRotation(path);
                bitmap = rotateBitmap(bitmap, degree*1F);
            }
            baos = new ByteArrayOutputStream();
            // A single encode at quality 75, with no size loop, unlike compressImageToSize.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
            fileOutputStream = new FileOutputStream(cacheFile);
            byte[] t = baos.toByteArray();
            fileOutputStream.write(t);
            fileOutputStream.flush();

            baos.close();
            bitmap.recycle();
        } catch (Exception e) {
            // On failure, the partial cache file is removed and the source path is returned.
            cacheFile.delete();
            return path;
        }finally {
            try {
                if(fileOutputStream!=null) {
                    fileOutputStream.close();
                }
            }catch (Exception ex){}
            try {
                if(baos!=null) {
                    baos.close();
                }
            }catch (Exception ex){}
        }

        return cachePath;
    }

    /**
     * 长边超过2000时缩放图片，并另存一份JPEG
     */
    public final Bitmap scaleBitmap(Bitmap bitmap) {
        FileOutputStream fileOutputStream = null;
        ByteArrayOutputStream baos = null;
        Bitmap result;
        try {
            // A bitmap with both sides at most 2000 is returned as the same object, and nothing is
            // written to disk.
            if(bitmap.getWidth()<=2000 && bitmap.getHeight()<=2000){
                return bitmap;
            }
            // The width-to-height ratio keeps the aspect while the long side is set to 2000.
            // Example: 4000 x 3000 gives a ratio of 1.333 and a 2000 x 1500 result; 3000 x 4000
            // gives 0.75 and 1500 x 2000.
            float ratio = bitmap.getWidth()*1F/bitmap.getHeight();
            if(ratio==1F){
                result = Bitmap.createScaledBitmap(bitmap, 2000, 2000, true);
            }else if(ratio>1F){
                result = Bitmap.createScaledBitmap(bitmap, 2000, (int) (2000F/ratio), true);
            }else{
                result = Bitmap.createScaledBitmap(bitmap, (int) (2000*ratio), 2000, true);
            }
            // A JPEG copy at quality 75 goes to a new file named by FileUtils.createFilePath. Its
            // path is not returned; only the scaled bitmap is.
            String filePath = FileUtils.createFilePath(AppContextHolder.getContext(), ".jpg");
            baos = new ByteArrayOutputStream();
            result.compress(Bitmap.CompressFormat.JPEG, 75, baos);
            fileOutputStream = new FileOutputStream(new File(filePath));
            fileOutputStream.write(baos.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
            baos.close();
            // On success the input bitmap is recycled, so callers must use only the returned
            // bitmap afterwards.
            bitmap.recycle();
        } catch (Exception e) {
            // Any failure returns null instead of the input bitmap.
            return null;
        }finally {
            try {
                if(fileOutputStream!=null) {
                    fileOutputStream.close();
                }
            }catch (Exception ex){}
            try {
                if(baos!=null) {
                    baos.close();
                }
            }catch (Exception ex){}
        }
        return result;
    }

    /**
     * 图片旋转
     */
    public final Bitmap rotateBitmap(Bitmap bitmap, float degree) {
        try {
            Bitmap result;
            Matrix matrix = new Matrix();
            // createBitmap with this matrix yields a bitmap sized to the rotated bounds, so 90 or
            // 270 degrees swaps width and height.
            matrix.postRotate(degree);

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            result = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            if(result==null){
                return bitmap;
            }
            // createBitmap can return the source itself when the matrix changes nothing, as with 0
            // degrees. The source is recycled only when a new bitmap was made, so the returned
            // bitmap is never a recycled one.
            if(result!=bitmap){
                bitmap.recycle();
            }
            return result;
        }catch (Exception ex){
            return bitmap;
        }
    }

    /**
     * 解析融合结果图片
     */
    final PagedResult<FaceFusionBean> parseChangeImages(Object parent) {
        // Anything other than a JSONObject, including null, gives an empty PagedResult.
        if (!(parent instanceof JSONObject)) {
            return new PagedResult<>();
        }
        JSONObject json = (JSONObject) parent;
        PagedResult<FaceFusionBean> result = new PagedResult<>();
        JSONArray changeImagesArray = json.optJSONArray("changeImages");
        if (changeImagesArray == null) {
            return result;
        }
        // The top-level id is copied into every FaceFusionBean. optString gives an empty string
        // when the key is missing.
        String id = json.optString("id");
        List<FaceFusionBean> records = new ArrayList<>();
        int length = changeImagesArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = changeImagesArray.optJSONObject(i);
            // Array entries that are not objects are skipped, so the result can hold fewer items
            // than the array.
            if (item == null) {
                continue;
            }
            String mid = item.optString("mid");
            String url = item.optString("url");
            records.add(new FaceFusionBean(mid,url,id));
        }
        // Reached only when the array exists; an empty array sets an empty list.
        result.setItems(records);
        return result;
    }

    /**
     * Same shape as parseChangeImages, but each entry becomes a TricksBean of url, coeff (0 when
     * missing) and the shared top-level id.
     */
    final PagedResult<TricksBean> parseTricks(Object parent) {
        if (!(parent instanceof JSONObject)) {
            return new PagedResult<>();
        }
        JSONObject json = (JSONObject) parent;

        PagedResult<TricksBean> result = new PagedResult<>();
        JSONArray changeImagesArray = json.optJSONArray("changeImages");
        if (changeImagesArray == null) {
            return result;
        }

        String id = json.optString("id");


        List<TricksBean> records = new ArrayList<>();
        int length = changeImagesArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = changeImagesArray.optJSONObject(i);
            if (item == null) {
                continue;
            }
            String url = item.optString("url");
            int coeff = item.optInt("coeff");
            records.add(new TricksBean(url,coeff,id));
        }
        result.setItems(records);
        return result;
    }


    /**
     * Builds one FaceRecord per object in "scores". sourceWidth and sourceHeight serve as the
     * fallback image size.
     */
    public final PagedResult<FaceRecord> parseScores(Object parent, int sourceWidth, int sourceHeight) {
        if (!(parent instanceof JSONObject)) {
            return new PagedResult<>();
        }
        JSONObject json = (JSONObject) parent;

        PagedResult<FaceRecord> result = new PagedResult<>();
        JSONArray scoresArray = json.optJSONArray("scores");
        if (scoresArray == null) {
            return result;
        }

        JSONObject originSizeObject = json.optJSONObject("originSize");
        String checksum = json.optString("checksum");
        JSONObject tarotObject = json.optJSONObject("fortune");
        String id = json.optString("id");

        int width = sourceWidth;
        int height = sourceHeight;
        // originSize from the response replaces the source size only when both of its sides are
        // positive. Example: a 1500 x 1000 source with originSize 3000 x 2000 gives 3000 x 2000,
        // while an originSize width of 0 keeps 1500 x 1000.
        if (originSizeObject != null) {
            int resizeWidth = originSizeObject.optInt("width");
            int resizeHeight = originSizeObject.optInt("height");
            if (resizeWidth > 0 && resizeHeight > 0) {
                width = resizeWidth;
                height = resizeHeight;
            }
        }

        // Without a fortune object every field is null. With one, a missing key gives an empty
        // string, so users of FaceFortune see both cases.
        String compositeIndex = tarotObject == null ? null : tarotObject.optString("compositeIndex");
        String loveIndex = tarotObject == null ? null : tarotObject.optString("loveIndex");
        String workIndex = tarotObject == null ? null : tarotObject.optString("workIndex");
        String financialIndex = tarotObject == null ? null : tarotObject.optString("financialIndex");
        String healthIndex = tarotObject == null ? null : tarotObject.optString("healthIndex");
        String luckyColor = tarotObject == null ? null : tarotObject.optString("luckyColor");
        String luckyNumber = tarotObject == null ? null : tarotObject.optString("luckyNumber");
        String todayOverview = tarotObject == null ? null : tarotObject.optString("todayOverview");
        // One FaceFortune instance, checksum and id are shared by every face record.
        FaceFortune fortuneResult = new FaceFortune(compositeIndex,loveIndex, workIndex, financialIndex, healthIndex, luckyColor, luckyNumber, todayOverview);
        List<FaceRecord> records = new ArrayList<>();
        int length = scoresArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = scoresArray.optJSONObject(i);
            if (item == null) {
                continue;
            }
            // A face with no location gets a zero rectangle instead of being skipped.
            JSONObject location = item.optJSONObject("location");
            FaceBounds rect = location != null ?
                    new FaceBounds(
                            location.optInt("x1"),
                            location.optInt("y1"),
                            location.optInt("x2"),
                            location.optInt("y2")) : new FaceBounds(0, 0, 0, 0);

            // Missing numeric fields read as 0 and missing text fields as empty strings.
            int index = item.optInt("id");
            String gender = item.optString("gender");
            int age = item.optInt("age");
            int realAge = item.optInt("real_age");
            int score = item.optInt("score");
            String desc = item.optString("desc");
            String rate = item.optString("rate");
            records.add(new FaceRecord(index, gender,age,realAge,score,desc,rect,width,height,checksum,rate,fortuneResult,id));
        }
        result.setItems(records);
        return result;
    }

    /**
     * Returns the top-level id, or an empty string when parent is not a JSONObject or has no such
     * key.
     */
    final String extractId(Object parent) {
        if (parent instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject)parent;
            return jsonObject.optString("id");
        }
        return "";
    }
}
