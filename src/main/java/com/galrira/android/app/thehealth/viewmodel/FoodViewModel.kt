/*
 * Loads food photos either as a Bitmap or from a file path, sends their bytes to a FoodLens
 * network service for multi-food prediction with LanguageConfig.KO, and reports outcomes through
 * LiveData. Each recognizePhoto call creates its own network service and registers a handler.
 * Successful results reach result, SDK failures reach error, and local file problems reach
 * fileError as a message string. getPhotoBitmap only decodes a file and reports exceptions through
 * fileError, and setIsClose publishes a Boolean through isClose.
 */
package com.galrira.android.app.thehealth.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalvatra.foodlens.sdk.FoodLens
import com.dalvatra.foodlens.sdk.LanguageConfig
import com.dalvatra.foodlens.sdk.RecognizeResultHandler
import com.dalvatra.foodlens.sdk.errors.BaseError
import com.dalvatra.foodlens.sdk.network.model.RecognitionResult

import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLEncoder

import unnamed.ApiInvoker
import unnamed.CallDispatcher
import unnamed.Logger
import unnamed.StringDecoder

class FoodViewModel : ViewModel() {
    private val TAG = StringDecoder.decodeA(1543386258, 939524553, 984493273, 2106331443, byteArrayOf(
        ), false
    )

    /**
     * Backing store for result, written only from the two onSuccess handlers through
     * CallDispatcher with codePostValue.
     */
    private var _result = MutableLiveData<RecognitionResult>()

    /**
     * Written only from onError, which can pass null, so observers of error may receive a null
     * value.
     */
    private var _error = MutableLiveData<BaseError>()
    val error : LiveData<BaseError> get() = this._error

    /**
     * Holds a message for observers. Both getPhotoBitmap and the path overload of recognizePhoto
     * write it, and neither clears it afterwards.
     */
    private val _fileError : MutableLiveData<String?> = MutableLiveData()
    val fileError : LiveData<String?> get() = this._fileError

    /**
     * Returns null when decoding throws, after posting the exception message.
     * BitmapFactory.decodeFile also returns null for an unreadable or non-image file without
     * throwing, and in that case nothing is posted.
     */
    fun getPhotoBitmap(url : String) : Bitmap? {

        var bitmap: Bitmap? = null

        // Default options decode the image at full size with no sampling.
        val options = BitmapFactory.Options()

        val imageFile = File(url)
        Logger.log(TAG, "getPhotoBitmap: image file path = " + CallDispatcher.dispatch(imageFile, CallDispatcher.codeGetFilePath,
                arrayOfNulls<Any>(if (StringDecoder.decodeC(-741952957, byteArrayOf(
                    0xc8.toByte()), -58290996, false).toInt() <= 1) 0 else 1)) as String?)

        try{
            bitmap = BitmapFactory.decodeFile(imageFile.absolutePath, options)
        } catch (ie : IllegalArgumentException){
            // When the exception has no message, a fixed decoded text is posted instead of null.
            _fileError.postValue(ie.localizedMessage ?:StringDecoder.decodeE(-370310414, byteArrayOf(
                ), 909906000, 351550081, false))
            Logger.log(TAG, ie.localizedMessage?:StringDecoder.decodeF(-353432997, -225815980, byteArrayOf(
                ), 154514983, false))
        } catch (e : Exception){
            _fileError.postValue(e.localizedMessage ?:StringDecoder.decodeE(-370310414, byteArrayOf(
                ), 909906000, 351550081, false))
            Logger.log(TAG, e.localizedMessage?:StringDecoder.decodeE(-370310414, byteArrayOf(
                ), 909906000, 351550081, false))
        }

        return bitmap
    }

    val result : LiveData<RecognitionResult> get() = this._result

    private val _isClose = MutableLiveData<Boolean>()
    val isClose : LiveData<Boolean> get() = this._isClose

