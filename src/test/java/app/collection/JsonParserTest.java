package app.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quarinex.fun.model.main.MainGenre;
import org.junit.Test;

/** Stored favourites and history rows are read back through JsonParser before they are opened. */
public class JsonParserTest {

    @Test
    public void readsAStoredRowBackIntoItsBean() {
        MainGenre genre = (MainGenre) JsonParser.parseJson("{\"id\":7,\"label\":\"Drama\"}", MainGenre.class, "genre");
        assertEquals("Drama", genre.getLabel());
    }

    @Test
    public void emptyJsonThrowsNamingTheExpression() {
        try {
            JsonParser.parseJson("", MainGenre.class, "Gson().fromJson(response, MainGenre::class.java)");
            fail("empty JSON must not yield an item");
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().contains("Gson().fromJson(response, MainGenre::class.java)"));
        }
    }
}
