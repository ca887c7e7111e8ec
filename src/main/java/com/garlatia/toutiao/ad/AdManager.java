/*
 * Holds the process-wide ad setup: the list of ads and the ad providers, with the providers
 * indexed by id in a SparseArray. Both setters keep the data in memory and also persist it through
 * SharedPreferencesUtils. getAdProviders rebuilds the index from the persisted list when memory is
 * empty, while getAd and both getProvider overloads read memory only and return null when nothing
 * is loaded.
 */
package com.garlatia.toutiao.ad;

import android.util.SparseArray;

import com.garlatia.toutiao.utils.SharedPreferencesUtils;
import com.calrivex.sdk.rpc.Ad;
import com.calrivex.sdk.rpc.AdPageType;
import com.calrivex.sdk.rpc.AdProvider;
import com.calrivex.sdk.rpc.AdType;

import java.util.List;

public class AdManager {

    private SparseArray<AdProvider> mAdProviders;
    private List<Ad> mAds;

    public static AdManager get(){
        return InstanceHolder.mInstance;
    }

    /**
     * The JVM initializes this holder on the first get() call, so the single instance is created
     * lazily and only once.
     */
    private static class InstanceHolder{
        static AdManager mInstance = new AdManager();
    }

    public void setAdProviders(List<AdProvider> adProviders){
        mAdProviders = convert(adProviders);
        SharedPreferencesUtils.getInstance().setAdProvider(adProviders);
    }

    private SparseArray<AdProvider> convert(List<AdProvider> adProviders){
        SparseArray<AdProvider> arr = new SparseArray<>();
        if(adProviders != null){
            for(AdProvider provider : adProviders){
                // When two providers share an id, the later one in the list wins.
                arr.put(provider.getId(),provider);
            }
        }
        return arr;
    }

    public SparseArray<AdProvider> getAdProviders(){
        if(mAdProviders == null){
            mAdProviders = convert(SharedPreferencesUtils.getInstance().getAdProvider());
        }
        return mAdProviders;
    }

    public List<Ad> getAds(){
        return mAds;
    }

    public Ad getAd(AdPageType pageType, AdType adType){
        if(mAds != null){
            for(Ad ad : mAds) {
                // Returns the first match in list order, so a later ad with the same page and type
                // is never returned.
                if (ad.getPage() == pageType && ad.getType() == adType) {
                    return ad;
                }
            }
        }
        return null;
    }

    public void setAds(List<Ad> ads) {
        this.mAds = ads;
        SharedPreferencesUtils.getInstance().setAd(mAds);
    }

    public AdProvider getProvider(int id){
        // There is no fallback to the persisted providers here, so this returns null until
        // setAdProviders or getAdProviders has filled the map.
        if(mAdProviders != null){
            return mAdProviders.get(id);
        }
        return null;
    }

    public AdProvider getProvider(Ad ad){
        if(mAdProviders != null && ad != null) {
            return mAdProviders.get(ad.getProviderId());
        }
        return null;
    }
}
