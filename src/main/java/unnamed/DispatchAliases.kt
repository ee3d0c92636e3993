/*
 * Groups integer operation codes under several named objects. Each object has a pair of static
 * entry points that only forward the receiver, the code and the arguments to
 * CallDispatcher.dispatch. The objects differ only in their names: which operation runs depends on
 * the code alone, not on the object or method used, and the same value sometimes appears under
 * different names in several objects. The constants are compile-time values, so Java and Kotlin
 * callers embed the numbers directly.
 */
package unnamed

// The names under which callers reach the one dispatcher (CallDispatcher.dispatch, which hands codes
// from 1140978871 on to invokeByCode and from 1140979071 on to ApiCallDispatcher.invokeApi), with the
// codes that they name. Each method takes the arguments as an array or spread.
object ApiDispatch {
    /**
     * Each const val becomes a static final int that callers copy into their own code, so a
     * changed value takes effect only in callers compiled afterwards.
     */
    const val SELVEDEX_INIT = 1140979136
    const val INIT_WITH_CONTEXT = 1140979137
    const val GHC_GET_SERVICE = 1140979138
    const val GHC_SET_BUILD_TYPE = 1140979139
    const val CALENDAR_SET = 1140979147
    /**
     * Both forms hand args to dispatch in the same way, so a caller may pass a ready array or list
     * the arguments one by one.
     */
    @JvmStatic fun call(o: Any?, code: Int, args: Array<out Any?>): Any? = CallDispatcher.dispatch(o, code, args)
    @JvmStatic @JvmName("callVararg") fun call(o: Any?, code: Int, vararg args: Any?): Any? = CallDispatcher.dispatch(o, code, args)
}

/**
 * A one-code alias whose methods are identical to ApiDispatch's; any code passed in is forwarded,
 * not only GET_STRING.
 */
object ResourceDispatch {
    const val GET_STRING = 1140978883
    @JvmStatic fun call(o: Any?, code: Int, args: Array<out Any?>): Any? = CallDispatcher.dispatch(o, code, args)
    @JvmStatic @JvmName("callVararg") fun call(o: Any?, code: Int, vararg args: Any?): Any? = CallDispatcher.dispatch(o, code, args)
}

/**
 * Nothing restricts callers to the codes listed here. An object's constants are labels, and
 * invokeApi accepts any int.
 */
object ApiGateway {
    const val requestBuilderCode = 1140979110
    const val buildCode = 1140979111
    const val dispatchCode60 = 1140979141
    /**
     * readLineCode, appendCode and closeCode are separate codes. Nothing here ties them into a
     * sequence, so the order of use is up to the callers.
     */
    const val readLineCode = 1140979142
    const val appendCode = 1140979143
    const val closeCode = 1140979144
    const val responseCodeCode = 1140979145
    @JvmStatic fun invokeApi(o: Any?, code: Int, args: Array<out Any?>): Any? = CallDispatcher.dispatch(o, code, args)
    @JvmStatic @JvmName("invokeApiVararg") fun invokeApi(o: Any?, code: Int, vararg args: Any?): Any? = CallDispatcher.dispatch(o, code, args)
}

/**
 * applicationContextCode shares its value with Invoker.appContextCode and
 * CallForwarder.applicationContextCode, so the three name one operation.
 */
object ByCodeInvoker {
    const val applicationContextCode = 1140978930
    const val responseBodyCode = 1140979018
    const val byteStreamCode = 1140979019
    const val invokeCode = 1140979068
    @JvmStatic fun invokeByCode(o: Any?, code: Int, args: Array<out Any?>): Any? = CallDispatcher.dispatch(o, code, args)
    @JvmStatic @JvmName("invokeByCodeVararg") fun invokeByCode(o: Any?, code: Int, vararg args: Any?): Any? = CallDispatcher.dispatch(o, code, args)
}

object CodeInvoker {
    /**
     * componentCode and OP_DEFAULT_COMPONENT hold one value, which ComponentDispatcher and
     * BindingDispatcher also use.
     */
    const val componentCode = 1140978984
    const val OP_DEFAULT_COMPONENT = 1140978984
    const val intExtraCode = 1140978751
    const val kotlinClassId = 1140979036
    const val methodId = 1140978929
    const val pendingActivityCode = 1140978752
    const val systemServiceCode = 1140978710
    const val wakeLockHeldCode = 1140978849
    const val wakeLockReleaseCode = 1140978850
    /**
     * invoke, call and invokeByCode give six entry points with one body; choosing among them
     * changes nothing at run time.
     */
    @JvmStatic fun invoke(o: Any?, code: Int, args: Array<out Any?>): Any? = CallDispatcher.dispatch(o, code, args)
    @JvmStatic @JvmName("invokeVararg") fun invoke(o: Any?, code: Int, vararg args: Any?): Any? = CallDispatcher.dispatch(o, code, args)
    @JvmStatic fun call(o: Any?, code: Int, args: Array<out Any?>): Any? = CallDispatcher.dispatch(o, code, args)
    @JvmStatic @JvmName("callVararg") fun call(o: Any?, code: Int, vararg args: Any?): Any? = CallDispatcher.dispatch(o, code, args)
    @JvmStatic fun invokeByCode(o: Any?, code: Int, args: Array<out Any?>): Any? = CallDispatcher.dispatch(o, code, args)
    @JvmStatic @JvmName("invokeByCodeVararg") fun invokeByCode(o: Any?, code: Int, vararg args: Any?): Any? = CallDispatcher.dispatch(o, code, args)
}

