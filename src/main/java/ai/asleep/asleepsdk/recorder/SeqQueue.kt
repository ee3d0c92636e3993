package ai.asleep.asleepsdk.recorder

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/** Mel-spectrogram files waiting for upload, filled by PreprocessingAudio and drained by UploadDataTask. */
class SeqQueue {
    val queue: Queue<SeqFilePath> = ConcurrentLinkedQueue()

    fun add(seqFilePath: SeqFilePath) {
        queue.add(seqFilePath)
    }
}

typealias AudioSaver = SeqQueue
