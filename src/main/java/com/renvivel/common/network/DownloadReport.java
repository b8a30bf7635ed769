/*
 * Pairs a download key with a value, either a progress fraction or the finished file, for the Rx
 * reporting chain.
 */
package com.renvivel.common.network;

import java.io.File;
import java.util.Objects;

public class DownloadReport<K, V>
{

    public static class CompleteReport extends DownloadReport<DownloadTask.Key, File>
    {

        public File getFile()
        {
            return (File)((DownloadReport)this).getValue();
        }

        public CompleteReport(DownloadTask.Key key, File file)
        {
            super(key, file);
        }
    }

    public static class ProgressReport extends DownloadReport<DownloadTask.Key, Double>
    {

        public double getProgress()
        {
            return ((Double)((DownloadReport)this).getValue()).doubleValue();
        }

        public ProgressReport(DownloadTask.Key key, Double double1)
        {
            super(key, double1);
        }
    }


    private Object key;
    final Object value;

    DownloadReport(Object obj, Object obj1)
    {
        // Both parts are required: a null key or value throws NullPointerException at
        // construction, so getKey and getValue never return null.
        key = Objects.requireNonNull(obj);
        value = Objects.requireNonNull(obj1);
    }

    public final Object getKey()
    {
        return key;
    }

    public final Object getValue()
    {
        return value;
    }


}
