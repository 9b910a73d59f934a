package pl.meldetro.securephone.android;

public final class R extends pl.meldetro.securephone.R {}
