// Stand-in for the device identifier SDK (cn.shuzilm.core): the callback that receives a query result.
package cn.shuzilm.core;

public interface Listener {
    void handler(String result);
}
