package com.bramerel.edit.free.template;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyStateUpdater extends Lambda implements Function1 {
    public final TemplateHistoryActivity activity;

    @Override
    public Object invoke(Object obj) {
        onItemCountChanged(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    // Hiện trạng thái trống khi danh sách không còn phần tử
    public final void onItemCountChanged(int count) {
        if (count < 1) {
            TemplateHistoryActivity.setEmptyStateOf(this.activity, true);
        }
    }

    public EmptyStateUpdater(TemplateHistoryActivity templateHistoryActivity) {
        super(1);
        this.activity = templateHistoryActivity;
    }
}
