package com.vivo.unionsdk.open;

import java.util.List;

/** Stand-in for the vivo union SDK's missed-order handler (not vivo's code). */
public interface MissOrderEventHandler {

    void process(List<OrderResultInfo> orderResultInfos);
}
