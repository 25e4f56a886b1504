package unnamed;

/** Told whether a route request was handled. */
public interface RouteCallback {
    void onRouteResult(RouteRequest request, boolean handled);
}
