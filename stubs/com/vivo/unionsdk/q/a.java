package com.vivo.unionsdk.q;

/** Stand-in for the vivo union SDK's request error (not vivo's code). */
public class a extends Exception {

    public a(String message) {
        super(message);
    }
}
