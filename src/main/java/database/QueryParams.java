package database;

import common.WhereClause;

/**
 * The parts of a query: projection, selection, order and limit (0 = no limit).
 */
public final class QueryParams {
    public final String[] projection;
    public final WhereClause whereClause;
    public final String orderBy;
    public final int limit;

    public QueryParams(String[] projection, WhereClause whereClause, String orderBy, int limit, int defaultsMask) {
        this.projection = projection;
        this.whereClause = whereClause;
        this.orderBy = orderBy;
        this.limit = limit;
    }
}
