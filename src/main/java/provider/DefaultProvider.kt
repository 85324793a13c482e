package provider

/** The provider App installs in GlobalConfig, with the mode it is given. */
class DefaultProvider(val mode: Int)
