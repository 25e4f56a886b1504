package unnamed;

import com.vallenix.android.router.model.RouteMeta;

import java.util.List;

/** A route table: the routes one module registers (see RouteTables). */
public interface RouteListProvider {
    List<RouteMeta> routeList();
}
