/*
 * Exercises the local database through the generated EntityManagers and SQLHelper. It checks that
 * nested objects and lists survive a round trip, that queries filter by equality, substring and
 * range, that deletes work by id or by idu, and that an older schema is upgraded when opened.
 * Freezer is initialised again with the Robolectric application before each test, and the helpers
 * build entities with only the fields the assertions read.
 */
package com.belbevan.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.belbevan.retrofit.model.AddSongArtistResponse;
import com.belbevan.retrofit.model.AddSongArtistResponseEntityManager;
import com.belbevan.retrofit.model.ArtistData;
import com.belbevan.retrofit.model.ArtistDataEntityManager;
import com.belbevan.retrofit.model.ChaceData;
import com.belbevan.retrofit.model.ChaceDataEntityManager;
import com.belbevan.retrofit.model.Download;
import com.belbevan.retrofit.model.DownloadEntityManager;
import com.belbevan.retrofit.model.LikeData;
import com.belbevan.retrofit.model.LikeDataEntityManager;
import com.belbevan.retrofit.model.PlaylistFetchData;
import com.belbevan.retrofit.model.PlaylistFetchDataEntityManager;
import com.belbevan.retrofit.model.RecentPlayData;
import com.belbevan.retrofit.model.RecentPlayDataEntityManager;
import com.belbevan.retrofit.model.SearchData;
import com.belbevan.retrofit.model.SearchDataEntityManager;
import com.belbevan.retrofit.model.Track;
import com.belbevan.retrofit.model.TrackEntityManager;
import com.belbevan.retrofit.model.explore.AlbumData;
import com.belbevan.retrofit.model.explore.AlbumDataEntityManager;
import com.belbevan.retrofit.model.explore.Artist;
import com.belbevan.retrofit.model.explore.ArtistEntityManager;
import com.belbevan.retrofit.model.suggested.ArtistOfAlbumEntityManager;
import com.belbevan.utility.SQLHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fr.xebia.android.freezer.Freezer;

