package pl.meldetro.securephone.android;

public final class R {}
