package com.bramerel.edit.free.template;

import app.mine.presenter.async.MinePresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TemplateHistoryActivity$1 extends Lambda<MinePresenter> implements Function0<MinePresenter> {
    public static final TemplateHistoryActivity$1 INSTANCE = new TemplateHistoryActivity$1();

    @Override
    public final MinePresenter invoke() {
        return new MinePresenter();
    }

    public TemplateHistoryActivity$1() {
        super(0);
    }
}
