/*
 * Decides what a WebView does with a URL it is about to load. shouldOverrideUrlLoading logs and
 * stores each URL, then either answers at once for one string prefix or passes the URL to
 * handleUrl. handleUrl parses the URL into an Intent, adds a category and clears the component on
 * the intent and on its selector, and tries to start an activity for it. When no activity can take
 * the intent, it falls back to a market search for the intent's package. The listener's onComplete
 * runs only after an activity has started. The companion object holds a parallel set of helpers
 * that take a Context rather than the stored activity and go through Reflector and CallDispatcher.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.webkit.WebView

import java.net.URISyntaxException
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The listener is a nullable public var. It is read on each successful launch, so it can be
 * replaced or cleared between calls.
 */
class IntentUrlLoader(activity: Activity, var listener: UpdateCallback?) {
    /**
     * Assigned once in init from the constructor argument. handleUrl and canHandle use it to look
     * up packages and to start activities.
     */
    var activity:Activity
    
    /**
     * Holds the last URL passed to shouldOverrideUrlLoading. It is written before the prefix
     * check, so it is updated even when handleUrl is never reached.
     */
    var url: String? = null

    companion object {
        /**
         * Compiled once, when the companion object is first used. An invalid pattern therefore
         * throws PatternSyntaxException at that first use, not inside loadUrl. loadUrl tests the
         * whole URI against it with matches().
         */
        val schemePattern: Pattern =
            Pattern.compile(StringDecoder.decodeOne(191951070, -1961549828, 961513556, byteArrayOf(), -862170273, false))

        /**
         * Returns null for a null intent. Otherwise it returns the Reflector call chosen by
         * getDataStringCode, cast to String?. The argument array holds zero or one null entries,
         * depending on the parsed StringDecoder number.
         */
        private fun dataString(intent: Intent?):String? {
            if(intent != null) {
                return Reflector.invokeByCode(intent, Reflector.getDataStringCode,
                    *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeFour(-2110775349, 1700484867, 52665722, -1861395236, byteArrayOf(), false)) > 1) 1 else 0)) as String?
            } else {
                return null
            }
        }

        /**
         * Returns early in two cases, both with the outcome of a StringDecoder comparison: any
         * Exception from parseUri, or a URI that fully matches schemePattern while canHandleIntent
         * is false. Otherwise it starts the parsed intent through the given context. It returns
         * true if startActivity returns and false on ActivityNotFoundException or
         * SecurityException; other exceptions propagate.
         */
        private fun loadUrl(context:Context, uri: String):Boolean {
            val parsingIntent = try {
                Intent.parseUri(uri, if (Integer.parseInt(StringDecoder.decodeOne(-1159204826, -473557767, 1028699398, byteArrayOf(), 91805690, false)) > 0) 1 else 0)
            } catch (ex:Exception) {
                return Integer.parseInt(StringDecoder.decodeFour(-2110775349, 1700484867, 52665722, -1861395236, byteArrayOf(), false)) > 1
            }

            // The array size here, 0 or 1, must cover the index chosen on the next line, or the
            // store throws ArrayIndexOutOfBoundsException.
            val matcherArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeOne(-1159204826, -473557767, 1028699398, byteArrayOf(), 91805690, false)) > 0) 1 else 0)
            matcherArgs[if (Integer.parseInt(StringDecoder.decodeFour(-2110775349, 1700484867, 52665722, -1861395236, byteArrayOf(), false)) > 1) 1 else 0] = uri
            val matcher = Reflector.invokeByCode(schemePattern, Reflector.matcherCode, *matcherArgs) as Matcher

            if (Reflector.invokeByCode(matcher, Reflector.matchesCode,
                    *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeFour(-2110775349, 1700484867, 52665722, -1861395236, byteArrayOf(), false)) > 1) 1 else 0)) as Boolean
                && !canHandleIntent(context, parsingIntent)) {
                return Integer.parseInt(StringDecoder.decodeFour(-2110775349, 1700484867, 52665722, -1861395236, byteArrayOf(), false)) > 1
            }

            // The parsed value is discarded, so the only effect of this line is a
            // NumberFormatException if the decoded text is not an integer.
            Integer.parseInt(StringDecoder.decodeFour(-2110775349, 1700484867, 52665722, -1861395236, byteArrayOf(), false))

            // The Intent returned by this call is kept only in a local inside run. Any lasting
            // effect must therefore come from the call acting on parsingIntent itself.
            run{
                val str = StringDecoder.decodeNine(1085196514, byteArrayOf(), 1459850358, false)
                val flagArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeOne(-1159204826, -473557767, 1028699398, byteArrayOf(), 91805690, false)) > 0) 1 else 0)
                flagArgs[if (Integer.parseInt(StringDecoder.decodeFour(-2110775349, 1700484867, 52665722, -1861395236, byteArrayOf(), false)) > 1) 1 else 0] = str
                val intent = Reflector.invokeByCode(parsingIntent, Reflector.setFlagCode, *flagArgs) as Intent?
            }

            run{
                val componentArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeOne(-1159204826, -473557767, 1028699398, byteArrayOf(), 91805690, false)) > 0) 1 else 0)
                // arrayOfNulls already holds null, so this store changes nothing, but it does need
                // an array size of at least 1.
                componentArgs[0] = null
                val clearedIntent = Reflector.invokeByCode(parsingIntent, Reflector.setComponentCode, *componentArgs) as Intent?
            }

            // A selector, when present, gets the same two calls as the main intent. Otherwise the
            // selector would carry none of the changes made above.
            val selector = Reflector.invokeByCode(parsingIntent, Reflector.getSelectorCode) as Intent?
            if (selector != null) {
                val selectorFlagged = Reflector.invokeByCode(selector, Reflector.setFlagCode) as Intent?
                val selectorCleared = Reflector.invokeByCode(selector, Reflector.setComponentCode, null) as Intent?
            }

            val relatedPackage = Reflector.invokeByCode(context, Reflector.getPackageNameCode) as String?

            val launchIntent = Reflector.invokeByCode(parsingIntent, Reflector.intentCreateCode, StringDecoder.decodeOne(1063545977, 1163819480, 2130952442, byteArrayOf(), 1519094106, false), relatedPackage) as Intent?

            try {
                // Starts parsingIntent, which carries the changes applied through the Reflector
                // calls above.
                context.startActivity(parsingIntent)
                return true
            } catch (validateException:ActivityNotFoundException) {
                return false
            } catch (forwardException:SecurityException) {
                return false
            }
        }

        /**
         * Queries activities for the intent and returns true at the first ResolveInfo whose filter
         * fails isFilterMatch. It returns false when every entry matches. An empty result returns
         * a StringDecoder comparison without iterating.
         */
        private fun canHandleIntent(context: Context, intent: Intent):Boolean {
            val packageMan = Reflector.invokeByCode(context, Reflector.contextPackageManagerCode,
                *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeFour(-2110775349, 1700484867, 52665722, -1861395236, byteArrayOf(), false)) > 1) 1 else 0)) as PackageManager

            // GET_RESOLVED_FILTER makes the package manager fill ResolveInfo.filter, which the
            // loop below reads.
            val queryArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeToken(byteArrayOf(), -1072514480, 1888454570, -718564787, -150506829, false)) > 3) 3 else 2)
            queryArgs[if (Integer.parseInt(StringDecoder.decodeFour(-2110775349, 1700484867, 52665722, -1861395236, byteArrayOf(), false)) > 1) 1 else 0] = intent
            queryArgs[if (Integer.parseInt(StringDecoder.decodeOne(-1159204826, -473557767, 1028699398, byteArrayOf(), 91805690, false)) > 0) 1 else 0] = PackageManager.GET_RESOLVED_FILTER
            val searchKeyword = Reflector.invokeByCode(packageMan, Reflector.queryIntentActivitiesCode, *queryArgs) as MutableList<ResolveInfo>

            val removeValue = StringDecoder.decodeEight(-523050690, -2011474418, byteArrayOf(), 1081714875, false)
            val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeToken(byteArrayOf(), -1072514480, 1888454570, -718564787, -150506829, false)) > 3) 3 else 2)
            checkArgs[if (Integer.parseInt(StringDecoder.decodeFour(-2110775349, 1700484867, 52665722, -1861395236, byteArrayOf(), false)) > 1) 1 else 0] = searchKeyword
            checkArgs[if (Integer.parseInt(StringDecoder.decodeOne(-1159204826, -473557767, 1028699398, byteArrayOf(), 91805690, false)) > 0) 1 else 0] = removeValue
            // Passes the result list and a decoded string to CallDispatcher under debugLogCode
            // before the list is inspected.
            CallDispatcher.dispatch(null, CallDispatcher.debugLogCode, *checkArgs)

            if (CallDispatcher.dispatch(searchKeyword, CallDispatcher.sizeCode,
                    *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeFour(-2110775349, 1700484867, 52665722, -1861395236, byteArrayOf(), false)) > 1) 1 else 0)) as Int == 0) {
                return Integer.parseInt(StringDecoder.decodeFour(-2110775349, 1700484867, 52665722, -1861395236, byteArrayOf(), false)) > 1
            }

            val iterator = Reflector.invokeByCode(searchKeyword, Reflector.iteratorCode,
                *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeFour(-2110775349, 1700484867, 52665722, -1861395236, byteArrayOf(), false)) > 1) 1 else 0)) as MutableIterator<*>

            while (CallDispatcher.dispatch(iterator, CallDispatcher.hasNextCode) as Boolean) {
                // The filter can be null. A null filter takes isFilterMatch's else branch.
                val filter = (CallDispatcher.dispatch(iterator, CallDispatcher.nextCode) as ResolveInfo).filter
                if (!isFilterMatch(filter)) {
                    return true
                }
            }

            return false
        }

        /**
         * Takes the first branch only for a non-null filter where at least one of the two counts,
         * read through filterCountCodeA and filterCountCodeB, is nonzero. For example, counts of 0
         * and 2 take the first branch, while a null filter or counts of 0 and 0 take the second.
         * Both branches return StringDecoder comparisons, so only which branch runs depends on the
         * filter.
         */
        private fun isFilterMatch(filter: IntentFilter?):Boolean {
            return if (filter != null &&
                ((Reflector.invokeByCode(filter, Reflector.filterCountCodeA,
                    *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeFour(-2110775349, 1700484867, 52665722, -1861395236, byteArrayOf(), false)) > 1) 1 else 0)) as Int) != 0 ||
                    (Reflector.invokeByCode(filter, Reflector.filterCountCodeB,
                        *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeFour(-2110775349, 1700484867, 52665722, -1861395236, byteArrayOf(), false)) > 1) 1 else 0)) as Int) != 0)) {
                Integer.parseInt(StringDecoder.decodeFour(-2110775349, 1700484867, 52665722, -1861395236, byteArrayOf(), false)) > 1
            } else {
                Integer.parseInt(StringDecoder.decodeOne(-1159204826, -473557767, 1028699398, byteArrayOf(), 91805690, false)) > 0
            }
        }
    }

    init {
        this.activity = activity
    }

    /**
     * The prefix test is case-sensitive. A matching URL returns a StringDecoder comparison without
     * reaching handleUrl, so no launch or listener call happens for it.
     */
    fun shouldOverrideUrlLoading(view: WebView?, url: String):Boolean {
        Logger.log(StringDecoder.decodeToken(byteArrayOf(), 1882819387, 1644446870, 1037772000, -997353082, false), "url = $url")
        this.url = url
        return if (url.startsWith(StringDecoder.decodeFour(228710886, -1044895687, -968802557, -1560640005, byteArrayOf(), false), false)) {
            Integer.parseInt(StringDecoder.decodeText(-481675000, -1400451503, byteArrayOf(), false)) > 1
        } else {
            handleUrl(url)
        }
    }

    /**
     * imageUrl is ignored. The result comes only from the StringDecoder comparison.
     */
    fun isEnabled(imageUrl:String?):Boolean {
        return Integer.parseInt(StringDecoder.decodeText(-481675000, -1400451503, byteArrayOf(), false)) > 1
    }

    /**
     * Returns true only after an activity has been started and the listener notified. Every failed
     * or skipped launch ends in false, or in a StringDecoder comparison when parsing fails.
     */
    fun handleUrl(rawUrl:String):Boolean {
        var rawUrl = rawUrl

        Logger.log(StringDecoder.decodeToken(byteArrayOf(), 1882819387, 1644446870, 1037772000, -997353082, false), "should url = $rawUrl")

        // Drops the first 5 or 6 characters, chosen from a parsed StringDecoder number. The cut
        // has to equal the prefix length for parseUri to receive the rest of the URL intact.
        if (rawUrl.startsWith(StringDecoder.decodeValue(byteArrayOf(), 1277242366, -161806670, false), false)) {
            rawUrl = rawUrl.substring(if (Integer.parseInt(StringDecoder.decodeOne(138099799, 1134040658, 1530056681, byteArrayOf(), 1796111128, false)) <= 6) 5 else 6)
        }
        var coinObj: Intent
        try {
            // Only URISyntaxException is caught here. Unlike loadUrl, any other exception from
            // parseUri propagates to the caller.
            coinObj = Intent.parseUri(rawUrl, if (Integer.parseInt(StringDecoder.decodeFour(-911656965, 1454134579, -336525638, -1802208644, byteArrayOf(), false)) > 0) 1 else 0)
        } catch (syntaxException: URISyntaxException) {
            Logger.log(StringDecoder.decodeToken(byteArrayOf(), 1882819387, 1644446870, 1037772000, -997353082, false), "$rawUrl: ${syntaxException.message}")
            syntaxException.printStackTrace()
            return Integer.parseInt(StringDecoder.decodeText(-481675000, -1400451503, byteArrayOf(), false)) > 1
        }

        // The resolveActivity pre-check runs only below Android 11 (R). On R and later this block
        // is skipped, and an unresolved intent is handled instead by the catch further down, which
        // tests SDK_INT > Q, the same threshold.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val checkValue = activity.packageManager.resolveActivity(coinObj,
                if (Integer.parseInt(StringDecoder.decodeText(-481675000, -1400451503, byteArrayOf(), false)) > 1) 1 else 0)
            if (checkValue === null) {
                val activitySpace = coinObj.getPackage()
                Logger.log(StringDecoder.decodeToken(byteArrayOf(), 1882819387, 1644446870, 1037772000, -997353082, false), "resolveActivity is null packagename : $activitySpace")

                if(activitySpace !== null) {
                    coinObj = Intent(
                        StringDecoder.decodeEight(259255529, 1959247476, byteArrayOf(), -1248924968, false),
                        Uri.parse("market://search?q=pname:$activitySpace")
                    )
                    // The parsed value is discarded. The line only throws NumberFormatException if
                    // the decoded text is not numeric.
                    Integer.parseInt(StringDecoder.decodeText(-481675000, -1400451503, byteArrayOf(), false))
                    coinObj.addCategory(StringDecoder.decodeEntry(-1001210101, byteArrayOf(), 1977178108, -2007462169, 315741680, false))

                    try {
                        activity.startActivity(coinObj)
                        listener?.onComplete()
                        return true
                    } catch (throwable: ActivityNotFoundException) {
                        Logger.log(StringDecoder.decodeToken(byteArrayOf(), 1882819387, 1644446870, 1037772000, -997353082, false), "No activity found to handle $rawUrl")
                        throwable.printStackTrace()
                    }
                } else {
                    Logger.log(StringDecoder.decodeToken(byteArrayOf(), 1882819387, 1644446870, 1037772000, -997353082, false), "No PackageName $rawUrl")
                }

                // Reached when the intent could not be resolved and no market activity was
                // started, including the case with no package, so the main launch is never
                // attempted.
                return false
            } else {
                Logger.log(StringDecoder.decodeToken(byteArrayOf(), 1882819387, 1644446870, 1037772000, -997353082, false), "resolveActivity is not null : intent.getPackage() ${coinObj.getPackage()}")
            }
        }

        // Clearing the component drops any explicit target given in the URL, so the system
        // resolves the intent by its action, data and categories, including the one added here.
        coinObj.addCategory(StringDecoder.decodeEntry(-1001210101, byteArrayOf(), 1977178108, -2007462169, 315741680, false))
        coinObj.component = null
        // A selector intent must not bypass the restrictions applied to the main intent
        coinObj.selector?.let {
            it.addCategory(StringDecoder.decodeEntry(-1001210101, byteArrayOf(), 1977178108, -2007462169, 315741680, false))
            it.component = null
        }

        // Compiled anew on every call, unlike the companion's schemePattern.
        val patternScheme = Pattern.compile(StringDecoder.decodeFour(-809907940, -1362775938, -2032006678, -896805878, byteArrayOf(), false))

        // canHandle queries the package manager. Through this log, the condition below and the
        // else log, the query can run up to three times per call.
        Logger.log(StringDecoder.decodeToken(byteArrayOf(), 1882819387, 1644446870, 1037772000, -997353082, false), "matches start " + patternScheme.matcher(rawUrl).matches() + " " + canHandle(coinObj));

        // A launch is attempted unless the URL fully matches patternScheme and canHandle is false.
        // For example, match true and canHandle false goes to the else log and returns false,
        // while match false launches whatever canHandle says.
        if (!(patternScheme.matcher(rawUrl).matches() && !canHandle(coinObj))) {

            try {
                Logger.log(StringDecoder.decodeToken(byteArrayOf(), 1882819387, 1644446870, 1037772000, -997353082, false),
                    "Match URI_SCHEMA $rawUrl"
                );
                // Adds a boolean extra set to true under a name taken from StringDecoder.
                coinObj.putExtra(StringDecoder.decodeNine(1992459040, byteArrayOf(), -172643718, false), true);

                // A negative requestCode asks for no result. startActivityIfNeeded returns false
                // when this activity itself would be the one to handle the intent, and in that
                // case nothing is launched and the listener is not called.
                val startActivityIfNeeded =
                    activity.startActivityIfNeeded(coinObj, -1);

                return if(startActivityIfNeeded) {
                    Logger.log(StringDecoder.decodeToken(byteArrayOf(), 1882819387, 1644446870, 1037772000, -997353082, false),
                        "mActivity.startActivityIfNeeded $startActivityIfNeeded"
                    );
                    listener?.onComplete()
                    true
                } else {
                    false
                }
            } catch (coinApp: ActivityNotFoundException) {
                Logger.log(StringDecoder.decodeToken(byteArrayOf(), 1882819387, 1644446870, 1037772000, -997353082, false),
                    "No activity found to handle! $rawUrl"
                );
                // The market fallback is limited to Android 11 and later, because older versions
                // already took it in the resolveActivity pre-check.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    val scheme = coinObj
                        .getPackage();
                    Logger.log(StringDecoder.decodeToken(byteArrayOf(), 1882819387, 1644446870, 1037772000, -997353082, false), "package name $scheme");
                    coinObj = Intent(
                        StringDecoder.decodeEight(259255529, 1959247476, byteArrayOf(), -1248924968, false),
                        Uri.parse("market://search?q=pname:$scheme")
                    );

                    // The market intent gets the same category that was added to the original
                    // intent.
                    coinObj.addCategory(StringDecoder.decodeEntry(-1001210101, byteArrayOf(), 1977178108, -2007462169, 315741680, false));
                    try {
                        activity.startActivity(coinObj);
                        listener?.onComplete()
                        return true;
                    } catch (anoApp: ActivityNotFoundException) {
                        Logger.log(StringDecoder.decodeToken(byteArrayOf(), 1882819387, 1644446870, 1037772000, -997353082, false),
                            "No activity found to handle $rawUrl"
                        );
                        anoApp.printStackTrace();
                    }
                }

                // Runs whether or not the fallback was tried, and execution then falls through to
                // return false.
                coinApp.printStackTrace();
            }
        } else {
            Logger.log(StringDecoder.decodeToken(byteArrayOf(), 1882819387, 1644446870, 1037772000, -997353082, false),
                "No Match URI_SCHEMA "
                        + rawUrl
                        + " "
                        + patternScheme.matcher(rawUrl).matches()
                        + " "
                        + canHandle(coinObj)
            );
        }

        return false
    }


    /**
     * Mirrors canHandleIntent but queries through the stored activity and returns true at the
     * first resolved filter with a nonzero count A or B. It returns false when no filter
     * qualifies. An empty result returns a StringDecoder comparison.
     */
    private fun canHandle(intent:Intent):Boolean {
        val packageMan = Reflector.invokeByCode(activity, Reflector.packageManagerCode,
            *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeText(-481675000, -1400451503, byteArrayOf(), false)) > 1) 1 else 0)) as PackageManager

        val queryArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeValue(byteArrayOf(), -1461554592, -853341831, false)) <= 3) 2 else 3)
        queryArgs[if (Integer.parseInt(StringDecoder.decodeText(-481675000, -1400451503, byteArrayOf(), false)) > 1) 1 else 0] = intent
        queryArgs[if (Integer.parseInt(StringDecoder.decodeFour(-911656965, 1454134579, -336525638, -1802208644, byteArrayOf(), false)) > 0) 1 else 0] = PackageManager.GET_RESOLVED_FILTER
        // The result is cast to MutableList<ResolveInfo>, so a different return type from the
        // Reflector call fails here with ClassCastException.
        val searchKeyword = Reflector.invokeByCode(packageMan, Reflector.queryIntentActivitiesCode, *queryArgs) as MutableList<ResolveInfo>

        val removeValue = StringDecoder.decodeEntry(-83984939, byteArrayOf(), 1640179674, 1013711005, -1791049118, false)

        val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeValue(byteArrayOf(), -1461554592, -853341831, false)) <= 1) 1 else 2)
        checkArgs[if (Integer.parseInt(StringDecoder.decodeText(-481675000, -1400451503, byteArrayOf(), false)) > 1) 1 else 0] = searchKeyword
        checkArgs[if (Integer.parseInt(StringDecoder.decodeFour(-911656965, 1454134579, -336525638, -1802208644, byteArrayOf(), false)) > 0) 1 else 0] = removeValue
        // The same CallDispatcher logging step as in canHandleIntent, run before the size check,
        // but with a different decoded string.
        CallDispatcher.dispatch(null, CallDispatcher.debugLogCode, *checkArgs)

        if (CallDispatcher.dispatch(searchKeyword, CallDispatcher.sizeCode,
                *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeText(-481675000, -1400451503, byteArrayOf(), false)) > 1) 1 else 0)) as Int == 0) {
            return Integer.parseInt(StringDecoder.decodeText(-481675000, -1400451503, byteArrayOf(), false)) > 1
        }

        val iterator:MutableIterator<*> = Reflector.invokeByCode(searchKeyword, Reflector.iteratorCode,
            *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeText(-481675000, -1400451503, byteArrayOf(), false)) > 1) 1 else 0)) as MutableIterator<*>

        while (CallDispatcher.dispatch(iterator, CallDispatcher.hasNextCode) as Boolean) {
            val filter = (CallDispatcher.dispatch(iterator, CallDispatcher.nextCode) as ResolveInfo).filter
            // Null filters are skipped rather than counted, so a list made only of entries without
            // filters ends in false.
            if (filter != null && ((Reflector.invokeByCode(filter, Reflector.filterCountCodeA) as Int) != 0 ||
                        (Reflector.invokeByCode(filter, Reflector.filterCountCodeB) as Int) != 0)) {
                return true
            }
        }
        // Reached when every entry has a null filter or both counts equal to zero.
        return false

    }

}
