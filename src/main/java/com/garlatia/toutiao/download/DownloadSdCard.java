/*
 * Holds one storage volume's details as set through its setters: whether it is usable, its path,
 * two space figures kept as strings, its name, and whether it is checked by default. No field is
 * read within this class.
 */
package com.garlatia.toutiao.download;

/** A storage volume offered for downloads: its path, free and usable space, name. */
public class DownloadSdCard {
    private boolean mSdCardIsUseable;
    private String mSdCardPath;
    private String mSdCardPace;
    private String mSdCardUseablePace;
    private String mSdCardName;
    private boolean mDefaultCheck;

    public void setmSdCardIsUseable(boolean useable) {
        mSdCardIsUseable = useable;
    }

    public void setmSdCardPath(String path) {
        mSdCardPath = path;
    }

    public void setmSdCardPace(String pace) {
        mSdCardPace = pace;
    }

    public void setmSdCardUseablePace(String pace) {
        mSdCardUseablePace = pace;
    }

    public void setmSdCardName(String name) {
        mSdCardName = name;
    }

    public void setmDefaultCheck(boolean check) {
        mDefaultCheck = check;
    }
}
