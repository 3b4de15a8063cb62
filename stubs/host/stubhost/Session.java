// Part of the host stand-in: the console session of the start command (stubhost.Start).
package stubhost;

import android.app.Activity;

import com.fenvilia.order.request.ServiceAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import stubserver.StubServer;

/**
 * The console session of Start: launches the app's launcher activity in the host and carries out
 * a user's commands until "quit" or the app exits.
 */
@RunWith(RobolectricTestRunner.class)
public class Session {

    private static final String HELP = "commands: show | tap <text|@id> [n] | type <@id> <text>"
            + " | swipe <text|@id> <dy> (a drag by dy pixels, negative: up) | back | allow | deny"
            + " | wait <seconds> | call <method> <text> (on the current activity, e.g. call onScanned G101-A) | quit";

    @Test
    public void run() throws Exception {
        String url = StubServer.start(0).url();
        ServiceAPI.DINNER_ROOT_URL = url;
        ServiceAPI.WX_ROOT_URL = url + "/";
        System.out.println("server: " + url);
        Host host = new Host();
        host.launch();
        System.out.print(host.screen());
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while (!host.exited() && (line = in.readLine()) != null) {
            String[] words = line.trim().split(" ", 3);
            try {
                switch (words[0]) {
                    case "quit":
                        host.close();
                        return;
                    case "tap":
                        host.tap(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0);
                        break;
                    case "type":
                        host.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "swipe":
                        host.swipe(words[1], Float.parseFloat(words[2]));
                        break;
                    case "back":
                        host.back();
                        break;
                    case "allow":
                    case "deny":
                        host.answerPermissions(words[0].equals("allow"));
                        break;
                    case "wait":
                        host.pass(Integer.parseInt(words[1]));
                        break;
                    case "call":
                        Activity activity = host.current();
                        Method method = findMethod(activity.getClass(), words[1]);
                        method.setAccessible(true);
                        method.invoke(activity, words.length > 2 ? words[2] : "");
                        host.settle();
                        break;
                    case "show":
                    case "":
                        host.settle();
                        break;
                    default:
                        System.out.println(HELP);
                        continue;
                }
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
                continue;
            }
            System.out.print(host.exited() ? "the app has exited\n" : host.screen());
        }
        host.close();
    }

    private static Method findMethod(Class<?> cls, String name) throws NoSuchMethodException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0] == String.class) {
                    return method;
                }
            }
        }
        throw new NoSuchMethodException(name);
    }
}
