/*
 * Builds share intents that send text, a link or local image files either straight to one chosen
 * app activity or through the system chooser. ShareBuilder collects the target, text and image
 * paths and passes them to shareToTarget, which picks one put* method by target and flags to fill
 * a single Intent, then starts it. Each put* method mutates the Intent it is given and returns
 * that same object. getFileUri turns a local file into a Uri according to FeatureFlags, and any
 * exception along the way is swallowed and reported as false.
 */
package app.res.ids;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.share.model.PickShareAppInfo;
import app.camera.util.FeatureFlags;
import app.beauty.core.media.util.FileUtils;
import com.normetra.cameraorpcts.R;

public class IntentShareHelper {


    /**
     * Fields are public and mutable, so one builder can be reused; each setter returns this for
     * chaining, and share() passes the current field values, with uri as the link to share.
     */
    public static class ShareBuilder {
        public Context context;
        public PickShareAppInfo target;
        public String text;
        public Uri uri;
        public List<String> imagePaths;
        public boolean asImage;

        public ShareBuilder(Context context) {
            this.context = context;
        }

        /**
         * The boolean result of shareToTarget is discarded here.
         */
        public void share() {
            shareToTarget(context, target, text, uri, imagePaths, asImage);
        }

        /**
         * Share the text only, without uri or images
         */
        public void sendAsImage() {
            // asImage is set only for this one call; putting it back to false afterwards sends a
            // later share() on the same builder down the non-text branches again.
            asImage = true;
            share();
            asImage = false;
        }


        public ShareBuilder text(String text) {
            this.text = text;
            return this;
        }


        public ShareBuilder target(PickShareAppInfo target) {
            this.target = target;
            return this;
        }

        /**
         * The list is created even when the path is empty; empty or null paths are dropped and
         * duplicates ignored, so adding "a.jpg", "a.jpg", "b.jpg" leaves [a.jpg, b.jpg] in
         * insertion order.
         */
        public ShareBuilder imagePath(String imagePath) {
            if (imagePaths == null) {
                imagePaths = new ArrayList<>();
            }
            if (!TextUtils.isEmpty(imagePath)) {
                if (!imagePaths.contains(imagePath)) {
                    imagePaths.add(imagePath);
                }
            }
            return this;
        }
    }

    public static ShareBuilder builder(Context context) {
        return new ShareBuilder(context);
    }