object Invoker {
    /**
     * TAG_CODE through WARN_CODE are consecutive values. Each log level is its own code, so
     * choosing the level means passing the matching constant.
     */
    const val TAG_CODE = 1140979039
    const val DEBUG_CODE = 1140979040
    const val ERROR_CODE = 1140979041
    const val INFO_CODE = 1140979042
    const val WARN_CODE = 1140979043
    const val appContextCode = 1140978930
    /**
     * putExtraCode equals Reflector.intentCreateCode and CallForwarder.putExtraCode; the differing
     * names do not give them different behaviour.
     */
    const val putExtraCode = 1140978888
    @JvmStatic fun invokeByCode(o: Any?, code: Int, args: Array<out Any?>): Any? = CallDispatcher.dispatch(o, code, args)
    @JvmStatic @JvmName("invokeByCodeVararg") fun invokeByCode(o: Any?, code: Int, vararg args: Any?): Any? = CallDispatcher.dispatch(o, code, args)
}

object ReflectiveInvoker {
    const val intCodeSetError = 1140978927
    @JvmStatic fun invokeByCode(o: Any?, code: Int, args: Array<out Any?>): Any? = CallDispatcher.dispatch(o, code, args)
    @JvmStatic @JvmName("invokeByCodeVararg") fun invokeByCode(o: Any?, code: Int, vararg args: Any?): Any? = CallDispatcher.dispatch(o, code, args)
}

object ReflectInvoker {
    const val OP_LIST_GET = 1140979026
    @JvmStatic fun invokeByCode(o: Any?, code: Int, args: Array<out Any?>): Any? = CallDispatcher.dispatch(o, code, args)
    @JvmStatic @JvmName("invokeByCodeVararg") fun invokeByCode(o: Any?, code: Int, vararg args: Any?): Any? = CallDispatcher.dispatch(o, code, args)
}

object ApiInvoker {
    /**
     * The OP_ codes run consecutively from OP_UNBOX_LONG to OP_LOG_INDEX_ERROR. Whatever those
     * operations do is done by dispatch; these methods only forward.
     */
    const val OP_UNBOX_LONG = 1140979090
    const val OP_SET_DATA_TYPE = 1140979091
    const val OP_ADD_FUNCTION = 1140979092
    const val OP_BOX_LONG = 1140979093
    const val OP_FILTER_FACTORY = 1140979094
    const val OP_FILTER_AND = 1140979095
    const val OP_SET_FILTER = 1140979096
    const val OP_BUILD = 1140979097
    const val OP_LOG_INDEX_ERROR = 1140979098
    const val codeToString = 1140979109
    const val requestMethodId = 1140979088
    const val closeMethodId = 0 // no case: a no-op
    @JvmStatic fun invokeApi(o: Any?, code: Int, args: Array<out Any?>): Any? = CallDispatcher.dispatch(o, code, args)
    @JvmStatic @JvmName("invokeApiVararg") fun invokeApi(o: Any?, code: Int, vararg args: Any?): Any? = CallDispatcher.dispatch(o, code, args)
}

object CallForwarder {
    const val applicationContextCode = 1140978930
    const val putExtraCode = 1140978888
    @JvmStatic fun dispatch(o: Any?, code: Int, args: Array<out Any?>): Any? = CallDispatcher.dispatch(o, code, args)
    @JvmStatic @JvmName("dispatchVararg") fun dispatch(o: Any?, code: Int, vararg args: Any?): Any? = CallDispatcher.dispatch(o, code, args)
}

object ByCodeCaller {
    /**
     * INTERFACE_TRANSACTION has the same number as ParcelMethodInvoker.WRITE_STRING. The other
     * three constants here also equal their ParcelMethodInvoker counterparts, so dispatch cannot
     * tell these names apart.
     */
    const val INTERFACE_TRANSACTION = 1140978871
    const val WRITE_NO_EXCEPTION = 1140978873
    const val OBTAIN_PARCEL = 1140978981
    const val RECYCLE_PARCEL = 1140978982
    @JvmStatic fun invokeByCode(o: Any?, code: Int, args: Array<out Any?>): Any? = CallDispatcher.dispatch(o, code, args)
    @JvmStatic @JvmName("invokeByCodeVararg") fun invokeByCode(o: Any?, code: Int, vararg args: Any?): Any? = CallDispatcher.dispatch(o, code, args)
}

object ApiCaller {
    const val STRING_ARG = 1140979080
    const val INT_ARG = 1140979081
    @JvmStatic fun invokeApi(o: Any?, code: Int, args: Array<out Any?>): Any? = CallDispatcher.dispatch(o, code, args)
    @JvmStatic @JvmName("invokeApiVararg") fun invokeApi(o: Any?, code: Int, vararg args: Any?): Any? = CallDispatcher.dispatch(o, code, args)
}

