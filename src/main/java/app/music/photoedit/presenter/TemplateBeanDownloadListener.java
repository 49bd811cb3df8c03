/*
 * Base for download listeners that carry the template bean being downloaded, fixed at
 * construction.
 */
package app.music.photoedit.presenter;

import app.material.download.DownloadListener;

public abstract class TemplateBeanDownloadListener implements DownloadListener {

    public final TemplateBean bean;

    public TemplateBeanDownloadListener(TemplateBean bean) {
        this.bean = bean;
    }

    public final TemplateBean getBean() {
        return bean;
    }

}
