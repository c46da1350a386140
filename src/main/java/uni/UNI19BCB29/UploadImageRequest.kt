package uni.UNI19BCB29

import io.dcloud.uts.Date
import io.dcloud.uts.Math
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.times
import io.dcloud.uts.toString

/**
 * Returns the upload promise as is. The random part keeps names apart within one millisecond.
 */
fun uploadImageRequest(fileName: String, filePath: String, purpose: String): UTSPromise<String> {
    // Cloud file name: current timestamp, a random number and the original file's suffix
    val cloudFileName = Date.now().toString(10) + "-" + Math.floor(Math.random() * 1000000).toString(10) + suffixForFileName(fileName);
    return uploadImageToSidesCloud(filePath, cloudFileName, purpose);
}
