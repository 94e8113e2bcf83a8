/*
 * Drives the app by hand from a terminal: main runs the nested Session test through JUnit so the
 * app runs under Robolectric, and Session reads one command per line from standard input, turns it
 * into a Phone call and prints the phone's screen after it. The session ends on quit, at end of
 * input or when no activity is left, and main turns the test's outcome into the exit status.
 */
package elnevik.com;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * The start: runs the stand-in server and the app under Robolectric, then takes typed commands on standard input,
 * one a line: screen, launch [KEY=VALUE ...], open LINK, click ID [N], long ID [N], type ID TEXT, enter ID, back, home,
 * rotate, menu ID, refresh ID [N], scroll ID [N], push KEY=VALUE ..., link ID TEXT, choose N, wait SECONDS, pick N, answer URI,
 * offline, online, shot FILE.png, quit.
 */
public class RunApp {
    public static void main(String[] args) {
        // Running Session through JUnitCore lets its RobolectricTestRunner set up the Android
        // environment; exit status 1 means the test failed, for example when an exception escapes
        // run(), and its trace goes to standard error.
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        @Test
        public void run() throws Exception {
            Phone phone = new Phone().launch();
            System.out.print(phone.screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null; ) {
                // At most three words, so the third keeps its inner spaces: "type inputEmail a b"
                // types "a b".
                String[] w = line.trim().split("\\s+", 3);
                // N is the third word only when it is all digits: "click rowItem 2" gives 2, while
                // "click rowItem" or "click rowItem x" gives 0.
                int n = w.length > 2 && w[2].matches("\\d+") ? Integer.parseInt(w[2]) : 0;
                try {
                    switch (w[0]) {
                        case "quit": return;
                        case "screen": break;
                        case "click": phone.click(w[1], n); break;
                        case "long": phone.longClick(w[1], n); break;
                        case "type": phone.type(w[1], w.length > 2 ? w[2] : ""); break;
                        case "enter": phone.enter(w[1]); break;
                        case "back": phone.back(); break;
                        case "home": phone.home(); break;
                        case "rotate": phone.rotate(); break;
                        case "menu": phone.menu(w[1]); break;
                        case "refresh": phone.refresh(w[1], n); break;
                        case "scroll": phone.scroll(w[1], n); break;
                        case "link": phone.link(w[1], w.length > 2 ? w[2] : ""); break;
                        case "choose": phone.choose(Integer.parseInt(w[1])); break;
                        case "wait": phone.waitSeconds(Integer.parseInt(w[1])); break;
                        case "launch":
                            Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("elnevik.com");
                            // substring(6) drops "launch"; each KEY=VALUE becomes a string extra
                            // split at its first '=', and words without '=' are skipped.
                            for (String kv : line.trim().substring(6).trim().split("\\s+"))
                                if (kv.contains("=")) launch.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
                            phone.launch(launch);
                            break;
                        case "open": phone.open(w[1]); break;
                        case "pick": phone.pick(Integer.parseInt(w[1])); break;
                        case "offline": phone.online(false); break;
                        case "online": phone.online(true); break;
                        // continue skips printing the screen, as answer and the help text also do.
                        case "shot": phone.shot(w[1]); System.out.println("saved " + w[1]); continue;
                        case "answer": phone.outsideResult = new Intent().setData(Uri.parse(w[1])); continue;
                        case "push":
                            Map<String, String> data = new HashMap<>();
                            // Here a word without '=' gives indexOf -1, so substring throws and
                            // the catch below reports it.
                            for (String kv : line.trim().substring(4).trim().split("\\s+"))
                                data.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
                            phone.push(data);
                            break;
                        default: System.out.println("commands: screen, launch [KEY=VALUE ...], open LINK, click ID [N], long ID [N], type ID TEXT, enter ID,"
                                + " back, home, rotate, menu ID, refresh ID [N], scroll ID [N], push KEY=VALUE ..., link ID TEXT, choose N, wait SECONDS, pick N, answer URI,"
                                + " offline, online, shot FILE.png, quit");
                            continue;
                    }
                } catch (Exception e) {
                    // A bad command, such as one with its ID or number missing, prints its
                    // exception, and the screen is printed anyway.
                    System.out.println("! " + e);
                }
                // With no activity left the test returns and passes, as it does on quit.
                if (phone.activity() == null) return;
                System.out.print(phone.screen());
            }
        }
    }
}
