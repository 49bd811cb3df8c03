// Stand-in for the closed Huawei HMS ML Kit (com.huawei.hmf / com.huawei.hms.mlsdk): the kit is not
// here, so no image is ever analysed; every analysis fails at once.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
