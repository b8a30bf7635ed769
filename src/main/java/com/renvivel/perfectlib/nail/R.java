package com.renvivel.perfectlib.nail;

public final class R {}
