/*
 * Turns epoch milliseconds and Calendar values into formatted strings and reads single calendar
 * fields. Formatting, Date extraction and field reads go through CallDispatcher and ByCodeInvoker
 * by integer code rather than by direct calls. Each Calendar-taking function first hands the
 * calendar and a decoded label to the dispatcher under parameterCheckCode. Formatting functions
 * then build a fresh SimpleDateFormat, dispatch formatCode on it with a Date, and pass the result
 * plus a decoded label under resultCheckCode before returning it. Argument-array sizes and slot
 * indices are chosen at run time by parsing decoded strings against fixed thresholds; DateUtils
 * and DateFormatter only alias these functions.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Unlike the Calendar overloads, this runs no parameter check. Its pattern decode call has exactly
 * the same arguments as the one in formatDate, so both produce the same layout; change them
 * together or their output will diverge.
 */
fun formatMillis(l: Long): String {
    val format = SimpleDateFormat(StringDecoder.decode(-715753268, byteArrayOf(), 1815250409, -108592566, 1731425787, false))
    val date = Date(l)
    val i = CallDispatcher.formatCode
    // The slot count comes from a parsed decoded number: above 0 gives one slot, otherwise none.
    val os = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(947346838, byteArrayOf(), 1279931678, -327843631, -1462275784, false)) > 0) 1 else 0)
    // The same decode arguments pick the first-slot index everywhere in this file: a parsed value
    // above 1 gives index 1, otherwise 0. Another shared decode picks the second slot, so editing
    // one of these calls shifts every array built from it.
    os[if (Integer.parseInt(StringDecoder.decode(-157639441, -682596255, -26571077, byteArrayOf(), -1965116124, false)) > 1) 1 else 0] = date
    // The SimpleDateFormat is the receiver and the Date is the only argument. A result that is not
    // a String throws ClassCastException here.
    val s = CallDispatcher.dispatch(format, i, os) as String
    val s1 = StringDecoder.decode(byteArrayOf(), -982105867, 1103452850, -680228816, -665061389, false)
    val i1 = CallDispatcher.resultCheckCode
    val os1 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(2038685201, -542689653, -1233198451, byteArrayOf(), 1951303574, false)) <= 3) 2 else 3)
    os1[if (Integer.parseInt(StringDecoder.decode(-157639441, -682596255, -26571077, byteArrayOf(), -1965116124, false)) > 1) 1 else 0] = s
    os1[if (Integer.parseInt(StringDecoder.decode(947346838, byteArrayOf(), 1279931678, -327843631, -1462275784, false)) <= 0) 0 else 1] = s1
    // The result check runs after formatting and its return value is ignored, so s is returned
    // exactly as formatted.
    CallDispatcher.dispatch(null, i1, os1)
    return s
}

/**
 * When no pattern is given, the default comes from a decoded string. A caller-supplied pattern is
 * checked at the second dispatch before SimpleDateFormat receives it.
 */
