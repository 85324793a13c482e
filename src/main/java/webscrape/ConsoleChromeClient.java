/*
 * Chrome client that hooks console messages but hands each one unchanged to the default
 * WebChromeClient handling.
 */
package webscrape;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public class ConsoleChromeClient extends WebChromeClient {

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }
}
