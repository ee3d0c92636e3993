/*
 * Holds five label strings, each computed once when Labels is first accessed, by a call into
 * STLnq.
 */
package unnamed

object Labels {
    @JvmField
    val LABEL_FIRST: String = STLnq.STLog(byteArrayOf(), -1179081523, -629090394, 550106327, false)

    @JvmField
    val LABEL_SECOND: String = STLnq.STLog(byteArrayOf(), -1869837328, -1922960742, 1352464891, false)

    @JvmField
    val LABEL_THIRD: String = STLnq.STLod(byteArrayOf(), -297491818, 1349158745, false)

    @JvmField
    val LABEL_FOURTH: String = STLnq.STLod(byteArrayOf(), 2031552163, -86522864, false)

    @JvmField
    val LABEL_FIFTH: String = STLnq.STLof(1259925518, -1724570424, byteArrayOf(), false)
}
