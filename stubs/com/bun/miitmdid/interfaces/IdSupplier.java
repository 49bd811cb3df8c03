// Stand-in for the closed OAID SDK (com.bun.miitmdid): the supplier of the device's advertising ids.
// None is ever handed out.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
