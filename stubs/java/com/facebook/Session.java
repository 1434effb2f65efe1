// Stand-in for the Facebook SDK's session access (a sign-in service, not rebuilt here): there is
// never a signed-in session.
package com.facebook;

public class Session {
    /** The active session: none. */
    public static Session getActiveSession() {
        return null;
    }
}
