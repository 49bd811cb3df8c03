package org.lorvaria.ssplib;

import java.io.Serializable;

public interface IDownLoadPopListener extends Serializable {
    void onAdClose();

    void onAdClick();
}
