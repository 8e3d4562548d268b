/*
 * Tracks which Scene is current for a ViewGroup by storing it as a view tag. exit runs exitAction
 * only when this scene is the one tagged on its root.
 */
package unnamed;

import android.view.ViewGroup;

public class Scene {
    private Runnable exitAction;
    private ViewGroup sceneRoot;

    public void exit(){
        Scene currentScene = getCurrentScene(this.sceneRoot);
        // The identity check stops a scene that has since been replaced on the same root from
        // running its exit action.
        if (currentScene == this && this.exitAction != null){
            this.exitAction.run();
        }
    }

    public static Scene getCurrentScene(ViewGroup viewGroup) {
        // Returns null when no scene has been tagged on the group.
        return (Scene) viewGroup.getTag(ViewIds4.transition_current_scene);
    }

    static void setCurrentScene(ViewGroup viewGroup, Scene scene) {
        viewGroup.setTag(ViewIds4.transition_current_scene, scene);
    }
}
