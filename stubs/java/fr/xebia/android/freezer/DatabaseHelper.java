// Stand-in for the DatabaseHelper that Freezer's annotation processor generates (schema + migrations).
package fr.xebia.android.freezer;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belbevan.DatabaseMigration;
import com.belbevan.retrofit.model.AddSongArtistResponseEntityManager;
import com.belbevan.retrofit.model.ArtistDataEntityManager;
import com.belbevan.retrofit.model.ChaceDataEntityManager;
import com.belbevan.retrofit.model.DownloadEntityManager;
import com.belbevan.retrofit.model.LikeDataEntityManager;
import com.belbevan.retrofit.model.PlaylistFetchDataEntityManager;
import com.belbevan.retrofit.model.RecentPlayDataEntityManager;
import com.belbevan.retrofit.model.SearchDataEntityManager;
import com.belbevan.retrofit.model.TrackEntityManager;
import com.belbevan.retrofit.model.explore.AlbumDataEntityManager;
import com.belbevan.retrofit.model.explore.ArtistEntityManager;
import com.belbevan.retrofit.model.suggested.ArtistOfAlbumEntityManager;
import fr.xebia.android.freezer.migration.Migrator;

class DatabaseHelper extends SQLiteOpenHelper {

    static final String NAME = "freezer.db";
    static final int VERSION = 12;

    DatabaseHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String[][] schema = {AddSongArtistResponseEntityManager.create(), ArtistDataEntityManager.create(),
                ChaceDataEntityManager.create(), DownloadEntityManager.create(), LikeDataEntityManager.create(),
                PlaylistFetchDataEntityManager.create(), RecentPlayDataEntityManager.create(),
                SearchDataEntityManager.create(), TrackEntityManager.create(), AlbumDataEntityManager.create(),
                ArtistEntityManager.create(), ArtistOfAlbumEntityManager.create()};
        for (String[] tables : schema) {
            for (String sql : tables) {
                db.execSQL(sql);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Migrator m = new Migrator(db);
        for (int v = oldVersion + 1; v <= newVersion; v++) {
            switch (v) {
                case 2: DatabaseMigration.migrateTo2(m); break;
                case 3: DatabaseMigration.migrateTo3(m); break;
                case 4: DatabaseMigration.migrateTo4(m); break;
                case 5: DatabaseMigration.migrateTo5(m); break;
                case 6: DatabaseMigration.migrateTo6(m); break;
                case 7: DatabaseMigration.migrateTo7(m); break;
                case 8: DatabaseMigration.migrateTo8(m); break;
                case 9: DatabaseMigration.migrateTo9(m); break;
                case 10: DatabaseMigration.migrateTo10(m); break;
                case 11: DatabaseMigration.migrateTo11(m); break;
                case 12: DatabaseMigration.migrateTo12(m); break;
                default: break;
            }
        }
    }
}
