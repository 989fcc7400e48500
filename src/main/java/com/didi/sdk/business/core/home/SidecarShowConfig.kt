package com.didi.sdk.business.core.home

/**
 * Which scene the listen-assistant side card shows; showing a scene fetches its guide.
 */
object SidecarShowConfig {
    @Volatile
    var currentScene: Int = 0
        private set

    @JvmStatic
    fun showScene(scene: Int) {
        // Set before the guide arrives, so the scene changes even if the request fails.
        currentScene = scene
        HomeGuideHelper.requestGuide(scene)
    }
}
