/*
 * Pairs a file path with a sequence number, accepting either argument order.
 */
package ai.asleep.asleepsdk.recorder

data class SeqFilePath (val filePath:String, val seqNum:Int) {
    constructor(seqNum: Int, filePath: String) : this(filePath, seqNum)
}
