/*
 * Uploads app log files to an S3-compatible store and throttles upload-check requests.
 * initFileService suspends until a new AmaTransferLogManager's init finishes: init fetches the
 * storage config remotely, normalizes it, builds the S3 client and starts TransferService, and
 * only then reports success. uploadLogFile depends on that state and returns the download URL once
 * a transfer completes. checkIfMatchUser uses lockAtom so that at most one upload check starts per
 * 15-second window.
 */
package com.cyvozo.log

import android.app.Application
import android.content.Intent
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.ext.withContextDefault
import com.cyvozo.network.XThemeRequest
import com.xy.common.ext.debugLog
import com.cyvozo.manager.request
import com.xy.xframework.base.XBaseApplication
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay

object XthemeFetchLogUtils {
    internal val TAG = "LogFile"
    internal var processLogId = ""
    internal val rootPath = "/xLogV2"
    internal val tempPath = "/temp"
    /**
     * Resolves to "/xLogV2/files_config.txt".
     */
    internal val configTimeDir = "${rootPath}/files_config.txt"
    internal var mAms: AmaTransferLogManager? = null
    /**
     * Set to true by checkIfMatchUser while its 15-second window is open, and set back to false by
     * the delayed coroutine.
     */
    internal val lockAtom = AtomicBoolean(false)

    // 初始化:亚马逊云服务
    internal suspend fun initFileService(): AmaTransferLogManager? =
        suspendCoroutine { continuation ->
            val temp = AmaTransferLogManager()
            // The manager and the continuation go to the closure passed as init's callback, so the
            // coroutine stays suspended until init reports its Boolean result.
            temp.init(XthemeFetchLogUtilsInitFileServiceClosure2x1(temp, continuation))
        }

    // time 开始时间和结束时间
    suspend fun packTimeRangeLogFiles(st: Long, et: Long): File? {
        // The application is read here, before the work moves into the closure run through
        // withContextDefault.
        val application = XBaseApplication.application
        return withContextDefault(XthemeFetchLogUtilsPackTimeRangeLogFilesClosure2(application, st, et))
    }

    /**
     * Its fields stay empty until init's request callback fills them, and amazonS3 stays null
     * until that callback succeeds.
     */
    class AmaTransferLogManager {
        private val TAG = "AmaTransferLogManager"
        /**
         * It is assigned before amazonS3, so the null check in uploadLogFile also keeps this
         * property from being read before it is set.
         */
        lateinit var mApplication: Application
        private var amazonS3: AmazonS3Client? = null

        private var awsAccessKey: String = ""
        private var awsSecretKey: String = ""
        private var awsDownloadPoint: String = ""
        private var awsUploadPoint: String? = ""

        private var bucket: String = ""
        private var childFileDir: String = ""

        // 获取ID
        var uniqueKeyBlock: (() -> String)? = { "Applog" }

