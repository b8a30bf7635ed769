/*
 * Supplies two kinds of download key: a Guid key that compares by its string, and a NULL key that
 * equals only itself.
 */
package com.renvivel.common.network;

import java.util.Objects;

public final class DownloadKey
{
    public static class Guid extends DownloadTask.Key
    {
        private final String guid;

        private Guid(String guid1)
        {
            // A null string throws here, so equals and hashCode can rely on guid being set.
            guid = Objects.requireNonNull(guid1);
        }

        public static DownloadTask.Key make(String s)
        {
            return new Guid(s);
        }

        @Override
        public boolean equals(Object obj)
        {
            // Two Guid keys are equal when their strings match; a null or non-Guid argument gives
            // false.
            return (obj instanceof Guid) && guid.equals(((Guid)obj).guid);
        }

        @Override
        public int hashCode()
        {
            return guid.hashCode();
        }

        @Override
        public String toString()
        {
            return guid;
        }
    }


    /**
     * Identity equality means NULL matches no other key; it is the default key in both
     * DownloadTask.Builder and FileDownloader.
     */
    public static final DownloadTask.Key NULL = new DownloadTask.Key() {
        @Override
        public boolean equals(Object obj)
        {
            return this == obj;
        }

        @Override
        public int hashCode()
        {
            return super.hashCode();
        }

        @Override
        public String toString()
        {
            return "NULL";
        }

    };
}
