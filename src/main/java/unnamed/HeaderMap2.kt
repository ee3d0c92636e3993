/*
 * Header map filled with nine fixed entries at construction. Only one value depends on input: the
 * constructor string with " GMT" appended. ResponseFactory.buildResponse passes its formatted date
 * here, so that entry carries the time the response was built.
 */
package unnamed

class HeaderMap2(s: String) : HashMap<String, String>() {
    /**
     * Entries are added with put, so if two decoded keys were equal, only the later value would
     * remain.
     */
    init {
        put(StringDecoder.decode(507192660, byteArrayOf(), 1075734097, -2142752436, false), StringDecoder.decode(-1152450729, byteArrayOf(), -1699158143, 268964839, 788398920, false))
        put(StringDecoder.decode(-1301692858, -1138121790, 1570350431, -662304766, byteArrayOf(), false), StringDecoder.decode(114386280, byteArrayOf(), -1017337744, false))
        // The caller's text is stored as-is plus a space and GMT; for input "abc" the value is
        // "abc GMT".
        put(StringDecoder.decode(968577426, 374009326, 930446535, -385184087, byteArrayOf(), false), "$s GMT")
        put(StringDecoder.decode(-325379039, 827601639, 1106853710, byteArrayOf(), -2015533394, false), StringDecoder.decode(-2063786765, 642116826, 169964016, -1799980186, byteArrayOf(), false))
        put(StringDecoder.decode(byteArrayOf(), 376780926, -766170021, false), StringDecoder.decode(1473259911, byteArrayOf(), 1296286774, false))
        put(StringDecoder.decode(1045765827, -1164559249, -1698173415, byteArrayOf(), 768998938, false), StringDecoder.decode(-1296151926, -1264358158, -1028075504, 1927302263, byteArrayOf(), false))
        put(StringDecoder.decode(byteArrayOf(), -1478909424, 1445509301, 1511308428, 1089852649, false), StringDecoder.decode(-917816622, byteArrayOf(), 1475876852, false))
        put(StringDecoder.decode(byteArrayOf(), -795817818, -688316748, -880193672, -936443148, false), StringDecoder.decode(1647959601, byteArrayOf(), 876893281, false))
        put(StringDecoder.decode(-184647950, byteArrayOf(), -432321303, 1987171698, false), StringDecoder.decode(1517896883, 1424294093, -511617256, 1826764409, byteArrayOf(), false))
    }
}
