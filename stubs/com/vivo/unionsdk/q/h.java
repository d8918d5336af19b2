package com.vivo.unionsdk.q;

/** Stand-in for the vivo union SDK's parsed response (not vivo's code). */
public class h {
}
