/*
 * Robolectric tests of the JSON parsing in Match and Article. A complete row must parse. A bad
 * date, a missing field or broken JSON must make the parse return false rather than throw.
 * Robolectric supplies the Android Bitmap and Base64 classes the article test needs.
 */
package hu.bellatia.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParsingTest {

    /**
     * Builds a complete tip row; each refusal check below breaks exactly one thing in it.
     */
    private static JSONObject row() throws Exception {
        return new JSONObject("{\"id\":7,\"nameHome\":\"A\",\"nameAway\":\"B\",\"odds\":\"1.5\",\"base\":\"1X2\",\"advice\":\"6\","
                + "\"win\":0,\"strategy\":\"Home\",\"league\":\"L\",\"flagHome\":\"h\",\"flagAway\":\"a\",\"sport\":\"Soccer\","
                + "\"time\":\"\",\"favorites\":\"4\",\"dateStart\":\"2026-12-18 20:45:00\",\"dateEnd\":\"2026-12-18 22:45:00\","
                + "\"lastmod\":\"2026-12-18 10:00:00\",\"productcode\":\"soccerpro\",\"deprecated_productcode\":\"soccer\"}");
    }

    @Test
    public void matchParsesARowAndRefusesABadDateOrAMissingField() throws Exception {
        Match match = new Match(-1, false, null);
        assertTrue(match.parseJson(row()));
        // The product code is the productcode field with .hu.bellatia appended. The
        // deprecated_productcode value is not its source.
        assertEquals("soccerpro.hu.bellatia", match.productCode);
        // The start is reformatted as month/day/two-digit year, then a dash, then 24-hour hours
        // and minutes.
        assertEquals("12/18/26 - 20:45", match.formatStartDate());

        assertFalse(new Match(-1, false, null).parseJson(row().put("lastmod", "yesterday")));
        JSONObject missing = row();
        missing.remove("odds");
        assertFalse(new Match(-1, false, null).parseJson(missing));
        assertFalse(new Match(-1, false, null).parseJsonString("{"));
    }

    @Test
    public void articleParsesWithItsThumbnailScaledAndRefusesAMissingField() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        JSONObject json = new JSONObject().put("id", 3).put("title", "T").put("lead", "L").put("productcode", "basketpro")
                .put("color1", "#111111").put("color2", "#222222")
                .put("thumbnail", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
        Article article = new Article(-1, null);
        assertTrue(article.parseJson(json));
        // The 40 by 20 image comes back 160 by 80. It is scaled to a height of 80 with its 2:1
        // shape kept, a factor of 4.
        assertEquals(80, article.thumbnail.getHeight());
        assertEquals(160, article.thumbnail.getWidth());

        json.remove("color2");
        assertFalse(new Article(-1, null).parseJson(json));
    }
}
