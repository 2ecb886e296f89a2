// Stand-in for Freezer's runtime QueryBuilder: where/order/limit clauses for the generated *QueryBuilder classes, values bound as arguments.
package fr.xebia.android.freezer;

import java.util.ArrayList;
import java.util.List;

public abstract class QueryBuilder {

    protected StringBuilder queryBuilder = new StringBuilder();
    protected List<String> args = new ArrayList<>();
    protected boolean named;
    protected QueryLogger logger;
    private final StringBuilder order = new StringBuilder();
    private String limit = "";

    public QueryBuilder or() {
        appendOr();
        return this;
    }

    public QueryBuilder and() {
        appendAnd();
        return this;
    }

    public QueryBuilder beginGroup() {
        appendBeginGroup();
        return this;
    }

    public QueryBuilder endGroup() {
        appendEndGroup();
        return this;
    }

    public QueryBuilder limit(int start, int count) {
        limitStartNumber(start, count);
        return this;
    }

    protected void appendOr() {
        queryBuilder.append(" OR ");
    }

    protected void appendAnd() {
        queryBuilder.append(" AND ");
    }

    protected void appendBeginGroup() {
        queryBuilder.append('(');
    }

    protected void appendEndGroup() {
        queryBuilder.append(')');
    }

    /** SQLite "LIMIT start, count": skips start rows, returns at most count. */
    protected void limitStartNumber(int start, int count) {
        limit = " LIMIT " + start + ", " + count;
    }

    protected void appendSortAsc(String tablePrefix, String column) {
        appendSort(tablePrefix + column + " ASC");
    }

    protected void appendSortDesc(String tablePrefix, String column) {
        appendSort(tablePrefix + column + " DESC");
    }

    private void appendSort(String term) {
        order.append(order.length() == 0 ? " ORDER BY " : ", ").append(term);
    }

    protected String getTableId(String tableName) {
        return tableName;
    }

    /** Condition on fromTable rows linked through joinTable (under field variable) to table rows matching this builder. */
    public String query(String fromTable, String joinTable, String joinIdFrom, String joinIdTo, String table,
                        String variable, List<String> args) {
        args.add(variable);
        args.addAll(this.args);
        String match = queryBuilder.length() == 0 ? ""
                : " AND " + joinIdTo + " IN (SELECT _id FROM " + table + " WHERE " + queryBuilder + ")";
        return fromTable + "._id IN (SELECT " + joinIdFrom + " FROM " + joinTable + " WHERE _field_name = ?" + match + ")";
    }

    public String constructQuery() {
        return (queryBuilder.length() == 0 ? "" : " where " + queryBuilder) + order + limit;
    }

    protected String[] constructArgs() {
        return args.toArray(new String[0]);
    }

    void appendCondition(String sql, Object value) {
        queryBuilder.append(sql);
        args.add(String.valueOf(value));
    }

    /**
     * Only equality tests here, while Freezer's NumberSelector also offers range comparisons.
     */
    public static class NumberSelector<Q extends QueryBuilder, N extends Number> {
        private final Q query;
        private final String column;

        public NumberSelector(Q query, String column) {
            this.query = query;
            this.column = column;
        }

        public Q equalsTo(N value) {
            ((QueryBuilder) query).appendCondition(column + " = ?", value);
            return query;
        }

        /** Also takes an int for the Long columns (ChaceData refId/trackID). */
        public Q equalsTo(long value) {
            ((QueryBuilder) query).appendCondition(column + " = ?", value);
            return query;
        }
    }

    /**
     * Only contains here, while Freezer's StringSelector also offers equalsTo.
     */
    public static class StringSelector<Q extends QueryBuilder> {
        private final Q query;
        private final String column;

        public StringSelector(Q query, String column) {
            this.query = query;
            this.column = column;
        }

        public Q contains(String value) {
            ((QueryBuilder) query).appendCondition(column + " LIKE ?", "%" + value + "%");
            return query;
        }
    }

    public static class BooleanSelector<Q extends QueryBuilder> {
        /**
         * Both arguments are ignored and no condition can be built here, while Freezer's
         * BooleanSelector filters rows on the column.
         */
        public BooleanSelector(Q query, String column) {
        }
    }
}
