// Part of the host stand-in: the start command's main, the app in Robolectric against the backend replacement.
package stubhost;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app in its host here (Robolectric stands in for Android) against the backend
 * replacement (stubserver.StubServer, in process), then reads a user's commands from the console:
 * see Session.
 */
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
