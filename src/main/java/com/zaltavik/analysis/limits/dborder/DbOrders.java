package com.zaltavik.analysis.limits.dborder;

public class DbOrders {
    /**
     * Builds an order with no listener or argument, so no result can be reported back.
     */
    public static DbOrder newOrder(String sql, DbOrderType order) {
        DbOrder dbOrder = new DbOrder();
        dbOrder.sql = sql;
        dbOrder.type = order;
        return dbOrder;
    }

    /**
     * Query order. The listener receives the cursor through onQueryResult.
     */
    public static DbOrder newQueryOrder(String sql, String argument, DbOrderListener listener) {
        DbOrder dbOrder = new DbOrder();
        dbOrder.argument = argument;
        dbOrder.sql = sql;
        dbOrder.type = DbOrderType.ALYDBOrderTypeQueryData;
        dbOrder.listener = listener;

        return dbOrder;
    }

    /**
     * Order with no SQL, whose work runs in the listener. The payload travels in the order for the
     * listener to use.
     */
    public static DbOrder newCallOrder(DbOrderListener listener, Object payload) {
        DbOrder dbOrder = new DbOrder();
        dbOrder.type = DbOrderType.ALYDBOrderTypeExeVoidCall;
        dbOrder.listener = listener;
        dbOrder.payload = payload;
        return dbOrder;
    }

}