fun format(calendar: Calendar, s: String = StringDecoder.decode(-113235913, -1898976152, 1805469976, byteArrayOf(), -788196797, false)): String {
    val s1 = StringDecoder.decode(699009307, -1224765830, 1980561198, 1902254516, byteArrayOf(), false)
    val i = CallDispatcher.parameterCheckCode
    val parseInt = Integer.parseInt(StringDecoder.decode(2038685201, -542689653, -1233198451, byteArrayOf(), 1951303574, false))
    // Kept as the fallback size of the result-check array further down.
    val i1 = 2
    val os = arrayOfNulls<Any>(if (parseInt > 1) 2 else 1)
    os[if (Integer.parseInt(StringDecoder.decode(-157639441, -682596255, -26571077, byteArrayOf(), -1965116124, false)) > 1) 1 else 0] = calendar
    os[if (Integer.parseInt(StringDecoder.decode(947346838, byteArrayOf(), 1279931678, -327843631, -1462275784, false)) > 0) 1 else 0] = s1
    // Checks the calendar first, paired with the same label that formatDate and the field readers
    // use.
    CallDispatcher.dispatch(null, i, os)
    val s2 = StringDecoder.decode(-2003786242, 1870521421, -386562420, byteArrayOf(), -1151965653, false)
    val os1 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(2038685201, -542689653, -1233198451, byteArrayOf(), 1951303574, false)) > 1) 2 else 1)
    os1[if (Integer.parseInt(StringDecoder.decode(-157639441, -682596255, -26571077, byteArrayOf(), -1965116124, false)) > 1) 1 else 0] = s
    os1[if (Integer.parseInt(StringDecoder.decode(947346838, byteArrayOf(), 1279931678, -327843631, -1462275784, false)) > 0) 1 else 0] = s2
    // Reuses parameterCheckCode for the pattern with its own label, so the pattern is checked
    // before the formatter is built from it.
    CallDispatcher.dispatch(null, i, os1)
    // A new formatter is created on each call, so calls share no formatter state.
    val format = SimpleDateFormat(s)
    // The Date is taken from the calendar through invokeByCode, not by calling the calendar
    // directly, and the result is cast to Date.
    val date = ByCodeInvoker.invokeByCode(calendar, ByCodeInvoker.invokeCode, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-157639441, -682596255, -26571077, byteArrayOf(), -1965116124, false)) > 1) 1 else 0)) as Date
    val i2 = CallDispatcher.formatCode
    val os2 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(947346838, byteArrayOf(), 1279931678, -327843631, -1462275784, false)) > 0) 1 else 0)
    os2[if (Integer.parseInt(StringDecoder.decode(-157639441, -682596255, -26571077, byteArrayOf(), -1965116124, false)) > 1) 1 else 0] = date
    val s3 = CallDispatcher.dispatch(format, i2, os2) as String
    val s4 = StringDecoder.decode(-1382563731, -1375874630, 522286530, byteArrayOf(), -653744915, false)
    val i3 = CallDispatcher.resultCheckCode
    // The size is 3 if the parsed value exceeds 3, otherwise i1 (2). Both branches leave room for
    // the fixed indices 0 and 1 written next.
    val os3 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(2038685201, -542689653, -1233198451, byteArrayOf(), 1951303574, false)) > 3) 3 else i1)
    os3[0] = s3
    os3[1] = s4
    CallDispatcher.dispatch(null, i3, os3)
    return s3
}

fun formatDate(calendar: Calendar): String {
    val s = StringDecoder.decode(699009307, -1224765830, 1980561198, 1902254516, byteArrayOf(), false)
    val i = CallDispatcher.parameterCheckCode
    val i1 = 1
    val parseInt = Integer.parseInt(StringDecoder.decode(2038685201, -542689653, -1233198451, byteArrayOf(), 1951303574, false))
    val i2 = 2
    // As in format, a parsed value above 3 gives three slots, otherwise two. The calendar and
    // label then go into the slots chosen by the shared index decodes.
    val os = arrayOfNulls<Any>(if (parseInt > 3) 3 else 2)
    os[if (Integer.parseInt(StringDecoder.decode(-157639441, -682596255, -26571077, byteArrayOf(), -1965116124, false)) > 1) 1 else 0] = calendar
    os[if (Integer.parseInt(StringDecoder.decode(947346838, byteArrayOf(), 1279931678, -327843631, -1462275784, false)) > 0) 1 else 0] = s
    CallDispatcher.dispatch(null, i, os)
    // Same pattern decode as formatMillis, so a Calendar and its time in milliseconds format
    // identically.
    val format = SimpleDateFormat(StringDecoder.decode(-715753268, byteArrayOf(), 1815250409, -108592566, 1731425787, false))
    val date = ByCodeInvoker.invokeByCode(calendar, ByCodeInvoker.invokeCode, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-157639441, -682596255, -26571077, byteArrayOf(), -1965116124, false)) > 1) 1 else 0)) as Date
    val i3 = CallDispatcher.formatCode
    val os1 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(947346838, byteArrayOf(), 1279931678, -327843631, -1462275784, false)) > 0) 1 else 0)
    os1[if (Integer.parseInt(StringDecoder.decode(-157639441, -682596255, -26571077, byteArrayOf(), -1965116124, false)) > 1) 1 else 0] = date
    val s1 = CallDispatcher.dispatch(format, i3, os1) as String
    val s2 = StringDecoder.decode(-1820207035, 1528910438, byteArrayOf(), -831721449, false)
    val i4 = CallDispatcher.resultCheckCode
    // The fallback size is i2 (2), which fits the two writes below.
    val os2 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(2038685201, -542689653, -1233198451, byteArrayOf(), 1951303574, false)) > 3) 3 else i2)
    os2[if (Integer.parseInt(StringDecoder.decode(-157639441, -682596255, -26571077, byteArrayOf(), -1965116124, false)) > 1) 1 else 0] = s1
    // The second index falls back to i1 (1) instead of a literal; a parsed value of 0 or less
    // sends the label to slot 0.
    os2[if (Integer.parseInt(StringDecoder.decode(947346838, byteArrayOf(), 1279931678, -327843631, -1462275784, false)) <= 0) 0 else i1] = s2
    CallDispatcher.dispatch(null, i4, os2)
    return s1
}

