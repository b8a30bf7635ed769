package co.ixleza.fluttersdk;

public final class R {
}
