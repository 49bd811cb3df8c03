/*
 * Unpacks a 7z archive into a folder beside it named after the archive, and checks whether a
 * folder holds the face assets. getExtractDir derives and creates the folder that extract unpacks
 * into, while hasFaceResources looks for three fixed files under faceres inside whatever path it
 * is given.
 */
package app.face.extract;

import kotlin.text.StringsKt;
import android.text.TextUtils;

import com.hzy.lib7z.IExtractCallback;
import com.hzy.lib7z.Z7Extractor;

import java.io.File;

import app.core.util.Preconditions2;

public final class FaceResources {
    public static final FaceResources INSTANCE = new FaceResources();

    public final boolean hasFaceResources(String filePath) {
        Preconditions2.checkNotNullParameter(filePath, "filePath");
        File extractDir = new File(filePath);
        File showWebp = new File(extractDir, "faceres/face_show.webp");
        File bgWebp = new File(extractDir, "faceres/face_bg.webp");
        File infoJson = new File(extractDir, "faceres/face_info.json");
        // All three files must exist, or the result is false; only their presence is checked, not
        // their content.
        return showWebp.exists() && bgWebp.exists() && infoJson.exists();
    }

    public final void extract(String filePath) {
        Preconditions2.checkNotNullParameter(filePath, "filePath");
        // Extraction results are not reported back to the caller
        Z7Extractor.extract7z(filePath, getExtractDir(filePath).getAbsolutePath(), new IExtractCallback() {
            @Override
            public void onError(int errorCode, String message) {
                Preconditions2.checkNotNullParameter(message, "message");
            }

            @Override
            public void onSucceed() {
            }
        }, false, true);
    }

    public final File getExtractDir(String filePath) {
        Preconditions2.checkNotNullParameter(filePath, "filePath");
        File extractFile = new File(filePath);
        // For example, "/data/packs/face.v2.7z" gives the folder "/data/packs/face", next to the
        // archive.
        File extractDir = new File(extractFile.getParent(), getBaseName(extractFile));
        if (!extractDir.exists()) {
            // mkdirs also creates any missing parent folders; its result is not checked.
            extractDir.mkdirs();
        }
        return extractDir;
    }

    public final String getBaseName(File extractFile) {
        String fileName = extractFile.getName();
        if (TextUtils.isEmpty(fileName)) {
            Preconditions2.isSdkAtLeast18(fileName, "{\n            fileName\n        }");
            return fileName;
        }
        Preconditions2.isSdkAtLeast18(fileName, "fileName");
        // The search stops at the first dot, so everything after it is cut, not only the last
        // extension. A name with no dot is kept whole.
        int dotIndex = StringsKt.indexOf(fileName, ".", 0, false);
        String fileBaseName = dotIndex < 0 ? fileName : fileName.substring(0, dotIndex);
        Preconditions2.isSdkAtLeast18(fileBaseName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return fileBaseName;
    }
}
