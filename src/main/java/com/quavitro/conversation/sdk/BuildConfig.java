package com.quavitro.conversation.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.quavitro.conversation.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ha";
  public static final String VERSION_NAME = "2.1.0-beta6";
  public static final String QUAVITRO_GRAPHQL_ENDPOINT = "https://api.chatvendor.example/graphql?platform=ha";
  public static final String QUAVITRO_GRAYLOG_ENDPOINT = "https://public-graylog.chatvendor.example/gelf";
  public static final String QUAVITRO_XMPP_HOST = "xmpp-tcp-ha.chatvendor.example";
  public static final int QUAVITRO_XMPP_PORT = 5222;
  public static final String QUAVITRO_XMPP_MUC_HOST = "conference.xmpp1.chatvendor.example";
}
