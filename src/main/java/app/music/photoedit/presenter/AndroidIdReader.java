package app.music.photoedit.presenter;

import app.material.download.DownloadListener;

/**
 * Holds the template a download belongs to; the bean reference is fixed at construction and may be
 * null.
 */
public abstract class AndroidIdReader implements DownloadListener {

    public final TemplateBean bean;

    public AndroidIdReader(TemplateBean bean) {
        this.bean = bean;
    }

    public final TemplateBean getBean() {
        return bean;
    }

}
