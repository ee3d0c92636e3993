// Stand-in: another name of the app's string decoder (see StringDecoder); it decodes nothing.
package unnamed

/**
 * Each of the twelve functions below passes its arguments unchanged to StringDecoder.decode,
 * spread back out as a vararg, and returns that string. They differ only in name, so any of them
 * gives the same result for the same arguments.
 */
object STLnq {
    @JvmStatic fun STLod(vararg args: Any?): String = StringDecoder.decode(*args)
    @JvmStatic fun STLoe(vararg args: Any?): String = StringDecoder.decode(*args)
    @JvmStatic fun STLof(vararg args: Any?): String = StringDecoder.decode(*args)
    @JvmStatic fun STLog(vararg args: Any?): String = StringDecoder.decode(*args)
    @JvmStatic fun STLoh(vararg args: Any?): String = StringDecoder.decode(*args)
    @JvmStatic fun STLoi(vararg args: Any?): String = StringDecoder.decode(*args)
    @JvmStatic fun STLoj(vararg args: Any?): String = StringDecoder.decode(*args)
    @JvmStatic fun STLok(vararg args: Any?): String = StringDecoder.decode(*args)
    @JvmStatic fun STLol(vararg args: Any?): String = StringDecoder.decode(*args)
    @JvmStatic fun STLom(vararg args: Any?): String = StringDecoder.decode(*args)
    @JvmStatic fun STLon(vararg args: Any?): String = StringDecoder.decode(*args)
    @JvmStatic fun STLoo(vararg args: Any?): String = StringDecoder.decode(*args)
}