        /**
         *
         *  初始化TransferUtility
         *
         * @param [callback] 回调
         */
        fun init(callback: ((Boolean) -> Unit)? = null) {
            mApplication = XBaseApplication.application
            XThemeRequest.getThirdServiceConfig("log_aws_config")
                .request(false, callback = { data ->
                    try {
                        // If the response has no log_aws_config, the fields keep their current
                        // values and the client is still built from them.
                        data?.log_aws_config?.let {
                            awsAccessKey = it.accessKey ?: ""
                            awsSecretKey = it.secretKey ?: ""
                            awsUploadPoint = it.appPoint ?: "http://ss.bscstorage.com"
                            awsDownloadPoint = it.endPoint ?: "http://download.example"
                            bucket = it.bucketName ?: "defaultBucket"
                            childFileDir = it.fileDir ?: "defaultDir"
                        }
                        //以/结尾时去掉末尾的/
                        if (awsDownloadPoint.endsWith("/")) {
                            awsDownloadPoint =
                                awsDownloadPoint.substring(0, awsDownloadPoint.lastIndex)
                        }
                        //处理dir两个/了的情况
                        var endIndex = childFileDir.lastIndex
                        if (childFileDir.endsWith("/")) {
                            endIndex--
                        }
                        //处理首字符是/了的情况
                        var startIndex = 0
                        if (childFileDir.startsWith("/")) {
                            startIndex++
                        }
                        //两处都没有变化就不赋值
                        if (endIndex != childFileDir.lastIndex || startIndex != 0) {
                            // A lone "/" gives startIndex 1 and endIndex -1, so substring throws
                            // and the catch reports false.
                            childFileDir = childFileDir.substring(startIndex, endIndex + 1)
                        }

                        amazonS3 = AmazonS3Client(
                            BasicAWSCredentials(awsAccessKey, awsSecretKey),
                            ClientConfiguration().apply {
                                // 600,000 ms (10 minutes) for socket reads and 15,000 ms for
                                // connecting.
                                socketTimeout = 10 * 60 * 1000 //设置socket超时时间
                                connectionTimeout = 15 * 1000  //设置连接超时时间
                                maxErrorRetry = 3    //失败重试次数
                                maxConnections = 15  // 最大连接数量
                            }
                        )
                        // The region is fixed here, and uploadLogFile sets the endpoint on each
                        // call.
                        amazonS3?.setRegion(Region.getRegion(Regions.US_EAST_1))
                        // Path-style access puts the bucket in the URL path instead of in the host
                        // name.
                        amazonS3?.setS3ClientOptions(
                            S3ClientOptions.builder()
                                .setPathStyleAccess(true)
                                .disableChunkedEncoding()
                                .build()
                        )
                        // TransferUtility transfers run through TransferService, so it is started
                        // before success is reported.
                        mApplication.startService(Intent(mApplication, TransferService::class.java))
                        callback?.invoke(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback?.invoke(false)
                    }
                })
        }

        // 返回上传的路径
        private fun getUploadKey(filePre: String = "user", file: File): String {
            /*filePre = 文件夹类型:temp, user*/
            val fileName = file.name.replace(",", "")
            debugLog("fileName=$fileName\npath=${file.absoluteFile}", tag = TAG)
            // For filePre "log", childFileDir "logs" and file "a,b.txt", the key is
            // "logs/log_<yyyyMMdd>/Applog_<millis>_ab.txt"; a "temp" prefix inserts an extra
            // "temp/" level.
            val currentTime = System.currentTimeMillis()
            //log路径
            val logFileName = "${uniqueKeyBlock?.invoke()}_${currentTime}_${fileName}"
            return if (filePre == "temp") {
                "${childFileDir}/${filePre}/${filePre}_${timeFormat}/${logFileName}"
            } else {
                "${childFileDir}/${filePre}_${timeFormat}/${logFileName}"
            }
        }

        //获取时间格式化
        private val timeFormat: String by lazy {
            // It is computed once per manager, so every key from one manager keeps the date of its
            // first use, even after midnight.
            SimpleDateFormat("yyyyMMdd").format(Date())
        }

        /***
         * 上传文件
         * @param [file] 文件
         * @param [onCompleted] 上传成功回调
         * @param [onError] 上传失败回调
         */
        fun uploadLogFile(
            file: File,
            onCompleted: ((String) -> Unit)?,
            onError: ((Int, Exception) -> Unit)?
        ) {
            // init must have succeeded first; -988 is passed to onError as the id.
            if (amazonS3 == null || awsUploadPoint.isNullOrBlank()) {
                debugLog("amazonS3未初始化", TAG)
                onError?.invoke(-988, RuntimeException("amazonS3 is null"))
                return
            }
            val remotePath = getUploadKey("log", file)
            debugLog("uploadFile remotePath=" + remotePath, TAG)
            // Uploads go to awsUploadPoint, while the returned URL is built from awsDownloadPoint.
            amazonS3?.setEndpoint(awsUploadPoint)
            // A new TransferUtility is built on each call, over the shared client.
            val transferObserver = TransferUtility.builder()
                .context(mApplication)
                .defaultBucket(bucket)
                .s3Client(amazonS3)
                .build()
                .upload(
                    remotePath,
                    file
                )
            transferObserver.setTransferListener(object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState) {
                    // Only COMPLETED calls onCompleted; any other state is ignored here.
                    if (TransferState.COMPLETED == state) {
                        // The download point had its trailing slash removed during init, which
                        // avoids a double slash, for example "host/logs/log_…".
                        val fileUrl = awsDownloadPoint + "/" + remotePath
                        debugLog("state=$state fileUrl=$fileUrl", TAG)
                        onCompleted?.invoke(fileUrl)
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}
                override fun onError(id: Int, ex: java.lang.Exception) {
                    ex.printStackTrace()
                    onError?.invoke(id, ex)
                }
            })
        }
    }

    //检查是否匹配用户
    fun checkIfMatchUser() {
        // Only the caller that flips the flag from false to true goes on; concurrent or repeated
        // calls return silently.
        if (lockAtom.compareAndSet(false, true)) {
            GlobalScope.launchDefaultCatch {
                // The lock is released 15 s after it was taken, whether or not the request below
                // has finished.
                delay(15 * 1000) //15s后释放锁
                lockAtom.set(false)
            }
            XThemeRequest.uploadCheck().request(true, callback = XthemeFetchLogUtilsCheckIfMatchUserClosure2())
        }
    }
}
