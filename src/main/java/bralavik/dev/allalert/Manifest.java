/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package bralavik.dev.allalert;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "bralavik.dev.allalert.permission.C2D_MESSAGE";
    }
}
