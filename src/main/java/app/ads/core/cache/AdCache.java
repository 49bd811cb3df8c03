/*
 * Keeps ads per ad-unit key in lists ordered from highest to lowest cost, so every scan meets the
 * most valuable ads first. put adds an ad and re-sorts its list, and poll takes out the first
 * valid ad whose cost reaches a price floor. The two has-methods answer availability questions.
 * Each lookup removes ads whose isValidAd is false as it scans, so a query can shrink the cache.
 */
package app.ads.core.cache;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.common.util.StringDecoder;

public class AdCache<Ad extends ad.mediation.base.Ad> {
    /**
     * Maps an ad-unit key to its ad list; the lists are plain ArrayLists, so changes to them
     * depend on the instance lock.
     */
    public ConcurrentHashMap<String, ArrayList<Ad>> items;

    static {
        StringDecoder.decode("KR9VPkMjC0owLAUpWDYFBCdeJw==");
    }

    public AdCache() {
        items = new ConcurrentHashMap<>();
    }


    public final void sortByCost(List<Ad> cacheModels) {
        if (cacheModels.isEmpty() || cacheModels.size() <= 1) {
            return;
        }
        // Sorts by descending cost: comparing a cost-3 ad with a cost-7 ad gives 7 - 3 = 4, so the
        // cost-7 ad goes first.
        Collections.sort(cacheModels, new Comparator<ad.mediation.base.Ad>() {
            @Override
            public int compare(ad.mediation.base.Ad cacheModel, ad.mediation.base.Ad t1) {
                int cost = 0;
                if (t1.getCost() > 0 && cacheModel.getCost() > 0) {
                    cost = t1.getCost() - cacheModel.getCost();
                } else {
                    cost = t1.getCost() - cacheModel.getCost();
                }
                return cost;
            }
        });

    }

    /**
     * The first ad for a unit starts a new list; later ads re-sort the whole list. The check and
     * insert run under the instance lock, which also guards the plain ArrayLists.
     */
    public synchronized void put(String adUnit, String source, Ad value) {
        ArrayList<Ad> t = items.get(adUnit);
        if (t == null) {
            t = new ArrayList<>();
            t.add(value);
            items.put(adUnit, t);
        } else {
            t.add(value);
            // Re-sorting after each add keeps the highest-cost ad at the head, where poll and
            // hasNoAdAtCost begin their scans.
            sortByCost(t);
            items.put(adUnit, t);
        }
    }


    public synchronized Ad poll(String adUnit, int price) {
        if (TextUtils.isEmpty(adUnit)) {
            return null;
        }
        // items is a public field that could have been set to null from outside, so it is
        // recreated before use.
        if (items == null) {
            items = new ConcurrentHashMap<>();
        }

        List<Ad> cacheList = items.get(adUnit);
        if (cacheList != null && !cacheList.isEmpty()) {
            Iterator<Ad> iterator = cacheList.iterator();
            // Example with costs [9 invalid, 7, 4] and price 5: the 9 ad is dropped, and the 7 ad
            // is removed and returned, leaving [4]. With price 8, the 9 ad is dropped, 7 and 4 are
            // passed over, and null comes back.
            while (iterator.hasNext()) {
                Ad cacheModel = iterator.next();
                if (!cacheModel.isValidAd()) {
                    iterator.remove();
                    continue;
                }

                if (cacheModel.getCost() >= price) {
                    iterator.remove();
                    return cacheModel;
                }
            }
        }
        return null;
    }

    public synchronized boolean hasNoValidAd(String adUnit) {
        if (TextUtils.isEmpty(adUnit)) {
            return true;
        }
        if (items == null) {
            items = new ConcurrentHashMap<>();
        }

        List<Ad> cacheList = items.get(adUnit);
        if (cacheList != null && !cacheList.isEmpty()) {
            Iterator<Ad> iterator = cacheList.iterator();
            // Stops at the first valid ad, so only invalid ads ahead of it are removed.
            while (iterator.hasNext()) {
                Ad cacheModel = iterator.next();
                if (cacheModel.isValidAd()) {
                    return false;
                }
                iterator.remove();
            }
        }
        return true;
    }



    public synchronized boolean hasNoAdAtCost(String adUnit, int price) {
        if (TextUtils.isEmpty(adUnit)) {
            return true;
        }
        if (items == null) {
            items = new ConcurrentHashMap<>();
        }

        List<Ad> cacheList = items.get(adUnit);
        if (cacheList != null && !cacheList.isEmpty()) {
            Iterator<Ad> iterator = cacheList.iterator();
            while (iterator.hasNext()) {
                Ad cacheModel = iterator.next();
                // A valid ad cheaper than price is kept, and the scan goes on removing invalid ads
                // until it finds one that meets price.
                if (cacheModel.isValidAd()) {
                    if (cacheModel.getCost() >= price) {
                        return false;
                    }
                } else {
                    iterator.remove();
                }
            }
        }
        return true;
    }


}