    /**
     * Returns true once startActivity returns and false on any exception, including a missing
     * activity or a null image list reaching a branch that iterates it.
     */
    public static boolean shareToTarget(Context context, @Nullable PickShareAppInfo target,
                                        @Nullable String content, @Nullable Uri shareTextUri,
                                        @Nullable List<String> imagePaths, boolean isImage) {
        try {
            Intent intent = new Intent();

            // Determine the package name
            String packageName = null;
            // An explicit component bypasses the chooser; without a target, packageName stays
            // null, which sends the helpers below down their non-WhatsApp paths.
            if (target != null) {
                intent.setComponent(new ComponentName(target.getPackageName(), target.getLauncherName()));
                packageName = target.getPackageName();
                intent.setAction(Intent.ACTION_SEND);
                intent.setPackage(packageName);
            }

            // Handle special cases first
            if (target != null && "com.tencent.mm".equals(target.getPackageName())
                    && "com.tencent.mm.ui.tools.ShareToTimeLineUI".equals(target.getLauncherName())) {
                //WeChat Moments: share a single image
                putSingleImage(context, content, imagePaths, intent);

            } else if (isImage) {
                //text only
                putTextOnly(content, intent);

            } else if (target != null && "com.tencent.mm".equals(target.getPackageName())
                    && "com.tencent.mm.ui.tools.ShareImgUI".equals(target.getLauncherName())) {
                //WeChat chat: share the first existing image
                putMultipleImages(context, content, imagePaths, intent);
            } else if (shareTextUri != null) {
                // Reached only when asImage is false, the target is neither WeChat activity, and a
                // link Uri is given.
                putShareWithUri(context, packageName, content, shareTextUri, imagePaths, intent);
            } else {
                // With no link, this shares the images if any are listed, or else the text.
                putFallbackShare(context, packageName, content, imagePaths, intent);
            }


            // Start the appropriate activity
            if (target != null) {
                context.startActivity(intent);
            } else {
                // Without a target, the implicit intent goes through a chooser titled with the
                // share string.
                context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share)));
            }

            return true;  //  Jump out normally
        } catch (Exception e) {
            return false;
        }
    }

    public static Intent putShareWithUri(Context context, @Nullable String packageName, @Nullable String content, Uri shareTextUri, @Nullable List<String> imagePaths, @NonNull Intent intent) {
        String appName = context.getResources().getString(R.string.app_name);
        intent.setAction(Intent.ACTION_SEND);
        // A null text leaves EXTRA_TEXT holding only the Uri string.
        if (content == null) {
            content = "";
        } else if (!content.isEmpty()) {
            content = content + " ";
        }
        if (!TextUtils.isEmpty(packageName) && "com.whatsapp".contains(packageName)) {
            if (imagePaths != null && imagePaths.size() == 1) {
                intent.setAction(Intent.ACTION_SEND);
                File file = new File(imagePaths.get(0));
                if (file.exists()) {
                    intent.putExtra(Intent.EXTRA_STREAM, getFileUri(context, file));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, appName);
            // The Uri is appended after a space when there is text, so "Hi" plus a link gives
            // "Hi", a space, then the link.
            intent.putExtra(Intent.EXTRA_TEXT, content + shareTextUri);
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, content + shareTextUri);
        }
        // Both branches also put the same combined text into the "sms_body" and "content" extras.
        intent.putExtra("sms_body", content + shareTextUri);
        intent.putExtra("content", content + shareTextUri);
        return intent;
    }

    public static Uri getFileUri(Context context, File file) {
        // The FileProvider flag takes precedence over the MediaStore flag. The authority is the
        // app package plus ".fileprovider", and getUriForFile throws if the file is outside that
        // provider's configured paths.
        if (FeatureFlags.useFileProvider) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else if (FeatureFlags.useMediaStore) {
            return FileUtils.getMediaStoreUri(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * Every existing file is converted, but only the first Uri is attached as EXTRA_STREAM. A null
     * list throws here.
     */
    public static Intent putMultipleImages(Context context, @Nullable String content, @Nullable List<String> imagePaths, @NonNull Intent intent) {
        intent.setAction(Intent.ACTION_SEND);
        ArrayList<Uri> listUri = new ArrayList<>();
        for (String imagePath : imagePaths) {
            File file = new File(imagePath);
            if (file.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    listUri.add(getFileUri(context, file));
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    try {
                        ContentResolver localContentResolver = context.getContentResolver();
                        listUri.add(Uri.parse(MediaStore.Images.Media.insertImage(localContentResolver, file.getAbsolutePath(), file.getName(), null)));

                    } catch (Exception e) {

                    }
                } else {
                    // Below API 24 a plain file Uri is used.
                    listUri.add(Uri.fromFile(file));
                }
            }
        }
        if (listUri.size() > 0) {
            intent.putExtra(Intent.EXTRA_STREAM, listUri.get(0));
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK allows the activity to be started from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setType("image/*");
        if (!TextUtils.isEmpty(content)) {
            intent.putExtra(Intent.EXTRA_TEXT, content);
            intent.putExtra("content", content);
        }
        return intent;
    }

    /**
     * One path gives a single stream, two or more give ACTION_SEND_MULTIPLE with a list of the
     * existing files (which may be empty), and no paths fall back to plain text. Non-empty text is
     * then added in every case, so images carry a caption.
     */
    public static Intent putFallbackShare(Context context, @Nullable String packageName, @Nullable String content, @Nullable List<String> imagePaths, @NonNull Intent intent) {

        String appName = context.getResources().getString(R.string.app_name);
        // Fall back to sending the image(s) or the text
        if (imagePaths != null && imagePaths.size() == 1) {
            intent.setAction(Intent.ACTION_SEND);
            File file = new File(imagePaths.get(0));
            if (file.exists()) {
                intent.putExtra(Intent.EXTRA_STREAM, getFileUri(context, file));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setType("image/*");
        } else if (imagePaths != null && imagePaths.size() > 1) {
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            ArrayList<Uri> listUri = new ArrayList<>();
            for (String imagePath : imagePaths) {
                File file = new File(imagePath);
                if (file.exists()) {
                    listUri.add(getFileUri(context, file));
                }
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, listUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/*");
        } else if (content != null) {
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, content);
            intent.putExtra("content", content);
            intent.setType("text/plain");
        }
        if (!TextUtils.isEmpty(packageName) && "com.whatsapp".contains(packageName) && !TextUtils.isEmpty(content)) {
            // For a WhatsApp package the subject is the app name; in this branch "content" is not
            // set unless it was set above.
            intent.putExtra(Intent.EXTRA_SUBJECT, appName);
            intent.putExtra(Intent.EXTRA_TEXT, content);
        } else if (!TextUtils.isEmpty(content)) {
            intent.putExtra(Intent.EXTRA_TEXT, content);
            intent.putExtra("content", content);
        }
        return intent;
    }

    public static Intent putTextOnly(@Nullable String htmlText, @NonNull Intent intent) {
        // The same text, which may be null, is copied into four extras so that receivers reading
        // different keys all see it.
        intent
                .setAction(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, htmlText)
                .putExtra("sms_body", htmlText)
                .putExtra("content", htmlText)
                .putExtra("Kdescription", htmlText);
        return intent;
    }


    public static Intent putSingleImage(Context context, @Nullable String htmlText, @Nullable List<String> imagePaths, @NonNull Intent intent) {
        // Only the first existing file is used. If no path exists, or the API 24 MediaStore insert
        // fails, EXTRA_STREAM is null; a null list throws.
        intent.setAction(Intent.ACTION_SEND);
        Uri shareImageUri = null;
        for (String imagePath : imagePaths) {
            File file = new File(imagePath);
            if (!file.exists()) {
                continue;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                shareImageUri = getFileUri(context, file);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                try {
                    ContentResolver localContentResolver = context.getContentResolver();
                    String url = MediaStore.Images.Media.insertImage(localContentResolver, file.getAbsolutePath(), file.getName(), null);
                    shareImageUri = Uri.parse(url);
                } catch (Exception e) {

                }

            } else {
                shareImageUri = Uri.fromFile(file);
            }
            // The loop stops after the first existing file, even when converting it failed.
            break;
        }
        intent.putExtra(Intent.EXTRA_STREAM, shareImageUri);
        // NO_HISTORY keeps the launched activity off the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.setType("image/*");
        intent.putExtra("Kdescription", htmlText);
        return intent;
    }
}