object Reflector {
    const val intentCreateCode = 1140978888
    const val iteratorCode = 1140978951
    const val getPackageNameCode = 1140978965
    const val getDataStringCode = 1140978993
    const val matcherCode = 1140978994
    const val matchesCode = 1140978995
    const val setFlagCode = 1140978996
    const val setComponentCode = 1140978997
    const val getSelectorCode = 1140978998
    const val contextPackageManagerCode = 1140978999
    const val queryIntentActivitiesCode = 1140979000
    /**
     * filterCountCodeA and filterCountCodeB are distinct codes, so they are separate operations
     * despite the shared prefix.
     */
    const val filterCountCodeA = 1140979001
    const val filterCountCodeB = 1140979002
    /**
     * packageManagerCode and contextPackageManagerCode differ in value, so they are not
     * interchangeable.
     */
    const val packageManagerCode = 1140979027
    @JvmStatic fun invokeByCode(o: Any?, code: Int, args: Array<out Any?>): Any? = CallDispatcher.dispatch(o, code, args)
    @JvmStatic @JvmName("invokeByCodeVararg") fun invokeByCode(o: Any?, code: Int, vararg args: Any?): Any? = CallDispatcher.dispatch(o, code, args)
}

object MethodInvoker {
    /**
     * MethodInvoker repeats all eight codes of MethodDispatcher with equal values, one of them
     * under another name (CHECK_NOT_NULL versus CHECK_NOT_NULL_FROM_PROVIDES), and adds two more.
     */
    const val PROVIDER_GET = 1140978679
    const val CHECK_NOT_NULL = 1140978680
    const val INFLATE = 1140978833
    const val ADD_VIEW = 1140978834
    const val FIND_CHILD_VIEW_BY_ID = 1140978835
    const val GET_RESOURCES = 1140978836
    const val GET_RESOURCE_NAME = 1140978837
    const val CONCAT = 1140978838
    const val QUERY_LOCAL_INTERFACE = 1140978869
    const val ENFORCE_INTERFACE = 1140978870
    @JvmStatic fun invoke(o: Any?, code: Int, args: Array<out Any?>): Any? = CallDispatcher.dispatch(o, code, args)
    @JvmStatic @JvmName("invokeVararg") fun invoke(o: Any?, code: Int, vararg args: Any?): Any? = CallDispatcher.dispatch(o, code, args)
}

object ParcelMethodInvoker {
    const val WRITE_STRING = 1140978871
    /**
     * READ_STRONG_BINDER is the one code in this object that no other object here names.
     */
    const val READ_STRONG_BINDER = 1140978872
    const val WRITE_NO_EXCEPTION = 1140978873
    const val OBTAIN = 1140978981
    const val RECYCLE = 1140978982
    @JvmStatic fun invoke(o: Any?, code: Int, args: Array<out Any?>): Any? = CallDispatcher.dispatch(o, code, args)
    @JvmStatic @JvmName("invokeVararg") fun invoke(o: Any?, code: Int, vararg args: Any?): Any? = CallDispatcher.dispatch(o, code, args)
}

object MethodDispatcher {
    const val PROVIDER_GET = 1140978679
    const val CHECK_NOT_NULL_FROM_PROVIDES = 1140978680
    const val INFLATE = 1140978833
    const val ADD_VIEW = 1140978834
    const val FIND_CHILD_VIEW_BY_ID = 1140978835
    const val GET_RESOURCES = 1140978836
    const val GET_RESOURCE_NAME = 1140978837
    const val CONCAT = 1140978838
    @JvmStatic fun invoke(o: Any?, code: Int, args: Array<out Any?>): Any? = CallDispatcher.dispatch(o, code, args)
    @JvmStatic @JvmName("invokeVararg") fun invoke(o: Any?, code: Int, vararg args: Any?): Any? = CallDispatcher.dispatch(o, code, args)
}

object ComponentDispatcher {
    /**
     * ComponentDispatcher and BindingDispatcher each wrap only the code that CodeInvoker also
     * names, so all of them reach the same operation.
     */
    const val defaultComponentCall = 1140978984
    @JvmStatic fun dispatch(o: Any?, code: Int, args: Array<out Any?>): Any? = CallDispatcher.dispatch(o, code, args)
    @JvmStatic @JvmName("dispatchVararg") fun dispatch(o: Any?, code: Int, vararg args: Any?): Any? = CallDispatcher.dispatch(o, code, args)
}

object BindingDispatcher {
    const val GET_DEFAULT_COMPONENT = 1140978984
    @JvmStatic fun dispatch(o: Any?, code: Int, args: Array<out Any?>): Any? = CallDispatcher.dispatch(o, code, args)
    @JvmStatic @JvmName("dispatchVararg") fun dispatch(o: Any?, code: Int, vararg args: Any?): Any? = CallDispatcher.dispatch(o, code, args)
}
