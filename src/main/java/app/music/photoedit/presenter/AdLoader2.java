package app.music.photoedit.presenter;

import java.util.List;

import app.ui.common.loading.listener.AdCloseListener;

/**
 * Callbacks for a template list screen; it also receives ad-close events through AdCloseListener.
 */
public interface AdLoader2 extends AdCloseListener {

    /**
     * 设置保存路径
     */
    void setSavePath(String savePath);

    /**
     * 加载元素
     */
    void bindBean(TemplateBean bean);

    void onStart();

    /**
     * 选中某一项
     */
    void onItemChanged(TemplateBean bean, int position);

    void onFinish();

    /**
     * 刷新列表
     */
    void onBeansLoaded(List<? extends TemplateBean> newBeans);

    void onSelected(TemplateBean bean);

    /**
     * 删除模板
     */
    void onRemoved(TemplateBean bean);
}
