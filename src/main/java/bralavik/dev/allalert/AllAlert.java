/*
 * Holds the app's server addresses and the key names for a logged-in user's profile, and wraps the
 * default SharedPreferences of the given Context in typed get and set helpers. The session methods
 * are built on those helpers. setSession marks LOGIN true and writes the email and id, plus every
 * profile field when given a JSON object. clearSession sets LOGIN false and overwrites each field
 * with DEFAULT or -1. Every write uses its own editor and commit, so each key is saved by a
 * separate call.
 */
package bralavik.dev.allalert;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class AllAlert
{
    // PATHS
    public static final String URL      = "https://alerts.example/apiv2/index.php/";
    public static final String IMAGES   = "https://alerts.example/apiv2//uploads/";
    public static final String PATH     = "https://alerts.example/apiv2/";

    // COMMON APP CONSTANTS
    public static final String APP_USER_EMAIL       = "app_user_email";
    public static final String APP_ID               = "app_id";
    public static final String APP_PASSWORD         = "app_password";
    public static final String APP_FIRST_NAME       = "app_first_name";
    public static final String APP_LAST_NAME        = "app_last_name";
    public static final String APP_LOCATION_ID      = "app_location_id";
    public static final String APP_ID_CARD          = "app_id_card";
    public static final String APP_SSN_NUM          = "app_ssn_num";
    public static final String APP_MOB_PHONE        = "app_mob_phone";
    public static final String APP_MOB_PROVIDER_ID  = "app_mob_provider_id";
    public static final String APP_PROFILE_PHOTO    = "app_profile_photo";

    // PREFERENCE CONSTANTS
    public static final String LOGIN = "login";
    /**
     * clearSession writes this over each string field; because the key then exists, getString
     * returns it instead of the caller's fallback.
     */
    public static final String DEFAULT = "";

    // SET PREFERENCE DATA AS BOOLEAN
    public static void setBoolean(Context c, String key, boolean val)
    {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, val);
        // commit writes to storage synchronously before returning, so a get that follows sees the
        // new value.
        editor.commit();
    }

    // GET PREFERENCE DATA AS BOOLEAN
    public static boolean getBoolean(Context c, String key, boolean defaultVal)
    {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(c);
        // defaultVal is returned only when the key is absent; a key stored with another type makes
        // getBoolean throw ClassCastException.
        return preferences.getBoolean(key, defaultVal);
    }

    // SET PREFERENCE DATA AS INT
    public static void setInt(Context c, String key, int val)
    {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, val);
        editor.commit();
    }

    // GET PREFERENCE DATA AS INT
    public static int getInt(Context c, String key, int defaultVal)
    {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(c);
        return preferences.getInt(key, defaultVal);
    }

    // SET PREFERENCE DATA AS STRING
    public static void setString(Context c, String key, String val)
    {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, val);
        editor.commit();
    }

    // GET PREFERENCE DATA AS STRING
    public static String getString(Context c, String key, String defaultVal)
    {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(c);
        return preferences.getString(key, defaultVal);
    }

    // SET SESSION
    public static void setSession(Context c, int id, String email)
    {
        // Writes only these three keys, each with its own commit; profile fields from an earlier
        // JSON session keep their old values.
        setBoolean(c, LOGIN, true);
        setString(c, APP_USER_EMAIL, email);
        setInt(c, APP_ID, id);
    }

    /**
     * Each field is read by its key, and getString or getInt throw JSONException when a field is
     * missing. Since every set call commits before the next field is read, the fields written
     * before the missing one, and LOGIN true, stay stored.
     */
    public static void setSession(Context c, JSONObject json) throws JSONException
    {
        setBoolean(c, LOGIN, true);
        setString(c, APP_USER_EMAIL, json.getString(APP_USER_EMAIL));
        // org.json's getInt also accepts a numeric string, so "42" in the JSON is stored as the
        // int 42.
        setInt(c, APP_ID, json.getInt(APP_ID));
        setString(c, APP_FIRST_NAME, json.getString(APP_FIRST_NAME));
        setString(c, APP_PASSWORD, json.getString(APP_PASSWORD));
        setString(c, APP_LAST_NAME, json.getString(APP_LAST_NAME));
        setString(c, APP_LOCATION_ID, json.getString(APP_LOCATION_ID));
        setString(c, APP_ID_CARD, json.getString(APP_ID_CARD));
        setString(c, APP_SSN_NUM, json.getString(APP_SSN_NUM));
        setString(c, APP_MOB_PHONE, json.getString(APP_MOB_PHONE));
        setString(c, APP_MOB_PROVIDER_ID, json.getString(APP_MOB_PROVIDER_ID));
        setString(c, APP_PROFILE_PHOTO, json.getString(APP_PROFILE_PHOTO));
    }

    // CLEAR SESSION
    public static void clearSession(Context c)
    {
        // -1 marks "no user id" because an int preference can't hold null; after this, getInt on
        // APP_ID returns -1 whatever default the caller passes.
        setBoolean(c, LOGIN, false);
        setString(c, APP_USER_EMAIL, DEFAULT);
        setInt(c, APP_ID, -1);
        setString(c, APP_PASSWORD, DEFAULT);
        setString(c, APP_FIRST_NAME, DEFAULT);
        setString(c, APP_LAST_NAME, DEFAULT);
        setString(c, APP_LOCATION_ID, DEFAULT);
        setString(c, APP_ID_CARD, DEFAULT);
        setString(c, APP_SSN_NUM, DEFAULT);
        setString(c, APP_MOB_PHONE, DEFAULT);
        setString(c, APP_MOB_PROVIDER_ID, DEFAULT);
        setString(c, APP_PROFILE_PHOTO, DEFAULT);
    }

    // SHOW TOAST
    public static void showToast(Context c, String msg)
    {
        // A Toast has to be created on a thread with a Looper, normally the main thread.
        Toast.makeText(c, msg, Toast.LENGTH_LONG).show();
    }

}
