package com.moengage.core.internal.repository.remote

// To parse the response from the server.
internal class ResponseParser
