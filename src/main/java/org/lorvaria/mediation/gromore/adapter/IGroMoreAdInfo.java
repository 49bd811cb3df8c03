package org.lorvaria.mediation.gromore.adapter;

import com.bytedance.msdk.api.GMAdEcpmInfo;

public interface IGroMoreAdInfo {
    GMAdEcpmInfo getShowEcpm();
    boolean isHulkAdDestroyed();
}
