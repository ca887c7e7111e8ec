/*
 * Lists the device's storage volumes as DownloadSdCard entries for choosing a download location.
 * The constructor gets the StorageManager and looks up its hidden getVolumePaths method by
 * reflection. Each getDownloadSdCardList call then refreshes the path list and the emulated flag
 * through isEmulated before it builds entries. Volumes whose formatted total size reads as zero
 * are dropped. The rest get formatted total and free sizes, a display name and a default-check
 * flag, chosen by comparing each path with the emulated default path or the external storage
 * directory.
 */
package com.garlatia.toutiao.download

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import android.text.format.Formatter

import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class DownloadStorageList @SuppressLint("InlinedApi")
constructor(private val mActivity: Context) {
    private var mStorageManager: StorageManager? = null
    private var mPaths: Array<String>? = null
    private var mIsEmulated = false
    private var mMethodGetPaths: Method? = null

    /**
     * Returns null when the reflective lookup failed, which leaves mMethodGetPaths null, or when
     * the invocation throws one of the caught exceptions; callers treat null the same as an empty
     * list.
     */
    private fun getVolumePaths(): Array<String>? {
        var volumePaths: Array<String>? = null
        try {
            volumePaths = this.mMethodGetPaths?.invoke(mStorageManager) as Array<String>?
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        return volumePaths
    }

    init {
        mStorageManager = mActivity.getSystemService(Context.STORAGE_SERVICE) as StorageManager
    }

    private val DEFAULT_SDCARD_PATH =
        File.separator + "storage" + File.separator + "emulated" + File.separator + "0"

    private val SDCARDPATH = Environment.getExternalStorageDirectory().path //存储卡路径

    /**
     * This block must stay after the one that sets mStorageManager, because initializers run in
     * declaration order and the !! would throw otherwise.
     */
    init {
        // getVolumePaths is a hidden StorageManager API, so it is looked up reflectively
        try {
            this.mMethodGetPaths = mStorageManager!!.javaClass.getMethod("getVolumePaths")
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }

    }

    /**
     * The result can be empty when no paths are returned or when every volume is skipped as
     * zero-sized.
     */
    fun getDownloadSdCardList(): List<DownloadSdCard> {
        isEmulated()
        val list = ArrayList<DownloadSdCard>()
        if (null != mPaths && 0 != mPaths!!.size) {
            val length = mPaths!!.size
            for (i in 0 until length) {
                // The filter compares the formatted text of the total size, not the byte count,
                // against the two zero spellings kept in the companion object.
                if ((DEFAULT_ZERO_STRING_F == Formatter.formatFileSize(mActivity, getAvailableMemorySize(mPaths!![i])))
                            .or(DEFAULT_ZERO_STRING_S == Formatter.formatFileSize(mActivity, getAvailableMemorySize(mPaths!![i])))
                ) {
                    continue
                }

                val downloadSdCard = DownloadSdCard()
                downloadSdCard.setmSdCardIsUseable(true)
                downloadSdCard.setmSdCardPath(mPaths!![i])
                // The first size set here is the volume's total capacity and the second is its
                // free space available to the app, as computed by the two companion helpers.
                downloadSdCard.setmSdCardPace(
                        Formatter.formatFileSize(mActivity, getAvailableMemorySize(mPaths!![i])))
                downloadSdCard.setmSdCardUseablePace(
                        Formatter.formatFileSize(mActivity, getAvailableUseMemorySize(mPaths!![i])))
                // In emulated mode, /storage/emulated/0 becomes unchecked phone storage and any
                // other path becomes a checked SD card; otherwise a path equal to the external
                // storage directory becomes the checked SD card and the rest become unchecked
                // phone storage.
                if (mIsEmulated) {
                    if (recordSdcardPath) {
                        if (DEFAULT_SDCARD_PATH.equals(mPaths!![i], true)) {
                            downloadSdCard.setmSdCardName(DEFAULT_PHONE_MEMORY)
                        } else {
                            downloadSdCard.setmSdCardName(DEFAULT_SD_MEMORY)
                        }
                        downloadSdCard.setmDefaultCheck(false)
                    } else if (DEFAULT_SDCARD_PATH.equals(
                            mPaths!![i],
                            true
                        )
                    ) {
                        downloadSdCard.setmDefaultCheck(false)
                        /// 手机存储
                        downloadSdCard.setmSdCardName(DEFAULT_PHONE_MEMORY)

                    } else {
                        downloadSdCard.setmDefaultCheck(true)
                        /// SD卡
                        downloadSdCard.setmSdCardName(DEFAULT_SD_MEMORY)
                    }
                } else {
                    if (recordSdcardPath) {
                        if (SDCARDPATH.equals(mPaths!![i], true)) {
                            downloadSdCard.setmSdCardName(DEFAULT_PHONE_MEMORY)
                        } else {
                            downloadSdCard.setmSdCardName(DEFAULT_SD_MEMORY)
                        }
                        downloadSdCard.setmDefaultCheck(false)
                    } else if (SDCARDPATH.equals(
                            mPaths!![i],
                            true
                        )
                    ) {
                        downloadSdCard.setmDefaultCheck(true)
                        downloadSdCard.setmSdCardName(DEFAULT_SD_MEMORY)
                    } else {
                        downloadSdCard.setmDefaultCheck(false)
                        downloadSdCard.setmSdCardName(DEFAULT_PHONE_MEMORY)
                    }
                }
                list.add(downloadSdCard)
            }
        }

        // In either mode, a single remaining volume is always relabelled as phone storage and
        // checked, overriding the per-path choice made above.
        if (list.size != 0) {
            if (!mIsEmulated) {
                if (1 == list.size) {
                    list[0].setmSdCardName(DEFAULT_PHONE_MEMORY)
                    list[0].setmDefaultCheck(true)
                }
            } else {
                if (1 == list.size) {
                    list[0].setmSdCardName(DEFAULT_PHONE_MEMORY)
                    list[0].setmDefaultCheck(true)
                }
            }
        }

        return list
    }


    /**
     * Sets mIsEmulated to true if any path equals /storage/emulated/0, ignoring case, and to false
     * otherwise; when no paths are returned, the flag keeps its previous value.
     */
    private fun isEmulated() {
        mPaths = getVolumePaths()
        if (mPaths != null && mPaths!!.isNotEmpty()) {
            val length = mPaths!!.size
            for (i in 0 until length) {
                if (DEFAULT_SDCARD_PATH.equals(mPaths!![i], true)) {
                    mIsEmulated = true
                    break
                }
                mIsEmulated = false
            }
        }

    }

    private val recordSdcardPath: Boolean
        get() {
            return false
        }

    companion object {
        private val DEFAULT_ZERO_STRING_F = "0.00 B"
        private val DEFAULT_ZERO_STRING_S = "0.00B"

        // 手机存储
        val DEFAULT_PHONE_MEMORY = "手机存储"
        // SD卡
        val DEFAULT_SD_MEMORY = "SD卡"

        /**
         * Returns the free bytes usable by the app as block size times available blocks, for
         * example 4096 × 1000 = 4,096,000; it returns 0 for a null path or if StatFs throws.
         */
        fun getAvailableUseMemorySize(path: String?): Long {
            if (path == null) {
                return 0
            }

            var totalSize: Long = 0
            var availableBlockCount: Long = 0
            try {
                val stat = StatFs(path)
                val blockSize = stat.blockSize.toLong()
                availableBlockCount = stat.availableBlocks.toLong()
                totalSize = blockSize * availableBlockCount

            } catch (e: Exception) {
            }

            return totalSize


        }

        /**
         * Despite its name, returns the volume's total capacity as block size times total block
         * count, with the same 0 fallbacks as above.
         */
        fun getAvailableMemorySize(path: String?): Long {
            if (path == null) {
                return 0
            }

            var totalSize: Long = 0
            var availableBlockCount: Long = 0
            try {
                val stat = StatFs(path)
                val blockSize = stat.blockSize.toLong()
                availableBlockCount = stat.blockCount.toLong()
                totalSize = blockSize * availableBlockCount

            } catch (e: Exception) {
            }

            return totalSize
        }
    }
}
