// Stand-in for the licence server (/web.php/tranplugV2/: bindLicense, checkMacActivation,
// switchLicense, as app.aiapi.LicenseApi calls it). It always refuses: no licence is ever bound or
// found, so the app's licence check stays in force.
package server;

import java.io.IOException;

final class LicenseServer {
    static final int REFUSED = 101;

    void handle(Exchange ex) throws IOException {
        String op = ex.path.substring(ex.path.lastIndexOf('/') + 1);
        String why = op.equals("checkMacActivation") ? "no licence is bound to " + ex.param("mac")
                : "licence " + ex.param("license") + " refused";
        ex.reply(200, Exchange.map("errorCode", REFUSED, "message", why, "data", ""));
    }
}
