/*
 * Captures a snapshot of the device log by running logcat in a child process and returning its
 * whole output as one string, optionally limited to entries after a given time.
 */
package com.samsung.ecomm.logs;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@Instrumented
public class LogUtil {
  /**
   * Pattern follows the time format that logcat's -T option takes, and is applied in the device's
   * default time zone.
   */
  private static SimpleDateFormat logCatDate = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");

  private static final String processId = Integer.toString(android.os.Process.myPid());

  public static String getLogCat(HashMap queryMap) {
    String data = "";
    // Parsed before the try block, so a missing or non-numeric fromTime throws
    // NumberFormatException to the caller instead of returning empty text.
    Long fromTime = Long.parseLong((String) queryMap.get("fromTime"));
    // Any non-null value under "all", even "false", requests the full log.
    boolean getAll = queryMap.get("all") != null;
    LogInstrumentation.i("LogUtil", "Starting from " + fromTime + " Option=-T" + logCatDate.format(new Date(fromTime)));

    try {
      List<String> commands = new ArrayList<>();
      commands.add("logcat");
      commands.add("-v");
      commands.add("time");
      // -d dumps the buffer and exits, which lets the read loop below reach end of stream.
      commands.add("-d");
      // A fromTime of 0 also means everything, e.g. with "all" absent and fromTime 0 the command
      // is logcat -v time -d with no -T.
      if (getAll == false && fromTime != 0) {
        commands.add("-T");
        commands.add(logCatDate.format(new Date(fromTime)));
      }

      Process process = new ProcessBuilder().command(commands).start();
      BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

      try {
        StringBuffer log = new StringBuffer();
        String line = "";
        while ((line = bufferedReader.readLine()) != null) {
          log.append(line);
          log.append("\n");
        }
        // Set only after the stream is fully read, so any exception leaves the result as an empty
        // string.
        data = log.toString();
      } finally {
        // Runs on success and failure alike, closing the reader and stopping the child process.
        bufferedReader.close();
        process.destroy();
      }
    } catch (Exception e) {
      LogInstrumentation.e("LogUtil", "exception", e);
    }
    return data;
  }
}
