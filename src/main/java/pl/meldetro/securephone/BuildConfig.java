package pl.meldetro.securephone;

public final class BuildConfig {
}
