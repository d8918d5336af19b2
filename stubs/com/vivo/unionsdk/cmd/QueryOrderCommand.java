package com.vivo.unionsdk.cmd;

/** Stand-in for the vivo union SDK's query-order command (not vivo's code). */
public class QueryOrderCommand {
}
