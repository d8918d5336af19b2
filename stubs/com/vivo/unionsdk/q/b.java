package com.vivo.unionsdk.q;

/** Stand-in for the vivo union SDK's request listener (not vivo's code). */
public interface b {

    void onDataLoadSucceeded(h response);

    void onDataLoadFailed(a error);
}
