/*
 * Round-trips one favourite through each of two DAOs of an in-memory EasyPlexDatabase: a live
 * channel through StreamDao and an anime through AnimeRepository. Each test checks that id is
 * absent, inserts, checks that it is present, reads the whole list once and compares fields,
 * deletes the row it read back and checks absence again, then closes the database. Each test
 * builds its own database, so no rows carry over between them.
 */
package com.seldetia.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.seldetia.data.local.EasyPlexDatabase;
import com.seldetia.data.local.entity.Animes;
import com.seldetia.data.local.entity.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.AnimeRepository;
import unnamed.StreamDao;

/** A favourite live channel kept in the Room database and read back through the app's DAO. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteDatabaseTest {
    @Test
    public void keepsAndReadsBackAFavourite() {
        // allowMainThreadQueries lets every DAO call below run directly on the test thread.
        EasyPlexDatabase db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), EasyPlexDatabase.class)
                .allowMainThreadQueries().build();
        StreamDao dao = db.streamDao();
        // The int lookup 61 must find the entity built with "61" after the insert, and only then.
        assertFalse(dao.exists(61));
        dao.insert(new Stream("61", "61", "c1.jpg", "Local News", "c1b.jpg", "http://127.0.0.1/live/news.m3u8"));
        assertTrue(dao.exists(61));
        // blockingFirst takes only the first emission, which is the list as it stands after the
        // single insert.
        List<Stream> all = (List<Stream>) dao.getAll().blockingFirst();
        assertEquals(1, all.size());
        assertEquals("Local News", all.get(0).getTitle());
        assertEquals("http://127.0.0.1/live/news.m3u8", all.get(0).getLink());
        // The object read back from the list is deleted, not the one that was inserted.
        dao.delete(all.get(0));
        assertFalse(dao.exists(61));
        db.close();
    }

    @Test
    public void keepsAndReadsBackAFavouriteAnime() {
        EasyPlexDatabase db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), EasyPlexDatabase.class)
                .allowMainThreadQueries().build();
        AnimeRepository dao = db.animesDao();
        assertFalse(dao.isFavorite(31));
        Animes anime = new Animes("31", "31", "a1.jpg", "Sky Pirates");
        anime.setLink("http://127.0.0.1/animes/31.m3u8");
        dao.insert(anime);
        assertTrue(dao.isFavorite(31));
        List<Animes> all = (List<Animes>) dao.getFlow().blockingFirst();
        assertEquals(1, all.size());
        assertEquals("http://127.0.0.1/animes/31.m3u8", all.get(0).getLink());
        dao.delete(all.get(0));
        assertFalse(dao.isFavorite(31));
        db.close();
    }
}