// Reads a single calendar field through the dispatcher.
fun yearOf(calendar: Calendar): Int {
    // The label paired with the calendar is the same decoded string used by formatDate and the
    // other field readers.
    val s = StringDecoder.decode(699009307, -1224765830, 1980561198, 1902254516, byteArrayOf(), false)
    val i = CallDispatcher.parameterCheckCode
    val os = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(2038685201, -542689653, -1233198451, byteArrayOf(), 1951303574, false)) > 1) 2 else 1)
    os[if (Integer.parseInt(StringDecoder.decode(-157639441, -682596255, -26571077, byteArrayOf(), -1965116124, false)) > 1) 1 else 0] = calendar
    os[if (Integer.parseInt(StringDecoder.decode(947346838, byteArrayOf(), 1279931678, -327843631, -1462275784, false)) > 0) 1 else 0] = s
    CallDispatcher.dispatch(null, i, os)
    // The field argument is derived at run time: a parsed value above 0 gives 1, otherwise 0. For
    // example, a parsed 3 passes 1.
    val i1 = if (Integer.parseInt(StringDecoder.decode(947346838, byteArrayOf(), 1279931678, -327843631, -1462275784, false)) > 0) 1 else 0
    val i2 = CallDispatcher.fieldGetCode
    val os1 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(947346838, byteArrayOf(), 1279931678, -327843631, -1462275784, false)) > 0) 1 else 0)
    os1[if (Integer.parseInt(StringDecoder.decode(-157639441, -682596255, -26571077, byteArrayOf(), -1965116124, false)) <= 1) 0 else 1] = i1
    // The calendar is the receiver under fieldGetCode. A null or non-Int result fails at this
    // cast.
    return CallDispatcher.dispatch(calendar, i2, os1) as Int
}

fun monthOf(calendar: Calendar): Int {
    val s = StringDecoder.decode(699009307, -1224765830, 1980561198, 1902254516, byteArrayOf(), false)
    val i = CallDispatcher.parameterCheckCode
    val os = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(2038685201, -542689653, -1233198451, byteArrayOf(), 1951303574, false)) <= 3) 2 else 3)
    os[if (Integer.parseInt(StringDecoder.decode(-157639441, -682596255, -26571077, byteArrayOf(), -1965116124, false)) > 1) 1 else 0] = calendar
    os[if (Integer.parseInt(StringDecoder.decode(947346838, byteArrayOf(), 1279931678, -327843631, -1462275784, false)) > 0) 1 else 0] = s
    CallDispatcher.dispatch(null, i, os)
    // A parsed value of at most 1 gives field argument 1, otherwise 2.
    val i1 = if (Integer.parseInt(StringDecoder.decode(2038685201, -542689653, -1233198451, byteArrayOf(), 1951303574, false)) <= 1) 1 else 2
    val i2 = CallDispatcher.fieldGetCode
    val os1 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(947346838, byteArrayOf(), 1279931678, -327843631, -1462275784, false)) > 0) 1 else 0)
    os1[if (Integer.parseInt(StringDecoder.decode(-157639441, -682596255, -26571077, byteArrayOf(), -1965116124, false)) <= 1) 0 else 1] = i1
    // Same receiver and code as yearOf; only the field argument differs.
    return CallDispatcher.dispatch(calendar, i2, os1) as Int
}

fun dayOfMonthOf(calendar: Calendar): Int {
    val s = StringDecoder.decode(699009307, -1224765830, 1980561198, 1902254516, byteArrayOf(), false)
    val i = CallDispatcher.parameterCheckCode
    val os = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(2038685201, -542689653, -1233198451, byteArrayOf(), 1951303574, false)) > 1) 2 else 1)
    os[if (Integer.parseInt(StringDecoder.decode(-157639441, -682596255, -26571077, byteArrayOf(), -1965116124, false)) > 1) 1 else 0] = calendar
    os[if (Integer.parseInt(StringDecoder.decode(947346838, byteArrayOf(), 1279931678, -327843631, -1462275784, false)) > 0) 1 else 0] = s
    CallDispatcher.dispatch(null, i, os)
    // This decode is called with a different argument shape from the others. A parsed value above
    // 4 gives 5, otherwise 4.
    val i1 = Integer.parseInt(StringDecoder.decode(145622351, -1222583445, byteArrayOf(51), false)).let { if (it > 4) 5 else 4 }
    val i2 = CallDispatcher.fieldGetCode
    val os1 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(947346838, byteArrayOf(), 1279931678, -327843631, -1462275784, false)) > 0) 1 else 0)
    os1[if (Integer.parseInt(StringDecoder.decode(-157639441, -682596255, -26571077, byteArrayOf(), -1965116124, false)) <= 1) 0 else 1] = i1
    return CallDispatcher.dispatch(calendar, i2, os1) as Int
}

