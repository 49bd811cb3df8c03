package app.ads.callbacks;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.TextView;

import app.billing.flow.purchase.model.EditSession;

/**
 * 结果页特效提供者接口
 */
public interface ResultEffectProvider {

    /**
     * 根据融合模式（mode）标识或风格（style）标识创建对应的特效处理器
     *
     * @param mode 功能标识
     * @return 返回具体的图像处理器 ItemFilter
     */
    ItemFilter createProcessor(String mode);

    /**
     * 获取结果页的激励广告位配置 Key
     * @param isFemale 是否女性
     * @return 广告位配置 Key
     */
    String getResultRewardKey(boolean isFemale);

    /**
     * 结果页展示前的处理
     *
     * @param activity 宿主 Activity
     * @param originalColor 原有的背景色
     * @param isFilterSource 是否来自 Filter 等应用源
     */
    void showResult(Activity activity, int originalColor, boolean isFilterSource);

    /**
     * 获取结果底部 Header 资源
     */
    int getHeaderResId();

    /**
     * 获取分享界面 Header Title
     */
    int getTitleResId();

    /**
     * 配置分享及保存文件的操作
     */
    void saveAndShare(Context context, String modeOrStyle, String title, EditSession session, String localPath);

    /**
     * 处理底部额外的标题栏与文字信息
     */
    void bindHeader(Context context, TextView headerTextView);

    /**
     * 判断该特效结果是否需要应用毛玻璃处理
     */
    boolean needsBlur(Bitmap bitmap);

    /**
     * 保存 currentBitmap 到本地并返回路径
     */
    String saveResultToFile(Context context, Bitmap bitmap, boolean isFilterSource);
}
