package com.vivo.unionsdk.q;

import org.json.JSONObject;

/** Stand-in for the vivo union SDK's response parser (not vivo's code). */
public abstract class c {

    protected abstract h parseData(JSONObject json);
}