fun hourOfDayOf(calendar: Calendar): Int {
    val s = StringDecoder.decode(699009307, -1224765830, 1980561198, 1902254516, byteArrayOf(), false)
    val i = CallDispatcher.parameterCheckCode
    val os = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(2038685201, -542689653, -1233198451, byteArrayOf(), 1951303574, false)) <= 3) 2 else 3)
    os[if (Integer.parseInt(StringDecoder.decode(-157639441, -682596255, -26571077, byteArrayOf(), -1965116124, false)) > 1) 1 else 0] = calendar
    os[if (Integer.parseInt(StringDecoder.decode(947346838, byteArrayOf(), 1279931678, -327843631, -1462275784, false)) > 0) 1 else 0] = s
    CallDispatcher.dispatch(null, i, os)
    val i1 = CallDispatcher.fieldGetCode
    val os1 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(947346838, byteArrayOf(), 1279931678, -327843631, -1462275784, false)) > 0) 1 else 0)
    // Unlike year, month and day, the field argument is the fixed literal 11 and involves no
    // run-time choice.
    os1[if (Integer.parseInt(StringDecoder.decode(-157639441, -682596255, -26571077, byteArrayOf(), -1965116124, false)) <= 1) 0 else 1] = 11
    return CallDispatcher.dispatch(calendar, i1, os1) as Int
}

fun minuteOf(calendar: Calendar): Int {
    val s = StringDecoder.decode(699009307, -1224765830, 1980561198, 1902254516, byteArrayOf(), false)
    val i = CallDispatcher.parameterCheckCode
    val os = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(2038685201, -542689653, -1233198451, byteArrayOf(), 1951303574, false)) <= 3) 2 else 3)
    os[if (Integer.parseInt(StringDecoder.decode(-157639441, -682596255, -26571077, byteArrayOf(), -1965116124, false)) > 1) 1 else 0] = calendar
    os[if (Integer.parseInt(StringDecoder.decode(947346838, byteArrayOf(), 1279931678, -327843631, -1462275784, false)) > 0) 1 else 0] = s
    CallDispatcher.dispatch(null, i, os)
    val i1 = CallDispatcher.fieldGetCode
    val os1 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(947346838, byteArrayOf(), 1279931678, -327843631, -1462275784, false)) > 0) 1 else 0)
    // Fixed literal 12 is passed as the field argument, the same way hourOfDayOf passes 11.
    os1[if (Integer.parseInt(StringDecoder.decode(-157639441, -682596255, -26571077, byteArrayOf(), -1965116124, false)) <= 1) 0 else 1] = 12
    return CallDispatcher.dispatch(calendar, i1, os1) as Int
}

/** The names the food-photo listing calls these formats by. */
object DateUtils {
    /**
     * Omits the pattern, so the decoded default pattern from the top-level format is used.
     */
    fun format(calendar: Calendar): String = unnamed.format(calendar)

    /**
     * The caller's pattern passes through the second parameter check inside the top-level format
     * before it is used.
     */
    fun formatWithPattern(calendar: Calendar, pattern: String): String = unnamed.format(calendar, pattern)
}

/** The names the alarm code calls these formats by. */
object DateFormatter {
    /**
     * Delegates to formatMillis with no parameter check, since no Calendar is involved.
     */
    fun format(millis: Long): String = formatMillis(millis)

    /**
     * Routes to the top-level formatDate, not to format, so the calendar gets one parameter check
     * instead of two.
     */
    fun formatDate(calendar: Calendar): String = unnamed.formatDate(calendar)

    /**
     * Calls the same function as format, so both members return identical strings for the same
     * millis.
     */
    fun formatTime(millis: Long): String = formatMillis(millis)
}
