package com.filter.camera.base.mvp;

/**
 * Logic behind a screen; it is bound to its view and released when the screen goes.
 */
public interface BasePresenter {

    void attach(BaseView view);

    void detach(BaseView view);

    void release();
}
