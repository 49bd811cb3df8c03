package org.n.account.parts.api;

import parts.annotations.PartApi;

@PartApi
public class AuthFailure extends Exception {

    public AuthFailure(Throwable throwable) {
        super(throwable);
    }
}
