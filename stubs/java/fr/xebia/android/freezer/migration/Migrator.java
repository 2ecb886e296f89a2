// Stand-in for Freezer's migration Migrator: adds columns and creates tables on the database being upgraded.
package fr.xebia.android.freezer.migration;

import android.database.sqlite.SQLiteDatabase;

public class Migrator {

    private final SQLiteDatabase db;

    public Migrator(SQLiteDatabase db) {
        this.db = db;
    }

    public TableTransformer update(String table) {
        return new TableTransformer(table);
    }

    public TableCreator createModel(String table) {
        return new TableCreator(table);
    }

    public Migrator addTable(TableCreator creator) {
        db.execSQL("create table " + creator.table + " (_id integer primary key autoincrement" + creator.columns + ")");
        return this;
    }

    public class TableTransformer {
        private final String table;

        TableTransformer(String table) {
            this.table = table;
        }

        public TableTransformer addField(String name, ColumnType.Primitive type) {
            db.execSQL("alter table " + table + " add column " + name + " " + type.sql);
            return this;
        }
    }

    public static class TableCreator {
        final String table;
        final StringBuilder columns = new StringBuilder();

        TableCreator(String table) {
            this.table = table;
        }

        public TableCreator field(String name, ColumnType.Primitive type) {
            columns.append(", ").append(name).append(' ').append(type.sql);
            return this;
        }

        public TableCreator build() {
            return this;
        }
    }
}
