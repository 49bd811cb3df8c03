package com.bramerel.edit.free.template;

import app.mine.presenter.async.MinePresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MinePresenterFactory extends Lambda<MinePresenter> implements Function0<MinePresenter> {
    public static final MinePresenterFactory INSTANCE = new MinePresenterFactory();

    @Override
    public final MinePresenter invoke() {
        return new MinePresenter();
    }

    public MinePresenterFactory() {
        super(0);
    }
}
