package com.vivo.unionsdk.cmd;

import com.vivo.unionsdk.open.VivoUnionSDK;
import com.vivo.unionsdk.utils.LOG;

/** Stand-in for the vivo union SDK's command channel (not vivo's code): commands reach the stand-in's ledger. */
public class CommandClient {

    private static final String TAG = "CommandClient";
    private static final CommandClient INSTANCE = new CommandClient();

    public static CommandClient getInstance() {
        return INSTANCE;
    }

    public void sendCommandToServer(String packageName, SendCompleteOrderCommand command) {
        LOG.d(TAG, packageName + " complete orders " + command.getParams());
        VivoUnionSDK.markReported(command.getParams());
    }

    public void sendCommandToServer(String packageName, QueryOrderCommand command) {
        LOG.d(TAG, packageName + " query orders");
    }
}
