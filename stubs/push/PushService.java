package push;

import java.util.UUID;

// Stand-in for the push service, a host that can't be had here: it hands out a new registration token
public class PushService {
    public static String register() {
        return UUID.randomUUID().toString();
    }
}
