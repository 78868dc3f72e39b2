package app.theme.event;

import java.util.HashMap;

public final class EventParams {
    private EventParams() {
    }

    /**
     * The params of one analytics event, by name.
     */
    public static class EventParamsMap extends HashMap<String, String> {
    }
}
