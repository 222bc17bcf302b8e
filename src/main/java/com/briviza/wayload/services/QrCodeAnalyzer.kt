/*
 * Sends camera frames to ML Kit barcode scanning and passes each decoded raw value to the
 * listener. The ImageProxy is closed when the frame has no image, when conversion throws, and when
 * the scan succeeds or fails. This lets the camera deliver the next frame.
 */
package com.briviza.wayload.services

import android.media.Image
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import timber.log.Timber

class QrCodeAnalyzer(
    private val textFoundListener: (String) -> Unit,
) : ImageAnalysis.Analyzer {

    @ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy) {
        imageProxy.image?.let {
            process(it, imageProxy)
        } ?: imageProxy.close()
    }

    fun process(image: Image, imageProxy: ImageProxy) {
        try {
            // The rotation is fixed at 90 degrees rather than taken from the frame.
            readTextFromImage(InputImage.fromMediaImage(image, 90), imageProxy)
        } catch (e: Exception) {
            Timber.d("Failed to load the image")
            e.printStackTrace()
            imageProxy.close()
        }
    }

    fun processTextFromImage(barcodes: List<Barcode>, imageProxy: ImageProxy) {
        // Every barcode with a raw value is reported, so one frame can call the listener several
        // times, and a code seen again in later frames is reported again.
        for (barcode in barcodes) {
            val text = barcode.rawValue
            if (text != null) {
                textFoundListener(text)
            }
        }
    }

    fun readTextFromImage(image: InputImage, imageProxy: ImageProxy) {
        val recognizer = BarcodeScanning.getClient()

        recognizer.process(image)
            .addOnSuccessListener {
                processTextFromImage(it, imageProxy)
                imageProxy.close()
            }
            .addOnFailureListener {
                Timber.d("Failed to process the image")
                it.printStackTrace()
                imageProxy.close()
            }
    }
}
