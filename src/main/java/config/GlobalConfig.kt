package config

import provider.DefaultProvider

/** App-wide configuration that App sets in its main process. */
object GlobalConfig {
    var provider: DefaultProvider? = null
}
