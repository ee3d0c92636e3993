/*
 * Implements the Asleep SDK logger callbacks d, e, i and w, each routing a tag and message through
 * CallDispatcher and then through Invoker on Timber. Every method runs the same four steps in
 * order: dispatch the tag with a decoded text, dispatch the message with another decoded text,
 * obtain a Timber.Tree from Timber.Forest using TAG_CODE, then invoke a level code on that tree
 * with the message. The methods keep no state between calls. They differ only in the level code
 * passed at the end and in the comparisons that size some argument arrays.
 */
package com.galrira.android.app.thehealth.service

import ai.asleep.asleepsdk.Asleep

import timber.log.Timber

import unnamed.CallDispatcher
import unnamed.Invoker
import unnamed.StringDecoder

// Calls go through CallDispatcher and Invoker; argument array sizes and indices come from decoded values.
class SleepTrackingLogger : Asleep.AsleepLogger {
    /**
     * Debug entry point; e, i and w repeat this body, changing only the final level code and some
     * of the array size tests.
     */
    override fun d(tag: String, msg: String, throwable: Throwable?) {
        // Text paired with the tag in the first dispatch; the same decode call appears in all four
        // methods, so changing it here alone would make d differ from the others.
        val tagDispatchText = StringDecoder.decode(byteArrayOf(), 2056225716, -1875461154, false)
        // Size is chosen at run time: if the decoded value converts to an Int above 3 the array
        // gets 3 slots, otherwise 2, so a value of 4 gives 3 slots and a value of 3 gives 2.
        val tagDispatchArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1905806134, 1045470355, 1657153112, byteArrayOf(-59), false).toInt() > 3) 3 else 2)
        // The tag goes to index 1 only when this decoded value exceeds 1; otherwise it goes to
        // index 0.
        tagDispatchArgs[if (StringDecoder.decode(-1879532180, 838144359, byteArrayOf(-66), 1851375584, -354282313, false).toInt() > 1) 1 else 0] = tag
        // The decoded text goes to index 1 when its own test value exceeds 0; the two index tests
        // are separate, so if both pick the same index this later write replaces the tag.
        tagDispatchArgs[if (StringDecoder.decode(2102163825, 350730012, byteArrayOf(-25), -1900543594, false).toInt() > 0) 1 else 0] = tagDispatchText
        // Dispatched with a null receiver and LOG_CODE; this tag dispatch runs before the message
        // dispatch, and both finish before Timber is reached.
        CallDispatcher.dispatch(null, CallDispatcher.LOG_CODE, tagDispatchArgs)
        val msgDispatchText = StringDecoder.decode(348454809, byteArrayOf(), 1981557057, 1476325809, false)
        // In d the message array uses a threshold of 1, so a decoded value of 2 gives 2 slots and
        // a value of 1 gives 1 slot.
        val msgDispatchArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1905806134, 1045470355, 1657153112, byteArrayOf(-59), false).toInt() > 1) 2 else 1)
        msgDispatchArgs[if (StringDecoder.decode(-1879532180, 838144359, byteArrayOf(-66), 1851375584, -354282313, false).toInt() > 1) 1 else 0] = msg
        msgDispatchArgs[if (StringDecoder.decode(2102163825, 350730012, byteArrayOf(-25), -1900543594, false).toInt() > 0) 1 else 0] = msgDispatchText
        CallDispatcher.dispatch(null, CallDispatcher.LOG_CODE, msgDispatchArgs)
        // Arguments for the tree lookup: one slot when the test value exceeds 0, otherwise none;
        // the tag is its only entry.
        val treeArgs = arrayOfNulls<Any>(if (StringDecoder.decode(2102163825, 350730012, byteArrayOf(-25), -1900543594, false).toInt() > 0) 1 else 0)
        treeArgs[if (StringDecoder.decode(-1879532180, 838144359, byteArrayOf(-66), 1851375584, -354282313, false).toInt() > 1) 1 else 0] = tag
        // Cast to a nullable Timber.Tree: a null result passes on to the level call, while a
        // non-null result of another type throws ClassCastException.
        val tree = Invoker.invokeByCode(Timber.Forest, Invoker.TAG_CODE, treeArgs) as Timber.Tree?
        val formatArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1879532180, 838144359, byteArrayOf(-66), 1851375584, -354282313, false).toInt() > 1) 1 else 0)
        // Holds the message at index 0 and formatArgs at index 1, so the level call receives msg
        // followed by a one-slot or empty array.
        val logArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1905806134, 1045470355, 1657153112, byteArrayOf(-59), false).toInt() > 1) 2 else 1)
        logArgs[0] = msg
        logArgs[1] = formatArgs
        // Last step; DEBUG_CODE selects the level, and the returned value is discarded.
        Invoker.invokeByCode(tree, Invoker.DEBUG_CODE, logArgs)
    }

    /**
     * Same sequence as d but ending with ERROR_CODE; here the message dispatch array uses the
     * above-3 test, giving 3 or 2 slots like the tag array.
     */
    override fun e(tag: String, msg: String, throwable: Throwable?) {
        val tagDispatchText = StringDecoder.decode(byteArrayOf(), 2056225716, -1875461154, false)
        val tagDispatchArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1905806134, 1045470355, 1657153112, byteArrayOf(-59), false).toInt() > 3) 3 else 2)
        tagDispatchArgs[if (StringDecoder.decode(-1879532180, 838144359, byteArrayOf(-66), 1851375584, -354282313, false).toInt() > 1) 1 else 0] = tag
        tagDispatchArgs[if (StringDecoder.decode(2102163825, 350730012, byteArrayOf(-25), -1900543594, false).toInt() > 0) 1 else 0] = tagDispatchText
        CallDispatcher.dispatch(null, CallDispatcher.LOG_CODE, tagDispatchArgs)
        val msgDispatchText = StringDecoder.decode(348454809, byteArrayOf(), 1981557057, 1476325809, false)
        val msgDispatchArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1905806134, 1045470355, 1657153112, byteArrayOf(-59), false).toInt() > 3) 3 else 2)
        msgDispatchArgs[if (StringDecoder.decode(-1879532180, 838144359, byteArrayOf(-66), 1851375584, -354282313, false).toInt() > 1) 1 else 0] = msg
        msgDispatchArgs[if (StringDecoder.decode(2102163825, 350730012, byteArrayOf(-25), -1900543594, false).toInt() > 0) 1 else 0] = msgDispatchText
        CallDispatcher.dispatch(null, CallDispatcher.LOG_CODE, msgDispatchArgs)
        val treeArgs = arrayOfNulls<Any>(if (StringDecoder.decode(2102163825, 350730012, byteArrayOf(-25), -1900543594, false).toInt() > 0) 1 else 0)
        treeArgs[if (StringDecoder.decode(-1879532180, 838144359, byteArrayOf(-66), 1851375584, -354282313, false).toInt() > 1) 1 else 0] = tag
        val tree = Invoker.invokeByCode(Timber.Forest, Invoker.TAG_CODE, treeArgs) as Timber.Tree?
        val formatArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1879532180, 838144359, byteArrayOf(-66), 1851375584, -354282313, false).toInt() > 1) 1 else 0)
        // The test is inverted: a decoded value of 3 or less yields 2 slots and a value above 3
        // yields 3, so indices 0 and 1 fit in either case.
        val logArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1905806134, 1045470355, 1657153112, byteArrayOf(-59), false).toInt() <= 3) 2 else 3)
        logArgs[0] = msg
        logArgs[1] = formatArgs
        // ERROR_CODE is the only level code used in this method.
        Invoker.invokeByCode(tree, Invoker.ERROR_CODE, logArgs)
    }

    /**
     * Same sequence as d but ending with INFO_CODE; the tag and message dispatch arrays here both
     * use the above-1 test, giving 2 or 1 slots.
     */
    override fun i(tag: String, msg: String, throwable: Throwable?) {
        val tagDispatchText = StringDecoder.decode(byteArrayOf(), 2056225716, -1875461154, false)
        val tagDispatchArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1905806134, 1045470355, 1657153112, byteArrayOf(-59), false).toInt() > 1) 2 else 1)
        tagDispatchArgs[if (StringDecoder.decode(-1879532180, 838144359, byteArrayOf(-66), 1851375584, -354282313, false).toInt() > 1) 1 else 0] = tag
        tagDispatchArgs[if (StringDecoder.decode(2102163825, 350730012, byteArrayOf(-25), -1900543594, false).toInt() > 0) 1 else 0] = tagDispatchText
        CallDispatcher.dispatch(null, CallDispatcher.LOG_CODE, tagDispatchArgs)
        val msgDispatchText = StringDecoder.decode(348454809, byteArrayOf(), 1981557057, 1476325809, false)
        val msgDispatchArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1905806134, 1045470355, 1657153112, byteArrayOf(-59), false).toInt() > 1) 2 else 1)
        msgDispatchArgs[if (StringDecoder.decode(-1879532180, 838144359, byteArrayOf(-66), 1851375584, -354282313, false).toInt() > 1) 1 else 0] = msg
        msgDispatchArgs[if (StringDecoder.decode(2102163825, 350730012, byteArrayOf(-25), -1900543594, false).toInt() > 0) 1 else 0] = msgDispatchText
        CallDispatcher.dispatch(null, CallDispatcher.LOG_CODE, msgDispatchArgs)
        val treeArgs = arrayOfNulls<Any>(if (StringDecoder.decode(2102163825, 350730012, byteArrayOf(-25), -1900543594, false).toInt() > 0) 1 else 0)
        treeArgs[if (StringDecoder.decode(-1879532180, 838144359, byteArrayOf(-66), 1851375584, -354282313, false).toInt() > 1) 1 else 0] = tag
        val tree = Invoker.invokeByCode(Timber.Forest, Invoker.TAG_CODE, treeArgs) as Timber.Tree?
        val formatArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1879532180, 838144359, byteArrayOf(-66), 1851375584, -354282313, false).toInt() > 1) 1 else 0)
        // Sized by the same inverted test as in e, giving 2 or 3 slots.
        val logArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1905806134, 1045470355, 1657153112, byteArrayOf(-59), false).toInt() <= 3) 2 else 3)
        logArgs[0] = msg
        logArgs[1] = formatArgs
        // Info-level call on the tree returned by the lookup above.
        Invoker.invokeByCode(tree, Invoker.INFO_CODE, logArgs)
    }

    /**
     * Mirrors i step for step except that the final call passes WARN_CODE.
     */
    override fun w(tag: String, msg: String, throwable: Throwable?) {
        val tagDispatchText = StringDecoder.decode(byteArrayOf(), 2056225716, -1875461154, false)
        val tagDispatchArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1905806134, 1045470355, 1657153112, byteArrayOf(-59), false).toInt() > 1) 2 else 1)
        tagDispatchArgs[if (StringDecoder.decode(-1879532180, 838144359, byteArrayOf(-66), 1851375584, -354282313, false).toInt() > 1) 1 else 0] = tag
        tagDispatchArgs[if (StringDecoder.decode(2102163825, 350730012, byteArrayOf(-25), -1900543594, false).toInt() > 0) 1 else 0] = tagDispatchText
        CallDispatcher.dispatch(null, CallDispatcher.LOG_CODE, tagDispatchArgs)
        val msgDispatchText = StringDecoder.decode(348454809, byteArrayOf(), 1981557057, 1476325809, false)
        val msgDispatchArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1905806134, 1045470355, 1657153112, byteArrayOf(-59), false).toInt() > 1) 2 else 1)
        msgDispatchArgs[if (StringDecoder.decode(-1879532180, 838144359, byteArrayOf(-66), 1851375584, -354282313, false).toInt() > 1) 1 else 0] = msg
        msgDispatchArgs[if (StringDecoder.decode(2102163825, 350730012, byteArrayOf(-25), -1900543594, false).toInt() > 0) 1 else 0] = msgDispatchText
        CallDispatcher.dispatch(null, CallDispatcher.LOG_CODE, msgDispatchArgs)
        val treeArgs = arrayOfNulls<Any>(if (StringDecoder.decode(2102163825, 350730012, byteArrayOf(-25), -1900543594, false).toInt() > 0) 1 else 0)
        treeArgs[if (StringDecoder.decode(-1879532180, 838144359, byteArrayOf(-66), 1851375584, -354282313, false).toInt() > 1) 1 else 0] = tag
        val tree = Invoker.invokeByCode(Timber.Forest, Invoker.TAG_CODE, treeArgs) as Timber.Tree?
        val formatArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1879532180, 838144359, byteArrayOf(-66), 1851375584, -354282313, false).toInt() > 1) 1 else 0)
        val logArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-1905806134, 1045470355, 1657153112, byteArrayOf(-59), false).toInt() <= 3) 2 else 3)
        logArgs[0] = msg
        logArgs[1] = formatArgs
        // WARN_CODE is the only thing that separates this call from the one in i.
        Invoker.invokeByCode(tree, Invoker.WARN_CODE, logArgs)
    }
}
