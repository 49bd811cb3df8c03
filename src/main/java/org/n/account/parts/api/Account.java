package org.n.account.parts.api;

import parts.annotations.PartApi;

@PartApi
public interface Account {

    String getSupaNo();

    String getNickname();
}
