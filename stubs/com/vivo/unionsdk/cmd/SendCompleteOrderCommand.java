package com.vivo.unionsdk.cmd;

/** Stand-in for the vivo union SDK's complete-order command (not vivo's code): order numbers joined by "|". */
public class SendCompleteOrderCommand {

    private String params;

    public void setParams(String params) {
        this.params = params;
    }

    public String getParams() {
        return params;
    }
}
