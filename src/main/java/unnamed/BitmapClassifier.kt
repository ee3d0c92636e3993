/*
 * Runs a single-output TensorFlow Lite model on an image file and reduces the result to 0 or 1.
 * The constructor maps the model into an Interpreter held in a nullable field. classify decodes
 * the file to a bitmap, resizes it, scales its pixels by 1/255, runs the interpreter into a 1x1
 * float buffer, logs that output and recycles the bitmap. close releases the interpreter, and
 * after that classify still runs but never calls the model.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import java.io.File
import java.io.IOException
import java.nio.MappedByteBuffer
import org.tensorflow.lite.DataType
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.support.common.FileUtil
import org.tensorflow.lite.support.common.ops.NormalizeOp
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.image.ops.ResizeOp
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer

class BitmapClassifier(context: Context) {
    private var interpreter: Interpreter? = null
    /**
     * Target width and height for the bilinear resize, so the model always sees a 300x300 image.
     */
    private val inputSize = 300
    /**
     * Second dimension of the output shape, so the output buffer holds exactly one float.
     */
    private val channels = 1

    companion object {
        /**
         * Computed once, when the class is first used, and shared by every instance as the model's
         * asset path.
         */
        val modelPath: String = StringDecoder.decodeFourIntsBytesFifth(837481494, 756251266, 1433964557, 1864291497, byteArrayOf(), false)
    }

    init {
        try {
            // FileUtil.loadMappedFile reads from the app's assets and throws IOException if the
            // file can't be opened; the catch below logs that and interpreter stays null.
            val modelBuffer: MappedByteBuffer = FileUtil.loadMappedFile(context, BitmapClassifier.modelPath)
            interpreter = Interpreter(modelBuffer, Interpreter.Options())
        } catch (exception: IOException) {
            Log.i(StringDecoder.decodeThreeIntsBytesThird(-400993637, -1287409782, byteArrayOf(), 682794303, false), exception.localizedMessage ?: StringDecoder.decodeFourIntsBytesSecond(-894114639, byteArrayOf(), 372811006, -602725891, -1296540206, false))
        }
    }

    /**
     * Exceptions from parseInt on decoded text, from the dispatchers or from the unchecked casts
     * propagate to the caller.
     */
    @Throws(Exception::class)
    fun classify(filePath: String): Int {
        val file = File(filePath)
        val option = BitmapFactory.Options()
        // Argument array sizes and slots come from decoded values
        val path = CallDispatcher.dispatch(file, CallDispatcher.FILE_TO_PATH,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeFourIntsBytesFourth(-1339932794, 1130238595, -388205521, byteArrayOf(-1), -840836089, false)) > 1) 1 else 0)) as String?
        val decodeArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeTwoIntsBytesThird(1104893194, -1929234865, byteArrayOf(37), false)) <= 3) 2 else 3)
        decodeArgs[if (Integer.parseInt(StringDecoder.decodeFourIntsBytesFourth(-1339932794, 1130238595, -388205521, byteArrayOf(-1), -840836089, false)) > 1) 1 else 0] = path
        decodeArgs[if (Integer.parseInt(StringDecoder.decodeTwoIntsBytesThird(-1281696813, -1912792110, byteArrayOf(-14), false)) > 0) 1 else 0] = option
        val bitmap = ApiCallDispatcher.dispatch(null, ApiCallDispatcher.DECODE_FILE, decodeArgs) as Bitmap?
        if (bitmap == null)
            // A file that can't be decoded yields this early result and skips inference.
            return if (Integer.parseInt(StringDecoder.decodeTwoIntsBytesThird(-1281696813, -1912792110, byteArrayOf(-14), false)) > 0) 1 else 0

        val resizeArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeTwoIntsBytesThird(-1281696813, -1912792110, byteArrayOf(-14), false)) > 0) 1 else 0)
        resizeArgs[if (Integer.parseInt(StringDecoder.decodeFourIntsBytesFourth(-1339932794, 1130238595, -388205521, byteArrayOf(-1), -840836089, false)) > 1) 1 else 0] = ResizeOp(inputSize, inputSize, ResizeOp.ResizeMethod.BILINEAR)
        // The dispatcher adds the resize op to a fresh builder and the normalize op follows it, so
        // pixels are resized first and then mapped as (value - 0) / 255; for example, 255 becomes
        // 1.0.
        val imageProcessor = (ApiCallDispatcher.dispatch(ImageProcessor.Builder(), ApiCallDispatcher.BUILDER_ADD_IMAGE_OPERATOR, resizeArgs) as ImageProcessor.Builder)
                .add(NormalizeOp(0f, 255f))
                .build()

        val tensorImage = TensorImage(DataType.FLOAT32)
        tensorImage.load(bitmap)
        val processedImage: TensorImage = imageProcessor.process(tensorImage)

        val inputBuffer: TensorBuffer = TensorBuffer.createFixedSize(intArrayOf(1, channels), DataType.FLOAT32)
        // If interpreter is null the run is skipped and the buffer keeps its initial zero, so
        // classify returns 0.
        interpreter?.run(processedImage.buffer, inputBuffer.buffer)
        // Exact equality: only an output of precisely 0.0 counts, and 0.001 does not.
        val isAnimal = (inputBuffer.floatArray[0] == 0f)

        ApiCallDispatcher.dispatch(null, ApiCallDispatcher.LOG_MESSAGE,
                arrayOf(StringDecoder.decodeFourIntsBytesFirst(byteArrayOf(), -435178818, 1139138108, 1786901510, -330260404, false),
                        ApiCallDispatcher.dispatch(null, ApiCallDispatcher.ARRAY_TO_STRING, arrayOf(inputBuffer.floatArray)) as String?)) as Int


        // Recycling comes after the bitmap's last use in loading and processing.
        CallDispatcher.dispatch(bitmap, CallDispatcher.BITMAP_RECYCLE, arrayOf<Any?>())
        // Example: an output of 0.7 makes isAnimal false and returns 1, while 0.0 returns 0.
        return if (isAnimal.not()) 1 else 0
    }

    fun close() {
        interpreter?.let {
            ApiCallDispatcher.dispatch(it, ApiCallDispatcher.INTERPRETER_CLOSE,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeFourIntsBytesFourth(-1339932794, 1130238595, -388205521, byteArrayOf(-1), -840836089, false)) > 1) 1 else 0))
        }
        // Nulling the field makes a second close do nothing.
        interpreter = null
    }
}
