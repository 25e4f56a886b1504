package unnamed;

import java.util.List;

/**
 * Removes all the user's favourite episodes but the given ones.
 */
public class DeleteFavoritesExceptApi extends DeleteFavoritesApi {

    public DeleteFavoritesExceptApi(List keptIds) {
        super("except", keptIds);
    }
}
