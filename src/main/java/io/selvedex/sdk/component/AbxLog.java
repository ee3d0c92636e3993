/*
 * Static SDK logger: each call first hands the level and text to an optional observer, then writes
 * to Android logcat under the tag "abxrm" only when qaMode is on. qaMode is process-wide shared
 * state set by setQAMode or by checkDebugAppInstalled, and whichever runs last wins. The exception
 * overloads build their text with getMessageWithThrowable. printChunked then splits long output
 * across several logcat entries.
 */
package io.selvedex.sdk.component;

import android.content.Context;
import android.util.Log;

import io.selvedex.sdk.utils.CommonUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public class AbxLog {
  public static final int MAX_LOG_LENGTH = 20000;

  /**
   * Receives every message at every level, even when qaMode is off. When null, only logcat output
   * remains.
   */
  public static IPairObserver<Integer, String> observer;
  /**
   * Controls logcat output only; the observer is notified whether or not it is set.
   */
  public static boolean qaMode;

  public static void setLogObserver(final IPairObserver<Integer, String> observer) {
    AbxLog.observer = observer;
  }

  public static void setQAMode(final boolean enable) {
    qaMode = enable;
  }

  /**
   * Sets qaMode true only when the package manager finds the named debug package. Any exception,
   * including package-not-found, sets it false and overwrites an earlier setQAMode call.
   */
  public static void checkDebugAppInstalled(Context context) {
    boolean debugAppInstalled;
    try {
      context
          .getPackageManager()
          .getApplicationInfo("com.igaworks.adbrixrm.debug", 0);
      debugAppInstalled = true;
    } catch (Exception e) {
      debugAppInstalled = false;
    }
    qaMode = debugAppInstalled;

    if (qaMode) {
      d("QA MODE!", true);
    }
  }

  public static void v(String log, boolean sensitive) {
    // The observer is notified before the qaMode check, so it also gets messages that logcat never
    // shows. The other level methods below follow the same order.
    notifyObserver(Log.VERBOSE, log);
    if (!qaMode) {
      return;
    }
    printChunked(log, Log.VERBOSE);
  }

  public static void d(String log, boolean sensitive) {
    notifyObserver(Log.DEBUG, log);
    if (!qaMode) {
      return;
    }
    printChunked(log, Log.DEBUG);
  }

  public static void i(String log, boolean sensitive) {
    notifyObserver(Log.INFO, log);
    if (!qaMode) {
      return;
    }
    printChunked(log, Log.INFO);
  }

  public static void w(String log, boolean sensitive) {
    notifyObserver(Log.WARN, log);
    if (!qaMode) {
      return;
    }
    printChunked(log, Log.WARN);
  }

  public static void w(Exception e, boolean sensitive) {
    // The message part is null here, so the text holds only the thread name and stack trace.
    String log = getMessageWithThrowable(null, e);
    notifyObserver(Log.WARN, log);
    if (!qaMode) {
      return;
    }
    printChunked(log, Log.WARN);
  }

  public static void w(String message, Exception e, boolean sensitive) {
    String log = getMessageWithThrowable(message, e);
    notifyObserver(Log.WARN, log);
    if (!qaMode) {
      return;
    }
    printChunked(log, Log.WARN);
  }

  public static void e(String log, boolean sensitive) {
    notifyObserver(Log.ERROR, log);
    if (!qaMode) {
      return;
    }
    printChunked(log, Log.ERROR);
  }

  public static void e(Exception e, boolean sensitive) {
    String log = getMessageWithThrowable(null, e);
    notifyObserver(Log.ERROR, log);
    if (!qaMode) {
      return;
    }
    printChunked(log, Log.ERROR);
  }

  public static void e(String message, Exception e, boolean sensitive) {
    String log = getMessageWithThrowable(message, e);
    notifyObserver(Log.ERROR, log);
    if (!qaMode) {
      return;
    }
    printChunked(log, Log.ERROR);
  }

  public static void notifyObserver(final Integer level, final String log) {
    if (observer != null) {
      observer.update(level, log);
    }
  }

  // 4000자 단위로 나누어 출력한다.
  public static void printChunked(String log, int type) {
    // Each pass logs the first 4000 characters and recurses on the rest, so a 9500-character
    // string is logged as 4000, 4000 and 1500. A type outside the six listed levels prints
    // nothing.
    if (log.length() > 4000) {
      String strToPrint = log.substring(0, 4000);
      switch (type) {
        case Log.ASSERT:
          android.util.Log.wtf("abxrm", strToPrint);
          break;
        case Log.ERROR:
          android.util.Log.e("abxrm", strToPrint);
          break;
        case Log.WARN:
          android.util.Log.w("abxrm", strToPrint);
          break;
        case Log.INFO:
          android.util.Log.i("abxrm", strToPrint);
          break;
        case Log.DEBUG:
          android.util.Log.d("abxrm", strToPrint);
          break;
        case Log.VERBOSE:
          android.util.Log.v("abxrm", strToPrint);
          break;
      }
      printChunked(log.substring(4000), type);

    } else {
      switch (type) {
        case Log.ASSERT:
          android.util.Log.wtf("abxrm", log);
          break;
        case Log.ERROR:
          android.util.Log.e("abxrm", log);
          break;
        case Log.WARN:
          android.util.Log.w("abxrm", log);
          break;
        case Log.INFO:
          android.util.Log.i("abxrm", log);
          break;
        case Log.DEBUG:
          android.util.Log.d("abxrm", log);
          break;
        case Log.VERBOSE:
          android.util.Log.v("abxrm", log);
          break;
      }
    }
  }

  public static String getMessageWithThrowable(String message, Throwable t) {
    StringBuilder builder = new StringBuilder();

    // With no throwable the message is returned unchanged, possibly null, and no thread name or
    // trace is added.
    if (CommonUtils.isNull(t)) {
      return message;
    }

    // For message "boom" on thread "main", the result starts with "\"boom\" on main", followed by
    // a newline and the trace.
    if (!CommonUtils.isNullOrEmpty(message)) {
      builder.append("\"");
      builder.append(message);
      builder.append("\" ");
    }

    String threadName = Thread.currentThread().getName();
    if (!CommonUtils.isNullOrEmpty(threadName)) {
      builder.append("on ");
      builder.append(threadName);
    }

    String trace = AbxLog.getStackTraceString(t);

    // The trace is empty when the cause chain holds an UnknownHostException. In that case only the
    // quoted message and the thread name remain.
    if (!CommonUtils.isNullOrEmpty(trace)) {
      builder.append("\n");
      builder.append(trace);
    }

    return builder.toString();
  }

  public static String getStackTraceString(Throwable tr) {
    Throwable t = tr;
    // Walks the whole cause chain. An UnknownHostException anywhere in it suppresses the trace
    // completely.
    while (t != null) {
      if (t instanceof UnknownHostException) {
        return "";
      }
      t = t.getCause();
    }

    // Renders the full trace, including causes, into a string.
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    tr.printStackTrace(pw);
    pw.flush();
    return sw.toString();
  }
}
