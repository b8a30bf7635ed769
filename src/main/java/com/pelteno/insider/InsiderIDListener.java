package com.pelteno.insider;

/** Told the Insider ID once the SDK knows it. */
public interface InsiderIDListener {
    void onUpdated(String insiderID);
}
