package settings

import image.ImageLoader

/** The remote settings (see ImageLoader.getPrefs). */
fun settingsOf(holder: Any?) = ImageLoader.getPrefs(holder)