    /**
     * Compresses the whole Bitmap in memory and sends the bytes for prediction. Results arrive
     * later through the handler, not as a return value.
     */
    fun recognizePhoto(context : Context, bitmap : Bitmap){

        val outputStream = ByteArrayOutputStream()

        Logger.log(TAG,"recognizePhoto: bitmap width: " + (CallDispatcher.dispatch(bitmap, CallDispatcher.codeGetWidth, arrayOfNulls<Any>(if (StringDecoder.decodeC(-741952957, byteArrayOf(
            0xc8.toByte()), -58290996, false).toInt() > 1) 1 else 0)) as Int) + ", height = " + (CallDispatcher.dispatch(bitmap, CallDispatcher.codeGetHeight, arrayOfNulls<Any>(if (StringDecoder.decodeC(-741952957, byteArrayOf(
            0xc8.toByte()), -58290996, false).toInt() > 1) 1 else 0)) as Int))

        // PNG is lossless, so the quality argument of 100 has no effect, and the byte count can
        // far exceed the size of a JPEG of the same image.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        val byteArray = outputStream.toByteArray()


        Logger.log(TAG,"recognizePhoto: bitmap size : " + outputStream.size())
        outputStream.size()

        // ===================================================== 아래 부분이 푸드스캔 호출
        val networkService = FoodLens.createNetworkService(context)

        StringDecoder.decodeC(-741952957, byteArrayOf(
            0xc8.toByte()), -58290996, false).toInt()

        // The language is set on the service before the request is made, so it applies to that
        // prediction.
        networkService.setLanguageConfig(LanguageConfig.KO)
        // predictMultipleFood answers through this handler, calling either onSuccess or onError.
        networkService.predictMultipleFood(byteArray, object : RecognizeResultHandler{

            override fun onSuccess(result : RecognitionResult) {
                val postArgs = arrayOfNulls<Any>(if (StringDecoder.decodeH(byteArrayOf(
                30), 745464881, 1245722980, 2099594480, -779815606, false).toInt() > 0) 1 else 0)
                postArgs[if (StringDecoder.decodeD(18632424, -1383720595, byteArrayOf(
                    0xfb.toByte()), false).toInt() <= 1) 0 else 1] = result
                CallDispatcher.dispatch(_result, CallDispatcher.codePostValue, postArgs)
            }

            override fun onError(error : BaseError?) {
                Logger.log(TAG, "food error = " + (error?.let { ApiInvoker.invokeApi(it, ApiInvoker.codeToString, arrayOfNulls<Any>(if (StringDecoder.decodeD(18632424, -1383720595, byteArrayOf(
                    0xfb.toByte()), false).toInt() > 1) 1 else 0)) as String? }))
                // postValue can be called from any thread, so this works on whichever thread the
                // SDK uses for the callback.
                _error.postValue(error)
            }
        })
    }


