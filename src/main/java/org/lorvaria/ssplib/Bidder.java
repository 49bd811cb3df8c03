package org.lorvaria.ssplib;

/**
 * 竞价参与方。
 *
 */
public interface Bidder {
    /**
     * bid price
     * @return bid price in CPM
     */
    Integer eCPM();
}
