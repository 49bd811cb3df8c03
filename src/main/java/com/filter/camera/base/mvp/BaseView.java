package com.filter.camera.base.mvp;

/**
 * A screen that a presenter drives.
 */
public interface BaseView {
}
