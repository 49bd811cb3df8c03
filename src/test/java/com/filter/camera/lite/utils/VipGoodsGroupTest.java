package com.filter.camera.lite.utils;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipGoodsGroupTest {

    private static VipGoods goods(String id, GoodsExtra extra) {
        return new VipGoods("equity", id, "Year", "98", "128", "68", 365, null,
                List.of("hot"), List.of("https://img.example/1.png"), extra);
    }

    @Test
    public void goodsGroupSurvivesAParcel() {
        GoodsExtra extra = new GoodsExtra("top", "tag", null, "5.6", null, "8", null, null, "/mo",
                null, "sign", "g3", "19");
        VipGoodsGroup group = new VipGoodsGroup("equity", "VIP",
                List.of(goods("g1", extra), goods("g2", null)), 7);

        Parcel parcel = Parcel.obtain();
        group.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        VipGoodsGroup read = VipGoodsGroup.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(group, read);
    }
}