/** Local store rules (Freezer stand-in + the first commit's EntityManagers). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreTest {

    @Before
    public void setUp() {
        // Runs before every test, so each EntityManager below works against the current
        // application context.
        Freezer.onCreate(RuntimeEnvironment.getApplication());
    }

    /**
     * Every track gets a nested artist, because titles() reads the artist's realname and would
     * throw on a null artist.
     */
    private static Track track(int id, String title, String artist) {
        Track t = new Track();
        t.id = id;
        t.title = title;
        t.artist = new AddSongArtistResponse();
        t.artist.setRealname(artist);
        return t;
    }

    private static PlaylistFetchData playlist(int id, String name, Track... tracks) {
        PlaylistFetchData p = new PlaylistFetchData();
        p.setId(id);
        p.setName(name);
        p.setTrackList(new ArrayList<>(Arrays.asList(tracks)));
        return p;
    }

    /**
     * Flattens tracks to title/artist strings such as One/Ann, so one assertion compares list
     * order and both stored levels.
     */
    private static List<String> titles(List<Track> tracks) {
        List<String> out = new ArrayList<>();
        for (Track t : tracks) {
            out.add(t.getTitle() + "/" + t.getArtist().getRealname());
        }
        return out;
    }

    @Test
    public void playlistKeepsItsTrackList() {
        PlaylistFetchDataEntityManager m = new PlaylistFetchDataEntityManager();
        m.add(Arrays.asList(playlist(7, "Mix", track(1, "One", "Ann"), track(2, "Two", "Bob")),
                playlist(8, "Solo", track(3, "Three", "Cy"))));
        // Both playlists are added together, so reading id 7 back must return its own two tracks
        // in insertion order and none from id 8.
        assertEquals(Arrays.asList("One/Ann", "Two/Bob"), titles(m.select().id().equalsTo(7).first().getTrackList()));

        PlaylistFetchData stored = m.select().id().equalsTo(7).first();
        // The list is replaced, not extended: track 2 stays, track 1 goes and track 4 is new.
        stored.setTrackList(Arrays.asList(track(2, "Two", "Bob"), track(4, "Four", "Dee")));
        m.update(stored);
        assertEquals(Arrays.asList("Two/Bob", "Four/Dee"), titles(m.select().id().equalsTo(7).first().getTrackList()));
        // Playlist 8 shares nothing with the update and must keep its list; the name of 7 must
        // survive the change to its list.
        assertEquals(Arrays.asList("Three/Cy"), titles(m.select().id().equalsTo(8).first().getTrackList()));
        assertEquals("Mix", m.select().id().equalsTo(7).first().getName());
    }

    @Test
    public void likesAreAddedFoundAndRemovedById() {
        LikeDataEntityManager m = new LikeDataEntityManager();
        for (int id : new int[]{11, 12}) {
            LikeData like = new LikeData();
            like.setId(id);
            like.setTitle("Song" + id);
            like.setLiked(true);
            ArtistData artist = new ArtistData();
            // Offsets of 100 and 200 keep the artist and album ids apart from the like id, so a
            // mix-up between them would show: like 12 has album 212.
            artist.setIdu(id + 100);
            artist.setRealname("Artist" + id);
            like.setArtist(artist);
            AlbumData album = new AlbumData();
            album.setId(id + 200);
            like.setAlbum(album);
            m.add(like);
        }
        LikeData found = m.select().id().equalsTo(12).first();
        assertEquals("Song12", found.getTitle());
        assertTrue(found.getLiked());
        assertEquals("Artist12", found.getArtist().getRealname());
        assertEquals(Integer.valueOf(212), found.getAlbum().getId());

        // Deletes the list the query returns, so only the row with id 12 goes; the count of 1 then
        // shows that id 11 remains.
        m.delete(m.select().id().equalsTo(12).asList());
        assertNull(m.select().id().equalsTo(12).first());
        assertEquals(1, m.count());
        assertEquals("Song11", m.select().id().equalsTo(11).first().getTitle());
    }

    @Test
    public void downloadsAreFilteredByStatusTitleAndPage() {
        DownloadEntityManager m = new DownloadEntityManager();
        String[] titles = {"Blue Sky", "Red Sun", "Blue Moon", "Don't Stop"};
        // The statuses line up with the titles: only Blue Moon, id 3, has status 2.
        int[] status = {1, 1, 2, 1};
        for (int i = 0; i < titles.length; i++) {
            Download d = new Download();
            d.setId(i + 1);
            d.setTitle(titles[i]);
            d.setStatus(status[i]);
            Artist a = new Artist();
            a.setRealname("A" + i);
            d.setArtist(a);
            m.add(d);
        }
        assertEquals(3, m.select().status().equalsTo(1).count());
        // and() joins the conditions. Id 1 has status 1 and matches; id 3 has status 2 and does
        // not, although that row exists, as the next assertion shows.
        assertEquals(1, m.select().id().equalsTo(1).and().status().equalsTo(1).asList().size());
        assertEquals(0, m.select().id().equalsTo(3).and().status().equalsTo(1).asList().size());
        assertEquals("A2", m.select().id().equalsTo(3).first().getArtist().getRealname());

        List<Download> blue = m.select().title().contains("Blue").asList();
        assertEquals(2, blue.size());
        // The search term contains an apostrophe, and the query must pass it through intact to
        // find Don't Stop.
        assertEquals("Don't Stop", m.select().title().contains("n't").first().getTitle());

        // The status-1 rows in insertion order are Blue Sky, Red Sun and Don't Stop, and limit(1,
        // 3) skips the first and returns the other two.
        List<Download> lastTwo = m.select().status().equalsTo(1).limit(1, 3).asList();
        assertEquals(2, lastTwo.size());
        assertEquals("Red Sun", lastTwo.get(0).getTitle());
        assertEquals("Don't Stop", lastTwo.get(1).getTitle());
    }

    @Test
    public void recentPlaysGiveTheLastFive() {
        RecentPlayDataEntityManager m = new RecentPlayDataEntityManager();
        for (int id = 1; id <= 7; id++) {
            RecentPlayData r = new RecentPlayData();
            r.id = id;
            r.title = "T" + id;
            m.add(r);
        }
        // Skipping count - 5 rows leaves the last five: with 7 rows, limit(2, 7) skips ids 1 and 2
        // and returns ids 3 to 7.
        int count = m.count();
        assertEquals(7, count);
        List<RecentPlayData> last = m.select().limit(count - 5, count).asList();
        assertEquals(5, last.size());
        assertEquals(3, last.get(0).getId());
        assertEquals(7, last.get(4).getId());
    }

    @Test
    public void recentSearchesAreRemovedByIdOrArtistAndCleared() {
        SearchDataEntityManager m = new SearchDataEntityManager();
        SearchData track1 = search(1, null, "track");
        SearchData track2 = search(2, null, "track");
        // This entry has no id, only an idu, so the delete below has to find it without an id.
        SearchData artist = search(null, 10, "artist");
        m.add(Arrays.asList(track1, track2, artist));
        assertEquals(3, m.count());

        // SQLHelper deletes straight from the entities, track1 alone and the idu-only entry
        // through a list, which leaves track2 as the only row.
        SQLHelper.delete(track1);
        SQLHelper.deleteAll(Arrays.asList(artist));
        List<SearchData> left = m.select().asList();
        assertEquals(1, left.size());
        assertEquals(Integer.valueOf(2), left.get(0).getId());
        assertEquals("track", left.get(0).getType());

        // deleteAll empties the table, leaving a count of 0.
        m.deleteAll();
        assertEquals(0, m.count());
    }

    private static SearchData search(Integer id, Integer idu, String type) {
        SearchData s = new SearchData();
        s.setId(id);
        s.setIdu(idu);
        s.setType(type);
        s.setArtist(new Artist());
        return s;
    }

    @Test
    public void olderDatabaseIsMigratedToVersion12() {
        Application app = RuntimeEnvironment.getApplication();
        // Writes the file that Freezer opens, so the upgrade below runs on this prepared database.
        File file = app.getDatabasePath("freezer.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Only these tables existed at the old version; the tables added later are left for the
        // upgrade to create.
        String[][] v12 = {AddSongArtistResponseEntityManager.create(), ArtistDataEntityManager.create(),
                DownloadEntityManager.create(), LikeDataEntityManager.create(), PlaylistFetchDataEntityManager.create(),
                RecentPlayDataEntityManager.create(), TrackEntityManager.create(), AlbumDataEntityManager.create(),
                ArtistEntityManager.create(), ArtistOfAlbumEntityManager.create()};
        for (String[] tables : v12) {
            for (String sql : tables) {
                // version 5: before CHACEDATA/SEARCHDATA and the columns added by migrateTo8..12
                old.execSQL(sql.replaceAll(",\\s*(nameHD|oldName|thumb|image_thumb|file_encode) text", ""));
            }
        }
        // A row written at the old version, used to show that data survives the upgrade.
        old.execSQL("insert into LIKEDATA (id, title, status) values (21, 'Old', -1)");
        // Marking the file as version 5 and closing it makes Freezer find an old database on its
        // next open and run the migrations.
        old.setVersion(5);
        old.close();

        // Opening runs the migrations, after which the file must report version 12.
        assertEquals(12, Freezer.getInstance().open().getDatabase().getVersion());
        LikeDataEntityManager likes = new LikeDataEntityManager();
        assertEquals("Old", likes.select().id().equalsTo(21).first().getTitle());
        LikeData like = new LikeData();
        like.setId(22);
        // file_encode is one of the columns stripped above, so storing and reading it back shows
        // the migration added it.
        like.setFile_encode("enc22");
        likes.add(like);
        assertEquals("enc22", likes.select().id().equalsTo(22).first().getFile_encode());

        Download d = new Download();
        d.setId(5);
        // oldName and thumb were stripped as well; reading thumb back checks the upgraded DOWNLOAD
        // table.
        d.setOldName("server.mp3");
        d.setThumb("t.png");
        d.setStatus(1);
        new DownloadEntityManager().add(d);
        assertEquals("t.png", new DownloadEntityManager().select().id().equalsTo(5).first().thumb);

        SearchData s = search(31, null, "track");
        s.setTitle("Found");
        // SEARCHDATA did not exist at version 5, so this add only works if the upgrade created the
        // table.
        new SearchDataEntityManager().add(s);
        assertEquals("Found", new SearchDataEntityManager().select().id().equalsTo(31).first().getTitle());

        ChaceData cache = new ChaceData();
        cache.refId = 1;
        cache.trackID = 5;
        cache.status = 1;
        new ChaceDataEntityManager().add(cache);
        int trackId = 5;
        // Queries CHACEDATA, the other table the upgrade must create, by track and status.
        assertEquals(1, new ChaceDataEntityManager().select().trackID().equalsTo(trackId).and().status().equalsTo(1).asList().size());
    }
}
