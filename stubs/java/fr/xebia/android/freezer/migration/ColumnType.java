// Stand-in for Freezer's migration ColumnType (column types for Migrator).
package fr.xebia.android.freezer.migration;

public final class ColumnType {

    public enum Primitive {
        Int("integer"), String("text"), Boolean("integer");

        final java.lang.String sql;

        Primitive(java.lang.String sql) {
            this.sql = sql;
        }
    }
}
