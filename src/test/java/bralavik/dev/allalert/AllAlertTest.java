/*
 * Tests AllAlert's static helpers against the Robolectric application context: the typed get/set
 * pairs, the two setSession forms, clearSession and showToast. Each test writes through the shared
 * context and reads back with the getters. The getter test relies on its keys being unset when it
 * starts.
 */
package bralavik.dev.allalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AllAlertTest
{
    /**
     * Context passed to every AllAlert call; its storage is what the getters read back.
     */
    private final Context c = RuntimeEnvironment.getApplication();

    /**
     * Puts a value under each session key; APP_ID is the only int, all the others are strings, so
     * the tests remove it before comparing fields as strings.
     */
    private static JSONObject reply() throws JSONException
    {
        return new JSONObject()
                .put(AllAlert.APP_USER_EMAIL, "ana@example.com")
                .put(AllAlert.APP_ID, 42)
                .put(AllAlert.APP_PASSWORD, "secret")
                .put(AllAlert.APP_FIRST_NAME, "Ana")
                .put(AllAlert.APP_LAST_NAME, "Rivera")
                .put(AllAlert.APP_LOCATION_ID, "3")
                .put(AllAlert.APP_ID_CARD, "A-100")
                .put(AllAlert.APP_SSN_NUM, "0000")
                .put(AllAlert.APP_MOB_PHONE, "787-555-0101")
                .put(AllAlert.APP_MOB_PROVIDER_ID, "9")
                .put(AllAlert.APP_PROFILE_PHOTO, "ana.png");
    }

    @Test
    public void gettersReturnWhatWasStoredOrTheirDefault()
    {
        // Nothing is stored yet, so each default comes back; defaults such as true and 7 differ
        // from the values set below, so a stored value cannot pass for one.
        assertTrue(AllAlert.getBoolean(c, "b", true));
        assertEquals(7, AllAlert.getInt(c, "i", 7));
        assertEquals("none", AllAlert.getString(c, "s", "none"));

        AllAlert.setBoolean(c, "b", false);
        AllAlert.setInt(c, "i", 12);
        AllAlert.setString(c, "s", "text");
        // The same defaults are passed again, so a match here proves the stored value was read.
        assertFalse(AllAlert.getBoolean(c, "b", true));
        assertEquals(12, AllAlert.getInt(c, "i", 7));
        assertEquals("text", AllAlert.getString(c, "s", "none"));
    }

    @Test
    public void sessionFromIdAndEmail()
    {
        // Besides id and email, this form also sets LOGIN to true.
        AllAlert.setSession(c, 5, "ana@example.com");

        assertTrue(AllAlert.getBoolean(c, AllAlert.LOGIN, false));
        assertEquals(5, AllAlert.getInt(c, AllAlert.APP_ID, -1));
        assertEquals("ana@example.com", AllAlert.getString(c, AllAlert.APP_USER_EMAIL, null));
    }

    @Test
    public void sessionFromReplyKeepsEveryField() throws JSONException
    {
        JSONObject reply = reply();
        AllAlert.setSession(c, reply);

        assertTrue(AllAlert.getBoolean(c, AllAlert.LOGIN, false));
        assertEquals(42, AllAlert.getInt(c, AllAlert.APP_ID, -1));
        // APP_ID was already checked as an int, so it is dropped and the loop compares only the
        // string fields.
        reply.remove(AllAlert.APP_ID);
        for (java.util.Iterator<String> keys = reply.keys(); keys.hasNext(); )
        {
            String key = keys.next();
            // The key is the failure message, so a mismatch names the field.
            assertEquals(key, reply.getString(key), AllAlert.getString(c, key, null));
        }
        assertEquals("9", AllAlert.getString(c, AllAlert.APP_MOB_PROVIDER_ID, null));
        assertEquals("787-555-0101", AllAlert.getString(c, AllAlert.APP_MOB_PHONE, null));
    }

    /**
     * Removing any one field must make setSession throw, so every field of the reply is required.
     */
    @Test(expected = JSONException.class)
    public void replyLackingAFieldThrows() throws JSONException
    {
        JSONObject reply = reply();
        reply.remove(AllAlert.APP_MOB_PROVIDER_ID);
        AllAlert.setSession(c, reply);
    }

    @Test
    public void clearSessionEmptiesIt() throws JSONException
    {
        JSONObject reply = reply();
        AllAlert.setSession(c, reply);
        AllAlert.clearSession(c);

        // The defaults passed (true, 0, null) differ from the values expected, so clearSession
        // must store false, -1 and AllAlert.DEFAULT rather than leave the keys unset.
        assertFalse(AllAlert.getBoolean(c, AllAlert.LOGIN, true));
        assertEquals(-1, AllAlert.getInt(c, AllAlert.APP_ID, 0));
        reply.remove(AllAlert.APP_ID);
        for (java.util.Iterator<String> keys = reply.keys(); keys.hasNext(); )
        {
            String key = keys.next();
            assertEquals(key, AllAlert.DEFAULT, AllAlert.getString(c, key, null));
        }
    }

    @Test
    public void showToastShowsALongToast()
    {
        AllAlert.showToast(c, "Saved");

        // ShadowToast records the latest toast, so its text and duration can be read without a
        // window.
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
