/*
 * Stores the current scene of a root ViewGroup in a view tag, and runs a scene's exit action only
 * while that scene is still current.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.R;

public class Scene {

    public ViewGroup sceneRoot;
    public Runnable exitAction;

    public static void setCurrentScene(@NonNull ViewGroup sceneRoot, @Nullable Scene scene) {
        sceneRoot.setTag(R.id.transition_current_scene, scene);
    }

    @Nullable
    public static Scene getCurrentScene(@NonNull ViewGroup sceneRoot) {
        return (Scene) sceneRoot.getTag(R.id.transition_current_scene);
    }

    public void exit() {
        final Scene currentScene = getCurrentScene(sceneRoot);
        // A scene that has already been replaced on its root does nothing here, so a stale
        // exitAction never runs. sceneRoot must be set before exit is called.
        if (currentScene == this) {
            if (exitAction != null) {
                exitAction.run();
            }
        }
    }
}