    /**
     * Sends the file's raw bytes without decoding or re-encoding them, so the service receives the
     * file in its original image format. If no file is found or it cannot be read, the method
     * posts to fileError and returns without making a request.
     */
    fun recognizePhoto(context : Context, url : String){

        Logger.log(TAG, "recognizePhoto: url = $url")


        var file = File(url)

        Logger.log(TAG, "recognizePhoto: file full path = ${file.path}")

        // Fall back to the URL-encoded file name when the raw path does not exist
        if(!file.exists()){
            // The path is split at the last '/', giving a directory part and a name part. The name
            // is then encoded, and the two parts are joined again below.
            val filePath = url.substring(if (StringDecoder.decodeC(-741952957, byteArrayOf(
                0xc8.toByte()), -58290996, false).toInt() > 1) 1 else 0, url.lastIndexOf('/'))
            val fileName = url.substring(url.lastIndexOf('/') + (if (StringDecoder.decodeD(779655467, 1597872185, byteArrayOf(
                116
            ), false).toInt() <= 0) 0 else 1))

            Logger.log(TAG, "recognizePhoto: file path = $filePath")
            Logger.log(TAG, "recognizePhoto: file name = $fileName")

            // URLEncoder turns spaces into '+' and percent-escapes other reserved characters, so
            // this matches files stored under their encoded names.
            val encodedFileName = URLEncoder.encode(fileName, StringDecoder.decodeE(1257905771, byteArrayOf(
            ), -1881868593, -1685592538, false))

            Logger.log(TAG, "recognizePhoto: file name 2 = $encodedFileName")

            file = File("$filePath/$encodedFileName")

            // If neither the raw path nor the encoded path exists, a message is posted and no
            // network request is made.
            if(!file.exists()){
                _fileError.postValue(StringDecoder.decodeE(-1647543510, byteArrayOf(
                ), 1645921349, 331008691, false))
                return
            }
        }
        // readBytes loads the entire file into memory, and any read failure posts a message and
        // ends the call early.
        val byteArray = try {
            file.readBytes()
        } catch (e : Exception){
            _fileError.postValue(StringDecoder.decodeB(byteArrayOf(
            ), -441368257, 1268650872, 1492648630, false))
            return
        }

        Logger.log(TAG,"recognizePhoto: bitmap size : " + byteArray.size)

        val networkService = FoodLens.createNetworkService(context)
        networkService.setLanguageConfig(LanguageConfig.KO)
        networkService.predictMultipleFood(byteArray, object : RecognizeResultHandler{

            override fun onSuccess(result : RecognitionResult) {
                val postArgs = arrayOfNulls<Any>(if (StringDecoder.decodeB(byteArrayOf(
                ), -2038046455, -1399627593, -1050764639, false).toInt() > 0) 1 else 0)
                postArgs[if (StringDecoder.decodeC(-423862916, byteArrayOf(
                    0x64
                ), -870733022, false).toInt() <= 1) 0 else 1] = result
                CallDispatcher.dispatch(_result, CallDispatcher.codePostValue, postArgs)
            }

            override fun onError(error : BaseError?) {
                Logger.log(TAG, "food error = " + (error?.let { ApiInvoker.invokeApi(it, ApiInvoker.codeToString, arrayOfNulls<Any>(if (StringDecoder.decodeC(-423862916, byteArrayOf(
                    0x64
                ), -870733022, false).toInt() > 1) 1 else 0)) as String? }))
                _error.postValue(error)
            }
        })
    }

    /**
     * Builds a Boolean from a decoded number and passes it to CallDispatcher with
     * codeBooleanValueOf. The returned value is then dispatched to _isClose with codePostValue.
     */
    fun setIsClose(){
        val closed = StringDecoder.decodeD(779655467, 1597872185, byteArrayOf(
            116
        ), false).toInt() > 0
        val valueOfArgs = arrayOfNulls<Any>(if (StringDecoder.decodeD(779655467, 1597872185, byteArrayOf(
            116
        ), false).toInt() > 0) 1 else 0)
        valueOfArgs[if (StringDecoder.decodeC(-741952957, byteArrayOf(
            0xc8.toByte()), -58290996, false).toInt() > 1) 1 else 0] = closed
        // A Boolean that CallDispatcher returns as null would be placed into the post arguments
        // unchanged.
        val closedValue = CallDispatcher.dispatch(null, CallDispatcher.codeBooleanValueOf, valueOfArgs) as Boolean?
        val postArgs = arrayOfNulls<Any>(if (StringDecoder.decodeD(779655467, 1597872185, byteArrayOf(
            116
        ), false).toInt() > 0) 1 else 0)
        postArgs[if (StringDecoder.decodeC(-741952957, byteArrayOf(
            0xc8.toByte()), -58290996, false).toInt() <= 1) 0 else 1] = closedValue
        CallDispatcher.dispatch(_isClose, CallDispatcher.codePostValue, postArgs)
    }
}
