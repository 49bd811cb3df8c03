/*
 * Prepares a photo template for editing and opens the finish screen. launch copies the caller's
 * bean into a fresh TemplateBean with defaults for missing values, then runs prepareResources on a
 * background thread. prepareResources copies the template file, and the music file when there is
 * no Lottie animation, into the template directory and records the use in the template cache. The
 * result then returns on the UI thread to start the next activity or show a failure toast.
 * loadConfig separately fills a bean from the config.json stored beside it.
 */
package app.music.photoedit.presenter;

import android.app.Activity;
import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import com.normetra.cameraorpcts.R;
import com.music.MusicPhotoFinishActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

import app.billing.flow.purchase.entity.record.TemplateUseRecord;
import app.cache.template.TemplateCache;
import app.common.core.toast.ToastUtil;
import app.adid.helper.FileUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class EditTemplateHelper {
    public static final EditTemplateHelper INSTANCE = new EditTemplateHelper();

    /**
     * Returns TRUE only when the template copy succeeds, musicSource is non-empty and the music
     * step succeeds; only then is a use record inserted. With no Lottie and a null music, the
     * result of the template copy stands. Every call blocks for 1.5 seconds first, so it must run
     * off the UI thread.
     */
    public static final Boolean prepareResources(String destDir, String templateUrl, TemplateBean bean, String music, TemplateBean originalBean) {
        try {
            Intrinsics.checkNotNullParameter(bean, "$bean");
            Thread.sleep(1500L);
            if (TextUtils.isEmpty(destDir)) {
                return Boolean.FALSE;
            }
            File file = new File(destDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            boolean result;
            if (templateUrl == null) {
                result = false;
            } else {
                // The copy keeps the source file's name, so "/x/t.mp4" with destDir "/d" becomes
                // "/d/t.mp4". A stale file of that name is deleted before copying.
                File fileInCacheDir = new File(destDir + File.separator + new File(templateUrl).getName());
                if (fileInCacheDir.exists()) {
                    fileInCacheDir.delete();
                }
                result = FileUtils.copyFile(new File(templateUrl), fileInCacheDir);
                if (result) {
                    bean.setSourcePath(templateUrl);
                    bean.setLocalPath(fileInCacheDir.getAbsolutePath());
                }
            }
            if (!result) {
                return Boolean.FALSE;
            }
            if (TextUtils.isEmpty(bean.getMusicSource())) {
                return Boolean.FALSE;
            }
            if (!bean.hasLottie()) {
                if (music != null) {
                    File fileInCacheDir2 = new File(destDir + File.separator + new File(music).getName());
                    if (fileInCacheDir2.exists()) {
                        fileInCacheDir2.delete();
                    }
                    result = FileUtils.copyFile(new File(music), fileInCacheDir2);
                    if (result) {
                        bean.setMusicSource(music);
                        bean.setMusicPath(fileInCacheDir2.getAbsolutePath());
                    }
                }
            } else {
                bean.setMusicPath(bean.getMusicPath());
                result = true;
            }
            if (result) {
                // The record carries the id of the caller's original bean, or null when there was
                // none.
                TemplateUseRecord info = bean.toUseRecord(originalBean == null ? null : originalBean.getId());
                TemplateCache templateCache = TemplateCache.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(info, "info");
                templateCache.getTemplateUseDao().insert(info);
            }
            return result;
        } catch (Throwable th) {
            // Checked exceptions such as IOException and InterruptedException pass through
            // unwrapped, so the background task faults with the original exception.
            throw sneakyThrow(th);
        }
    }

    /**
     * Bit 4 of mask drops music, so loadConfig takes the music named in config.json; the same bean
     * instance is returned.
     */
    public static TemplateBean loadConfig$default(EditTemplateHelper helper, TemplateBean bean, String id, String music, int mask, Object unused) {
        helper.loadConfig(bean, id, (mask & 4) != 0 ? null : music);
        return bean;
    }

    public final void launch(final Activity ctx, final TemplateBean bean, final String music, final String templateUrl, final Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // Works on a copy so the caller's bean is not changed by the background steps. A null bean
        // falls back to 720x960, version 0 and empty paths.
        final TemplateBean copy = new TemplateBean();
        copy.reset();
        String str = null;
        copy.title = bean == null ? null : bean.title;
        copy.lottiePath = bean == null ? null : bean.lottiePath;
        String localPath = "";
        // An explicit music argument overrides the bean's musicSource; an empty one keeps the
        // bean's value.
        if (TextUtils.isEmpty(music)) {
            String musicSource;
            if (bean == null || (musicSource = bean.getMusicSource()) == null) {
                musicSource = "";
            }
            copy.setMusicSource(musicSource);
        } else {
            copy.setMusicSource(music);
        }
        String sourcePath;
        if (bean == null || (sourcePath = bean.getSourcePath()) == null) {
            sourcePath = "";
        }
        copy.setSourcePath(sourcePath);
        copy.width = bean == null ? 720 : bean.width;
        copy.height = bean == null ? 960 : bean.height;
        copy.replaceId = bean == null ? null : bean.replaceId;
        copy.setFilePath(bean == null ? null : bean.getFilePath());
        if (bean != null) {
            str = bean.replaceId;
        }
        copy.replaceId = str;
        if (bean != null) {
            String beanSourcePath = bean.getSourcePath();
            if (beanSourcePath != null) {
                localPath = beanSourcePath;
            }
        }
        // localPath starts as the original sourcePath; prepareResources replaces it with the
        // cached copy's path on success.
        copy.setLocalPath(localPath);
        copy.version = bean == null ? 0 : bean.version;
        copy.setMusicPath(copy.getMusicPath());
        final String templateDir = copy.getTemplateDir();
        Task.callInBackground(() -> prepareResources(templateDir, templateUrl, copy, music, bean))
                .continueWith(new Continuation<Boolean, Void>() {
            @Override
            public Void then(Task<Boolean> task) {
                // A faulted task has no TRUE result, so thrown errors also end in the failure
                // toast.
                if (Intrinsics.areEqual(task.getResult(), Boolean.TRUE)) {
                    MusicPhotoFinishActivity.companion.start(ctx, 2, copy);
                } else {
                    ToastUtil.show(ctx, ctx.getString(R.string.template_load_failed));
                }
                // The callback runs after either outcome and is optional.
                Function0<Unit> callback2 = callback;
                if (callback2 == null) {
                    return null;
                }
                callback2.invoke();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Lines are joined without separators and reading goes on to the end of the stream, so it
     * suits small local files like config.json. The reader is not closed here.
     */
    public final String readStream(InputStream stream) throws IOException {
        InputStream inputStream = stream;
        StringBuilder sb = new StringBuilder();
        // InputStreamReader without a charset uses the platform default encoding.
        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            sb.append(line);
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
        return sb2;
    }

    /**
     * Reads "<parent of bean.getPath()>/<id>/config.json". For example, path "/t/a.zip" and id "k"
     * give "/t/k/config.json". When that file is missing, the bean is returned unchanged.
     */
    public final TemplateBean loadConfig(TemplateBean bean, String id, String music) {
        try {
            String stringPlus;
            Intrinsics.checkNotNullParameter(bean, "bean");
            Intrinsics.checkNotNullParameter(id, "id");
            String parent = new File(bean.getPath()).getParent();
            if (parent == null) {
                stringPlus = null;
            } else {
                stringPlus = Intrinsics.stringPlus(parent, File.separator);
            }
            String configDir = Intrinsics.stringPlus(stringPlus, id);
            File configFile = new File(configDir, "config.json");
            if (!configFile.exists()) {
                return bean;
            }
            // The stream is closed in finally, even when the read or JSON parsing fails.
            FileInputStream configStream = new FileInputStream(configFile);
            JSONObject json;
            try {
                json = new JSONObject(readStream(configStream));
            } finally {
                configStream.close();
            }
            // optInt and optString return 0 and "" for missing keys, so an absent width or height
            // leaves 0 and an absent lottie points at the config directory itself.
            bean.version = json.optInt("version");
            String lottie = json.optString("lottie");
            bean.lottiePath = new File(configDir, lottie == null ? "" : lottie).getPath();
            bean.replaceId = json.optString("replace_id");
            bean.width = json.optInt("width");
            bean.height = json.optInt("height");
            // A supplied music path wins; otherwise the config's "music" entry is resolved inside
            // the config directory, e.g. "m.mp3" becomes "/t/k/m.mp3".
            if (music == null) {
                String musicName = json.optString("music");
                music = new File(configDir, musicName != null ? musicName : "").getPath();
            }
            bean.setMusicPath(music);
            return bean;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
