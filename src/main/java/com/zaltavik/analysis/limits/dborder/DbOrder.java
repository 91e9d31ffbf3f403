/*
 * Mutable holder for one database request, filled in by the DbOrders factory methods.
 */
package com.zaltavik.analysis.limits.dborder;

public class DbOrder {
    public DbOrderType type;
    public String sql;
    public String table;
    public String argument;
    public DbOrderListener listener;
    public Object payload;
}
