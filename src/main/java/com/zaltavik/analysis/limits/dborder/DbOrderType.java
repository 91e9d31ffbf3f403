/*
 * Kinds of database order; DbOrders sets the query kind for newQueryOrder and the void-call kind
 * for newCallOrder.
 */
package com.zaltavik.analysis.limits.dborder;

public enum DbOrderType {
    ALYDBOrderTypeInsertData,
    ALYDBOrderTypeQueryData,
    ALYDBOrderTypeExeSql,
    ALYDBOrderTypeDeleteData,
    ALYDBOrderTypeExeVoidCall,
    ALYDBOrderTypeResetSendState,
}
