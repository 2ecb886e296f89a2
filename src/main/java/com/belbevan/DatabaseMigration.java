/*
 * Schema steps for a database handled through Freezer's Migrator. Each migrateToN either adds
 * columns to existing tables with update(...).addField or creates tables with
 * addTable(createModel(...).build()). The methods share no state, but later ones assume the schema
 * that earlier ones leave behind: migrateTo8 adds a column to SEARCHDATA, which exists only after
 * migrateTo7 has run.
 */
package com.belbevan;

import fr.xebia.android.freezer.migration.ColumnType;
import fr.xebia.android.freezer.migration.Migrator;

public class DatabaseMigration {

    /**
     * Leaves the schema unchanged; the migrator passed here is not used.
     */
    public static void migrateTo2(Migrator migrator){
    }
    public static void migrateTo3(Migrator migrator){

        // Adds an int status column to RECENTPLAYDATA; no value is written into rows that already
        // exist.
        migrator.update("RECENTPLAYDATA").addField("status",ColumnType.Primitive.Int);
    }
    public static void migrateTo4(Migrator migrator){

         // Gives LIKEDATA and TRACK the same int status column that migrateTo3 added to
         // RECENTPLAYDATA.
         migrator.update("LIKEDATA").addField("status",ColumnType.Primitive.Int);
         migrator.update("TRACK").addField("status",ColumnType.Primitive.Int);
    }
    public static void migrateTo5(Migrator migrator){

       // Adds a boolean isLyrics column to four tables: LIKEDATA, TRACK, RECENTPLAYDATA and
       // DOWNLOAD.
       migrator.update("LIKEDATA").addField("isLyrics",ColumnType.Primitive.Boolean);
       migrator.update("TRACK").addField("isLyrics",ColumnType.Primitive.Boolean);
       migrator.update("RECENTPLAYDATA").addField("isLyrics",ColumnType.Primitive.Boolean);
       migrator.update("DOWNLOAD").addField("isLyrics",ColumnType.Primitive.Boolean);


    }
    public static void migrateTo6(Migrator migrator){

        // Creates the new CHACEDATA table with two int ids, a file path and name, a time stored as
        // a string, and an int status.
        migrator.addTable(migrator.createModel("CHACEDATA")
                .field("refId", ColumnType.Primitive.Int)
                .field("trackID",ColumnType.Primitive.Int)
                .field("filePath",ColumnType.Primitive.String)
                .field("fileName",ColumnType.Primitive.String)
                .field("time",ColumnType.Primitive.String)
                .field("status",ColumnType.Primitive.Int)
                .build());
    }
    public static void migrateTo7(Migrator migrator){
        // Creates SEARCHDATA with nineteen columns, mixing track-like fields such as title and
        // totalplays with artist-like ones such as realname and followers_count. The counts
        // totallikes and totalplays are stored as strings, while flags such as isLiked are ints.
        migrator.addTable(migrator.createModel("SEARCHDATA")
                .field("id", ColumnType.Primitive.Int)
                .field("title",ColumnType.Primitive.String)
                .field("name",ColumnType.Primitive.String)
                .field("picture",ColumnType.Primitive.String)
                .field("type",ColumnType.Primitive.String)
                .field("totallikes",ColumnType.Primitive.String)
                .field("totalplays",ColumnType.Primitive.String)
                .field("isLiked",ColumnType.Primitive.Int)
                .field("share_url",ColumnType.Primitive.String)
                .field("isDownloaded",ColumnType.Primitive.Int)
                .field("downloads",ColumnType.Primitive.Int)
                .field("status",ColumnType.Primitive.Int)
                .field("idu",ColumnType.Primitive.Int)
                .field("image",ColumnType.Primitive.String)
                .field("cover",ColumnType.Primitive.String)
                .field("realname",ColumnType.Primitive.String)
                .field("isFollowing",ColumnType.Primitive.Int)
                .field("followers_count",ColumnType.Primitive.Int)
                .field("isLyrics",ColumnType.Primitive.Int)
                .build());

        // Two link tables pair a searchdata_id with either an artist_id or an albumdata_id, and
        // each row also holds a _field_name string.
        migrator.addTable(migrator.createModel("SEARCHDATA_ARTIST")
                .field("searchdata_id", ColumnType.Primitive.Int)
                .field("artist_id",ColumnType.Primitive.Int)
                .field("_field_name",ColumnType.Primitive.String)
                .build());
        migrator.addTable(migrator.createModel("SEARCHDATA_ALBUMDATA")
                .field("searchdata_id", ColumnType.Primitive.Int)
                .field("albumdata_id",ColumnType.Primitive.Int)
                .field("_field_name",ColumnType.Primitive.String)
                .build());
    }
    public static void migrateTo8(Migrator migrator){
        migrator.update("LIKEDATA").addField("nameHD",ColumnType.Primitive.String);
        migrator.update("TRACK").addField("nameHD",ColumnType.Primitive.String);
        migrator.update("RECENTPLAYDATA").addField("nameHD",ColumnType.Primitive.String);
        // This update relies on migrateTo7 having created SEARCHDATA; run on an older schema, it
        // targets a table that does not exist.
        migrator.update("SEARCHDATA").addField("nameHD",ColumnType.Primitive.String);
    }

    public static void migrateTo9(Migrator migrator){
        // Only DOWNLOAD gets the oldName string column.
        migrator.update("DOWNLOAD").addField("oldName",ColumnType.Primitive.String);
    }
    public static void migrateTo10(Migrator migrator){
        // Adds the thumb string column to DOWNLOAD, LIKEDATA, TRACK, RECENTPLAYDATA and
        // SEARCHDATA.
        migrator.update("DOWNLOAD").addField("thumb",ColumnType.Primitive.String);
        migrator.update("LIKEDATA").addField("thumb",ColumnType.Primitive.String);
        migrator.update("TRACK").addField("thumb",ColumnType.Primitive.String);
        migrator.update("RECENTPLAYDATA").addField("thumb",ColumnType.Primitive.String);
        migrator.update("SEARCHDATA").addField("thumb",ColumnType.Primitive.String);
    }
    public static void migrateTo11(Migrator migrator){
        // These three tables get image_thumb rather than the thumb column used in migrateTo10.
        migrator.update("ARTIST").addField("image_thumb",ColumnType.Primitive.String);
        migrator.update("ARTISTDATA").addField("image_thumb",ColumnType.Primitive.String);
        migrator.update("ADDSONGARTISTRESPONSE").addField("image_thumb",ColumnType.Primitive.String);
    }
    public static void migrateTo12(Migrator migrator){
        // file_encode goes onto the same five tables that received thumb in migrateTo10.
        migrator.update("DOWNLOAD").addField("file_encode", ColumnType.Primitive.String);
        migrator.update("LIKEDATA").addField("file_encode",ColumnType.Primitive.String);
        migrator.update("TRACK").addField("file_encode",ColumnType.Primitive.String);
        migrator.update("RECENTPLAYDATA").addField("file_encode",ColumnType.Primitive.String);
        migrator.update("SEARCHDATA").addField("file_encode",ColumnType.Primitive.String);
    }

}
